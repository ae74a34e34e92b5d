package sk.minotra.game;

import simple.debug.DebugOutput;
import simple.video.Graphics;
import sk.minotra.tt.Profile;
import sk.minotra.tt.Resources;
import sk.minotra.tt.ScreenGame;
import sk.minotra.tt.Sounds;
import sk.minotra.util.RandomNum;
import sk.minotra.util.Rectangle;

/**
 * All game state is static and shared. playArea and playAnimation are indexed 0..35 over a 6x6
 * board, row by row.
 */
public class Game
{


    public static boolean        bBlinkAchiev;                //paint or not achievement reached
    public static boolean        bTutMove;                    //variable for move tutorial where player move
    public static int            gameType;

    public static int            groundHeight;                //height of active ground on screen
    public static int            helpBackCountH;
    public static int            helpBackCountW;
    public static int            helpBackGroundXPos;
    public static int            helpBackGroundYPos;
    public static MainObject     helpObj;                     //object for painting the help row
    public static int            helpXGap;

    public static boolean        hideScreen;

    public static int            iActMoveBack;                //backup step how much times you can use move back
    public static int            iActMoveBackCounter;
    public static int            iHide;
    public static int            iPosXBarier;                 //x position of barier image
    public static int            iPosXTutArrow;
    public static int            iPosYBarier;                 //y position of barier image
    public static int            iPosYTutArrow;
    public static int            iPosYTutorialTable;
    public static int            iPosYTutorialText;
    public static int            iTableAnimation;
    public static MainObject     objActualMove;               //actual object on which player move
    public static Animation[]    playAnimation;               //for all object on play board
    public static MainObject[]   playArea;                    //drawing area on which create board
    public static String         sMoveBackStat;               //move back status text
    public static Animation      spaceAnimation;
    public static MainObject     spaceObj;
    public static int            startXhelp;
    public static int            tableXCount;
    public static int            tableYCount;
    public static int            tutTextID;

    public static boolean        startPlay = false;
    public static boolean        bTesting;

    public static boolean        showHelp;
    public static int            iMode;
    public static boolean        bTutArrowFlip;               //flip arrow on tutorial

    /**
     * Drives the achievement blink: 0..10 means shown and negative means hidden. iAchievemStop
     * counts finished bursts, up to 4.
     */
    public static int            iAchievemShow;
    public static int            iAchievemStop;

    /* raise the level of the moved object on its position if a higher level exists */

    public boolean addObjectToArea()
    {
        DebugOutput.traceIn(100, "Game", "addObjectToArea()");
        int gameObj = getType();

        // Raises the level only while it is below the length of aBooleanLevels for the current
        // type. With 6 entries, level 5 becomes 6 in both the cell and objActualMove, and level 6
        // returns false and changes nothing. The cell also takes objActualMove's type.
        if (objActualMove.getLevel() < Resources.aBooleanLevels[gameObj].length)
        {
            playArea[objActualMove.getPosition()].setType(objActualMove.getType());
            playArea[objActualMove.getPosition()].setLevel(objActualMove.getLevel() + 1);
            objActualMove.setLevel(objActualMove.getLevel() + 1);
            objActualMove.resetShow();
            DebugOutput.traceOut(100, "Game", "addObjectToArea() - true");

            return true;
        } else
        {
            DebugOutput.traceOut(100, "Game", "addObjectToArea() - false");

            return false;
        }
    }

    /* clear positions whose required neighbour is not set, return how many were cleared */

