package com.jaldelix.baduk;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

/**
 * The app's shared state: the context, the current chapter and page, the answer flags, the
 * settings and scores kept in SharedPreferences, the sounds, and the lesson data tables.
 */
public class Constants {

	private static Context CONTEXT;
	private static final String PREFS = "baduk";

	public static int LANGUAGE_CONST = 0;

	public enum enum_languages {
		ENGLISH, KOREAN, CHINESE
	}

	public static enum_languages lang = enum_languages.ENGLISH;

	public enum MenuItems {
		FROM_BOOK
	}

	public static MenuItems prevScorePage;

	public static String FONT_TYPE = "DroidSans";
	public static int FONT_SIZE = 18;

	public static String GAME_STATE = "Menu";
	public static boolean flag;
	public static int gameState;
	public static String OptionLock = "blackWhite";

	public static int chapterNo = 1;
	public static int pageNo = 1;
	public static boolean bWrongAnswer;
	public static boolean bAlternateAnswer;
	public static boolean firstStepCorrect;
	public static boolean noAB;
	public static int totalScore;

	/** Advanced problems a chapter, and the chapters that have them (ScoreBoard's 230). */
	static final int ADV_PROBLEMS = 10;
	static final int SCORED_CHAPTERS = 23;

	static MediaPlayer backgroundMusic;
	static SoundPool clickSounds;
	private static int clickSound;

	public static void setCONTEXT(Context context) {
		CONTEXT = context;
	}

	public static Context getCONTEXT() {
		return CONTEXT;
	}

	private static SharedPreferences prefs() {
		return CONTEXT.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}

	// Settings

	public static boolean getBackMusicState() {
		return prefs().getBoolean("backMusic", true);
	}

	public static void setBackMusicState(boolean on) {
		prefs().edit().putBoolean("backMusic", on).apply();
	}

	public static boolean getMusicState() {
		return prefs().getBoolean("soundEffects", true);
	}

	public static void setMusicState(boolean on) {
		prefs().edit().putBoolean("soundEffects", on).apply();
	}

	// Sounds

	public static void StartMusic() {
		if (!getBackMusicState() || (backgroundMusic != null && backgroundMusic.isPlaying()))
			return;
		if (backgroundMusic == null) {
			backgroundMusic = MediaPlayer.create(CONTEXT, R.raw.music);
			backgroundMusic.setLooping(true);
		}
		backgroundMusic.start();
	}

	public static void StopMusic() {
		if (backgroundMusic != null) {
			backgroundMusic.stop();
			backgroundMusic.release();
			backgroundMusic = null;
		}
	}

	public static void Click() {
		if (!getMusicState())
			return;
		if (clickSounds == null) {
			clickSounds = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
			clickSound = clickSounds.load(CONTEXT, R.raw.click, 1);
		}
		clickSounds.play(clickSound, 1f, 1f, 1, 0, 1f);
	}

	// Scores of the advanced problems, kept under keys adv_<chapter>_<problem>

	public static void upDateScore(String key, boolean right) {
		prefs().edit().putBoolean(key, right).apply();
	}

	private static int count(int chapter, boolean right) {
		SharedPreferences scores = prefs();
		int n = 0;
		for (int i = 1; i <= ADV_PROBLEMS; i++) {
			String key = "adv_" + chapter + "_" + i;
			if (scores.contains(key) && scores.getBoolean(key, false) == right)
				n++;
		}
		return n;
	}

	public static int getCorrect(int chapter) {
		return count(chapter, true);
	}

	public static int getUnCorrect(int chapter) {
		return count(chapter, false);
	}

	public static int getNotAnswered() {
		return ADV_PROBLEMS - getCorrect(chapterNo) - getUnCorrect(chapterNo);
	}

	public static int getAllCorrect() {
		int n = 0;
		for (int c = 1; c <= 26; c++)
			n += getCorrect(c);
		return n;
	}

	public static int getAllUnCorrect() {
		int n = 0;
		for (int c = 1; c <= 26; c++)
			n += getUnCorrect(c);
		return n;
	}

	public static int getAllNotAnswered() {
		return SCORED_CHAPTERS * ADV_PROBLEMS - getAllCorrect() - getAllUnCorrect();
	}

	// Lesson data tables

	/*
	 * Placeholder lesson data. Every diagram is one black stone at row 5, column 5. A board
	 * problem is answered on the point to its right (row 5, column 6); a sequential one goes on
	 * with the reply point above the stone (row 4, column 5) and the player's second point below
	 * it (row 6, column 5). Option problems are answered with the buttons. Chapter 1's advanced
	 * problems are the groups of AnswerConstants. A count of 0 marks a page or answer that does
	 * not exist: the review chapters 10, 18 and 26, which no menu reaches, the basic problems of
	 * chapters 21 and 24, and the board answers of option problems. Each position table starts
	 * where the sum of all earlier counts ends. Position rows are {code,row,col}; answer rows are
	 * {row,col}, except in QuizAnswers and AltQuizAnswers, which are {col,row}.
	 */

	public static final int COMIC_PAGES_COUNT = 4;
	public static final int QUIZ_PAGES_COUNT = 6;
	/** First chapter of the Extra tables, which are indexed by chapter - DOUBLE_PRINCI_START. */
	public static final int DOUBLE_PRINCI_START = 16;

	/** advQuizType values that are not an image code (0..68). */
	public static final int RT_SEQ = 100;
	public static final int RT_XMARK = 101;
	public static final int RT_OPT_X = 102;
	public static final int RT_OPT_O = 103;
	public static final int RT_OPT_1 = 104;
	public static final int RT_OPT_2 = 105;
	public static final int RT_OPT_3 = 106;

