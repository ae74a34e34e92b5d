package sk.minotra.game;

import simple.debug.DebugOutput;
import sk.minotra.tt.Resources;
import sk.minotra.util.RandomNum;
import sk.minotra.util.Rectangle;

public class Game {
	public static int					gameType			= 0;
	public static int					offsetH				= 0;
	public static int					offsetW				= 0;

	public static int					startX				= 0;
	public static int					startY				= 0;

	public static int					counterH			= 0;
	public static int					counterW			= 0;

	public static int					startPosition		= 0;
	public static int					freePosition		= 0;

	public static int					iPosXBarier;
	public static int					iPosYBarier;
	public static boolean				startPlay			= false;

	public static Rectangle[][]			rectInactive;
	public static int[][]				areaObjectType;
	public static int[][]				decorationObjectFrame;
	public static boolean[][]			decorationUse;

	public static int					groundWidth;
	public static int					groundHeight;

	public static MainObject[]			playArea;
	public static Animation[]			playAnimation;

	public static MainObject			objActualMove;
	public static MainObject			objActualMoveSave;

	public static boolean				bTesting;

	public static MainObject			spaceObj;
	public static Animation				spaceAnimation;
	public static boolean				bInsertObjectToArea;

	public int							diaBestType;
	public int							diaBestLevel;

	public int[]						easyObstaclePlaces;
	public int							findEasyObstacle;
	public int							easyObstacleCounter;
	public int							startedObstPoint;
	public int							insadeObject;
	public int							easyObstacleInsides;
	public boolean						useEasyObstacle		= false;

	public int							insides				= 0;
	public boolean						findTripple			= false;

	int[][]								areaPossible;

	public void setLevel4GameBck() {
		cleanPlayGround();
		int count = 0;
		// Shift binds looser than minus, so this is (counterW - 6) / 2, the first column of the
		// 6-wide field. Example: counterW 10 gives offsetX 2, so only columns 2 to 7 take playArea
		// cells.
		int offsetX = counterW - 6 >> 1;
		boolean go = false;

		for (int i = 0; i < counterH; i++) {
			for (int j = 0; j < counterW; j++) {
				// Cells are filled row by row from startPosition and stop after 36, the 6x6 play
				// area. Cells outside the field keep only background and decoration.
				if ((((counterW * i) + j) >= startPosition) && (count < 36)) {

					DebugOutput.trace(100, "Game", "position:" + (((counterH * i) + j)) + "positionarea:" + count);
					// Offset limit correction
					if (offsetX > 0) {
						if ((j >= offsetX) && (j < (offsetX + 6)))
							go = true;
					} else
						go = true;
					// Bacha na pretecenie pola vidno objektov

					if (go) {
						areaObjectType[i][j] = playArea[count].getType();
						count++;
						go = false;
					}
				}
				setCurrentBackgroundFrame(i, j);

				// freePosition is the cell just above the top-right field cell, so it gets the
				// barrier and its coordinates.
				if (((counterW * i) + j) == freePosition) {
					if (Resources.iScreenW > 208)
						areaObjectType[i][j] = 34; // barrier
					iPosXBarier = rectInactive[i][j].x;
					iPosYBarier = rectInactive[i][j].y;
					// The 128 check comes after the 176 check, so on the smallest screens its
					// value wins.
					if (Resources.iScreenW <= 176)
						iPosYBarier = groundHeight >> 6;
					if (Resources.iScreenW <= 128)
						iPosYBarier = groundHeight >> 3;
				}
				setDecoration(i, j);
			}
		}
		startPlay = true;
	}

	public void getObstacleEasy() {
		DebugOutput.traceOut(100, "Game", "getObstacleEasy()");
		int place = RandomNum.getRandomUInt(playArea.length);
		// Index 0 is never chosen here; a draw of 0 moves to index 1. This needs playArea.length
		// of at least 2.
		if (place == 0)
			place++;
		playArea[place].setType(5);
		useEasyObstacle = true;
	}