    public int setValidPosition(boolean[] position)
    {
        // A flag at index 0, 4, 7, 11, 1, 3, 8 or 10 is kept only when its neighbour flag (2, 5, 6
        // or 9) is set. The return value is how many flags were cleared. Indices 2, 5, 6 and 9 are
        // only read, so the order of the checks does not change the result. For example, all
        // twelve set except index 2 clears only index 0 and returns 1, because 1 and 3 still have
        // 5 and 6. The array needs at least 12 entries.
        int obstacNum = 0;

        /* left top */
        if (position[0] && !position[2])
        {
            position[0] = false;
            obstacNum++;
        }

        /* right top */
        if (position[4] && !position[5])
        {
            position[4] = false;
            obstacNum++;
        }

        /* left bottom */
        if (position[7] && !position[6])
        {
            position[7] = false;
            obstacNum++;
        }

        /* right bottom */
        if (position[11] && !position[9])
        {
            position[11] = false;
            obstacNum++;
        }
        /* top left */
        if (position[1] && !position[2] && !position[5])
        {
            position[1] = false;
            obstacNum++;
        }
        /* top right */
        if (position[3] && !position[2] && !position[6])
        {
            position[3] = false;
            obstacNum++;
        }
        /* bottom left */
        if (position[8] && !position[5] && !position[9])
        {
            position[8] = false;
            obstacNum++;
        }
        /* bottom right */
        if (position[10] && !position[6] && !position[9])
        {
            position[10] = false;
            obstacNum++;
        }

        return obstacNum;
    }

    /**
     * Accepts a move only if it stays on the 6x6 board of cells 0..35 (index = row * 6 + column)
     * and the target cell holds an object of the same type and level as objActualMove. Offsets 1
     * and 2 go right, -1 and -2 go left, 6 and 12 go down, -6 and -12 go up, 5 and 7 go diagonally
     * down, and -5 and -7 go diagonally up.
     */
    public boolean checkValidity(int position, int move)
    {
        // The modulo tests stop a move from wrapping into another row. Position 11 is in the last
        // column, so +1 would land on 12, the first cell of the next row. For a jump of two, 10 +
        // 2 gives 12, which is divisible by 6 and is rejected; 7 - 2 gives 5, which is caught by
        // (7 - 1) % 6 == 0. playArea is read only after the range test, because && stops at the
        // first false term.
        if (checkNumber(position + move) &&
                !(((position + 1) % 6 == 0) && (move == 1 || move == 2 || move == 7 || move == -5)) &&
                !((position % 6 == 0) && (move == -1 || move == -2 || move == -7 || move == 5)) &&
                !(position < 6 && (move == -6 || move == -12)) &&
                !(position >= 30 && (move == 6 || move == 12)) &&
                !(move == 2 && (position + move) % 6 == 0) && !(move == -2 && (position - 1) % 6 == 0)
                && position + move >= 0 && position + move <= 35 &&

                !(position == 5 && move == -6) &&

                (objActualMove.getType() == playArea[position + move].getType() &&
                objActualMove.getLevel() == playArea[position + move].getLevel()) && checkNumber(position + move))
        {
            DebugOutput.trace(100, "Game", "type:" + playArea[position + move].getType() + " level:" + playArea[position + move].getLevel());

            return true;
        }

        return false;
    }

    public void moveBack()
    {
        DebugOutput.traceIn(100, "GAME", "moveBack()");
        // Using move back spends all charges: the counter goes to 0 and the status reads "0/10".
        iActMoveBack = 0;
        sMoveBackStat = new StringBuilder(String.valueOf(Integer.toString(iActMoveBack))).append("/10").toString();
        iActMoveBackCounter = 0;
        // The board is restored from the backup before the current object is reloaded. Animations
        // are restarted afterwards so they match the restored cells.
        copyFromBackSpaceAreaToPlayArea();
        loadActualObjToBackSpace();
        startAllPossibleAnimation();
        if (Profile.bMusic)
        Sounds.playSfx(Sounds.GAME_WAV_FILES[Sounds.SOUND_MOVE_BACK_USE]);
        DebugOutput.traceOut(100, "GAME", "moveBack()");
    }

    /**
     * Walks all 36 cells. Type 5 obstacles loop, type 3 starts the fountain only at level 3, and
     * type 2 animals start with a random delay (random = 1). Other types get no animation here.
     */
    public void startAllPossibleAnimation()
    {
        for (int i = 0; i < 36; i++)
        {

            switch (playArea[i].getType())
            {
                case 5:
                {
                    startObstacleAnimationOnPosition(i);
                } break;

                case 3:
                {
                    if (playArea[i].getLevel() == 3)
                    {
                        startFountainAnimation(i);
                    }
                } break;

                case 2:
                {
                    startAnimalAnimationOnPosition(i, 1);
                } break;

            }
        }
    }

