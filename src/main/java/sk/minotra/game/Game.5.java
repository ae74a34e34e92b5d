package sk.minotra.game;

import simple.debug.DebugOutput;
import sk.minotra.tt.Profile;
import sk.minotra.tt.Resources;
import sk.minotra.tt.Sounds;

/**
 * Board state and per-frame logic for gathering and merging obstacles on a 6-wide board of 36
 * cells in playArea; most of this state is static and shared.
 */
public class Game {

    public static int iLastPlace;

    public static boolean bEasyObstacleGrupping;
    public static boolean bEasyObstacleGruppingTwo;
    public static int iLastPlaceToAnim;
    public static int iLastPlaceToAnimSec;
    public static boolean bEasyObsMove;

    public static int iPosYTutArrow;
    public static int iPosYTutArrowStart;
    public static int iPosYTutArrowOffset;
    public static boolean bTutMove;

    public static Animation spaceAnimation;
    public static MainObject[] playArea; //herni plocha
    public static MainObject[] playAreaBackSpace; // po prepisani hernej plochi sa nastjv zalohuje do bacspace
    public static MainObject objActualMove;
    public static MainObject objActualBackSpace;
    public static MainObject[] playAreaBefore; //zaloha herni plocha
    public static MainObject objActualMoveSave;
    public static Animation[] playAnimation; //animacia objektov herneho pola
    public static boolean bShiftObjToTriple = false; //bol posunuty aktualny objekt do protosologickej vrstvy
    public static int speedBlinking = 0;
    public static boolean bBlinkPosition;
    public int blinkCounter;
    public static boolean trippleFunctionRunning = false;

    public static int startXdda;
    public static int startYdda;
    public static boolean bUsingDda;

    /**
     * Board indices of gathered easy obstacles, -1 for an unused slot.
     */
    public int[] easyObstaclePlaces;
    public int easyObstacleInsides;
    public int insadeObject;
    public int startedObstPoint;
    public int stepType;
    /**
     * -1 means idle and -2 means the cell is sliding toward iLastPlaceToAnim; the array is indexed
     * by board cell.
     */
    public int[] easyObstacleAnimation;
    /**
     * Same marks as easyObstacleAnimation, for the slide toward iLastPlaceToAnimSec.
     */
    public int[] easyObstacleAnimationSec;
    public int easyObstacleCounter;
    public int findEasyObstacle;

    public void cleanObstaclePlaces() {
        for (int i = 0; i < easyObstaclePlaces.length; i++) {
            easyObstaclePlaces[i] = -1;
        }
    }

    public void cleanObstacleAnimation() {
        for (int i = 0; i < easyObstacleAnimation.length; i++) {
            easyObstacleAnimation[i] = -1;
            easyObstacleAnimationSec[i] = -1;
        }
    }

    /**
     * Marks each gathered cell with -2. easyObstaclePlaces holds board indices while this array is
     * indexed by board cell, and the loop reads easyObstaclePlaces up to this array's length.
     */
    public void copytObstacleAnimation() {

        for (int i = 0; i < easyObstacleAnimation.length; i++) {
            if (easyObstaclePlaces[i] != -1) {
                DebugOutput.traceNoIndent(100, "Game", "copy obstacle animation from: " + i);
                easyObstacleAnimation[easyObstaclePlaces[i]] = -2;
                DebugOutput.traceNoIndent(100, "Game", "copy obstacle animation:" + easyObstacleAnimation[easyObstaclePlaces[i]]);
            }

        }
    }

    public void copytObstacleAnimationSec() {

        for (int i = 0; i < easyObstacleAnimationSec.length; i++) {
            if (easyObstaclePlaces[i] != -1) {
                easyObstacleAnimationSec[easyObstaclePlaces[i]] = -2;
            }

        }
    }

