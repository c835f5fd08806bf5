package com.cyronia.ahoymatey;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.TextView;
import java.util.Random;

/**
 * View that draws, takes key events, and handles touch events for the actual
 * game.
 */
class AhoyMateyView extends SurfaceView implements SurfaceHolder.Callback {

	/** The thread that actually draws the animation */
	class GameThread extends Thread {

		private double mSpinTest = 0;

		// Referenced during the handling of the touch event
		private boolean dTouchDown = false;
		private boolean dTouchUp = false;
		private boolean dTouchMove = false;

		// When the game starts
		public static final int STATE_START = -1;
		// When the app is paused
		public static final int STATE_PAUSE = 0;
		// When the app is resumed
		public static final int STATE_RUNNING = 1;

		// Still spinning indicator
		private boolean mSpinInProgress = false;

		// Game State
		public static final int GAME_STATE_INTRO = 0;
		/**
		 * GAME_STATE_* values run from 0 to 37 with no gaps and no repeats, so a new state needs a
		 * fresh number. STATE_START, STATE_PAUSE and STATE_RUNNING form a separate set that reuses
		 * 0 and 1, so the two sets must not be compared with each other.
		 */
		public static final int GAME_STATE_SPLASH = 1;
		public static final int GAME_STATE_SPLASH_ANIMATION = 2;
		public static final int GAME_STATE_READY = 3;
		public static final int GAME_STATE_PRE_SPIN = 4;
		public static final int GAME_STATE_SPINNING = 5;
		public static final int GAME_STATE_PAYTABLE = 6;
		public static final int GAME_STATE_GAMBLE = 7;
		public static final int GAME_STATE_BONUS_PRE = 8;
		public static final int GAME_STATE_BONUS_PLANK_0 = 9;
		public static final int GAME_STATE_BONUS_PLANK_IN = 10;
		public static final int GAME_STATE_BONUS_PLANK_1 = 11;
		public static final int GAME_STATE_BONUS_PLANK_2 = 12;
		public static final int GAME_STATE_BONUS_PLANK_3 = 13;
		public static final int GAME_STATE_BONUS_PLANK_OUT = 14;
		public static final int GAME_STATE_BONUS_PLANK_SPLASH_OUT = 15;
		public static final int GAME_STATE_BONUS_CHEST_0 = 16;
		public static final int GAME_STATE_BONUS_CHEST_IN = 17;
		public static final int GAME_STATE_BONUS_CHEST_INSTRUCTIONS = 18;
		public static final int GAME_STATE_BONUS_CHEST_1 = 19;
		public static final int GAME_STATE_BONUS_CHEST_2 = 20;
		public static final int GAME_STATE_BONUS_CHEST_3 = 21;
		public static final int GAME_STATE_BONUS_CHEST_OUT = 22;
		public static final int GAME_STATE_BONUS_CANNON_IN = 23;
		public static final int GAME_STATE_BONUS_CANNON_1 = 24;
		public static final int GAME_STATE_BONUS_CANNON_2 = 25;
		public static final int GAME_STATE_BONUS_CANNON_OUT = 26;
		public static final int GAME_STATE_GAMBLE_0 = 27;
		public static final int GAME_STATE_FADE_IN_GAMBLE = 28;
		public static final int GAME_STATE_FADE_OUT_GAMBLE = 29;
		public static final int GAME_STATE_GAMBLE_1 = 30;
		public static final int GAME_STATE_GAMBLE_2 = 31;
		public static final int GAME_STATE_FREE_SPIN_BONUS_IN = 32;
		public static final int GAME_STATE_FREE_SPIN_BONUS = 33;
		public static final int GAME_STATE_FREE_SPIN_BONUS_OUT = 34;
		public static final int GAME_STATE_TRIAL_MAIN = 35;
		public static final int GAME_STATE_TRIAL_BONUS = 36;
		public static final int GAME_STATE_TRIAL_GAMBLE = 37;

		// Main Game mode
		private int mMode = 0;

		// Is audio enabled
		public boolean mAudioEnabled = false;

		// Bonus state
		private int mBonus = 0;

		// Starting balance
		public static final double DEFAULT_BALANCE = 10000;

		// Previous balance
		private double mLastBalance;

		// Balance 
		public double mBalance = 0;

		private boolean mPayLineBlink = false;
		private int mLastLineBlinkIndex = 0;
		private int mLastLineBlinkIndexCounter = 0;
		private double mPayLineBlinkTimer = 0;

