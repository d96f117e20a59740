/*
 * Loads and holds the game's shared assets (atlas regions, standalone textures, a bitmap font,
 * background music) in static fields, and reads or creates a delimited local file of scores and
 * settings. loadAll runs each step in a fixed order. It clears the cached main atlas first, then
 * loads images, the font, the score file, and finally the music. The score step must come before
 * the music step, because it sets GameParams.SOUNDON, which decides whether the music starts. The
 * parsed score array is shared through GameParams.LOCAL_SCORE_DTLS.
 */
package com.elsavan.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.fenbenia.saveurgame.myGame.GameParams;

public class Assets {
	public static BitmapFont font2;
	public static TextureAtlas imageAtlas; 
	public static Texture animationImage;
	public static TextureRegion img_bg,img_devicerotate;
	public static TextureAtlas fruitAtlas;
	private static final String FILE_IMAGE_ATLAS="data/imageatlas.txt";
	private static final String FRUIT_IMAGE_ATLAS="data/fruitsfinal.txt";
	

	/**
	 * Builds the atlas from its text file on the first call and returns the same instance after
	 * that.
	 */
	public static TextureAtlas getAtlas(){
		if(imageAtlas == null){
			imageAtlas = new TextureAtlas(Gdx.files.internal(FILE_IMAGE_ATLAS));
		}
		return imageAtlas;
	}
	
	public static TextureAtlas getFruitAtlas(){
		if(fruitAtlas == null){
			fruitAtlas = new TextureAtlas(Gdx.files.internal(FRUIT_IMAGE_ATLAS));
		}
		return fruitAtlas;
	}

	public static TextureRegion img_bg_1_, img_obj_btn_play, img_obj_btn_resume,img_obj_btn_retry, 
	img_obj_btn_quit, img_obj_btn_pause, img_obj_btn_scores, img_obj_btn_settings, img_obj_circle, img_obj_flower_1_, 
	img_obj_flower_2_, img_obj_loading, img_obj_mountains, img_obj_rectangle, img_obj_sound_off, img_obj_sound_on,
	img_obj_swipe_down_menu, img_obj_swipe_up_instructions,img_obj_text_junglegamemenu, img_btnClassic, img_btnChallenge,
	img_btnSternTest,img_btnMainMenu,img_changeName, img_cloud,img_avoidballs;

	public static TextureRegion soccerBallImage, beachBallImage, tennisBallImage, cricketBallImage;

	public static Music backgroundMusic;