    /**
     * Tries the four orthogonal neighbours of objActualMove on the 6-wide board, at offsets -6,
     * -1, 1 and 6.
     */
    public void checkEasyObstacle() {

        int goodArea = 6;
        int movePosition[] = {-goodArea, -1, 1, goodArea};
        insadeObject = objActualMove.getPosition();
        startedObstPoint = insadeObject;
        int typeActObj = objActualMove.getType();
        int levelActObj = objActualMove.getLevel();
        DebugOutput.trace(100, "Game", "started position:" + startedObstPoint);
        DebugOutput.trace(100, "Game", "type:" + typeActObj
                + " level:" + objActualMove.getLevel() + " position:" + insadeObject);

        for (int i = 0; i < movePosition.length; i++) {
            // The counter and the place list restart for every direction, so each neighbour is
            // gathered on its own.
            findEasyObstacle = 0;
            cleanObstaclePlaces();

            if (checkNumber(insadeObject + movePosition[i])) {
                if (playArea[insadeObject + movePosition[i]].getType() == MainObject.TYPE_OBSTACLE_EASY) {
                    if (playArea[insadeObject + movePosition[i]].getLevel() <= MainObject.LEVEL_OBS_02) {
                        findEasyObstacle++;
                        // The pre-increment puts the first neighbour at index 1.
                        easyObstaclePlaces[findEasyObstacle] = insadeObject + movePosition[i];
                        DebugOutput.trace(100, "Game", "playArea[" + (insadeObject + movePosition[i])
                                + "].getType() == MainObject.TYPE_OBSTACLE_EASY");
                        // objActualMove temporarily takes the neighbour's values for the search;
                        // only type, position and level are put back afterwards.
                        objActualMove.copyFrom(playArea[insadeObject + movePosition[i]]);
                        if (!findEasyObstacle(objActualMove.getPosition(), 0)) {
                            objActualMove.setType(typeActObj);
                            objActualMove.setPosition(insadeObject);
                            objActualMove.setLevel(levelActObj);
                            DebugOutput.trace(100, "Game", "set objtype:"
                                    + objActualMove.getType() + " on position:" + objActualMove.getPosition()
                                    + " with level:" + objActualMove.getLevel());
                            setObstacleNewLevel();
                        }
                    }
                }
            }
        }
    }

    /**
     * Clears all gathering state first. Then objActualMove is inserted when findEasyObstacle
     * returns true; otherwise its type is restored and setObstacleNewLevel runs.
     */
    public void easyObstacleFunction() {

        DebugOutput.traceIn(100, "Game", "easyObstacleFunction()");
        findEasyObstacle = 0;
        easyObstacleInsides = 0;
        cleanObstaclePlaces();
        cleanObstacleAnimation();
        centerAllInsertedObject();
        iLastPlaceToAnim = -1;
        iLastPlaceToAnimSec = -1;
        insadeObject = objActualMove.getPosition();
        boolean objInsert = false;
        stepType = objActualMove.getType();
        startedObstPoint = insadeObject;
        DebugOutput.trace(100, "Game", "started position:" + startedObstPoint);
        DebugOutput.trace(100, "Game", "type:" + stepType + " level:"
                + objActualMove.getLevel() + " position" + insadeObject);

        if (findEasyObstacle(insadeObject, 0)) {
            if (!objInsert) {
                DebugOutput.trace(100, "Game", "object not inseret, so insert it");
                insertObjToAreaAndIncLevel(objActualMove, playArea, objActualMove.getPosition(), 0);
            }
        } else {
            objActualMove.setType(stepType);
            DebugOutput.trace(100, "Game", "set obstacle new level objtype:" + objActualMove.getType());
            setObstacleNewLevel();
        }

        DebugOutput.traceOut(100, "Game", "easyObstacleFunction()");

    }

    public void hardObstacleFunction() {

        DebugOutput.traceIn(100, "Game", "hardObstacleFunction()");
        insertObjToAreaAndIncLevel(objActualMove, playArea, objActualMove.getPosition(), 0);

        DebugOutput.traceOut(100, "Game", "hardObstacleFunction()");


    }