	// Urobi startovaci area
	public void getStartArea(int iPlaceCount) {
		DebugOutput.traceIn(100, "Game", "getStartArea()");
		int placeCount = 0;
		if (iPlaceCount == 0) {
			switch (gameType) {
				case 0: {
					placeCount = 2;
					placeCount += RandomNum.getRandomUInt(4);
					break;
				}
				case 1: {
					placeCount = 2;
					placeCount += RandomNum.getRandomUInt(4);
					break;
				}
				case 2: {
					placeCount = 4;
					placeCount += RandomNum.getRandomUInt(10);
					break;
				}
				case 3: {
					// Level 4
					DebugOutput.trace(100, "Game", "Level 4");
					placeCount = 6;
					placeCount += RandomNum.getRandomUInt(12);
					break;
				}
			}
		} else {
			placeCount = iPlaceCount;

		}
		int place = 0;
		// Only empty cells (type 1) reduce placeCount, so with fewer empty cells than placeCount
		// this loop never ends.
		while (placeCount > 0) {
			place = RandomNum.getRandomUInt(playArea.length);
			// type 1: empty place
			if (playArea[place].getType() == 1) {
				int random = 0;
				switch (gameType) {
					case 0: {
						placeCount--;
						playArea[place].setType(2);
						random = RandomNum.getRandomUInt(2) + 1;
						playArea[place].setLevel(random);
						// Levels are 1-based, so the level is reduced by one for the level flags
						// and the frame and speed tables.
						Resources.aBooleanLevels[gameType][random - 1] = true;
						(playAnimation[place]).setAnimation(Resources.iFrames[gameType][playArea[place].getLevel() - 1], Resources.iSpeeds[gameType][playArea[place].getLevel() - 1], false);
						(playAnimation[place]).startAnimation(0, false, 2000 + 1000 + RandomNum.getRandomUInt(4));
						break;
					}
					case 1: {
						placeCount--;
						if (RandomNum.getRandomUInt(10) % 10 == 0) {
							playArea[place].setType(3);
							playArea[place].setLevel(2);
						} else {
							playArea[place].setType(2);
							random = RandomNum.getRandomUInt(3) + 1;
							playArea[place].setLevel(random);
							Resources.aBooleanLevels[gameType][random - 1] = true;
							(playAnimation[place]).setAnimation(Resources.iFrames[gameType][playArea[place].getLevel() - 1], Resources.iSpeeds[gameType][playArea[place].getLevel() - 1], false);
							(playAnimation[place]).startAnimation(0, false, 2000 + 1000 + RandomNum.getRandomUInt(4));
						}
						break;
					}
					case 2: {

						placeCount--;
						if (RandomNum.getRandomUInt(10) % 10 == 0) {
							playArea[place].setType(3);
							playArea[place].setLevel(2);
						} else if (RandomNum.getRandomUInt(10) % 10 == 0) {
							playArea[place].setType(5);
							playArea[place].setLevel(1);
							easyObstacleCounter++;
							playArea[place].setCounter(easyObstacleCounter);
							playAnimation[place].setAnimation(Resources.iFramesObstacles[playArea[place].getLevel() - 1], Resources.iSpeedsObstacles[playArea[place].getLevel() - 1], false);
							playAnimation[place].startAnimation(0, false, 2000 + 1000 + RandomNum.getRandomUInt(4));
						} else {
							playArea[place].setType(2);
							random = RandomNum.getRandomUInt(3) + 1;
							playArea[place].setLevel(random);
							Resources.aBooleanLevels[gameType][random - 1] = true;
							(playAnimation[place]).setAnimation(Resources.iFrames[gameType][playArea[place].getLevel() - 1], Resources.iSpeeds[gameType][playArea[place].getLevel() - 1], false);
							(playAnimation[place]).startAnimation(0, false, 2000 + 1000 + RandomNum.getRandomUInt(4));

						}
						break;
					}
					case 3: {
						DebugOutput.trace(100, "Game", "start count:" + placeCount);
						// The last placement in this mode is always type 3 level 2, so every start
						// area here contains at least one.
						if (placeCount == 1) {
							placeCount--;
							playArea[place].setType(3);
							playArea[place].setLevel(2);
						} else {
							placeCount--;
							if (RandomNum.getRandomUInt(8) % 8 == 0) {
								playArea[place].setType(3);
								playArea[place].setLevel(2);
							} else if (RandomNum.getRandomUInt(10) % 10 == 0) {
								playArea[place].setType(5);
								playArea[place].setLevel(1);
								easyObstacleCounter++;
								playArea[place].setCounter(easyObstacleCounter);
								playAnimation[place].setAnimation(Resources.iFramesObstacles[playArea[place].getLevel() - 1], Resources.iSpeedsObstacles[playArea[place].getLevel() - 1], false);
								playAnimation[place].startAnimation(0, false, 2000 + 1000 + RandomNum.getRandomUInt(4));
							} else {
								playArea[place].setType(2);
								random = RandomNum.getRandomUInt(3) + 1;
								playArea[place].setLevel(random);
								Resources.aBooleanLevels[gameType][random - 1] = true;
								(playAnimation[place]).setAnimation(Resources.iFrames[gameType][playArea[place].getLevel() - 1], Resources.iSpeeds[gameType][playArea[place].getLevel() - 1], false);
								(playAnimation[place]).startAnimation(0, false, 2000 + 1000 + RandomNum.getRandomUInt(4));
							}
						}

						DebugOutput.trace(100, "Game", "end");
						break;
					}
					default: {
						placeCount--;
						break;
					}
				}
			}
		}
		// 36 is the 6x6 playArea. Each type 2 cell is run through trippleFunction so that triples
		// made by the random fill are resolved before play.
		for (int i = 0; i < 36; i++) {
			if (playArea[i].getType() == 2) {
				objActualMove.setPosition(i);
				objActualMove.setLevel(playArea[i].getLevel());
				objActualMove.setType(playArea[i].getType());
				trippleFunction(0);
			}
			if (playArea[i].getType() == 5) {
				easyObstacleFunction();
			}
		}
		DebugOutput.traceOut(100, "Game", "getStartArea()");
	}