    public void startFountainAnimation(int position)
    {
        playAnimation[position].setAnimation(Resources.OBJ_DIA_FRAME, 3, true);
        playAnimation[position].startAnimation(0, true, 0L);
    }

    /**
     * random == 0 gives a fixed delay of 2000 for the first run. Any other value adds
     * getRandomUInt(5) * 1000, so a result of 3 gives 5000. The delay applies only to non-looping
     * animations.
     */
    public void startAnimalAnimationOnPosition(int position, int random)
    {
        int randomDelay = 2000;

        if (random == 0)
        {
            randomDelay = 2000;  //first animation 2000 after
        } else
        {
            randomDelay += (RandomNum.getRandomUInt(5) * 1000);
        }


        /* highest level animal loops without delay */
        if (playArea[position].getLevel() == Resources.pSprLevelObj[getType()].length && getType() == 2)
        {

            playAnimation[position].setAnimation(Resources.iFrames[getType()][playArea[position].getLevel() - 1],
                    Resources.iSpeeds[getType()][playArea[position].getLevel() - 1],
                    true);

            playAnimation[position].startAnimation(0, true, 0L);
        } else
        {
            playAnimation[position].setAnimation(Resources.iFrames[getType()][playArea[position].getLevel() - 1],
                    Resources.iSpeeds[getType()][playArea[position].getLevel() - 1],
                    true);

            playAnimation[position].startAnimation(0, false, randomDelay);
        }

    }

    public void startObstacleAnimationOnPosition(int position)
    {
        playAnimation[position].setAnimation(Resources.iFramesObstacles[playArea[position].getLevel() - 1],
                Resources.iSpeedsObstacles[playArea[position].getLevel() - 1],
                true);
        playAnimation[position].startAnimation(0, true, 0L);
    }

    /**
     * Type 6 plays a detonation animation. Any other type takes its sprite from pSprObstacle by
     * level - 1, so its level must be at least 1.
     */
    public static void paintObstacles(MainObject obstacleObj, Graphics g, Animation objAnim)
    {
        if (obstacleObj.getType() == 6)
        {
            if ((objAnim != null) && Resources.animationRun)
            {
                // Frame 5 draws nothing for this cell.
                if (objAnim.getFrame() == 5)
                {
                    return;
                } else if (objAnim.getFrame() == -1)
                {
                    // Frame -1 also sets paint() back to mode 0, so drawing this obstacle changes
                    // the screen mode.
                    iMode = 0;
                    Resources.pSprObstacleHard.setFrame(0);
                }


                if (objAnim.getFrame() < 4 && objAnim.getFrame() >= 0) //some of detonation frames
                {
                    Resources.pSprObstacleHard.setFrame(objAnim.getFrame());
                } else if (objAnim.getFrame() == 4)
                {

                    /* detonation finished, clear the field */
                    obstacleObj.setType(1);
                    // The cell becomes type 1 with level -1. The sprite is still painted once
                    // below, using the last frame that was set.
                    obstacleObj.setLevel(-1);
                    obstacleObj.setCounter(0);
                    objAnim.stopAnimation();

                }
            } else
            {
                Resources.pSprObstacleHard.setFrame(0);
            }

            // Centred in the cell: a 40 wide cell and a 30 wide sprite give an x of the cell's x +
            // 5.
            Resources.pSprObstacleHard.setPosition(obstacleObj.getX() + ((obstacleObj.getWidth() - Resources.pSprObstacleHard.getWidth()) >> 1),
                    obstacleObj.getY() + ((obstacleObj.getHeight() - Resources.pSprObstacleHard.getHeight()) >> 1));

            Resources.pSprObstacleHard.paint(g);


        } else
        {
            if ((objAnim != null) && Resources.animationRun)
            {
                Resources.pSprObstacle[obstacleObj.getLevel() - 1].setFrame(objAnim.getFrame());
            } else
            {
                Resources.pSprObstacle[obstacleObj.getLevel() - 1].setFrame(0);
            }

            Resources.pSprObstacle[obstacleObj.getLevel() - 1].setPosition(obstacleObj.getX() + ((obstacleObj.getWidth() - Resources.pSprObstacle[obstacleObj.getLevel() - 1].getWidth()) >> 1),
                    obstacleObj.getY() + ((obstacleObj.getHeight() - Resources.pSprObstacle[obstacleObj.getLevel() - 1].getHeight()) >> 1));

            Resources.pSprObstacle[obstacleObj.getLevel() - 1].paint(g);
        }
    }

