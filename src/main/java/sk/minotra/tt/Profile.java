/*
 * Keeps the player's profile and a saved game in static fields, and reads and writes them as one
 * binary record in the file "tt_profile". save() writes the whole record: profile fields first,
 * then the current move, board cells, level flags, spare object, move-back counter and score from
 * Game and Resources. loadInit() reads only the profile prefix of that record. loadGame() reads
 * the whole record back into Game and Resources. The read and write sequences have no markers, so
 * any change to the field order, array lengths or Game.playArea size in one method must be made in
 * the others, or later values are read from the wrong offsets.
 */
package sk.minotra.tt;

import simple.debug.DebugOutput;
import simple.output.File;
import simple.output.FileSystem;

import sk.minotra.game.Game;

public class Profile {

	/**
	 * Name of the single save file, used both as the path to open and as the path to delete and
	 * recreate.
	 */
	static final String FILENAME = "tt_profile";
	private static String sPath;
	/**
	 * Game type read by loadInit() from the saved record; it stays -1 until a file has been read.
	 */
	public static int loadType = -1;
	public static boolean bGameOver = false;
	public static int iShowRanks=0;
	/**
	 * Instance created when the class loads; every member shown here is static, so nothing here
	 * reads it.
	 */
	static Profile pInstance = new Profile();
	public static boolean bMusic;
	public static int[] saveLevelScore = new int[4];
	public static boolean[] saveMysticSeen = new boolean[4];
	public static boolean[] bTutorials = new boolean[21];
	public static boolean[] openGame = new boolean[4];
	/**
	 * Four rows of four flags each, built by the static block below; save and load walk both
	 * dimensions, so these sizes set part of the record length.
	 */
	public static boolean[][] bAchievements = new boolean[4][];
	static{
		for(int j=0;j<bAchievements.length;j++){
			bAchievements[j] = new boolean[4];
		}
	}
	
	/**
	 * Resets the per-slot scores and seen flags, and leaves only game 0 open. Tutorials,
	 * achievements and bGameOver keep their values.
	 */
	public static void cleanScoreAndAchevements(){
		for (int i=0;i<4;i++){
			Profile.saveLevelScore[i] = 0;
			Profile.saveMysticSeen[i] = false;
		}
		Profile.openGame[0]=true;
		for (int i=1;i<openGame.length;i++){
			Profile.openGame[i]=false;
		}
	}
	
	
	/**
	 * Deletes the old file before creating a new one, so no bytes from a longer earlier record
	 * remain. If the file cannot be created, only a trace is written and nothing is saved. The
	 * order of writes below is the record layout that loadInit() and loadGame() read.
	 */
	public static void save(){
		DebugOutput.traceIn(100,"Profile","save()");
		FileSystem pFileSystem = FileSystem.getSingleton();
		pFileSystem.deleteFileAtPath(FILENAME);
		File pFile = pFileSystem.createFileAtPath(FILENAME);
		{
			if(pFile!=null){
				for (int i=0;i<saveLevelScore.length;i++){
					pFile.writeInt(Profile.saveLevelScore[i]);
					pFile.writeBool(Profile.saveMysticSeen[i]);
				}
				for (int i=0;i<openGame.length;i++){
					pFile.writeBool(Profile.openGame[i]);
				}
				pFile.writeBool(Profile.bGameOver);

				pFile.writeInt(Profile.iShowRanks);
				// This slot holds the game type; loadInit() reads it into loadType and loadGame()
				// reads it into Game.gameType.
				pFile.writeInt(Game.getType() ); 
				
				for (int i=0;i<bTutorials.length;i++){
					pFile.writeBool(bTutorials[i]);
				}
				for(int j=0;j<bAchievements.length;j++){
					for(int m=0;m<bAchievements[j].length;m++){
						pFile.writeBool(bAchievements[j][m]);
					}
				}
				
				// game objects
				pFile.writeInt(Game.objActualMove.getPosition());
				pFile.writeInt( Game.objActualMove.getType());
				pFile.writeInt( Game.objActualMove.getLevel());
				
				// Writes three ints per board cell, so the record length depends on
				// Game.playArea.length at save time; loadGame() needs the same length.
				for(int i=0;i<Game.playArea.length;i++){
					pFile.writeInt( Game.playArea[i].getType());
					pFile.writeInt( Game.playArea[i].getLevel());
					pFile.writeInt( Game.playArea[i].getCount());
				}
				
				// The inner bound is Resources.aBooleanLevels.length in both this loop and its
				// reading loop in loadGame(), so the two stay in step.
				for(int i=0;i<4;i++){
					for(int j=0;j<Resources.aBooleanLevels.length;j++){
						pFile.writeBool(Resources.aBooleanLevels[i][j]);
					}
				}
				
				pFile.writeInt(Game.spaceObj.getType()); 
				pFile.writeInt(Game.spaceObj.getLevel());
				pFile.writeInt(Game.spaceObj.getCount()); 
				// a full move-back counter is stored one lower
				if(Game.iActMoveBack==10){
					pFile.writeInt(Game.iActMoveBack-1);
				}else{
					pFile.writeInt(Game.iActMoveBack); 
				}

				pFile.writeInt(Game.playerScore);  

				pFile.close();
				DebugOutput.traceOut(100,"Profile","save()");
			}else{
				DebugOutput.trace(100, "Profile", "pFile is NULL");
			}
		}
	}
	
