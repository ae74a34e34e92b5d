/*
 * Plays the game's background music and sound effects from app assets, and drives the device
 * vibrator, all through static state shared across the app. Music uses one MediaPlayer held in
 * pPlayer: Play releases any previous player through stopMusic, then builds, prepares and starts a
 * new one for an entry of GAME_MUSIC_FILES, while pauseAll stops it but keeps it prepared. Effects
 * go through one SoundPool, and mapSfxPlayers caches the pool's sound ID per file name, so a file
 * is loaded at most once while its entry stays in the map. playAnimalSound maps a world and a
 * 1-based animal number onto GAME_SFX_FILES and hands the file name to playSfx. The bMusicOn and
 * bSoundsOn flags gate new playback only and stop nothing already playing.
 */
package sk.minotra.tt;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Vibrator;

import inlogic.android.app.InlogicSimpleActivity;

import java.util.HashMap;

import simple.core.Device;

public class Sounds {

	/**
	 * Checked by Play and setVolume, which do nothing while it is false; turning it off does not
	 * stop a track already playing.
	 */
	public static boolean bMusicOn = true;
	/**
	 * Gates playSfx only; playAnimalSound is covered because it goes through playSfx, while
	 * vibrate ignores this flag.
	 */
	public static boolean bSoundsOn = true;
	/**
	 * The single music player; null before the first Play, after stopMusic, or after any failure
	 * in Play or pauseAll, and musicPlaying reports false then.
	 */
	private static MediaPlayer pPlayer = null;
	

	private static boolean bPaused = false;

	
	// SOUND DEFINES
	public static int SOUND_MENU = 0;
	/**
	 * Indices into GAME_MUSIC_FILES passed to Play, so SOUND_LEVEL_n selects entry n after the
	 * menu track at 0.
	 */
	public static int SOUND_LEVEL_1 = 1;
	public static int SOUND_LEVEL_2 = 2;
	public static int SOUND_LEVEL_3 = 3;
	public static int SOUND_LEVEL_4 = 4;
	
	
	public static final String[] GAME_MUSIC_FILES = new String[] {
		"ZooTown-menu111.ogg",
		"ZooTown-game112.ogg",
		"ZooTown-game212.ogg",
		"ZooTown-game311.ogg",
		"ZooTown-game412.ogg"
	};
	/**
	 * Applied to both channels each time Play starts a track, so a change made through setVolume
	 * lasts only until the next Play.
	 */
	public static float SOUND_VOLUME = 0.2f;

	/**
	 * Up to 10 effect streams can sound at once, all on the music stream.
	 */
	static SoundPool pSoundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
	/**
	 * Maps an asset file name to the sound ID returned by SoundPool.load, keyed by the exact
	 * string passed to playSfx or LoadSfxList.
	 */
	static HashMap<String, Integer> mapSfxPlayers = new HashMap<String, Integer>();
	/**
	 * Used as both the left and right volume of every effect played through playSfx.
	 */
	public static float SOUND_VOLUME_SFX = 0.3f;
	
	
	/**
	 * Asset names of the effects, indexed by the SOUND_* constants below; an entry added without a
	 * matching constant can still be played by name through playSfx.
	 */
	public static final String GAME_SFX_FILES[] = new String[] {
		"achievement1.ogg",
		"gameOver1.ogg",
		"krokZpetDosazeni1.ogg",
		"krokZpetPouziti1.ogg",
		"levelCompleted1.ogg",
		"mesec1.ogg",
		"ninja1.ogg",
		"pohybZlodeje1.ogg",
		"polozeniZviratka1.ogg",
		"pouzitiZrizence1.ogg",
		"spojeni3zviratek1.ogg",
		"uvezneniZlodeje1.ogg",
		
		"odkladanie-inlogic4.ogg",
		"potvrdenie-inlogic1.ogg",
		"potvrdenie-inlogic2-back-no.ogg",

		"1krab_.ogg",
		"1fish_.ogg",
		"1x-whale_.ogg",
		"1ogopogo_mystical_.ogg",
		
		"2salamander_.ogg",
		"2turtle_.ogg",
		"2snake_.ogg",
		"2crocodile_.ogg",
		"2dragon_.ogg",
		
		"3penguin_.ogg",
		"3parrot_.ogg",
		"3ostrich_pstros.ogg",
		"3eagle_.ogg",
		"3fenix_.ogg",
		
		"4platypus_.ogg",
		"4chimp_.ogg",
		"4zebra_.ogg",
		"4panda_.ogg",
		"4lion_.ogg",
		"4elephant_.ogg",
		"4unicorn_.ogg",
		
		"menu-pohyb1.ogg",
		
		"1sea-star_.ogg",
		"2frog_.ogg",
		"3egg_.ogg",
		"4mouse_.ogg",
	};

	
	/**
	 * These values are indices into GAME_SFX_FILES and must match its order. The OBJ_1 sounds sit
	 * at the end (37 to 40), so SOUND_ALL (41) equals the array length.
	 */
	public static int  SOUND_ACHIEVEMNTS 			= 0;
	public static int  SOUND_GAME_OVER 				= 1;
	public static int  SOUND_MOVE_BACK_FULL 		= 2;
	public static int  SOUND_MOVE_BACK_USE 			= 3;
	public static int  SOUND_LEVEL_COMPLETE 		= 4;
	public static int  SOUND_COINS 					= 5;
	public static int  SOUND_NINJA 					= 6;
	public static int  SOUND_THIEF_MOVING 			= 7;
	public static int  SOUND_ANIMAL_PUT 			= 8;
	public static int  SOUND_ATTENDANT_USE 			= 9;
	public static int  SOUND_TRIPPLE 				= 10;
	public static int  SOUND_THIEF_CATCH 			= 11;
	