	/** File names in images/Book-balls/, indexed by the AnswerConstants codes 0..68. */
	static String[] imageNames = {
		"empty.png", "ball-black.png", "ball-white.png", "xmark.png", "sq-empty.png", "tri-white.png",
		"tri-black.png", "sq-white.png", "sq-black.png", "a-empty.png", "b-empty.png", "c-empty.png",
		"empty-1.png", "empty-2.png", "empty-3.png", "empty-4.png", "empty-5.png", "empty-6.png",
		"empty-7.png", "empty-8.png", "empty-9.png", "empty-10.png", "empty-11.png", "empty-12.png",
		"empty-13.png", "empty-14.png", "empty-15.png",
		"black-1.png", "black-2.png", "black-3.png", "black-4.png", "black-5.png", "black-6.png",
		"black-7.png", "black-8.png", "black-9.png", "black-10.png", "black-11.png", "black-12.png",
		"black-13.png", "black-14.png", "black-15.png", "black-16.png", "black-17.png", "black-18.png",
		"black-19.png", "black-20.png", "black-21.png",
		"white-1.png", "white-2.png", "white-3.png", "white-4.png", "white-5.png", "white-6.png",
		"white-7.png", "white-8.png", "white-9.png", "white-10.png", "white-11.png", "white-12.png",
		"white-13.png", "white-14.png", "white-15.png", "white-16.png", "white-17.png", "white-18.png",
		"white-19.png", "white-20.png", "white-21.png",
	};

	/** Last page of each chapter. */
	static int[] totalPages = {
		43, 43, 43, 43, 43, 49, 50, 43, 43, 13, 43, 43, 43,
		43, 43, 52, 52, 13, 43, 52, 43, 43, 43, 40, 43, 13,
	};

	/** Stones on the three principle pages of each chapter: {count, unused}. */
	static int[][][] noOfElements = {
		{ {1,0}, {1,0}, {1,0} },
		{ {1,0}, {1,0}, {1,0} },
		{ {1,0}, {1,0}, {1,0} },
		{ {1,0}, {1,0}, {1,0} },
		{ {1,0}, {1,0}, {1,0} },
		{ {1,0}, {1,0}, {1,0} },
		{ {1,0}, {1,0}, {1,0} },
		{ {1,0}, {1,0}, {1,0} },
		{ {1,0}, {1,0}, {1,0} },
		{ {0,0}, {0,0}, {0,0} },
		{ {1,0}, {1,0}, {1,0} },
		{ {1,0}, {1,0}, {1,0} },
		{ {1,0}, {1,0}, {1,0} },
		{ {1,0}, {1,0}, {1,0} },
		{ {1,0}, {1,0}, {1,0} },
		{ {1,0}, {1,0}, {1,0} },
		{ {1,0}, {1,0}, {1,0} },
		{ {0,0}, {0,0}, {0,0} },
		{ {1,0}, {1,0}, {1,0} },
		{ {1,0}, {1,0}, {1,0} },
		{ {1,0}, {1,0}, {1,0} },
		{ {1,0}, {1,0}, {1,0} },
		{ {1,0}, {1,0}, {1,0} },
		{ {1,0}, {1,0}, {1,0} },
		{ {1,0}, {1,0}, {1,0} },
		{ {0,0}, {0,0}, {0,0} },
	};

	/** Stones on the six basic pages (quiz and answer) of each chapter: {count, unused}. */
	static int[][][] QuizNos = {
		{ {1,0}, {1,0}, {1,0}, {1,0}, {1,0}, {1,0} },
		{ {1,0}, {1,0}, {1,0}, {1,0}, {1,0}, {1,0} },
		{ {1,0}, {1,0}, {1,0}, {1,0}, {1,0}, {1,0} },
		{ {1,0}, {1,0}, {1,0}, {1,0}, {1,0}, {1,0} },
		{ {1,0}, {1,0}, {1,0}, {1,0}, {1,0}, {1,0} },
		{ {1,0}, {1,0}, {1,0}, {1,0}, {1,0}, {1,0} },
		{ {1,0}, {1,0}, {1,0}, {1,0}, {1,0}, {1,0} },
		{ {1,0}, {1,0}, {1,0}, {1,0}, {1,0}, {1,0} },
		{ {1,0}, {1,0}, {1,0}, {1,0}, {1,0}, {1,0} },
		{ {0,0}, {0,0}, {0,0}, {0,0}, {0,0}, {0,0} },
		{ {1,0}, {1,0}, {1,0}, {1,0}, {1,0}, {1,0} },
		{ {1,0}, {1,0}, {1,0}, {1,0}, {1,0}, {1,0} },
		{ {1,0}, {1,0}, {1,0}, {1,0}, {1,0}, {1,0} },
		{ {1,0}, {1,0}, {1,0}, {1,0}, {1,0}, {1,0} },
		{ {1,0}, {1,0}, {1,0}, {1,0}, {1,0}, {1,0} },
		{ {1,0}, {1,0}, {1,0}, {1,0}, {1,0}, {1,0} },
		{ {1,0}, {1,0}, {1,0}, {1,0}, {1,0}, {1,0} },
		{ {0,0}, {0,0}, {0,0}, {0,0}, {0,0}, {0,0} },
		{ {1,0}, {1,0}, {1,0}, {1,0}, {1,0}, {1,0} },
		{ {1,0}, {1,0}, {1,0}, {1,0}, {1,0}, {1,0} },
		{ {0,0}, {0,0}, {0,0}, {0,0}, {0,0}, {0,0} },
		{ {1,0}, {1,0}, {1,0}, {1,0}, {1,0}, {1,0} },
		{ {1,0}, {1,0}, {1,0}, {1,0}, {1,0}, {1,0} },
		{ {0,0}, {0,0}, {0,0}, {0,0}, {0,0}, {0,0} },
		{ {1,0}, {1,0}, {1,0}, {1,0}, {1,0}, {1,0} },
		{ {0,0}, {0,0}, {0,0}, {0,0}, {0,0}, {0,0} },
	};

