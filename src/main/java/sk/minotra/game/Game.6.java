package sk.minotra.game;

import simple.debug.DebugOutput;
import sk.minotra.tt.Profile;
import sk.minotra.tt.Resources;
import sk.minotra.tt.Sounds;
import sk.minotra.util.RandomNum;

/**
 * Game state for a 6x6 board of 36 cells; a cell index moves by -6 or 6 between rows and by -1 or
 * 1 within a row. Cell type 1 with level -1 is treated as a free cell.
 */
public class Game {
	public static int	  		iNextMode;
	public static int	  		gameType;
	public static int	  		playerScore	    	= 0;
	public static int	  		iActMoveBack;
	public static String 		sMoveBackStat;
	public static boolean		bInsertObjectToArea;
	public static boolean		bEasyObsMove;
	/**
	 * Per cell: 0 means not moving, 10 marks a cell reserved as another obstacle's target, and any
	 * other value is the offset the obstacle in that cell moves by.
	 */
	public static int[]		easyObsMove;
	public static int			iLastPlaceToAnim;
	public static int			iLastPlaceToAnimSec;//second obstacle

	public static MainObject[] playArea;
	public int[] 					iMoveArea;
	public static MainObject	objActualMove;
	public static MainObject	objActualMoveSave;

	public static boolean		bSackFind;


	//animation
	public int[] easyObstacleAnimation;
	public int[] easyObstacleAnimationSec;
  	public int 					stepType;
  	public int run 					= 0;
  	public int runMoving 		= 0;

  	public int insides			= 0;
  	public boolean findTripple = false;
  	public boolean[][] bTrippleArea;
  	public int[][] iTrippleArea;
  	public static boolean 		bShiftObjToTriple;
  	public static int[] 	iDirectionShaking;
  	int[] shifting;
  	int[] shiftingDirection;
  	public static boolean   showHelp;
  	public static boolean   showGameOverTable = false;

	public static MainObject  spaceObj;
	public static Animation[]		playAnimation;

	public static int			iMode;




	public void resetObjectPosition(){
		for(int i=0;i < 36;i++) playArea[i].setPositionXY(i);
	}

	/**
	 * Steps each moving easy obstacle 8 pixels per call. The obstacle is handed over to the target
	 * cell at once when animations are off, otherwise once it is within 8 pixels of the target on
	 * both axes.
	 */
	public void updateEasyObstacleMoving(){
		bEasyObsMove = false;
		for(int i=0; i< 36; i++){

			// Reserved targets (10) are skipped so only the moving source cell advances.
			if(easyObsMove[i] != 0 && easyObsMove[i] != 10){
				bEasyObsMove = true;

				switch(easyObsMove[i]){
					case -6: playArea[i].setY(playArea[i].getY() - 8); break;
					case -1: playArea[i].setX(playArea[i].getX() - 8); break;
					case 1:  playArea[i].setX(playArea[i].getX() + 8); break;
					case 6:  playArea[i].setY(playArea[i].getY() + 8); break;
				}
				DebugOutput.trace(100,"Game","playArea["+i+"]:[x,y]:["+playArea[i].getX()+","+playArea[i].getY()+"]");
				if(!Resources.animationRun){
					int iNewPosition = i + easyObsMove[i];

					playArea[iNewPosition].setType(playArea[i].getType());
					playArea[i].setType(1);
					playArea[iNewPosition].setLevel(playArea[i].getLevel());
					playArea[i].setLevel(-1);
					playArea[iNewPosition].setCounter(playArea[i].getCount());
					playArea[i].setCounter(0);

					easyObsMove[i] = 0;
				}else
					if (playArea[i].getX() <= playArea[i + easyObsMove[i]].getX() + 8 &&
						 playArea[i].getX() >= playArea[i + easyObsMove[i]].getX() - 8 &&
						 playArea[i].getY() <= playArea[i + easyObsMove[i]].getY() + 8 &&
						 playArea[i].getY() >= playArea[i + easyObsMove[i]].getY() - 8){
						//relocate object and start new animation
						int iNewPosition = i + easyObsMove[i];

						playArea[iNewPosition].setType(playArea[i].getType());
						playArea[i].setType(1);
						playArea[iNewPosition].setLevel(playArea[i].getLevel());
						playArea[i].setLevel(-1);
						playArea[iNewPosition].setCounter(playArea[i].getCount());
						playArea[i].setCounter(0);

						// Animations
						if(Resources.animationRun){
							// delete old animation
							DebugOutput.trace(100,"Game","Stop animation on position:"+i);
							playAnimation[i].stopAnimation();

							// new animation
							DebugOutput.trace(100,"Game","Start animation on position:"+iNewPosition+" iFramesObstacles set:"+(playArea[iNewPosition].getLevel() - 1));
							playAnimation[iNewPosition].setAnimation(Resources.iFramesObstacles[playArea[iNewPosition].getLevel() - 1], Resources.iSpeedsObstacles[playArea[iNewPosition].getLevel() - 1], false);
							// The restarted idle animation waits 5000 plus a random multiple of
							// 1000 before it plays.
							playAnimation[iNewPosition].startAnimation(0, false, (5000 + RandomNum.getRandomByte(10) * 1000));
						}
						easyObsMove[i] = 0;
					}
			}
		}
	}