    /**
     * Applies the result of gathering easy obstacles around objActualMove. When fewer than two are
     * found, they are raised to LEVEL_OBS_02. Two or more merge into iLastPlace, at once when
     * animations are off, or through one of two sliding slots when Resources.animationRun is set.
     */
    public void setObstacleNewLevel() { //pre objekt v objActualMove

        DebugOutput.traceIn(100, "Game", "setObstacleNewLevel()");

        int position = objActualMove.getPosition();
        iLastPlace = -1;

        if (objActualMove.getType() == MainObject.TYPE_OBSTACLE_EASY) {
            DebugOutput.trace(100, "Game", "type obstacle");
            iLastPlace = position;
            if (playArea[position].getLevel() < MainObject.LEVEL_OBS_02) {
                if (findEasyObstacle < 2) {
                    playArea[position].setType(MainObject.TYPE_OBSTACLE_EASY);
                    playArea[position].setLevel(MainObject.LEVEL_OBS_02);
                    objActualMove.setLevel(MainObject.LEVEL_OBS_02);
                    if (Profile.bMusic) {
                        Sounds.playSfx(Sounds.GAME_WAV_FILES[Sounds.SOUND_THIEF_CATCH]);
                    }
                } else {
                    // Without animation the merge happens here. The cell is set to LEVEL_OBS_02
                    // and passed to trippleFunction. If that leaves the level unchanged, the cell
                    // is raised to 3 and passed again with objActualMove pointed at it, and
                    // objActualMove is then restored.
                    if (!Resources.animationRun) {
                        playArea[iLastPlace].setLevel(MainObject.LEVEL_OBS_02);
                        trippleFunction(0);
                        if (playArea[iLastPlace].getLevel() == MainObject.LEVEL_OBS_02) {
                            playArea[iLastPlace].setLevel(3);
                            saveActualObj();
                            objActualMove.setPosition(iLastPlace);
                            objActualMove.setType(MainObject.TYPE_OBSTACLE_EASY);
                            objActualMove.setLevel(playArea[iLastPlace].getLevel());
                            trippleFunction(0);
                            loadActualObject();
                        }
                    } else {
                        // Only two sliding groups exist. While the first runs, every further group
                        // goes to the second slot and replaces its target.
                        if (!bEasyObstacleGrupping) {
                            DebugOutput.trace(100, "Game", "start animation");
                            iLastPlaceToAnim = iLastPlace;
                            copytObstacleAnimation();
                            bEasyObstacleGrupping = true;
                        } else {
                            DebugOutput.trace(100, "Game", "start second animation");
                            iLastPlaceToAnimSec = iLastPlace;
                            copytObstacleAnimationSec();
                            bEasyObstacleGruppingTwo = true;
                        }
                    }
                }
            }
        } else {
            // The merge target is the gathered neighbour with the highest count.
            iLastPlace = findLastInsertObstacle();
            if (findEasyObstacle <= 2) {
                DebugOutput.trace(100, "Game", "findEasyObstacle <= 2 ");
                for (int i = 0; i < easyObstaclePlaces.length; i++) {
                    if (easyObstaclePlaces[i] != -1) {
                        DebugOutput.trace(100, "Game", "setLevel LEVEL_OBS_02 for place:" + easyObstaclePlaces[i]);
                        playArea[easyObstaclePlaces[i]].setLevel(MainObject.LEVEL_OBS_02);
                        objActualMove.setPosition(easyObstaclePlaces[i]);
                        easyObstaclePlaces[i] = -1;
                    }
                }
                if (iLastPlace != -1) {
                    objActualMove.setPosition(iLastPlace);
                }
                if (Profile.bMusic) {
                    Sounds.playSfx(Sounds.GAME_WAV_FILES[Sounds.SOUND_THIEF_CATCH]);
                }
            } else {
                if (!Resources.animationRun) {
                    playArea[iLastPlace].setType(MainObject.TYPE_OBSTACLE_EASY);
                    playArea[iLastPlace].setLevel(MainObject.LEVEL_OBS_02);
                    trippleFunction(0);
                    if (playArea[iLastPlace].getLevel() == MainObject.LEVEL_OBS_02) {
                        playArea[iLastPlace].setLevel(3);
                        saveActualObj();
                        objActualMove.setPosition(iLastPlace);
                        objActualMove.setType(MainObject.TYPE_OBSTACLE_EASY);
                        objActualMove.setLevel(playArea[iLastPlace].getLevel());
                        trippleFunction(0);
                        loadActualObject();
                    }
                } else {
                    if (!bEasyObstacleGrupping) {
                        DebugOutput.trace(100, "Game", "start animation");
                        iLastPlaceToAnim = iLastPlace;
                        copytObstacleAnimation();
                        bEasyObstacleGrupping = true;
                    } else {
                        DebugOutput.trace(100, "Game", "start second animation");
                        iLastPlaceToAnimSec = iLastPlace;
                        copytObstacleAnimationSec();
                        bEasyObstacleGruppingTwo = true;
                    }
                }
            }

        }

        // While a group is sliding, its cells are cleared by the animation as they arrive, so
        // processObstacle is skipped.
        if (Resources.animationRun) {
            if (!(bEasyObstacleGrupping || bEasyObstacleGruppingTwo)) {
                processObstacle(iLastPlace);
            }
        } else {
            processObstacle(iLastPlace);
        }

        // An obstacle promoted to LEVEL_OBS_02 or higher is itself offered to trippleFunction, so
        // it can merge further.
        if (playArea[objActualMove.getPosition()].getLevel() >= MainObject.LEVEL_OBS_02 && playArea[objActualMove.getPosition()].getType() == MainObject.TYPE_OBSTACLE_EASY) {
            objActualMove.setType(MainObject.TYPE_OBSTACLE_EASY);
            objActualMove.setLevel(playArea[objActualMove.getPosition()].getLevel());
            trippleFunction(0);
        }

        DebugOutput.traceOut(100, "Game", "setObstacleNewLevel()");

    }