	/** Stones on the quiz page of each advanced problem (AdvanceQuizConstants.AdvQuizPos). */
	static int[][] AdvQuizNos = {
		{ 1, 1, 1, 3, 4, 5, 8, 7, 8, 7 },
		{ 1, 1, 1, 1, 1, 1, 1, 1, 1, 1 },
		{ 1, 1, 1, 1, 1, 1, 1, 1, 1, 1 },
		{ 1, 1, 1, 1, 1, 1, 1, 1, 1, 1 },
		{ 1, 1, 1, 1, 1, 1, 1, 1, 1, 1 },
		{ 1, 1, 1, 1, 1, 1, 1, 1, 1, 1 },
		{ 1, 1, 1, 1, 1, 1, 1, 1, 1, 1 },
		{ 1, 1, 1, 1, 1, 1, 1, 1, 1, 1 },
		{ 1, 1, 1, 1, 1, 1, 1, 1, 1, 1 },
		{ 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 },
		{ 1, 1, 1, 1, 1, 1, 1, 1, 1, 1 },
		{ 1, 1, 1, 1, 1, 1, 1, 1, 1, 1 },
		{ 1, 1, 1, 1, 1, 1, 1, 1, 1, 1 },
		{ 1, 1, 1, 1, 1, 1, 1, 1, 1, 1 },
		{ 1, 1, 1, 1, 1, 1, 1, 1, 1, 1 },
		{ 1, 1, 1, 1, 1, 1, 1, 1, 1, 1 },
		{ 1, 1, 1, 1, 1, 1, 1, 1, 1, 1 },
		{ 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 },
		{ 1, 1, 1, 1, 1, 1, 1, 1, 1, 1 },
		{ 1, 1, 1, 1, 1, 1, 1, 1, 1, 1 },
		{ 1, 1, 1, 1, 1, 1, 1, 1, 1, 1 },
		{ 1, 1, 1, 1, 1, 1, 1, 1, 1, 1 },
		{ 1, 1, 1, 1, 1, 1, 1, 1, 1, 1 },
		{ 1, 1, 1, 1, 1, 1, 1, 1, 1, 1 },
		{ 1, 1, 1, 1, 1, 1, 1, 1, 1, 1 },
		{ 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 },
	};

	/** Stones on answer page 1 of each advanced problem (AnswerConstants.AdvAnswers1Pos). */
	static int[][] AdvAnswers1Nos = {
		{ 5, 4, 3, 11, 10, 12, 22, 16, 18, 20 },
		{ 1, 1, 1, 1, 1, 1, 1, 1, 1, 1 },
		{ 1, 1, 1, 1, 1, 1, 1, 1, 1, 1 },
		{ 1, 1, 1, 1, 1, 1, 1, 1, 1, 1 },
		{ 1, 1, 1, 1, 1, 1, 1, 1, 1, 1 },
		{ 1, 1, 1, 1, 1, 1, 1, 1, 1, 1 },
		{ 1, 1, 1, 1, 1, 1, 1, 1, 1, 1 },
		{ 1, 1, 1, 1, 1, 1, 1, 1, 1, 1 },
		{ 1, 1, 1, 1, 1, 1, 1, 1, 1, 1 },
		{ 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 },
		{ 1, 1, 1, 1, 1, 1, 1, 1, 1, 1 },
		{ 1, 1, 1, 1, 1, 1, 1, 1, 1, 1 },
		{ 1, 1, 1, 1, 1, 1, 1, 1, 1, 1 },
		{ 1, 1, 1, 1, 1, 1, 1, 1, 1, 1 },
		{ 1, 1, 1, 1, 1, 1, 1, 1, 1, 1 },
		{ 1, 1, 1, 1, 1, 1, 1, 1, 1, 1 },
		{ 1, 1, 1, 1, 1, 1, 1, 1, 1, 1 },
		{ 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 },
		{ 1, 1, 1, 1, 1, 1, 1, 1, 1, 1 },
		{ 1, 1, 1, 1, 1, 1, 1, 1, 1, 1 },
		{ 1, 1, 1, 1, 1, 1, 1, 1, 1, 1 },
		{ 1, 1, 1, 1, 1, 1, 1, 1, 1, 1 },
		{ 1, 1, 1, 1, 1, 1, 1, 1, 1, 1 },
		{ 1, 1, 1, 1, 1, 1, 1, 1, 1, 1 },
		{ 1, 1, 1, 1, 1, 1, 1, 1, 1, 1 },
		{ 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 },
	};