	/**
	 * Only the nonzero axes are written by trippleShakingDirection, so the vector is zeroed before
	 * and after each cell to keep one cell's offset out of the next.
	 */
	public void trippleShaking(int increment){
		iDirectionShaking[0] = 0;
		iDirectionShaking[1] = 0;
		for(int i=0; i<insides; i++)
			for(int j=0; j<bTrippleArea[insides].length; j++){
				if(bTrippleArea[i][j]){
					trippleShakingDirection(iTrippleArea[i][j]);
					playArea[objActualMove.getPosition() + iMoveArea[j]].setX( playArea[objActualMove.getPosition() + iMoveArea[j]].getX() + iDirectionShaking[0] * increment);
					playArea[objActualMove.getPosition() + iMoveArea[j]].setY(  playArea[objActualMove.getPosition() + iMoveArea[j]].getY() + iDirectionShaking[1] * increment);
					iDirectionShaking[0] = 0;
					iDirectionShaking[1] = 0;
					DebugOutput.trace(100,"Game", "playArea.x:" + playArea[objActualMove.getPosition() + iMoveArea[j]].getX() + " objActualMove.x:" + objActualMove.getX());
					checkBorders(j,increment);
				}
			}
	}

	/**
	 * Ckeck borders when shift actual object to triple
	 * @param j array position
	 */
	public void checkBorders(int j, int inc){
		// Shifting stops once a neighbour lies inside the moving object's box on either axis, from
		// half a width or height before it to a full one after it.
		if((playArea[objActualMove.getPosition() + iMoveArea[j]].getX() <= objActualMove.getX() + objActualMove.getWidth() &&
			 playArea[objActualMove.getPosition() + iMoveArea[j]].getX() >= objActualMove.getX() - (objActualMove.getWidth() >> 1)) ||
			(playArea[objActualMove.getPosition() + iMoveArea[j]].getY() <= objActualMove.getY() + objActualMove.getHeight() &&
			 playArea[objActualMove.getPosition() + iMoveArea[j]].getY() >= objActualMove.getY() - (objActualMove.getHeight() >> 1)) ){
					bShiftObjToTriple = false;
		}
	}
	/**
	 * Every object is in good position
	 */
	public void centerAllInsertedObject(){
		for(int i = 0; i< playArea.length;i++){
			playArea[i].setPositionXY(i);
		}
	}