    /**
     * Consumes easyObstaclePlaces: each used entry is reset to -1 and lowers findEasyObstacle by
     * one. With fewer than two found, each cell is raised to LEVEL_OBS_02; otherwise every cell
     * except place becomes type 1, level -1.
     */
    public void processObstacle(int place) {

        for (int i = 0; i < easyObstaclePlaces.length; i++) {
            if (easyObstaclePlaces[i] != -1) {
                if (findEasyObstacle < 2) {
                    playArea[easyObstaclePlaces[i]].setLevel(MainObject.LEVEL_OBS_02);
                } else {
                    if (place != easyObstaclePlaces[i]) {
                        DebugOutput.trace(100, "Game", "place to clean:" + easyObstaclePlaces[i]);
                        playArea[easyObstaclePlaces[i]].setType(1);
                        playArea[easyObstaclePlaces[i]].setLevel(-1);
                    }
                }
                easyObstaclePlaces[i] = -1;
                findEasyObstacle--;
            }
        }
    }

    /**
     * Ties keep the earliest entry. Cells with count 0 are never chosen, and -1 is returned when
     * none is above 0.
     */
    public int findLastInsertObstacle() {

        DebugOutput.traceIn(100, "Game", "findLastInsertObstacle()");

        int last = 0;
        int place = -1;
        for (int i = 0; i < easyObstaclePlaces.length; i++) {
            if (easyObstaclePlaces[i] != -1) {
                if (playArea[easyObstaclePlaces[i]].getCount() > last) {
                    last = playArea[easyObstaclePlaces[i]].getCount();
                    place = easyObstaclePlaces[i];
                    DebugOutput.trace(100, "Game", "last place is:" + place);
                }
            }

        }

        DebugOutput.traceOut(100, "Game", "findLastInsertObstacle()");

        return place;
    }

    /**
     * easyObstacleCounter rises on every call.
     */
    public void setObjectObst() {
        objActualMove.setType(MainObject.TYPE_OBSTACLE_EASY);
        objActualMove.setLevel(1);
        if (objActualMove.getType() == MainObject.TYPE_OBSTACLE_EASY) {
            easyObstacleCounter++;
        }
    }

    public void setObjectDia() {
        objActualMove.setType(3);
        objActualMove.setLevel(1);
    }
    
    public void setObjectAttend() {
        objActualMove.setType(4);
        objActualMove.setLevel(1);
    }
    
    public void setObjectNinja() {
        objActualMove.setType(6);
        objActualMove.setLevel(1);
    }

    /**
     * Each element is filled through copyFrom, so the backup array must already hold
     * playArea.length objects.
     */
    public void copyFromPlayArea() {
        for (int i = 0; i < playArea.length; i++) {
            playAreaBefore[i].copyFrom(playArea[i]);
        }
    }

    public void copyFromPlayAreaToBackSpace() {
        for (int i = 0; i < playArea.length; i++) {
            playAreaBackSpace[i].copyFrom(playArea[i]);
        }
    }

