package sk.minotra.game;

import simple.debug.DebugOutput;
import sk.minotra.tt.Resources;
import sk.minotra.tt.ScreenGame;
import sk.minotra.util.Rectangle;

/**
 * Board state is mostly static: a 36-cell 6x6 play area laid onto a counterH x counterW screen
 * grid starting at flat index startPosition.
 */
public class Game {

	public static MainObject objActualMove;

	public static Animation[] playAnimation;

	public static boolean startPlay = false;

	public static int iPosXBarier;
	public static int iPosYBarier;
	public static int[][] areaObjectType;
	public static int[][] rotationType;
	public static int gameType;
	public int[] iMoveArea;
	public static Rectangle[][] rectInactive;
	public static boolean[][] decorationUse;
	public static int[][] decorationObjectFrame;
	public static MainObject spaceObj;
	public static MainObject[] playArea;
	public static MainObject[] playAreaBefore;
	public static MainObject[] playAreaBackSpace;

	public static int groundHeight;

	public static int counterH = 0;
	public static int counterW = 0;
	public static  int startPosition = 0;
	public static int freePosition = 0;


	public void handsOut2() {
		int position = 2;
		// Positions are row-major indexes into the 6x6 board, so 13 is row 2, column 1.
		playArea[position].setType(2);
		playArea[position].setLevel(1);
		position = 8;
		playArea[position].setType(2);
		playArea[position].setLevel(1);
		position = 12;
		playArea[position].setType(2);
		playArea[position].setLevel(1);
		position = 13;
		playArea[position].setType(2);
		playArea[position].setLevel(1);
		position = 20;
		playArea[position].setType(2);
		playArea[position].setLevel(1);
		objActualMove.setType(2);
		objActualMove.setLevel(1);


	}

	public void handsOut3() {
		int position = 2;
		playArea[position].setType(5);
		playArea[position].setLevel(2);
		position = 9;
		playArea[position].setType(5);
		playArea[position].setLevel(2);
		position = 12;
		playArea[position].setType(5);
		playArea[position].setLevel(3);
		position = 13;
		playArea[position].setType(5);
		playArea[position].setLevel(3);
		objActualMove.setType(3);
		objActualMove.setLevel(1);
	}
	public void handsOutLevel1Finish() {
		int position = 8;
		playArea[position].setType(2);
		playArea[position].setLevel(4);
		position = 9;
		playArea[position].setType(2);
		playArea[position].setLevel(4);
	}

	public void handsOutLevel2Finish() {
		int position = 8;
		playArea[position].setType(2);
		playArea[position].setLevel(4);
		position = 9;
		playArea[position].setType(2);
		playArea[position].setLevel(4);

	}

	public void handsOutLevel3Finish() {
		int position = 8;
		playArea[position].setType(2);
		playArea[position].setLevel(4);
		position = 9;
		playArea[position].setType(2);
		playArea[position].setLevel(4);
	}

	public void handsOutLevel4Finish() {
		int position = 8;
		playArea[position].setType(2);
		playArea[position].setLevel(6);
		position = 9;
		playArea[position].setType(2);
		playArea[position].setLevel(6);
		position = 15;
		playArea[position].setType(2);
		playArea[position].setLevel(7);
	}

	public void fillMoveArea(int areaSize) {
		// Offsets from a row-major cell index on a grid areaSize wide: two up, up-left, up,
		// up-right, two left, left, right, two right, down-left, down, down-right, two down. With
		// areaSize 6 and cell 14 they reach 2, 7, 8, 9, 12, 13, 15, 16, 19, 20, 21 and 26.
		iMoveArea = new int[]{-(areaSize << 1), -1 - areaSize, -areaSize, -areaSize + 1, -2, -1, 1, 2, areaSize - 1, areaSize, areaSize + 1, (areaSize << 1),};
	}

