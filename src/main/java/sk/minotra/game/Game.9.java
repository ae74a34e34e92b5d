package sk.minotra.game;

import java.io.DataOutputStream;
import java.io.IOException;

import simple.debug.DebugOutput;
import simple.input.Key;
import simple.input.Keys;
import simple.video.Graphics;
import simple.video.Image;

import sk.minotra.tt.MyApplication;
import sk.minotra.tt.Profile;
import sk.minotra.tt.Resources;
import sk.minotra.tt.TextsDescription;
import sk.minotra.util.Rectangle;

public class Game{

    // common parameters
    public static int iMode;
    public static int iNextMode;
    public static int playerScore = 0;
    public static int gameType;

    public static int counterH = 0;
    public static int counterW = 0;
    public static boolean bTesting;//show testing gameLevels

    // player
    public static MainObject objActualMove;
    public static int iPosYShiftSelector;

    public static int[][] areaObjectType;
    public static boolean [][] decorationUse;
    public static  int [][] decorationObjectFrame;
    public static int[][] rotationType;
    public static MainObject[] playArea;
    public static boolean showNavigationButtons;
    public static boolean bInsertObjectToArea;

    // Help/achievements images
    public static int iPosXShiftSelector;
    public static int iPosXTutArrow;
    public static int iPosYTutArrowStart;
    public static int iPosYTutArrowOffset;
    public static boolean bTutArrowFlip;
    public static boolean showHelp;
    public static MainObject helpObj;
    public static MainObject spaceObj;

    public static Rectangle[][] rectInactive;
    public static int helpBackGroundYPos;
    public static int textOffsetY;
    public static int helpBackCountW;
    public static int helpBackCountH;
    public static int helpBackGroundXPos;

    public static int helpXGap;
    public static int startXhelp;
    public static int groundWidth;

    public static boolean hideScreen;

    // Tutorials
    public static int tutTextID;
    public static int iHide;

    // perform player's features
    public static boolean bShiftObjToTriple;
    public static boolean bTutMove;
    public static boolean bEasyObstacleGrupping;
    public static boolean bEasyObstacleGruppingTwo;
    public static boolean bEasyObsMove;
    public static Image backLayerImage;

    // status values parameters
    public static int iPosXStatBack;
    public static int iPosYStatBack;
    public static int iPosYStatBackNumb;
    public static int iPosXStatBackNumb;
    public static int iPosXStatCoin;
    public static int iPosYStatCoin;
    public static int iPosYStatScore;
    public static int iPosXStatScore;
    public static int iActMoveBack;
    public static int iActMoveBackCounter;
    public static String sMoveBackStat;

    MyApplication pMyApplication;

    public static void paintDownGround(Graphics g, boolean bGround, int i) {
        // Only game type 3 has a lower ground layer.
        if (getType() == 3) {
            if (bGround) {
                Resources.paintSprite(g, Resources.pSprGround, 31, playArea[i].getX(), playArea[i].getY());
            } else {
                Resources.paintSprite(g, Resources.pSprGround, 32, playArea[i].getX(), playArea[i].getY());
            }
        }
    }

    /**
     * Type 0 to 3 picks one of the four flip combinations of the shared ground sprite. Any other
     * value leaves both flips as they were.
     */
    public static void setRotationFrame(int type) {
        // transformation
        switch (type) {
            case 0:
                Resources.pSprGround.setHorizontalFlip(false);
                Resources.pSprGround.setVerticalFlip(false);
                break;
            case 1:
                Resources.pSprGround.setHorizontalFlip(false);
                Resources.pSprGround.setVerticalFlip(true);
                break;
            case 2:
                Resources.pSprGround.setVerticalFlip(false);
                Resources.pSprGround.setHorizontalFlip(true);
                break;
            case 3:
                Resources.pSprGround.setHorizontalFlip(true);
                Resources.pSprGround.setVerticalFlip(true);
                break;
        }
    }