	public static void loadAll()
	{
		// Setting imageAtlas to null makes the next getAtlas call build a new atlas, so every
		// region in loadImages comes from one freshly built atlas.
		relaseResources();
		loadImages();
		loadButtons();
		loadFonts();
		loadHighScores();
		loadSoundsAndMusics();
	}
	private static void loadHighScores(){
		String localFileContents[];
		FileHandle fh = Gdx.files.local(GameParams.HIGHSCORE_FILE);
		if( !fh.exists()){
			localFileContents= initialStringArr();
			// Only on first run, with no file yet: copies the player-name field at index 9 into
			// the three per-mode name slots 1, 4 and 7, then saves the defaults.
			localFileContents[7]=localFileContents[4]=localFileContents[1]=localFileContents[9];
			writeToFile(localFileContents);
		}else{
			localFileContents= readFromFile();
		}
		GameParams.LOCAL_SCORE_DTLS=localFileContents;
		// Index 10 holds the sound flag. Boolean.parseBoolean yields false for anything other than
		// "true" in any case.
		GameParams.SOUNDON=Boolean.parseBoolean(localFileContents[10]);
		// A stored name replaces the current one only when it is non-null and empty. A null name
		// stays null.
		if(
				GameParams.LAST_SAVED_PLAYER_NAME !=null 
				&& GameParams.LAST_SAVED_PLAYER_NAME.equalsIgnoreCase("")){
			GameParams.LAST_SAVED_PLAYER_NAME= localFileContents[9];
		}
	}
	/**
	 * @return read the file content with seperator; a corrupted file is deleted and defaults are returned
	 */
	private static String[] readFromFile(){
		String[] retStr;
		FileHandle fh = Gdx.files.local(GameParams.HIGHSCORE_FILE);
		retStr =(fh.readString()).split(GameParams.HS_DELIMITER);
		// A file that does not split into exactly 12 fields is deleted, and defaults are returned
		// without being written back. split takes a regex and drops trailing empty fields, so a
		// file whose last fields are blank also fails this check.
		if(retStr.length !=12)
		{
			fh.delete();
			retStr=initialStringArr();
		}
		return retStr;
	}
	/**
	 * Field layout: 0, 3 and 6 are the mode ids for classic, challenge and stern test; 1, 4 and 7
	 * their names; 2, 5 and 8 their scores; 9 the player name; 10 the sound flag; 11 the
	 * accelerometer reading.
	 */
	private static String[] initialStringArr(){
		String[] localFileContents={
				GameParams.GAME_CLASSIC+"",  GameParams.HS_NAME_INIT   , GameParams.HS_SCORE_INIT,
				GameParams.GAME_CHALLENGE+"" , GameParams.HS_NAME_INIT ,   GameParams.HS_SCORE_INIT,
				GameParams.GAME_STERN_TEST+"", GameParams.HS_NAME_INIT   , GameParams.HS_SCORE_INIT, 
				GameParams.HS_NAME_INIT,
				GameParams.SOUNDON+"",
				GameParams.ACCELEROMETER_READING+""
		};
		return localFileContents;
	}
	public static void writeToFile( String [] contents ){
		FileHandle fh = Gdx.files.local(GameParams.HIGHSCORE_FILE);
		StringBuilder stringBuilder= new StringBuilder();
		String delim =GameParams.HS_DELIMITER;
		// Twelve entries give eleven delimiters with none trailing, which splits back into exactly
		// 12 fields. Any other length deletes the file, so the next load falls back to defaults.
		if(contents.length==12)
		{	
			stringBuilder.append(contents[0]+delim)
			.append(contents[1]+delim).append(contents[2]+delim)
			.append(contents[3]+delim).append(contents[4]+delim)
			.append(contents[5]+delim).append(contents[6]+delim)
			.append(contents[7]+delim).append(contents[8]+delim)
			.append(contents[9]+delim).append(contents[10]+delim)
			.append(contents[11]);
			//overwrite the old file with given content array
			fh.writeString(stringBuilder.toString(), false);
		}else{
			fh.delete();
		}
	}
	private static void relaseResources() {
		imageAtlas = null;
	}
	public static void loadImages()
	{
		img_bg_1_ = getAtlas().findRegion("img_bg_1_");
		// The background and animation textures come straight from PNG files, not from the atlas.
		img_bg=new TextureRegion(new Texture(Gdx.files.internal("data/bg.png")));
		animationImage = new  Texture (Gdx.files.internal("data/animationboy.png"));
		// findRegion returns null when the atlas has no region with that name, so a renamed region
		// leaves its field null.
		soccerBallImage=getAtlas().findRegion("img_football");
		beachBallImage=getAtlas().findRegion("img_beach");
		tennisBallImage=getAtlas().findRegion("img_tennis");
		cricketBallImage=getAtlas().findRegion("img_cricket");

		img_obj_btn_play = getAtlas().findRegion("img_obj_btn_play");
		img_obj_btn_resume  = getAtlas().findRegion("img_obj_btn_resume");
		img_obj_btn_retry = getAtlas().findRegion("img_obj_btn_retry");
		img_obj_btn_quit  = getAtlas().findRegion("img_obj_btn_quit");
		img_obj_btn_pause = getAtlas().findRegion("img_obj_btn_pause");
		img_obj_btn_scores =  getAtlas().findRegion("img_obj_btn_scores");
		img_obj_btn_settings  = getAtlas().findRegion("img_obj_btn_settings");
		// The region name here differs from the field name.
		img_obj_circle = getAtlas().findRegion("img_obj_circleNew");
		img_obj_flower_1_ = getAtlas().findRegion("img_obj_flower_1_");
		img_obj_flower_2_  = getAtlas().findRegion("img_obj_flower_2_");
		img_obj_loading = getAtlas().findRegion("img_obj_loading");
		img_obj_mountains  = getAtlas().findRegion("img_obj_mountains");
		img_obj_rectangle  = getAtlas().findRegion("img_obj_rectangle");
		img_obj_sound_off  = getAtlas().findRegion("img_obj_sound_off");
		img_obj_sound_on    = getAtlas().findRegion("img_obj_sound_on");
		img_obj_swipe_down_menu  = getAtlas().findRegion("img_obj_swipe_down_menu");
		img_obj_swipe_up_instructions  = getAtlas().findRegion("img_obj_swipe_up_instructions");
		img_obj_text_junglegamemenu =   getAtlas().findRegion("img_obj_text_junglegamemenu");
		img_changeName = getAtlas().findRegion("img_changename");
		img_cloud = getAtlas().findRegion("img_obj_cloud_1_");
		img_devicerotate = getAtlas().findRegion("img_devicerotate");
		img_avoidballs = getAtlas().findRegion("img_avoidballs");
		
		img_btnClassic = getAtlas().findRegion("img_btnClassic");
		img_btnChallenge= getAtlas().findRegion("img_btnChallenge");
		img_btnSternTest = getAtlas().findRegion("img_btnSternTest");
		img_btnMainMenu = getAtlas().findRegion("img_btnMainMenu");
	}
	public static void loadSoundsAndMusics()
	{
		// A new Music object is created on every load. Playback starts only through
		// playBackgroundMusic.
		backgroundMusic = Gdx.audio.newMusic(Gdx.files.internal("data/sounds/game_background.mp3"));
		if(GameParams.SOUNDON)
			playBackgroundMusic();
	}
	public static void loadButtons()
	{

	}
	public static void loadFonts()
	{
		font2 = new BitmapFont(Gdx.files.internal("data/font2.fnt"), Gdx.files.internal("data/font2.png"), false);
	}
	public static void playBackgroundMusic(){
		// Plays only when sound is enabled and the music has been loaded. It then loops at 0.8
		// volume.
		if( GameParams.SOUNDON && backgroundMusic != null){
			backgroundMusic.play();
			backgroundMusic.setLooping(true);
			backgroundMusic.setVolume(0.8f);
		}
	}
	/**
	 * Resets the per-round counters and the pause flag, and records which mode is being played.
	 */
	public static void initializeGameVar(int game_id){
		GameParams.OBJECTS_PASSED = 0;
		GameParams.SCORE = 0;
		GameParams.GAMEPAUSED = false;
		GameParams.CURR_GAME = game_id;
	}
}