	public static void calculateBackgroundPosition() {
		DebugOutput.traceIn(100, "Game", "calculateBackgroundPosition()");
		// Zistujem hodnoty startovacich poli
		groundWidth = Resources.pSprGround.getWidth();
		groundHeight = Resources.pSprGround.getHeight();

		// On small screens in mode 3 the whole vertical margin is put above the field instead of
		// half of it. startPosition below moves down one row to match.
		if ((Resources.iScreenW <= 128) && (Game.getType() == 3))
			offsetH = Resources.iScreenH - (groundHeight * 6);
		else
			offsetH = (Resources.iScreenH - (groundHeight * 6)) >> 1;
		offsetW = (Resources.iScreenW - (groundWidth * 6)) >> 1;
		int countMulti = 0;
		DebugOutput.trace(100, "Game", "offsetH:" + offsetH + " offsetW:" + offsetW);
		// Count of whole tiles that still fit into the offset, the start goes one tile past it
		countMulti = 0;
		// countMulti ends as the number of tiles needed to cover the margin, rounding up, so
		// startY is zero or negative and tiling starts partly off-screen. Example: offsetH 50 and
		// tile 20 give countMulti 3 and startY -10.
		for (int i = 0; ((offsetH - (groundHeight * i)) > 0); i++) {
			countMulti = i + 1;
		}
		startY = offsetH - (groundHeight * countMulti);
		countMulti = 0;
		for (int i = 0; ((offsetW - (groundWidth * i)) > 0); i++) {
			countMulti = i + 1;
		}
		startX = offsetW - (groundWidth * countMulti);
		DebugOutput.trace(100, "Game", "startX:" + startX + " startY:" + startY);
		// The tiled area is mirrored on both sides. Example: screen 220, startY -10, tile 20 gives
		// (220 + 20) / 20 = 12 rows.
		counterH = (Resources.iScreenH - (startY << 1)) / groundHeight;
		counterW = (Resources.iScreenW - (startX << 1)) / groundWidth;

		if ((Resources.iScreenW <= 128) && (Game.getType() == 3))
			startPosition = (((counterH - 6) >> 1) * counterW) + ((counterW - 6) >> 1) + counterW;
		else
			startPosition = (((counterH - 6) >> 1) * counterW) + ((counterW - 6) >> 1);
		// One row above the last field cell of the first row. Example: startPosition 22 and
		// counterW 10 give 22 + 5 - 10 = 17.
		freePosition = startPosition + 6 - 1 - counterW;
		DebugOutput.trace(100, "Game", "counterH:" + counterH + " counterW:" + counterW + " startPosition:" + startPosition);

		rectInactive = new Rectangle[counterH][counterW];
		areaObjectType = new int[counterH][counterW];
		decorationObjectFrame = new int[counterH][counterW];
		decorationUse = new boolean[counterH][counterW];

		DebugOutput.trace(100, "Game", "counterH:" + counterH + " counterW:" + counterW + " startPosition:" + startPosition);

		for (int i = 0; i < counterH; i++) {
			for (int j = 0; j < counterW; j++) {
				rectInactive[i][j] = new Rectangle(startX + (groundWidth * j), startY + (groundHeight * i), groundWidth, groundHeight);

				DebugOutput.trace(100, "Game", "rectInactive[" + i + "," + j + "]:" + "[" + rectInactive[i][j].x + "," + rectInactive[i][j].y + "]");
				if (((counterW * j) + i) == freePosition)
					areaObjectType[i][j] = 34; // barrier
				decorationUse[i][j] = false;
			}
		}
		DebugOutput.traceOut(100, "Game", "calculateBackgroundPosition()");
	}