    /**
     * Clears only the flips that setRotationFrame set for the same type, so both calls must get
     * the same type value.
     */
    public static void resetRotationFrame(int type) {
        // transformation
        switch (type) {
            case 0:
                break;
            case 1:
                Resources.pSprGround.setVerticalFlip(false);
                break;
            case 2:
                Resources.pSprGround.setHorizontalFlip(false);
                break;
            case 3:
                Resources.pSprGround.setHorizontalFlip(false);
                Resources.pSprGround.setVerticalFlip(false);
                break;
        }
    }
    public static void paintBackLayer(Graphics g) {
        backLayerImage.drawAtPoint(g, 0, 0);
    }

    public Image helpImage(int iYpos) {
        Image buff = new Image(Resources.iScreenW, Resources.iScreenH);
        Graphics g = buff.getGraphics();

        int type = getType();

        Resources.paintSpriteLayer(g, Resources.pSprScoreBackground, helpBackGroundXPos, iYpos, helpBackCountW, helpBackCountH);

        int widthAll = 0;
        // One column per level of the current type, advancing by the level sprite width plus
        // helpXGap whether the level is unlocked or not, so locked and unlocked columns line up.
        for (int i = 0; i < Resources.pSprLevelObj[type].length; i++) {
            if (Resources.aBooleanLevels[type][i]) {
                // Levels are 1-based while the unlock table is 0-based.
                helpObj.setLevel(i + 1);
                helpObj.setX(startXhelp + widthAll);
                helpObj.setY(iYpos - ((Resources.pSprLevelObj[type][i].getHeight() - Resources.pSprScoreBackground.getHeight() * 3) >> 1));

                paintAnimals(helpObj, g, null);
            } else {
                // A locked level shows the question image centred in the width its level sprite
                // would take.
                Resources.pImgQuestion.drawAtPoint(g, startXhelp + widthAll + ((Resources.pSprLevelObj[type][i].getWidth() - Resources.pImgQuestion.getWidth()) >> 1), 
                    iYpos - ((Resources.pImgQuestion.getHeight() - Resources.pSprScoreBackground.getHeight() * helpBackCountH) >> 1));
            }
            widthAll += Resources.pSprLevelObj[type][i].getWidth() + helpXGap;
        }
        return buff;
    }

    public Image createBackLayerImage() {
        Image buff = new Image(Resources.iScreenW, Resources.iScreenH);
        Graphics g = buff.getGraphics();
        for (int i = 0; i < counterH; i++) {
            for (int j = 0; j < counterW; j++) {
                // type is first layer
                if (areaObjectType[i][j] == 34) {
                    Resources.pSprGround.setFrame(areaObjectType[i][j - 1]);
                    Resources.pSprGround.setPosition(rectInactive[i][j].x, rectInactive[i][j].y);
                    // setRotationFrame sets both flips for types 0 to 3, so each cell starts from
                    // a known flip state; any other type keeps the flips left by the previous
                    // cell.
                    setRotationFrame(rotationType[i][j]);
                    Resources.pSprGround.paint(g);
                }
                // The 34 frame itself is only drawn on screens wider than 128; narrower screens
                // show just the left neighbour's frame in that cell.
                if(areaObjectType[i][j] != 34
                        || Resources.iScreenW > 128){
                    Resources.pSprGround.setFrame(areaObjectType[i][j]);
                    Resources.pSprGround.setPosition(rectInactive[i][j].x, rectInactive[i][j].y);
                    setRotationFrame(rotationType[i][j]);
                    Resources.pSprGround.paint(g);
                }
                // Decorations are skipped entirely on screens 128 wide or less.
                if (decorationUse[i][j] && Resources.iScreenW > 128) {
                    
                    Resources.pSprDecor.setFrame(decorationObjectFrame[i][j]);
                    // On screens up to 176 wide a decoration is raised by a quarter of the cell
                    // height; in the last row it is also shifted left by half a cell width.
                    if(Resources.iScreenW <= 176){
                        if(i == counterH - 1){
                            Resources.pSprDecor.setPosition(rectInactive[i][j].x - (rectInactive[i][j].width >> 1), rectInactive[i][j].y - (rectInactive[i][j].height >> 2));
                        }else{
                            Resources.pSprDecor.setPosition(rectInactive[i][j].x, rectInactive[i][j].y - (rectInactive[i][j].height >> 2));                            
                        }
                    } else {
                        if(i == counterH - 1){
                            Resources.pSprDecor.setPosition(rectInactive[i][j].x - (rectInactive[i][j].width >> 1), rectInactive[i][j].y);
                        }else{
                            Resources.pSprDecor.setPosition(rectInactive[i][j].x, rectInactive[i][j].y);                            
                        }
                    }
                    Resources.pSprDecor.paint(g);
                }
            }
        }
        return buff;
    }

