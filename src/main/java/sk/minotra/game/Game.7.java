package sk.minotra.game;

import simple.debug.DebugOutput;
import sk.minotra.tt.Profile;
import sk.minotra.tt.Resources;
import sk.minotra.tt.Sounds;
import sk.minotra.util.RandomNum;

public class Game {
	public int easyObstacleCounter;
	public int hardObstacleCounter;
	public static boolean bGetMaxAnimal = false;
	public static boolean bGetMysticAnimal = false;
	public static int gameType;// from 0 to 3

	public int[] iMoveArea;
	public int iTripplePosition;
	public int insides = 0;
	public boolean findTripple = false;
	public boolean bTrippleArea[][];
	public int iTrippleArea[][];

	public MainObject botObjectBefore;
	public MainObject botObjectAfter;
	public static int playerScore = 0;
	public static boolean showFinishLevelTable = false;
	public static boolean showMysticAnimal = false;
	public static boolean showAchievemntsPopUp = false;
	public static boolean bBlinkAchiev;

	public static int playLevel1[] = { 8, 9, 13, 14, 15, 16, 19, 20, 21, 22,
			26, 27 };
	public static int playLevel2[] = { 7, 8, 9, 10, 13, 14, 15, 16, 19, 20, 21,
			22, 25, 26, 27, 28 };
	public static int playLevel3[] = { 2, 3, 7, 8, 9, 10, 12, 13, 14, 15, 16,
			17, 18, 19, 20, 21, 22, 23, 25, 26, 27, 28, 32, 33 };
	public static int playLevel4[];

	public static MainObject playArea[];
	public static Animation playAnimation[];
	public static MainObject objActualMove;
	public static boolean bShiftObjToTriple;
	public static int iNextMode;
	/**
	 * This is for testing proposes
	 * 
	 */
	public static boolean bTesting;

	public static boolean trippleFunctionRunning;

	public void incrementLevel(int position, int increment) {
		DebugOutput.traceIn(100, "Game", "incrementLevel()");
		int type = getType();
		DebugOutput.trace(100, "Game",
				"actual obj level:" + objActualMove.getLevel()
						+ " level obj length:"
						+ Resources.pSprLevelObj[type].length);
		// At the top level (level equal to the sprite count) the increment is dropped, so the
		// level never passes the last sprite. With 5 sprites, a level 5 merge stays at 5.
		if (objActualMove.getLevel() == Resources.pSprLevelObj[type].length) {
			increment = 0;
		}
		if (objActualMove.getLevel() <= Resources.pSprLevelObj[type].length) {
			playArea[position].setType(2);
			playArea[position].setLevel(objActualMove.getLevel() + increment);
			// When bTesting is set, score, animations, achievements and tutorials are all skipped.
			if (!bTesting) {
				// The score uses the level before the increment, so merging level 2 objects adds
				// 20.
				playerScore += objActualMove.getLevel() * 10;
				DebugOutput.trace(100, "Game", "playerScore:"
						+ playerScore);
				startAnimalAnimationOnPosition(position, 0);
				// Levels are 1-based, so level n marks slot n-1 as reached. getNewLevelAndType
				// reads slot 2 to allow level 3 spawns.
				Resources.aBooleanLevels[type][playArea[position].getLevel() - 1] = true;
				DebugOutput.trace(100, "Game",
						"Level:" + playArea[position].getLevel());
				DebugOutput.trace(100, "Game", "Last Level:"
						+ Resources.pSprLevelObj[type].length);
				// One below the sprite count is the highest ordinary animal, and equal to the
				// count is the mystic one. Each grants its achievement (slots 2 and 3) only once.
				if (playArea[position].getLevel() == Resources.pSprLevelObj[type].length - 1) {
					bGetMaxAnimal = true;
					if (!Profile.bAchievements[gameType][2]) {
						showLastAnimalLevelTable();
						Profile.bAchievements[gameType][2] = true;
						blinkWithAchievementsIcon();
					}
				}
				if (playArea[position].getLevel() == Resources.pSprLevelObj[type].length) {
					bGetMysticAnimal = true;
					if (!Profile.bAchievements[gameType][3]) {
						showMysticAnimalLevelTable();
						Profile.bAchievements[gameType][3] = true;
						blinkWithAchievementsIcon();
					}
				}
			}
			// Keeps objActualMove in step with the cell, so a later merge round starts from the
			// raised level.
			objActualMove.setLevel(objActualMove.getLevel() + increment);
		}
		resetObjectPosition();
		DebugOutput.traceOut(100, "Game", "incrementLevel()");
	}