	public static int  SOUND_STORAGE_SPACE			= 12;
	public static int  SOUND_OK						= 13;
	public static int  SOUND_FALSE					= 14;
	
	public static int  SOUND_LEV_1_OBJ_2 		    = 15;
	public static int  SOUND_LEV_1_OBJ_3 		    = 16;
	public static int  SOUND_LEV_1_OBJ_4 		    = 17;
	public static int  SOUND_LEV_1_OBJ_5   		    = 18;
	
	public static int  SOUND_LEV_2_OBJ_2 		    = 19;
	public static int  SOUND_LEV_2_OBJ_3 		    = 20;
	public static int  SOUND_LEV_2_OBJ_4 		    = 21;
	public static int  SOUND_LEV_2_OBJ_5 		    = 22;
	public static int  SOUND_LEV_2_OBJ_6 		    = 23;
	
	public static int  SOUND_LEV_3_OBJ_2 		    = 24;
	public static int  SOUND_LEV_3_OBJ_3 		    = 25;
	public static int  SOUND_LEV_3_OBJ_4 		    = 26;
	public static int  SOUND_LEV_3_OBJ_5 		    = 27;
	public static int  SOUND_LEV_3_OBJ_6 		    = 28;

	public static int  SOUND_LEV_4_OBJ_2 		    = 29;
	public static int  SOUND_LEV_4_OBJ_3 		    = 30;
	public static int  SOUND_LEV_4_OBJ_4 		    = 31;
	public static int  SOUND_LEV_4_OBJ_5 		    = 32;
	public static int  SOUND_LEV_4_OBJ_6 		    = 33;
	public static int  SOUND_LEV_4_OBJ_7 		    = 34;
	public static int  SOUND_LEV_4_OBJ_8 		    = 35;
	
	public static int  SOUND_MENU_MOVE 		    	= 36;

	public static int  SOUND_LEV_1_OBJ_1 		    = 37;
	public static int  SOUND_LEV_2_OBJ_1 		    = 38;
	public static int  SOUND_LEV_3_OBJ_1 		    = 39;
	public static int  SOUND_LEV_4_OBJ_1 		    = 40;
	
	public static int  SOUND_ALL 		    		= 41;
	