    public static void paintStatusBar(Graphics g) {
        Resources.pImgCoin.drawAtPoint(g, iPosXStatCoin, iPosYStatCoin);        
        Resources.pBitmapFontStatus.drawTextAtPos(g, iPosXStatScore, iPosYStatScore,Integer.toString(playerScore));
        paintMoveBack(g);
        Resources.pBitmapFontStatus.drawTextAtPos(g, iPosXStatBackNumb, iPosYStatBackNumb, sMoveBackStat);
    }

    public static void paintMoveBack(Graphics g){
        // The move-back icon is active (frame 0) only when the counter is full at 10. During the
        // first 30 frames after the move-back tutorial arrow is shown it stays on frame 1 to
        // blink; the counter only runs once tutorial 9 is done.
        if(iActMoveBack == 10) {
            
            if(iActMoveBackCounter < 30 && bTutMove) {
                Resources.paintSprite(g, Resources.pSprMoveBack, 1, iPosXStatBack, iPosYStatBack);
                if(Profile.bTutorials[9]) ++iActMoveBackCounter;

            } else {
                Resources.paintSprite(g, Resources.pSprMoveBack, 0, iPosXStatBack, iPosYStatBack);
            }
        } else {
            Resources.paintSprite(g, Resources.pSprMoveBack, 1, iPosXStatBack, iPosYStatBack);            
        }
    }

    public static void paintFunctionalKeys(Graphics g) {
        // On touch screens the space key button is not drawn.
        if(!Resources.bTouchActivated){
            Resources.paintLeftButton(g, Resources.BUTTON_SPACE);            
        }
        Resources.paintRightButton(g, Resources.BUTTON_PAUSE);
    }

    public static void paint_player(Graphics g) {
        // paint object selector around actual object
        Resources.pImgSelector.drawAtPoint(g, objActualMove.getX() - iPosXShiftSelector, 
            objActualMove.getY() - iPosYShiftSelector);

        // In test mode the current object is always drawn as a diamond, whatever its type.
        if (bTesting) {
            paintDiamants(objActualMove, g, null);
        } else {
            
            int actPosition = objActualMove.getPosition();
            // A preview over a cell whose type is not 1 is drawn translucent; alpha is restored to
            // 255 afterwards so later drawing stays opaque.
            if(playArea[actPosition].getType() != 1){
                g.setAlpha(130);
            }
            switch (objActualMove.getType()) {
                case 2:
                    paintAnimals(objActualMove, g, null);
                    break;
                case 3:
                case 4:
                    paintDiamants(objActualMove, g, null);
                    break;
                case 5:
                case 6:
                    paintObstacles(objActualMove, g, null);
                    break;
            }
            g.setAlpha(255);
        }
    }

    public static void save() {

        // The stored best score for this type only ever rises; a lower score is not written.
        if (playerScore > Profile.saveLevelScore[getType()]) {
            Profile.saveLevelScore[getType()] = playerScore;
        }

        Profile.printData();        
        Profile.save();
    }

    public void setDefault(DataOutputStream dos, String rmsName)
    throws IOException {
    }