		private double mScattera=0;
		private double mScatterb=0;
		private double mScatterAnimationTimer = 0;

		private double mIntroTimer = 0;

		// Timer for pre-bonus activity
		private double mPreBonusTimer = 0;

		// Reel Setup
		public static final int NUM_REELS = 5;
		public static final int REEL_STOPS = 100;

		// Timers
		private long mPreSpinStart;
		private long mSpinStart;
		private long mSpinStopTimer;
		private long mLastSpinStop;
		private long mLastTime;

		// Rectangle for the reel area
		public static final double REEL_RECT_HEIGHT_PCT = 0.638;
		/**
		 * Top 0.161 plus height 0.638 puts the bottom of the reel area at 0.799 of the canvas
		 * height. On a 480-pixel-high canvas that is about rows 77 to 383.
		 */
		public static final double REEL_RECT_TOP_PCT = 0.161;

		// X offset of the first left most reel from left of window in percent
		public static final double REEL_ONE_OFFSET_PCT = 0.056;

		// The spacing between reels as a percent of the total screen width
		public static final double REEL_ONE_SPACING_PCT = 0.18;

		// Balance coordinates are as a percent based on width of screen
		public static final double BALANCE_X_PCT = 0.654;

		// Bet coordinates also as a percent
		public static final double BET_X_PCT = 0.075;
		public static final double BET_Y_PCT = 0.1;

		// Win coordinates also as a percent
		public static final double WIN_X_PCT = 0.256;

		// Pay line numbers upper left hand corner
		public static final double LINES_X1_PCT = 0.048;
		/**
		 * X2 and X4 sit symmetrically about the centre (0.321 + 0.679 = 1), and X3 is the centre
		 * itself.
		 */
		public static final double LINES_X2_PCT = 0.321;
		public static final double LINES_X3_PCT = 0.5;
		public static final double LINES_X4_PCT = 0.679;
		public static final double LINES_X5_PCT = 0.958;
		/**
		 * The three rows are about 0.212 of the height apart. On a 480-pixel-high canvas they fall
		 * near rows 129, 231 and 333.
		 */
		public static final double LINES_Y1_PCT = 0.269;
		public static final double LINES_Y2_PCT = 0.481;
		public static final double LINES_Y3_PCT = 0.694;

		// How often to change the slot machines images while spinning
		private static final int SPEED = 100;

		// Spin increments
		public static final int FAST_SPIN_INCREMENT = 200;
		/**
		 * SLOW_SPIN_INCREMENT is well under a sixth of FAST_SPIN_INCREMENT (30 against 200).
		 */
		public static final int SLOW_SPIN_INCREMENT = 30;

		// Canvas dimensions
		private int mCanvasWidth, mCanvasHeight;

		// Symbol names
		public static final int SYMBOL_ONE = 1;
		/**
		 * Symbol codes start at 1 with SYMBOL_ONE and end at 11 with SYMBOL_BONUS, so no symbol
		 * uses 0.
		 */
		public static final int SYMBOL_TWO = 2;
		public static final int SYMBOL_THREE = 3;
		public static final int SYMBOL_FOUR = 4;
		public static final int SYMBOL_FIVE = 5;
		public static final int SYMBOL_SIX = 6;
		public static final int SYMBOL_SEVEN = 7;
		public static final int SYMBOL_SCATTER_A = 8;
		public static final int SYMBOL_SCATTER_B = 9;
		public static final int SYMBOL_WILD = 10;
		public static final int SYMBOL_BONUS = 11;

		private int mSpinStatus;

		private boolean mImagesLoaded;

		private int mSmallNumbersWidth;

		private int mSmallNumbersSpacing;

		private boolean mTrial;

		// ----------------------------------
		// Total values for the spin
		// ----------------------------------

		// Total amount bet 
		private int mTotalBetAmount;

		// Single bet amount per line
		private int mBetPerLine;

		// Default bet increment
		private int mBetIncrement;

		// Total Win Amount multiple
		private double mTotalWinMultiple;

		// Total Win Amount
		private double mTotalWinAmount;

		// ----------------------------------
		// Setup Bonus Free Spins
		// ----------------------------------

		private int mFreeSpinsLeft;

		private boolean mFreeSpinFlag;

		private boolean mFreeSpinDebugFlag;

		private double mFreeSpinWinAmount;

		// ----------------------------------
		// Total number of pay lines
		// ----------------------------------
		public static final int NUM_TOTAL_LINES = 20;