	public static void playAnimalSound(int pavilon, int animalID) {
		// pavilon picks the world, 0 to 3. Any other pavilon plays nothing. Worlds 2 and 3 accept
		// animalID 1 to 6, and world 4 accepts 1 to 8.
		switch (pavilon) {
			case 0 :
			{	
				int iPlay = 0;
				String strFileName = "";
				// Turns the 1-based animal number into a case label: playAnimalSound(0, 1) gives
				// case 0, index SOUND_LEV_1_OBJ_1 = 37 and file "1sea-star_.ogg", while animalID 0
				// becomes -1 and falls to default.
				animalID--;
				switch (animalID)
                {           
                	case 0: 
                		strFileName = GAME_SFX_FILES[SOUND_LEV_1_OBJ_1];
                		iPlay = SOUND_LEV_1_OBJ_1; 
                		break;  
                	case 1: 
                		strFileName = GAME_SFX_FILES[SOUND_LEV_1_OBJ_2];
                		iPlay = SOUND_LEV_1_OBJ_2; 
                		break;  
                	case 2: 
                		strFileName = GAME_SFX_FILES[SOUND_LEV_1_OBJ_3];
                		iPlay = SOUND_LEV_1_OBJ_3; 
                		break;  
                	case 3: 
                		strFileName = GAME_SFX_FILES[SOUND_LEV_1_OBJ_4];
                		iPlay = SOUND_LEV_1_OBJ_4; 
                		break;  
                	case 4: 
                		strFileName = GAME_SFX_FILES[SOUND_LEV_1_OBJ_5];
                		iPlay = SOUND_LEV_1_OBJ_5; 
                		break;
                	default: break;
                }   
				// iPlay stays 0 only when no case matched, because every index used here is at
				// least 15, so an out-of-range animal plays nothing.
				if (iPlay != 0) {
					playSfx(strFileName);
				};
			} break; // WORLD 1
			case 1 :
			{
				int iPlay = 0;
				String strFileName = "";
				animalID--;
				switch (animalID)
                {           
					case 0: 
                		strFileName = GAME_SFX_FILES[SOUND_LEV_2_OBJ_1];
                		iPlay = SOUND_LEV_2_OBJ_1; 
                		break;  
                	case 1: 
                		strFileName = GAME_SFX_FILES[SOUND_LEV_2_OBJ_2];
                		iPlay = SOUND_LEV_2_OBJ_2; 
                		break;  
                	case 2: 
                		strFileName = GAME_SFX_FILES[SOUND_LEV_2_OBJ_3];
                		iPlay = SOUND_LEV_2_OBJ_3; 
                		break;  
                	case 3: 
                		strFileName = GAME_SFX_FILES[SOUND_LEV_2_OBJ_4];
                		iPlay = SOUND_LEV_2_OBJ_4; 
                		break;  
                	case 4: 
                		strFileName = GAME_SFX_FILES[SOUND_LEV_2_OBJ_5];
                		iPlay = SOUND_LEV_2_OBJ_5; 
                		break;  
                	case 5: 
                		strFileName = GAME_SFX_FILES[SOUND_LEV_2_OBJ_6];
                		iPlay = SOUND_LEV_2_OBJ_6; 
                		break;
                	default: break;
                }      
				if (iPlay != 0) {
					playSfx(strFileName);
				};
			} break; // WORLD 2
			case 2 :
			{
				int iPlay = 0;
				String strFileName = "";
				animalID--;
				switch (animalID)
                {
					case 0: 
                		strFileName = GAME_SFX_FILES[SOUND_LEV_3_OBJ_1];
                		iPlay = SOUND_LEV_3_OBJ_1; 
                		break;  
                	case 1: 
                		strFileName = GAME_SFX_FILES[SOUND_LEV_3_OBJ_2];
                		iPlay = SOUND_LEV_3_OBJ_2; 
                		break;  
                	case 2: 
                		strFileName = GAME_SFX_FILES[SOUND_LEV_3_OBJ_3];
                		iPlay = SOUND_LEV_3_OBJ_3; 
                		break;  
                	case 3: 
                		strFileName = GAME_SFX_FILES[SOUND_LEV_3_OBJ_4];
                		iPlay = SOUND_LEV_3_OBJ_4; 
                		break;  
                	case 4: 
                		strFileName = GAME_SFX_FILES[SOUND_LEV_3_OBJ_5];
                		iPlay = SOUND_LEV_3_OBJ_5; 
                		break;  
                	case 5: 
                		strFileName = GAME_SFX_FILES[SOUND_LEV_3_OBJ_6];
                		iPlay = SOUND_LEV_3_OBJ_6; 
                		break;
                	default: break;
                } 
				if (iPlay != 0) {
					playSfx(strFileName);
				};
			} break; // WORLD 3
			case 3 :
			{
				int iPlay = 0;
				String strFileName = "";
				// In world 4 the first animal maps to index 40 while the other seven run from 29
				// to 35, so the animal order does not follow the array order.
				animalID--;
				switch (animalID)
                {
					case 0: 
                		strFileName = GAME_SFX_FILES[SOUND_LEV_4_OBJ_1];
                		iPlay = SOUND_LEV_4_OBJ_1; 
                		break;  
                	case 1: 
                		strFileName = GAME_SFX_FILES[SOUND_LEV_4_OBJ_2];
                		iPlay = SOUND_LEV_4_OBJ_2; 
                		break;  
                	case 2: 
                		strFileName = GAME_SFX_FILES[SOUND_LEV_4_OBJ_3];
                		iPlay = SOUND_LEV_4_OBJ_3; 
                		break;  
                	case 3: 
                		strFileName = GAME_SFX_FILES[SOUND_LEV_4_OBJ_4];
                		iPlay = SOUND_LEV_4_OBJ_4; 
                		break;  
                	case 4: 
                		strFileName = GAME_SFX_FILES[SOUND_LEV_4_OBJ_5];
                		iPlay = SOUND_LEV_4_OBJ_5; 
                		break;  
                	case 5: 
                		strFileName = GAME_SFX_FILES[SOUND_LEV_4_OBJ_6];
                		iPlay = SOUND_LEV_4_OBJ_6; 
                		break;
                	case 6: 
                		strFileName = GAME_SFX_FILES[SOUND_LEV_4_OBJ_7];
                		iPlay = SOUND_LEV_4_OBJ_7; 
                		break;
                	case 7: 
                		strFileName = GAME_SFX_FILES[SOUND_LEV_4_OBJ_8];
                		iPlay = SOUND_LEV_4_OBJ_8; 
                		break;
                	default: break;
                } 
				if (iPlay != 0) {
					playSfx(strFileName);
				};
			} break; // WORLD 4
		}
	}
	