	/**
	 * Clears the board before building it. A type outside 0 to 3 leaves the board cleared and
	 * gameType unchanged.
	 */
	public void setGameBackgroundTiles(int type) {
		spaceObj.setType(0);
		cleanPlayGround();
		switch (type) {
			case 0:
				gameType = 0;
				setLevel1GameBck();
				break;
			case 1:
				gameType = 1;
				setLevel2GameBck();
				break;
			case 2:
				gameType = 2;
				setLevel3GameBck();
				break;
			case 3:
				gameType = 3;
				setLevel4GameBck();
				break;
		}
	}


	
	/**
	 * Marks cells in [start, finish). The first gets frame 0, the last frame 2, and those between
	 * frame 1. For a one-cell range, frame 0 wins.
	 */
	public void setDecorFromTo(int position, int start, int finish) {
		if (position >= start && position < finish) {

			if (position == start) {
				decorationObjectFrame[position / counterW][position % counterW] = 0;
			} else if (position == finish - 1) {
				decorationObjectFrame[position / counterW][position % counterW] = 2;
			} else {
				decorationObjectFrame[position / counterW][position % counterW] = 1;
			}

			decorationUse[position / counterW][position % counterW] = true;

		}
	}

	/**
	 * position is the flat index counterW * y + x. Each call tests this one cell against every
	 * decoration strip.
	 */
	public void setDecoration(int y, int x) {
		int position = counterW * y + x;

		int start = startPosition - counterW;
		int finish = startPosition - counterW + 6 - 1;

		int start1 = 0;
		int finish1 = 0;
		if (counterH > 8) {

			// On grids taller than 8 rows, this overwrites the start and finish computed above.
			start = startPosition + counterW * 6;
			finish = start + 6;
			setDecorFromTo(position, start, finish);

			start1 = startPosition - (counterW << 1);
			finish1 = start1 + 6;

			setDecorFromTo(position, start1, finish1);

			start1 = startPosition + 1 - counterW;
			finish1 = start1 + 6 - 2;

			setDecorFromTo(position, start1, finish1);

			start1 = startPosition + counterW * 7 + 1;
			finish1 = start1 + 6 - 2;

			setDecorFromTo(position, start1, finish1);

		} else {
			if (Resources.iScreenW > 208) {
				start = startPosition + counterW * 6 + 1;
				finish = start + 6 - 1;
				setDecorFromTo(position, start, finish);
			}
		}

		switch (gameType) {
			case 0:
			case 1:
				if(getType()!=1)
				{
					start = startPosition;
					// Screens 176 or less wide get a 5-cell strip instead of 6.
					if (Resources.iScreenW <= 176) {
						finish = start + 6 - 1;
					} else {
						finish = start + 6;
					}
					setDecorFromTo(position, start, finish);
				}
					start = startPosition + counterW * 5;
					finish = start + 6;

					setDecorFromTo(position, start, finish);
				
				break;
		}

	}


	public void initFullPlayGround() {
		DebugOutput.traceIn(100, "GAME", "initFullPlayGround()");
		// Runs only once. Later calls keep the existing objects. ScreenGame.rectItems needs at
		// least 36 entries.
		if (playArea == null) {
			playArea = new MainObject[36];
			playAreaBefore = new MainObject[36];
			playAnimation = new Animation[36];
			playAreaBackSpace = new MainObject[36];

			for (int i = 0; i < 36; i++) {
				playArea[i] = new MainObject(ScreenGame.rectItems[i + 0], 1, -1, i);
				playAreaBefore[i] = new MainObject();
				playAreaBackSpace[i] = new MainObject();
				playAnimation[i] = new Animation();
			}
		}
		DebugOutput.traceOut(100, "GAME", "initFullPlayGround()");
	}

	public void cleanPlayGround() {
		DebugOutput.traceIn(100, "Game", "cleanPlayGround()");
		// Requires initFullPlayGround to have run first. Every board cell goes back to type 1,
		// level -1 and counter 0.
		for (int i = 0; i < 36; i++) {
			playArea[i].setCounter(0);
			playArea[i].setType(1);
			playArea[i].setLevel(-1);
		}

		// Allocated only once, at the counterH x counterW size in force at the first call.
		// areaObjectType and decorationUse must already be at least that size.
		if (rotationType == null) {
			int[] is = {counterH, counterW};
			rotationType = new int[is[0]][is[1]];

		}

		for (int i = 0; i < counterH; i++) {
			for (int j = 0; j < counterW; j++) {

				rotationType[i][j] = 0;
				areaObjectType[i][j] = 0;
				
				decorationUse[i][j]=false;
			}
		}
		DebugOutput.traceOut(100, "Game", "cleanPlayGround()");
	}