	public void spaceHandle() {
		// While an object is being inserted, the space slot is not touched.
		if (bInsertObjectToArea == false) {
			// Type 0 means the space slot is empty. The current object is parked there and a new
			// one is fetched; otherwise the two swap level and type.
			if (spaceObj.getType() == 0) {
				spaceObj.setType(objActualMove.getType());
				spaceObj.setLevel(objActualMove.getLevel());
				getNewPlace(objActualMove.getPosition());
			} else {
				objActualMove.switchLevelAndType(spaceObj);
			}
			moveObject();
			// Spettna animecia
			if (objActualMove.getType() == 2) {
				spaceAnimation.setAnimation(Resources.iFrames[getType()][spaceObj.getLevel()], Resources.iSpeeds[getType()][spaceObj.getLevel()], true);
				spaceAnimation.startAnimation(0, false, 5000);
			} else if (objActualMove.getType() == 4) {
				spaceAnimation.setAnimation(Resources.OBJ_BOT_FRAME, 3, true);
				spaceAnimation.startAnimation(0, false, 2000);
			}
		}
	}

	public void botFunction() {
		DebugOutput.traceIn(100, "Game", "botFunction()");
		insertObjToAreaAndIncLevel(objActualMove, playArea, objActualMove.getPosition(), 0);
		DebugOutput.traceOut(100, "Game", "botFunction()");
	}

	public void diaFunction() {
		DebugOutput.traceIn(100, "Game", "diaFunction()");
		trippleFunction(0);
		// The best replacement is searched only when the diamond made no triple where it stands.
		// The cell is emptied first so the search sees it as free.
		if (insides == 0) {
			playArea[objActualMove.getPosition()].setType(1);
			playArea[objActualMove.getPosition()].setLevel(-1);
			cleanDiaBestSolution();
			getDiaBestSolution();
			implementDiaSolution();
			trippleFunction(this.insides);
			DebugOutput.traceOut(100, "Game", "diaFunction()");
		}
	}

	public void cleanDiaBestSolution() {
		diaBestType = 0;
		diaBestLevel = 0;
	}

	public void implementDiaSolution() {
		objActualMove.setType(diaBestType);
		objActualMove.setLevel(diaBestLevel);
	}

	public int getDiaSolution() {
		DebugOutput.traceNoIndent(100, "Game", "getDiaSolution()");
		// Scores a finished triple; 0 means no score. Type 2 level 5 scores 9 and level 6 scores
		// 11. Type 5 levels up to 3 score 6.
		if (objActualMove.getType() == 2) {
			if (objActualMove.getLevel() <= 4)
				return objActualMove.getLevel();
			else if (objActualMove.getLevel() == 5)
				return objActualMove.getLevel() + 4;
			else if (objActualMove.getLevel() > 5)
				return objActualMove.getLevel() + 5;
		}
		if (objActualMove.getType() == 3) {
			if (objActualMove.getLevel() == 3)
				return 5;
			else if (objActualMove.getLevel() == 4)
				return 10;
		}
		if (objActualMove.getType() == 5) {
			if (objActualMove.getLevel() <= 3)
				return 6;
			else if (objActualMove.getLevel() <= 4)
				return 7;
			else if (objActualMove.getLevel() <= 5)
				return 8;
		}
		return 0;
	}