	public void blinkWithAchievementsIcon() {
		if (Profile.bMusic) {
			Sounds.playSfx(Sounds.GAME_WAV_FILES[Sounds.SOUND_ACHIEVEMNTS]);
		}
		checkAllAchievements();
		bBlinkAchiev = true;
	}

	/**
	 * Returns at the first of the four achievements not yet held. Each call with all four held
	 * raises iShowRanks, but the pop-up shows only while it is below 4.
	 */
	public void checkAllAchievements() {
		for (int i = 0; i < 4; i++) {
			if (!Profile.bAchievements[gameType][i]) {
				return;
			}
		}
		if (Profile.iShowRanks < 4) {
			showAchievemntsPopUp = true;
		}
		Profile.iShowRanks++;
	}

	public void showLastAnimalLevelTable() {
		// gameType 3 is the last one, so there is no next game to open.
		if (gameType != 3) {
			Profile.openGame[gameType + 1] = true;
		}
		showFinishLevelTable = true;
	}

	public void showMysticAnimalLevelTable() {
		DebugOutput.traceIn(100, "Game",
				"showMysticAnimalLevelTable()");
		showMysticAnimal = true;
		DebugOutput.traceOut(100, "Game",
				"showMysticAnimalLevelTable()");
	}

	public void incrementObsLevel(int position, int increment) {
		DebugOutput.traceIn(100, "Game", "incrementObsLevel()");
		// Obstacles above level 6 are left unchanged. The cell's counter is set to
		// easyObstacleCounter.
		if (playArea[position].getLevel() <= 6) {
			playArea[position].setType(5);
			playArea[position].setLevel(objActualMove.getLevel() + increment);
			playArea[position].setCounter(easyObstacleCounter);
			if (playArea[position].getLevel() == 4
					&& Game.gameType == 2
					&& !Profile.bAchievements[Game.gameType][0]) {
				Profile.bAchievements[Game.gameType][0] = true;
				blinkWithAchievementsIcon();
			}
			if (playArea[position].getLevel() == 5 && !Game.bTesting) {
				DebugOutput
						.trace(100, "Game",
								"Set iNextMode = MODE_PLAY_TUTORIAL_COINBAG from incrementObsLevel");
				if (!Profile.bTutorials[19]) {
					Profile.bTutorials[19] = true;
					iNextMode = 19;
					changeMode();
				}
			}
			// An obstacle animation is started only for levels 1 to 4.
			if (playArea[position].getLevel() <= 4) {
				DebugOutput
						.trace(100, "Game", "obstacle level:"
								+ playArea[position].getLevel());
				startObstacleAnimationOnPosition(position);
			}
			objActualMove.setLevel(objActualMove.getLevel() + increment);
		}
		DebugOutput.traceOut(100, "Game", "incrementObsLevel()");
	}