	/** Stones on answer page 2 of each advanced problem (AnswerConstants.AdvAnswers2Pos). */
	static int[][] AdvAnswers2Nos = {
		{ 5, 3, 2, 7, 8, 7, 15, 11, 12, 14 },
		{ 1, 1, 1, 1, 1, 1, 1, 1, 1, 1 },
		{ 1, 1, 1, 1, 1, 1, 1, 1, 1, 1 },
		{ 1, 1, 1, 1, 1, 1, 1, 1, 1, 1 },
		{ 1, 1, 1, 1, 1, 1, 1, 1, 1, 1 },
		{ 1, 1, 1, 1, 1, 1, 1, 1, 1, 1 },
		{ 1, 1, 1, 1, 1, 1, 1, 1, 1, 1 },
		{ 1, 1, 1, 1, 1, 1, 1, 1, 1, 1 },
		{ 1, 1, 1, 1, 1, 1, 1, 1, 1, 1 },
		{ 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 },
		{ 1, 1, 1, 1, 1, 1, 1, 1, 1, 1 },
		{ 1, 1, 1, 1, 1, 1, 1, 1, 1, 1 },
		{ 1, 1, 1, 1, 1, 1, 1, 1, 1, 1 },
		{ 1, 1, 1, 1, 1, 1, 1, 1, 1, 1 },
		{ 1, 1, 1, 1, 1, 1, 1, 1, 1, 1 },
		{ 1, 1, 1, 1, 1, 1, 1, 1, 1, 1 },
		{ 1, 1, 1, 1, 1, 1, 1, 1, 1, 1 },
		{ 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 },
		{ 1, 1, 1, 1, 1, 1, 1, 1, 1, 1 },
		{ 1, 1, 1, 1, 1, 1, 1, 1, 1, 1 },
		{ 1, 1, 1, 1, 1, 1, 1, 1, 1, 1 },
		{ 1, 1, 1, 1, 1, 1, 1, 1, 1, 1 },
		{ 1, 1, 1, 1, 1, 1, 1, 1, 1, 1 },
		{ 1, 1, 1, 1, 1, 1, 1, 1, 1, 1 },
		{ 1, 1, 1, 1, 1, 1, 1, 1, 1, 1 },
		{ 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 },
	};

	/** Stones on answer page 3 of each advanced problem (AdvAnswers3Pos): no problem has one. */
	static int[][] AdvAnswers3Nos = new int[26][10];
	static byte[][] AdvAnswers3Pos = {};

	/** Answer points of each advanced problem (AdvAnsCoinsPos); 0 for option problems. */
	static byte[][] AdvAnsCoinsNos = {
		{ 4, 3, 2, 8, 6, 7, 14, 9, 10, 13 },
		{ 1, 1, 1, 1, 1, 1, 1, 1, 1, 1 },
		{ 1, 1, 1, 1, 1, 1, 1, 1, 1, 1 },
		{ 1, 1, 1, 1, 1, 1, 1, 1, 1, 1 },
		{ 1, 1, 1, 1, 1, 1, 1, 1, 1, 1 },
		{ 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 },
		{ 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 },
		{ 1, 1, 1, 1, 1, 1, 1, 1, 1, 1 },
		{ 1, 1, 1, 1, 1, 1, 1, 1, 1, 1 },
		{ 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 },
		{ 3, 3, 3, 3, 3, 3, 3, 3, 3, 3 },
		{ 3, 3, 3, 3, 3, 3, 3, 3, 3, 3 },
		{ 3, 3, 3, 3, 3, 3, 3, 3, 3, 3 },
		{ 3, 3, 3, 3, 3, 3, 3, 3, 3, 3 },
		{ 3, 3, 3, 3, 3, 3, 3, 3, 3, 3 },
		{ 3, 3, 3, 3, 3, 3, 3, 3, 3, 3 },
		{ 3, 3, 3, 3, 3, 3, 3, 3, 3, 3 },
		{ 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 },
		{ 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 },
		{ 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 },
		{ 3, 3, 3, 3, 3, 3, 3, 3, 3, 3 },
		{ 3, 3, 3, 3, 3, 3, 3, 3, 3, 3 },
		{ 3, 3, 3, 3, 3, 3, 3, 3, 3, 3 },
		{ 3, 3, 3, 3, 3, 3, 3, 3, 3, 3 },
		{ 3, 3, 3, 3, 3, 3, 3, 3, 3, 3 },
		{ 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 },
	};