	public void getDiaBestSolution() {
		DebugOutput.traceIn(100, "Game", "getDiaBestSolution()");
		// Each trial below changes playArea through trippleFunction. copyToPlayArea restores this
		// snapshot after every trial.
		copyFromPlayArea();
		objActualMoveSave.copyFrom(objActualMove);

		int[] iMove = new int[] { -6, -1, 1, 6 };
		int position = objActualMove.getPosition();
		int[] startValue = new int[] { -1, -1, -1, -1 };
		int[] endValue = new int[] { -1, -1, -1, -1 };
		int maxNum = 0;
		// 100 marks that no neighbour was chosen; if it stays, the fallback is type 3 level 2.
		int bestWay = 100;
		bTesting = true;
		int iSaveI = -1;
		for (int i = 0; i < iMove.length; i++) {
			int actualCheckPosition = position + iMove[i];
			// Try the neighbour unless it is empty, the first easy obstacle level or already at its top level
			if ((checkNumber(actualCheckPosition) == true) && (playArea[actualCheckPosition].getType() != 1) && !(playArea[actualCheckPosition].getType() == 5 && playArea[actualCheckPosition].getLevel() == 1) && !(playArea[actualCheckPosition].getType() == 2 && playArea[actualCheckPosition].getLevel() == Resources.pSprLevelObj[getType()].length) && !(playArea[actualCheckPosition].getType() == 3 && playArea[actualCheckPosition].getLevel() == Resources.pSprDiam.length) && !(playArea[actualCheckPosition].getType() == 5 && playArea[actualCheckPosition].getLevel() == Resources.pSprObstacle.length)) {
				DebugOutput.trace(100, "Game", "iMove:" + iMove[i]);
				startValue[i] = playArea[actualCheckPosition].getLevel();
				objActualMove.setType(playArea[actualCheckPosition].getType());
				objActualMove.setLevel(playArea[actualCheckPosition].getLevel());
				trippleFunction(0);
				if (findTripple == true) {
					endValue[i] = getDiaSolution();
					DebugOutput.trace(100, "Game", "end value:" + endValue[i]);
					if (endValue[i] > maxNum)
						maxNum = endValue[i];
				}
				copyToPlayArea();
			}
		}
		DebugOutput.trace(100, "Game", "maxNum:" + maxNum);
		for (int i = 0; i < iMove.length; i++) {
			// Ties on the best score go to the neighbour with the lowest starting level.
			// Neighbours with no triple keep -1 and never equal maxNum.
			if ((maxNum == endValue[i]) && (startValue[i] < bestWay)) {
				bestWay = startValue[i];
				iSaveI = i;
			}
		}
		DebugOutput.trace(100, "Game", "bestWay:" + bestWay);
		DebugOutput.trace(100, "Game", "saveI:" + iSaveI);
		bTesting = false;
		if (bestWay == 100) {
			diaBestType = 3;
			diaBestLevel = 2;
		} else {
			diaBestType = playArea[iMove[iSaveI] + position].getType();
			diaBestLevel = playArea[iMove[iSaveI] + position].getLevel();
		}

		// diaFunction then replaces this type and level with the chosen pair through
		// implementDiaSolution.
		objActualMove.setType(3);
		objActualMove.setLevel(1);
		DebugOutput.traceOut(100, "Game", "getDiaBestSolution()");
	}

	public void cleanAreaPossible() {
		for (int i = 0; i < areaPossible.length; i++) {
			for (int j = 0; j < areaPossible[i].length; j++) {
				areaPossible[i][j] = 0;
			}
		}
	}

	public int checkLeftSpace() {
		int ret = 0;
		int position = objActualMove.getPosition();

		// All cells within two orthogonal or diagonal steps, 12 offsets, so the result is 0 to 12.
		int[] iMoving = new int[] { -12, -6, -7, -5, -2, -1, 1, 2, 5, 7, 6, 12, };
		for (int i = 0; i < iMoving.length; i++) {
			if (checkNumber(iMoving[i] + position) && playArea[iMoving[i] + position].getType() == 1)
				ret++;
		}
		return ret;
	}