    /**
     * Restores the board from the backup. With animations on, cells of type 6 replay the come-back
     * animation.
     */
    public void copyFromBackSpaceAreaToPlayArea() {
        for (int i = 0; i < playArea.length; i++) {
            DebugOutput.traceNoIndent(100, "Game", "playAreaBackSpace[" + i + "].type=" + playAreaBackSpace[i].getType());
            playArea[i].copyFrom(playAreaBackSpace[i]);
            if (Resources.animationRun) {
                if (playArea[i].getType() == 6) {
                    playAnimation[i].stopAnimation();
                    playAnimation[i].setAnimation(Resources.iFramesObstaclesComeBack, 0, true);
                    playAnimation[i].startAnimation(5, false, 0L);
                }
            }
            DebugOutput.traceNoIndent(100, "Game", "playArea[" + i + "].type=" + playArea[i].getType());
        }
    }

    public void copyToPlayArea() {
        for (int i = 0; i < playAreaBefore.length; i++) {
            playArea[i].copyFrom(playAreaBefore[i]);
        }
    }

    public void saveActualObj() {
        objActualMoveSave.copyFrom(objActualMove);
    }

    public void saveActualObjToBackSpace() {
        objActualBackSpace.copyFrom(objActualMove);
    }

    public void loadActualObjToBackSpace() {
        objActualMove.copyFrom(objActualBackSpace);
    }

    public void loadActualObject() {
        objActualMove.copyFrom(objActualMoveSave);

    }

    /**
     * run and runMoving drive the shake oscillation in updateShaking.
     */
    public int run = 0;
    public int runMoving = 0;
    public boolean runTrippleAnimation = false;

    /**
     * Per-frame tick. A pending triple shift takes priority over shaking, and shaking pauses while
     * trippleFunction runs. Obstacle moving, blinking, the table and the tutorial arrow update
     * even with animations off.
     */
    public void updateAnimation() {
        if (Resources.animationRun) {
            if (bShiftObjToTriple) {
                DebugOutput.trace(100, "Game", "updateAnimation, bShiftObjToTriple:true");
                updateChangeObject();
            } else if (!trippleFunctionRunning) {
                updateShaking();
            }
            updateAnimalAnimation();
            if (bEasyObstacleGrupping) {
                updateEasyObstacleChangeToOne();
            }

            if (bEasyObstacleGruppingTwo) {
                updateEasyObstacleChangeToOneSecond();
            }
        }

        if (bEasyObsMove) {
            updateEasyObstacleMoving();
        }

        updateBlinking();
        updateTable();
        updateTutorialArrow();
        updateBlinkingPosition();

    }

    /**
     * The counter counts 0..19, then jumps to -20 and climbs back, so bBlinkPosition is true for
     * 20 frames and false for 20, a 40-frame period.
     */
    public void updateBlinkingPosition() {

        if (blinkCounter < 20) {
            blinkCounter++;
        }

        if (blinkCounter == 20) {
            blinkCounter = -20;
        }

        if (blinkCounter < 0) {
            bBlinkPosition = true;
        } else {
            bBlinkPosition = false;
        }

    }

    /**
     * The offset moves one unit per frame and turns at 4 and -4; it must start inside that range
     * or it never turns.
     */
    public void updateTutorialArrow() {

        if (bTutMove) {
            iPosYTutArrowOffset++;
        } else {
            iPosYTutArrowOffset--;
        }

        if (iPosYTutArrowOffset == 4) {
            bTutMove = false;
        }

        if (iPosYTutArrowOffset == -4) {
            bTutMove = true;
        }

        iPosYTutArrow = iPosYTutArrowStart + iPosYTutArrowOffset;

    }
    public int speedShaking = 0;

    /**
     * trippleShaking(-2) runs first. Once bShiftObjToTriple is off, pushFire(true) runs before
     * cleanTrippleArea.
     */
    public void updateChangeObject() {

        int LL2 = -2;

        trippleShaking(LL2);

        if (!bShiftObjToTriple) {
            runTrippleAnimation = false;

            DebugOutput.trace(100, "Game", "bShiftObjToTriple = false, clean places, procedure obst. get new values");

            pushFire(true);
            cleanTrippleArea();

        }
    }