	public void insertObjToAreaAndIncLevel(MainObject obj,
			MainObject area[], int position, int incLevel) {
		DebugOutput.traceIn(100, "Game",
				"insertObjToAreaAndIncLevel");
		if (Profile.bMusic) {
			Sounds.playSfx(Sounds.GAME_WAV_FILES[Sounds.SOUND_ANIMAL_PUT]);
		}
		switch (obj.getType()) {
		case 2: {
			DebugOutput.trace(100, "Game", "level preset:"
					+ area[position].getLevel());
			incrementLevel(position, incLevel);
			DebugOutput.trace(100, "Game", "level set:"
					+ area[position].getLevel());
			break;
		}
		case 3: {
			DebugOutput.trace(100, "Game", "level set:"
					+ area[position].getLevel());
			// With a nonzero increment the object is handled like an animal through
			// incrementLevel. With 0 it is placed as is, and a level is written only up to 5.
			if (incLevel == 0) {
				area[position].setType(3);
				if (obj.getLevel() <= 5) {
					area[position].setLevel(obj.getLevel() + incLevel);
					obj.setLevel(obj.getLevel() + incLevel);
					if (!Game.bTesting) {
						if (area[position].getLevel() == 2
								&& !Profile.bTutorials[15]) {
							Profile.bTutorials[15] = true;
							iNextMode = 15;
							changeMode();
						}
						if (area[position].getLevel() == 3) {
							if (gameType == 2
									&& !Profile.bAchievements[Game.gameType][1]) {
								Profile.bAchievements[Game.gameType][1] = true;
								blinkWithAchievementsIcon();
							}
							DebugOutput.trace(100, "Game",
									"set animation for position:" + position);
							startFountainAnimation(position);
						}
						if (area[position].getLevel() == 4) {
							DebugOutput
									.trace(100, "Game",
											"Set iNextMode = MODE_PLAY_TUTORIAL_COINBAG from insertObjToAreaAndIncLevel");
							if (!Profile.bTutorials[19]) {
								Profile.bTutorials[19] = true;
								iNextMode = 19;
								changeMode();
							}
							if (gameType == 3
									&& !Profile.bAchievements[Game.gameType][1]) {
								Profile.bAchievements[Game.gameType][1] = true;
								blinkWithAchievementsIcon();
							}
						}
					}
				}
			} else {
				incrementLevel(position, incLevel);
			}
			DebugOutput.trace(100, "Game", "level set:"
					+ area[position].getLevel());
			break;
		}
		case 5: {
			incrementObsLevel(position, incLevel);
			break;
		}
		case 4: {
			// botObjectBefore and botObjectAfter hold the cell before and after the type 4 object
			// acts on it.
			botObjectBefore.copyFrom(area[position]);
			switch (area[position].getType()) {
			// No break here: a type 2 cell falls through into case 3 and is cleared the same way,
			// taking its level * 10 off the score.
			case 2: {
			}
			case 3: {
				if (area[position].getType() == 3
						&& area[position].getLevel() == 2
						&& gameType == 1
						&& !Profile.bAchievements[Game.gameType][1]) {
					Profile.bAchievements[Game.gameType][1] = true;
					blinkWithAchievementsIcon();
				}
				playerScore -= area[position].getLevel() * 10;
				area[position].setType(1);
				area[position].setLevel(-1);
				DebugOutput.trace(100, "Game",
						"Stop animation on position:" + position);
				playAnimation[position].stopAnimation();
				if (Profile.bMusic) {
					Sounds.playSfx(Sounds.GAME_WAV_FILES[Sounds.SOUND_ATTENDANT_USE]);
				}
				break;
			}
			// No break here: a type 5 cell falls through into case 6.
			case 5: {

			}
			case 6: {
				// A level 0 or 1 obstacle becomes a type 5 level 2 cell. objActualMove is set to
				// match so trippleFunction(0) can merge it with its neighbours. Higher levels are
				// simply cleared. The animation index uses the new level 2, so frame set 1 is
				// used.
				if (area[position].getLevel() <= 1) {
					area[position].setType(5);
					area[position].setLevel(2);
					objActualMove.setType(5);
					objActualMove.setLevel(2);
					playAnimation[position]
							.setAnimation(
									Resources.iFramesObstacles[playArea[position]
											.getLevel() - 1],
									Resources.iSpeedsObstacles[playArea[position]
											.getLevel() - 1], true);
					playAnimation[position].startAnimation(0, false, 2000L);
					trippleFunction(0);
				} else {
					area[position].setType(1);
					area[position].setLevel(-1);
				}
				if (Profile.bMusic) {
					Sounds.playSfx(Sounds.GAME_WAV_FILES[Sounds.SOUND_ATTENDANT_USE]);
				}
				break;
			}
			default: {
				break;
			}
			}
			botObjectAfter.copyFrom(area[position]);
			break;
		}
		case 6: {
			area[position].setType(6);
			area[position].setLevel(obj.getLevel() + incLevel);
			break;
		}
		default: {
			break;
		}
		}
		resetObjectPosition();
		DebugOutput.traceOut(100, "Game",
				"insertObjToAreaAndIncLevel");
	}