	public boolean checkSpace(int position, int type, int movepos) {
		boolean ret = true;
		DebugOutput.traceIn(100, "Game", "checkSpace()");
		int[] movePosition = new int[] { -6, -1, 1, 6 };
		for (int i = 0; i < movePosition.length; i++) {
			// movepos is the direction back toward the caller, which is left out of the check.
			if (movePosition[i] != movepos) {
				// Positions are row-major, 6 per row. A step of -1 from the first column or +1
				// from the last would wrap into another row, so those steps are skipped.
				if ((((position % 6) == 0) && movePosition[i] == -1) || (((position + 1) % 6) == 0) && movePosition[i] == 1) {
					DebugOutput.trace(100, "Game", "checkSpace():jump out");
				} else {
					int shift = position + movePosition[i];
					// insadeObject is excluded so the object being tested does not count as its
					// own neighbour.
					if (checkNumber(shift) && shift != insadeObject)
						if (playArea[shift].getType() == type) {
							DebugOutput.traceOut(100, "Game", "checkSpace():true, position:" + shift);
							return ret;
						}
				}
			}
		}
		DebugOutput.traceOut(100, "Game", "checkSpace():false");
		return false;
	}

	public boolean findEasyObstacle(int position, int movepos) {

		boolean ret = false;
		DebugOutput.traceIn(100, "Game", "findEasyObstacle() position:" + position + " moveposition:" + movepos);
		// Counts recursive calls across the whole search.
		easyObstacleInsides++;

		int[] movePosition = new int[] { -6, -1, 1, 6 };
		int shift = 0;
		for (int i = 0; i < movePosition.length; i++) {
			if (ret == true)
				break;
			if (movePosition[i] != movepos) {
				shift = position + movePosition[i];
				DebugOutput.trace(100, "Game", "shift:" + shift);

				if (checkNumber(shift)) {
					DebugOutput.trace(100, "Game", "check true shift:" + shift);
					// Level 1 and 2 easy obstacles join the group if not already recorded. Level 2
					// cells are recorded but the walk does not continue through them.
					if ((playArea[shift].getType() == 5 && (playArea[shift].getLevel() == 1 || playArea[shift].getLevel() == 2)) && !checkEasyObstaclePlaces(shift) && shift != insadeObject) {
						boolean bFindObstacleLevel2 = false;
						if (playArea[shift].getLevel() == 2)
							bFindObstacleLevel2 = true;
						// skip moves that would wrap around a row edge
						if (!((((position % 6) == 0) && (movePosition[i] == -1)) || ((((position + 1) % 6) == 0) && (movePosition[i] == 1)))) {
							findEasyObstacle++;
							// The index is incremented before the store, so each new cell goes one
							// slot past the last one. The array must hold every cell the group can
							// reach.
							easyObstaclePlaces[findEasyObstacle] = shift;
							DebugOutput.trace(100, "Game", "playArea[" + shift + "].getType() == MainObject.TYPE_OBSTACLE_EASY");
							if (bFindObstacleLevel2 == false)
								ret = findEasyObstacle(shift, -movePosition[i]);
						}
					}

				} else { // Je mimo rozsah
					continue;
				}
				// empty place (other than the start point) or hard obstacle
				if ((playArea[shift].getType() == 1 && startedObstPoint != shift) || (playArea[shift].getType() == 6)) {
					if ((!(((position % 6) == 0) && (movePosition[i] == -1)) && !((((position + 1) % 6) == 0) && (movePosition[i] == 1)))) {
						DebugOutput.traceOut(100, "Game", "checkEasyObstacle():false find none, or hard");
						return true;
					}
				}
			}
		}

		DebugOutput.traceOut(100, "Game", "findEasyObstacle():" + ret);
		return ret;
	}

	public boolean checkEasyObstaclePlaces(int place) {
		for (int i = 0; i < easyObstaclePlaces.length; i++) {
			if (easyObstaclePlaces[i] == place)
				return true;
		}

		return false;
	}

}