    /**
     * Cycles through -5..5, 11 frames per period.
     */
    public void updateBlinking() {
        if (speedBlinking < 5) {
            speedBlinking++;
        } else {
            speedBlinking = -5;
        }
    }

    /**
     * Moves the static startXdda/startYdda one step toward (destX, destY). Callers load the start
     * point into those fields before the call and read the result from them. When start and
     * destination are equal, count is 0, but both divisions are then skipped.
     */
    public void dda(int destX, int destY, int shift) {
        int deltaX = destX - startXdda;
        int deltaY = destY - startYdda;
        int xAdd = 0;
        int yAdd = 0;
        int count = 0;



        if (Math.abs(deltaX) > Math.abs(deltaY)) {
            count = Math.abs(deltaX);
        } else {
            count = Math.abs(deltaY);
        }

        if (startXdda != destX) {
            // Fixed-point step: the longer axis moves 2^shift units per call and the shorter axis
            // moves a truncated proportional part. With shift 4, deltaX 32 and deltaY 10, count is
            // 32, xAdd is (32<<8)/(32<<4) = 16 and yAdd is 2560/512 = 5.
            xAdd = (deltaX << shift << shift) / (count << shift);
        }
        if (startYdda != destY) {
            yAdd = (deltaY << shift << shift) / (count << shift);
        }
        startXdda = startXdda + xAdd;
        startYdda = startYdda + yAdd;

        // When the remaining distance is shorter than the step, the point snaps to the target, so
        // it always lands exactly. A shorter-axis step truncated to 0 catches up once the longer
        // axis has arrived. With deltaX 0, deltaY 3 and shift 2, yAdd is 48/12 = 4, which is
        // larger than 3, so the point snaps.
        if (Math.abs(deltaX) < Math.abs(xAdd)) {
            startXdda = destX;
        }
        if (Math.abs(deltaY) < Math.abs(yAdd)) {
            startYdda = destY;
        }
    }

    /**
     * This is the second slot. It uses shift 2, a step of 4 units, and iLastPlaceToAnimSec as its
     * target, and arriving cells keep their counter.
     */
    public void updateEasyObstacleChangeToOneSecond() {
        playArea[iLastPlaceToAnimSec].getX();
        playArea[iLastPlaceToAnimSec].getY();
        int shift = 2;
        boolean stopAnimation = true;

        for (int i = 0; i < 36; i++) {
            int xDest = playArea[iLastPlaceToAnimSec].getX();
            int yDest = playArea[iLastPlaceToAnimSec].getY();
            if (easyObstacleAnimationSec[i] != -1) {
                stopAnimation = false;
                startXdda = playArea[i].getX();
                startYdda = playArea[i].getY();
                if (!bUsingDda) {
                    bUsingDda = true;
                    dda(xDest, yDest, shift);
                    bUsingDda = false;
                }

                playArea[i].setX(startXdda);
                playArea[i].setY(startYdda);

                if ((startYdda == yDest) && (startXdda == xDest)) {
                    playArea[i].setType(1);
                    playArea[i].setLevel(-1);
                    findEasyObstacle--;
                    easyObstacleAnimationSec[i] = -1;
                }
            }
        }
        if (stopAnimation) {
            DebugOutput.trace(100, "Game", "stopAnimation");
            playArea[iLastPlaceToAnimSec].setType(MainObject.TYPE_OBSTACLE_EASY);
            playArea[iLastPlaceToAnimSec].setLevel(MainObject.LEVEL_OBS_02);
            saveActualObj();
            if (playArea[iLastPlaceToAnimSec].getLevel() >= MainObject.LEVEL_OBS_02 && playArea[iLastPlaceToAnimSec].getType() == MainObject.TYPE_OBSTACLE_EASY) {
                objActualMove.setPosition(iLastPlaceToAnimSec);
                objActualMove.setType(MainObject.TYPE_OBSTACLE_EASY);
                objActualMove.setLevel(playArea[iLastPlaceToAnimSec].getLevel());
                trippleFunction(0);
            }
            if (playArea[iLastPlaceToAnimSec].getLevel() == MainObject.LEVEL_OBS_02) {
                playArea[iLastPlaceToAnimSec].setLevel(3);
                objActualMove.setPosition(iLastPlaceToAnim);
                objActualMove.setType(MainObject.TYPE_OBSTACLE_EASY);
                objActualMove.setLevel(playArea[iLastPlaceToAnimSec].getLevel());
            }
            loadActualObject();
            bEasyObstacleGruppingTwo = false;
        }


    }