    /**
     * gameType indexes the per-type tables in Resources.
     */
    public static int getType()
    {
        return gameType;
    }

    /**
     * Blinks with one step per paint call. The button shows while iAchievemShow is 0..10, which is
     * 11 calls. It is then set to -10, and the increment at the end leaves -9, so it stays hidden
     * for 9 calls. The fourth time 10 is reached, both counters reset and bBlinkAchiev is cleared,
     * which stops paint() from calling this.
     */
    public static void paintAchievementReached(Graphics g)
    {
        DebugOutput.traceNoIndent(100, "Game", "paintAchievementReached");
        if (iAchievemShow >= 0)
        {


            // Centred on screen: a 240 wide screen and a 100 wide sprite give (240 - 100) >> 1 =
            // 70.
            int x = (Resources.iScreenW - Resources.pSprMenuButtons.getWidth()) >> 1;
            int y = (Resources.iScreenH - Resources.pSprMenuButtons.getHeight()) >> 1;

            DebugOutput.traceNoIndent(100, "Game", "paint sprite on position [x,y]:[" + x + "," + y + "]");
            Resources.paintSprite(g, Resources.pSprMenuButtons, Resources.BUTTON_ACHEVEMENT, x, y);


            if (iAchievemShow == 10)
            {
                iAchievemStop++;
                iAchievemShow = -10;
                if (iAchievemStop == 4)
                {
                    iAchievemStop = 0;
                    iAchievemShow = 0;
                    bBlinkAchiev = false;
                }
            }



        }
        // Also runs while hidden, so the negative value counts back up to 0 and the button
        // reappears.
        iAchievemShow += 1;
    }