	/**
	 * Zeroes all four scores and clears the seen flags; openGame and the other fields are left
	 * unchanged.
	 */
	public static void loadFirstGame(){
		Profile.saveLevelScore[0] = 0;
		Profile.saveLevelScore[1] = 0;
		Profile.saveLevelScore[2] = 0;
		Profile.saveLevelScore[3] = 0;
		Profile.saveMysticSeen[0] = false;
		Profile.saveMysticSeen[1] = false;
		Profile.saveMysticSeen[2] = false;
		Profile.saveMysticSeen[3] = false;
	}
	/**
	 * Same as loadFirstGame(), except that slot 0 gets a fixed nonzero score.
	 */
	public static void loadSecondGame(){
		Profile.saveLevelScore[0] = 12345;
		Profile.saveLevelScore[1] = 0;
		Profile.saveLevelScore[2] = 0;
		Profile.saveLevelScore[3] = 0;
		Profile.saveMysticSeen[0] = false;
		Profile.saveMysticSeen[1] = false;
		Profile.saveMysticSeen[2] = false;
		Profile.saveMysticSeen[3] = false;
	}
	
	
	/**
	 * Resets scores and open games first, so if the file is missing the defaults stay (only game 0
	 * open) and the method returns false. Otherwise it reads the profile prefix of the record,
	 * stops after the achievements and leaves the game state part unread.
	 */
	public static boolean loadInit(){
		boolean bResult = false;
		DebugOutput.traceIn(100,"Profile","loadInit()");
		Profile.cleanScoreAndAchevements();
		FileSystem pFileSystem = FileSystem.getSingleton();
		File pFile = pFileSystem.openFileAtPathForReadingOnly(FILENAME);
		if(pFile!=null){
			DebugOutput.trace(100, "Profile", "loading variables start");
			for (int i=0;i<saveLevelScore.length;i++){
				Profile.saveLevelScore[i]=pFile.readInt();
				Profile.saveMysticSeen[i]=pFile.readBool();
			}
			for (int i=0;i<openGame.length;i++){
				Profile.openGame[i]=pFile.readBool();
			}
			
			Profile.bGameOver=pFile.readBool();
			iShowRanks=pFile.readInt();
			Profile.loadType=pFile.readInt();
			for (int i=0;i<bTutorials.length;i++){
				bTutorials[i]=pFile.readBool();
			}
			for(int j=0;j<bAchievements.length;j++){
				for(int m=0;m<bAchievements[j].length;m++){
					bAchievements[j][m] = pFile.readBool();
				}
			}
			pFile.close();
			bResult = true;
			DebugOutput.traceOut(100, "Profile", "loadInit() - true");
		}else{
			DebugOutput.traceOut(100, "Profile", "load() - false");
		}
		return bResult;
	}
	
	/**
	 * Reads the whole record. Profile fields, Game.gameType and objActualMove are set before the
	 * null check on Game.playArea. If that check fails, the method returns false, but those values
	 * have already been overwritten.
	 */
	public static boolean loadGame(){
		boolean bResult = false;
		DebugOutput.traceIn(100,"Profile","loadInit()");
		FileSystem pFileSystem = FileSystem.getSingleton();
		File pFile = pFileSystem.openFileAtPathForReadingOnly(FILENAME);
		DebugOutput.trace(100, "Profile", "open file:"+FILENAME);
		if(pFile!=null){

			DebugOutput.trace(100, "Profile", "saveLevelScore, saveMysticSeen OK");
			for (int i=0;i<saveLevelScore.length;i++){
				Profile.saveLevelScore[i]=pFile.readInt();
				Profile.saveMysticSeen[i]=pFile.readBool();
			}
			for (int i=0;i<openGame.length;i++){
				Profile.openGame[i]=pFile.readBool();
			}
			
			Profile.bGameOver=pFile.readBool();
			iShowRanks=pFile.readInt();
			Game.gameType = pFile.readInt();
			for (int i=0;i<bTutorials.length;i++){
				bTutorials[i]=pFile.readBool();
			}
			for(int j=0;j<bAchievements.length;j++){
				for(int m=0;m<bAchievements[j].length;m++){
					bAchievements[j][m] = pFile.readBool();
				}
			}
			Game.objActualMove.setPositionXY(pFile.readInt());
			Game.objActualMove.setType(pFile.readInt());
			Game.objActualMove.setLevel(pFile.readInt());
			
			if(Game.playArea==null) {
				pFile.close();

				DebugOutput.traceOut(100, "Profile", "load() - false - haven't initial variables");
				return bResult;
			}
			for(int i=0;i<Game.playArea.length;i++){
				Game.playArea[i].setType(pFile.readInt());
				Game.playArea[i].setLevel(pFile.readInt());
				Game.playArea[i].setCount(pFile.readInt());
			}

			DebugOutput.trace(100, "Profile", "playArea OK");
			for(int i =0;i<4;i++){
				for(int j=0;j<Resources.aBooleanLevels.length;j++){
					Resources.aBooleanLevels[i][j] = pFile.readBool();
				}
			}

			DebugOutput.trace(100, "Profile", "aBooleanLevels OK");
			Game.spaceObj.setType(pFile.readInt());
			Game.spaceObj.setLevel(pFile.readInt());
			Game.spaceObj.setCount(pFile.readInt());
			// The stored value is taken as it is, so a counter saved at 10 comes back as 9.
			Game.iActMoveBack=pFile.readInt();
			Game.playerScore = pFile.readInt();
			DebugOutput.trace(100, "Profile", "loading variables end");
			pFile.close();
			bResult = true;
			DebugOutput.traceOut(100, "Profile", "load() - true");
		}else{
			DebugOutput.traceOut(100, "Profile", "load() - false");
		}
		return bResult;
	}
	