    /**
     * Each frame, every cell marked in easyObstacleAnimation slides one dda step of 16 units
     * toward iLastPlaceToAnim. A cell that arrives becomes type 1, level -1, counter 0, and lowers
     * findEasyObstacle. When no marked cell is left, the target becomes an easy obstacle at
     * LEVEL_OBS_02 and is offered to trippleFunction, with objActualMove saved before and restored
     * after.
     */
    public void updateEasyObstacleChangeToOne() {
        playArea[iLastPlaceToAnim].getX();
        playArea[iLastPlaceToAnim].getY();
        int shift = 4;
        boolean stopAnimation = true;

        // The board is walked as 36 cells, so playArea and both animation arrays need at least 36
        // entries.
        for (int i = 0; i < 36; i++) {
            int xDest = playArea[iLastPlaceToAnim].getX();
            int yDest = playArea[iLastPlaceToAnim].getY();
            if (easyObstacleAnimation[i] != -1) {
                stopAnimation = false;
                startXdda = playArea[i].getX();
                startYdda = playArea[i].getY();
                if (!bUsingDda) {
                    bUsingDda = true;
                    dda(xDest, yDest, shift);
                    bUsingDda = false;
                }

                playArea[i].setX(startXdda);
                playArea[i].setY(startYdda);

                if ((startYdda == yDest) && (startXdda == xDest)) {
                    playArea[i].setType(1);
                    playArea[i].setLevel(-1);
                    playArea[i].setCounter(0);
                    findEasyObstacle--;
                    easyObstacleAnimation[i] = -1;
                }
            }
        }
        if (stopAnimation) {
            DebugOutput.trace(100, "Game", "stopAnimation");
            playArea[iLastPlaceToAnim].setType(MainObject.TYPE_OBSTACLE_EASY);
            playArea[iLastPlaceToAnim].setLevel(MainObject.LEVEL_OBS_02);
            saveActualObj();
            if (playArea[iLastPlaceToAnim].getLevel() >= MainObject.LEVEL_OBS_02 && playArea[iLastPlaceToAnim].getType() == MainObject.TYPE_OBSTACLE_EASY) {
                objActualMove.setPosition(iLastPlaceToAnim);
                objActualMove.setType(MainObject.TYPE_OBSTACLE_EASY);
                objActualMove.setLevel(playArea[iLastPlaceToAnim].getLevel());
                trippleFunction(0);
            }
            // A level still at LEVEL_OBS_02 means the first trippleFunction call left the cell
            // unchanged; the cell is then raised to level 3 and tried once more.
            if (playArea[iLastPlaceToAnim].getLevel() == MainObject.LEVEL_OBS_02) {
                playArea[iLastPlaceToAnim].setLevel(3);
                objActualMove.setPosition(iLastPlaceToAnim);
                objActualMove.setType(MainObject.TYPE_OBSTACLE_EASY);
                objActualMove.setLevel(playArea[iLastPlaceToAnim].getLevel());
                trippleFunction(0);
            }
            loadActualObject();
            bEasyObstacleGrupping = false;
        }
    }

    /**
     * Acts on every fourth call. run bounces 0,1,2,3,2,1,0, and the step direction, +1 or -1, goes
     * to trippleShaking.
     */
    public void updateShaking() {
        if (speedShaking < 3) {
            speedShaking++;
        } else {
            speedShaking = 0;

            if (run == 3) {
                runMoving = -1;
            }
            if (run == 0) {
                runMoving = 1;
            }

            run = run + runMoving;

            int LL2 = runMoving;
            trippleShaking(LL2);
        }
    }

    public void updateAnimalAnimation() {
        for (int i = 0; i < playArea.length; i++) {
            playAnimation[i].animation();
        }
        spaceAnimation.animation();
    }
}