    /**
     * Draws nothing while bTesting is set. iMode selects the tutorial step. Modes not listed, such
     * as 1, 8 or 11, draw no board, but the achievement blink is still drawn.
     */
    public static void paint(Graphics g)
    {

        if (!bTesting)
        {
            switch (iMode)
            {

                case 0:
                case 12:
                {
                    paintback(ScreenGame.rectItems, g);
                    paint_player(g);
                } break;

                case 2:
                {
                    paintback(ScreenGame.rectItems, g);
                    paint_player(g);
                    // Here the dimming covers the player. In modes 3, 4, 5, 7 and 13 to 20 the
                    // player is drawn after the dimming and stays undimmed.
                    paintFlashScreen(g, true);
                    // The canvas is translated by iHide only after the board, dimming and arrow
                    // are drawn, so only the tutorial table, text and buttons move.
                    if (hideScreen)
                        g.getCanvas().translate(0, iHide);
                    paintAnimatedTutorialTable(iPosYTutorialTable, tableYCount, tableXCount, iTableAnimation, g);
                    paintAnimatedTutorialText(tutTextID, iPosYTutorialText, iTableAnimation, g);
                    paintButtons(g, iTableAnimation, true);
                } break;

                case 3:
                {
                    paintback(ScreenGame.rectItems, g);
                    paintFlashScreen(g, true);
                    paint_player(g);
                    paintTutArrow(g);
                    if (hideScreen)
                        g.getCanvas().translate(0, iHide);
                    paintAnimatedTutorialTable(iPosYTutorialTable, tableYCount, tableXCount, iTableAnimation, g);
                    paintAnimatedTutorialText(tutTextID, iPosYTutorialText, iTableAnimation, g);
                    paintButtons(g, iTableAnimation, false);
                } break;

                case 4:
                {
                    paintback(ScreenGame.rectItems, g);
                    paintFlashScreen(g, true);
                    paint_player(g);
                    paintTutArrow(g);

                    // Cells 16 and 21 are drawn again above the dimming so they stand out. Cells
                    // of type 1 are skipped.
                    if (playArea[16].getType() != 1)
                        paintAnimals(playArea[16], g, playAnimation[16]);

                    if (playArea[21].getType() != 1)
                        paintAnimals(playArea[21], g, playAnimation[21]);

                    if (hideScreen)
                        g.getCanvas().translate(0, iHide);
                    paintAnimatedTutorialTable(iPosYTutorialTable, tableYCount, tableXCount, iTableAnimation, g);
                    paintAnimatedTutorialText(tutTextID, iPosYTutorialText, iTableAnimation, g);

                    paintButtons(g, iTableAnimation, false);
                } break;

                case 5:
                {
                    paintback(ScreenGame.rectItems, g);
                    paintFlashScreen(g, true);
                    // The player layer appears only once bTutMove is set.
                    if (bTutMove)
                    {
                        paint_player(g);
                    }

                    paintTutArrow(g);

                    if (hideScreen)
                        g.getCanvas().translate(0, iHide);
                    paintAnimatedTutorialTable(iPosYTutorialTable, tableYCount, tableXCount, iTableAnimation, g);
                    paintAnimatedTutorialText(tutTextID, iPosYTutorialText, iTableAnimation, g);
                    paintButtons(g, iTableAnimation, false);
                } break;

                case 6:
                {
                    paintback(ScreenGame.rectItems, g);
                    paint_player(g);

                    paintTutArrow(g);
                } break;

                case 7:
                {
                    paintback(ScreenGame.rectItems, g);
                    paintFlashScreen(g, true);

                    paint_player(g);

                    paintTutArrow(g);
                    if (hideScreen)
                        g.getCanvas().translate(0, iHide);
                    paintAnimatedTutorialTable(iPosYTutorialTable, tableYCount, tableXCount, iTableAnimation, g);
                    paintAnimatedTutorialText(tutTextID, iPosYTutorialText, iTableAnimation, g);
                    paintButtons(g, iTableAnimation, true);

                } break;

                case 9:
                {
                    paintback(ScreenGame.rectItems, g);
                    paint_player(g);
                    paintTutArrow(g);
                    if (hideScreen)
                        g.getCanvas().translate(0, iHide);
                    paintAnimatedTutorialTable(iPosYTutorialTable, tableYCount, tableXCount, iTableAnimation, g);
                    paintAnimatedTutorialText(tutTextID, iPosYTutorialText, iTableAnimation, g);
                    paintButtons(g, iTableAnimation, false);
                } break;

                case 10:
                {
                    paintback(ScreenGame.rectItems, g);
                    paint_player(g);
                    paintTutArrow(g);
                    if (hideScreen)
                        g.getCanvas().translate(0, iHide);
                    paintAnimatedTutorialTable(iPosYTutorialTable, tableYCount, tableXCount, iTableAnimation, g);
                    paintAnimatedTutorialText(tutTextID, iPosYTutorialText, iTableAnimation, g);
                    paintButtons(g, iTableAnimation, false);
                } break;

                case 13:
                {
                    paintback(ScreenGame.rectItems, g);
                    paintFlashScreen(g, true);

                    paint_player(g);

                    paintTutArrow(g);

                    if (hideScreen)
                        g.getCanvas().translate(0, iHide);
                    paintAnimatedTutorialTable(iPosYTutorialTable, tableYCount, tableXCount, iTableAnimation, g);
                    paintAnimatedTutorialText(tutTextID, iPosYTutorialText, iTableAnimation, g);
                    paintButtons(g, iTableAnimation, true);
                } break;

                case 14:
                case 16:
                case 19:
                case 20:
                {
                    paintback(ScreenGame.rectItems, g);
                    paintFlashScreen(g, true);
                    paint_player(g);
                    paintTutArrow(g);
                    if (hideScreen)
                        g.getCanvas().translate(0, iHide);
                    paintAnimatedTutorialTable(iPosYTutorialTable, tableYCount, tableXCount, iTableAnimation, g);
                    paintAnimatedTutorialText(tutTextID, iPosYTutorialText, iTableAnimation, g);
                    paintButtons(g, iTableAnimation, true);
                } break;

                case 15:
                case 17:
                case 18:
                {
                    paintback(ScreenGame.rectItems, g);
                    paintFlashScreen(g, true);
                    paint_player(g);
                    if (hideScreen)
                        g.getCanvas().translate(0, iHide);
                    paintAnimatedTutorialTable(iPosYTutorialTable, tableYCount, tableXCount, iTableAnimation, g);
                    paintAnimatedTutorialText(tutTextID, iPosYTutorialText, iTableAnimation, g);
                    paintButtons(g, iTableAnimation, true);
                } break;

            }

            if (bBlinkAchiev)
            {
                paintAchievementReached(g);
            }

        }


    }