	/** Answer points {row,col} of the advanced problems, in AdvAnsCoinsNos order. */
	static byte[][] AdvAnsCoinsPos = {
		{4,5}, {5,4}, {6,5}, {5,6},
		{9,4}, {8,5}, {9,6},
		{8,9}, {9,8},
		{4,4}, {5,4}, {6,4}, {7,5}, {6,6}, {5,6}, {4,6}, {3,5},
		{9,8}, {8,7}, {7,6}, {7,5}, {8,4}, {9,5},
		{2,1}, {2,2}, {3,2}, {4,3}, {3,4}, {2,4}, {1,4},
		{3,3}, {4,3}, {5,3}, {6,4}, {7,4}, {8,5}, {8,6}, {7,7}, {6,6}, {5,7}, {4,6}, {4,5}, {3,5}, {2,4},
		{2,9}, {3,8}, {4,7}, {5,8}, {5,7}, {6,6}, {7,7}, {7,8}, {7,9},
		{6,1}, {6,2}, {5,3}, {6,4}, {7,4}, {8,5}, {9,4}, {9,3}, {9,2}, {8,2},
		{3,2}, {4,3}, {4,4}, {5,4}, {6,5}, {7,6}, {6,7}, {5,7}, {4,6}, {3,6}, {2,5}, {2,4}, {2,3},
		{5,6}, {5,6}, {5,6}, {5,6}, {5,6}, {5,6}, {5,6}, {5,6}, {5,6}, {5,6},
		{5,6}, {5,6}, {5,6}, {5,6}, {5,6}, {5,6}, {5,6}, {5,6}, {5,6}, {5,6},
		{5,6}, {5,6}, {5,6}, {5,6}, {5,6}, {5,6}, {5,6}, {5,6}, {5,6}, {5,6},
		{5,6}, {5,6}, {5,6}, {5,6}, {5,6}, {5,6}, {5,6}, {5,6}, {5,6}, {5,6},
		{5,6}, {5,6}, {5,6}, {5,6}, {5,6}, {5,6}, {5,6}, {5,6}, {5,6}, {5,6},
		{5,6}, {5,6}, {5,6}, {5,6}, {5,6}, {5,6}, {5,6}, {5,6}, {5,6}, {5,6},
		{5,6}, {4,5}, {6,5}, {5,6}, {4,5}, {6,5},
		{5,6}, {4,5}, {6,5}, {5,6}, {4,5}, {6,5},
		{5,6}, {4,5}, {6,5}, {5,6}, {4,5}, {6,5},
		{5,6}, {4,5}, {6,5}, {5,6}, {4,5}, {6,5},
		{5,6}, {4,5}, {6,5}, {5,6}, {4,5}, {6,5},
		{5,6}, {4,5}, {6,5}, {5,6}, {4,5}, {6,5},
		{5,6}, {4,5}, {6,5}, {5,6}, {4,5}, {6,5},
		{5,6}, {4,5}, {6,5}, {5,6}, {4,5}, {6,5},
		{5,6}, {4,5}, {6,5}, {5,6}, {4,5}, {6,5},
		{5,6}, {4,5}, {6,5}, {5,6}, {4,5}, {6,5},
		{5,6}, {4,5}, {6,5}, {5,6}, {4,5}, {6,5},
		{5,6}, {4,5}, {6,5}, {5,6}, {4,5}, {6,5},
		{5,6}, {4,5}, {6,5}, {5,6}, {4,5}, {6,5},
		{5,6}, {4,5}, {6,5}, {5,6}, {4,5}, {6,5},
		{5,6}, {4,5}, {6,5}, {5,6}, {4,5}, {6,5},
		{5,6}, {4,5}, {6,5}, {5,6}, {4,5}, {6,5},
		{5,6}, {4,5}, {6,5}, {5,6}, {4,5}, {6,5},
		{5,6}, {4,5}, {6,5}, {5,6}, {4,5}, {6,5},
		{5,6}, {4,5}, {6,5}, {5,6}, {4,5}, {6,5},
		{5,6}, {4,5}, {6,5}, {5,6}, {4,5}, {6,5},
		{5,6}, {4,5}, {6,5}, {5,6}, {4,5}, {6,5},
		{5,6}, {4,5}, {6,5}, {5,6}, {4,5}, {6,5},
		{5,6}, {4,5}, {6,5}, {5,6}, {4,5}, {6,5},
		{5,6}, {4,5}, {6,5}, {5,6}, {4,5}, {6,5},
		{5,6}, {4,5}, {6,5}, {5,6}, {4,5}, {6,5},
		{5,6}, {4,5}, {6,5}, {5,6}, {4,5}, {6,5},
		{5,6}, {4,5}, {6,5}, {5,6}, {4,5}, {6,5},
		{5,6}, {4,5}, {6,5}, {5,6}, {4,5}, {6,5},
		{5,6}, {4,5}, {6,5}, {5,6}, {4,5}, {6,5},
		{5,6}, {4,5}, {6,5}, {5,6}, {4,5}, {6,5},
		{5,6}, {4,5}, {6,5}, {5,6}, {4,5}, {6,5},
		{5,6}, {4,5}, {6,5}, {5,6}, {4,5}, {6,5},
		{5,6}, {4,5}, {6,5}, {5,6}, {4,5}, {6,5},
		{5,6}, {4,5}, {6,5}, {5,6}, {4,5}, {6,5},
		{5,6}, {4,5}, {6,5}, {5,6}, {4,5}, {6,5},
		{5,6}, {4,5}, {6,5}, {5,6}, {4,5}, {6,5},
		{5,6}, {4,5}, {6,5}, {5,6}, {4,5}, {6,5},
		{5,6}, {4,5}, {6,5}, {5,6}, {4,5}, {6,5},
		{5,6}, {4,5}, {6,5}, {5,6}, {4,5}, {6,5},
		{5,6}, {4,5}, {6,5}, {5,6}, {4,5}, {6,5},
		{5,6}, {4,5}, {6,5}, {5,6}, {4,5}, {6,5},
		{5,6}, {4,5}, {6,5}, {5,6}, {4,5}, {6,5},
		{5,6}, {4,5}, {6,5}, {5,6}, {4,5}, {6,5},
		{5,6}, {4,5}, {6,5}, {5,6}, {4,5}, {6,5},
		{5,6}, {4,5}, {6,5}, {5,6}, {4,5}, {6,5},
		{5,6}, {4,5}, {6,5}, {5,6}, {4,5}, {6,5},
		{5,6}, {4,5}, {6,5}, {5,6}, {4,5}, {6,5},
		{5,6}, {4,5}, {6,5}, {5,6}, {4,5}, {6,5},
		{5,6}, {4,5}, {6,5}, {5,6}, {4,5}, {6,5},
		{5,6}, {4,5}, {6,5}, {5,6}, {4,5}, {6,5},
		{5,6}, {4,5}, {6,5}, {5,6}, {4,5}, {6,5},
		{5,6}, {4,5}, {6,5}, {5,6}, {4,5}, {6,5},
		{5,6}, {4,5}, {6,5}, {5,6}, {4,5}, {6,5},
		{5,6}, {4,5}, {6,5}, {5,6}, {4,5}, {6,5},
		{5,6}, {4,5}, {6,5}, {5,6}, {4,5}, {6,5},
		{5,6}, {4,5}, {6,5}, {5,6}, {4,5}, {6,5},
		{5,6}, {4,5}, {6,5}, {5,6}, {4,5}, {6,5},
		{5,6}, {4,5}, {6,5}, {5,6}, {4,5}, {6,5},
		{5,6}, {4,5}, {6,5}, {5,6}, {4,5}, {6,5},
		{5,6}, {4,5}, {6,5}, {5,6}, {4,5}, {6,5},
	};