    // scrolls the tutorial text up or down
    public void moveTutorialText(Key pKey) {
        // Scrolls by half a font height per key press. Keys 50/56 are the digit codes for '2' and
        // '8'.
        if (pKey.iValue == 50 || pKey.iGameAction == 1 || pKey.iValue == 'e' || pKey.iValue == 't') {
            textOffsetY -= TextsDescription.getFontHeight() >> 1;
            if (textOffsetY < 0) {
                textOffsetY = 0;
            }
        } else if (pKey.iValue == 56 || pKey.iGameAction == 6 || pKey.iValue == 'x' || pKey.iValue == 'b') {
            // Scroll limit is the full text height minus one and a half menu tables, e.g. 20 lines
            // of 12 px minus 1.5 * 100 gives 90. If the text already fits, the value is 0 or less
            // and scrolling down does nothing.
            int maxOffsetY = TextsDescription.getFontHeight() * Resources.vecMultipleLinesDescription.size()
                    - Resources.pSprMenuTable.getHeight() * 3 / 2;
            if (maxOffsetY > 0) {
                textOffsetY += TextsDescription.getFontHeight() >> 1;
                if (textOffsetY > maxOffsetY) {
                    textOffsetY = maxOffsetY;
                }
            }
        }
    }

    public void keyPressedGame(Key pKey) {
        switch (iMode) {
            case 0:
            case 12:
                // All input is ignored while an object is being inserted into the area.
                if (!bInsertObjectToArea) {
                    // A pending switch to mode 2, 13 or 16 is applied on any key, and that key is
                    // then used up.
                    if(iNextMode == 2 || iNextMode == 13 || iNextMode == 16) {
                        resetShowAnimation();
                        changeMode();
                    } else {
                        if (pKey.iValue == Keys.KEY_FNLEFT) {
                            spaceHandle();
                        } else if(pKey.iValue == 48 || pKey.iValue == 'm'){                    
                            // Move back only works with a full counter of 10. Its first use in
                            // game type 0 unlocks achievement 1.
                            if(iActMoveBack == 10) {
                                if (gameType == 0 && !Profile.bAchievements[gameType][1]) {
                                    Profile.bAchievements[gameType][1] = true;
                                    blinkWithAchievementsIcon();
                                }
                                moveBack();
                                moveObject();
                            }
                        } else if(pKey.iGameAction == 8 || pKey.iValue == '5' || pKey.iValue == 'd' || pKey.iValue == 'g'){
                            // Placing is blocked while an easy-obstacle grouping or move animation
                            // runs, and always in mode 12, where the object can only be moved.
                            if (!(Resources.animationRun && (bEasyObstacleGrupping || bEasyObstacleGruppingTwo || bEasyObsMove)) && iMode != 12) {
                                pushFire(false);
                                // After a placement that shifts objects into a triple, moveObject
                                // is skipped.
                                if(!bShiftObjToTriple){
                                    moveObject();
                                }
                            }
                        } else if(pKey.iValue == 52 || pKey.iGameAction == 2 || pKey.iValue == 's' || pKey.iValue == 'S' || pKey.iValue == 'f'){
                            objActualMove.moveLeft();
                            // Type 3 objects force an immediate repaint after each move.
                            if(objActualMove.getType() == 3){
                                pMyApplication.repaintScreen();
                            }
                            moveObject();
                            
                        } else if(pKey.iValue == 54 || pKey.iGameAction == 5 || pKey.iValue == 'f' || pKey.iValue == 'h'){
                            objActualMove.moveRight();                            
                            if(objActualMove.getType() == 3){
                                pMyApplication.repaintScreen();
                            }
                            moveObject();
                        } else if (pKey.iValue == 50 || pKey.iGameAction == 1 || pKey.iValue == 'e' || pKey.iValue == 't') {
                            objActualMove.moveUp();
                            if(objActualMove.getType() == 3){
                                pMyApplication.repaintScreen();
                            }
                            moveObject();
                        } else if (pKey.iValue == 56 || pKey.iGameAction == 6 || pKey.iValue == 'x' || pKey.iValue == 'b') {
                            objActualMove.moveDown();
                            if(objActualMove.getType() == 3){
                                pMyApplication.repaintScreen();
                            }
                            moveObject();
                        }
                    }
                }
                break;
            case 1:
                if (pKey.iValue == Keys.KEY_FNLEFT) {
                    iNextMode = 0;
                }
                break;
            case 2:
            case 3:
            case 4:
            case 5:
            case 7:
                // Soft left skips the current tutorial step. In mode 5 the object is placed first
                // so the step's result still happens.
                if (pKey.iValue == Keys.KEY_FNLEFT) {
                    if(iMode == 5){
                        pushFire(false);
                    }                    
                    nextTutorialMode();
                    // Every closed tutorial step sets hideScreen with iHide = 1.
                    hideScreen = true;
                    iHide = 1;
                } else if(pKey.iGameAction == 8 || pKey.iValue == '5' || pKey.iValue == 'd' || pKey.iValue == 'g'){
                    // Of these modes, fire only advances the tutorial in 3, 4 and 5; in 2 and 7 it
                    // does nothing.
                    if((iMode == 3 ||
                            iMode == 4 || iMode == 5
                            || iMode == 13)){
                        if (iMode == 2 && objActualMove.getPosition() != 16) {
                            break;
                        }
                        pushFire(false);
                        nextTutorialMode();
                        hideScreen = true;
                        iHide = 1;
                    }
                } else {
                    if(showNavigationButtons){
                        moveTutorialText(pKey);
                    }
                }
                break;
            // Any key closes the help tutorial step.
            case 6:
                nextTutorialMode();
                hideScreen = true;
                iHide = 1;
                break;
            case 9:
                // Only the move-back key completes this step. It fills the counter to 10 and goes
                // to mode 0 directly, without iNextMode.
                if (pKey.iValue == 48 || pKey.iValue == 'm') {
                    moveBack();
                    moveObject();
                    Profile.bTutorials[iMode] = true;
                    iActMoveBack = 10;
                    sMoveBackStat = Integer.toString(iActMoveBack)+"/10";
                    iMode = 0;
                } else if(showNavigationButtons){
                    moveTutorialText(pKey);
                }
                break;
            case 10:
                if (pKey.iValue == Keys.KEY_FNLEFT) {
                    spaceHandle();
                    Profile.bTutorials[iMode] = true;
                    iMode = 0;
                }else if(showNavigationButtons){
                    moveTutorialText(pKey);
                }
                break;
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
                // Soft left finishes these info steps and returns to play through iNextMode.
                if (pKey.iValue == Keys.KEY_FNLEFT) {
                    // Mode 15 leaves the current object as type 2, level 2 at position 14. Mode 19
                    // draws a new level and type.
                    if (iMode == 15) {
                        objActualMove.setType(2);
                        objActualMove.setLevel(2);
                        objActualMove.setPosition(14);
                    }
                    if (iMode == 19) {
                        getNewLevelAndType();
                    }
                    Profile.bTutorials[iMode] = true;
                    iNextMode = 0;
                    hideScreen = true;
                    iHide = 1;
                    // Resetting the counter makes the move-back icon blink for another 30 frames.
                    iActMoveBackCounter = 0;
                } else if(showNavigationButtons){
                    moveTutorialText(pKey);
                }
                break;
        }
    }