	int startSwitch =0;
	int backSwither =0;
	
	int startSwitchNotUsed= 0;
	int backSwitherNotUsed =0;
	
	/**
	 * Maps a cell's raw code (-1, 0 or 1) to a tile frame for the current gameType. Codes already
	 * set to a specific tile pass through unchanged.
	 */
	public void setCurrentBackgroundFrame(int y, int x) {

		switch (gameType) {
			case 0:
				if (areaObjectType[y][x] == 0) {
					areaObjectType[y][x] = 13;
				}
				if (areaObjectType[y][x] == -1) {
					areaObjectType[y][x] = 20;
				}
				if (areaObjectType[y][x] == 1) {
					areaObjectType[y][x] = 24;
				}
				break;

			case 1:
				if (areaObjectType[y][x] == 1) {
					areaObjectType[y][x] = 12;
				}
				// This test must come after the 1 to 12 test, because the alternation writes 1 and
				// that earlier test would otherwise turn it into 12.
				if (areaObjectType[y][x] == 0) {
					
					// alternate two tiles, the first tile of each row flips from row to row
					if(x==0)
					{
						if(startSwitch == 0)
						{
							startSwitch++;
						}
						else
						{
							startSwitch=0;
						}
						backSwither = startSwitch;
						
					}
					
					// backSwither flips only on cells coded 0, so the alternation counts 0-cells,
					// not columns. startSwitch and backSwither are fields that nothing here
					// resets, so the parity carries over from one build to the next.
					if(backSwither ==0)
					{
						areaObjectType[y][x] = 0;
						backSwither ++;
					}
					else
					{
						areaObjectType[y][x] = 1;
						backSwither  =0;
					}
					
				}
				break;

			case 2:
				if (areaObjectType[y][x] == 0) {
					
					if(x==0)
					{
						if(startSwitch == 0)
						{
							startSwitch++;
						}
						else
						{
							startSwitch=0;
						}
						backSwither = startSwitch;
						
					}
					
					
					if(backSwither ==0)
					{
						areaObjectType[y][x] = 25;
						backSwither++;
					}
					else
					{
						areaObjectType[y][x] = 26;
						backSwither =0;
					}
					
				}
				if (areaObjectType[y][x] == -1) {
					
					// Same checkerboard for -1 cells, but each row flips at column (counterW - 6)
					// >> 1, the board's left edge, with its own pair of counters.
					if(x==((counterW - 6)>>1))
					{
						if(startSwitchNotUsed == 0)
						{
							startSwitchNotUsed++;
						}
						else
						{
							startSwitchNotUsed=0;
						}
						backSwitherNotUsed = startSwitchNotUsed;
					
					}
					if(backSwitherNotUsed==0)
					{
					areaObjectType[y][x] = 28;
					backSwitherNotUsed ++;
					}
					else
					{
						areaObjectType[y][x] = 29;
						backSwitherNotUsed =0;
					}
				}
				if (areaObjectType[y][x] == 1) {
					areaObjectType[y][x] = 27;
				}
				break;
				
			case 3:
				if (areaObjectType[y][x] == 0) {
					areaObjectType[y][x] = 30;
				}
				
				if (areaObjectType[y][x] == 1) {
					areaObjectType[y][x] = 33;
				}
				break;
		} 

	}