	/** Alternate answer points of the advanced problems (AltAdvAnsCoinsPos): none. */
	static byte[][] AltAdvAnsCoinsNos = new byte[26][10];
	static byte[][] AltAdvAnsCoinsPos = {};

	/** What an advanced problem places: a stone's image code, or one of the RT_ values. */
	static int[][] advQuizType = {
		{ 2, 2, 2, 2, 2, 2, 2, 2, 2, 2 },
		{ 1, 1, 1, 1, 1, 1, 1, 1, 1, 1 },
		{ 1, 1, 1, 1, 1, 1, 1, 1, 1, 1 },
		{ 1, 1, 1, 1, 1, 1, 1, 1, 1, 1 },
		{ 1, 1, 1, 1, 1, 1, 1, 1, 1, 1 },
		{ RT_OPT_X, RT_OPT_X, RT_OPT_X, RT_OPT_X, RT_OPT_X, RT_OPT_X, RT_OPT_X, RT_OPT_X, RT_OPT_X, RT_OPT_X },
		{ RT_OPT_X, RT_OPT_X, RT_OPT_X, RT_OPT_X, RT_OPT_X, RT_OPT_X, RT_OPT_X, RT_OPT_X, RT_OPT_X, RT_OPT_X },
		{ 1, 1, 1, 1, 1, 1, 1, 1, 1, 1 },
		{ RT_XMARK, RT_XMARK, RT_XMARK, RT_XMARK, RT_XMARK, RT_XMARK, RT_XMARK, RT_XMARK, RT_XMARK, RT_XMARK },
		{ 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 },
		{ RT_SEQ, RT_SEQ, RT_SEQ, RT_SEQ, RT_SEQ, RT_SEQ, RT_SEQ, RT_SEQ, RT_SEQ, RT_SEQ },
		{ RT_SEQ, RT_SEQ, RT_SEQ, RT_SEQ, RT_SEQ, RT_SEQ, RT_SEQ, RT_SEQ, RT_SEQ, RT_SEQ },
		{ RT_SEQ, RT_SEQ, RT_SEQ, RT_SEQ, RT_SEQ, RT_SEQ, RT_SEQ, RT_SEQ, RT_SEQ, RT_SEQ },
		{ RT_SEQ, RT_SEQ, RT_SEQ, RT_SEQ, RT_SEQ, RT_SEQ, RT_SEQ, RT_SEQ, RT_SEQ, RT_SEQ },
		{ RT_SEQ, RT_SEQ, RT_SEQ, RT_SEQ, RT_SEQ, RT_SEQ, RT_SEQ, RT_SEQ, RT_SEQ, RT_SEQ },
		{ RT_SEQ, RT_SEQ, RT_SEQ, RT_SEQ, RT_SEQ, RT_SEQ, RT_SEQ, RT_SEQ, RT_SEQ, RT_SEQ },
		{ RT_SEQ, RT_SEQ, RT_SEQ, RT_SEQ, RT_SEQ, RT_SEQ, RT_SEQ, RT_SEQ, RT_SEQ, RT_SEQ },
		{ 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 },
		{ RT_OPT_3, RT_OPT_3, RT_OPT_3, RT_OPT_3, RT_OPT_3, RT_OPT_3, RT_OPT_3, RT_OPT_3, RT_OPT_3, RT_OPT_3 },
		{ RT_OPT_X, RT_OPT_X, RT_OPT_X, RT_OPT_X, RT_OPT_X, RT_OPT_X, RT_OPT_X, RT_OPT_X, RT_OPT_X, RT_OPT_X },
		{ RT_SEQ, RT_SEQ, RT_SEQ, RT_SEQ, RT_SEQ, RT_SEQ, RT_SEQ, RT_SEQ, RT_SEQ, RT_SEQ },
		{ RT_SEQ, RT_SEQ, RT_SEQ, RT_SEQ, RT_SEQ, RT_SEQ, RT_SEQ, RT_SEQ, RT_SEQ, RT_SEQ },
		{ RT_SEQ, RT_SEQ, RT_SEQ, RT_SEQ, RT_SEQ, RT_SEQ, RT_SEQ, RT_SEQ, RT_SEQ, RT_SEQ },
		{ RT_SEQ, RT_SEQ, RT_SEQ, RT_SEQ, RT_SEQ, RT_SEQ, RT_SEQ, RT_SEQ, RT_SEQ, RT_SEQ },
		{ RT_SEQ, RT_SEQ, RT_SEQ, RT_SEQ, RT_SEQ, RT_SEQ, RT_SEQ, RT_SEQ, RT_SEQ, RT_SEQ },
		{ 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 },
	};

	/**
	 * First-step points {unused,row,col} of the advanced problems, three rows a problem and thirty a
	 * chapter; -1 in column 1 means none, which holds for every problem.
	 */
	static int[][] advQuizABC = new int[780][3];
	static {
		for (int[] row : advQuizABC)
			java.util.Arrays.fill(row, -1);
	}

	/** Answer points of the three basic problems of each chapter; 0 where buttons answer. */
	static int[][] TotalCoins = {
		{ 1, 1, 1 },
		{ 1, 1, 1 },
		{ 1, 1, 1 },
		{ 1, 1, 1 },
		{ 1, 1, 1 },
		{ 0, 0, 0 },
		{ 0, 0, 0 },
		{ 1, 1, 1 },
		{ 1, 1, 1 },
		{ 0, 0, 0 },
		{ 3, 3, 3 },
		{ 3, 3, 3 },
		{ 3, 3, 3 },
		{ 3, 3, 3 },
		{ 3, 3, 3 },
		{ 3, 3, 3 },
		{ 3, 3, 3 },
		{ 0, 0, 0 },
		{ 0, 0, 0 },
		{ 0, 0, 0 },
		{ 0, 0, 0 },
		{ 3, 3, 3 },
		{ 3, 3, 3 },
		{ 0, 0, 0 },
		{ 3, 3, 3 },
		{ 0, 0, 0 },
	};