	public void getNewPlace(int position) {
		DebugOutput.traceIn(100, "Game", "getNewPlace() position:"
				+ position);
		int newPosition = position;
		int iMove[] = new int[4];
		// These are the offsets to the eight neighbours on a board 6 cells wide. For position 14
		// they are 7, 8, 9, 13, 15, 19, 20 and 21.
		int iMovePosible[] = { -7, -6, -5, -1, 1, 5, 6, 7 };

		if ((position % 6) == 0) {
			iMovePosible[0] = 0;
			iMovePosible[1] = 0;
			iMovePosible[2] = 0;
			iMovePosible[3] = 0;
			iMovePosible[4] = 1;
			iMovePosible[5] = 1;
			iMovePosible[6] = 1;
			iMovePosible[7] = 1;
		}
		if ((position + 1) == 0) {
			iMovePosible[0] = 0;
			iMovePosible[1] = 0;
			iMovePosible[2] = 0;
			iMovePosible[3] = 0;
			iMovePosible[4] = -1;
			iMovePosible[5] = -1;
			iMovePosible[6] = -1;
			iMovePosible[7] = -1;
		}

		// Collects at most four neighbours that are playable cells of type 1, in the order listed
		// above.
		int filling = 0;
		for (int i = 0; (i < iMovePosible.length) && (filling < iMove.length); i++) {
			if (checkNumber(iMovePosible[i] + position)) {
				if (playArea[iMovePosible[i] + position].getType() == 1) {
					iMove[filling] = iMovePosible[i];
					filling++;
				}
			}
		}

		// A 0 entry means an unfilled slot, so the first real offset wins. When none is found,
		// every entry is 0 and the object keeps its position.
		boolean bFind = false;
		for (int i = 0; i < iMove.length; i++) {
			if (iMove[i] != 0) {
				newPosition = position + iMove[i];
				bFind = true;
				break;
			}
		}
		if (!bFind) {
			newPosition = position + iMove[RandomNum.getRandomUInt(iMove.length)]; 
		}
		if (!checkNumber(newPosition)) {
			newPosition = position;
		}
		// Only a type 1 target holding a type 2 or 3 object triggers moveObject.
		objActualMove.setPositionXY(newPosition);
		getNewLevelAndType();
		if ((playArea[objActualMove.getPosition()].getType() == 1)
				&& ((objActualMove.getType() == 2) || (objActualMove
						.getType() == 3))) {
			DebugOutput.trace(100, "Game",
					"objActualMove.getType():" + objActualMove.getType());
			moveObject();
		}
		DebugOutput.traceOut(100, "Game", "getNewPlace()");
	}

	public void getNewLevelAndType() {
		switch (gameType) {
		case 0: {// level1
			objActualMove.setType(2);
			// A 1-in-4 draw gives level 2. Level 3, at 1 in 3 of those, is possible only once
			// level 3 has been reached.
			if (RandomNum.getRandomUInt(4) % 4 == 0) {
				if (Resources.aBooleanLevels[getType()][2]) {
					if (RandomNum.getRandomUInt(3) % 3 == 0) {
						objActualMove.setLevel(3);
					} else {
						objActualMove.setLevel(2);
					}
				} else {
					objActualMove.setLevel(2);
				}
			} else {
				objActualMove.setLevel(1);
			}
			break;
		}
		case 1: {// level2
			// A 1-in-40 draw gives a special object, a third of which are type 4. Tutorial 14 is
			// shown once, at the first type 4.
			if (RandomNum.getRandomUInt(40) % 40 == 0) {
				if (RandomNum.getRandomUInt(3) % 3 == 0) {
					objActualMove.setType(4);
					if (!Profile.bTutorials[14]) {
						Profile.bTutorials[14] = true;
						iNextMode = 14;
						changeMode();
					}
				} else {
					objActualMove.setType(3);
				}
				objActualMove.setLevel(1);
			} else {
				objActualMove.setType(2);
				if (RandomNum.getRandomUInt(15) % 15 == 0) {
					objActualMove.setLevel(2);
				} else {
					objActualMove.setLevel(1);
				}
			}
			break;
		}
		case 2: {// level3
			getNewLevelAndTypeLevel3();
			break;
		}
		case 3: {// level4
			getNewLevelAndTypeLevel4();
			break;
		}
		}
	}

	/**
	 * Spawn odds for gameType 2: 1 in 40 gives type 3. Otherwise 1 in 13 gives an obstacle, of
	 * which 1 in 6 is type 4 and the rest type 5 (counted). Otherwise a type 2 animal spawns,
	 * level 2 at 1 in 12, and level 3 only after bGetMaxAnimal.
	 */
	public void getNewLevelAndTypeLevel3() {
		if (RandomNum.getRandomUInt(40) % 40 == 0) {
			objActualMove.setType(3);
			objActualMove.setLevel(1);
		} else {
			if (RandomNum.getRandomUInt(13) % 13 == 0) {
				if (RandomNum.getRandomUInt(6) % 6 == 0) {
					objActualMove.setType(4);
				} else {
					objActualMove.setType(5);
					easyObstacleCounter++;
				}
				objActualMove.setLevel(1);
			} else {
				objActualMove.setType(2);
				if (RandomNum.getRandomUInt(12) % 12 == 0) {
					if (Game.bGetMaxAnimal) {
						if (RandomNum.getRandomUInt(10) % 10 == 0) {
							objActualMove.setLevel(3);
						} else {
							objActualMove.setLevel(2);
						}
					} else {
						objActualMove.setLevel(2);
					}
				} else {
					objActualMove.setLevel(1);
				}
			}
		}
	}