	public void setLevel1GameBck() {
		DebugOutput.traceIn(100, "Game", "setLevel1GameBck()");
		for (int i = 0; i < playArea.length; i++) {

			// Marks every border cell of the 6x6 board as -1, plus cells 7, 10, 25 and 28. Cell 0
			// is caught by i % 6 == 0.
			if ((i != 0 && i < 6) || i > 29 || (i % 6 == 0) || ((i + 1) % 6 == 0) || i == 7 || i == 10 || i == 25 || i == 28) {
				playArea[i].setType(-1);
			}

		}
		int position = 0;
		// The 6-column board is centred on the screen grid. With counterW 10, diffX is 2, so board
		// columns are 2 to 7. Board cells are counted row-major from startPosition, and counting
		// stops after 36.
		int diffX = (counterW - 6) >> 1;
		for (int i = 0; i < counterH; i++) {
			for (int j = 0; j < counterW; j++) {

				if (counterW * i + j >= startPosition && position < 36) {
					if (diffX <= 0 || (j >= diffX && j < diffX + 6)) {

					if (playArea[position].getType() == -1) {
						areaObjectType[i][j] = 13;
					} else if (playArea[position].getType() == 1) {
						areaObjectType[i][j] = 24;
					}

					if (position == 7 || position == 10) {
						areaObjectType[i][j] = 20;

						// In each mirrored pair, the cell in the left half gets rotation 2 and its
						// right-hand twin keeps 0.
						if (position == 7) {
							rotationType[i][j] = 2;
						}

					} else if (position == 19 || position == 22 || position == 26 || position == 27) {
						areaObjectType[i][j] = 22;
						if (position == 19 || position == 26) {
							rotationType[i][j] = 2;
						}

					} else if (position == 9 || position == 16 || position == 8 || position == 13) {
						areaObjectType[i][j] = 21;

						if (position == 13 || position == 8) {
							rotationType[i][j] = 2;
						}
					} else if (position == 23 || position == 18) {
						areaObjectType[i][j] = 18;
						if (position == 18) {
							rotationType[i][j] = 2;
						}
					} else if (position == 12 || position == 17) {
						areaObjectType[i][j] = 19;
						if (position == 12) {
							rotationType[i][j] = 2;
						}
					} else if (position == 2 || position == 3) {
						areaObjectType[i][j] = 23;
					} else if (position == 32 || position == 33) {
						areaObjectType[i][j] = 15;
					} else if (position == 31) {
						areaObjectType[i][j] = 14;
					} else if (position == 34 || position == 29 || position == 24) {
						areaObjectType[i][j] = 16;
						if (position == 24) {
							rotationType[i][j] = 2;
						}
					} else if (position == 25 || position == 28) {
						areaObjectType[i][j] = 17;
						if (position == 25) {
							rotationType[i][j] = 2;
						}
					} 
					position++;

					}
				}
				setCurrentBackgroundFrame(i, j);
				// freePosition is a flat screen-grid index. It is checked after the frame mapping,
				// so tile 34 overrides whatever the mapping chose.
				if (counterW * i + j == freePosition) {
					if(Resources.iScreenW>208)
					areaObjectType[i][j] = 34;
					iPosXBarier = rectInactive[i][j].x;
					iPosYBarier = rectInactive[i][j].y;
					
					if(Resources.iScreenW <= 176)
					{
					// A screen 128 or less wide passes both tests, so the divide by 8 wins over
					// the divide by 64. With groundHeight 320 this gives 40 instead of 5.
					iPosYBarier = (groundHeight >> 6);
					}
					if(Resources.iScreenW <= 128)
					{
					iPosYBarier = (groundHeight >> 3);
					}
				} 


				setDecoration(i, j);
			}

		} //end for

		startPlay = true;
		DebugOutput.traceOut(100, "Game", "setLevel1GameBck()");
	}