	/** Start row in QuizAnswers of each basic problem, three a chapter. */
	static int[] QuizAnswersPosn = {
		0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14,
		15, 15, 15, 15, 15, 15, 15, 16, 17, 18, 19, 20, 21, 21, 21,
		21, 24, 27, 30, 33, 36, 39, 42, 45, 48, 51, 54, 57, 60, 63,
		66, 69, 72, 75, 78, 81, 84, 84, 84, 84, 84, 84, 84, 84, 84,
		84, 84, 84, 84, 87, 90, 93, 96, 99, 102, 102, 102, 102, 105, 108,
		111, 111, 111,
	};

	/** Answer points {col,row} of the basic problems. */
	static byte[][] QuizAnswers = {
		{6,5}, {6,5}, {6,5},
		{6,5}, {6,5}, {6,5},
		{6,5}, {6,5}, {6,5},
		{6,5}, {6,5}, {6,5},
		{6,5}, {6,5}, {6,5},
		{6,5}, {6,5}, {6,5},
		{6,5}, {6,5}, {6,5},
		{6,5}, {5,4}, {5,6}, {6,5}, {5,4}, {5,6}, {6,5}, {5,4}, {5,6},
		{6,5}, {5,4}, {5,6}, {6,5}, {5,4}, {5,6}, {6,5}, {5,4}, {5,6},
		{6,5}, {5,4}, {5,6}, {6,5}, {5,4}, {5,6}, {6,5}, {5,4}, {5,6},
		{6,5}, {5,4}, {5,6}, {6,5}, {5,4}, {5,6}, {6,5}, {5,4}, {5,6},
		{6,5}, {5,4}, {5,6}, {6,5}, {5,4}, {5,6}, {6,5}, {5,4}, {5,6},
		{6,5}, {5,4}, {5,6}, {6,5}, {5,4}, {5,6}, {6,5}, {5,4}, {5,6},
		{6,5}, {5,4}, {5,6}, {6,5}, {5,4}, {5,6}, {6,5}, {5,4}, {5,6},
		{6,5}, {5,4}, {5,6}, {6,5}, {5,4}, {5,6}, {6,5}, {5,4}, {5,6},
		{6,5}, {5,4}, {5,6}, {6,5}, {5,4}, {5,6}, {6,5}, {5,4}, {5,6},
		{6,5}, {5,4}, {5,6}, {6,5}, {5,4}, {5,6}, {6,5}, {5,4}, {5,6},
	};

	/** Stone a chapter's basic problems place (27 numbers a sequence); 0 answers with buttons. */
	static int[] QuizCoin = {
		1, 1, 1, 1, 1, 0, 0, 1, 1, 1, 27, 27, 27,
		27, 27, 27, 27, 27, 0, 0, 27, 27, 27, 27, 27, 27,
	};

	/** Right button (1, 2 or 3) of each basic problem of the option chapters. */
	static int[][] OptionalAnswers = {
		{ 0, 0, 0, 0, 0, 0 },
		{ 0, 0, 0, 0, 0, 0 },
		{ 0, 0, 0, 0, 0, 0 },
		{ 0, 0, 0, 0, 0, 0 },
		{ 0, 0, 0, 0, 0, 0 },
		{ 1, 1, 1, 2, 2, 2 },
		{ 1, 1, 1, 2, 2, 2 },
		{ 0, 0, 0, 0, 0, 0 },
		{ 0, 0, 0, 0, 0, 0 },
		{ 0, 0, 0, 0, 0, 0 },
		{ 0, 0, 0, 0, 0, 0 },
		{ 0, 0, 0, 0, 0, 0 },
		{ 0, 0, 0, 0, 0, 0 },
		{ 0, 0, 0, 0, 0, 0 },
		{ 0, 0, 0, 0, 0, 0 },
		{ 0, 0, 0, 0, 0, 0 },
		{ 0, 0, 0, 0, 0, 0 },
		{ 0, 0, 0, 0, 0, 0 },
		{ 3, 3, 3, 3, 3, 3 },
		{ 1, 1, 1, 1, 1, 1 },
		{ 0, 0, 0, 0, 0, 0 },
		{ 0, 0, 0, 0, 0, 0 },
		{ 0, 0, 0, 0, 0, 0 },
		{ 0, 0, 0, 0, 0, 0 },
		{ 0, 0, 0, 0, 0, 0 },
		{ 0, 0, 0, 0, 0, 0 },
	};

	/** Stones on principle pages 4 to 6 of chapters 16 to 24 (ExtraPrinElem). */
	static int[][] noOfExtraPrinElem = {
		{ 1, 1, 1 },
		{ 1, 1, 1 },
		{ 0, 0, 0 },
		{ 0, 0, 0 },
		{ 1, 1, 1 },
		{ 1, 1, 1 },
		{ 0, 0, 0 },
		{ 0, 0, 0 },
		{ 1, 1, 1 },
	};
	static byte[][] ExtraPrinElem = {
		{1,5,5}, {1,5,5}, {1,5,5}, {1,5,5}, {1,5,5},
		{1,5,5}, {1,5,5}, {1,5,5}, {1,5,5}, {1,5,5},
		{1,5,5}, {1,5,5}, {1,5,5}, {1,5,5}, {1,5,5},
	};