    public void changeMode() {
        // Tutorial modes place the current object at a fixed position, type and level and pick the
        // text to show. Mode 8 has no step of its own and falls straight back to 0.
        iMode = iNextMode;
        switch (iMode) {
            case 3:
                objActualMove.setPositionXY(16);
                objActualMove.setType(2);
                objActualMove.setLevel(1);
                tutTextID = 2;
                prepareTutorialText(2);
                prepareTutorialArrowUp();                
                break;
            case 4:
                objActualMove.setPositionXY(15);
                objActualMove.setType(2);
                objActualMove.setLevel(1);
                tutTextID = 3;
                prepareTutorialText(2);
                prepareTutorialArrowUp();                
                moveObject();
                break;
            case 5:
                objActualMove.setPositionXY(14);
                objActualMove.setType(2);
                objActualMove.setLevel(1);
                tutTextID = 4;
                prepareTutorialText(2);
                prepareTutorialArrowUp();                                
                break;
            case 6:
                prepareTutorialArrowShowHelp();
                break;
            case 7:
                // Mode 7 also closes help and clears the triple area before the object is moved.
                showHelp = false;
                objActualMove.setPositionXY(20);
                objActualMove.setType(2);
                objActualMove.setLevel(1);
                tutTextID = 5;              
                prepareTutorialText(2);
                prepareTutorialArrowUp();                                
                cleanTrippleArea();
                moveObject();
                break;
            case 8:
                iMode = 0;
                break;
            case 9:
                tutTextID = 6;                
                prepareTutorialText(2);
                prepareTutorialArrowMoveBack();
                break;
            case 10:
                tutTextID = 7;               
                prepareTutorialText(2);
                prepareTutorialArrowSpace();
                break;
            case 11:
                tutTextID = 7;                
                prepareTutorialText(2);
                break;
            case 13:
                tutTextID = 27;
                prepareTutorialText(2);
                prepareTutorialArrowUp();
                break;
            case 14:
                objActualMove.setPositionXY(9);
                objActualMove.setType(4);
                objActualMove.setLevel(1);
                tutTextID = 29;
                prepareTutorialText(2);
                prepareTutorialArrowUp();
                break;
            case 15:
                tutTextID = 28;
                prepareTutorialText(2);
                break;
            case 16:
                tutTextID = 30;
                prepareTutorialText(2);
                prepareTutorialArrowUp();
                break;
            case 17:
                tutTextID = 32;
                prepareTutorialText(2);
                break;
            case 18:
                tutTextID = 31;
                prepareTutorialText(2);
                break;
            case 19:
                tutTextID = 44;
                prepareTutorialText(2);
                prepareTutorialArrowUp();
                break;
            case 20:
                tutTextID = 45;
                prepareTutorialText(2);
                prepareTutorialArrowUp();
                break;
        }
    }
    