	/**
	 * Maps a board offset to a shake vector: one-step neighbours move 2 pixels and two-step ones 4
	 * pixels. For example, -5 (up and right) gives x +2, y -2. Other offsets leave the vector
	 * unchanged.
	 */
	public void trippleShakingDirection(int iMove){
		int i = 0;
		int j = 1;
		switch(iMove){
			case -12:iDirectionShaking[j] = -4; break;
			case -7:iDirectionShaking[i] = -2; iDirectionShaking[j] = -2; break;
			case -6:iDirectionShaking[j] = -2; break;
			case -5:iDirectionShaking[i] = 2; iDirectionShaking[j] = -2; break;
			case -2:iDirectionShaking[i] = -4; break;
			case -1:iDirectionShaking[i] = -2; break;
			case 1: iDirectionShaking[i] = +2; break;
			case 2: iDirectionShaking[i] = +4; break;
			case 5: iDirectionShaking[i] = -2; iDirectionShaking[j] = 2; break;
			case 6: iDirectionShaking[j] = 2; break;
			case 7: iDirectionShaking[i] = 2;iDirectionShaking[j] = 2; break;
			case 12: iDirectionShaking[j] = 4; break;
		}
	}

	public void moveObject(){

		if(bShiftObjToTriple){
			bShiftObjToTriple = false;
			getNewLevelAndType();
		}
		// Objects of type 5 or 6, and objects already at the last level for this game type, get no
		// preview.
		if(Resources.animationRun && (objActualMove.getType() != 5 && objActualMove.getType() != 6) && objActualMove.getLevel() != Resources.pSprLevelObj[gameType].length ){
			run = 3;
			runMoving = 0;

			if(!bEasyObsMove)
				centerAllInsertedObject();
			// The trial search below changes objActualMove, so it is saved here and restored
			// afterwards.
			objActualMoveSave.copyFrom(objActualMove);

			cleanTrippleArea();
			if(playArea[objActualMove.getPosition()].getType() == 1){
				if(objActualMove.getType() == 3){
					objActualMove.setLevel(2);
					objActualMove.setLevel(1);
					cleanDiaBestSolution();
					getDiaBestSolution();
					implementDiaSolution();
				}
				findTripplePosition(0);
				// Leaves the cell under the object free again after the trial search.
				playArea[objActualMove.getPosition()].setType(1);
				playArea[objActualMove.getPosition()].setLevel(-1);
				playArea[objActualMove.getPosition()].setCounter(0);
			}

			objActualMove.copyFrom(objActualMoveSave);
		}else cleanTrippleArea();
	}





	public boolean isMoneySack(){
		boolean ret = false;
		// These type and level pairs must match the sack set that gameOver uses for bSackFind.
		if((playArea[objActualMove.getPosition()].getType() == 5 && playArea[objActualMove.getPosition()].getLevel() == 5)
				|| (playArea[objActualMove.getPosition()].getType() == 3 && playArea[objActualMove.getPosition()].getLevel() == 4))
			ret = true;
		return (ret);
	}

	public boolean isMoneyChest(){
		boolean ret = false;
		if((playArea[objActualMove.getPosition()].getType() == 5 && playArea[objActualMove.getPosition()].getLevel() == 6)
				|| (playArea[objActualMove.getPosition()].getType() == 3 && playArea[objActualMove.getPosition()].getLevel() == 5))
			ret = true;
		return (ret);
	}