	/**
	 * The same pattern for gameType 3, with odds of 35 and 25. Type 6 is counted in
	 * hardObstacleCounter, and level 4 can appear only after bGetMysticAnimal.
	 */
	public void getNewLevelAndTypeLevel4() {
		if (RandomNum.getRandomUInt(35) % 35 == 0) {
			objActualMove.setType(3);
			objActualMove.setLevel(1);
		} else {
			if (RandomNum.getRandomUInt(25) % 25 == 0) {
				if (RandomNum.getRandomUInt(15) % 15 == 0) {
					objActualMove.setType(6);
					hardObstacleCounter++;
				} else {
					if (RandomNum.getRandomUInt(4) % 4 == 0) {
						objActualMove.setType(4);
					} else {
						objActualMove.setType(5);
						easyObstacleCounter++;
					}
				}
				objActualMove.setLevel(1);
			} else {
				objActualMove.setType(2);
				if (RandomNum.getRandomUInt(12) % 12 == 0) {
					if (Game.bGetMaxAnimal) {
						if (RandomNum.getRandomUInt(5) % 5 == 0) {
							if (Game.bGetMysticAnimal) {
								if (RandomNum.getRandomUInt(5) % 5 == 0) {
									objActualMove.setLevel(4);
								} else {
									objActualMove.setLevel(3);
								}
							} else {
								objActualMove.setLevel(3);
							}
						} else {
							objActualMove.setLevel(2);
						}
					} else {
						objActualMove.setLevel(2);
					}
				} else {
					objActualMove.setLevel(1);
				}
			}
		}
	}

	/**
	 * True only if numb is a playable cell of the current layout; any other gameType gives false.
	 * playLevel4 is never assigned in this class, so it must be set before gameType 3 is used.
	 */
	public boolean checkNumber(int numb) {
		boolean b = true;
		switch (gameType) {
		case 0: {
			for (int i = 0; i < playLevel1.length; i++) {
				if (playLevel1[i] == numb) {
					return b;
				}
			}
			break;
		}
		case 1: {
			for (int i = 0; i < playLevel2.length; i++) {
				if (playLevel2[i] == numb) {
					return b;
				}
			}
			break;
		}
		case 2: {
			for (int i = 0; i < playLevel3.length; i++) {
				if (playLevel3[i] == numb) {
					return b;
				}
			}
			break;
		}
		case 3: {
			for (int i = 0; i < playLevel4.length; i++) {
				if (playLevel4[i] == numb) {
					return b;
				}
			}
			break;
		}
		}
		return false;
	}

	/**
	 * The order matters: the marks are cleared, then filled by merge rounds, then used to clear
	 * cells and place the object. trippleFunctionRunning stays true for the whole run.
	 */
	public void trippleFunction(int startInsides) {
		DebugOutput.traceIn(100, "Game", "trippleFunction()");
		trippleFunctionRunning = true;
		cleanTrippleArea();
		findTripplePosition(startInsides);
		cleanPlacesAndInsertObject();
		trippleFunctionRunning = false;
		DebugOutput.traceOut(100, "Game", "trippleFunction()");
	}

	public void debugTraceTripples() {
		DebugOutput.traceIn(100, "Game", "debugTraceTripples()");
		for (int i = 0; i < insides; i++) {
			for (int j = 0; j < bTrippleArea[insides].length; j++) {
				if (bTrippleArea[i][j]) {
					DebugOutput.trace(100, "Game",
							"bTrippleArea[" + i + "][" + j + "]:"
									+ bTrippleArea[i][j]);
					DebugOutput.trace(100, "Game",
							"iTrippleArea[" + i + "][" + j + "]:"
									+ iTrippleArea[i][j]);
				}
			}
		}
		DebugOutput.traceOut(100, "Game", "debugTraceTripples()");
	}