		/* bonus variables */
		private int mCurrentBonusRound;

		// Are we showing paylines
		private boolean bShowPayLines = false;

		private int mGamble1or2X;
		private int mGamble1or2Y;
		private int mGamble1or2W;
		private int mGamble1or2H;

		// Gamble specific numbers and buttons
		private Bitmap mGambleYesNo;
		private Bitmap mGambleButtons;
		private int mGambleButtonsX;
		private int mGambleButtonsY;
		private Bitmap mGambleBackgroundImage;

		// Number picked in the gamble game
		private int mGambleNumber = 0;

		// Did gamble win
		private boolean mGambleWin = false;

		private MediaPlayer mChestsOpen;

		private double mGambleWinAmount;

		private double mGambleLoseTimer;

		private Random generator;

		private Bitmap mPickChestBackgroundImage;

		private boolean mPickChestPickedFlag;

		private int mPickChestBeginX;

		private int mPickChestBeginY;

		private Bitmap mChestBeginImage;

		private int mPickChestAnimationIndex;

		private double mPickChestAnimationTimer;

		private double mPickChestCollectTimer;

		private int mPickChestMultiplier;

		private Bitmap mCyroNia;

		private Bitmap mReelStrip;

		private int REEL_STRIP_WIDTH;

		private boolean mWalkPlankNumbersFlag;

		private double mWalkPlankNumbersMultiplier;

		private int mWalkPlankNumbersY;

		private int mWalkPlankNumbersX;

		private Bitmap mWalkPlankInstructions;

		private Bitmap mWalkPlankBackgroundImage;

		private Bitmap mWalkPlankWalkDimImage;

		private Bitmap mWalkPlankWalkLitImage;

		private Bitmap mWalkPlankExitLitImage;

		private Bitmap mWalkPlankExitDimImage;

		private int mWalkPlankWalkX;

		private int mWalkPlankExitX;

		private int mWalkPlankWalkY;

		private int mWalkPlankExitY;

		private int mWalkPlankInstructionsX;

		private int mWalkPlankInstructionsY;

		private int REEL_STRIP_HEIGHT;

		private double mWalkPlankXIncrement;

		// Walk plank position
		private double mWalkPlankX;
		private int mWalkPlankY;

		// Walk plank sun position
		private int mWalkPlankSunX;
		private int mWalkPlankSunY;
		private double mWalkPlankSunXRatio;
		private double mWalkPlankSunYRatio;

		private double mWalkPlankZoomAnimationTimer;

		// Walk button area
		private int WALK_BUTTON_LEFT;
		private int WALK_BUTTON_TOP;
		private int WALK_BUTTON_WIDTH;
		private int WALK_BUTTON_HEIGHT;

		// Animation indices
		private int mAnimatedCannonIndex;
		private int mAnimatedChestIndex;
		private int mAnimatedFlagIndex;
		private int mAnimatedWalkPlankIndex;
		private long mAnimatedWalkPlankMultiplierTimer;
		private int mAnimatedWalkPlankRandomSteps;
		private int mAnimatedWalkPlankStepsTaken;
		private double mAnimatedWalkPlankTimer;
		private int mAnimatedWalkPlankTotalStepsTaken;

		private int mAnimatedWheelIndex;

		private int REEL_RECT_TOP;

		private double REEL_RECT_ONE_THIRD;

		// Intro Variables

		private int mSplashAnimationMove;

		private int mPickChestSelect;

		private Bitmap mChestInstructionsImage;

		private int mPickChestInstructionsX;

		private int mPickChestInstructionsY;

		private int mGamble7or8X;

		private int mGamble5or6X;

		private int mGamble5or6Y;

		// Balance offset from xEnd
		private int mBalance_x;

		// x end portion of bet 
		private int mBet_x;

		// y coord of bet and win
		private int mBet_y;

		// Win offset from xEnd
		private int mWin_x;

		// Bet text view
		private TextView mBetText;

		private Bitmap mWalkPlankSplashImage;

		private double mWalkPlankSplashTimer;

		private double mSplashAnimationTimer;

		private Bitmap mWalkPlankCurrentBonus;

		private int mWalkPlankCurrentBonusX;

		private int mWalkPlankCurrentBonusY;

		private Bitmap mLetterX;

		private Bitmap mCollect;

		/** Paytable image */
		private Bitmap mPaytableImage;

		/** Number of bonus spins obtained spot */
		private int mBonusSpinNumbersX;
		private int mBonusSpinNumbersY;