	/** Stones on the pages of basic problems 4 to 6 of chapters 16 to 20 (ExtraQuizPos). */
	static int[][] ExtraQuizNos = {
		{ 1, 1, 1, 1, 1, 1 },
		{ 1, 1, 1, 1, 1, 1 },
		{ 0, 0, 0, 0, 0, 0 },
		{ 0, 0, 0, 0, 0, 0 },
		{ 1, 1, 1, 1, 1, 1 },
	};
	static byte[][] ExtraQuizPos = {
		{1,5,5}, {1,5,5}, {1,5,5}, {1,5,5}, {1,5,5}, {1,5,5},
		{1,5,5}, {1,5,5}, {1,5,5}, {1,5,5}, {1,5,5}, {1,5,5},
		{1,5,5}, {1,5,5}, {1,5,5}, {1,5,5}, {1,5,5}, {1,5,5},
	};
	/** Chapter 16 problem 4's answer page after an alternate answer. */
	static byte[][] ExtraQuizPosAlt = { {1,5,5} };

	/** Answer points of basic problems 4 to 6 of chapters 16 to 20; chapter 20 uses buttons. */
	static int[][] ExtraTotalCoins = {
		{ 3, 3, 3 },
		{ 3, 3, 3 },
		{ 0, 0, 0 },
		{ 0, 0, 0 },
		{ 0, 0, 0 },
	};
	static int[] ExtraQuizAnswersPosn = { 0, 3, 6, 9, 12, 15, 18, 18, 18, 18, 18, 18, 18, 18, 18 };
	/** Answer points {row,col} of basic problems 4 to 6 of chapters 16 and 17. */
	static byte[][] ExtraQuizAnswers = {
		{5,6}, {4,5}, {6,5}, {5,6}, {4,5}, {6,5}, {5,6}, {4,5}, {6,5},
		{5,6}, {4,5}, {6,5}, {5,6}, {4,5}, {6,5}, {5,6}, {4,5}, {6,5},
	};
	/** Right button of chapter 20's basic problems 4 to 6. */
	static int[] ExtraOptAns = { 1, 1, 1 };

	/** Chapter 7's fourth principle page (16 rows, all drawn). */
	static byte[][] ExtraPrinciple7 = {
		{1,5,5}, {1,5,5}, {1,5,5}, {1,5,5}, {1,5,5}, {1,5,5}, {1,5,5}, {1,5,5},
		{1,5,5}, {1,5,5}, {1,5,5}, {1,5,5}, {1,5,5}, {1,5,5}, {1,5,5}, {1,5,5},
	};
	/** Chapter 21's principle pages 7 to 9: page 11 + i draws 28 rows (29 on page 12) from row 22i. */
	static byte[][] ExtPri21_3 = {
		{1,5,5}, {1,5,5}, {1,5,5}, {1,5,5}, {1,5,5}, {1,5,5}, {1,5,5}, {1,5,5},
		{1,5,5}, {1,5,5}, {1,5,5}, {1,5,5}, {1,5,5}, {1,5,5}, {1,5,5}, {1,5,5},
		{1,5,5}, {1,5,5}, {1,5,5}, {1,5,5}, {1,5,5}, {1,5,5}, {1,5,5}, {1,5,5},
		{1,5,5}, {1,5,5}, {1,5,5}, {1,5,5}, {1,5,5}, {1,5,5}, {1,5,5}, {1,5,5},
		{1,5,5}, {1,5,5}, {1,5,5}, {1,5,5}, {1,5,5}, {1,5,5}, {1,5,5}, {1,5,5},
		{1,5,5}, {1,5,5}, {1,5,5}, {1,5,5}, {1,5,5}, {1,5,5}, {1,5,5}, {1,5,5},
		{1,5,5}, {1,5,5}, {1,5,5}, {1,5,5}, {1,5,5}, {1,5,5}, {1,5,5}, {1,5,5},
		{1,5,5}, {1,5,5}, {1,5,5}, {1,5,5}, {1,5,5}, {1,5,5}, {1,5,5}, {1,5,5},
		{1,5,5}, {1,5,5}, {1,5,5}, {1,5,5}, {1,5,5}, {1,5,5}, {1,5,5}, {1,5,5},
	};

	/** Alternate answer points {col,row} of chapter 2's basic problems: the same points. */
	static byte[][] AltQuizAnswers = { {6,5}, {6,5}, {6,5} };
	/** Alternate answer points {row,col} of chapter 14 problem 2 and chapter 16 problem 4: the same. */
	static byte[][] AltQuizAnswers14 = { {5,6}, {4,5}, {6,5}, {5,6}, {4,5} };
	static byte[][] AltQuizAnswers16 = { {5,6}, {4,5}, {6,5}, {5,6}, {4,5}, {6,5}, {5,6} };
	/** {chapter, problem, row, col} of second wrong points: none (chapter 0). */
	static int[][] SecondWrongAnswers = new int[6][4];
	/** {chapter or review page, problem, 2|3|4} button layout changes: none (chapter 0). */
	static int[][] AdvOptionalPosChange = new int[18][3];
	static int[][] BasicOptionalPosChange = new int[5][3];
	static int[][] ReviewOptionalPosChange = new int[1][3];

	/** Review chapters (10, 18, 26): no menu reaches them, so their tables are empty. */
	static int[][] ReviewCoin = new int[3][12];
	static byte[][] ReviewTotalCoins = new byte[3][12];
	static byte[][] AltReviewTotalCoins = new byte[3][12];
	static byte[][] ReviewAnswers = {};
	static byte[][] AltReviewAnswers = {};
	static int[][] ReviewOptionalAnswers = new int[3][12];
}