    public static void paintTutArrow(Graphics g)
    {
        if (bTutArrowFlip)
        {
            Resources.paintSpriteWithRotation(g, Resources.pSprTutArrow, 0, iPosXTutArrow, iPosYTutArrow, true, false);
        } else
        {
            Resources.paintSpriteWithRotation(g, Resources.pSprTutArrow, 0, iPosXTutArrow, iPosYTutArrow, false, false);
        }
    }

    /**
     * The sprite is chosen by the current game type and level - 1. With no animation, or with
     * animations off, frame 0 is shown; the help row always passes null.
     */
    public static void paintAnimals(MainObject animalObj, Graphics g, Animation objAnim)
    {
        int gameObj = getType();

        if ((objAnim != null) && Resources.animationRun)
        {
            Resources.pSprLevelObj[gameObj][animalObj.getLevel() - 1].setFrame(objAnim.getFrame());
        } else
        {
            Resources.pSprLevelObj[gameObj][animalObj.getLevel() - 1].setFrame(0);
        }

        Resources.pSprLevelObj[gameObj][animalObj.getLevel() - 1].setPosition(animalObj.getX() + ((animalObj.getWidth() - Resources.pSprLevelObj[gameObj][animalObj.getLevel() - 1].getWidth()) >> 1),
                animalObj.getY() + ((animalObj.getHeight() - Resources.pSprLevelObj[gameObj][animalObj.getLevel() - 1].getHeight()) >> 1));

        Resources.pSprLevelObj[gameObj][animalObj.getLevel() - 1].paint(g);
    }


    /**
     * Sprite index: at level 1, type 3 uses pSprDiam[0] and type 4 uses pSprDiam[1]. Any other
     * level is used directly as the index, so level 2 uses pSprDiam[2]. With bTesting set the
     * index stays 0 and frame 0 is drawn.
     */
    public static void paintDiamants(MainObject objDiamant, Graphics g, Animation objAnim)
    {
        int level = 0;
        if (!bTesting)
        {
            if (objDiamant.getLevel() == 1)
            {
                if (objDiamant.getType() == 3)
                {
                    level = 0;
                } else if (objDiamant.getType() == 4)
                {
                    level = 1;
                }
            } else
            {
                level = objDiamant.getLevel();
            }

            // Only type 4 at level 1, and level 3, take their frame from objAnim. All others show
            // frame 0.
            if (((objAnim != null) && Resources.animationRun) && (level == 1 && objDiamant.getType() == 4) || level == 3)
            {
                DebugOutput.trace(100, "Game", "fontans frame:" + objAnim.getFrame() + " animation:" + objAnim.isRunning());
                Resources.pSprDiam[level].setFrame(objAnim.getFrame());
            } else
            {
                Resources.pSprDiam[level].setFrame(0);
            }
        } else
        {
            Resources.pSprDiam[level].setFrame(0);
        }


        Resources.pSprDiam[level].setPosition(objDiamant.getX() + ((objDiamant.getWidth() - Resources.pSprDiam[level].getWidth()) >> 1),
                objDiamant.getY() + ((objDiamant.getHeight() - Resources.pSprDiam[level].getHeight()) >> 1));

        Resources.pSprDiam[level].paint(g);
    }