	public static void pauseAll() 
	{
		// Only a player that is currently playing is touched; stop followed by prepare returns the
		// MediaPlayer to its prepared state, so the same instance can be started again without
		// reopening the asset.
		if (pPlayer != null) {
			// pause all
			if (pPlayer != null) {
				if (pPlayer.isPlaying()) {
					bPaused = true;
					pPlayer.stop();
					try {
						pPlayer.prepare();
					} catch (Exception e) {
						// A failed prepare drops the player reference, so later calls behave as if
						// no music exists.
						pPlayer = null;
						e.printStackTrace();
					}
				}
			}

		}
	}
	
	public static boolean IsSoundOn() {
		return bSoundsOn;
	}
	public static boolean IsMusicOn() {
		return bMusicOn;
	}

	public static void SetSoundOn(boolean soundsOn) {
		bSoundsOn =  soundsOn;
	}
	
	public static void SetMusicOn(boolean musicOn) {
		bMusicOn = musicOn;
	}
	
	/**
	 * Plays GAME_MUSIC_FILES[iSoundID], replacing any current track; an index outside 0 to 4
	 * throws ArrayIndexOutOfBoundsException outside the try block, after stopMusic has already
	 * run.
	 */
	public static void Play(int iSoundID, boolean bLoop) {
		if (bMusicOn) {
			stopMusic();
			// Only names ending in mid, mp3 or ogg are played; any other name leaves the music
			// stopped with pPlayer null.
			if (GAME_MUSIC_FILES[iSoundID].endsWith("mid") || GAME_MUSIC_FILES[iSoundID].endsWith("mp3") || GAME_MUSIC_FILES[iSoundID].endsWith("ogg")) {
				try {
					String sAudioFile = GAME_MUSIC_FILES[iSoundID];
					pPlayer = new MediaPlayer();
					// openFd takes a path relative to the assets folder, so a leading slash is
					// stripped first.
					if (sAudioFile.startsWith("/")) {
						sAudioFile = sAudioFile.substring(1);
					}

					AssetFileDescriptor afd = (InlogicSimpleActivity.DEFAULT_ACTIVITY.getAssets()).openFd(sAudioFile);

					// The offset and length are passed because the asset can sit inside the
					// package file; the descriptor is closed once setDataSource has taken it.
					pPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
					afd.close();

					pPlayer.prepare();

					// The calling thread blocks in the Device singleton's sleep(500) after prepare
					// and before playback starts.
					Device.getSingleton().sleep(500);

					// With bLoop true the track repeats until stopMusic or pauseAll; seekTo(0)
					// makes it start from the beginning.
					pPlayer.setLooping(bLoop);
					pPlayer.seekTo(0);
					pPlayer.start();

					bPaused = false;
					pPlayer.setVolume(SOUND_VOLUME, SOUND_VOLUME);
				} catch (Exception e) {
					// Any failure while opening, preparing or starting leaves pPlayer null, so the
					// track is skipped apart from the printed stack trace.
					pPlayer = null;
					e.printStackTrace();
				}
			}
		}
	}
	