    /**
     * The arrow is centred over its target, e.g. a 32 px object and a 16 px arrow give an 8 px
     * offset, and it sits just above the object.
     */
    public void prepareTutorialArrowUp(){
        iPosYTutArrowOffset = 0;
        bTutArrowFlip = false;
        bTutMove = false;
        iPosXTutArrow = objActualMove.getX() + ((objActualMove.getWidth() - Resources.pSprTutArrow.getWidth()) >> 1);
        iPosYTutArrowStart = objActualMove.getY() - Resources.pSprTutArrow.getHeight();        
    }
    
    public void prepareTutorialArrowShowHelp(){
        bTutArrowFlip = false;
        iPosYTutArrowOffset = 0;
        bTutMove = false;
        // Points at the second help column, assuming the first is groundWidth wide.
        iPosXTutArrow = startXhelp + (groundWidth + helpXGap) + ((objActualMove.getWidth() - Resources.pSprTutArrow.getWidth()) >> 1);
        iPosYTutArrowStart = helpBackGroundYPos - Resources.pSprTutArrow.getHeight();                
    }
    
    public void prepareTutorialArrowMoveBack(){
        iPosYTutArrowOffset = 0;
        // Flipped arrows sit below their target and point up at it.
        bTutArrowFlip = true;
        bTutMove = false;
        iPosXTutArrow = iPosXStatBack + ((Resources.pSprMoveBack.getWidth() - Resources.pSprTutArrow.getWidth()) >> 1);
        iPosYTutArrowStart = iPosYStatBack + Resources.pSprMoveBack.getHeight();                              
    }
    
    /**
     * Tutorial steps are numbered one after another, so the next step is always iMode + 1. It
     * takes effect only once changeMode is called.
     */
    public void nextTutorialMode(){
        Profile.bTutorials[iMode] = true;
        iNextMode = iMode + 1;
        DebugOutput.trace(100, "Game", "iNextMode:" + iNextMode);
    }
    
    public void prepareTutorialArrowSpace(){
        iPosYTutArrowOffset = 0;
        bTutArrowFlip = true;
        bTutMove = false;
        iPosXTutArrow = spaceObj.getX() + ((spaceObj.getWidth() - Resources.pSprTutArrow.getWidth()) >> 1);
        iPosYTutArrowStart = spaceObj.getY() + spaceObj.getHeight();                             
    }
}