	public void pushFire(boolean finish){
		DebugOutput.traceIn(100,"Game","pushFire()");
	  	resetShowHelp();

		  // A type 4 object always takes the insert branch, even over an occupied cell. Other
		  // objects insert only on a free cell.
		  if(objActualMove.getType() != 4 && (playArea[objActualMove.getPosition()].getType() == 7 || playArea[objActualMove.getPosition()].getType() != 1))
	  	{
	  		//
	  		//show book hint
			if(playArea[objActualMove.getPosition()].getType() == 2){
				DebugOutput.trace(100,"Game","shw help is true");
				showHelp  = true;
				Sounds.playAnimalSound(getType(),playArea[objActualMove.getPosition()].getLevel());
			}
	  		//
	  		//show money sack
	  		if(isMoneySack()){
					playerScore	 += 1000;
					playArea[objActualMove.getPosition()].setType(1);
					playArea[objActualMove.getPosition()].setLevel(-1);
				}
				if(isMoneyChest()){
					playerScore	 += 5000;
					playArea[objActualMove.getPosition()].setType(1);
					playArea[objActualMove.getPosition()].setLevel(-1);
				}
				DebugOutput.traceOut(100,"Game","pushFire()");
	  	} else {
				// insert new triple
	  		bInsertObjectToArea = true;
	  		copyFromPlayArea();
	  		copyFromPlayAreaToBackSpace();
	  		saveActualObjToBackSpace();
				saveActualObj();
	  		stepType = objActualMove.getType();

	  		switch(stepType){
	  			case 3:
	  				diaFunction();
	  				break;
	  			case 2:
	  				trippleFunction(0);
	  				break;
	  			case 4:
	  				botFunction();
	  				break;
	  			case 5:
						bEasyObsMove = false;
						easyObstacleFunction();
	  				break;
	  			case 6:
	  				hardObstacleFunction();
	  				break;
	  		}



	  		// When a shift will be animated, the board and object are restored from the copies and
	  		// the method returns early. bInsertObjectToArea stays true, and moveObject finishes
	  		// the step through bShiftObjToTriple.
	  		if(Resources.animationRun && findTripple && !finish){
	  	  		DebugOutput.trace(100,"Game","bShiftObjToTriple = true");
	  	  		if(Profile.bMusic)
	  	  			Sounds.playAnimalSound(getType(),objActualMove.getLevel());
			  		copyToPlayArea();
		  			loadActualObject();
	  				bShiftObjToTriple = true;
	  			DebugOutput.traceOut(100,"Game","pushFire()");
	  				return;
	  		}



				if(gameType >= 2)
		  		procedureAllObstacles();

				loadActualObjToBackSpace();


	  		// Mode 12 is set by checkHardObstacle while obstacle animations run.
	  		if(iMode == 0 || iMode == 12)
	  			getNewValuesOrEnd();

	  		bInsertObjectToArea = false;

				DebugOutput.traceOut(100,"Game","pushFire()");
	  	}
	}


	public void getNewValuesOrEnd(){
		if(!isGameFinish()){
			getNewPlace(objActualMove.getPosition());
			incrementMoveBackNumber();
		}
	}

	public void incrementMoveBackNumber(){
		// The counter stops at 10. For example, 4 becomes "5/10" and shows tutorial 10 if it was
		// not seen yet.
		if(iActMoveBack < 10){
			iActMoveBack++;
			sMoveBackStat = Integer.toString(iActMoveBack) + "/10";

			if(iActMoveBack == 10){
				if(Profile.bMusic)
					Sounds.playSfx(Sounds.GAME_WAV_FILES[Sounds.SOUND_MOVE_BACK_FULL]);

				if(!Profile.bTutorials[9]){		// move back
					iNextMode = 9;
					changeMode();
				}
			}
			if(iActMoveBack == 5){
				if(!Profile.bTutorials[10]){		// move back
					iNextMode = 10;
					changeMode();
				}
			}
		}
	}

	public void procedureAllObstacles(){
		// Easy obstacles are checked first, except when the placed object was itself one. Hard
		// obstacles jump next, and easy ones move last so they see the final free cells.
		if(stepType != 5)
			checkEasyObstacle();
		checkHardObstacle();
		moveEasyObst();
	}

