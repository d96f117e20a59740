/*
 * Global game state shared as static fields: scores, sound and pause flags, mode ids compared
 * against CURR_GAME, high-score file settings and player names. Screens read and write these
 * directly, so the values carry across screen changes.
 */
package com.fenbenia.saveurgame.myGame;

public class GameParams {

	

	public static int SCORE = 0;
	public static int HIGHSCORE = 0;

	public static int LAST_PLAYED_SCORE = 0;

	public static boolean SOUNDON = true;

	/**
	 * Fixed per-item integer constants; burger, pizza and hotdog are the only negative ones.
	 */
	public static final int melon = 16;
	public static final int orange = 14;
	public static final int banana = 20;
	public static final int grapes = 20;

	public static final int apple = 62;
	public static final int mango = 30;
	public static final int pomegranate = 19;
	public static final int watermelon = 18;

	public static final int kiwi = 27;
	public static final int cherry = 68;
	public static final int guava = 15;
	public static final int strawberry = 36;

	public static final int pineapple = 58;

	public static final int burger = -50;
	public static final int pizza = -50;
	public static final int hotdog = -50;

	public static final int powerFruit = 150;
	public static final int extraMileFruit = 120;

	public static final int eno = 1000;

	public static boolean GAMEPAUSED;

	/**
	 * CURR_GAME starts at 0, which matches none of these three mode ids until a screen assigns
	 * one.
	 */
	public static int GAME_CLASSIC = 1;
	public static int GAME_CHALLENGE = 2;
	public static int GAME_STERN_TEST = 3;
	public static int CURR_GAME = 0;

	public static String HIGHSCORE_FILE = "MR_ZOO_ZOO_HS_FILE.txt";
	public static String HS_DELIMITER = "->";

	public static String HS_NAME_INIT = "MrZooZoo";
	public static String HS_SCORE_INIT = "0";

	/**
	 * This stays null until it is filled elsewhere. JumpingScreen parses index 11 as an integer
	 * every frame, so it must be set by then.
	 */
	public static String[] LOCAL_SCORE_DTLS;

	public static String CURR_PLAYER_NAME = "MrZooZoo";

	public static int OBJECTS_PASSED = 0;

	public static String LAST_SAVED_PLAYER_NAME = "";

	public static boolean AD_CLOSED = false;

	public static String ACCELEROMETER_READING = "5";
}