	public void setLevel2GameBck() {
		for (int i = 0; i < playArea.length; i++) {
			if (((i != 0 && i < 6) || i > 29 || (i % 6 == 0) || ((i + 1) % 6 == 0))) {
				playArea[i].setType(-1);
			}
		}

		int position = 0;
		int diffX = (counterW - 6) >> 1;
		boolean movePosition = false;
		for (int i = 0; i < counterH; i++) {
			for (int j = 0; j < counterW; j++) {
							
				if (counterW * i + j >= startPosition && position < 36) {
					
					DebugOutput.trace(100,"Game","position:"+(counterH*i+j)+"positionarea:"+position);
					
					if (diffX > 0) {
						if (j >=diffX && j < diffX + 6) {
							movePosition = true;
						}
					}
					else
					{
						movePosition = true;
					}
					if(movePosition)
					{
						
					areaObjectType[i][j] = playArea[position].getType();


					if (position == 8 || position == 9) {
						areaObjectType[i][j] = 10;
					}
					if (position == 7 || position == 10) {
						areaObjectType[i][j] = 35;

						if (position == 7 ) {
							rotationType[i][j] = 2;
						}

					}
					if (position == 26 || position == 27) {
						areaObjectType[i][j] = 11;
					}

					if (position == 25 || position == 28) {
						areaObjectType[i][j] =  2;
						if (position == 25   ) {
							rotationType[i][j] = 2;
						}

					}
					if (position == 13 || position == 16 || position == 19 || position == 22) {
						areaObjectType[i][j] = 3;
						if (position == 13 || position == 19 ) {
							rotationType[i][j] = 2;
						}

					}
					if (counterH >= 8) {
						if (position == 2 || position == 3) {
							areaObjectType[i][j] = 9;
						}
						if (position == 1 ||  position == 4) {
							areaObjectType[i][j] = 8;
							if (position == 1 ) {
								rotationType[i][j] = 2;
							}


						}
						if (position == 0 || position == 5) {
							areaObjectType[i][j] = 7;
							if (position == 0 ) {
								rotationType[i][j] = 2;
							}

						}
						// These cells become 0, and setCurrentBackgroundFrame then turns them into
						// alternating tiles in the same pass.
						if (position == 31 || position == 32 || position == 33 || position == 34 ) {
							areaObjectType[i][j] = 0;
						}
					}
					if (position == 35 || position == 30) {
						areaObjectType[i][j] = 4;
						if (position == 30 ) {
							rotationType[i][j] = 2;
						}
					}

					if (position == 12 || position == 17 ||position == 29 || position == 24) {
						areaObjectType[i][j] = 5;
						if (position == 12 ||position == 24  ) {
							rotationType[i][j] = 2;
						}
					}
					if (position == 6 || position == 11 || position == 18 || position == 23) {
						areaObjectType[i][j] = 6;
						if (position == 6 || position == 18  ) {
							rotationType[i][j] = 2;
						}
					}
					
					
position++;
// movePosition must be cleared after every counted cell, or cells outside the board columns would
// also be counted.
movePosition = false;
}
					
				}
				setCurrentBackgroundFrame(i, j);
				if (counterW * i + j == freePosition) {
					if(Resources.iScreenW>208)
					areaObjectType[i][j] = 34;
					iPosXBarier = rectInactive[i][j].x;
					iPosYBarier = rectInactive[i][j].y;
					
					if(Resources.iScreenW <= 176)
					{
					iPosYBarier = (groundHeight >> 6);
					}
					if(Resources.iScreenW <= 128)
					{
					iPosYBarier = (groundHeight >> 3);
					}
				} 

				setDecoration(i, j);
				
			}
		}

		startPlay = true;

	}

	public void setLevel3GameBck() {
		
		// Three cells in each corner (0, 1, 6 / 4, 5, 11 / 24, 30, 31 / 29, 34, 35) become -1. The
		// rest keep type 1 from cleanPlayGround.
		playArea[0].setType(-1);
		playArea[1].setType(-1);
		playArea[4].setType(-1);
		playArea[5].setType(-1);
		playArea[6].setType(-1);
		playArea[11].setType(-1);
		playArea[24].setType(-1);
		playArea[29].setType(-1);
		playArea[30].setType(-1);
		playArea[31].setType(-1);
		playArea[34].setType(-1);
		playArea[35].setType(-1);

		int position = 0;
		int diffX = (counterW - 6) >> 1;
		boolean movePosition = false;
		for (int i = 0; i < counterH; i++) {
			for (int j = 0; j < counterW; j++) {
							
				if (counterW * i + j >= startPosition && position < 36) {
					
					DebugOutput.trace(100,"Game","position:"+(counterH*i+j)+"positionarea:"+position);
					
					if (diffX > 0) {
						if (j >=diffX && j < diffX + 6) {
							movePosition = true;
						}
					}
					else
					{
						movePosition = true;
					}
					if(movePosition)
					{
					areaObjectType[i][j] = playArea[position].getType();
					
					
position++;
movePosition = false;
				
				}
					
				}
				setCurrentBackgroundFrame(i, j);
				if (counterW * i + j == freePosition) {
					if(Resources.iScreenW>208)
					areaObjectType[i][j] = 34;
					iPosXBarier = rectInactive[i][j].x;
					iPosYBarier = rectInactive[i][j].y;
					
					if(Resources.iScreenW <= 176)
					{
					iPosYBarier = (groundHeight >> 6);
					}
					if(Resources.iScreenW <= 128)
					{
					iPosYBarier = (groundHeight >> 3);
					}
				} 

				setDecoration(i, j);
				
			}
		}

		startPlay = true;

	}

	
	
	
}