	public void checkHardObstacle(){
		boolean jump = false;
		int[] emptyArea = new int[playArea.length];
		int emptyAreaCounter = 0;
		int[] obstacleArea =  new int[playArea.length];
		int obstacleAreaCounter = 0;
		//find free positions
		for(int i=0;i<playArea.length;i++){
			// Cells reserved as move targets are not counted as free.
			if(playArea[i].getType() == 1 && easyObsMove[i] != 10){
				jump = true;
				emptyArea[emptyAreaCounter] = i;
				emptyAreaCounter++;
			}
			if(playArea[i].getType() == 6){
				obstacleArea[obstacleAreaCounter] = i;
				obstacleAreaCounter++;
			}
		}
		if(jump){
			for(int i=0;i<obstacleAreaCounter;i++){
				int jumpHere = RandomNum.getRandomUInt(emptyAreaCounter);
				if(Resources.animationRun){
					iMode = 12;
					playAnimation[obstacleArea[i]].stopAnimation();
					playAnimation[obstacleArea[i]].setAnimation(Resources.iFramesObstaclesDisappier, 0, true);
					playAnimation[obstacleArea[i]].startAnimation(0, false, 0L);
				}else{
					playArea[obstacleArea[i]].setType(1);
					playArea[obstacleArea[i]].setLevel(-1);
				}
				DebugOutput.trace(100,"Game","Stop animation on position:"+obstacleArea[i]);

				playArea[emptyArea[jumpHere]].setType(6);
				playArea[emptyArea[jumpHere]].setLevel(1);

				 if(Resources.animationRun){
					playAnimation[emptyArea[jumpHere]].stopAnimation();
					playAnimation[emptyArea[jumpHere]].setAnimation(Resources.iFramesObstaclesComeBack, 0, true);
					playAnimation[emptyArea[jumpHere]].startAnimation(5, false, 0L);
				 }
				// The vacated cell replaces the used slot. The pool keeps its size, and a later
				// obstacle may land where an earlier one left.
				emptyArea[jumpHere] = obstacleArea[i];
			}
		}else{
			//no free position: turn hard obstacles into easy ones
			saveActualObj();
			objActualMove.setType(5);
			objActualMove.setLevel(2);
			for(int i=0;i<playArea.length;i++){
				if(playArea[i].getType() == 6 || (playArea[i].getType() == 5
						&& playArea[i].getLevel() == 1)){
					playArea[i].setType(5);
					playArea[i].setLevel(2);
					objActualMove.setPosition(i);
				}
			}
			trippleFunction(0);
			loadActualObject();
			isGameFinish();
		}
		if(jump)
			if(Profile.bMusic)
			 Sounds.playSfx(Sounds.GAME_WAV_FILES[Sounds.SOUND_NINJA]);
		
		emptyArea = null;
		obstacleArea = null;
	}
	public boolean isGameFinish(){
		boolean z = false;
		// A full board ends the game only when it holds no sack or chest and spaceObj is not type
		// 4. Those two cases change mode instead, and only the finish case returns true.
		if(gameOver()){
			if(bSackFind){
				iNextMode = 17;
				changeMode();
			}else if(spaceObj.getType() == 4){
				iNextMode = 18;
				changeMode();
			}else{
				gameFinish();
				z = true;
			}
		}
		return z;
	}

	public void gameFinish(){
		Profile.bGameOver		= true;
		Profile.saveLevelScore[gameType] = playerScore;
		showGameOverTable 	= true;
	}

	public boolean gameOver(){
		boolean z = false;
		bSackFind = false;
		for(int i=0;i<playArea.length;i++){
			if((playArea[i].getType() == 3 && (playArea[i].getLevel() == 4 || playArea[i].getLevel() == 5))
					 || (playArea[i].getType() == 5 && (playArea[i].getLevel() == 5 || playArea[i].getLevel() == 6)))
				bSackFind = true;
			// Returns false at the first free or hard-obstacle cell, so bSackFind is complete only
			// for a full board.
			if(playArea[i].getType() == 1 || playArea[i].getType() == 6)
				return z;
		}
		z = true;
		return z;
	}