		/** Fire cannon code variables */

		// Total bonus won in the cannon game
		private int mFireCannonTotalBonus;
		private double mFreeSpinTimer;
		private double mFreeSpinFirstSpin;

		// Animation Variables
		private Bitmap mFireCannonBackgroundImage;

		private double mGambleButtonTimer;

		private Bitmap mGambleButtonBright;
		private Bitmap mGambleButtonLit;
		private int mGambleButtonY;
		private int mGambleButtonX;
		private boolean mGambleButtonFlash;
		private int mFireCannonCannonX;
		private int mFireCannonCannonY;

		private boolean mFireCannonButtonPressed;

		// -----------------------------------------
		// Cannon Button member variables
		// -----------------------------------------
		private int mFireCannonButtonHeight;
		private int mFireCannonButtonWidth;
		// -----------------------------------------
		// Explosion variables
		// -----------------------------------------
		private boolean mFireCannonHideEnemy;
		private int mFireCannonHits;
		private double mFireCannonEnemyTimer;
		private double mFireCannonBulletStart;
		private int mFreeSpinBottomYInit;
		private int mFreeSpinTopYInit;
		private int mFreeSpinTopYStop;
		private int mFreeSpinBottomYStop;
		private int mFreeSpinBottomY;
		private int mFreeSpinTopY;
		private int mFreeSpinTopX;
		private Bitmap mFreeSpinTop;
		private int mFreeSpinTopAmountX;
		private int mFreeSpinTopAmountY;

		/** Background for use in the slot game */
		private Bitmap mSlotBackgroundImage;

		// Main screen button images
		private Bitmap mButtonsDimImage;
		private Bitmap mButtonsSpinBonusImage;
		private int mButtonsDisabledImgY;

		/** Splash images drawn at loading */

		private Bitmap mSplashImage;

		private Bitmap mFireCannonEnemyImage;
		private float mFireCannonEnemyY;
		private Bitmap mFireCannonFireDimImage;
		private Bitmap mFireCannonFireImage;
		private int mFireCannonFireX;
		private int mFireCannonFireY;
		private boolean mFireCannonCannonFired;
		private boolean mFireCannonCannonBulletDone;
		private double mFireCannonCannonAnimationTimer;
		private Bitmap mFireCannonExplodeImage;
		private int mFireCannonExplodeX;
		private int mFireCannonExplodeY;
		private int mFireCannonExplodeWidth;
		private double mFireCannonExplodeTimer;
		private int mFireCannonEnemyX;
		private int mFireCannonEnemyYInit;

		private boolean mFireCannonRunning;

		private boolean mFireCannonDrawBullet;
		private boolean mFireCannonDrawExplosion;
		private int mFireCannonBulletsLeftX;
		private int mFireCannonBulletsLeftY;
		private int mFireCannonBulletsLeftSpacing;
		private int mFireCannonBulletsLeft;
		private int mFireCannonCannonAnimationIndex;

		// -----------------------------------------
		// Reel Rectangle 
		// -----------------------------------------

		private double REEL_RECT_WIDTH;

		private double REEL_RECT_HEIGHT;

		// -----------------------------------------
		// Zoom rectangles
		// -----------------------------------------
		private Rect mZoomSrc;
		private Rect mZoomDst;
		private int mZoomHeight;
		private double mZoomTimer;

		// -----------------------------------------
		// Hold rectangle for walk plank zoom
		// -----------------------------------------
		private Rect mWalkPlankSrc;
		private Rect mWalkPlankDst;

		private int mChestButtonWidth;

		// Gamble Screen Transition Canvas and bitmap
		private Bitmap mGambleFadeOut;
		private Canvas mGambleFadeOutCanvas;

		// Counts how many times a spin has been completed
		private int mSpinCounter;

		private double mBGWidthRatioToOrg;
		private double mBGHeightRatioToOrg;
		double elapsed;

		// Word for retrieving/storing the state value within a bundle
		private static final String KEY_STATE = "mGameState";

		// -----------------------------------------
		// Canvas and Bitmap
		// -----------------------------------------
		private Canvas mSlotCompoundCanvas;
		private Bitmap mSlotCompoundImage;

		private Canvas mScreenTransitionCanvas;
		private Bitmap mScreenTransitionImage;