	/**
	 * Only rows below insides are reset, and every row is assumed to have the length of row
	 * insides.
	 */
	public void cleanTrippleArea() {
		DebugOutput.traceIn(100, "Game", "cleanTrippleArea()");
		findTripple = false;
		for (int i = 0; i < insides; i++) {
			for (int j = 0; j < bTrippleArea[insides].length; j++) {
				bTrippleArea[i][j] = false;
				iTrippleArea[i][j] = 0;
			}
		}
		DebugOutput.traceOut(100, "Game", "cleanTrippleArea()");
	}

	/**
	 * Each round stores its marks in row insides and then advances it, so bTrippleArea and
	 * iTrippleArea need one row past the last round.
	 */
	public void findTripplePosition(int startInsides) {
		insides = startInsides;
		while ((checkTripple(objActualMove.getPosition()))) {
			if (!addObjectToArea()) {
				break;
			}
			findTripple = true;
			insides++;
		}
	}

	/**
	 * Marked offsets are relative to objActualMove's current position. Each marked cell is reset
	 * to type 1, level -1, counter 0. The score is the sum of the cleared levels * 10: two level 3
	 * cells give 60. It is paid only when bShiftObjToTriple is set.
	 */
	public void cleanPlacesAndInsertObject() {
		int iTriples = 0;
		int scoreCounting = 0;
		for (int i = 0; i < insides; i++) {
			for (int j = 0; j < bTrippleArea[insides].length; j++) {
				if (bTrippleArea[i][j]) {
					scoreCounting += playArea[objActualMove.getPosition()
							+ iMoveArea[j]].getLevel() * 10;
					playArea[objActualMove.getPosition() + iMoveArea[j]]
							.setType(1);
					playArea[objActualMove.getPosition() + iMoveArea[j]]
							.setLevel(-1);
					playArea[objActualMove.getPosition() + iMoveArea[j]]
							.setCounter(0);
					DebugOutput.trace(100, "Game",
							"Stop animation on position:"
									+ (objActualMove.getPosition() + iMoveArea[j]));
					if (!bTesting) {
						playAnimation[objActualMove.getPosition()
								+ iMoveArea[j]].stopAnimation();
					}
					iTriples++;
				}
			}
		}
		if (!bTesting) {
			if (bShiftObjToTriple) {
				DebugOutput.trace(100, "Game", "scoreCounting:"
						+ scoreCounting);
				playerScore += scoreCounting;
			}
			// The cleared-cell count that grants achievement 0 depends on the game type: 4 for
			// type 0, 5 for type 1 and 6 for type 3.
			if (iTriples == 4 && Game.gameType == 0
					&& !Profile.bAchievements[Game.gameType][0]) {
				Profile.bAchievements[Game.gameType][0] = true;
				blinkWithAchievementsIcon();
			}
			if (iTriples == 5 && Game.gameType == 1
					&& !Profile.bAchievements[Game.gameType][0]) {
				Profile.bAchievements[Game.gameType][0] = true;
				blinkWithAchievementsIcon();
			}
			if (iTriples == 6 && Game.gameType == 3
					&& !Profile.bAchievements[Game.gameType][0]) {
				Profile.bAchievements[Game.gameType][0] = true;
				blinkWithAchievementsIcon();
			}
		}
		// The object is placed last, with increment 0, after its neighbours are cleared.
		insertObjToAreaAndIncLevel(objActualMove, playArea,
				objActualMove.getPosition(), 0);
	}

	public boolean checkTripple(int position) {
		iTripplePosition = position;
		int valCount = 0;
		for (int i = 0; i < bTrippleArea[insides].length; i++) {
			bTrippleArea[insides][i] = checkValidity(position, iMoveArea[i]);
			if (bTrippleArea[insides][i]) {
				iTrippleArea[insides][i] = iMoveArea[i];
				DebugOutput
						.trace((100), "Game", "i:" + i
								+ " bTrippleArea[" + insides + "][" + i + "]:"
								+ bTrippleArea[insides][i] + " iMoveArea:"
								+ iMoveArea[i]);
				valCount++;
			}
		}
		// The setValidPosition result is subtracted from the raw count. A group is found when 2 to
		// 8 remain.
		valCount -= setValidPosition(bTrippleArea[insides]);
		DebugOutput.trace((100), "Game", " valCount:" + valCount);
		if (valCount >= 2 && valCount <= 8) {
			return true;
		} else {
			return false;
		}
	}

}