	public void cleanShiftingPlaces(){
		// The -99 pairs can never equal a cell index, so cleared slots never block a move.
		// easyObsMove is indexed with the same bound.
		for(int i = 0; i < shifting.length; i++){
			shifting[i] = -99;
			shiftingDirection[i]  = -99;
			easyObsMove[i] = 0;
		}
	}
	public void moveEasyObst(){
		DebugOutput.traceIn(100,"Game","moveEasyObst()");
		boolean useMoving = false;
		int shift = 0;
		cleanShiftingPlaces();
		for(int i=0;i<playArea.length;i++){
			// Only level-1 easy obstacles move, and never cells marked -2 or the last animated
			// places.
			if((playArea[i].getType() == 5 && playArea[i].getLevel() == 1) && easyObstacleAnimation[i] != -2 && easyObstacleAnimationSec[i] != -2 && iLastPlaceToAnim != i && iLastPlaceToAnimSec != i)
			{
				// skip a place another obstacle is already moving to
				boolean cont = true;
				for(int k=0;k<shifting.length;k++){
					if(i == shifting[k] + shiftingDirection[k])
						cont = false;
				}
				if(cont){
					int direction = getRightDirection(i);
					DebugOutput.trace(100,"Game","playArea[" + i + "] - direction:" + direction);
					if(direction != 0){
							useMoving  = true;
							easyObsMove[i] = direction;
							// Reserving the target stops a later obstacle in this pass from
							// choosing it.
							easyObsMove[i + direction] = 10;
							playAnimation[i].setAnimation(Resources.iFramesObstacles[playArea[i].getLevel() - 1], 0, true);
							playAnimation[i].startAnimation(0, true, 0L);
							shifting[shift] = i;
							shiftingDirection[shift] = direction;
							shift++;
					}
				}
			}
		}
		if(useMoving){
			if(Profile.bMusic)
				Sounds.playSfx(Sounds.GAME_WAV_FILES[Sounds.SOUND_THIEF_MOVING]);
			bEasyObsMove = true;
		}
		DebugOutput.traceOut(100,"Game","moveEasyObst()");
	}
	/**
	 * Tries the four directions once each, starting at a random one and wrapping around. Returns 0
	 * when none leads to a free, unreserved cell or the obstacle's level is above 1.
	 */
	public int getRightDirection(int position){
		DebugOutput.traceIn(100,"Game","getRightDirection()");
		int ret = 0;
		int[] posibleDirections = {-6,
															 -1,
															 1,
															 6};

		int start = RandomNum.getRandomUInt(posibleDirections.length);
		DebugOutput.trace(100,"Game","position:" + position + " starting:" + start);
		boolean rotation = false;
		for(int i = start; i < posibleDirections.length; i++){
			DebugOutput.trace(100,"Game","direction:" + posibleDirections[i]);
			if(rotation && i == start){
				DebugOutput.traceOut(100,"Game","all round rotate ret: " + ret);
				return (ret);
			}
			if(checkNumber(position + posibleDirections[i]) && playArea[position + posibleDirections[i]].getType() == 1 && playArea[position].getLevel() <= 1 && easyObsMove[position + posibleDirections[i]] != 10)
				if(!(((position % 6) == 0 && posibleDirections[i] == -1) || (((position + 1) % 6) == 0 && posibleDirections[i] == 1))){
					ret = posibleDirections[i];
					DebugOutput.traceOut(100,"Game","move direction:" + ret);
					return (ret);
				}
				else DebugOutput.trace(100,"Game","move in bad direction:" + posibleDirections[i]);
			else {
				if(!checkNumber(position + posibleDirections[i])){
					DebugOutput.trace(100,"Game","bad number:" + (position + posibleDirections[i]));
				}else
				if(playArea[position + posibleDirections[i]].getType() != 1){
					DebugOutput.trace(100,"Game","not NONE type");
				}
				if(playArea[position].getLevel() > 1){
					DebugOutput.trace(100,"Game","level other:" + playArea[position].getLevel());
				}
			}
			//dont check object in start position, and continue in circle
			if(i == posibleDirections.length - 1){
				DebugOutput.trace(100,"Game","rotation true");
				// Set to -1 so the loop increment wraps to 0; rotation ends the search when it
				// reaches the start index again.
				i = -1;
				rotation = true;
			}
		}
		DebugOutput.traceOut(100,"Game","getRightDirection() - ret 0");
		return (ret);
	}

}