	/**
	 * Changes both channels of whichever track is current, only while music is on and a player
	 * exists.
	 */
	public static void setVolume(int iSoundID, float volume) {
		if (bMusicOn) {
			if (pPlayer != null) {
				try {
					pPlayer.setVolume(volume, volume);
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		}
	}
	
	/**
	 * Preloads the given asset names into the SoundPool and records their IDs; the map is cleared
	 * first, so names missing from this list are loaded again by playSfx on first use, as is any
	 * file that failed to open here.
	 */
	public static void LoadSfxList(String[] asSoundFiles) {
		mapSfxPlayers.clear();
		for (int i = 0; i < asSoundFiles.length; ++i) {		
			try {
				AssetFileDescriptor pAFD = (InlogicSimpleActivity.DEFAULT_ACTIVITY.getAssets()).openFd(asSoundFiles[i]);
				Integer pID = pSoundPool.load(pAFD, 1);
				mapSfxPlayers.put(asSoundFiles[i], pID);
				pAFD.close();
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}
	
	public static void playSfx(String strFileName) {
		playSfx(strFileName, 1.0f);
	}

	/**
	 * fRate is the playback rate, 1.0 being normal speed; the sound plays at priority 1 with loop
	 * 0, so it sounds once.
	 */
	public static void playSfx(String strFileName, float fRate) {
		if (bSoundsOn) {
			Integer pID = null;
			// An uncached name is loaded just before playing; SoundPool.load is asynchronous, so
			// the first play of such a name can be silent, which preloading through LoadSfxList
			// avoids.
			if (mapSfxPlayers.containsKey(strFileName)) {
				pID = mapSfxPlayers.get(strFileName);
			} else {
				try {
					AssetFileDescriptor pAFD = (InlogicSimpleActivity.DEFAULT_ACTIVITY.getAssets()).openFd(strFileName);
					pID = pSoundPool.load(pAFD, 1);
					mapSfxPlayers.put(strFileName, pID);
					pAFD.close();
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
			pSoundPool.play(pID, SOUND_VOLUME_SFX, SOUND_VOLUME_SFX, 1, 0, fRate);

		}
	}
	
	public static void playGameMusic() {
	}

	
	/**
	 * Reports false both when no player exists and when one is prepared but not started, as after
	 * pauseAll.
	 */
	public static boolean musicPlaying() {
		if (pPlayer != null) {
				return pPlayer.isPlaying();
		}
		return false;
	}
	
	
	/**
	 * pauseAll leaves the player in place, and Play then releases it through stopMusic before the
	 * menu track at index 0 starts looping.
	 */
	public static void playMenuMusic() {
		pauseAll();
		Play(SOUND_MENU, true);
	}
	
	public static void stopMusic() 
	{
		// A playing player is stopped; a paused or stopped one is released and cleared as well.
		if (pPlayer != null) 
		{
			if (pPlayer != null) 
			{
				if (pPlayer.isPlaying()) 
				{
					pPlayer.stop();
				}
				// Release frees the player's native resources, and clearing the reference keeps
				// the other methods from touching a released instance.
				pPlayer.release(); 
				pPlayer=null; 
				System.gc(); 
			}
		}
	}
	
	/**
	 * iTime is the vibration length in milliseconds; neither bSoundsOn nor bMusicOn is checked
	 * here.
	 */
	public static void vibrate(int iTime) {
		Vibrator v = (Vibrator)InlogicSimpleActivity.DEFAULT_ACTIVITY.getSystemService(Context.VIBRATOR_SERVICE);
		 v.vibrate(iTime);
	}
}