    /**
     * The barrier image is drawn at the top of the ground, then the slot object, then the barrier
     * again at the bottom edge, so the lower barrier overlaps the object. Types 3 and 4 use the
     * diamond painter, and types 5 and 6 use the obstacle painter.
     */
    public static void paintSpace(Graphics g)
    {
        Resources.pImgBarier.drawAtPoint(g, iPosXBarier - 3, iPosYBarier);

        switch (spaceObj.getType())
        {
            case 2:
            {
                paintAnimals(spaceObj, g, spaceAnimation);
            } break;
            case 3:
            case 4:
            {
                paintDiamants(spaceObj, g, spaceAnimation);
            } break;
            case 5:
            case 6:
            {
                paintObstacles(spaceObj, g, spaceAnimation);
            } break;

        }
        Resources.pImgBarier.drawAtPoint(g, iPosXBarier - 3, iPosYBarier + groundHeight - Resources.pImgBarier.getHeight());
    }

    /**
     * One slot per level of the current type. Unlocked levels draw the animal sprite; locked ones
     * draw a question image centred in that level's width.
     */
    public static void paintHelp(Graphics g, int iYpos)
    {
        int widthAll = 0;
        int gameObj = getType();

        Resources.paintSpriteLayer(g, Resources.pSprScoreBackground, helpBackGroundXPos, iYpos, helpBackCountW, helpBackCountH);

        for (int i = 0; i < Resources.pSprLevelObj[gameObj].length; i++)
        {
            if (Resources.aBooleanLevels[gameObj][i])
            {
                // Levels are 1-based, while the sprite table is 0-based.
                helpObj.setLevel(i + 1);
                helpObj.setX(startXhelp + widthAll);
                helpObj.setY(iYpos - ((Resources.pSprLevelObj[gameObj][i].getHeight() - Resources.pSprScoreBackground.getHeight() * 3) >> 1));
                paintAnimals(helpObj, g, null);
            } else
            {

                Resources.pImgQuestion.drawAtPoint(g, startXhelp + widthAll + ((Resources.pSprLevelObj[gameObj][i].getWidth() - Resources.pImgQuestion.getWidth()) >> 1),
                        iYpos - ((Resources.pImgQuestion.getHeight() - Resources.pSprScoreBackground.getHeight() * helpBackCountH) >> 1));
            }
            // Grows for locked slots too, so each slot keeps its place: widths 30 and 40 with
            // helpXGap 5 give offsets 0 and 35, and the next slot starts at 80.
            widthAll += Resources.pSprLevelObj[gameObj][i].getWidth() + helpXGap;
        }
    }

    /**
     * Dims the whole screen with black at alpha 100 out of 255. Alpha is reset to 255 so later
     * drawing is opaque.
     */
    public static void paintFlashScreen(Graphics g, boolean screenOrHalf)
    {

        g.setColor(0);
        g.setAlpha(100);
        g.fillRect(0, 0, Resources.iScreenW, Resources.iScreenH);
        g.setAlpha(255);
    }

    /**
     * Draws nothing until startPlay is set. Layer order is background, status bar, space slot,
     * board cells, keys, then the help row on top. Cells whose getShow() is false are skipped.
     */
    public static void paintback(Rectangle[] rect, Graphics g)
    {
        if (startPlay)
        {
            paintBackLayer(g);
            paintStatusBar(g);
            paintSpace(g);
            boolean bGround = true;
            for (int i = 0; i < 36; i++)
            {
                if (playArea[i].getShow())
                {
                    switch (playArea[i].getType())
                    {
                        case 2:
                        {
                            paintAnimals(playArea[i], g, playAnimation[i]);
                        } break;
                        case 3:
                        {
                            paintDiamants(playArea[i], g, playAnimation[i]);
                        } break;
                        case 5:
                        case 6:
                        {
                            paintObstacles(playArea[i], g, playAnimation[i]);
                        } break;

                    }

                    /* alternate ground flag inside a row of 6 */
                    if ((i + 1) % 6 != 0)
                    {
                        if (bGround)
                        {
                            bGround = false;
                        } else
                        {
                            bGround = true;
                        }
                    }
                }
            }
            paintFunctionalKeys(g);
            if (showHelp)
            {
                paintHelp(g, helpBackGroundYPos);
            }
        }
    }


}