		public static final double LINES_BET_TEXT_Y1_PCT = 0.1;
		public static final double LINES_BET_TEXT_X2_PCT = 0.968;
		public static final double LINES_BET_TEXT_Y_SPC_PCT = 0.072;
		/**
		 * This value is negative, so the position lies one percent of the width to the left of the
		 * canvas edge. On an 800-pixel-wide canvas that is -8.
		 */
		public static final double LINES_BET_TEXT_X1_PCT = -0.01;


		private int BTN_BET_DN_WIDTH;
		private int BTN_BET_UP_LEFT;
		private int BTN_BET_DN_LEFT;
		private int BTN_BET_UP_WIDTH;

		private int LINES_DN_WIDTH;
		private int LINES_UP_LEFT;
		private int LINES_DN_LEFT;
		private int LINES_UP_WIDTH;

		private int GAMBLE_LEFT;
		private int GAMBLE_WIDTH;
		private int PAYTABLE_LEFT;
		private int PAYTABLE_WIDTH;

		private int BUTTONS_TOP;
		private int BUTTONS_HEIGHT;
		private int LINES_X5;
		private int LINES_X4;
		private int LINES_X3;
		private int LINES_X2;
		private int LINES_X1;
		private int LINES_Y3;
		private int LINES_Y2;
		private int LINES_Y1;

		private int MAX_BET_LEFT;
		private int MAX_BET_WIDTH;

		private int EXIT_BUTTON_LEFT;

		private int mLinesBetTextX2;
		private double mLinesBetTextYSpc;
		private int mLinesBetTextX1;
		private int mLinesBetTextY1;

		// Button information
		public static final int SPIN_BTN_LEFT = 200;
		public static final int SPIN_BTN_TOP = 240;

		private int SPIN_LEFT;
		private int SPIN_WIDTH;

		private int mGambleNumberWrongY;
		private int mGambleNumberWrongX;
		private int mGambleNumberRightY;
		private int mGambleNumberRightX;
		private int mGambleNoY;
		private int mGambleNoX;
		private int mGambleYesX;
		private int mGambleYesY;
		private int mGambleYesW;
		private int mGambleYesH;
		private int mGambleYesNoX;
		private int mGambleYesNoY;
		private int mGambleTalk1Y;
		private int mGambleTalk1X;
		private int mGamblePayout2X;
		private int mGamblePayout2Y;
		private int mGambleOddX;
		private int mGambleOddY;
		private int mGamblePayout1X;
		private int mGamblePayout1Y;
		private int mGambleEvenX;
		private int mGambleEvenW;
		private int mGambleEvenH;
		private int mGamble3or4Y;
		private int mGamble1to5Y;

		private Bitmap mGambleTalk1;
		private Bitmap mGambleTalk2Right;
		private Bitmap mGambleTalk2Wrong;
		private int mGambleTalk2Y;
		private int mGambleTalk2X;

		private int mTrialMessageHeight;
		private int mTrialMessageWidth;

		private Bitmap mTrialMessageGamble;
		private Bitmap mTrialMessageBonus;
		private int mTrialMessageX;
		private int mTrialMessageY;
		private Bitmap mTrialMessageMain;

		private int mTrialButtonsButtonWidth;
		private int mTrialButtonsButtonHeight;
		private int mTrialButtonsHeight;
		private int mTrialButtonsWidth;

		private int mTrialButtonsX;
		private int mTrialButtonsY;
		private Bitmap mTrialButtons;

		private int mTrialButtonsReturnX;
		private int mTrialButtonsReturnY;

		private Bitmap mNumbers_point_five_small;
		private int mMaxBetPerLine;
		private int mLinesBet;
		private int mChestButtonHeight;
		private int mPickChestWin;
		private int mChestCounter;

		private Bitmap mFireCannonInstructionsImage;
		private int mFireCannonBulletHeight;
		private int mFireCannonBulletWidth;
		private int mFireCannonEnemyHeight;
		private int mFireCannonEnemyWidth;
		private int mFireCannonBulletXIncrement;
		private Bitmap mFireCannonBeginImage;
		private Bitmap mFireCannonBulletImage;
		private int mFireCannonInstructionsY;
		private int mFireCannonInstructionsX;

		private int mWalkPlankZoomHeight;
		private int mWalkPlankZoomWidth;
		private int mFireCannonBulletX;
		private int mFireCannonBulletXInit;
		private int mFireCannonBulletYInit;
		private double mFireCannonBulletTimer;
		private int mFireCannonBulletY;

		private int mGambleExitY;
		private int mGambleExitX;
		private int mGambleExitW;
		private int mGambleExitH;

	}