	public static void allLevelsOpen(){
		Profile.openGame[0]=true;
		Profile.openGame[1]=true;
		Profile.openGame[2]=true;
		Profile.openGame[3]=true;
	}
	
	/**
	 * Traces the fields that loadInit() fills. iShowRanks and bAchievements are not printed.
	 */
	public static void printDataInit(){
		DebugOutput.traceIn(100, "Profile", "printData()");
		for(int i=0;i<saveLevelScore.length;i++){
			DebugOutput.trace(100, "Profile", "[saveLevelScore,saveMysticSeen]:["+saveLevelScore[i]+","+saveMysticSeen[i]+"]");
		}
		for(int i=0;i<openGame.length;i++){
			DebugOutput.trace(100, "Profile", "[openGame["+i+"]]:["+openGame[i]+"]");
		}
		DebugOutput.trace(100, "Profile", "[bGameOver]:["+bGameOver+"]");
		DebugOutput.trace(100, "Profile", "[loadType]:["+loadType+"]");
		for (int i=0;i<bTutorials.length;i++){
			DebugOutput.trace(100, "Profile", "[bTutorials["+i+"]]:["+bTutorials[i]+"]");
		}
	}
	
	/**
	 * Traces the profile fields together with the game state that loadGame() restores. playerScore
	 * is not printed.
	 */
	public static void printData(){
		DebugOutput.traceIn(100, "Profile", "printData()");
		for(int i=0;i<saveLevelScore.length;i++){
			DebugOutput.trace(100, "Profile", "[saveLevelScore,saveMysticSeen]:["+saveLevelScore[i]+","+saveMysticSeen[i]+"]");
		}
		for(int i=0;i<openGame.length;i++){
			DebugOutput.trace(100, "Profile", "[openGame["+i+"]]:["+openGame[i]+"]");
		}
		DebugOutput.trace(100, "Profile", "[bGameOver]:["+bGameOver+"]");
		DebugOutput.trace(100, "Profile", "[loadType]:["+loadType+"]");
		for (int i=0;i<bTutorials.length;i++){
			DebugOutput.trace(100, "Profile", "[bTutorials["+i+"]]:["+bTutorials[i]+"]");
		}
		DebugOutput.trace(100, "Profile", "[Game.objActualMove.getPosition()]:["+Game.objActualMove.getPosition()+"]");
		DebugOutput.trace(100, "Profile", "[Game.objActualMove.getX(),getY()]:["+Game.objActualMove.getX()+","+Game.objActualMove.getX()+"]");
		DebugOutput.trace(100, "Profile", "[Game.objActualMove.getType()]:["+Game.objActualMove.getType()+"]");
		DebugOutput.trace(100, "Profile", "[Game.objActualMove.getLevel()]:["+Game.objActualMove.getLevel()+"]");
		for (int i=0;i<4;i++){
			for(int j=0;j<Resources.aBooleanLevels.length;j++){
				DebugOutput.trace(100, "Profile", "[Resources.aBooleanLevels["+i+"]["+j+"]]:["+Resources.aBooleanLevels[i][j]+"]");
			}
		}
		
		DebugOutput.trace(100, "Profile", "[Game.spaceObj.getType()]:["+Game.spaceObj.getType()+"]");
		DebugOutput.trace(100, "Profile", "[Game.spaceObj.getLevel()]:["+Game.spaceObj.getLevel()+"]");
		DebugOutput.trace(100, "Profile", "[Game.spaceObj.getCount()]:["+Game.spaceObj.getCount()+"]");
		DebugOutput.trace(100, "Profile", "[Game.iActMoveBack]:["+Game.iActMoveBack+"]");
		DebugOutput.traceOut(100, "Profile", "printData()");
	}
	
	
}