	/** Handle to the application context, used to e.g. fetch Drawables. */
	private Context mContext;

	/** The thread that actually draws the animation */
	private GameThread thread;

	public AhoyMateyView(Context context, AttributeSet attrs) {
		super(context, attrs);

		// register our interest in hearing about changes to our surface
		SurfaceHolder holder = getHolder();
		holder.addCallback(this);

		// create thread only; it's started in surfaceCreated()
		thread = new GameThread(holder, context,
				new Handler() {
			@Override
			public void handleMessage(Message m) {
			}
		});

		setFocusable(true); // make sure we get key events
		setFocusableInTouchMode(true); // make sure we get touches

	}

	/**
	 * Returns the one GameThread made in the constructor, the same instance the surface callbacks
	 * start and stop.
	 */
	public GameThread getThread() {
		return thread;
	}


	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean retval = true;
		int eventaction = event.getAction();

		// For secondary pointers, getAction() carries the pointer index in its upper bits. Those
		// events and ACTION_CANCEL match no case and leave retval true, so they are reported as
		// handled.
		switch (eventaction) {
		case MotionEvent.ACTION_DOWN:
			// Android stops delivering the rest of a gesture when ACTION_DOWN is answered with
			// false. The result of doTouchDown therefore decides whether the matching MOVE and UP
			// events ever reach this method.
			retval = thread.doTouchDown(event);
			break;

		case MotionEvent.ACTION_MOVE:
			retval = thread.doTouchMove(event);

			break;

		case MotionEvent.ACTION_UP:
			retval = thread.doTouchUp(event);

			break;
		}

		return retval;
	}



	@Override
	public boolean onKeyDown(int keyCode, KeyEvent msg) {
		// Key handling is passed whole to the game thread. A false result lets the framework pass
		// the key on to other handlers.
		return thread.doKeyDown(keyCode, msg);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent msg) {
		// The initial false is always replaced by the game thread's answer.
		boolean retval =false;

		retval = thread.doKeyUp(keyCode, msg);

		return retval;
	}

	/**
	 * Standard trackball event method. Passes the event on to the game
	 * thread.
	 * 
	 * @param motionEvent
	 *            The motion event object.
	 * @return Result of the event.
	 */
	@Override
	public boolean onTrackballEvent(MotionEvent motionEvent) {
		// The initial true is always replaced by the game thread's answer.
		boolean retval =true;

		retval = thread.doTrackballEvent(motionEvent);

		return retval;

	}

	/**
	 * Standard window-focus override. Notice focus lost so we can pause on
	 * focus lost. e.g. user switches to take call.
	 * 
	 * @param hasWindowFocus
	 *            has window got focus?
	 * 
	 */
	@Override
	public void onWindowFocusChanged(boolean hasWindowFocus) {
		// Losing window focus pauses the game and regaining it unpauses it. This runs on the UI
		// thread, not on the game thread.
		if (!hasWindowFocus)
			thread.pause();
		else
			thread.unpause();
	}

	/* Callback invoked when the surface dimensions change. */
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
		// Width and height are the new surface size in pixels. This call comes at least once after
		// surfaceCreated and again on every size change.
		thread.setSurfaceSize(width, height);
	}

	/**
	 * Callback invoked when the Surface has been created and is ready to be
	 * used.
	 */
	public void surfaceCreated(SurfaceHolder holder) {
		// start the thread here so that we don't busy-wait in run()
		// waiting for the surface to be created
		thread.setRunning(true);
		try {
			// Java allows start() only once per Thread object. A second call throws
			// IllegalThreadStateException, which the catch below prints and otherwise ignores.
			thread.start();
		}

		catch (Exception e) {
			System.out.println("err: " + e.getMessage());
		}
	}

	/*
	 * Callback invoked when the surface is being destroyed
	 */
	public void surfaceDestroyed(SurfaceHolder holder) {
		// we have to tell thread to shut down & wait for it to finish, or else
		// it might touch the Surface after we return and explode
		boolean retry = true;
		// The running flag is cleared before joining. Joining first would wait on a thread that
		// had not yet been told to stop.
		thread.setRunning(false);
		// join() is retried after every InterruptedException, so this callback returns only once
		// the game thread has ended. The interrupt itself is dropped and not passed on.
		while (retry) {
			try {
				thread.join();
				// This is reached only when join() returns normally, meaning the game thread has
				// finished.
				retry = false;
			} catch (InterruptedException e) {
				// we will try it again and again...
			}
		}

	}

}
