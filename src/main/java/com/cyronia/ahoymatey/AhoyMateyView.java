/*
 * Runs a five-reel, twenty-line slot machine, with four bonus rounds and a gamble on wins, on a
 * SurfaceView. The view forwards touch, key and trackball input to its inner GameThread. That
 * thread's loop locks the surface canvas, advances mGameState in updateGame while mMode is
 * STATE_RUNNING, and paints the state in doDraw. The input handlers take the same surface holder
 * lock. SpinReels and CalculatePays fix a spin's result at once, and the SPINNING animation only
 * reveals it. Bitmaps are decoded in the thread's constructor but scaled and laid out by the first
 * setSurfaceSize, and the balance is saved to a private file as it changes.
 */
package com.cyronia.ahoymatey;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff.Mode;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.TextView;
import android.widget.Toast;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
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
		 * These values serve only as labels for mGameState, compared in the switches of
		 * updateGame, doDraw and the input handlers. The opening path runs through four states.
		 * INTRO shows the logo until more than 5000 ms have passed. SPLASH then waits for a tap,
		 * SPLASH_ANIMATION slides the splash halves apart, and the game lands in READY.
		 */
		public static final int GAME_STATE_SPLASH = 1;
		public static final int GAME_STATE_SPLASH_ANIMATION = 2;
		/**
		 * A spin press in READY moves to PRE_SPIN, and its next update calls SpinReels, which
		 * enters SPINNING. When the fifth reel stops, the state becomes BONUS_PRE if the spin
		 * showed three or more bonus symbols, and READY otherwise.
		 */
		public static final int GAME_STATE_READY = 3;
		public static final int GAME_STATE_PRE_SPIN = 4;
		public static final int GAME_STATE_SPINNING = 5;
		public static final int GAME_STATE_PAYTABLE = 6;
		public static final int GAME_STATE_GAMBLE = 7;
		/**
		 * BONUS_PRE holds for about four seconds. Then SelectRandomBonus returns the entry state
		 * of one round: BONUS_PLANK_IN, BONUS_CHEST_IN, BONUS_CANNON_IN or FREE_SPIN_BONUS_IN.
		 */
		public static final int GAME_STATE_BONUS_PRE = 8;
		/**
		 * Walk the plank: doDraw turns PLANK_0 into PLANK_IN, and PLANK_IN zooms in from the sun.
		 * PLANK_1 waits for Walk or Exit, PLANK_2 animates the steps, and PLANK_3 shows the splash
		 * after more than 20 steps. Exit leaves through PLANK_OUT, a zoom out, and the splash
		 * leaves through PLANK_SPLASH_OUT, which slides the splash down off the screen.
		 */
		public static final int GAME_STATE_BONUS_PLANK_0 = 9;
		public static final int GAME_STATE_BONUS_PLANK_IN = 10;
		public static final int GAME_STATE_BONUS_PLANK_1 = 11;
		public static final int GAME_STATE_BONUS_PLANK_2 = 12;
		public static final int GAME_STATE_BONUS_PLANK_3 = 13;
		public static final int GAME_STATE_BONUS_PLANK_OUT = 14;
		public static final int GAME_STATE_BONUS_PLANK_SPLASH_OUT = 15;
		public static final int GAME_STATE_BONUS_CHEST_0 = 16;
		/**
		 * Pick a chest: CHEST_IN zooms in and CHEST_INSTRUCTIONS waits for the begin button.
		 * CHEST_1 takes taps and animates each opening, and CHEST_2 waits three seconds after a
		 * Collect chest, then pays. CHEST_OUT zooms back out to the reels.
		 */
		public static final int GAME_STATE_BONUS_CHEST_IN = 17;
		public static final int GAME_STATE_BONUS_CHEST_INSTRUCTIONS = 18;
		public static final int GAME_STATE_BONUS_CHEST_1 = 19;
		public static final int GAME_STATE_BONUS_CHEST_2 = 20;
		public static final int GAME_STATE_BONUS_CHEST_3 = 21;
		public static final int GAME_STATE_BONUS_CHEST_OUT = 22;
		/**
		 * Cannon: CANNON_IN zooms in, and CANNON_1 shows the cannon firing on its own until the
		 * begin button is tapped. CANNON_2 plays the five player shots, and CANNON_OUT zooms back
		 * to the reels after the hits are paid.
		 */
		public static final int GAME_STATE_BONUS_CANNON_IN = 23;
		public static final int GAME_STATE_BONUS_CANNON_1 = 24;
		public static final int GAME_STATE_BONUS_CANNON_2 = 25;
		public static final int GAME_STATE_BONUS_CANNON_OUT = 26;
		public static final int GAME_STATE_GAMBLE_0 = 27;
		/**
		 * Gamble: FADE_IN_GAMBLE raises the gamble screen's alpha, and GAMBLE_1 takes one call on
		 * a hidden number from 1 to 10. GAMBLE_2 shows the result and, after a right call, offers
		 * another round. FADE_OUT_GAMBLE fades back to READY.
		 */
		public static final int GAME_STATE_FADE_IN_GAMBLE = 28;
		public static final int GAME_STATE_FADE_OUT_GAMBLE = 29;
		public static final int GAME_STATE_GAMBLE_1 = 30;
		public static final int GAME_STATE_GAMBLE_2 = 31;
		/**
		 * Free spins: FREE_SPIN_BONUS_IN slides the panels in and grants ten spins.
		 * FREE_SPIN_BONUS spends one and jumps to PRE_SPIN, and READY returns to FREE_SPIN_BONUS
		 * 2.5 s after each result while spins remain. FREE_SPIN_BONUS_OUT slides the panels away
		 * after the last spin.
		 */
		public static final int GAME_STATE_FREE_SPIN_BONUS_IN = 32;
		public static final int GAME_STATE_FREE_SPIN_BONUS = 33;
		public static final int GAME_STATE_FREE_SPIN_BONUS_OUT = 34;
		/**
		 * The trial states are entered only when mTrial is true. TRIAL_MAIN comes on a spin press
		 * after more than five spins, TRIAL_BONUS when a bonus zoom-in finishes, and TRIAL_GAMBLE
		 * from the gamble button. Each waits for one of its two buttons and then returns to READY.
		 */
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
		/**
		 * Time in ms of the last highlight change. READY looks for the next winning line once more
		 * than 1000 ms have passed since it.
		 */
		private double mPayLineBlinkTimer = 0;

		/**
		 * Scatter multiples of the last spin, set by CheckScattersAndBonuses to 0, 0.5, 2, 10 or
		 * 100 for fewer than two, two, three, four or five symbols. They are multiplied by the
		 * total bet, and a non-zero value also turns on the flag or wheel animation on the cells
		 * holding that symbol.
		 */
		private double mScattera=0;
		private double mScatterb=0;
		/**
		 * Time of the last frame step shared by the wheel, chest and flag animations. READY and
		 * BONUS_PRE advance all three every 200 ms.
		 */
		private double mScatterAnimationTimer = 0;

		/**
		 * 0 until the first INTRO update stores the current time. The logo stays until more than
		 * 5000 ms after that.
		 */
		private double mIntroTimer = 0;

		// Timer for pre-bonus activity
		private double mPreBonusTimer = 0;

		// Reel Setup
		public static final int NUM_REELS = 5;
		public static final int REEL_STOPS = 100;

		// Timers
		private long mPreSpinStart;
		/**
		 * mSpinStart marks the spin's start, and all reels run at full speed during its first
		 * second. After that, one reel stops each time mSpinStopTimer ms have passed since
		 * mLastSpinStop. That gap is 500 ms, or 1500 ms once two chests have been counted.
		 */
		private long mSpinStart;
		private long mSpinStopTimer;
		private long mLastSpinStop;
		/**
		 * Time of the previous updateGame pass. doStart sets it 100 ms in the future, so the first
		 * passes are skipped until then.
		 */
		private long mLastTime;

		// Rectangle for the reel area
		public static final double REEL_RECT_HEIGHT_PCT = 0.638;
		/**
		 * Fractions of the canvas height: the reel window starts at 16.1% and is 63.8% tall. On a
		 * 480-pixel canvas that makes REEL_RECT_TOP 77 and REEL_RECT_HEIGHT about 306.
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
		/**
		 * Balance, bet and win text share this baseline. On a 480-pixel canvas mBet_y is 48.
		 */
		public static final double BET_Y_PCT = 0.1;

		// Win coordinates also as a percent
		public static final double WIN_X_PCT = 0.256;

		// Pay line numbers upper left hand corner
		public static final double LINES_X1_PCT = 0.048;
		/**
		 * Bend points of the paylines across the reels, as fractions of width and height. On an
		 * 800 × 480 canvas, LINES_X1 to LINES_X5 come to 38, 256, 400, 543 and 766, and LINES_Y1
		 * to LINES_Y3 to 129, 230 and 333.
		 */
		public static final double LINES_X2_PCT = 0.321;
		public static final double LINES_X3_PCT = 0.5;
		public static final double LINES_X4_PCT = 0.679;
		public static final double LINES_X5_PCT = 0.958;
		public static final double LINES_Y1_PCT = 0.269;
		public static final double LINES_Y2_PCT = 0.481;
		public static final double LINES_Y3_PCT = 0.694;

		// How often to change the slot machines images while spinning
		private static final int SPEED = 100;

		// Spin increments
		public static final int FAST_SPIN_INCREMENT = 200;
		/**
		 * Pixels added to a reel's head position on each update. The first second uses 100. After
		 * that, reels not yet stopping use FAST and the reel now stopping uses SLOW.
		 * IncrementReelPos wraps the result.
		 */
		public static final int SLOW_SPIN_INCREMENT = 30;

		// Canvas dimensions
		private int mCanvasWidth, mCanvasHeight;

		// Symbol names
		public static final int SYMBOL_ONE = 1;
		/**
		 * Symbol codes stored in mReels. GetPay lets SYMBOL_WILD stand in for others on a line.
		 * CheckScattersAndBonuses counts the two scatters and SYMBOL_BONUS anywhere in the visible
		 * window, not along lines.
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

		/**
		 * Index of the reel now stopping, 0 to 4. It returns to 0 once the fifth reel has stopped.
		 */
		private int mSpinStatus;

		/**
		 * Set at the end of the first setSurfaceSize. Until then the layout fields and scaled
		 * bitmaps are unset.
		 */
		private boolean mImagesLoaded;

		/**
		 * Width of one scaled small digit, and below it the gap between digits. DrawSmallNumbers
		 * centres digits on x with them, and DrawFreeSpinAmount lays them out rightwards from x.
		 * On an 800-pixel canvas they are 55 and 1.
		 */
		private int mSmallNumbersWidth;

		private int mSmallNumbersSpacing;

		/**
		 * When true, the constructor loads the trial message images and ResizeImages scales them.
		 * Spins, bonus rounds and the gamble button then divert to the TRIAL states.
		 */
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

		/**
		 * True from the choice of the free-spin round until READY finds no spins left. While it is
		 * set, SpinReels takes no bet and CalculatePays keeps wins out of the balance; the wins
		 * collect in mFreeSpinWinAmount instead.
		 */
		private boolean mFreeSpinFlag;

		private boolean mFreeSpinDebugFlag;

		/**
		 * Running free-spin total. READY adds each spin's result, doubled unless that spin
		 * triggered a bonus, and the sum is credited to the balance in one step after the last
		 * spin.
		 */
		private double mFreeSpinWinAmount;

		// ----------------------------------
		// Total number of pay lines
		// ----------------------------------
		public static final int NUM_TOTAL_LINES = 20;

		/* bonus variables */
		private int mCurrentBonusRound;

		// Are we showing paylines
		private boolean bShowPayLines = false;

		/**
		 * Touch rectangles of the five pair bets, which pay five times. 1-2 and 7-8 share row
		 * mGamble1or2Y, 3-4 and 9-10 share row mGamble3or4Y, and 5-6 has row mGamble5or6Y. The
		 * columns are mGamble1or2X, mGamble5or6X and mGamble7or8X, and every pair rectangle is
		 * mGamble1or2W wide and mGamble1or2H tall.
		 */
		private int mGamble1or2X;
		private int mGamble1or2Y;
		private int mGamble1or2W;
		private int mGamble1or2H;

		// Gamble specific numbers and buttons
		private Bitmap mGambleYesNo;
		/**
		 * Gamble screen images. LoadGambleImages decodes and scales them, and UnloadGambleImages
		 * drops them again.
		 */
		private Bitmap mGambleButtons;
		private int mGambleButtonsX;
		private int mGambleButtonsY;
		private Bitmap mGambleBackgroundImage;

		// Number picked in the gamble game
		private int mGambleNumber = 0;

		// Did gamble win
		private boolean mGambleWin = false;

		/**
		 * Played on entering BONUS_PRE when audio is on and it isn't already playing.
		 */
		private MediaPlayer mChestsOpen;

		/**
		 * Stake in the gamble. It starts at the spin's win and is doubled or quintupled on each
		 * right call, cut to a whole number. The balance moves to it only when the player leaves
		 * after a right call.
		 */
		private double mGambleWinAmount;

		/**
		 * 0 until GAMBLE_2, after a wrong call, stores the time; 3000 ms later the screen fades
		 * out. GAMBLE_1 sets it back to 0 on every update, so each round starts clean.
		 */
		private double mGambleLoseTimer;
    	
        /**
         * Shared random source. doStart seeds it from the clock, SpinReels reseeds it with the
         * spin's start time, and SelectRandomBonus reseeds it with the current time. It also picks
         * the gamble number, walk lengths, chest shuffles and enemy positions.
         */
        private Random generator = new Random();

		private Bitmap mPickChestBackgroundImage;

		/**
		 * False until the first chest of a round opens. That opening calls FillChests(1) once,
		 * refilling the other chests from the second table, and sets this flag.
		 */
		private boolean mPickChestPickedFlag;

		private int mPickChestBeginX;

		private int mPickChestBeginY;

		private Bitmap mChestBeginImage;

		/**
		 * Frame of the selected chest's opening animation, stepped every 200 ms from 0 up to 8. At
		 * 8 the chest counts as open and the index returns to 0.
		 */
		private int mPickChestAnimationIndex;

		private double mPickChestAnimationTimer;

		private double mPickChestCollectTimer;

		private int mPickChestMultiplier;

		private Bitmap mCyroNia;

		/**
		 * One bitmap of the whole strip, shared by every reel. doDraw places one copy per reel at
		 * its head position, and a second copy below it when the strip's end falls inside the
		 * window.
		 */
		private Bitmap mReelStrip;

		private int REEL_STRIP_WIDTH;

		/**
		 * Blinks the bonus amount in PLANK_1 once a step has been taken: shown for 1000 ms, then
		 * hidden for 500 ms.
		 */
		private boolean mWalkPlankNumbersFlag;

		/**
		 * Multiplier for the total steps so far, from GetMultiplierFromSteps. Exit pays it times
		 * the total bet times mBonus.
		 */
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

		/**
		 * Distance the pirate moves per animation frame: 1% of the canvas width, 8 pixels on an
		 * 800-pixel canvas.
		 */
		private double mWalkPlankXIncrement;

		// Walk plank position
		private double mWalkPlankX;
		private int mWalkPlankY;

		// Walk plank sun position
		private int mWalkPlankSunX;
		private int mWalkPlankSunY;
		/**
		 * The sun's position as a fraction of the canvas. The zoom's source rectangle keeps the
		 * sun at that same fraction of itself, so the view grows outwards from the sun. It reaches
		 * the full image exactly when the zoom width reaches the canvas width, since the left edge
		 * then works out to sunX minus sunX.
		 */
		private double mWalkPlankSunXRatio;
		private double mWalkPlankSunYRatio;

		/**
		 * 0 until a plank zoom starts. On each update the zoom width grows or shrinks by the ms
		 * since this start, divided by 3.
		 */
		private double mWalkPlankZoomAnimationTimer;

		// Walk button area
		private int WALK_BUTTON_LEFT;
		/**
		 * Walk button touch area. The Exit button uses EXIT_BUTTON_LEFT with the same top, width
		 * and height.
		 */
		private int WALK_BUTTON_TOP;
		private int WALK_BUTTON_WIDTH;
		private int WALK_BUTTON_HEIGHT;

		// Animation indices
		private int mAnimatedCannonIndex;
		/**
		 * Frame indices of the reel symbol animations. Chest cycles 0 to 15, flag 0 to 6 and wheel
		 * 0 to 8, matching the sizes of their frame arrays.
		 */
		private int mAnimatedChestIndex;
		private int mAnimatedFlagIndex;
		private int mAnimatedWalkPlankIndex;
		/**
		 * Time of the last show or hide of the plank bonus amount.
		 */
		private long mAnimatedWalkPlankMultiplierTimer;
		/**
		 * Steps for the current Walk press, 1 to 9 from nextInt(9) + 1, counted by
		 * mAnimatedWalkPlankStepsTaken. The total over all presses is kept separately, and a total
		 * above 20 ends the walk in the splash.
		 */
		private int mAnimatedWalkPlankRandomSteps;
		private int mAnimatedWalkPlankStepsTaken;
		private double mAnimatedWalkPlankTimer;
		private int mAnimatedWalkPlankTotalStepsTaken;

		private int mAnimatedWheelIndex;

		/**
		 * Pixel top of the reel window. Reel head positions are measured against it.
		 */
		private int REEL_RECT_TOP;

		/**
		 * Height of one cell on the strip: the scaled strip height over 100, since the head
		 * position code treats the strip as 100 stops. It gives row offsets in the window and head
		 * positions. A 6000-pixel raw strip scaled by 1.5, for example, gives cells of 90.
		 */
		private double REEL_RECT_ONE_THIRD;

		// Intro Variables

		private int mSplashAnimationMove;

		/**
		 * -1 while no chest is opening. A tap stores a chest's index only while this is -1, so one
		 * chest opens at a time.
		 */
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

		/**
		 * Drawn full screen in PLANK_3, then slid down in PLANK_SPLASH_OUT.
		 */
		private Bitmap mWalkPlankSplashImage;

		/**
		 * 0 until PLANK_3 stores the time. After 8000 ms, or on a tap, the splash slides out.
		 */
		private double mWalkPlankSplashTimer;

		/**
		 * Set once when the split-splash animation starts, so each update adds the whole time
		 * since then, divided by 20, to mSplashAnimationMove. The halves therefore speed up as
		 * they part: updates at 100 ms and 200 ms add 5 and then 10.
		 */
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
		/**
		 * Where the spins-left glyph sits on the free-spin button bar.
		 */
		private int mBonusSpinNumbersY;

		/** Fire cannon code variables */

		// Total bonus won in the cannon game
		private int mFireCannonTotalBonus;
		/**
		 * READY sets this when it adds a free spin's result, and starts the next spin 2500 ms
		 * later. SpinReels clears it to 0, which is READY's sign that the new result has not been
		 * added yet.
		 */
		private double mFreeSpinTimer;
		private double mFreeSpinFirstSpin;

		// Animation Variables
		private Bitmap mFireCannonBackgroundImage;

		/**
		 * Time of the last gamble button flash. READY swaps between the lit and bright images
		 * every 200 ms.
		 */
		private double mGambleButtonTimer;

		private Bitmap mGambleButtonBright;
		private Bitmap mGambleButtonLit;
		private int mGambleButtonY;
		private int mGambleButtonX;
		private boolean mGambleButtonFlash;
		private int mFireCannonCannonX;
		private int mFireCannonCannonY;

		/**
		 * Set by a tap or trackball roll in CANNON_2 and cleared when the shot is over. Further
		 * presses are ignored while it is set, so only one shot flies at a time.
		 */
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
		/**
		 * 0 while no bullet is in flight; otherwise the launch time, which the fall term reads.
		 */
		private double mFireCannonBulletStart;
		/**
		 * The free-spin panels slide between their Init and Stop positions. Init is off screen,
		 * with the bottom bar at the canvas height and the top panel above the top edge; Stop is
		 * where they rest. mFreeSpinTopY and mFreeSpinBottomY hold the current positions.
		 */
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
		/**
		 * Top of the dimmed button bar drawn while reels spin, at 81.3% of the height.
		 */
		private int mButtonsDisabledImgY;

		/** Splash images drawn at loading */

		private Bitmap mSplashImage;

		private Bitmap mFireCannonEnemyImage;
		/**
		 * Enemy's vertical position. Updates move it down, and size the enemy by how far it has
		 * moved from mFireCannonEnemyYInit.
		 */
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

		/**
		 * True from the cannon round's setup until the fifth shot is over. CANNON_2 then pays out
		 * and starts the zoom away.
		 */
		private boolean mFireCannonRunning;

		private boolean mFireCannonDrawBullet;
		private boolean mFireCannonDrawExplosion;
		private int mFireCannonBulletsLeftX;
		private int mFireCannonBulletsLeftY;
		private int mFireCannonBulletsLeftSpacing;
		/**
		 * Shots remaining, 5 at the start. Each launch takes one, and the row of bullets drawn
		 * below the cannon shrinks with it.
		 */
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
		/**
		 * Zoom rectangles shared by the chest, cannon and splash transitions. mZoomSrc covers the
		 * whole canvas. mZoomDst grows or shrinks around the centre for the chest and cannon
		 * zooms, and slides down for the plank splash. The finishing branches reset mZoomDst to
		 * empty.
		 */
		private Rect mZoomDst;
		private int mZoomHeight;
		/**
		 * Set once when a zoom starts, so each update changes the width by the whole time since
		 * the start divided by 3, and the zoom speeds up. 0 means no zoom has started.
		 */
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

		/**
		 * Scale from the raw background to the canvas. The reel strip gets the same factors, so it
		 * lines up with the reel openings painted on the background. A 480-pixel raw width on an
		 * 800-pixel canvas gives 1.667.
		 */
		private double mBGWidthRatioToOrg;
		private double mBGHeightRatioToOrg;
		/**
		 * Seconds since the previous update. The state timers compare absolute times in ms
		 * instead.
		 */
		double elapsed;

		// Word for retrieving/storing the state value within a bundle
		private static final String KEY_STATE = "mGameState";

		// -----------------------------------------
		// Canvas and Bitmap
		// -----------------------------------------
		private Canvas mSlotCompoundCanvas;
		/**
		 * Overlay for text on the slot screen: balance, bet, win, line labels and lines. It starts
		 * as a copy of the scaled background. Callers clear it to transparent with PorterDuff
		 * CLEAR before redrawing, since text drawn over old text would pile up.
		 */
		private Bitmap mSlotCompoundImage;

		private Canvas mScreenTransitionCanvas;
		/**
		 * Full-canvas mutable copy of the current bonus background. Bonus screens also draw into
		 * it, so CHEST_OUT and CANNON_OUT zoom out from the last bonus frame, and TRIAL_BONUS
		 * shows a still of it.
		 */
		private Bitmap mScreenTransitionImage;

		public static final double LINES_BET_TEXT_Y1_PCT = 0.1;
		public static final double LINES_BET_TEXT_X2_PCT = 0.968;
		public static final double LINES_BET_TEXT_Y_SPC_PCT = 0.072;
		public static final double LINES_BET_TEXT_X1_PCT = -0.01;


		/**
		 * Bottom button bar. Left edges and widths are worked out in setSurfaceSize from fractions
		 * of the width.
		 */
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

		/**
		 * The bar starts at 84.4% of the height and runs to the bottom. The touch tests allow 50
		 * pixels below that.
		 */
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
		/**
		 * Top of the per-line bet, set to 10 in doStart. IncreaseBet stops there and MaxBet jumps
		 * to it. The line-bet glyphs are indexed by bet minus one, and there are ten of them.
		 */
		private int mMaxBetPerLine;
		private int mLinesBet;
		private int mChestButtonHeight;
		/**
		 * Sum of the prizes opened in the current chest round, each being its content times the
		 * total bet times mBonus.
		 */
		private int mPickChestWin;
		/**
		 * Bonus-chest reels counted during this spin. The count picks which of the five chimes
		 * plays, and at 2 it lengthens the gap between reel stops.
		 */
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

        private Point LinePoints[][] = new Point[20][5];
		/**
		 * Current state. The game loop and the input handlers read and write it under the surface
		 * holder lock.
		 */
		private int mGameState;   
        /**
         * Loop condition of run(), set through setRunning.
         */
        private boolean mRun = false;
        /**
         * Source of the canvas, and the lock object shared by the loop, the layout code and the
         * input handlers.
         */
        private SurfaceHolder mSurfaceHolder;
        /**
         * Runnables posted here run on the thread that created the handler, the one that built the
         * view, rather than on the game thread. The toast and setKeepScreenOn go through it.
         */
        private Handler mHandler;
        Resources mRes;
        
        private MediaPlayer mp;
        /**
         * One chime per counted chest, indexed by mChestCounter, so successive chests in a spin
         * play different sounds.
         */
        private MediaPlayer[] mChimes = new MediaPlayer[5];
        
        /**
         * 0 until a fade starts. The alpha is the ms since that start divided by 2.
         */
        private double mGambleFadeTimer;
        
        // Paint objects used for the draw operations.
        private Paint mLinePaint = new Paint();
        private Paint mStepsPaint;
        private Paint mP;
        /**
         * Ready paint stays at alpha 255 wherever it is set, and slot screens and the top text are
         * drawn through it. The gamble paints go from 0 to 255 and back during the fades.
         */
        private Paint mReadyPaint;
        private Paint mGamblePaint;
        private Paint mTrialPaint;
        private Paint mGambleNumberPaint;
        private Paint mGamblePayoutsPaint;
        private Paint mFreeSpinsPaint;
        
        private int mReadyAlpha;
        private int mGambleAlpha;
        private int mZoomWidth;

        private float x;
        private float y;
        /**
         * Last touch-down position, cut to whole pixels, read by the button tests.
         */
        private float xTouch;       
        private float yTouch;       
        
        // Bitmaps used for the draw operations.
        private Bitmap[] mNumbers = new Bitmap[10];
        /**
         * Small digit images, made in ResizeImages as smaller copies of mNumbers; the index is the
         * digit.
         */
        private Bitmap[] mNumbersSmall = new Bitmap[10];
        private Bitmap[] mGambleNumbers = new Bitmap[10];
        /**
         * Bet-per-line glyphs, made from the gamble number images for 1 to 10; the index is the
         * bet minus one.
         */
        private Bitmap[] mLineBetNumbers = new Bitmap[10];
        private Bitmap[] mBonusSpinNumbers = new Bitmap[10];
        private Bitmap[] mPaylines = new Bitmap[20];
        
        // Frames used while animating the bonus games.
        private Bitmap[] mAnimatedFlag = new Bitmap[7];
        private Bitmap[] mAnimatedCannonWide = new Bitmap[12];
        private Bitmap[] mAnimatedChest = new Bitmap[16];
        private Bitmap[] mAnimatedWalkPlank = new Bitmap[8];
        private Bitmap[] mAnimatedWheel = new Bitmap[9];
        
        // source and destination rects used to draw the splash animation
        private Rect mSplash_left_src = new Rect();
        /**
         * The splash is drawn as two halves. The source rectangles stay fixed and the destination
         * rectangles slide apart in SPLASH_ANIMATION.
         */
        private Rect mSplash_left_dst = new Rect();
        private Rect mSplash_right_src = new Rect();
        private Rect mSplash_right_dst = new Rect();
        
        private Rect mFireCannonEnemySrcRect;
        private Rect mFireCannonEnemyDstRect;
        /**
         * x centres an enemy can reappear at: 71%, 79%, 87.7% and 95% of the width. The cannon
         * round starts at the last.
         */
        private int[] mFireCannonEnemyXChoices = new int[4];
        
        /**
         * Sizes of the background and strip as decoded, kept to work out the strip's scale factor
         * and the cell height.
         */
        private int mBGRawWidth;
        private int mBGRawHeight;
        private int mReelStripRawWidth;
        private int mReelStripRawHeight;
        
        // walk plank bonus game numbers
        private Point[] mWalkPlankNumbers = new Point[3]; 
        
        // coordinates of the clickable chests
        private Point[] mPickChestLocs = new Point[10];
        
        // state of each chest
        private int[] mPickChestState = new int[10]; 
        
        // outcome of each chest
        private int[] mPickChestContents = new int[10]; 
        
        // reels
        private int[] mReelHeadPos = new int[5];
        /**
         * Middle-row index into each reel's strip, 0 to 99, chosen by SpinReels before the reels
         * start moving.
         */
        private int[] mReelStopPoint = new int[5];
        
        /**
         * One symbol strip per reel, indexed by stop point, holding SYMBOL_ codes. The cells above
         * and below a stop point wrap between index 0 and 99.
         */
        private int mReels[][] = {
        		{3, 6, 1, 4, 1, 2, 9, 3, 7, 1, 5, 3, 3, 2, 10, 4, 1, 8, 5, 11, 6, 1, 1, 7, 6, 4, 10, 5, 3, 4, 2, 11, 2, 2, 3, 10, 1, 3, 7, 9, 5, 1, 5, 8, 4, 6, 1, 2, 6, 11, 4, 10, 2, 1, 6, 7, 8, 2, 1, 5, 9, 3, 10, 4, 5, 3, 1, 2, 1, 4, 6, 11, 3, 2, 1, 1, 7, 3, 5, 4, 7, 2, 10, 2, 1, 4, 6, 2, 4, 8, 10, 3, 5, 6, 5, 9, 11, 7, 1, 2},
        		{3, 6, 1, 4, 1, 2, 9, 3, 7, 1, 5, 3, 3, 2, 10, 4, 1, 8, 5, 11, 6, 1, 1, 7, 6, 4, 10, 5, 3, 4, 2, 11, 2, 2, 3, 10, 1, 3, 7, 9, 1, 1, 5, 8, 4, 6, 1, 2, 6, 11, 4, 10, 2, 1, 6, 7, 8, 2, 1, 5, 9, 3, 10, 4, 5, 3, 1, 2, 1, 4, 6, 11, 3, 2, 1, 1, 7, 3, 5, 4, 7, 2, 10, 2, 1, 4, 6, 2, 4, 8, 10, 3, 5, 6, 5, 9, 11, 7, 1, 2},
        		{3, 6, 1, 4, 1, 2, 9, 3, 7, 1, 5, 3, 3, 2, 10, 4, 1, 8, 5, 11, 6, 1, 1, 7, 6, 4, 10, 5, 3, 4, 2, 11, 2, 2, 3, 10, 1, 3, 7, 9, 5, 1, 5, 8, 4, 6, 1, 2, 6, 11, 4, 10, 2, 1, 6, 7, 8, 2, 1, 5, 9, 3, 10, 4, 5, 3, 1, 2, 1, 4, 6, 11, 3, 2, 1, 1, 7, 3, 5, 4, 7, 2, 10, 2, 1, 4, 6, 2, 4, 8, 10, 3, 5, 6, 5, 9, 11, 7, 1, 2},
        		{3, 6, 1, 4, 1, 2, 9, 3, 7, 1, 5, 3, 3, 2, 10, 4, 1, 8, 5, 11, 6, 1, 1, 7, 6, 4, 10, 5, 3, 4, 2, 11, 2, 2, 3, 10, 1, 3, 7, 9, 1, 1, 5, 8, 4, 6, 1, 2, 6, 11, 4, 10, 2, 1, 6, 7, 8, 2, 1, 5, 9, 3, 10, 4, 5, 3, 1, 2, 1, 4, 6, 11, 3, 2, 1, 1, 7, 3, 5, 4, 7, 2, 10, 2, 1, 4, 6, 2, 4, 8, 10, 3, 5, 6, 5, 9, 11, 7, 1, 2},
        		{3, 6, 1, 4, 1, 2, 9, 3, 7, 1, 5, 3, 3, 2, 10, 4, 1, 8, 5, 11, 6, 1, 1, 7, 6, 4, 10, 5, 3, 4, 2, 11, 2, 2, 3, 10, 1, 3, 7, 9, 5, 1, 5, 8, 4, 6, 1, 2, 6, 11, 4, 10, 2, 1, 6, 7, 8, 2, 1, 5, 9, 3, 10, 4, 5, 3, 1, 2, 1, 4, 6, 11, 3, 2, 1, 1, 7, 3, 5, 4, 7, 2, 10, 2, 1, 4, 6, 2, 4, 8, 10, 3, 5, 6, 5, 9, 11, 7, 1, 2}
        };
        
        // One entry of -1, 0 or 1 per reel for each of the 20 paylines.
        private int[][] mPays = {
        	{ 0,  0,  0,  0,  0 },//payline 1
        	{-1, -1, -1, -1, -1 }, //payline 2
        	{ 1,  1,  1,  1,  1 },//payline 3
        	{-1,  0,  1,  0, -1 },//payline 4
        	{ 1,  0, -1,  0,  1 },//payline 5
        	{ 0, -1, -1, -1,  0 },//payline 6
        	{ 0,  1,  1,  1,  0 },//payline 7
        	{-1, -1,  0,  1,  1 },//payline 8
        	{ 1,  1,  0, -1, -1 },//payline 9
        	{ 0,  1,  0, -1,  0 },//payline 10
        	{ 0, -1,  0,  1,  0 },//payline 11
        	{-1,  0,  0,  0,  -1},//payline 12
        	{ 1,  0,  0,  0,  1 },//payline 13
        	{-1,  0, -1,  0, -1 },//payline 14
        	{ 1,  0,  1,  0,  1 },//payline 15
        	{ 0,  0, -1,  0,  0 },//payline 16
        	{ 0,  0,  1,  0,  0 },//payline 17
        	{-1, -1,  1, -1, -1 },//payline 18
        	{ 1,  1, -1,  1,  1 },//payline 19
        	{-1,  1,  1,  1, -1 },//payline 20
        };
        
        // Line colors (RGB) for paylines 1-20.
        private int[][] mLineColors =
        { 
        	{67, 116, 68}, //line 1 - cafe green 
        	{252, 255, 40},//line 2 -yellow
        	{0, 180, 255},//line 3 -sky blue
        	{155, 132, 114},//line 4 -dark grey
        	{190, 190, 192},//line 5 -light grey
        	{122, 136, 234},//line 6 -periwinkle 
        	{155, 132, 114},//line 7 - dark grey 
        	{249, 148, 26},//line 8 - orange      	  
        	{57, 222, 83},//line 9 - muted green
        	{0, 82, 163},//line 10 - dark blue
        	
        	{202, 118, 59},//line 11 - light muted red
        	{122, 170, 183},//line 12 - muted blue
        	{255, 218, 1},//line 13 - bright yellow
        	{240, 241, 243},//line 14 - earth white
        	{181, 240, 100},//line 15 - bright green
        	{80, 131, 146},//line 16 - periwinkle
        	{195, 186, 130},//line 17 - sandy
        	{93, 54, 37},//line 18 - warm dark brow
        	{247, 103, 30},//line 19 - bright acrylic orange
        	{80, 131, 146},//line 20 - periwinkle
        };
        
        // Payline text for paylines 1-20.
        private int[] mLinesText = new int[20];
        
        // array of payline winnings
        private double[] mLineWin = new double[20]; 
        
        // reels 
        private int[][] mReelWindow = new int[3][5]; // 3 rows by 5 reels

        /**
         * x of each reel column: 44, 188, 332, 476 and 620 on an 800-pixel canvas.
         */
        private int[] REEL_RECT_LEFT = new int[5];
        
        /**
         * Gives short buzzes for chest reels, hits, shots and the bonus start.
         */
        private Vibrator mVibrator;
        

        /*
         * Constructor, creates a new GameThread.
         */
        public GameThread(SurfaceHolder surfaceHolder, Context context, Handler handler) {
            // Runs on the thread that creates the view. The holder and handler are stored first,
            // since doStart locks on the holder and SelectRandomBonus posts to the handler.
            mSurfaceHolder = surfaceHolder;
            mHandler = handler;
            // mContext is a field of the enclosing view, set from here. The thread uses it for
            // resources, the settings file, sounds, dialogs and the vibrator.
            mContext = context;
            mRes = context.getResources();
                       
            // Decodes at resource size. Scaling waits for setSurfaceSize, when the canvas size is
            // known.
            LoadInitImages();
            
            if(mTrial)
            {
            	LoadTrialMainImages();
            }
 
            this.mFireCannonEnemySrcRect = new Rect();
            this.mFireCannonEnemyDstRect = new Rect();  
            
            // Raw sizes are saved before ResizeImages replaces these bitmaps with scaled copies,
            // because the strip's scale and the cell height are worked out from them.
            mBGRawWidth = mSlotBackgroundImage.getWidth();
            mBGRawHeight = mSlotBackgroundImage.getHeight();
            mReelStripRawWidth = mReelStrip.getWidth();
            mReelStripRawHeight = mReelStrip.getHeight();            
            
            // White 20-point text for the step counter in the plank round.
            mStepsPaint = new Paint();
            mStepsPaint.setARGB(255, 255, 255, 255);
            mStepsPaint.setTextSize(20);           
            
            mP = new Paint();
            mP.setTextSize(8);
            mP.setARGB(255, 0, 0, 0);
            
            //paints to fade between the two states of ready and gamble
        	mReadyPaint = new Paint();
        	mGamblePaint = new Paint();
        	// Ready layer opaque, gamble layer clear.
        	mReadyAlpha = 255;
        	mGambleAlpha = 0;
        	mReadyPaint.setAlpha(mReadyAlpha);
        	mGamblePaint.setAlpha(mGambleAlpha);
        	
        	mReadyPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        	
            mTrialPaint = new Paint();
            mTrialPaint.setAlpha(200);

        	
        	// Restores the balance, sets the starting bet and creates the sound players, all under
        	// the holder lock.
        	doStart();
            
            mGambleNumberPaint = new Paint();
            mGambleNumberPaint.setTextSize(22);
            
            mGamblePayoutsPaint = new Paint();
            mGamblePayoutsPaint.setTextSize(20);
            
            mFreeSpinsPaint = new Paint();
            mFreeSpinsPaint.setTextSize(50);
            
        	// The alphas are applied again now that the payout and number paints exist. The gamble
        	// layer starts fully clear, so nothing of it shows until FADE_IN_GAMBLE raises it.
        	mGambleAlpha = 0;
        	mReadyAlpha = 255;
        	mReadyPaint.setAlpha(mReadyAlpha);
        	mGamblePaint.setAlpha(mGambleAlpha);
        	mGamblePayoutsPaint.setAlpha(mGambleAlpha);
        	mGambleNumberPaint.setAlpha(mGambleAlpha);
                    
            mGameState = GAME_STATE_FADE_IN_GAMBLE;
            mGambleFadeTimer = 0.0;
            
            // Vibrator service from the view's context.
            mVibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE); 
            
            // The loop starts on the logo screen.
            mGameState = GAME_STATE_INTRO;
        }
		
		
		
		/**
		 * Decodes every bitmap the slot screen and the symbol, plank, cannon and chest animations
		 * need for the whole session, at resource size. ResizeImages later swaps each for a scaled
		 * copy. Backgrounds used by one screen only wait for that screen's Load method.
		 */
		public void LoadInitImages() {
			mCyroNia = BitmapFactory.decodeResource(mRes , R.drawable.cyronia);
			mSlotBackgroundImage = BitmapFactory.decodeResource(mRes , R.drawable.main_bg);
			mButtonsDimImage = BitmapFactory.decodeResource(mRes , R.drawable.buttons_dim);
			mSplashImage = BitmapFactory.decodeResource(mRes , R.drawable.main_splash);
			mCollect = BitmapFactory.decodeResource(mRes , R.drawable.collect);
			mReelStrip = BitmapFactory.decodeResource(mRes , R.drawable.reel);
			mGambleButtonLit = BitmapFactory.decodeResource(mRes , R.drawable.buttons_gamble_lit);
			mGambleButtonBright = BitmapFactory.decodeResource(mRes , R.drawable.buttons_gamble_bright);
			mAnimatedFlag[0] = BitmapFactory.decodeResource(mRes , R.drawable.reel_flag_a);
			mAnimatedFlag[1] = BitmapFactory.decodeResource(mRes , R.drawable.reel_flag_b);
			mAnimatedFlag[2] = BitmapFactory.decodeResource(mRes , R.drawable.reel_flag_c);
			mAnimatedFlag[3] = BitmapFactory.decodeResource(mRes , R.drawable.reel_flag_d);
			mAnimatedFlag[4] = BitmapFactory.decodeResource(mRes , R.drawable.reel_flag_e);
			mAnimatedFlag[5] = BitmapFactory.decodeResource(mRes , R.drawable.reel_flag_f);
			mAnimatedFlag[6] = BitmapFactory.decodeResource(mRes , R.drawable.reel_flag_g);
			
			// Eight running frames; PLANK_2 treats frames 3 and 7 as footfalls and counts a step
			// on each.
			mAnimatedWalkPlank[0] = BitmapFactory.decodeResource(mRes, R.drawable.walk_plank_1);
			mAnimatedWalkPlank[1] = BitmapFactory.decodeResource(mRes, R.drawable.walk_plank_2);
			mAnimatedWalkPlank[2] = BitmapFactory.decodeResource(mRes, R.drawable.walk_plank_3);
			mAnimatedWalkPlank[3] = BitmapFactory.decodeResource(mRes, R.drawable.walk_plank_4);
			mAnimatedWalkPlank[4] = BitmapFactory.decodeResource(mRes, R.drawable.walk_plank_5);
			mAnimatedWalkPlank[5] = BitmapFactory.decodeResource(mRes, R.drawable.walk_plank_6);
			mAnimatedWalkPlank[6] = BitmapFactory.decodeResource(mRes, R.drawable.walk_plank_7);
			mAnimatedWalkPlank[7] = BitmapFactory.decodeResource(mRes, R.drawable.walk_plank_8);
			
			// Twelve cannon frames. The wind-up steps to frame 7, the launch steps to 8, and the
			// flight holds frame 5.
			mAnimatedCannonWide[0] = BitmapFactory.decodeResource(mRes, R.drawable.cannon_1w);
			mAnimatedCannonWide[1] = BitmapFactory.decodeResource(mRes, R.drawable.cannon_2w);
			mAnimatedCannonWide[2] = BitmapFactory.decodeResource(mRes, R.drawable.cannon_3w);
			mAnimatedCannonWide[3] = BitmapFactory.decodeResource(mRes, R.drawable.cannon_4w);
			mAnimatedCannonWide[4] = BitmapFactory.decodeResource(mRes, R.drawable.cannon_5w);
			mAnimatedCannonWide[5] = BitmapFactory.decodeResource(mRes, R.drawable.cannon_6w);
			mAnimatedCannonWide[6] = BitmapFactory.decodeResource(mRes, R.drawable.cannon_7w);
			mAnimatedCannonWide[7] = BitmapFactory.decodeResource(mRes, R.drawable.cannon_8w);
			mAnimatedCannonWide[8] = BitmapFactory.decodeResource(mRes, R.drawable.cannon_9w);
			mAnimatedCannonWide[9] = BitmapFactory.decodeResource(mRes, R.drawable.cannon_10w);
			mAnimatedCannonWide[10] = BitmapFactory.decodeResource(mRes, R.drawable.cannon_11w);
			mAnimatedCannonWide[11] = BitmapFactory.decodeResource(mRes, R.drawable.cannon_12w);
			
			// Sixteen chest frames. Frames 0 to 8 open a picked chest, 8 is the open chest, and
			// the reel animation cycles through all sixteen.
			mAnimatedChest[0] = BitmapFactory.decodeResource(mRes, R.drawable.chest_1);
			mAnimatedChest[1] = BitmapFactory.decodeResource(mRes, R.drawable.chest_2);
			mAnimatedChest[2] = BitmapFactory.decodeResource(mRes, R.drawable.chest_3);
			mAnimatedChest[3] = BitmapFactory.decodeResource(mRes, R.drawable.chest_4);
			mAnimatedChest[4] = BitmapFactory.decodeResource(mRes, R.drawable.chest_5);
			mAnimatedChest[5] = BitmapFactory.decodeResource(mRes, R.drawable.chest_6);
			mAnimatedChest[6] = BitmapFactory.decodeResource(mRes, R.drawable.chest_7);
			mAnimatedChest[7] = BitmapFactory.decodeResource(mRes, R.drawable.chest_8);
			mAnimatedChest[8] = BitmapFactory.decodeResource(mRes, R.drawable.chest_9);
			mAnimatedChest[9] = BitmapFactory.decodeResource(mRes, R.drawable.chest_10);
			mAnimatedChest[10] = BitmapFactory.decodeResource(mRes, R.drawable.chest_11);
			mAnimatedChest[11] = BitmapFactory.decodeResource(mRes, R.drawable.chest_12);
			mAnimatedChest[12] = BitmapFactory.decodeResource(mRes, R.drawable.chest_13);
			mAnimatedChest[13] = BitmapFactory.decodeResource(mRes, R.drawable.chest_14);
			mAnimatedChest[14] = BitmapFactory.decodeResource(mRes, R.drawable.chest_15);
			mAnimatedChest[15] = BitmapFactory.decodeResource(mRes, R.drawable.chest_16);
			
			mAnimatedWheel[0] = BitmapFactory.decodeResource(mRes, R.drawable.wheel_1);
			mAnimatedWheel[1] = BitmapFactory.decodeResource(mRes, R.drawable.wheel_3);
			mAnimatedWheel[2] = BitmapFactory.decodeResource(mRes, R.drawable.wheel_5);
			mAnimatedWheel[3] = BitmapFactory.decodeResource(mRes, R.drawable.wheel_7);
			mAnimatedWheel[4] = BitmapFactory.decodeResource(mRes, R.drawable.wheel_9);
			mAnimatedWheel[5] = BitmapFactory.decodeResource(mRes, R.drawable.wheel_11);
			mAnimatedWheel[6] = BitmapFactory.decodeResource(mRes, R.drawable.wheel_13);
			mAnimatedWheel[7] = BitmapFactory.decodeResource(mRes, R.drawable.wheel_15);
			mAnimatedWheel[8] = BitmapFactory.decodeResource(mRes, R.drawable.wheel_17);
			
			// Large digits 0 to 9, indexed by digit. ResizeImages also makes the small digits from
			// these.
			mNumbers[0] = BitmapFactory.decodeResource(mRes , R.drawable.zero);        
			mNumbers[1] = BitmapFactory.decodeResource(mRes , R.drawable.one);       
			mNumbers[2] = BitmapFactory.decodeResource(mRes , R.drawable.two);       
			mNumbers[3] = BitmapFactory.decodeResource(mRes , R.drawable.three);       
			mNumbers[4] = BitmapFactory.decodeResource(mRes , R.drawable.four);       
			mNumbers[5] = BitmapFactory.decodeResource(mRes , R.drawable.five);       
			mNumbers[6] = BitmapFactory.decodeResource(mRes , R.drawable.six);       
			mNumbers[7] = BitmapFactory.decodeResource(mRes , R.drawable.seven);       
			mNumbers[8] = BitmapFactory.decodeResource(mRes , R.drawable.eight);       
			mNumbers[9] = BitmapFactory.decodeResource(mRes , R.drawable.nine);

			mNumbers_point_five_small = BitmapFactory.decodeResource(mRes , R.drawable.point_five);

			// Gamble number images for 1 to 10 at index 0 to 9. GAMBLE_2 shows the drawn number at
			// index number minus one.
			mGambleNumbers[0] = BitmapFactory.decodeResource(mRes , R.drawable.gamble_1);        
			mGambleNumbers[1] = BitmapFactory.decodeResource(mRes , R.drawable.gamble_2);       
			mGambleNumbers[2] = BitmapFactory.decodeResource(mRes , R.drawable.gamble_3);       
			mGambleNumbers[3] = BitmapFactory.decodeResource(mRes , R.drawable.gamble_4);       
			mGambleNumbers[4] = BitmapFactory.decodeResource(mRes , R.drawable.gamble_5);       
			mGambleNumbers[5] = BitmapFactory.decodeResource(mRes , R.drawable.gamble_6);       
			mGambleNumbers[6] = BitmapFactory.decodeResource(mRes , R.drawable.gamble_7);       
			mGambleNumbers[7] = BitmapFactory.decodeResource(mRes , R.drawable.gamble_8);       
			mGambleNumbers[8] = BitmapFactory.decodeResource(mRes , R.drawable.gamble_9);
			mGambleNumbers[9] = BitmapFactory.decodeResource(mRes , R.drawable.gamble_10);
			
			// Spins-left glyphs for 1 to 10, at index count minus one.
			mBonusSpinNumbers[0] = BitmapFactory.decodeResource(mRes , R.drawable.buttons_bonus_1);
			mBonusSpinNumbers[1] = BitmapFactory.decodeResource(mRes , R.drawable.buttons_bonus_2);
			mBonusSpinNumbers[2] = BitmapFactory.decodeResource(mRes , R.drawable.buttons_bonus_3);
			mBonusSpinNumbers[3] = BitmapFactory.decodeResource(mRes , R.drawable.buttons_bonus_4);
			mBonusSpinNumbers[4] = BitmapFactory.decodeResource(mRes , R.drawable.buttons_bonus_5);
			mBonusSpinNumbers[5] = BitmapFactory.decodeResource(mRes , R.drawable.buttons_bonus_6);
			mBonusSpinNumbers[6] = BitmapFactory.decodeResource(mRes , R.drawable.buttons_bonus_7);
			mBonusSpinNumbers[7] = BitmapFactory.decodeResource(mRes , R.drawable.buttons_bonus_8);
			mBonusSpinNumbers[8] = BitmapFactory.decodeResource(mRes , R.drawable.buttons_bonus_9);
			mBonusSpinNumbers[9] = BitmapFactory.decodeResource(mRes , R.drawable.buttons_bonus_10);
			
			
			mLetterX = BitmapFactory.decodeResource(mRes , R.drawable.x);
		}
		
		/**
		 * Needs the canvas size. Decoded when the pay table opens, and released when a tap closes
		 * it.
		 */
		public void LoadPayTableImage(){
			mPaytableImage = BitmapFactory.decodeResource(mRes , R.drawable.paytable);
			mPaytableImage = Bitmap.createScaledBitmap(mPaytableImage, mCanvasWidth, mCanvasHeight, true);
		}
		
		public void UnloadPayTableImage(){
			mPaytableImage = null;
		}
		
		/**
		 * Panels for the free-spin round, scaled to full width and 19% of the height: 91 pixels on
		 * a 480 canvas.
		 */
		public void LoadFreeSpinImages(){
			mButtonsSpinBonusImage = BitmapFactory.decodeResource(mRes , R.drawable.buttons_bonus_spins);
			mFreeSpinTop = BitmapFactory.decodeResource(mRes, R.drawable.free_spin_bonus_top);
			
			mButtonsSpinBonusImage = Bitmap.createScaledBitmap(mButtonsSpinBonusImage, mCanvasWidth, (int) (.19 * mCanvasHeight), true);
			mFreeSpinTop = Bitmap.createScaledBitmap(mFreeSpinTop, mCanvasWidth, (int)(.19 * mCanvasHeight), true);
			// The transition bitmap here is the slot background, for TRIAL_BONUS to show.
			mScreenTransitionImage = Bitmap.createScaledBitmap(mSlotBackgroundImage, mCanvasWidth, mCanvasHeight, true);
			mScreenTransitionCanvas = new Canvas(mScreenTransitionImage);
		}
		
		/**
		 * Drops the references and leaves the bitmaps to the garbage collector; nothing is
		 * recycled.
		 */
		public void UnloadFreeSpinImages(){
			mButtonsSpinBonusImage = null;
			mFreeSpinTop = null;
			mScreenTransitionImage = null;
			mScreenTransitionCanvas = null;
		}
		
		/**
		 * Backgrounds at full canvas size. Walk and Exit buttons at 39.8% × 25.9%; the instruction
		 * and current-bonus plaques at their own fractions.
		 */
		public void LoadWalkPlankImages(){
			 mWalkPlankBackgroundImage = BitmapFactory.decodeResource(mRes , R.drawable.walk_plank_bg);
			 mWalkPlankSplashImage = BitmapFactory.decodeResource(mRes , R.drawable.walk_plank_splash);
			 mWalkPlankWalkLitImage = BitmapFactory.decodeResource(mRes , R.drawable.walk_plank_walk_lit);
			 mWalkPlankWalkDimImage = BitmapFactory.decodeResource(mRes , R.drawable.walk_plank_walk_dim);
			 mWalkPlankExitLitImage = BitmapFactory.decodeResource(mRes , R.drawable.walk_plank_exit_lit);
			 mWalkPlankExitDimImage = BitmapFactory.decodeResource(mRes , R.drawable.walk_plank_exit_dim);
			 mWalkPlankInstructions = BitmapFactory.decodeResource(mRes , R.drawable.walk_plank_instructions);
			 mWalkPlankCurrentBonus = BitmapFactory.decodeResource(mRes , R.drawable.walk_plank_current_bonus);
			 mWalkPlankBackgroundImage = Bitmap.createScaledBitmap(mWalkPlankBackgroundImage, mCanvasWidth, mCanvasHeight, true);
			 mWalkPlankSplashImage = Bitmap.createScaledBitmap(mWalkPlankSplashImage, mCanvasWidth, mCanvasHeight, true);
			 mWalkPlankWalkLitImage = Bitmap.createScaledBitmap(mWalkPlankWalkLitImage, (int)(.398*mCanvasWidth), (int)(.259*mCanvasHeight), true);
			 mWalkPlankWalkDimImage = Bitmap.createScaledBitmap(mWalkPlankWalkDimImage, (int)(.398*mCanvasWidth), (int)(.259*mCanvasHeight), true);
			 mWalkPlankExitLitImage = Bitmap.createScaledBitmap(mWalkPlankExitLitImage, (int)(.398*mCanvasWidth), (int)(.259*mCanvasHeight), true);
			 mWalkPlankExitDimImage = Bitmap.createScaledBitmap(mWalkPlankExitDimImage, (int)(.398*mCanvasWidth), (int)(.259*mCanvasHeight), true);
			 mWalkPlankInstructions = Bitmap.createScaledBitmap(mWalkPlankInstructions, (int)(.746*mCanvasWidth), (int)(.316*mCanvasHeight), true);
			 mWalkPlankCurrentBonus = Bitmap.createScaledBitmap(mWalkPlankCurrentBonus, (int)(.56*mCanvasWidth), (int)(.328*mCanvasHeight), true);
			 // Transition bitmap from the plank background, for TRIAL_BONUS.
			 mScreenTransitionImage = Bitmap.createScaledBitmap(mWalkPlankBackgroundImage, mCanvasWidth, mCanvasHeight, true);
			 mScreenTransitionCanvas = new Canvas(mScreenTransitionImage);
		}
		
		/**
		 * Also clears the shared transition bitmap, so it must run only after the round has
		 * stopped drawing into it.
		 */
		public void UnloadWalkPlankImages(){
			mWalkPlankBackgroundImage = null;
			mWalkPlankSplashImage = null;
			mWalkPlankWalkLitImage = null;
			mWalkPlankWalkDimImage = null;
			mWalkPlankExitLitImage = null;
			mWalkPlankExitDimImage = null;
			mWalkPlankInstructions = null;
			mWalkPlankCurrentBonus = null;
			mScreenTransitionImage = null;
			mScreenTransitionCanvas = null;
		}
		
		/**
		 * Frees the shared bitmaps when the game shuts down. Once a bitmap is recycled it can't be
		 * drawn again, so this must run only after drawing has stopped. The images of one screen
		 * are recycled only while loaded; if a call throws, the empty catch ends the teardown right
		 * there and the rest stay as they were.
		 */
		public void DestroyBitmaps(){
			try{
				mSlotBackgroundImage.recycle();
				mSlotBackgroundImage = null;
				mButtonsDimImage.recycle();
				mButtonsDimImage = null;
				mSplashImage.recycle();
				mCollect.recycle();
				mSplashImage = null;
				mCollect = null;
				mReelStrip.recycle();
				mSlotCompoundImage.recycle();
				mReelStrip = null;
				mSlotCompoundImage = null;		
				// The gamble fade and the free-spin buttons are loaded only while their screen is up.
				if (mGambleFadeOut != null) mGambleFadeOut.recycle();
				if (mButtonsSpinBonusImage != null) mButtonsSpinBonusImage.recycle();
				mGambleFadeOut = null;
				mButtonsSpinBonusImage = null;
				mNumbers_point_five_small.recycle();
				mNumbers_point_five_small = null;
				mGambleButtonLit.recycle();
				mGambleButtonLit = null;
				mGambleButtonBright.recycle();
				mGambleButtonBright = null;
				
				
				// Loop bounds match the array sizes declared with the fields.
				for (int recycler_counter = 0; recycler_counter < 7; recycler_counter ++) {
					mAnimatedFlag[recycler_counter].recycle();
					mAnimatedFlag[recycler_counter] = null;
				}
				
				for (int recycler_counter = 0; recycler_counter < 8; recycler_counter ++) {
					mAnimatedWalkPlank[recycler_counter].recycle();
						mAnimatedWalkPlank[recycler_counter] = null;
					}

				for (int recycler_counter = 0; recycler_counter < 12; recycler_counter ++) {
					mAnimatedCannonWide[recycler_counter].recycle();
					mAnimatedCannonWide[recycler_counter] = null;
				}
				
				for (int recycler_counter = 0; recycler_counter < 16; recycler_counter ++) {
					mAnimatedChest[recycler_counter].recycle();
					mAnimatedChest[recycler_counter] = null;
				}
				
				for (int recycler_counter = 0; recycler_counter < 10; recycler_counter ++) {
					mNumbers[recycler_counter].recycle();
					mNumbers[recycler_counter] = null;
				}
				
				for (int recycler_counter = 0; recycler_counter < 10; recycler_counter ++) {
					mGambleNumbers[recycler_counter].recycle();
					mGambleNumbers[recycler_counter] = null;
				}
				
				for (int recycler_counter = 0; recycler_counter < 10; recycler_counter ++) {
					mNumbersSmall[recycler_counter].recycle();
					mNumbersSmall[recycler_counter] = null;
				}
				
				for (int recycler_counter = 0; recycler_counter < 10; recycler_counter ++) {
					mLineBetNumbers[recycler_counter].recycle();
					mLineBetNumbers[recycler_counter] = null;
				}
				
				for (int recycler_counter = 0; recycler_counter < 10; recycler_counter ++) {
					mBonusSpinNumbers[recycler_counter].recycle();
					mBonusSpinNumbers[recycler_counter] = null;
				}
				
				for (int recycler_counter = 0; recycler_counter < 9; recycler_counter ++) {
					mAnimatedWheel[recycler_counter].recycle();
					mAnimatedWheel[recycler_counter] = null;
				}
				mLetterX.recycle();
				mLetterX = null;
				
				// The gamble screen loads and unloads these six together.
				if (mGambleBackgroundImage != null) {
					mGambleBackgroundImage.recycle();
					mGambleYesNo.recycle();
					mGambleTalk1.recycle();
					mGambleTalk2Right.recycle();
					mGambleTalk2Wrong.recycle();
					mGambleButtons.recycle();
				}
				
				mGambleBackgroundImage = null;
				mGambleYesNo = null;
				mGambleTalk1 = null;
				mGambleTalk2Right = null;
				mGambleTalk2Wrong = null;
				mGambleButtons = null;
				System.gc();
			}
			catch(Exception e){
				
			}
		}
        	
    	public void MoreApps()
    	{
    	}

    	/**
    	 * Yes handler of showReload's dialog. It sets the balance to 10000, the DEFAULT_BALANCE
    	 * value, and redraws the top text on a cleared overlay. The settings file keeps the old
    	 * value until a later save.
    	 */
    	public void ReloadCredits()
    	{
 	       	mBalance = 10000;
 	       	mSlotCompoundCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
 	       	DrawTopText();
    	}

    	/**
    	 * Decoded at resource size; ResizeImages scales them when mTrial is set.
    	 */
    	public void LoadTrialMainImages()
        {
        	mTrialMessageMain = 
        		BitmapFactory.decodeResource(mRes, R.drawable.trial_message_main_message);
        	mTrialMessageGamble = 
        		BitmapFactory.decodeResource(mRes, R.drawable.trial_message_gamble_message);
        	mTrialMessageBonus = 
        		BitmapFactory.decodeResource(mRes, R.drawable.trial_message_bonus_message);
        	mTrialButtons =
        		BitmapFactory.decodeResource(mRes, R.drawable.trial_message_buttons);      	
        }
        
        /**
         * Chest screen images. They need the canvas size, so they load after setSurfaceSize, from
         * SelectRandomBonus.
         */
        public void LoadChestImages()
        {
     	   	mPickChestBackgroundImage = BitmapFactory.decodeResource(mRes, R.drawable.pick_chest_bg);
     	   	mPickChestBackgroundImage = 
    	   		Bitmap.createScaledBitmap(
    	   				mPickChestBackgroundImage, 
    	   				mCanvasWidth, 
    	   				mCanvasHeight, 
    	   				true);

     	   	// Begin button and instructions. The begin image is the cannon round's begin graphic.
     	   	mChestBeginImage = BitmapFactory.decodeResource(mRes, R.drawable.cannon_bonus_begin);
     	   	mChestInstructionsImage = BitmapFactory.decodeResource(mRes, R.drawable.chest_instructions);

    	   	mChestBeginImage = 
    	   		Bitmap.createScaledBitmap(
    	   				mChestBeginImage, 
    	   				(int) (mCanvasWidth * 0.265), 
    	   				(int) (mCanvasHeight * 0.200), 
    	   				true);
    	   	mChestInstructionsImage = 
    	   		Bitmap.createScaledBitmap(
    	   				mChestInstructionsImage, 
    	   				(int) (mCanvasWidth * 0.460), 
    	   				(int) (mCanvasHeight * 0.306), 
    	   				true);
    	   	// Begin button tap area, the same 26.5% × 20% as the drawn image.
    	   	mChestButtonWidth = (int) (mCanvasWidth * 0.265);
    	   	mChestButtonHeight = (int) (mCanvasHeight * 0.200);
    	   	
    	   	// Transition bitmap, a copy of the chest background that CHEST_1 draws into so the
    	   	// zoom out shows the last picture.
    	   	mScreenTransitionImage = 
    	   		Bitmap.createScaledBitmap(
    	   				mPickChestBackgroundImage, 
    	   				mCanvasWidth, 
    	   				mCanvasHeight, 
    	   				true);
        	mScreenTransitionCanvas = new Canvas(mScreenTransitionImage);
        }

        /**
         * Drops the background and the shared transition bitmap. The begin and instruction images
         * stay referenced.
         */
        public void UnloadChestImages()
        {
     	   	mPickChestBackgroundImage = null;
        	mScreenTransitionImage = null;
        	mScreenTransitionCanvas = null;
        }
        
        /**
         * Cannon screen images. They need the canvas size and the enemy source rectangle made in
         * the constructor.
         */
        public void LoadCannonImages()
        {
     	   	mFireCannonBackgroundImage = BitmapFactory.decodeResource(mRes, R.drawable.cannon_bonus_bg);
     	   	mFireCannonFireImage = BitmapFactory.decodeResource(mRes, R.drawable.cannon_bonus_fire);
     	   	mFireCannonFireDimImage = BitmapFactory.decodeResource(mRes, R.drawable.cannon_bonus_fire_dim);
     	   	mFireCannonBeginImage = BitmapFactory.decodeResource(mRes, R.drawable.cannon_bonus_begin);
     	   	mFireCannonEnemyImage = BitmapFactory.decodeResource(mRes, R.drawable.cannon_bonus_enemy);
     	   	mFireCannonBulletImage = BitmapFactory.decodeResource(mRes, R.drawable.cannon_bonus_bullet);
     	   	mFireCannonExplodeImage = BitmapFactory.decodeResource(mRes, R.drawable.cannon_bonus_explode);
     	   	mFireCannonInstructionsImage = BitmapFactory.decodeResource(mRes, R.drawable.cannon_bonus_instructions);

     	   	mFireCannonBackgroundImage = 
    	   		Bitmap.createScaledBitmap(
    	   				mFireCannonBackgroundImage, 
    	   				mCanvasWidth, 
    	   				mCanvasHeight, 
    	   				true);
     	   	mFireCannonFireImage = 
    	   		Bitmap.createScaledBitmap(
    	   				mFireCannonFireImage, 
    	   				(int) (mCanvasWidth * 0.265), 
    	   				(int) (mCanvasHeight * 0.200), 
    	   				true);
     	   	mFireCannonFireDimImage = 
    	   		Bitmap.createScaledBitmap(
    	   				mFireCannonFireDimImage, 
    	   				(int) (mCanvasWidth * 0.265), 
    	   				(int) (mCanvasHeight * 0.200), 
    	   				true);
    	   	mFireCannonBeginImage = 
    	   		Bitmap.createScaledBitmap(
    	   				mFireCannonBeginImage, 
    	   				(int) (mCanvasWidth * 0.265), 
    	   				(int) (mCanvasHeight * 0.200), 
    	   				true);
    	   	// Enemy scaled to 14.8% × 80.9% of the canvas. It is drawn from
    	   	// mFireCannonEnemySrcRect into a destination rectangle, so its size on screen follows
    	   	// the enemy's distance, not this scale.
    	   	mFireCannonEnemyImage = 
    	   		Bitmap.createScaledBitmap(
    	   				mFireCannonEnemyImage, 
    	   				(int) (mCanvasWidth * 0.148),
    	   				(int) (mCanvasHeight * 0.809), 
    	   				true);
    	   	mFireCannonBulletImage = 
    	   		Bitmap.createScaledBitmap(
    	   				mFireCannonBulletImage, 
    	   				(int) (mCanvasWidth * 0.025), 
    	   				(int) (mCanvasHeight * 0.038), 
    	   				true);
    	   	mFireCannonExplodeImage = 
    	   		Bitmap.createScaledBitmap(
    	   				mFireCannonExplodeImage, 
    	   				(int) (mCanvasWidth * 0.208), 
    	   				(int) (mCanvasHeight * 0.359), 
    	   				true);
    	   	mFireCannonInstructionsImage = 
    	   		Bitmap.createScaledBitmap(
    	   				mFireCannonInstructionsImage, 
    	   				(int) (mCanvasWidth * 0.469), 
    	   				(int) (mCanvasHeight * 0.316), 
    	   				true);

    	   	// More globals
    	   	mFireCannonButtonWidth = (int) (mCanvasWidth * 0.265);
    	   	mFireCannonButtonHeight = (int) (mCanvasHeight * 0.200);
    	   	// Explosion width, used to centre the prize digits on the explosion.
    	   	mFireCannonExplodeWidth = (int) (mCanvasWidth * 0.208);

    	   	// Bullet size for the hit test in EnemyHit, matching the scaled bullet image.
    	   	mFireCannonBulletWidth = (int) (mCanvasWidth * 0.025);
    	   	mFireCannonBulletHeight = (int) (mCanvasHeight * 0.038);

    	   	mFireCannonButtonWidth = (int) (mCanvasWidth * 0.265);
    	   	mFireCannonButtonHeight = (int) (mCanvasHeight * 0.200);
    	   	
    	   	// Source rect covers the whole scaled enemy bitmap
    	   	mFireCannonEnemySrcRect.top = 0;
    	   	mFireCannonEnemySrcRect.left = 0;
    	   	mFireCannonEnemySrcRect.right = mFireCannonEnemyImage.getWidth();
    	   	mFireCannonEnemySrcRect.bottom = mFireCannonEnemyImage.getHeight();

    	   	// Transition bitmap, a copy of the cannon background that CANNON_2 draws into for the
    	   	// zoom out.
    	   	mScreenTransitionImage = 
    	   		Bitmap.createScaledBitmap(
    	   				mFireCannonBackgroundImage, 
    	   				mCanvasWidth, 
    	   				mCanvasHeight, 
    	   				true);
        	mScreenTransitionCanvas = new Canvas(mScreenTransitionImage);
        }
        
        public void UnloadCannonImages()
        {
        	mFireCannonBackgroundImage = null;
        	mFireCannonFireImage = null;
        	mFireCannonFireDimImage = null;
        	mFireCannonBeginImage = null;
        	mFireCannonEnemyImage = null;
        	mFireCannonBulletImage = null;
        	mFireCannonExplodeImage = null;
        	mFireCannonInstructionsImage = null;
        	mScreenTransitionImage = null;
        	mScreenTransitionCanvas = null;
        }
        
        /**
         * Gamble screen images. The background covers the canvas and the rest are scaled to fixed
         * fractions.
         */
        public void LoadGambleImages()
        {
        	mGambleBackgroundImage = BitmapFactory.decodeResource(mRes, R.drawable.gamble_bg);
        	mGambleYesNo = BitmapFactory.decodeResource(mRes, R.drawable.gamble_yesno);
        	mGambleTalk1 = BitmapFactory.decodeResource(mRes, R.drawable.gamble_talk_1);
        	mGambleTalk2Right = BitmapFactory.decodeResource(mRes, R.drawable.gamble_talk_2_right);
        	mGambleTalk2Wrong = BitmapFactory.decodeResource(mRes, R.drawable.gamble_talk_2_wrong);
        	mGambleButtons = BitmapFactory.decodeResource(mRes, R.drawable.gamble_buttons);

        	mGambleBackgroundImage  =
        		Bitmap.createScaledBitmap(mGambleBackgroundImage, mCanvasWidth, mCanvasHeight, true);
        	mGambleYesNo = 
        		Bitmap.createScaledBitmap(
        				mGambleYesNo, 
        				(int) (mCanvasWidth * 0.517), 
        				(int) (mCanvasHeight * 0.263),
        				true);
        	mGambleTalk1 = 
        		Bitmap.createScaledBitmap(
        				mGambleTalk1, 
        				(int) (mCanvasWidth * 0.458), 
        				(int) (mCanvasHeight * 0.447),
        				true);
		   	mGambleTalk2Right =
		   		Bitmap.createScaledBitmap(
		   				mGambleTalk2Right, 
		   				(int) (mCanvasWidth * 0.463), 
		   				(int) (mCanvasHeight * 0.450),
		   				true);
		   	mGambleTalk2Wrong =
		   		Bitmap.createScaledBitmap(
		   				mGambleTalk2Wrong, 
		   				(int) (mCanvasWidth * 0.463), 
		   				(int) (mCanvasHeight * 0.450),
		   				true);
        	// The button sheet is drawn as one image at mGambleButtonsX, mGambleButtonsY. The bet
        	// tap rectangles are separate fractions set in setSurfaceSize.
        	mGambleButtons = 
        		Bitmap.createScaledBitmap(
        				mGambleButtons, 
        				(int) (mCanvasWidth * 0.533), 
        				(int) (mCanvasHeight * 0.925),
        				true);
        		
        	// Mutable copy of the background used as the fade-out drawing surface
        	mGambleFadeOut = mGambleBackgroundImage.copy(Bitmap.Config.ARGB_8888, true);
        	mGambleFadeOutCanvas = new Canvas(mGambleFadeOut);
        }

        /**
         * Draws the gamble screen with both payout amounts into the fade-out canvas.
         */
        private void DrawGambleTrialCanvas()
        {
   		   Paint trial_paint = new Paint();
  		   trial_paint.setAlpha(200);
           trial_paint.setTextSize(20);
           // Needs LoadGambleImages first, which makes this canvas. It is painted black, then the
           // background goes over it; the alpha-200 paint only touches the amounts.
           mGambleFadeOutCanvas.drawARGB(255, 0, 0, 0);
           mGambleFadeOutCanvas.drawBitmap(mGambleBackgroundImage, 0, 0, null);
           mGambleFadeOutCanvas.drawBitmap(mGambleTalk1, mGambleTalk1X, mGambleTalk1Y, null);
           mGambleFadeOutCanvas.drawBitmap(mGambleButtons, mGambleButtonsX, mGambleButtonsY, null);
           // The two amounts are the doubled and the quintupled win, cut to whole numbers: a win
           // of 12.5 shows 25 and 62.
           mGambleFadeOutCanvas.drawText(
        		   Long.toString((long) (mTotalWinAmount * 2)), mGamblePayout1X, mGamblePayout1Y, trial_paint);
           mGambleFadeOutCanvas.drawText(
        		   Long.toString((long) (mTotalWinAmount * 5)), mGamblePayout2X, mGamblePayout2Y, trial_paint);
        }

        /**
         * Paints the shared transition bitmap with a still of the bonus round being entered.
         * mCurrentBonusRound picks it: 1 plank, 2 chests, 3 cannon, 4 free spins. TRIAL_BONUS
         * shows the still dimmed under its message. The round's Load method must have run first,
         * since that makes mScreenTransitionCanvas.
         */
        private void DrawBonusTrialCanvas() {

            Paint translucentPaint = new Paint();
            translucentPaint.setAlpha(125);

            // White base under the round's picture.
            mScreenTransitionCanvas.drawARGB(255, 255, 255, 255);

            switch(mCurrentBonusRound) {
                case 1: // walk the plank
                    mScreenTransitionCanvas.drawBitmap(mWalkPlankBackgroundImage,0,0,null);
                    mScreenTransitionCanvas.drawBitmap(mAnimatedWalkPlank[mAnimatedWalkPlankIndex], (float)mWalkPlankX, mWalkPlankY, null);
                    break;
                case 2: // pick chest
                    mScreenTransitionCanvas.drawBitmap(mPickChestBackgroundImage,0,0,null);
                    for(int i = 0; i < 10;i++) {
                        if(mPickChestState[i] == 0) { // picks and prizes not exposed
                            if(mPickChestSelect == i) {
                                mScreenTransitionCanvas.drawBitmap(mAnimatedChest[mPickChestAnimationIndex], mPickChestLocs[i].x, mPickChestLocs[i].y, null);
                            } else {
                                mScreenTransitionCanvas.drawBitmap(mAnimatedChest[0], mPickChestLocs[i].x,mPickChestLocs[i].y,null);
                            }
                        } else if(mPickChestState[i] == 1) { // open, pick and prize exposed
                            mScreenTransitionCanvas.drawBitmap(mAnimatedChest[8],mPickChestLocs[i].x,mPickChestLocs[i].y,null);
                            if(mPickChestContents[i] == 0) { // show collect
                                mScreenTransitionCanvas.drawBitmap(mCollect,(int)(mPickChestLocs[i].x + (REEL_RECT_WIDTH / 2) - 60),mPickChestLocs[i].y,null);
                            } else { // show prize
                                DrawSmallNumbers(mScreenTransitionCanvas, mPickChestContents[i] * mTotalBetAmount * mBonus,(int)(mPickChestLocs[i].x + (REEL_RECT_WIDTH / 2)), mPickChestLocs[i].y);
                            }
                        }
                    }
                    break;
                case 3: // fire cannon
                    // Fixed enemy size for the still: 150 tall and 41 wide (150 × .274). The top
                    // lands at 25 + 75 = 100, and the enemy is centred on mFireCannonEnemyX.
                    mFireCannonEnemyY = 25;
                    mFireCannonEnemyHeight = 150;
                    mFireCannonEnemyWidth = (int)(mFireCannonEnemyHeight * .274);
                    mFireCannonEnemyDstRect.top = (int)(mFireCannonEnemyY + mFireCannonEnemyHeight/2);
                    mFireCannonEnemyDstRect.bottom = mFireCannonEnemyDstRect.top + mFireCannonEnemyHeight;
                    mFireCannonEnemyDstRect.left = mFireCannonEnemyX - mFireCannonEnemyWidth/2;
                    mFireCannonEnemyDstRect.right = mFireCannonEnemyDstRect.left + mFireCannonEnemyWidth;

                    mScreenTransitionCanvas.drawBitmap(mFireCannonBackgroundImage, 0,0,null);
                    mScreenTransitionCanvas.drawBitmap(mAnimatedCannonWide[mFireCannonCannonAnimationIndex], mFireCannonCannonX, mFireCannonCannonY,null);
                    mScreenTransitionCanvas.drawBitmap(mFireCannonEnemyImage, mFireCannonEnemySrcRect,mFireCannonEnemyDstRect,null);
                    break;
                // Free spins: the whole slot screen as doDraw's FREE_SPIN_BONUS draws it, with the
                // panels at their current positions.
                case 4:
                    // Draw reel strips
                    for (int reel_index = 0; reel_index <=4; reel_index++) {
                        // The strip's top sits at the head position, and cell k lies k cell
                        // heights below it. At or below stop 98's head position, one copy reaches
                        // past the window's three rows. Higher up, the strip ends inside the
                        // window and a second copy continues from cell 0. With top 77 and 36-pixel
                        // cells, a head at -3500 ends at 100, so a copy from 100 fills the rest.
                        if((mReelHeadPos[reel_index] <= REEL_RECT_TOP)
                                &&
                                (mReelHeadPos[reel_index] >= GetHeadPosFromStopPoint(98))) {

                            // the reel head position is between our off screen top and the top of the reel
                            // draw the strip once from the head pos
                            mScreenTransitionCanvas.drawBitmap(mReelStrip, REEL_RECT_LEFT[reel_index],mReelHeadPos[reel_index],null);

                        } else if(mReelHeadPos[reel_index] < GetHeadPosFromStopPoint(98)) {

                            // the reel head position is above the wrap point
                            // draw the strip twice, from the head pos and directly below it
                            mScreenTransitionCanvas.drawBitmap(mReelStrip, REEL_RECT_LEFT[reel_index],mReelHeadPos[reel_index],null);
                            mScreenTransitionCanvas.drawBitmap(mReelStrip, REEL_RECT_LEFT[reel_index],mReelHeadPos[reel_index] + REEL_STRIP_HEIGHT,null);

                        }
                    }
                    // Check for symbol animations
                    if(mScattera != 0) { // Scatter Flag
                        for(int i= 0;i < 3;i++) {
                            for(int j = 0; j < 5;j++) {
                                if(mReelWindow[i][j] == SYMBOL_SCATTER_A) {
                                    //Draw Flag Animation
                                    mScreenTransitionCanvas.drawBitmap(mAnimatedFlag[mAnimatedFlagIndex], REEL_RECT_LEFT[j], (int)(REEL_RECT_TOP + (i * REEL_RECT_ONE_THIRD)),null);
                                }
                            }
                        }
                    }
                    if(mScatterb != 0) { // Scatter Wheel
                        for(int i= 0;i < 3;i++) {
                            for(int j = 0; j < 5;j++) {
                                if(mReelWindow[i][j] == SYMBOL_SCATTER_B) {
                                    //Draw Wheel Animation
                                    mScreenTransitionCanvas.drawBitmap(mAnimatedWheel[mAnimatedWheelIndex], REEL_RECT_LEFT[j], (int)(REEL_RECT_TOP + (i * REEL_RECT_ONE_THIRD)),null);
                                }
                            }
                        }
                    }
                    if (mBonus != 0) { // Ahoy Matey Chest
                        for(int i= 0;i < 3;i++) {
                            for(int j = 0; j < 5;j++) {
                                if(mReelWindow[i][j] == SYMBOL_BONUS) {
                                    //Draw Chest Animation
                                    mScreenTransitionCanvas.drawBitmap(mAnimatedChest[mAnimatedChestIndex], REEL_RECT_LEFT[j], (int)(REEL_RECT_TOP + (i * REEL_RECT_ONE_THIRD)),null);
                                }
                            }
                        }
                    }
                    // The background goes over the strips and animations, which show only through
                    // its transparent reel openings. The text overlay follows.
                    mScreenTransitionCanvas.drawBitmap(mSlotBackgroundImage, 0,0,null);
                    mScreenTransitionCanvas.drawBitmap(mSlotCompoundImage, 0,0,null);
                    // Line labels for the lines played.
                    for (int i = 0; i < mLinesBet; i++) {
                        DrawLineText(i, mScreenTransitionCanvas);
                    }

                    // highlight the last blinked winning line
                    if (mLineWin[mLastLineBlinkIndex] != 0) {
                        DrawPayline(mLastLineBlinkIndex, mScreenTransitionCanvas);
                    }

                    if (mTotalWinAmount != 0) {
                        if (mGambleButtonFlash) {
                            mScreenTransitionCanvas.drawBitmap(mGambleButtonLit,mGambleButtonX,mGambleButtonY,null);
                        } else {
                            mScreenTransitionCanvas.drawBitmap(mGambleButtonBright,mGambleButtonX,mGambleButtonY,null);
                        }
                    }
                    // Free-spin panels, with the spins-left glyph at index count minus one.
                    mScreenTransitionCanvas.drawBitmap(mButtonsSpinBonusImage, 0,mFreeSpinBottomY,null);
                    if(mFreeSpinsLeft != 0) {
                        mScreenTransitionCanvas.drawBitmap(mBonusSpinNumbers[mFreeSpinsLeft - 1], mBonusSpinNumbersX, mBonusSpinNumbersY,null);
                    }
                    mScreenTransitionCanvas.drawBitmap(mFreeSpinTop, 0,mFreeSpinTopY,null);
                    DrawFreeSpinAmount(mScreenTransitionCanvas, mFreeSpinWinAmount, mFreeSpinTopAmountX, mFreeSpinTopAmountY);
                    break;
                default:
                    break;
            }
        }

        /**
         * Drops all gamble bitmaps, the fade buffer included, so the next gamble decodes them
         * again.
         */
        public void UnloadGambleImages() {
            mGambleBackgroundImage = null;
            mGambleYesNo = null;
            mGambleTalk1 = null;
            mGambleTalk2Right = null;
            mGambleTalk2Wrong = null;
            mGambleButtons = null;
            mGambleFadeOut = null;
        }

        /**
         * Sets up a fresh game: reel positions, seed, a bet of 1 on 1 line, the saved balance and
         * the sound players. Runs under the holder lock.
         */
        public void doStart() {
            synchronized (mSurfaceHolder) {
                x = 10;
                y = 10;
                // Initial reels at stop points 100, 99, 98, 1 and 2, turned into head positions
                // with the current REEL_RECT_TOP and cell height.
                mReelHeadPos[0] = GetHeadPosFromStopPoint(100);
                mReelHeadPos[1] = GetHeadPosFromStopPoint(99);
                mReelHeadPos[2] = GetHeadPosFromStopPoint(98);
                mReelHeadPos[3] = GetHeadPosFromStopPoint(1);
                mReelHeadPos[4] = GetHeadPosFromStopPoint(2);
                // Seeded from the clock, so sessions differ.
                generator = new Random(System.currentTimeMillis());
                mBetIncrement = 1;
                mBetPerLine = 1;
                mLinesBet = 1;
                // restore the saved balance, falling back to the starting balance
                try {
                    // ReadSettings gives null when the file is missing or empty, and split then
                    // throws; the catch turns that into DEFAULT_BALANCE. Text that isn't a number
                    // fails parseDouble and lands in the same catch. A file holding 9500.0
                    // restores 9500.
                    String[] data = ReadSettings(mContext).split(",");
                    if (data[0] == "") {
                        mBalance = DEFAULT_BALANCE;
                    } else {
                        mBalance = Double.parseDouble(data[0]);
                    }
                } catch (Exception e) {
                    mBalance = DEFAULT_BALANCE;
                }
                mMaxBetPerLine = 10;
                // 1 per line on 1 line makes a total bet of 1.
                mTotalBetAmount = mBetPerLine * mLinesBet;
                // Lets the first DrawLines, on the splash tap, paint the played line.
                bShowPayLines = true;
                // Set 100 ms in the future, so updateGame skips its first passes.
                mLastTime = System.currentTimeMillis() + 100;
                mPickChestSelect = -1;
                // MediaPlayer.create returns prepared players: the loop for spinning, five chest
                // chimes and the bonus sound.
                mp = MediaPlayer.create(mContext, R.raw.marimba_mix_loop);
                mChimes[0] = MediaPlayer.create(mContext, R.raw.chime1);
                mChimes[1] = MediaPlayer.create(mContext, R.raw.chime2);
                mChimes[2] = MediaPlayer.create(mContext, R.raw.chime3);
                mChimes[3] = MediaPlayer.create(mContext, R.raw.chime4);
                mChimes[4] = MediaPlayer.create(mContext, R.raw.chime5);
                mChestsOpen = MediaPlayer.create(mContext, R.raw.chest_chimes);
                // Sound on. The spin and chest code checks this flag before playing.
                mAudioEnabled = true;
                mSpinCounter = 0;
            }
        }

        /**
         * Each pass locks the surface canvas, advances the game when mMode is STATE_RUNNING, and
         * draws. The finally posts the canvas even if an update throws. mMode starts at 0,
         * STATE_PAUSE, so nothing advances until window focus calls unpause. There is no sleep
         * between frames.
         */
        @Override
        public void run() {
            while (mRun) {
                Canvas c = null;
                try {
                    c = mSurfaceHolder.lockCanvas(null);
                    synchronized (mSurfaceHolder) {
                        if (mMode == STATE_RUNNING) {
                            updateGame();
                        }
                        doDraw(c);
                    }
                } finally {
                    if (c != null) {
                        mSurfaceHolder.unlockCanvasAndPost(c);
                    }
                }
            }
        }

        /**
         * run() reads this on each pass; false ends the loop after the current frame.
         */
        public void setRunning(boolean b) {
            mRun = b;
        }

        /**
         * Takes the mode and ignores the message. The lock is reentrant, so the nested
         * synchronized in the two-argument form is harmless.
         */
        public void setState(int mode) {
            synchronized (mSurfaceHolder) {
                setState(mode, null);
            }
        }

        public void setState(int mode, CharSequence message) {
            synchronized (mSurfaceHolder) {
                mMode = mode;
            }
        }

        /**
         * Replaces each decoded bitmap with a copy scaled to fractions of the canvas.
         * setSurfaceSize calls it once, after storing the canvas size, which the chest frames read
         * through mCanvasWidth and mCanvasHeight.
         */
        private void ResizeImages(int width, int height) {
            // mCyroNia takes 80% of the width and keeps a 0.15 height ratio; for example 800
            // wide gives 640 × 96.
            int acorn_labs_width = (int)(width * .8);
            int acorn_labs_height = (int)(acorn_labs_width * .15);
            mCyroNia = Bitmap.createScaledBitmap(mCyroNia, acorn_labs_width, acorn_labs_height, true);
            mSlotBackgroundImage = Bitmap.createScaledBitmap(mSlotBackgroundImage, width, height, true);
            // A mutable ARGB_8888 copy becomes the text overlay, wrapped by mSlotCompoundCanvas.
            mSlotCompoundImage = mSlotBackgroundImage.copy(Bitmap.Config.ARGB_8888, true);
            mSlotCompoundCanvas = new Canvas(mSlotCompoundImage);
            mSplashImage = Bitmap.createScaledBitmap(mSplashImage, width, height, true);
            mCollect = Bitmap.createScaledBitmap(mCollect, (int)(width * .281), (int)(height * .125), true);
            // The dimmed bar starts at 81.3% of the height: 390 on a 480 canvas.
            mButtonsDisabledImgY = (int)(.813 * height);
            mButtonsDimImage = Bitmap.createScaledBitmap(mButtonsDimImage, width, (int)(.19 * height), true);
            mGambleButtonLit = Bitmap.createScaledBitmap(mGambleButtonLit, (int)(width * .133), (int)(.171 * height), true);
            mGambleButtonBright = Bitmap.createScaledBitmap(mGambleButtonBright, (int)(width * .133), (int)(.171 * height), true);

            // scale the reel strip by the background's scaling ratio
            mBGWidthRatioToOrg = (double)width / mBGRawWidth;
            mBGHeightRatioToOrg = (double)height / mBGRawHeight;
            // Example: a 200 × 6000 strip from a 480 × 320 background, on an 800 × 480 canvas,
            // gets factors 1.667 and 1.5 and becomes 333 × 9000.
            mReelStrip = Bitmap.createScaledBitmap(mReelStrip, (int)(mReelStripRawWidth * mBGWidthRatioToOrg), (int)(mReelStripRawHeight * mBGHeightRatioToOrg), true);
            REEL_STRIP_HEIGHT = mReelStrip.getHeight();
            REEL_STRIP_WIDTH = mReelStrip.getWidth();

            // Cannon and plank frames are 22.9% wide; chest, flag and wheel frames are 17.5% ×
            // 21.9%.
            for (int i = 0; i < 12; i++) {
                mAnimatedCannonWide[i] = Bitmap.createScaledBitmap(mAnimatedCannonWide[i], (int)(.229 * width), (int)(.219 * height), true);
            }
            for (int i = 0; i < 16; i++) {
                mAnimatedChest[i] = Bitmap.createScaledBitmap(mAnimatedChest[i], (int)(.175 * mCanvasWidth), (int)(.219 * mCanvasHeight), true);
            }
            for (int i = 0; i < 7; i++) {
                mAnimatedFlag[i] = Bitmap.createScaledBitmap(mAnimatedFlag[i], (int)(.175 * width), (int)(.219 * height), true);
            }
            for (int i = 0; i < 8; i++) {
                mAnimatedWalkPlank[i] = Bitmap.createScaledBitmap(mAnimatedWalkPlank[i], (int)(.229 * width), (int)(.313 * height), true);
            }
            for (int i = 0; i < 9; i++) {
                mAnimatedWheel[i] = Bitmap.createScaledBitmap(mAnimatedWheel[i], (int)(.175 * width), (int)(.219 * height), true);
            }
            for (int i = 0; i < 10; i++) {
                mNumbers[i] = Bitmap.createScaledBitmap(mNumbers[i], (int)(.104 * width), (int)(.188 * height), true);
            }
            // Small digits are made from the large ones at 6.9% × 12.5%.
            for (int i = 0; i < 10; i++) {
                mNumbersSmall[i] = Bitmap.createScaledBitmap(mNumbers[i], (int)(.069 * width), (int)(.125 * height), true);
            }
            mNumbers_point_five_small = Bitmap.createScaledBitmap(mNumbers_point_five_small, (int)(.08 * width), (int)(.125 * height), true);
            for (int i = 0; i < 10; i++) {
                mGambleNumbers[i] = Bitmap.createScaledBitmap(mGambleNumbers[i], (int)(.05 * width), (int)(.109 * height), true);
            }
            for (int i = 0; i < 10; i++) {
                mBonusSpinNumbers[i] = Bitmap.createScaledBitmap(mBonusSpinNumbers[i], (int)(.088 * width), (int)(.097 * height), true);
            }
            // Line-bet glyphs come from the gamble number images, so they read 1 to 10.
            for (int i = 0; i < 10; i++) {
                mLineBetNumbers[i] = Bitmap.createScaledBitmap(mGambleNumbers[i], (int)(.055 * width), (int)(.055 * height), true);
            }
            // Trial images exist only when mTrial is set, because the constructor loads them only
            // then.
            if (mTrial) {
                mTrialButtons = Bitmap.createScaledBitmap(mTrialButtons, (int)(.833 * width), (int)(.297 * height), true);
                mTrialMessageMain = Bitmap.createScaledBitmap(mTrialMessageMain, (int)(.756 * width), (int)(.431 * height), true);
                mTrialMessageGamble = Bitmap.createScaledBitmap(mTrialMessageGamble, (int)(.756 * width), (int)(.431 * height), true);
                mTrialMessageBonus = Bitmap.createScaledBitmap(mTrialMessageBonus, (int)(.756 * width), (int)(.431 * height), true);
            }
        }
        
        /**
         * setSurfaceSize sets up all the variables for placement of the various labels and buttons on the screen.
         * It does nothing once mImagesLoaded has been set.

         * @param width The actual width of the Canvas that we will be drawing onto.
         * @param height The actual height of the Canvas that we will be drawing onto.
         */
        public void setSurfaceSize(int width, int height) {
            synchronized (mSurfaceHolder) {
                int i,j;
                if(mImagesLoaded == false ) {
                    mCanvasWidth=width;
                    mCanvasHeight=height;
                    // ResizeImages goes first, because mSmallNumbersWidth and the splash
                    // rectangles below read the scaled bitmaps.
                    ResizeImages(width,height);
                    mBonusSpinNumbersX =(int)(width*0.864);
                    mBonusSpinNumbersY =(int)(height*0.8830);


                    mSmallNumbersWidth = mNumbersSmall[0].getWidth();
                    mSmallNumbersSpacing=(int)(width*0.002);
                    mLetterX = Bitmap.createScaledBitmap(mLetterX, (int) (width * 0.104)
                            , (int) (height * 0.188), true);
                    // Reels start at 5.6% of the width and sit 18% apart. On 800 wide that is 44,
                    // 188, 332, 476 and 620, each 140 wide.
                    REEL_RECT_LEFT[0]=(int)( width * REEL_ONE_OFFSET_PCT);
                    REEL_RECT_LEFT[1] = REEL_RECT_LEFT[0]+(int) (width * REEL_ONE_SPACING_PCT);
                    REEL_RECT_LEFT[2] = REEL_RECT_LEFT[1]+(int) (width * REEL_ONE_SPACING_PCT);
                    REEL_RECT_LEFT[3] = REEL_RECT_LEFT[2]+(int) (width * REEL_ONE_SPACING_PCT);
                    REEL_RECT_LEFT[4] = REEL_RECT_LEFT[3]+(int) (width * REEL_ONE_SPACING_PCT);
                    REEL_RECT_TOP = (int) (height * REEL_RECT_TOP_PCT);
                    REEL_RECT_HEIGHT = height * REEL_RECT_HEIGHT_PCT;
                    // Cell height from the raw strip height and the height factor that
                    // ResizeImages stored.
                    REEL_RECT_ONE_THIRD = (mReelStripRawHeight*mBGHeightRatioToOrg)/100;
                    REEL_RECT_WIDTH=(int) (width * 0.175);

                    mBet_x=(int) (width * BET_X_PCT);
                    mWin_x=(int) (width * WIN_X_PCT);
                    mBalance_x=(int) (width * BALANCE_X_PCT);
                    mBet_y=(int) (height * BET_Y_PCT);
                    // Button left edges on 800 wide: bet up 6, bet down 88, lines up 175, lines
                    // down 276, max bet 376, spin 483, gamble 588, pay table 696. The first four
                    // widths are the gaps to the next edge; the last four are 103.
                    BTN_BET_UP_LEFT=(int) (width * 0.008);
                    BTN_BET_DN_LEFT=(int) (width * 0.110);
                    LINES_UP_LEFT=(int) (width * 0.219);
                    LINES_DN_LEFT=(int) (width * 0.346);
                    MAX_BET_LEFT=(int) (width * 0.471);
                    SPIN_LEFT=(int) (width * 0.604);
                    GAMBLE_LEFT=(int) (width * 0.735);
                    PAYTABLE_LEFT=(int) (width * 0.871);
                    BTN_BET_UP_WIDTH=BTN_BET_DN_LEFT-BTN_BET_UP_LEFT;
                    BTN_BET_DN_WIDTH=LINES_UP_LEFT-BTN_BET_DN_LEFT;
                    LINES_UP_WIDTH=LINES_DN_LEFT-LINES_UP_LEFT;
                    LINES_DN_WIDTH=MAX_BET_LEFT-LINES_DN_LEFT;
                    MAX_BET_WIDTH=(int) (width * 0.129);
                    SPIN_WIDTH=(int) (width * 0.129);
                    GAMBLE_WIDTH=(int) (width * 0.129);
                    PAYTABLE_WIDTH=(int) (width * 0.129);
                    // On 480 high the bar starts at 405 and is 75 tall.
                    BUTTONS_TOP=(int) (height * 0.844);
                    BUTTONS_HEIGHT=height-BUTTONS_TOP;
                    
                    LINES_X1=(int) (width * LINES_X1_PCT);
                    LINES_X2=(int) (width * LINES_X2_PCT);
                    LINES_X3=(int) (width * LINES_X3_PCT);
                    LINES_X4=(int) (width * LINES_X4_PCT);
                    LINES_X5=(int) (width * LINES_X5_PCT);
                    LINES_Y1=(int) (height * LINES_Y1_PCT);
                    LINES_Y2=(int) (height * LINES_Y2_PCT);
                    LINES_Y3=(int) (height * LINES_Y3_PCT); 
                    // Every point starts at (0,0); only those assigned below get drawn.
                    for(i=0;i<20;i++) {
                        for(j=0; j<5; j++) {
                            LinePoints[i][j] = new Point();
                        }
                    }
                    for(i=0;i<20;i++) {
                        LinePoints[i][0].x=LINES_X1;
                    }
                    LinePoints[0][0].y=(int) (REEL_RECT_HEIGHT/20*10)+REEL_RECT_TOP;
                    LinePoints[1][0].y=(int) (REEL_RECT_HEIGHT/20*3)+REEL_RECT_TOP;
                    LinePoints[2][0].y=(int) (REEL_RECT_HEIGHT/20*18)+REEL_RECT_TOP;
                    LinePoints[3][0].y=(int) (REEL_RECT_HEIGHT/20*1)+REEL_RECT_TOP;
                    LinePoints[4][0].y=(int) (REEL_RECT_HEIGHT/20*20)+REEL_RECT_TOP; 
                    LinePoints[5][0].y=(int) (REEL_RECT_HEIGHT/20*9)+REEL_RECT_TOP;
                    LinePoints[6][0].y=(int) (REEL_RECT_HEIGHT/20*11)+REEL_RECT_TOP;
                    LinePoints[7][0].y=(int) (REEL_RECT_HEIGHT/20*5)+REEL_RECT_TOP;
                    LinePoints[8][0].y=(int) (REEL_RECT_HEIGHT/20*15)+REEL_RECT_TOP; 
                    LinePoints[9][0].y=(int) (REEL_RECT_HEIGHT/20*12)+REEL_RECT_TOP; 
                    LinePoints[10][0].y=(int) (REEL_RECT_HEIGHT/20*11)+REEL_RECT_TOP; 
                    LinePoints[11][0].y=(int) (REEL_RECT_HEIGHT/20*1)+REEL_RECT_TOP; 
                    LinePoints[12][0].y=(int) (REEL_RECT_HEIGHT/20*19)+REEL_RECT_TOP; 
                    LinePoints[13][0].y=(int) (REEL_RECT_HEIGHT/20*2)+REEL_RECT_TOP; 
                    LinePoints[14][0].y=(int) (REEL_RECT_HEIGHT/20*17)+REEL_RECT_TOP; 
                    LinePoints[15][0].y=(int) (REEL_RECT_HEIGHT/20*8)+REEL_RECT_TOP; 
                    LinePoints[16][0].y=(int) (REEL_RECT_HEIGHT/20*13)+REEL_RECT_TOP; 
                    LinePoints[17][0].y=(int) (REEL_RECT_HEIGHT/20*4)+REEL_RECT_TOP; 
                    LinePoints[18][0].y=(int) (REEL_RECT_HEIGHT/20*16)+REEL_RECT_TOP; 
                    LinePoints[19][0].y=(int) (REEL_RECT_HEIGHT/20*6)+REEL_RECT_TOP; 
                    
                    LinePoints[0][1].x=LINES_X5;
                    LinePoints[0][1].y=LinePoints[0][0].y;
                    LinePoints[1][1].x=LINES_X5;
                    LinePoints[1][1].y=LinePoints[1][0].y;
                    LinePoints[2][1].x=LINES_X5;
                    LinePoints[2][1].y=LinePoints[2][0].y;
                    LinePoints[3][1].x=LINES_X3;
                    LinePoints[3][1].y=LINES_Y3;
                    LinePoints[3][2].x=LINES_X5;
                    LinePoints[3][2].y=LinePoints[3][0].y;
                    LinePoints[4][1].x=LINES_X3;
                    LinePoints[4][1].y=LINES_Y1;
                    LinePoints[4][2].x=LINES_X5;
                    LinePoints[4][2].y=LinePoints[4][0].y;
                    LinePoints[5][1].x=LINES_X2;
                    LinePoints[5][1].y=LINES_Y1;
                    LinePoints[5][2].x=LINES_X4;
                    LinePoints[5][2].y=LINES_Y1;
                    LinePoints[5][3].x=LINES_X5;
                    LinePoints[5][3].y=LinePoints[5][0].y;
                    LinePoints[6][1].x=LINES_X2;
                    LinePoints[6][1].y=LINES_Y3;
                    LinePoints[6][2].x=LINES_X4;
                    LinePoints[6][2].y=LINES_Y3;
                    LinePoints[6][3].x=LINES_X5;
                    LinePoints[6][3].y=LinePoints[6][0].y;
                    LinePoints[7][1].x=LINES_X2;
                    LinePoints[7][1].y=LinePoints[7][0].y;
                    LinePoints[7][2].x=LINES_X4;
                    LinePoints[7][2].y=LinePoints[8][0].y;
                    LinePoints[7][3].x=LINES_X5;
                    LinePoints[7][3].y=LinePoints[8][0].y;
                    LinePoints[8][1].x=LINES_X2;
                    LinePoints[8][1].y=LinePoints[8][0].y;
                    LinePoints[8][2].x=LINES_X4;
                    LinePoints[8][2].y=LinePoints[7][0].y;
                    LinePoints[8][3].x=LINES_X5;
                    LinePoints[8][3].y=LinePoints[7][0].y;
                    LinePoints[9][1].x=LINES_X2;
                    LinePoints[9][1].y=LINES_Y3;
                    LinePoints[9][2].x=LINES_X4;
                    LinePoints[9][2].y=LINES_Y1;
                    LinePoints[9][3].x=LINES_X5;
                    LinePoints[9][3].y=LinePoints[9][0].y;
                    LinePoints[10][1].x=LINES_X2;
                    LinePoints[10][1].y=LINES_Y1;
                    LinePoints[10][2].x=LINES_X4;
                    LinePoints[10][2].y=LINES_Y3;
                    LinePoints[10][3].x=LINES_X5;
                    LinePoints[10][3].y=LinePoints[10][0].y;
                    LinePoints[11][1].x=LINES_X2;
                    LinePoints[11][1].y=LINES_Y2;
                    LinePoints[11][2].x=LINES_X4;
                    LinePoints[11][2].y=LINES_Y2;
                    LinePoints[11][3].x=LINES_X5;
                    LinePoints[11][3].y=LinePoints[11][0].y;
                    LinePoints[12][1].x=LINES_X2;
                    LinePoints[12][1].y=LINES_Y2;
                    LinePoints[12][2].x=LINES_X4;
                    LinePoints[12][2].y=LINES_Y2;
                    LinePoints[12][3].x=LINES_X5;
                    LinePoints[12][3].y=LinePoints[12][0].y;
                    LinePoints[13][1].x=LINES_X2;
                    LinePoints[13][1].y=LINES_Y2;
                    LinePoints[13][2].x=LINES_X3;
                    LinePoints[13][2].y=LINES_Y1;
                    LinePoints[13][3].x=LINES_X4;
                    LinePoints[13][3].y=LINES_Y2;
                    LinePoints[13][4].x=LINES_X5;
                    LinePoints[13][4].y=LinePoints[13][0].y;
                    LinePoints[14][1].x=LINES_X2;
                    LinePoints[14][1].y=LINES_Y2;
                    LinePoints[14][2].x=LINES_X3;
                    LinePoints[14][2].y=LINES_Y3;
                    LinePoints[14][3].x=LINES_X4;
                    LinePoints[14][3].y=LINES_Y2;
                    LinePoints[14][4].x=LINES_X5;
                    LinePoints[14][4].y=LinePoints[14][0].y;
                    LinePoints[15][1].x=LINES_X2;
                    LinePoints[15][1].y=LinePoints[15][0].y;
                    LinePoints[15][2].x=LINES_X3;
                    LinePoints[15][2].y=LINES_Y1;
                    LinePoints[15][3].x=LINES_X4;
                    LinePoints[15][3].y=LinePoints[15][0].y;
                    LinePoints[15][4].x=LINES_X5;
                    LinePoints[15][4].y=LinePoints[15][0].y;
                    LinePoints[16][1].x=LINES_X2;
                    LinePoints[16][1].y=LinePoints[16][0].y;
                    LinePoints[16][2].x=LINES_X3;
                    LinePoints[16][2].y=LINES_Y3;
                    LinePoints[16][3].x=LINES_X4;
                    LinePoints[16][3].y=LinePoints[16][0].y;
                    LinePoints[16][4].x=LINES_X5;
                    LinePoints[16][4].y=LinePoints[16][0].y;
                    LinePoints[17][1].x=LINES_X2;
                    LinePoints[17][1].y=LinePoints[17][0].y;
                    LinePoints[17][2].x=LINES_X3;
                    LinePoints[17][2].y=LINES_Y3;
                    LinePoints[17][3].x=LINES_X4;
                    LinePoints[17][3].y=LinePoints[17][0].y;
                    LinePoints[17][4].x=LINES_X5;
                    LinePoints[17][4].y=LinePoints[17][0].y;
                    LinePoints[18][1].x=LINES_X2;
                    LinePoints[18][1].y=LinePoints[18][0].y;
                    LinePoints[18][2].x=LINES_X3;
                    LinePoints[18][2].y=LINES_Y1;
                    LinePoints[18][3].x=LINES_X4;
                    LinePoints[18][3].y=LinePoints[18][0].y;
                    LinePoints[18][4].x=LINES_X5;
                    LinePoints[18][4].y=LinePoints[18][0].y;
                    LinePoints[19][1].x=LINES_X2;
                    LinePoints[19][1].y=LINES_Y3;
                    LinePoints[19][2].x=LINES_X4;
                    LinePoints[19][2].y=LINES_Y3;
                    LinePoints[19][3].x=LINES_X5;
                    LinePoints[19][3].y=LinePoints[19][0].y;

                
                    mLinesBetTextX1=(int) (width * LINES_BET_TEXT_X1_PCT);
                    mLinesBetTextX2=(int) (width * LINES_BET_TEXT_X2_PCT);
                    mLinesBetTextY1=(int) (height * LINES_BET_TEXT_Y1_PCT);
                    mLinesBetTextYSpc=height * LINES_BET_TEXT_Y_SPC_PCT;
                    
                    mLinesText[0]=(int) (height * 0.422);
                    mLinesText[1]=(int) (height * 0.216);
                    mLinesText[2]=(int) (height * 0.693);
                    mLinesText[3]=(int) (height * 0.148);
                    mLinesText[4]=(int) (height * 0.765);
                    mLinesText[5]=(int) (height * 0.354);
                    mLinesText[6]=(int) (height * 0.491);
                    mLinesText[7]=(int) (height * 0.287);
                    mLinesText[8]=(int) (height * 0.627);
                    mLinesText[9]=(int) (height * 0.559);
                    mLinesText[10]=(int) (height * 0.491);
                    mLinesText[11]=(int) (height * 0.148);
                    mLinesText[12]=(int) (height * 0.765);
                    mLinesText[13]=(int) (height * 0.216);
                    mLinesText[14]=(int) (height * 0.693);
                    mLinesText[15]=(int) (height * 0.422);
                    mLinesText[16]=(int) (height * 0.559);
                    mLinesText[17]=(int) (height * 0.287);
                    mLinesText[18]=(int) (height * 0.627);
                    mLinesText[19]=(int) (height * 0.354);

                    mWalkPlankY=(int) (height * 0.085);
                    mWalkPlankXIncrement=(width*0.010);
                    mWalkPlankInstructionsX=(int) (width * 0.236);
                    mWalkPlankInstructionsY=(int) (height * 0.472);

                    mWalkPlankWalkX=(int) (width * 0.188);
                    mWalkPlankWalkY=(int) (height * 0.766);
                    mWalkPlankExitX=(int) (width * 0.602);
                    mWalkPlankExitY=(int) (height * 0.766);
                    mWalkPlankNumbersX=(int) (width * 0.557);
                    mWalkPlankNumbersY=(int) (height * 0.563);
                    
                    mWalkPlankCurrentBonusX=(int) (width * 0.277);
                    mWalkPlankCurrentBonusY=(int) (height * 0.444);     
                    
                    WALK_BUTTON_LEFT=(int) (width * 0.200);
                    WALK_BUTTON_TOP=(int) (height * 0.750);
                    WALK_BUTTON_WIDTH=(int) (width * 0.354);
                    WALK_BUTTON_HEIGHT=(int) (height * 0.203);
                    EXIT_BUTTON_LEFT=(int) (width * 0.613);
                    for(i=0;i<3;i++) {
                        mWalkPlankNumbers[i]= new Point();
                    }
                    mWalkPlankNumbers[0].x=(int) (width * 0.365);
                    mWalkPlankNumbers[0].y=(int) (height * 0.375);
                    mWalkPlankNumbers[1].x=(int) (width * 0.456);
                    mWalkPlankNumbers[1].y=(int) (height * 0.375);
                    mWalkPlankNumbers[2].x=(int) (width * 0.546);
                    mWalkPlankNumbers[2].y=(int) (height * 0.375);
                    for(i=0;i<10;i++) {
                        mPickChestLocs[i]= new Point();
                    }
                    mPickChestLocs[0].x=(int) (width * 0.110);
                    mPickChestLocs[0].y=(int) (height * 0.0520);
                    mPickChestLocs[1].x=(int) (width * 0.417);
                    mPickChestLocs[1].y=(int) (height * 0.0520);
                    mPickChestLocs[2].x=(int) (width * 0.738);
                    mPickChestLocs[2].y=(int) (height * 0.0520);
                    
                    mPickChestLocs[3].x=(int) (width * 0.110);
                    mPickChestLocs[3].y=(int) (height * 0.293);
                    mPickChestLocs[4].x=(int) (width * 0.417);
                    mPickChestLocs[4].y=(int) (height * 0.293);
                    mPickChestLocs[5].x=(int) (width * 0.738);
                    mPickChestLocs[5].y=(int) (height * 0.293);
        
                    mPickChestLocs[6].x=(int) (width * 0.267);
                    mPickChestLocs[6].y=(int) (height * 0.499);
                    mPickChestLocs[7].x=(int) (width * 0.558);
                    mPickChestLocs[7].y=(int) (height * 0.499);
        
                    mPickChestLocs[8].x=(int) (width * 0.267);
                    mPickChestLocs[8].y=(int) (height * 0.722);
                    mPickChestLocs[9].x=(int) (width * 0.559);
                    mPickChestLocs[9].y=(int) (height * 0.722);
                    
                    mPickChestBeginX=(int) (width * 0.388);
                    mPickChestBeginY=(int) (height * 0.380);
                    mPickChestInstructionsX=(int) (width * 0.277);
                    mPickChestInstructionsY=(int) (height * 0.063);
                    mFireCannonCannonX=(int) (width * 0.146);
                    mFireCannonCannonY=(int) (height * 0.253);
                    mFireCannonFireX=(int) (width * 0.379);
                    mFireCannonFireY=(int) (height * 0.791);
                    mFireCannonBulletXInit=(int) (width * 0.342);
                    mFireCannonBulletYInit=(int) (height * 0.280);
                    mFireCannonEnemyX=(int) (width * 0.877);
                    
                    mFireCannonEnemyXChoices[0]=(int) (width * 0.710);
                    mFireCannonEnemyXChoices[1]=(int) (width * 0.790);
                    mFireCannonEnemyXChoices[2]=(int) (width * 0.877);
                    mFireCannonEnemyXChoices[3]=(int) (width * 0.950);

                    mFireCannonEnemyYInit=(int) (height * 0.319);
                    mFireCannonEnemyY=mFireCannonEnemyYInit;
                    mFireCannonInstructionsX=(int) (width * 0.279);
                    mFireCannonInstructionsY=(int) (height * 0.481);

                    mFireCannonBulletsLeftX=(int) (width * 0.406);
                    mFireCannonBulletsLeftY=(int) (height * 0.750);
                    mFireCannonBulletsLeftSpacing=(int) (width * 0.041);
                    
                    mGambleYesNoX=(int) (width * 0.475);
                    mGambleYesNoY=(int) (height * 0.722);

                    mGambleTalk1X=(int) (width * 0.010);
                    mGambleTalk1Y=(int) (height * 0.010);
                    mGambleTalk2X=(int) (width * 0.060);
                    mGambleTalk2Y=(int) (height * 0.480);
                    mGambleButtonsX=(int) (width * 0.456);
                    mGambleButtonsY=(int) (height * 0.075);
                    mGambleYesX=(int) (width * 0.488);
                    mGambleYesY=(int) (height * 0.725);
                    mGambleYesW=(int) (width * 0.213);
                    mGambleYesH=(int) (height * 0.203);
                    mGambleNoX=(int) (width * 0.752);
                    mGambleNoY=(int) (height * 0.422);
                    mGambleOddX=(int) (width * 0.513);
                    mGambleOddY=(int) (height * 0.109);
                    mGambleEvenX=(int) (width * 0.767);
                    mGambleEvenW=(int) (width * 0.212);
                    mGambleEvenH=(int) (height * 0.191);
                    mGamble1to5Y=(int) (height * 0.347);
                    mGamble1or2X=(int) (width * 0.476);
                    mGamble1or2Y=(int) (height * 0.678);
                    mGamble3or4Y=(int) (height * 0.850);
                    mGamble5or6X=(int) (width * 0.656);
                    mGamble5or6Y=(int) (height * 0.770);
                    mGamble7or8X=(int) (width * 0.823);
                    mGamble1or2W=(int) (width * 0.158);
                    mGamble1or2H=(int) (height * 0.134);
                    mGambleExitX=(int) (width * 0.250);
                    mGambleExitY=(int) (height * 0.922);
                    mGambleExitW=(int) (width * 0.146);
                    mGambleExitH=(int) (height * 0.080);
                    mGamblePayout1X=(int) (width * 0.602);
                    mGamblePayout1Y=(int) (height * 0.072);
                    mGamblePayout2X=(int) (width * 0.585);
                    mGamblePayout2Y=(int) (height * 0.633);
                    mGambleNumberRightX=(int) (width * 0.240);
                    mGambleNumberRightY=(int) (height * 0.645);
                    mGambleNumberWrongX=(int) (width * 0.225);
                    mGambleNumberWrongY=(int) (height * 0.675);
                    
                    mSplash_left_src.top=0;
                    mSplash_left_src.bottom=mSplashImage.getHeight();
                    mSplash_left_src.left=0;
                    mSplash_left_src.right=mSplashImage.getWidth()/2;
                    mSplash_right_src.top=0;
                    mSplash_right_src.bottom=mSplashImage.getHeight();
                    mSplash_right_src.left=mSplashImage.getWidth()/2;
                    mSplash_right_src.right=mSplashImage.getWidth();
                    mSplash_left_dst.top=0;
                    mSplash_left_dst.bottom=height;
                    mSplash_left_dst.left=0;
                    mSplash_left_dst.right=width/2;
                    mSplash_right_dst.top=0;
                    mSplash_right_dst.bottom=height;
                    mSplash_right_dst.left=width/2;
                    mSplash_right_dst.right=width;
                    mWalkPlankSunX=(int) (width * 0.802);
                    mWalkPlankSunY=(int) (height * 0.2340);
                    mWalkPlankSunXRatio=(double)mWalkPlankSunX/(double)width;
                    mWalkPlankSunYRatio=(double)mWalkPlankSunY/(double)height;
                    mWalkPlankSrc=new Rect();
                    mWalkPlankDst=new Rect();
                    mWalkPlankDst.top=0;
                    mWalkPlankDst.bottom=height;
                    mWalkPlankDst.left=0;
                    mWalkPlankDst.right=width;
                    
                    mZoomSrc=new Rect();
                    mZoomSrc.top=0;
                    mZoomSrc.bottom=height;
                    mZoomSrc.left=0;
                    mZoomSrc.right=width;
                    mZoomDst=new Rect();
                    mZoomDst.top=0;
                    mZoomDst.bottom=0;
                    mZoomDst.left=0;
                    mZoomDst.right=0;
                    mFireCannonBulletXIncrement=(int) (width * 0.027); 
                    mFreeSpinTopX = (int) (width * 0.00);
                    mFreeSpinTopYInit =  (int) (height * -0.045)-(int) (height * 0.188);
                    mFreeSpinTopYStop = (int) (height * -0.045);
                    mFreeSpinTopAmountX = (int) (width * 0.642);
                    mFreeSpinTopAmountY =(int) (height * 0.020);
                    mFreeSpinBottomYInit = height;
                    mFreeSpinBottomYStop = (int) (height * 0.813);
                    mGambleButtonX = (int) (width * 0.736);
                    mGambleButtonY = (int) (height * 0.828);

                    mTrialMessageX = (int) (width * 0.156);
                    mTrialMessageY = (int) (height * 0.234);
                    mTrialButtonsX =  (int) (width * 0.100);
                    mTrialButtonsY = (int) (height * 0.697);
                    mTrialButtonsReturnX = (int) (width * 0.523);
                    mTrialButtonsReturnY = (int) (height * 0.694);
                    mTrialButtonsButtonWidth = (int) (width * 0.383);
                    mTrialButtonsButtonHeight = (int) (height * 0.266);

                    mImagesLoaded=true;
                }
              }
        }
        
        
        public void pause()
        {
            synchronized ( mSurfaceHolder )
            {
                if ( mMode == STATE_RUNNING )
                    setState( STATE_PAUSE );
            }
        }
        
        public void unpause()
        {
            synchronized ( mSurfaceHolder )
            {
                if ( mMode == STATE_PAUSE )
                    setState( STATE_RUNNING );
            }
        }        
        
        public void WriteSettings( Context context, String _message ) 
        { 
            FileOutputStream fOut = null; 
            OutputStreamWriter osw = null; 
           
            try
            { 
                fOut = context.openFileOutput( "settings.dat", Context.MODE_PRIVATE ); 
                osw = new OutputStreamWriter( fOut ); 
                
                osw.write( _message ); 
                osw.flush(); 
            } 
            
            catch ( Exception e )
            {
                e.printStackTrace(); 
            }
            
            finally 
            { 
                try
                {
                    if ( osw != null )
                        osw.close(); 
                    if ( fOut != null )
                        fOut.close(); 
                } 
                
                catch ( IOException e )
                {
                    e.printStackTrace(); 
                } 
            } 
        }      
        
        public String ReadSettings( Context context ) 
        { 
            FileInputStream fIn = null; 
            InputStreamReader isr = null; 
            
            char[] inputBuffer = new char[255]; 
            String data = null; 
            
            try
            { 
                fIn = context.openFileInput("settings.dat" ); 
                isr = new InputStreamReader( fIn ); 
                
                int length = isr.read( inputBuffer ); 
                data = new String( inputBuffer, 0, length ); 
            } 
            
            catch ( Exception e ) 
            { 
                e.printStackTrace(); 
            } 
            
            finally 
            { 
                try
                {
                    if ( isr != null )
                        isr.close(); 
                    if ( fIn != null )
                        fIn.close(); 
                } 
                
                catch ( IOException e ) 
                { 
                    e.printStackTrace(); 
                } 
            } 
                
            return data; 
        } 
        
        public void SpinReels() {
        	if (mGameState == GAME_STATE_SPINNING || mBalance <= 0)
        		return;

            mSpinStopTimer = 500;
            mChestCounter = 0;
            mBonus = 0;
            mLastLineBlinkIndex = 0;
            mLastLineBlinkIndexCounter = 0;
            mFreeSpinTimer = 0;
            mSpinCounter += 1;
            mSpinStart = System.currentTimeMillis();
            generator.setSeed( mSpinStart );

            for ( int i = 0; i <= 4 ; i++ )
            {
                mReelStopPoint[i] = generator.nextInt( 100 );
            }

            mAnimatedCannonIndex = 0;
            mAnimatedChestIndex = 0;                
            mAnimatedFlagIndex = 0;            

            mGameState = GAME_STATE_SPINNING;

            if ( ! mFreeSpinFlag )
            {
                if ( mTotalBetAmount > mBalance )
                {
                	mBalance = 0;
                    mSlotCompoundCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
                    DrawTopText();
                }
                
                else
                {
                	mBalance -= mTotalBetAmount;
                    mSlotCompoundCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
                    DrawTopText( 0 );
                }
            }
            
            CalculatePays();
        }

        public void PayoutTest()
        {
            mBonus = 0;
            mSpinStart = System.currentTimeMillis();
            generator.setSeed(mSpinStart);

            for ( int i = 0; i <= 4 ; i++ )
            {
                mReelStopPoint[i] = generator.nextInt(100);
            }

            mAnimatedCannonIndex = 0;
            mAnimatedChestIndex = 0;                
            mAnimatedFlagIndex = 0;                

            if ( mTotalBetAmount > mBalance )
            	mBalance = mTotalBetAmount;

            mBalance -= mTotalBetAmount;

            for ( int i=0; i < 20; i++ )
            	mLineWin[ i ] = 0.0;

            mTotalWinMultiple = 0;
            mTotalWinAmount = 0;

            for ( int i=0; i < mLinesBet; i++ )
            {                    
            	mLineWin[ i ] = GetPay( i );
                mTotalWinAmount += mLineWin[ i ] * mBetPerLine;
            }

            mScattera = 0.0;
            mScatterb = 0.0;

            CheckScattersAndBonuses();

            mTotalWinAmount += ( mScattera * mTotalBetAmount );
            mTotalWinAmount += ( mScatterb * mTotalBetAmount );

            if (mBonus != 0)
                mTotalWinAmount += ( 15 * mBonus * mTotalBetAmount );

            mBalance += mTotalWinAmount;
        }
        
        private void CalculatePays() {
            int sp1a, sp1b, sp1c, sp2a, sp2b, sp2c, sp3a, sp3b, sp3c, sp4a, sp4b, sp4c, sp5a, sp5b, sp5c;

            sp1b = mReels[0][mReelStopPoint[0]];
            sp2b = mReels[1][mReelStopPoint[1]];
            sp3b = mReels[2][mReelStopPoint[2]];
            sp4b = mReels[3][mReelStopPoint[3]];
            sp5b = mReels[4][mReelStopPoint[4]];

            if (mReelStopPoint[0] == 0)
                sp1a = mReels[0][99];
            else
                sp1a = mReels[0][mReelStopPoint[0] - 1];

            if (mReelStopPoint[1] == 0)
                sp2a = mReels[1][99];
            else
                sp2a = mReels[1][mReelStopPoint[1] - 1];

            if (mReelStopPoint[2] == 0)
                sp3a = mReels[2][99];
            else
                sp3a = mReels[2][mReelStopPoint[2] - 1];

            if (mReelStopPoint[3] == 0)
                sp4a = mReels[3][99];
            else
                sp4a = mReels[3][mReelStopPoint[3] - 1];

            if (mReelStopPoint[4] == 0)
                sp5a = mReels[4][99];
            else
                sp5a = mReels[4][mReelStopPoint[4] - 1];

            if (mReelStopPoint[0] == 99)
                sp1c = mReels[0][0];
            else
                sp1c = mReels[0][mReelStopPoint[0] + 1];

            if (mReelStopPoint[1] == 99)
                sp2c = mReels[1][0];
            else
                sp2c = mReels[1][mReelStopPoint[1] + 1];

            if (mReelStopPoint[2] == 99)
                sp3c = mReels[2][0];
            else
                sp3c = mReels[2][mReelStopPoint[2] + 1];

            if (mReelStopPoint[3] == 99)
                sp4c = mReels[3][0];
            else
                sp4c = mReels[3][mReelStopPoint[3] + 1];

            if (mReelStopPoint[4] == 99)
                sp5c = mReels[4][0];
            else
                sp5c = mReels[4][mReelStopPoint[4] + 1];

            mReelWindow[0][0] = sp1a;
            mReelWindow[0][1] = sp2a;
            mReelWindow[0][2] = sp3a;
            mReelWindow[0][3] = sp4a;
            mReelWindow[0][4] = sp5a;
            
            mReelWindow[1][0] = sp1b;
            mReelWindow[1][1] = sp2b;
            mReelWindow[1][2] = sp3b;
            mReelWindow[1][3] = sp4b;
            mReelWindow[1][4] = sp5b;
            
            mReelWindow[2][0] = sp1c;
            mReelWindow[2][1] = sp2c;
            mReelWindow[2][2] = sp3c;
            mReelWindow[2][3] = sp4c;
            mReelWindow[2][4] = sp5c;

            for ( int i=0; i < 20; i++ )
            	mLineWin[ i ] = 0.0;

            mTotalWinMultiple = 0;
            mTotalWinAmount = 0;

            for ( int i=0; i < mLinesBet; i++ )
            {                    
            	mLineWin[i] = GetPay( i );
                mTotalWinAmount += ( mLineWin[ i ] * mBetPerLine );
            }

            mScattera = 0.0;
            mScatterb = 0.0;

            CheckScattersAndBonuses();

            mTotalWinAmount += ( mScattera * mTotalBetAmount );
            mTotalWinAmount += ( mScatterb * mTotalBetAmount );

            if ( ! mFreeSpinFlag )
                mBalance += mTotalWinAmount;

            WriteSettings( mContext, Double.toString( mBalance ) );            

            for ( int i=0; i < mLinesBet; i++ )
            	DrawLineText( i, mSlotCompoundCanvas );
        }

        void CheckScattersAndBonuses() {
        	int row_addend, row, scattera, scatterb, bonus;

        	scattera = 0;
            scatterb = 0;
            bonus = 0;

            for ( int i = 0; i <= 2 ; i++ ) {
                for ( int j = 0; j < 5 ; j++ ) {
                    row_addend = mPays[i][j];

                    if (mReelStopPoint[j] + row_addend == 100)
                        row = 0;
                    else if ((mReelStopPoint[j] + row_addend) == -1)
                        row = 99;
                    else
                        row = mReelStopPoint[j] + row_addend;

                    if ( mReels[j][row] == SYMBOL_SCATTER_A )
                        scattera += 1;                        

                    if ( mReels[j][row] == SYMBOL_SCATTER_B )
                        scatterb += 1;

                    if ( mReels[j][row] == SYMBOL_BONUS )
                    	bonus += 1;
                }
            }

            switch( bonus ) {
	            case 3:
	                mBonus = 1;
	                break;
	            case 4:
	                mBonus = 2;
	                break;
	            case 5:
	                mBonus = 3;
	                break;
	            default:
	                mBonus = 0;
            }

            switch( scattera ) {
	            case 2:
	            	mScattera = 0.5;
	            	break;
	            case 3:
	            	mScattera = 2;
	            	break;
	            case 4:
	            	mScattera = 10;
	            	break;
	            case 5:
	            	mScattera = 100;
	            	break;
	            default:
	            	mScattera = 0;
            }

            switch( scatterb ) {
	            case 2:
	            	mScatterb = 0.5;
	            	break;
	            case 3:
	            	mScatterb = 2;
	            	break;
	            case 4:
	            	mScatterb = 10;
	            	break;
	            case 5:
	            	mScatterb = 100;
	            	break;
	            default:
	            	mScatterb = 0;
            }            
        }
        
        double GetPay(int payindex) {
        	int[] line;
        	double p;
            int lastsymbol = -1;
            int numsymbols = 0;
            int paysymbol = -1;
            int row_addend, row;

            line = new int[5];

            for (int i = 0; i < 5; i++) {
            	try {
		            row_addend = mPays[payindex][i];
		
		            if (mReelStopPoint[i] + row_addend == 100)
		                row = 0;
		            else if ((mReelStopPoint[i] + row_addend) == -1)
		                row = 99;
		            else
		                row = mReelStopPoint[i] + row_addend;
		
		            line[ i ] = mReels[ i ][ row ];
            	} catch (Exception e) { System.out.println("err: " + e.getMessage()); }
            }            

            // Symbol 10 substitutes for any other symbol
            for (int i = 0; i < 5; i++) {                    
                int symbol = line[i];

                if ( lastsymbol == -1 ) {
                    lastsymbol = symbol;

                    if ( symbol != SYMBOL_WILD )
                        paysymbol = symbol;

                    numsymbols++;
                }
                
                else if ( symbol == SYMBOL_WILD ) {
                        numsymbols++;
                        continue;
                }
                
                else if ( symbol == paysymbol ) {
                        numsymbols++;
                        continue;
                }
                
                else if ( lastsymbol == SYMBOL_WILD ) {
                        if ( paysymbol == -1 ) {
                            paysymbol = symbol;
                            numsymbols++;
                            continue;                    
                        }
                        
                        else if ( paysymbol == symbol ) {
                            numsymbols++;
                            continue;
                        }
                        
                        else
                        	break;
                }
                
                else if ( symbol == paysymbol )
                    numsymbols++;
                
                else
                    break;                                
            }

            if ( numsymbols > 2 || ( numsymbols > 1 && ( paysymbol == SYMBOL_SIX || paysymbol == SYMBOL_SEVEN || paysymbol == SYMBOL_WILD ) ) )
                p = GetPayMultiple( paysymbol, numsymbols );
            else
                p = 0.0;

            return p;
        }

        double GetPayMultiple(int _sym, int _numsymbols) {
        	double pm;
        	
            switch (_sym) {
                case SYMBOL_ONE:
                    switch (_numsymbols) {
                    	case 3:
                    		pm = 0.5;
                    		break;
                        case 4:
                        	pm = 2.0;
                        	break;
                        case 5:
                        	pm = 20.0;
                        	break;
                        default:
                        	pm = 0.0;
                    }
                    break;
                case SYMBOL_TWO:
                    switch (_numsymbols) {
                    	case 3:
                    		pm = 0.5;
                    		break;
                        case 4:
                        	pm = 2.0;
                        	break;
                        case 5:
                        	pm = 50.0;
                        	break;
                        default:
                        	pm = 0.0;
                    }
                    break;
                case SYMBOL_THREE:
                    switch (_numsymbols) {
                    	case 3:
                    		pm = 1.0;
                    		break;
                        case 4:
                        	pm = 5.0;
                        	break;
                        case 5:
                        	pm = 100.0;
                        	break;
                        default:
                        	pm = 0.0;
                    }
                    break;
                case SYMBOL_FOUR:
                    switch (_numsymbols) {
                    	case 3:
                    		pm = 2.0;
                    		break;
                        case 4:
                        	pm = 10.0;
                        	break;
                        case 5:
                        	pm = 150.0;
                        	break;
                        default:
                        	pm = 0.0;
                    }
                    break;
                case SYMBOL_FIVE:
                    switch (_numsymbols) {
                    	case 3:
                    		pm = 2.0;
                    		break;
                        case 4:
                        	pm = 20.0;
                        	break;
                        case 5:
                        	pm = 200.0;
                        	break;
                        default:
                        	pm = 0.0;
                    }
                    break;
                case SYMBOL_SIX:
                    switch (_numsymbols) {
                    	case 2:
                    		pm = 0.5;
                    		break;
                        case 3:
                        	pm = 5.0;
                        	break;
                        case 4:
                        	pm = 50.0;
                        	break;
                        case 5:
                        	pm = 500.0;
                        	break;
                        default:
                        	pm = 0.0;
                    }
                    break;
                case SYMBOL_SEVEN:
                    switch (_numsymbols) {
                    	case 2:
                    		pm = 1.0;
                    		break;
                        case 3:
                        	pm = 10.0;
                        	break;
                        case 4:
                        	pm = 100.0;
                        	break;
                        case 5:
                        	pm = 750.0;
                        	break;
                        default:
                        	pm = 0.0;
                    }
                    break;
                default:
                	pm = 0.0;
            }

            return pm;
        }

		/**
		 * Touch Event
		 */
		boolean doTouchDown(MotionEvent event) {
			int X = (int) event.getX();
			int Y = (int) event.getY();
			xTouch = X;
			yTouch = Y;
			// The touch draws on the compound canvas too, so it waits for the game thread's frame
			// by taking the surface holder's lock, as doKeyDown does.
			synchronized (mSurfaceHolder) {
			// handle touch events depending on the state of the game
			switch (mGameState) {

			// title screen state
			case GAME_STATE_SPLASH:
				mGameState = GAME_STATE_SPLASH_ANIMATION;

				// draw lines and text at the top
				DrawLines();
				DrawTopText();
				break;

			// main game state
			case GAME_STATE_READY:

				// spin button
				if (xTouch > SPIN_LEFT && xTouch < SPIN_LEFT + SPIN_WIDTH && yTouch > BUTTONS_TOP
						&& yTouch < BUTTONS_TOP + BUTTONS_HEIGHT + 50) {
					// if already in a Free Spin, then don't allow to spin
					if (mFreeSpinsLeft == 0)
						if (mBalance > 0) {
							// need to know when the spin started for a pre spin delay effect
							mPreSpinStart = System.currentTimeMillis();
							// now go to State to wait between pressing "spin" and
							// the reels starting to move
							mGameState = GAME_STATE_PRE_SPIN;
							mSlotCompoundCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
							// redraw the top text with a win amount of 0.00
							DrawTopText(0);
							// redraw the top text with the updated numbers
							DrawTopText();
						} else {
							// we have a zero balance, prompt person for reload
							showReload();
						}
				}
				// bet up button
				else if (xTouch > BTN_BET_UP_LEFT && xTouch < BTN_BET_UP_LEFT + BTN_BET_UP_WIDTH
						&& yTouch > BUTTONS_TOP && yTouch < BUTTONS_TOP + BUTTONS_HEIGHT + 50) {
					bShowPayLines = true;
					IncreaseBet();
					// load the cannon images
					LoadCannonImages();

				}

				// bet down button
				else if (xTouch > BTN_BET_DN_LEFT && xTouch < BTN_BET_DN_LEFT + BTN_BET_DN_WIDTH
						&& yTouch > BUTTONS_TOP && yTouch < BUTTONS_TOP + BUTTONS_HEIGHT + 50) {
					bShowPayLines = true;
					DecreaseBet();
					// unload the cannon images
					UnloadCannonImages();
				}

				// lines up button
				else if (xTouch > LINES_UP_LEFT && xTouch < LINES_UP_LEFT + LINES_UP_WIDTH
						&& yTouch > BUTTONS_TOP && yTouch < BUTTONS_TOP + BUTTONS_HEIGHT + 50) {
					bShowPayLines = true;
					IncreaseLines();
				}

				// lines down button
				else if (xTouch > LINES_DN_LEFT && xTouch < LINES_DN_LEFT + LINES_DN_WIDTH
						&& yTouch > BUTTONS_TOP && yTouch < BUTTONS_TOP + BUTTONS_HEIGHT + 50) {
					bShowPayLines = true;
					DecreaseLines();
				}

				// max bet button
				else if (xTouch > MAX_BET_LEFT && xTouch < MAX_BET_LEFT + MAX_BET_WIDTH
						&& yTouch > BUTTONS_TOP && yTouch < BUTTONS_TOP + BUTTONS_HEIGHT + 50) {
					MaxBet();
				}

				// gamble button
				else if (xTouch > GAMBLE_LEFT && xTouch < GAMBLE_LEFT + GAMBLE_WIDTH
						&& yTouch > BUTTONS_TOP && yTouch < BUTTONS_TOP + BUTTONS_HEIGHT + 50) {

					// if we have something to gamble for
					if (mTotalWinAmount != 0) {
						// if we are in trial mode
						if (mTrial == true) {
							LoadGambleImages();
							DrawGambleTrialCanvas();
							mGambleWinAmount = mTotalWinAmount;
							mGameState = GAME_STATE_TRIAL_GAMBLE;
						}

						// full version
						else {
							LoadGambleImages();

							// hide the gamble text and show the ready text
							mGambleAlpha = 0;
							mReadyAlpha = 255;
							mReadyPaint.setAlpha(mReadyAlpha);
							mGamblePaint.setAlpha(mGambleAlpha);
							mGamblePayoutsPaint.setAlpha(mGambleAlpha);
							mGambleNumberPaint.setAlpha(mGambleAlpha);

							// now go to new State for the gamble
							mGameState = GAME_STATE_FADE_IN_GAMBLE;

							// initialize the timer between screens
							mGambleFadeTimer = 0;

							mGameState = GAME_STATE_FADE_IN_GAMBLE;
							mGambleNumber = 0;
							mGambleWinAmount = mTotalWinAmount;
						}
					}
				}

				// paytable button
				else if (xTouch > PAYTABLE_LEFT && xTouch < PAYTABLE_LEFT + PAYTABLE_WIDTH
						&& yTouch > BUTTONS_TOP && yTouch < BUTTONS_TOP + BUTTONS_HEIGHT + 50) {
					ShowPayTable();
				}

				break;

			// paytable shown state
			case GAME_STATE_PAYTABLE:
				// unload payable graphic
				UnloadPayTableImage();
				// return to the game
				mGameState = GAME_STATE_READY;
				break;

			// walk the plank button state
			case GAME_STATE_BONUS_PLANK_1:
				if (xTouch > WALK_BUTTON_LEFT && xTouch < WALK_BUTTON_LEFT + WALK_BUTTON_WIDTH
						&& yTouch > WALK_BUTTON_TOP && yTouch < WALK_BUTTON_TOP + WALK_BUTTON_HEIGHT + 50) {

					// reset animation
					mGameState = GAME_STATE_BONUS_PLANK_2;
					mAnimatedWalkPlankTimer = System.currentTimeMillis();
					mAnimatedWalkPlankRandomSteps = generator.nextInt(9) + 1;
				}

				// exit walk the plank button
				else if (xTouch > EXIT_BUTTON_LEFT && xTouch < EXIT_BUTTON_LEFT + WALK_BUTTON_WIDTH
						&& yTouch > WALK_BUTTON_TOP && yTouch < WALK_BUTTON_TOP + WALK_BUTTON_HEIGHT + 50) {
					mGameState = GAME_STATE_BONUS_PLANK_OUT;
					mAnimatedWalkPlankStepsTaken = 0;
					mAnimatedWalkPlankTotalStepsTaken = 0;
					mAnimatedWalkPlankRandomSteps = 0;
					mAnimatedWalkPlankIndex = 0;
					mWalkPlankX = 0;
					mTotalWinAmount += (int) ((mWalkPlankNumbersMultiplier * mTotalBetAmount) * mBonus);
					mBalance += (int) ((mWalkPlankNumbersMultiplier * mTotalBetAmount) * mBonus);
					mSlotCompoundCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
					DrawTopText();
					// write to settings file
					WriteSettings(mContext, Double.toString(mBalance));
				}
				break;

			// splash state
			case GAME_STATE_BONUS_PLANK_3:
				// go to score state
				mGameState = GAME_STATE_BONUS_PLANK_SPLASH_OUT;
				mWalkPlankSplashTimer = 0;
				break;

			// pick chest state
			case GAME_STATE_BONUS_CHEST_INSTRUCTIONS:
				// start button
				if (xTouch > mPickChestBeginX && xTouch < mPickChestBeginX + mChestButtonWidth
						&& yTouch > mPickChestBeginY && yTouch < mPickChestBeginY + mChestButtonHeight) {

					// go to the selection state
					mGameState = GAME_STATE_BONUS_CHEST_1;
				}
				break;

			// pick chest state
			case GAME_STATE_BONUS_CHEST_1:

				// chest button
				for (int i = 0; i < 10; i++) {
					// if the x and y is in between a chest rectangle
					if (xTouch > mPickChestLocs[i].x && xTouch < mPickChestLocs[i].x + REEL_RECT_WIDTH
							&& yTouch > mPickChestLocs[i].y && yTouch < mPickChestLocs[i].y + REEL_RECT_ONE_THIRD
							&& mPickChestState[i] != 1 && mPickChestSelect == -1) {
						mPickChestSelect = i;
					}
				}
				break;

			// fire cannon wait state
			case GAME_STATE_BONUS_CANNON_1:
				// start button
				if (xTouch > mFireCannonFireX && xTouch < mFireCannonFireX + mFireCannonButtonWidth
						&& yTouch > mFireCannonFireY
						&& yTouch < mFireCannonFireY + mFireCannonButtonHeight + 50) {
					// go to next state
					mGameState = GAME_STATE_BONUS_CANNON_2;
					mFireCannonCannonFired = false;
					mFireCannonEnemyY = mFireCannonEnemyYInit;
					mFireCannonDrawBullet = false;
					mFireCannonBulletStart = 0;
					mFireCannonCannonAnimationIndex = 0;
					mFireCannonDrawExplosion = false;
					mFireCannonBulletTimer = 0;
					mFireCannonBulletX = mFireCannonBulletXInit;
					mFireCannonBulletY = mFireCannonBulletYInit;
					mFireCannonHideEnemy = false;
					mFireCannonBulletsLeft = 5;
					mFireCannonTotalBonus = 0;
				}
				break;

			// fire cannon fire state
			case GAME_STATE_BONUS_CANNON_2:
				// fire button
				if (xTouch > mFireCannonFireX && xTouch < mFireCannonFireX + mFireCannonButtonWidth
						&& yTouch > mFireCannonFireY
						&& yTouch < mFireCannonFireY + mFireCannonButtonHeight + 50 && !mFireCannonButtonPressed) {
					mFireCannonButtonPressed = true;
					// Vibrate for 100 milliseconds
					mVibrator.vibrate(100);
				}
				break;

			// gamble state
			case GAME_STATE_GAMBLE_1:

				// odd button
				if (xTouch > mGambleOddX && xTouch < mGambleOddX + mGambleEvenW && yTouch > mGambleOddY
						&& yTouch < mGambleOddY + mGambleEvenH) {
					if (IsOdd(mGambleNumber)) {
						mGambleWin = true;
						mGambleWinAmount = (long) (mGambleWinAmount * 2.00);
					} else {
						mGambleWin = false;
						mBalance = mBalance - mTotalWinAmount;
						mTotalWinAmount = 0;
						mSlotCompoundCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
						DrawTopText();
						// write to settings file
						WriteSettings(mContext, Double.toString(mBalance));
					}
					mGameState = GAME_STATE_GAMBLE_2;
				}

				// even button
				if (xTouch > mGambleEvenX && xTouch < mGambleEvenX + mGambleEvenW && yTouch > mGambleOddY
						&& yTouch < mGambleOddY + mGambleEvenH) {
					if (IsEven(mGambleNumber)) {
						mGambleWin = true;
						mGambleWinAmount = (long) (mGambleWinAmount * 2.00);
					} else {
						mGambleWin = false;
						mBalance = mBalance - mTotalWinAmount;
						mTotalWinAmount = 0;
						mSlotCompoundCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
						DrawTopText();
						// write to settings file
						WriteSettings(mContext, Double.toString(mBalance));
					}
					mGameState = GAME_STATE_GAMBLE_2;
				}

				// 1 - 5 button
				if (xTouch > mGambleOddX && xTouch < mGambleOddX + mGambleEvenW && yTouch > mGamble1to5Y
						&& yTouch < mGamble1to5Y + mGambleEvenH) {
					if (Is1To5(mGambleNumber)) {
						mGambleWin = true;
						mGambleWinAmount = (long) (mGambleWinAmount * 2.00);
					} else {
						mGambleWin = false;
						mBalance = mBalance - mTotalWinAmount;
						mTotalWinAmount = 0;
						mSlotCompoundCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
						DrawTopText();
						// write to settings file
						WriteSettings(mContext, Double.toString(mBalance));
					}
					mGameState = GAME_STATE_GAMBLE_2;
				}

				// 6 - 10 button
				if (xTouch > mGambleEvenX && xTouch < mGambleEvenX + mGambleEvenW && yTouch > mGamble1to5Y
						&& yTouch < mGamble1to5Y + mGambleEvenH) {
					if (Is6To10(mGambleNumber)) {
						mGambleWin = true;
						mGambleWinAmount = (long) (mGambleWinAmount * 2.00);
					} else {
						mGambleWin = false;
						mBalance = mBalance - mTotalWinAmount;
						mTotalWinAmount = 0;
						mSlotCompoundCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
						DrawTopText();
						// write to settings file
						WriteSettings(mContext, Double.toString(mBalance));
					}
					mGameState = GAME_STATE_GAMBLE_2;
				}

				// 1 - 2 button
				if (xTouch > mGamble1or2X && xTouch < mGamble1or2X + mGamble1or2W && yTouch > mGamble1or2Y
						&& yTouch < mGamble1or2Y + mGamble1or2H) {
					if (Is1or2(mGambleNumber)) {
						mGambleWin = true;
						mGambleWinAmount = (long) (mGambleWinAmount * 5.00);
					} else {
						mGambleWin = false;
						mBalance = mBalance - mTotalWinAmount;
						mTotalWinAmount = 0;
						mSlotCompoundCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
						DrawTopText();
						// write to settings file
						WriteSettings(mContext, Double.toString(mBalance));
					}
					mGameState = GAME_STATE_GAMBLE_2;
				}

				// 3 - 4 button
				if (xTouch > mGamble1or2X && xTouch < mGamble1or2X + mGamble1or2W && yTouch > mGamble3or4Y
						&& yTouch < mGamble3or4Y + mGamble1or2H) {
					if (Is3or4(mGambleNumber)) {
						mGambleWin = true;
						mGambleWinAmount = (long) (mGambleWinAmount * 5.00);
					} else {
						mGambleWin = false;
						mBalance = mBalance - mTotalWinAmount;
						mTotalWinAmount = 0;
						mSlotCompoundCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
						DrawTopText();
						// write to settings file
						WriteSettings(mContext, Double.toString(mBalance));
					}
					mGameState = GAME_STATE_GAMBLE_2;
				}

				// 5 - 6 button
				if (xTouch > mGamble5or6X && xTouch < mGamble5or6X + mGamble1or2W && yTouch > mGamble5or6Y
						&& yTouch < mGamble5or6Y + mGamble1or2H) {
					if (Is5or6(mGambleNumber)) {
						mGambleWin = true;
						mGambleWinAmount = (long) (mGambleWinAmount * 5.00);
					} else {
						mGambleWin = false;
						mBalance = mBalance - mTotalWinAmount;
						mTotalWinAmount = 0;
						mSlotCompoundCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
						DrawTopText();
						// write to settings file
						WriteSettings(mContext, Double.toString(mBalance));
					}
					mGameState = GAME_STATE_GAMBLE_2;
				}

				// 7 - 8 button
				if (xTouch > mGamble7or8X && xTouch < mGamble7or8X + mGamble1or2W && yTouch > mGamble1or2Y
						&& yTouch < mGamble1or2Y + mGamble1or2H) {
					if (Is7or8(mGambleNumber)) {
						mGambleWin = true;
						mGambleWinAmount = (long) (mGambleWinAmount * 5.00);
					} else {
						mGambleWin = false;
						mBalance = mBalance - mTotalWinAmount;
						mTotalWinAmount = 0;
						mSlotCompoundCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
						DrawTopText();
						// write to settings file
						WriteSettings(mContext, Double.toString(mBalance));
					}
					mGameState = GAME_STATE_GAMBLE_2;
				}

				// 9 - 10 button
				if (xTouch > mGamble7or8X && xTouch < mGamble7or8X + mGamble1or2W && yTouch > mGamble3or4Y
						&& yTouch < mGamble3or4Y + mGamble1or2H) {
					if (Is9or10(mGambleNumber)) {
						mGambleWin = true;
						mGambleWinAmount = (long) (mGambleWinAmount * 5.00);
					} else {
						mGambleWin = false;
						mBalance = mBalance - mTotalWinAmount;
						mTotalWinAmount = 0;
						mSlotCompoundCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
						DrawTopText();
						// write to settings file
						WriteSettings(mContext, Double.toString(mBalance));
					}
					mGameState = GAME_STATE_GAMBLE_2;
				}

				// exit button
				if (xTouch > mGambleExitX && xTouch < mGambleExitX + mGambleExitW && yTouch > mGambleExitY
						&& yTouch < mGambleExitY + mGambleExitH + 50) {
					// Leaving from the pick screen makes the gambled amount the current win, in
					// the balance too, and saves the balance.
					mGameState = GAME_STATE_FADE_OUT_GAMBLE;
					mGambleNumber = 0;
					mGambleFadeTimer = 0;
					mBalance = mBalance - mTotalWinAmount + mGambleWinAmount;
					mTotalWinAmount = mGambleWinAmount;
					mSlotCompoundCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
					DrawTopText();
					// write to settings file
					WriteSettings(mContext, Double.toString(mBalance));
					UnloadGambleImages();
				}

				break;
			// gamble results state
			case GAME_STATE_GAMBLE_2:
				if (mGambleWin) {
					// yes button
					if (xTouch > mGambleYesX && xTouch < mGambleYesX + mGambleYesW && yTouch > mGambleYesY
							&& yTouch < mGambleYesY + mGambleYesH) {
						mGambleNumber = 0;
						mGameState = GAME_STATE_GAMBLE_1;
					}

					// no button
					if (xTouch > mGambleNoX && xTouch < mGambleNoX + mGambleYesW && yTouch > mGambleYesY
							&& yTouch < mGambleYesY + mGambleYesH) {
						mGameState = GAME_STATE_FADE_OUT_GAMBLE;
						mGambleNumber = 0;
						mGambleFadeTimer = 0;
						mBalance = mBalance - mTotalWinAmount;
						mBalance += mGambleWinAmount;
						mTotalWinAmount = mGambleWinAmount;
						mSlotCompoundCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
						DrawTopText();
						// write to settings file
						WriteSettings(mContext, Double.toString(mBalance));
						UnloadGambleImages();
					}
				}

				// exit button
				if (xTouch > mGambleExitX && xTouch < mGambleExitX + mGambleExitW && yTouch > mGambleExitY
						&& yTouch < mGambleExitY + mGambleExitH + 50) {
					mGameState = GAME_STATE_FADE_OUT_GAMBLE;
					mGambleNumber = 0;
					mGambleFadeTimer = 0;
					if (mGambleWin) {
						mBalance = mBalance - mTotalWinAmount;

						mBalance += mGambleWinAmount;
						mTotalWinAmount = mGambleWinAmount;
						mSlotCompoundCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
						DrawTopText();
						// write to settings file
						WriteSettings(mContext, Double.toString(mBalance));
						UnloadGambleImages();
					}
				}

				break;

			// trial upgrade nag
			case GAME_STATE_TRIAL_MAIN:
				// full version button set
				if (xTouch > mTrialButtonsX && xTouch < mTrialButtonsX + mTrialButtonsButtonWidth
						&& yTouch > mTrialButtonsY
						&& yTouch < mTrialButtonsY + mTrialButtonsButtonHeight + 50) {
					// return to the game
					mGameState = GAME_STATE_READY;
					// reset spin counter
					mSpinCounter = 0;
					// get the full version
					GetFullVersion();
				}
				// return button
				if (xTouch > mTrialButtonsReturnX && xTouch < mTrialButtonsReturnX + mTrialButtonsButtonWidth
						&& yTouch > mTrialButtonsY
						&& yTouch < mTrialButtonsY + mTrialButtonsButtonHeight + 50) {
					// return to the game
					mGameState = GAME_STATE_READY;
					// reset spin counter
					mSpinCounter = 0;
				}
				break;

			// trial upgrade nag for the bonus games
			case GAME_STATE_TRIAL_BONUS:
				// full version button set
				if (xTouch > mTrialButtonsX && xTouch < mTrialButtonsX + mTrialButtonsButtonWidth
						&& yTouch > mTrialButtonsY
						&& yTouch < mTrialButtonsY + mTrialButtonsButtonHeight + 50) {
					// return to the game
					mGameState = GAME_STATE_READY;

					// unload the bonus game images and reset the free spins
					UnloadCannonImages();
					UnloadChestImages();
					UnloadWalkPlankImages();
					UnloadFreeSpinImages();
					mFreeSpinTopY = mFreeSpinTopYInit;
					mFreeSpinBottomY = mFreeSpinBottomYInit;
					mFreeSpinFlag = false;
					mFreeSpinsLeft = 0;

					// reset spin counter
					mSpinCounter = 0;

					// get the full version
					GetFullVersion();
				}
				// return button
				if (xTouch > mTrialButtonsReturnX && xTouch < mTrialButtonsReturnX + mTrialButtonsButtonWidth
						&& yTouch > mTrialButtonsY
						&& yTouch < mTrialButtonsY + mTrialButtonsButtonHeight + 50) {
					// return to the game
					mGameState = GAME_STATE_READY;

					// unload the bonus game images and reset the free spins
					UnloadCannonImages();
					UnloadChestImages();
					UnloadWalkPlankImages();
					UnloadFreeSpinImages();
					mFreeSpinTopY = mFreeSpinTopYInit;
					mFreeSpinBottomY = mFreeSpinBottomYInit;
					mFreeSpinFlag = false;
					mFreeSpinsLeft = 0;

					// reset spin counter
					mSpinCounter = 0;
				}
				break;

			// trial upgrade nag gamble button
			case GAME_STATE_TRIAL_GAMBLE:
				// full version button set
				if (xTouch > mTrialButtonsX && xTouch < mTrialButtonsX + mTrialButtonsButtonWidth
						&& yTouch > mTrialButtonsY
						&& yTouch < mTrialButtonsY + mTrialButtonsButtonHeight + 50) {
					// return to the game
					mGameState = GAME_STATE_READY;
					// unload gamble images
					UnloadGambleImages();
					// get the full version
					GetFullVersion();

				}
				// return button
				if (xTouch > mTrialButtonsReturnX && xTouch < mTrialButtonsReturnX + mTrialButtonsButtonWidth
						&& yTouch > mTrialButtonsY
						&& yTouch < mTrialButtonsY + mTrialButtonsButtonHeight + 50) {
					// return to the game
					mGameState = GAME_STATE_READY;
					// unload gamble images
					UnloadGambleImages();
				}
				break;

			}
			return true;
			}
		}
        
        
        public boolean IsOdd(int number) {
        	
        	return (number % 2 == 0 ) ? false : true;
        	
        }
        
        public boolean IsEven(int number) {
        	
        	return (number % 2 == 0 ) ? true : false;
        	
        }
        
        public boolean Is1To5(int number) {
        	
        	return ((number > 0 )  && (number < 6 )) ? true : false;
        	
        }
        
        public boolean Is6To10(int number) {
        	
        	return ((number > 5 )  && (number < 11 )) ? true : false;
        	
        }
        
        public boolean Is1or2(int number) {
        	
        
        	return ((number == 1) | (number == 2)) ? true : false;
        	
        }
        
        public boolean Is3or4(int number) {
        	
        
        	return ((number == 3) | (number == 4)) ? true : false;
        	
        }
        
        public boolean Is5or6(int number) {
        	
        
        	return ((number == 5) | (number == 6)) ? true : false;
        	
        }
        
        public boolean Is7or8(int number) {
        	
        
        	return ((number == 7) | (number == 8)) ? true : false;
        	
        }
        
        public boolean Is9or10(int number) {
        	
        
        	return ((number == 9) | (number == 10)) ? true : false;
        	
        }
        
        
        public int Random1to10() {
        	
        	 return  generator.nextInt(10) + 1;
        	
        }
        
        
        
        public void DrawLines() {
        	if (bShowPayLines) {
	        	for (int i=0; i < mLinesBet; i++)
	            {
	                   DrawPayline(i, mSlotCompoundCanvas);
	            }
        	}
      }
        
        public void DrawTopText()
        {
            // Draw balance, bet and win amounts
        	mSlotCompoundCanvas.drawText(FormatBet(Double.toString(mBalance)), mBalance_x, mBet_y, mReadyPaint);
            mSlotCompoundCanvas.drawText(FormatBet(Integer.toString(mTotalBetAmount)), mBet_x, mBet_y, mReadyPaint);
        	mSlotCompoundCanvas.drawText(FormatBet(Double.toString(mTotalWinAmount)), mWin_x, mBet_y, mReadyPaint);

      }
        public void DrawTopText(double totalwinamount)
        {
            // Draw balance and bet, leaving the win amount empty
        	mSlotCompoundCanvas.drawText(FormatBet(Double.toString(mBalance)), mBalance_x, mBet_y, mReadyPaint);
            mSlotCompoundCanvas.drawText(FormatBet(Integer.toString(mTotalBetAmount)), mBet_x, mBet_y, mReadyPaint);
        	mSlotCompoundCanvas.drawText("", mWin_x, mBet_y, mReadyPaint);
        	
        	
      }
        
        public void DrawLineNumbers()
        {
        		mSlotCompoundCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
        		for (int i=0; i < mLinesBet; i++)
                {
                       DrawLineText(i,mSlotCompoundCanvas);
                }
        }
        
       public void IncreaseBet() {
        	if (mBetPerLine < mMaxBetPerLine) {
        		mBetPerLine = mBetPerLine + mBetIncrement;
        		mTotalBetAmount = mBetPerLine * mLinesBet;
        	}    
        	
        	mSlotCompoundCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
        	DrawTopText();
        	DrawLines();        	
        }
        
        public void DecreaseBet() {
        	if (mBetPerLine != mBetIncrement) {
        		mBetPerLine = mBetPerLine - mBetIncrement;
        		mTotalBetAmount = mBetPerLine * mLinesBet;
        	}
        			mSlotCompoundCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
        	DrawTopText();
        	DrawLines();        	
        }
        
        public void IncreaseLines() {
        	if (mLinesBet < 20) {
        		mLinesBet = mLinesBet + 1;
        		mTotalBetAmount = mBetPerLine * mLinesBet;
        	}  
        	mSlotCompoundCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
        	DrawTopText();
        	DrawLines();        	
        }
        
        public void DecreaseLines() {
        	if (mLinesBet != 1) {
        		mLinesBet = mLinesBet - 1;
        		mTotalBetAmount = mBetPerLine * mLinesBet;
        	}
        	
        	mSlotCompoundCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
        	DrawTopText();
        	DrawLines();        	
        }
        
        public void MaxBet() {
        	mBetPerLine = mMaxBetPerLine;
    		mLinesBet = 20;
    		mTotalBetAmount = mBetPerLine * mLinesBet;  
    		
    		bShowPayLines = true;
    		mSlotCompoundCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
        	DrawTopText();
        	DrawLines();        	
        }
        
        
        public void showReload() {

        	
        			AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        			builder.setMessage("You have 0 credits. Would you like to reload your credits?")
        					.setCancelable(false)
        					.setPositiveButton("Yes",
        							new DialogInterface.OnClickListener() {
        								public void onClick(DialogInterface dialog,
        										int id) {
        									ReloadCredits();
        			
        								}
        							})
        					.setNegativeButton("No",
        							new DialogInterface.OnClickListener() {
        								public void onClick(DialogInterface dialog,
        										int id) {
        									dialog.cancel();
        								}
        							});
        			AlertDialog alert = builder.create();
        			alert.show();
        			
        }
		
		public void ShowPayTable()
        {
			LoadPayTableImage();
        	mGameState = GAME_STATE_PAYTABLE;
        }
		

		public void setDrawables() {
			
		}
		
		private void GetFullVersion()
		{
			 Uri uri = Uri.parse("market://search?q=pname:com.cyronia.ahoymatey");
		     mContext.startActivity(new Intent(Intent.ACTION_VIEW, uri));
			 ((Activity)mContext).finish();  


		}
		
		boolean doTouchMove(MotionEvent event) {
				int x = (int)event.getX();
                int y = (int)event.getY();
                return true;
        	
		}
		
		boolean doTouchUp(MotionEvent event) {
			
				int x = (int)event.getX();
                int y = (int)event.getY();
            
                dTouchDown=false;      	
	            return true;

	    }	
		
		public boolean doTrackballEvent(MotionEvent motionEvent) {

			synchronized (mSurfaceHolder) {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_MOVE:
                	if (mGameState == GAME_STATE_READY) {
                    	if (mFreeSpinsLeft == 0) {
                    		if (mBalance > 0) {
	            				mPreSpinStart = System.currentTimeMillis();
	                    		mGameState = GAME_STATE_PRE_SPIN;
	                    		
	                    		mSlotCompoundCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
		            			DrawTopText(0.0);
		            			DrawTopText();
	                    	}
                    		else
                    		{
                    			showReload();
                    		}
                    		
                    	}	
                	}
                	else if (mGameState == GAME_STATE_BONUS_CANNON_2 && !mFireCannonButtonPressed) {
            				mFireCannonButtonPressed = true;
            				mVibrator.vibrate(100);
                	}
                	break;
            }

            return true;
			}
        }
		
		boolean doKeyDown(int keyCode, KeyEvent msg) {
			synchronized (mSurfaceHolder) {
				if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (mGameState == GAME_STATE_PAYTABLE || mGameState == GAME_STATE_GAMBLE || mGameState == GAME_STATE_GAMBLE_0 || mGameState ==GAME_STATE_GAMBLE_1 || mGameState ==GAME_STATE_GAMBLE_2) {
				mGameState = GAME_STATE_READY;
				return true;
			}            			
		}
				return false;
			}
        }

        boolean doKeyUp(int keyCode, KeyEvent msg) {
        	synchronized (mSurfaceHolder) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (mGameState == GAME_STATE_PAYTABLE || mGameState == GAME_STATE_GAMBLE || mGameState == GAME_STATE_GAMBLE_0 || mGameState ==GAME_STATE_GAMBLE_1 || mGameState == GAME_STATE_GAMBLE_2) {
				mGameState = GAME_STATE_READY;
				return true;
			}           					
		}
		return false;
        	}
        }

		private void doDraw(Canvas canvas) {
			//clear the previous drawing
			canvas.drawARGB(0xFF, 0, 0, 0);
			try {
				switch(mGameState){
				case GAME_STATE_INTRO:
					canvas.drawARGB(0xFF, 0xDD, 0xDD, 0xC5);
					//draw cyronia logo
					canvas.drawBitmap(mCyroNia,
							mCanvasWidth/2-mCyroNia.getWidth()/2,
							mCanvasHeight/2-mCyroNia.getHeight()/2,
							null);
					break;
				case GAME_STATE_SPLASH:
					canvas.drawBitmap(mSplashImage,0,0,null);
					break;

				case GAME_STATE_SPLASH_ANIMATION:
					// draw the reel strips
					for(int i=0;i<=4;i++){
						if(mReelHeadPos[i] <= REEL_RECT_TOP && mReelHeadPos[i] >= GetHeadPosFromStopPoint(98)) {
							canvas.drawBitmap(mReelStrip, REEL_RECT_LEFT[i], mReelHeadPos[i], null);
						} else if( mReelHeadPos[i] < GetHeadPosFromStopPoint(98)){
							canvas.drawBitmap(mReelStrip, REEL_RECT_LEFT[i], mReelHeadPos[i], null);
							//put first reel strip right ahead of it
							canvas.drawBitmap(mReelStrip, REEL_RECT_LEFT[i], mReelHeadPos[i]+REEL_STRIP_HEIGHT, null);
						}
					}
					//draw scatters if any
					if(mScattera != 0) {
						for(int i=0;i<3;i++){
							for(int j=0;j<5;j++){
								if(mReelWindow[i][j] == SYMBOL_SCATTER_A ) {
									canvas.drawBitmap(mAnimatedFlag[mAnimatedFlagIndex],
											REEL_RECT_LEFT[j],
											(int)(REEL_RECT_TOP + REEL_RECT_ONE_THIRD*i),
											null);
								}
							}
						}
					}
					if(mScatterb != 0) {
						for(int i=0;i<3;i++){
							for(int j=0;j<5;j++){
								if(mReelWindow[i][j] == SYMBOL_SCATTER_B ) {
									canvas.drawBitmap(mAnimatedWheel[mAnimatedWheelIndex],
											REEL_RECT_LEFT[j],
											(int)(REEL_RECT_TOP + REEL_RECT_ONE_THIRD*i),
											null);
								}
							}
						}
					}
					if(mBonus != 0) {
						for(int i=0;i<3;i++){
							for(int j=0;j<5;j++){
								if(mReelWindow[i][j] == SYMBOL_BONUS ) {
									canvas.drawBitmap(mAnimatedChest[mAnimatedChestIndex],
											REEL_RECT_LEFT[j],
											(int)(REEL_RECT_TOP + REEL_RECT_ONE_THIRD*i),
											null);
								}
							}
						}
					}
					//draw slot buttons
					canvas.drawBitmap(mSlotBackgroundImage, 0, 0, mReadyPaint);
					canvas.drawBitmap(mSlotCompoundImage, 0, 0, mReadyPaint);
					//draw paylines if any
					for( int i=0;i<mLinesBet;i++) {
						DrawLineText(i,canvas);
					}
					canvas.drawBitmap(mSplashImage,mSplash_left_src,	mSplash_left_dst, null);
					canvas.drawBitmap(mSplashImage,mSplash_right_src,	mSplash_right_dst,null);
					break;

				case GAME_STATE_READY:
					// draw the reel strips
					for(int i=0;i<=4;i++){
						if(mReelHeadPos[i] <= REEL_RECT_TOP && mReelHeadPos[i] >= GetHeadPosFromStopPoint(98)) {
							canvas.drawBitmap(mReelStrip, REEL_RECT_LEFT[i], mReelHeadPos[i],mReadyPaint);
						} else if( mReelHeadPos[i] < GetHeadPosFromStopPoint(98)){
							canvas.drawBitmap(mReelStrip, REEL_RECT_LEFT[i], mReelHeadPos[i], mReadyPaint);
							//put first reel strip right ahead of it
							canvas.drawBitmap(mReelStrip, REEL_RECT_LEFT[i], mReelHeadPos[i]+REEL_STRIP_HEIGHT,mReadyPaint);
						}
					}
					//draw scatters if any
					if(mScattera != 0) {
						for(int i=0;i<3;i++){
							for(int j=0;j<5;j++){
								if(mReelWindow[i][j] == SYMBOL_SCATTER_A ) {
									canvas.drawBitmap(mAnimatedFlag[mAnimatedFlagIndex],
											REEL_RECT_LEFT[j],
											(int)(REEL_RECT_TOP + REEL_RECT_ONE_THIRD*i),
											mReadyPaint);
								}
							}
						}
					}
					if(mScatterb != 0) {
						for(int i=0;i<3;i++){
							for(int j=0;j<5;j++){
								if(mReelWindow[i][j] == SYMBOL_SCATTER_B ) {
									canvas.drawBitmap(mAnimatedWheel[mAnimatedWheelIndex],
											REEL_RECT_LEFT[j],
											(int)(REEL_RECT_TOP + REEL_RECT_ONE_THIRD*i),
											mReadyPaint);
								}
							}
						}
					}
					if(mBonus != 0) {
						for(int i=0;i<3;i++){
							for(int j=0;j<5;j++){
								if(mReelWindow[i][j] == SYMBOL_BONUS ) {
									canvas.drawBitmap(mAnimatedChest[mAnimatedChestIndex],
											REEL_RECT_LEFT[j],
											(int)(REEL_RECT_TOP + REEL_RECT_ONE_THIRD*i),
											mReadyPaint);
								}
							}
						}
					}
					canvas.drawBitmap(mSlotBackgroundImage, 0, 0, mReadyPaint);
					canvas.drawBitmap(mSlotCompoundImage, 0, 0, mReadyPaint);
					for( int i=0;i<mLinesBet;i++) {
						DrawLineText(i,canvas);
					}
					if (mLineWin[mLastLineBlinkIndex] != 0) {
						/*
						 * draw the last winning line on screen
						 */
						DrawPayline(mLastLineBlinkIndex,canvas);
					}
					if(mTotalWinAmount != 0) {
						if(mGambleButtonFlash) {
							canvas.drawBitmap(mGambleButtonLit,mGambleButtonX,mGambleButtonY,	mReadyPaint);
						} else {
							canvas.drawBitmap(mGambleButtonBright,mGambleButtonX,mGambleButtonY,mReadyPaint);
						}
					}
					break;

				case GAME_STATE_PRE_SPIN:
					// draw the reel strips
					for(int i=0;i<=4;i++){
						if(mReelHeadPos[i] <= REEL_RECT_TOP && mReelHeadPos[i] >= GetHeadPosFromStopPoint(98)) {
							canvas.drawBitmap(mReelStrip, REEL_RECT_LEFT[i], mReelHeadPos[i], null);
						} else if( mReelHeadPos[i] < GetHeadPosFromStopPoint(98)){
							canvas.drawBitmap(mReelStrip, REEL_RECT_LEFT[i], mReelHeadPos[i], null);
							//put first reel strip right ahead of it
							canvas.drawBitmap(mReelStrip, REEL_RECT_LEFT[i], mReelHeadPos[i]+REEL_STRIP_HEIGHT, null);
						}
					}
					canvas.drawBitmap(mSlotBackgroundImage, 0, 0, null);
					//draw line text
					for( int i=0;i<mLinesBet;i++) {
						DrawLineText(i,canvas);
					}
					/*
					 * draw disabled alpha buttons image
					 */
					canvas.drawBitmap(mSlotCompoundImage, 0, 0, mReadyPaint);
					canvas.drawBitmap(mButtonsDimImage, 0, mButtonsDisabledImgY, null);
					break;

				case GAME_STATE_SPINNING:
					// draw the reel strips
					for(int i=0;i<=4;i++){
						if(mReelHeadPos[i] <= REEL_RECT_TOP && mReelHeadPos[i] >= GetHeadPosFromStopPoint(98)) {
							canvas.drawBitmap(mReelStrip, REEL_RECT_LEFT[i], mReelHeadPos[i], null);
						} else if( mReelHeadPos[i] < GetHeadPosFromStopPoint(98)){
							canvas.drawBitmap(mReelStrip, REEL_RECT_LEFT[i], mReelHeadPos[i], null);
							//put first reel strip right ahead of it
							canvas.drawBitmap(mReelStrip, REEL_RECT_LEFT[i], mReelHeadPos[i]+REEL_STRIP_HEIGHT, null);
						}
					}
					canvas.drawBitmap(mSlotBackgroundImage, 0, 0, null);
					canvas.drawBitmap(mSlotCompoundImage, 0, 0, null);
					canvas.drawBitmap(mButtonsDimImage, 0, mButtonsDisabledImgY, null);
					break;

				case GAME_STATE_PAYTABLE:
					canvas.drawBitmap(mPaytableImage, 0, 0, null);
					break;

				case GAME_STATE_BONUS_PRE:
					// draw the reel strips
					for(int i=0;i<=4;i++){
						if(mReelHeadPos[i] <= REEL_RECT_TOP && mReelHeadPos[i] >= GetHeadPosFromStopPoint(98)) {
							canvas.drawBitmap(mReelStrip, REEL_RECT_LEFT[i], mReelHeadPos[i], null);
						} else if( mReelHeadPos[i] < GetHeadPosFromStopPoint(98)){
							canvas.drawBitmap(mReelStrip, REEL_RECT_LEFT[i], mReelHeadPos[i], null);
							//put first reel strip right ahead of it
							canvas.drawBitmap(mReelStrip, REEL_RECT_LEFT[i], mReelHeadPos[i]+REEL_STRIP_HEIGHT, null);
						}
					}
					canvas.drawBitmap(mSlotBackgroundImage, 0, 0, null);
					//draw line text
					for( int i=0;i<mLinesBet;i++) {
						DrawLineText(i,canvas);
					}
					canvas.drawBitmap(mSlotCompoundImage, 0, 0, mReadyPaint);
					//draw scatters if any
					if(mScattera != 0) {
						for(int i=0;i<3;i++){
							for(int j=0;j<5;j++){
								if(mReelWindow[i][j] == SYMBOL_SCATTER_A ) {
									canvas.drawBitmap(mAnimatedFlag[mAnimatedFlagIndex],
											REEL_RECT_LEFT[j],
											(int)(REEL_RECT_TOP + REEL_RECT_ONE_THIRD*i),
											null);
								}
							}
						}
					}
					if(mScatterb != 0) {
						for(int i=0;i<3;i++){
							for(int j=0;j<5;j++){
								if(mReelWindow[i][j] == SYMBOL_SCATTER_B ) {
									canvas.drawBitmap(mAnimatedWheel[mAnimatedWheelIndex],
											REEL_RECT_LEFT[j],
											(int)(REEL_RECT_TOP + REEL_RECT_ONE_THIRD*i),
											null);
								}
							}
						}
					}
					if(mBonus != 0) {
						for(int i=0;i<3;i++){
							for(int j=0;j<5;j++){
								if(mReelWindow[i][j] == SYMBOL_BONUS ) {
									canvas.drawBitmap(mAnimatedChest[mAnimatedChestIndex],
											REEL_RECT_LEFT[j],
											(int)(REEL_RECT_TOP + REEL_RECT_ONE_THIRD*i),
											null);
								}
							}
						}
					}
					if (mLineWin[mLastLineBlinkIndex] != 0) {
						DrawPayline(mLastLineBlinkIndex,canvas);
					}
					canvas.drawBitmap(mButtonsDimImage, 0, mButtonsDisabledImgY, null);
					break;

				case GAME_STATE_BONUS_PLANK_0:
					mGameState = GAME_STATE_BONUS_PLANK_IN;
					break;

				case GAME_STATE_BONUS_PLANK_IN:
					canvas.drawBitmap(mWalkPlankBackgroundImage, mWalkPlankSrc, mWalkPlankDst, null);
					break;

				case GAME_STATE_BONUS_PLANK_1:
					/*
					 * Draw background and pirate
					 */
					canvas.drawBitmap(mWalkPlankBackgroundImage, 0, 0, null);
					canvas.drawBitmap(mAnimatedWalkPlank[mAnimatedWalkPlankIndex], (float)mWalkPlankX, mWalkPlankY, null);
					if(mAnimatedWalkPlankTotalStepsTaken == 0) {
						canvas.drawBitmap(mWalkPlankInstructions,mWalkPlankInstructionsX,mWalkPlankInstructionsY,null);
						canvas.drawBitmap(mWalkPlankWalkLitImage,mWalkPlankWalkX,mWalkPlankWalkY,null);
					} else {
						canvas.drawBitmap(mWalkPlankWalkLitImage,mWalkPlankWalkX,mWalkPlankWalkY,null);
						canvas.drawBitmap(mWalkPlankExitLitImage,mWalkPlankExitX,mWalkPlankExitY,null);
						canvas.drawBitmap(mWalkPlankCurrentBonus,mWalkPlankCurrentBonusX,mWalkPlankCurrentBonusY,null);
					}
					/*
					 * Display total steps
					 */
					canvas.drawText("Total steps taken: " + mAnimatedWalkPlankTotalStepsTaken + " of 20", 200, 20, mStepsPaint);
					/*
					 * Display the bonus credits
					 */
					if (mWalkPlankNumbersFlag){
						DrawSmallNumbers(
								canvas,
								(int)(mWalkPlankNumbersMultiplier*mTotalBetAmount*mBonus),
								mWalkPlankNumbersX,
								mWalkPlankNumbersY
								);
					}
					break;

				case GAME_STATE_BONUS_PLANK_2:
					/*
					 * Draw background and pirate
					 */
					canvas.drawBitmap(mWalkPlankBackgroundImage, 0, 0, null);
					canvas.drawBitmap(mAnimatedWalkPlank[mAnimatedWalkPlankIndex], (float)mWalkPlankX, mWalkPlankY, null);
					if(mAnimatedWalkPlankTotalStepsTaken == 0) {
						canvas.drawBitmap(mWalkPlankWalkDimImage,mWalkPlankWalkX,mWalkPlankWalkY,null);
					} else {
						canvas.drawBitmap(mWalkPlankWalkDimImage,mWalkPlankWalkX,mWalkPlankWalkY,null);
						canvas.drawBitmap(mWalkPlankExitDimImage,mWalkPlankExitX,mWalkPlankExitY,null);
					}
					/*
					 * Display total steps
					 */
					canvas.drawText("Total steps taken: " + mAnimatedWalkPlankTotalStepsTaken + " of 20", 200, 20, mStepsPaint);
					/*
					 * Display the bonus credits
					 */
					if (mWalkPlankNumbersFlag){
						DrawSmallNumbers(
								canvas,
								(int)(mWalkPlankNumbersMultiplier*mTotalBetAmount*mBonus),
								mWalkPlankNumbersX,
								mWalkPlankNumbersY
								);
					}
					break;

				case GAME_STATE_BONUS_PLANK_3:
					/*
					 * Draw splash
					 */
					canvas.drawBitmap(mWalkPlankSplashImage, 0, 0, null);
					break;

				case GAME_STATE_BONUS_PLANK_OUT:
					canvas.drawBitmap(mWalkPlankBackgroundImage, mWalkPlankSrc, mWalkPlankDst, null);
					break;

				case GAME_STATE_BONUS_PLANK_SPLASH_OUT:
					// draw the reel strips
					for(int i=0;i<=4;i++){
						if(mReelHeadPos[i] <= REEL_RECT_TOP && mReelHeadPos[i] >= GetHeadPosFromStopPoint(98)) {
							canvas.drawBitmap(mReelStrip, REEL_RECT_LEFT[i], mReelHeadPos[i],mReadyPaint);
						} else if( mReelHeadPos[i] < GetHeadPosFromStopPoint(98)){
							canvas.drawBitmap(mReelStrip, REEL_RECT_LEFT[i], mReelHeadPos[i], mReadyPaint);
							//put first reel strip right ahead of it
							canvas.drawBitmap(mReelStrip, REEL_RECT_LEFT[i], mReelHeadPos[i]+REEL_STRIP_HEIGHT,mReadyPaint);
						}
					}
					//draw scatters if any
					if(mScattera != 0) {
						for(int i=0;i<3;i++){
							for(int j=0;j<5;j++){
								if(mReelWindow[i][j] == SYMBOL_SCATTER_A ) {
									canvas.drawBitmap(mAnimatedFlag[mAnimatedFlagIndex],
											REEL_RECT_LEFT[j],
											(int)(REEL_RECT_TOP + REEL_RECT_ONE_THIRD*i),
											mReadyPaint);
								}
							}
						}
					}
					if(mScatterb != 0) {
						for(int i=0;i<3;i++){
							for(int j=0;j<5;j++){
								if(mReelWindow[i][j] == SYMBOL_SCATTER_B ) {
									canvas.drawBitmap(mAnimatedWheel[mAnimatedWheelIndex],
											REEL_RECT_LEFT[j],
											(int)(REEL_RECT_TOP + REEL_RECT_ONE_THIRD*i),
											mReadyPaint);
								}
							}
						}
					}
					if(mBonus != 0) {
						for(int i=0;i<3;i++){
							for(int j=0;j<5;j++){
								if(mReelWindow[i][j] == SYMBOL_BONUS ) {
									canvas.drawBitmap(mAnimatedChest[mAnimatedChestIndex],
											REEL_RECT_LEFT[j],
											(int)(REEL_RECT_TOP + REEL_RECT_ONE_THIRD*i),
											mReadyPaint);
								}
							}
						}
					}
					canvas.drawBitmap(mSlotBackgroundImage, 0, 0, mReadyPaint);
					canvas.drawBitmap(mSlotCompoundImage, 0, 0, mReadyPaint);
					for( int i=0;i<mLinesBet;i++) {
						DrawLineText(i,canvas);
					}
					if (mLineWin[mLastLineBlinkIndex] != 0) {
						DrawPayline(mLastLineBlinkIndex,canvas);
					}
					if(mTotalWinAmount != 0) {
						if(mGambleButtonFlash) {
							canvas.drawBitmap(mGambleButtonLit,mGambleButtonX,mGambleButtonY,	mReadyPaint);
						} else {
							canvas.drawBitmap(mGambleButtonBright,mGambleButtonX,mGambleButtonY,mReadyPaint);
						}
					}
					canvas.drawBitmap(mWalkPlankSplashImage, mZoomSrc, mZoomDst, null);
					break;

				case GAME_STATE_BONUS_CHEST_IN:
					// draw the reel strips
					for(int i=0;i<=4;i++){
						if(mReelHeadPos[i] <= REEL_RECT_TOP && mReelHeadPos[i] >= GetHeadPosFromStopPoint(98)) {
							canvas.drawBitmap(mReelStrip, REEL_RECT_LEFT[i], mReelHeadPos[i],mReadyPaint);
						} else if( mReelHeadPos[i] < GetHeadPosFromStopPoint(98)){
							canvas.drawBitmap(mReelStrip, REEL_RECT_LEFT[i], mReelHeadPos[i], mReadyPaint);
							//put first reel strip right ahead of it
							canvas.drawBitmap(mReelStrip, REEL_RECT_LEFT[i], mReelHeadPos[i]+REEL_STRIP_HEIGHT,mReadyPaint);
						}
					}
					//draw scatters if any
					if(mScattera != 0) {
						for(int i=0;i<3;i++){
							for(int j=0;j<5;j++){
								if(mReelWindow[i][j] == SYMBOL_SCATTER_A ) {
									canvas.drawBitmap(mAnimatedFlag[mAnimatedFlagIndex],
											REEL_RECT_LEFT[j],
											(int)(REEL_RECT_TOP + REEL_RECT_ONE_THIRD*i),
											mReadyPaint);
								}
							}
						}
					}
					if(mScatterb != 0) {
						for(int i=0;i<3;i++){
							for(int j=0;j<5;j++){
								if(mReelWindow[i][j] == SYMBOL_SCATTER_B ) {
									canvas.drawBitmap(mAnimatedWheel[mAnimatedWheelIndex],
											REEL_RECT_LEFT[j],
											(int)(REEL_RECT_TOP + REEL_RECT_ONE_THIRD*i),
											mReadyPaint);
								}
							}
						}
					}
					if(mBonus != 0) {
						for(int i=0;i<3;i++){
							for(int j=0;j<5;j++){
								if(mReelWindow[i][j] == SYMBOL_BONUS ) {
									canvas.drawBitmap(mAnimatedChest[mAnimatedChestIndex],
											REEL_RECT_LEFT[j],
											(int)(REEL_RECT_TOP + REEL_RECT_ONE_THIRD*i),
											mReadyPaint);
								}
							}
						}
					}
					canvas.drawBitmap(mSlotBackgroundImage, 0, 0, mReadyPaint);
					canvas.drawBitmap(mSlotCompoundImage, 0, 0, mReadyPaint);
					for( int i=0;i<mLinesBet;i++) {
						DrawLineText(i,canvas);
					}
					if (mLineWin[mLastLineBlinkIndex] != 0) {
						DrawPayline(mLastLineBlinkIndex,canvas);
					}
					if(mTotalWinAmount != 0) {
						if(mGambleButtonFlash) {
							canvas.drawBitmap(mGambleButtonLit,mGambleButtonX,mGambleButtonY,	mReadyPaint);
						} else {
							canvas.drawBitmap(mGambleButtonBright,mGambleButtonX,mGambleButtonY,mReadyPaint);
						}
					}
					canvas.drawBitmap(mPickChestBackgroundImage, mZoomSrc, mZoomDst, null);
					break;

				case GAME_STATE_BONUS_CHEST_INSTRUCTIONS:
					/*
					 * clear screen
					 */
					canvas.drawBitmap(mPickChestBackgroundImage, 0, 0, null);

					//draw each picker option
					for (int i=0; i<10; i++) {
						//closed chests
						if (mPickChestState[i]==0) {
							if (mPickChestSelect==i){
								canvas.drawBitmap(mAnimatedChest[mPickChestAnimationIndex], mPickChestLocs[i].x, mPickChestLocs[i].y, null);
							} else {
								canvas.drawBitmap(mAnimatedChest[0], mPickChestLocs[i].x, mPickChestLocs[i].y, null);
							}
							//opened chests
						} else if (mPickChestState[i]==1){
							canvas.drawBitmap(mAnimatedChest[8], mPickChestLocs[i].x, mPickChestLocs[i].y, null);
							if (mPickChestContents[i]==0) {
								canvas.drawBitmap(mCollect,
										(int)(mPickChestLocs[i].x+REEL_RECT_WIDTH/2-60),
										mPickChestLocs[i].y,
										null);
							} else {
								DrawSmallNumbers(canvas,
										(mPickChestContents[i]* mTotalBetAmount*mBonus),
										(int)(mPickChestLocs[i].x+REEL_RECT_WIDTH/2),
										mPickChestLocs[i].y);
							}
						}
					}
					/*
					 * Draw the instructions and images
					 */
					canvas.drawBitmap(mChestInstructionsImage, mPickChestInstructionsX, mPickChestInstructionsY, null);
					canvas.drawBitmap(mChestBeginImage,mPickChestBeginX, mPickChestBeginY , null);
					break;

				case GAME_STATE_BONUS_CHEST_1:
					//draw background on screen and on the transition canvas
					canvas.drawBitmap(mPickChestBackgroundImage, 0, 0, null);
					mScreenTransitionCanvas.drawBitmap(mPickChestBackgroundImage, 0, 0, null);

					//draw each picker option
					for (int i=0; i<10; i++) {
						//closed chests
						if (mPickChestState[i]==0) {
							if (mPickChestSelect==i){
								canvas.drawBitmap(mAnimatedChest[mPickChestAnimationIndex], mPickChestLocs[i].x, mPickChestLocs[i].y, null);
								mScreenTransitionCanvas.drawBitmap(mAnimatedChest[mPickChestAnimationIndex], mPickChestLocs[i].x, mPickChestLocs[i].y, null);
							} else {
								canvas.drawBitmap(mAnimatedChest[0], mPickChestLocs[i].x, mPickChestLocs[i].y, null);
								mScreenTransitionCanvas.drawBitmap(mAnimatedChest[0], mPickChestLocs[i].x, mPickChestLocs[i].y, null);
							}
							//opened chests
						} else if (mPickChestState[i]==1){
							/*
							 * If collect, use the text, else the number
							 */
							canvas.drawBitmap(mAnimatedChest[8], mPickChestLocs[i].x, mPickChestLocs[i].y, null);
							mScreenTransitionCanvas.drawBitmap(mAnimatedChest[8], mPickChestLocs[i].x, mPickChestLocs[i].y, null);

							if (mPickChestContents[i]==0) {
								canvas.drawBitmap(mCollect,
										(int)(mPickChestLocs[i].x+REEL_RECT_WIDTH/2-60),
										mPickChestLocs[i].y,
										null);
								mScreenTransitionCanvas.drawBitmap(mCollect,
										(int)(mPickChestLocs[i].x+REEL_RECT_WIDTH/2-60),
										mPickChestLocs[i].y,
										null);
							} else {
								DrawSmallNumbers(canvas,
										(mPickChestContents[i]* mTotalBetAmount*mBonus),
										(int)(mPickChestLocs[i].x+REEL_RECT_WIDTH/2),
										mPickChestLocs[i].y);
								DrawSmallNumbers(mScreenTransitionCanvas,
										(mPickChestContents[i]* mTotalBetAmount*mBonus),
										(int)(mPickChestLocs[i].x+REEL_RECT_WIDTH/2),
										mPickChestLocs[i].y);
							}
						}
					}
					break;

				case GAME_STATE_BONUS_CHEST_2:
					canvas.drawBitmap(mPickChestBackgroundImage, 0, 0, null);
					//draw each picker option
					for (int i=0; i<10; i++) {
						//closed chests
						if (mPickChestState[i]==0) {
							if (mPickChestSelect==i){
								canvas.drawBitmap(mAnimatedChest[mPickChestAnimationIndex], mPickChestLocs[i].x, mPickChestLocs[i].y, null);
							} else {
								canvas.drawBitmap(mAnimatedChest[0], mPickChestLocs[i].x, mPickChestLocs[i].y, null);
							}
							//opened chests
						} else if (mPickChestState[i]==1){
							canvas.drawBitmap(mAnimatedChest[8], mPickChestLocs[i].x, mPickChestLocs[i].y, null);

							if (mPickChestContents[i]==0) {
								canvas.drawBitmap(mCollect,
										(int)(mPickChestLocs[i].x+REEL_RECT_WIDTH/2-60),
										mPickChestLocs[i].y,
										null);
							} else {
								DrawSmallNumbers(canvas,
										(mPickChestContents[i]* mTotalBetAmount*mBonus),
										(int)(mPickChestLocs[i].x+REEL_RECT_WIDTH/2),
										mPickChestLocs[i].y);
							}
						}
					}
					break;

				case GAME_STATE_BONUS_CHEST_OUT:
					// draw the reel strips
					for(int i=0;i<=4;i++){
						if(mReelHeadPos[i] <= REEL_RECT_TOP && mReelHeadPos[i] >= GetHeadPosFromStopPoint(98)) {
							canvas.drawBitmap(mReelStrip, REEL_RECT_LEFT[i], mReelHeadPos[i],mReadyPaint);
						} else if( mReelHeadPos[i] < GetHeadPosFromStopPoint(98)){
							canvas.drawBitmap(mReelStrip, REEL_RECT_LEFT[i], mReelHeadPos[i],mReadyPaint);
							//put first reel strip right ahead of it
							canvas.drawBitmap(mReelStrip, REEL_RECT_LEFT[i], mReelHeadPos[i]+REEL_STRIP_HEIGHT,mReadyPaint);
						}
					}
					//draw scatters if any
					if(mScattera != 0) {
						for(int i=0;i<3;i++){
							for(int j=0;j<5;j++){
								if(mReelWindow[i][j] == SYMBOL_SCATTER_A ) {
									canvas.drawBitmap(mAnimatedFlag[mAnimatedFlagIndex],
											REEL_RECT_LEFT[j],
											(int)(REEL_RECT_TOP + REEL_RECT_ONE_THIRD*i),
											mReadyPaint);
								}
							}
						}
					}
					if(mScatterb != 0) {
						for(int i=0;i<3;i++){
							for(int j=0;j<5;j++){
								if(mReelWindow[i][j] == SYMBOL_SCATTER_B ) {
									canvas.drawBitmap(mAnimatedWheel[mAnimatedWheelIndex],
											REEL_RECT_LEFT[j],
											(int)(REEL_RECT_TOP + REEL_RECT_ONE_THIRD*i),
											mReadyPaint);
								}
							}
						}
					}
					if(mBonus != 0) {
						for(int i=0;i<3;i++){
							for(int j=0;j<5;j++){
								if(mReelWindow[i][j] == SYMBOL_BONUS ) {
									canvas.drawBitmap(mAnimatedChest[mAnimatedChestIndex],
											REEL_RECT_LEFT[j],
											(int)(REEL_RECT_TOP + REEL_RECT_ONE_THIRD*i),
											mReadyPaint);
								}
							}
						}
					}
					canvas.drawBitmap(mSlotBackgroundImage, 0, 0, mReadyPaint);
					canvas.drawBitmap(mSlotCompoundImage, 0, 0, mReadyPaint);
					for( int i=0;i<mLinesBet;i++) {
						DrawLineText(i,canvas);
					}
					if (mLineWin[mLastLineBlinkIndex] != 0) {
						DrawPayline(mLastLineBlinkIndex,canvas);
					}
					if(mTotalWinAmount != 0) {
						if(mGambleButtonFlash) {
							canvas.drawBitmap(mGambleButtonLit,mGambleButtonX,mGambleButtonY,	mReadyPaint);
						} else {
							canvas.drawBitmap(mGambleButtonBright,mGambleButtonX,mGambleButtonY,mReadyPaint);
						}
					}
					canvas.drawBitmap(mScreenTransitionImage,
							mZoomSrc,
							mZoomDst,
							null);
					break;

				case GAME_STATE_BONUS_CANNON_IN:
					// draw the reel strips
					for(int i=0;i<=4;i++){
						if(mReelHeadPos[i] <= REEL_RECT_TOP && mReelHeadPos[i] >= GetHeadPosFromStopPoint(98)) {
							canvas.drawBitmap(mReelStrip, REEL_RECT_LEFT[i], mReelHeadPos[i],mReadyPaint);
						} else if( mReelHeadPos[i] < GetHeadPosFromStopPoint(98)){
							canvas.drawBitmap(mReelStrip, REEL_RECT_LEFT[i], mReelHeadPos[i],mReadyPaint);
							//put first reel strip right ahead of it
							canvas.drawBitmap(mReelStrip, REEL_RECT_LEFT[i], mReelHeadPos[i]+REEL_STRIP_HEIGHT,mReadyPaint);
						}
					}
					//draw scatters if any
					if(mScattera != 0) {
						for(int i=0;i<3;i++){
							for(int j=0;j<5;j++){
								if(mReelWindow[i][j] == SYMBOL_SCATTER_A ) {
									canvas.drawBitmap(mAnimatedFlag[mAnimatedFlagIndex],
											REEL_RECT_LEFT[j],
											(int)(REEL_RECT_TOP + REEL_RECT_ONE_THIRD*i),
											mReadyPaint);
								}
							}
						}
					}
					if(mScatterb != 0) {
						for(int i=0;i<3;i++){
							for(int j=0;j<5;j++){
								if(mReelWindow[i][j] == SYMBOL_SCATTER_B ) {
									canvas.drawBitmap(mAnimatedWheel[mAnimatedWheelIndex],
											REEL_RECT_LEFT[j],
											(int)(REEL_RECT_TOP + REEL_RECT_ONE_THIRD*i),
											mReadyPaint);
								}
							}
						}
					}
					if(mBonus != 0) {
						for(int i=0;i<3;i++){
							for(int j=0;j<5;j++){
								if(mReelWindow[i][j] == SYMBOL_BONUS ) {
									canvas.drawBitmap(mAnimatedChest[mAnimatedChestIndex],
											REEL_RECT_LEFT[j],
											(int)(REEL_RECT_TOP + REEL_RECT_ONE_THIRD*i),
											mReadyPaint);
								}
							}
						}
					}
					canvas.drawBitmap(mSlotBackgroundImage, 0, 0, mReadyPaint);
					canvas.drawBitmap(mSlotCompoundImage, 0, 0, mReadyPaint);
					for( int i=0;i<mLinesBet;i++) {
						DrawLineText(i,canvas);
					}
					if (mLineWin[mLastLineBlinkIndex] != 0) {
						DrawPayline(mLastLineBlinkIndex,canvas);
					}
					if(mTotalWinAmount != 0) {
						if(mGambleButtonFlash) {
							canvas.drawBitmap(mGambleButtonLit,mGambleButtonX,mGambleButtonY,	mReadyPaint);
						} else {
							canvas.drawBitmap(mGambleButtonBright,mGambleButtonX,mGambleButtonY,mReadyPaint);
						}
					}
					canvas.drawBitmap(mFireCannonBackgroundImage,
							mZoomSrc,
							mZoomDst,
							null);
					break;

				case GAME_STATE_BONUS_CANNON_1:
					/*
					 * clear screen
					 */
					canvas.drawBitmap(mFireCannonBackgroundImage, 0, 0, null);

					canvas.drawBitmap(mFireCannonBeginImage, mFireCannonFireX, mFireCannonFireY, null);
					canvas.drawBitmap(mAnimatedCannonWide[mFireCannonCannonAnimationIndex], mFireCannonCannonX, mFireCannonCannonY, null);

					if (!mFireCannonHideEnemy) {
						canvas.drawBitmap(mFireCannonEnemyImage, mFireCannonEnemySrcRect, mFireCannonEnemyDstRect, null);
					}
					if (mFireCannonDrawBullet) {
						canvas.drawBitmap(mFireCannonBulletImage, mFireCannonBulletX, mFireCannonBulletY, null);
					}

					if (mFireCannonDrawExplosion) {
						canvas.drawBitmap(mFireCannonExplodeImage,mFireCannonExplodeX,mFireCannonExplodeY, null);
					}

					/*
					 * Draw the instructions
					 */
					canvas.drawBitmap(mFireCannonInstructionsImage, mFireCannonInstructionsX, mFireCannonInstructionsY , null);
					break;

				case GAME_STATE_BONUS_CANNON_2:
					//draw on screen and on the transition canvas
					canvas.drawBitmap(mFireCannonBackgroundImage, 0, 0, null);
					mScreenTransitionCanvas.drawBitmap(mFireCannonBackgroundImage, 0, 0, null);
					if (mFireCannonButtonPressed) {
						canvas.drawBitmap(mFireCannonFireDimImage, mFireCannonFireX, mFireCannonFireY, null);
						mScreenTransitionCanvas.drawBitmap(mFireCannonFireDimImage, mFireCannonFireX, mFireCannonFireY, null);
					} else {
						canvas.drawBitmap(mFireCannonFireImage, mFireCannonFireX, mFireCannonFireY, null);
						mScreenTransitionCanvas.drawBitmap(mFireCannonFireImage, mFireCannonFireX, mFireCannonFireY, null);
					}
					canvas.drawBitmap(mAnimatedCannonWide[mFireCannonCannonAnimationIndex], mFireCannonCannonX, mFireCannonCannonY, null);
					mScreenTransitionCanvas.drawBitmap(mAnimatedCannonWide[mFireCannonCannonAnimationIndex], mFireCannonCannonX, mFireCannonCannonY, null);
					if (!mFireCannonHideEnemy) {
						canvas.drawBitmap(mFireCannonEnemyImage, mFireCannonEnemySrcRect, mFireCannonEnemyDstRect, null);
						mScreenTransitionCanvas.drawBitmap(mFireCannonEnemyImage, mFireCannonEnemySrcRect, mFireCannonEnemyDstRect, null);
					}
					if (mFireCannonDrawBullet) {
						canvas.drawBitmap(mFireCannonBulletImage, mFireCannonBulletX, mFireCannonBulletY, null);
						mScreenTransitionCanvas.drawBitmap(mFireCannonBulletImage, mFireCannonBulletX, mFireCannonBulletY, null);
					}
					if (mFireCannonDrawExplosion) {
						canvas.drawBitmap(mFireCannonExplodeImage,mFireCannonExplodeX,mFireCannonExplodeY, null);
						DrawSmallNumbers(canvas,
								mTotalBetAmount*5*mBonus,
								mFireCannonExplodeX+mFireCannonExplodeWidth/2,
								mFireCannonExplodeY);
					}
					//draw the remaining ammo
					for (int i=0; i<mFireCannonBulletsLeft; i++) {
						canvas.drawBitmap(mFireCannonBulletImage,
								mFireCannonBulletsLeftX+mFireCannonBulletsLeftSpacing*i,
								mFireCannonBulletsLeftY,
								null);
					}
					break;

				case GAME_STATE_BONUS_CANNON_OUT:
					// draw the reel strips
					for(int i=0;i<=4;i++){
						if(mReelHeadPos[i] <= REEL_RECT_TOP && mReelHeadPos[i] >= GetHeadPosFromStopPoint(98)) {
							canvas.drawBitmap(mReelStrip, REEL_RECT_LEFT[i], mReelHeadPos[i],mReadyPaint);
						} else if( mReelHeadPos[i] < GetHeadPosFromStopPoint(98)){
							canvas.drawBitmap(mReelStrip, REEL_RECT_LEFT[i], mReelHeadPos[i],mReadyPaint);
							//put first reel strip right ahead of it
							canvas.drawBitmap(mReelStrip, REEL_RECT_LEFT[i], mReelHeadPos[i]+REEL_STRIP_HEIGHT,mReadyPaint);
						}
					}
					//draw scatters if any
					if(mScattera != 0) {
						for(int i=0;i<3;i++){
							for(int j=0;j<5;j++){
								if(mReelWindow[i][j] == SYMBOL_SCATTER_A ) {
									canvas.drawBitmap(mAnimatedFlag[mAnimatedFlagIndex],
											REEL_RECT_LEFT[j],
											(int)(REEL_RECT_TOP + REEL_RECT_ONE_THIRD*i),
											mReadyPaint);
								}
							}
						}
					}
					if(mScatterb != 0) {
						for(int i=0;i<3;i++){
							for(int j=0;j<5;j++){
								if(mReelWindow[i][j] == SYMBOL_SCATTER_B ) {
									canvas.drawBitmap(mAnimatedWheel[mAnimatedWheelIndex],
											REEL_RECT_LEFT[j],
											(int)(REEL_RECT_TOP + REEL_RECT_ONE_THIRD*i),
											mReadyPaint);
								}
							}
						}
					}
					if(mBonus != 0) {
						for(int i=0;i<3;i++){
							for(int j=0;j<5;j++){
								if(mReelWindow[i][j] == SYMBOL_BONUS ) {
									canvas.drawBitmap(mAnimatedChest[mAnimatedChestIndex],
											REEL_RECT_LEFT[j],
											(int)(REEL_RECT_TOP + REEL_RECT_ONE_THIRD*i),
											mReadyPaint);
								}
							}
						}
					}
					canvas.drawBitmap(mSlotBackgroundImage, 0, 0, mReadyPaint);
					canvas.drawBitmap(mSlotCompoundImage, 0, 0, mReadyPaint);
					for( int i=0;i<mLinesBet;i++) {
						DrawLineText(i,canvas);
					}
					if (mLineWin[mLastLineBlinkIndex] != 0) {
						DrawPayline(mLastLineBlinkIndex,canvas);
					}
					if(mTotalWinAmount != 0) {
						if(mGambleButtonFlash) {
							canvas.drawBitmap(mGambleButtonLit,mGambleButtonX,mGambleButtonY,	mReadyPaint);
						} else {
							canvas.drawBitmap(mGambleButtonBright,mGambleButtonX,mGambleButtonY,mReadyPaint);
						}
					}
					canvas.drawBitmap(mScreenTransitionImage,
							mZoomSrc,
							mZoomDst,
							null);
					break;

				case GAME_STATE_FADE_IN_GAMBLE:
					// draw the reel strips
					for(int i=0;i<=4;i++){
						if(mReelHeadPos[i] <= REEL_RECT_TOP && mReelHeadPos[i] >= GetHeadPosFromStopPoint(98)) {
							canvas.drawBitmap(mReelStrip, REEL_RECT_LEFT[i], mReelHeadPos[i],mReadyPaint);
						} else if( mReelHeadPos[i] < GetHeadPosFromStopPoint(98)){
							canvas.drawBitmap(mReelStrip, REEL_RECT_LEFT[i], mReelHeadPos[i], mReadyPaint);
							//put first reel strip right ahead of it
							canvas.drawBitmap(mReelStrip, REEL_RECT_LEFT[i], mReelHeadPos[i]+REEL_STRIP_HEIGHT,mReadyPaint);
						}
					}
					//draw scatters if any
					if(mScattera != 0) {
						for(int i=0;i<3;i++){
							for(int j=0;j<5;j++){
								if(mReelWindow[i][j] == SYMBOL_SCATTER_A ) {
									canvas.drawBitmap(mAnimatedFlag[mAnimatedFlagIndex],
											REEL_RECT_LEFT[j],
											(int)(REEL_RECT_TOP + REEL_RECT_ONE_THIRD*i),
											mReadyPaint);
								}
							}
						}
					}
					if(mScatterb != 0) {
						for(int i=0;i<3;i++){
							for(int j=0;j<5;j++){
								if(mReelWindow[i][j] == SYMBOL_SCATTER_B ) {
									canvas.drawBitmap(mAnimatedWheel[mAnimatedWheelIndex],
											REEL_RECT_LEFT[j],
											(int)(REEL_RECT_TOP + REEL_RECT_ONE_THIRD*i),
											mReadyPaint);
								}
							}
						}
					}
					if(mBonus != 0) {
						for(int i=0;i<3;i++){
							for(int j=0;j<5;j++){
								if(mReelWindow[i][j] == SYMBOL_BONUS ) {
									canvas.drawBitmap(mAnimatedChest[mAnimatedChestIndex],
											REEL_RECT_LEFT[j],
											(int)(REEL_RECT_TOP + REEL_RECT_ONE_THIRD*i),
											mReadyPaint);
								}
							}
						}
					}
					canvas.drawBitmap(mSlotBackgroundImage, 0, 0, mReadyPaint);
					for( int i=0;i<mLinesBet;i++) {
						DrawLineText(i,canvas);
					}
					canvas.drawBitmap(mSlotCompoundImage, 0, 0, mReadyPaint);
					if (mLineWin[mLastLineBlinkIndex] != 0) {
						DrawPayline(mLastLineBlinkIndex,canvas);
					}
					if(mTotalWinAmount != 0) {
						if(mGambleButtonFlash) {
							canvas.drawBitmap(mGambleButtonLit,mGambleButtonX,mGambleButtonY,	mReadyPaint);
						} else {
							canvas.drawBitmap(mGambleButtonBright,mGambleButtonX,mGambleButtonY,mReadyPaint);
						}
					}
					canvas.drawBitmap(mGambleBackgroundImage, 0, 0, mGamblePaint);
					/*
					 * Draw the first message and buttons
					 */
					canvas.drawBitmap(mGambleTalk1, mGambleTalk1X, mGambleTalk1Y, mGamblePaint);
					canvas.drawBitmap(mGambleButtons, mGambleButtonsX, mGambleButtonsY, mGamblePaint);
					/*
					 * Draw the payout amounts
					 */
					canvas.drawText(Long.toString((long)(mGambleWinAmount*2)), mGamblePayout1X, mGamblePayout1Y, mGamblePayoutsPaint);
					canvas.drawText(Long.toString((long)(mGambleWinAmount*5)), mGamblePayout2X, mGamblePayout2Y, mGamblePayoutsPaint);
					break;

				case GAME_STATE_FADE_OUT_GAMBLE:
					// draw the reel strips
					for(int i=0;i<=4;i++){
						if(mReelHeadPos[i] <= REEL_RECT_TOP && mReelHeadPos[i] >= GetHeadPosFromStopPoint(98)) {
							canvas.drawBitmap(mReelStrip, REEL_RECT_LEFT[i], mReelHeadPos[i],mReadyPaint);
						} else if( mReelHeadPos[i] < GetHeadPosFromStopPoint(98)){
							canvas.drawBitmap(mReelStrip, REEL_RECT_LEFT[i], mReelHeadPos[i], mReadyPaint);
							//put first reel strip right ahead of it
							canvas.drawBitmap(mReelStrip, REEL_RECT_LEFT[i], mReelHeadPos[i]+REEL_STRIP_HEIGHT,mReadyPaint);
						}
					}
					//draw scatters if any
					if(mScattera != 0) {
						for(int i=0;i<3;i++){
							for(int j=0;j<5;j++){
								if(mReelWindow[i][j] == SYMBOL_SCATTER_A ) {
									canvas.drawBitmap(mAnimatedFlag[mAnimatedFlagIndex],
											REEL_RECT_LEFT[j],
											(int)(REEL_RECT_TOP + REEL_RECT_ONE_THIRD*i),
											mReadyPaint);
								}
							}
						}
					}
					if(mScatterb != 0) {
						for(int i=0;i<3;i++){
							for(int j=0;j<5;j++){
								if(mReelWindow[i][j] == SYMBOL_SCATTER_B ) {
									canvas.drawBitmap(mAnimatedWheel[mAnimatedWheelIndex],
											REEL_RECT_LEFT[j],
											(int)(REEL_RECT_TOP + REEL_RECT_ONE_THIRD*i),
											mReadyPaint);
								}
							}
						}
					}
					if(mBonus != 0) {
						for(int i=0;i<3;i++){
							for(int j=0;j<5;j++){
								if(mReelWindow[i][j] == SYMBOL_BONUS ) {
									canvas.drawBitmap(mAnimatedChest[mAnimatedChestIndex],
											REEL_RECT_LEFT[j],
											(int)(REEL_RECT_TOP + REEL_RECT_ONE_THIRD*i),
											mReadyPaint);
								}
							}
						}
					}
					canvas.drawBitmap(mSlotBackgroundImage, 0, 0, mReadyPaint);
					for( int i=0;i<mLinesBet;i++) {
						DrawLineText(i,canvas);
					}
					canvas.drawBitmap(mSlotCompoundImage, 0, 0, mReadyPaint);
					if (mLineWin[mLastLineBlinkIndex] != 0) {
						DrawPayline(mLastLineBlinkIndex,canvas);
					}
					if(mTotalWinAmount != 0) {
						if(mGambleButtonFlash) {
							canvas.drawBitmap(mGambleButtonLit,mGambleButtonX,mGambleButtonY,	mReadyPaint);
						} else {
							canvas.drawBitmap(mGambleButtonBright,mGambleButtonX,mGambleButtonY,mReadyPaint);
						}
					}
					/*
					 * Draw the fade out buffer over the slot screen
					 */
					canvas.drawBitmap(mGambleFadeOut,0,0,mGamblePaint);
					break;

				case GAME_STATE_GAMBLE_1:
					//draw on screen and on the fade out canvas
					canvas.drawBitmap(mGambleBackgroundImage, 0, 0, mGamblePaint);
					mGambleFadeOutCanvas.drawBitmap(mGambleBackgroundImage, 0, 0, mGamblePaint);
					/*
					 * Draw the static messages
					 */
					canvas.drawBitmap(mGambleTalk1, mGambleTalk1X, mGambleTalk1Y, mGamblePaint);
					mGambleFadeOutCanvas.drawBitmap(mGambleTalk1, mGambleTalk1X, mGambleTalk1Y, mGamblePaint);
					canvas.drawBitmap(mGambleButtons, mGambleButtonsX, mGambleButtonsY, mGamblePaint);
					mGambleFadeOutCanvas.drawBitmap(mGambleButtons, mGambleButtonsX, mGambleButtonsY, mGamblePaint);
					/*
					 * Draw the payout amounts
					 */
					canvas.drawText(Long.toString((long)(mGambleWinAmount*2)), mGamblePayout1X, mGamblePayout1Y, mGamblePayoutsPaint);
					canvas.drawText(Long.toString((long)(mGambleWinAmount*5)), mGamblePayout2X, mGamblePayout2Y, mGamblePayoutsPaint);
					/*
					 * Draw the payout amounts to fade out canvas
					 */
					mGambleFadeOutCanvas.drawText(Long.toString((long)(mGambleWinAmount*2)), mGamblePayout1X, mGamblePayout1Y, mGamblePayoutsPaint);
					mGambleFadeOutCanvas.drawText(Long.toString((long)(mGambleWinAmount*5)), mGamblePayout2X, mGamblePayout2Y, mGamblePayoutsPaint);
					break;

				case GAME_STATE_GAMBLE_2:
					/*
					 * Draw the background
					 */
					canvas.drawBitmap(mGambleBackgroundImage, 0, 0, null);
					mGambleFadeOutCanvas.drawBitmap(mGambleBackgroundImage, 0, 0, null);
					/*
					 * Draw the payout amounts
					 */
					canvas.drawText(Long.toString((long)(mGambleWinAmount*2)), mGamblePayout1X, mGamblePayout1Y, mGamblePayoutsPaint);
					canvas.drawText(Long.toString((long)(mGambleWinAmount*5)), mGamblePayout2X, mGamblePayout2Y, mGamblePayoutsPaint);
					mGambleFadeOutCanvas.drawText(Long.toString((long)(mGambleWinAmount*2)), mGamblePayout1X, mGamblePayout1Y, mGamblePayoutsPaint);
					mGambleFadeOutCanvas.drawText(Long.toString((long)(mGambleWinAmount*5)), mGamblePayout2X, mGamblePayout2Y, mGamblePayoutsPaint);
					/*
					 * Draw the talking
					 */
					if(mGambleWin) {
						canvas.drawBitmap(mGambleTalk2Right, mGambleTalk2X, mGambleTalk2Y, mGamblePaint);
						canvas.drawBitmap(mGambleNumbers[mGambleNumber-1], mGambleNumberRightX, mGambleNumberRightY, mGambleNumberPaint);
						mGambleFadeOutCanvas.drawBitmap(mGambleTalk2Right, mGambleTalk2X, mGambleTalk2Y, mGamblePaint);
						mGambleFadeOutCanvas.drawBitmap(mGambleNumbers[mGambleNumber-1], mGambleNumberRightX, mGambleNumberRightY, mGambleNumberPaint);
						canvas.drawBitmap(mGambleYesNo, mGambleYesNoX, mGambleYesNoY, mGamblePaint);
						mGambleFadeOutCanvas.drawBitmap(mGambleYesNo, mGambleYesNoX, mGambleYesNoY, mGamblePaint);
					} else {
						canvas.drawBitmap(mGambleTalk2Wrong, mGambleTalk2X, mGambleTalk2Y, mGamblePaint);
						canvas.drawBitmap(mGambleNumbers[mGambleNumber-1], mGambleNumberWrongX, mGambleNumberWrongY, mGambleNumberPaint);
						mGambleFadeOutCanvas.drawBitmap(mGambleTalk2Wrong, mGambleTalk2X, mGambleTalk2Y, mGamblePaint);
						mGambleFadeOutCanvas.drawBitmap(mGambleNumbers[mGambleNumber-1], mGambleNumberWrongX, mGambleNumberWrongY, mGambleNumberPaint);
					}
					break;

				case GAME_STATE_FREE_SPIN_BONUS_IN:
					// draw the reel strips
					for(int i=0;i<=4;i++){
						if(mReelHeadPos[i] <= REEL_RECT_TOP && mReelHeadPos[i] >= GetHeadPosFromStopPoint(98)) {
							canvas.drawBitmap(mReelStrip, REEL_RECT_LEFT[i], mReelHeadPos[i], mReadyPaint);
						} else if( mReelHeadPos[i] < GetHeadPosFromStopPoint(98)){
							canvas.drawBitmap(mReelStrip, REEL_RECT_LEFT[i], mReelHeadPos[i], mReadyPaint);
							//put first reel strip right ahead of it
							canvas.drawBitmap(mReelStrip, REEL_RECT_LEFT[i], mReelHeadPos[i]+REEL_STRIP_HEIGHT, mReadyPaint);
						}
					}
					//draw scatters if any
					if(mScattera != 0) {
						for(int i=0;i<3;i++){
							for(int j=0;j<5;j++){
								if(mReelWindow[i][j] == SYMBOL_SCATTER_A ) {
									canvas.drawBitmap(mAnimatedFlag[mAnimatedFlagIndex],
											REEL_RECT_LEFT[j],
											(int)(REEL_RECT_TOP + REEL_RECT_ONE_THIRD*i),
											mReadyPaint);
								}
							}
						}
					}
					if(mScatterb != 0) {
						for(int i=0;i<3;i++){
							for(int j=0;j<5;j++){
								if(mReelWindow[i][j] == SYMBOL_SCATTER_B ) {
									canvas.drawBitmap(mAnimatedWheel[mAnimatedWheelIndex],
											REEL_RECT_LEFT[j],
											(int)(REEL_RECT_TOP + REEL_RECT_ONE_THIRD*i),
											mReadyPaint);
								}
							}
						}
					}
					if(mBonus != 0) {
						for(int i=0;i<3;i++){
							for(int j=0;j<5;j++){
								if(mReelWindow[i][j] == SYMBOL_BONUS ) {
									canvas.drawBitmap(mAnimatedChest[mAnimatedChestIndex],
											REEL_RECT_LEFT[j],
											(int)(REEL_RECT_TOP + REEL_RECT_ONE_THIRD*i),
											mReadyPaint);
								}
							}
						}
					}
					canvas.drawBitmap(mSlotBackgroundImage, 0, 0, mReadyPaint);
					canvas.drawBitmap(mSlotCompoundImage, 0, 0, mReadyPaint);
					for( int i=0;i<mLinesBet;i++) {
						DrawLineText(i,canvas);
					}
					if (mLineWin[mLastLineBlinkIndex] != 0) {
						DrawPayline(mLastLineBlinkIndex,canvas);
					}
					if(mTotalWinAmount != 0) {
						if(mGambleButtonFlash) {
							canvas.drawBitmap(mGambleButtonLit,mGambleButtonX,mGambleButtonY,	mReadyPaint);
						} else {
							canvas.drawBitmap(mGambleButtonBright,mGambleButtonX,mGambleButtonY,mReadyPaint);
						}
					}
					/*
					 * Draw the free spin buttons and the free spin top
					 */
					canvas.drawBitmap(mButtonsSpinBonusImage, 0, mFreeSpinBottomY, null);
					canvas.drawBitmap(mFreeSpinTop, 0, mFreeSpinTopY, null);
					break;

				case GAME_STATE_FREE_SPIN_BONUS:
					// draw the reel strips
					for(int i=0;i<=4;i++){
						if(mReelHeadPos[i] <= REEL_RECT_TOP && mReelHeadPos[i] >= GetHeadPosFromStopPoint(98)) {
							canvas.drawBitmap(mReelStrip, REEL_RECT_LEFT[i], mReelHeadPos[i],mReadyPaint);
						} else if( mReelHeadPos[i] < GetHeadPosFromStopPoint(98)){
							canvas.drawBitmap(mReelStrip, REEL_RECT_LEFT[i], mReelHeadPos[i],mReadyPaint);
							//put first reel strip right ahead of it
							canvas.drawBitmap(mReelStrip, REEL_RECT_LEFT[i], mReelHeadPos[i]+REEL_STRIP_HEIGHT,mReadyPaint);
						}
					}
					//draw scatters if any
					if(mScattera != 0) {
						for(int i=0;i<3;i++){
							for(int j=0;j<5;j++){
								if(mReelWindow[i][j] == SYMBOL_SCATTER_A ) {
									canvas.drawBitmap(mAnimatedFlag[mAnimatedFlagIndex],
											REEL_RECT_LEFT[j],
											(int)(REEL_RECT_TOP + REEL_RECT_ONE_THIRD*i),
											mReadyPaint);
								}
							}
						}
					}
					if(mScatterb != 0) {
						for(int i=0;i<3;i++){
							for(int j=0;j<5;j++){
								if(mReelWindow[i][j] == SYMBOL_SCATTER_B ) {
									canvas.drawBitmap(mAnimatedWheel[mAnimatedWheelIndex],
											REEL_RECT_LEFT[j],
											(int)(REEL_RECT_TOP + REEL_RECT_ONE_THIRD*i),
											mReadyPaint);
								}
							}
						}
					}
					if(mBonus != 0) {
						for(int i=0;i<3;i++){
							for(int j=0;j<5;j++){
								if(mReelWindow[i][j] == SYMBOL_BONUS ) {
									canvas.drawBitmap(mAnimatedChest[mAnimatedChestIndex],
											REEL_RECT_LEFT[j],
											(int)(REEL_RECT_TOP + REEL_RECT_ONE_THIRD*i),
											mReadyPaint);
								}
							}
						}
					}
					canvas.drawBitmap(mSlotBackgroundImage, 0, 0, mReadyPaint);
					canvas.drawBitmap(mSlotCompoundImage, 0, 0, mReadyPaint);
					for( int i=0;i<mLinesBet;i++) {
						DrawLineText(i,canvas);
					}
					if (mLineWin[mLastLineBlinkIndex] != 0) {
						DrawPayline(mLastLineBlinkIndex,canvas);
					}
					if(mTotalWinAmount != 0) {
						if(mGambleButtonFlash) {
							canvas.drawBitmap(mGambleButtonLit,mGambleButtonX,mGambleButtonY,	mReadyPaint);
						} else {
							canvas.drawBitmap(mGambleButtonBright,mGambleButtonX,mGambleButtonY,mReadyPaint);
						}
					}
					/*
					 * Draw the free spin buttons and the number of spins left
					 */
					canvas.drawBitmap(mButtonsSpinBonusImage, 0, mFreeSpinBottomY, null);
					if (mFreeSpinsLeft!=0){
						canvas.drawBitmap( mBonusSpinNumbers[mFreeSpinsLeft-1], mBonusSpinNumbersX, mBonusSpinNumbersY, null);
					}
					/*
					 * Draw the image of free spin top
					 */
					canvas.drawBitmap(mFreeSpinTop, 0, mFreeSpinTopY, null);
					DrawFreeSpinAmount(canvas,mFreeSpinWinAmount,mFreeSpinTopAmountX,mFreeSpinTopAmountY);
					break;

				case GAME_STATE_FREE_SPIN_BONUS_OUT:
					// draw the reel strips
					for(int i=0;i<=4;i++){
						if(mReelHeadPos[i] <= REEL_RECT_TOP && mReelHeadPos[i] >= GetHeadPosFromStopPoint(98)) {
							canvas.drawBitmap(mReelStrip, REEL_RECT_LEFT[i], mReelHeadPos[i],mReadyPaint);
						} else if( mReelHeadPos[i] < GetHeadPosFromStopPoint(98)){
							canvas.drawBitmap(mReelStrip, REEL_RECT_LEFT[i], mReelHeadPos[i],mReadyPaint);
							//put first reel strip right ahead of it
							canvas.drawBitmap(mReelStrip, REEL_RECT_LEFT[i], mReelHeadPos[i]+REEL_STRIP_HEIGHT,mReadyPaint);
						}
					}
					//draw scatters if any
					if(mScattera != 0) {
						for(int i=0;i<3;i++){
							for(int j=0;j<5;j++){
								if(mReelWindow[i][j] == SYMBOL_SCATTER_A ) {
									canvas.drawBitmap(mAnimatedFlag[mAnimatedFlagIndex],
											REEL_RECT_LEFT[j],
											(int)(REEL_RECT_TOP + REEL_RECT_ONE_THIRD*i),
											mReadyPaint);
								}
							}
						}
					}
					if(mScatterb != 0) {
						for(int i=0;i<3;i++){
							for(int j=0;j<5;j++){
								if(mReelWindow[i][j] == SYMBOL_SCATTER_B ) {
									canvas.drawBitmap(mAnimatedWheel[mAnimatedWheelIndex],
											REEL_RECT_LEFT[j],
											(int)(REEL_RECT_TOP + REEL_RECT_ONE_THIRD*i),
											mReadyPaint);
								}
							}
						}
					}
					if(mBonus != 0) {
						for(int i=0;i<3;i++){
							for(int j=0;j<5;j++){
								if(mReelWindow[i][j] == SYMBOL_BONUS ) {
									canvas.drawBitmap(mAnimatedChest[mAnimatedChestIndex],
											REEL_RECT_LEFT[j],
											(int)(REEL_RECT_TOP + REEL_RECT_ONE_THIRD*i),
											mReadyPaint);
								}
							}
						}
					}
					canvas.drawBitmap(mSlotBackgroundImage, 0, 0, mReadyPaint);
					canvas.drawBitmap(mSlotCompoundImage, 0, 0, mReadyPaint);
					for( int i=0;i<mLinesBet;i++) {
						DrawLineText(i,canvas);
					}
					if (mLineWin[mLastLineBlinkIndex] != 0) {
						DrawPayline(mLastLineBlinkIndex,canvas);
					}
					if(mTotalWinAmount != 0) {
						if(mGambleButtonFlash) {
							canvas.drawBitmap(mGambleButtonLit,mGambleButtonX,mGambleButtonY,	mReadyPaint);
						} else {
							canvas.drawBitmap(mGambleButtonBright,mGambleButtonX,mGambleButtonY,mReadyPaint);
						}
					}
					/*
					 * Draw the free spin buttons
					 */
					canvas.drawBitmap(mButtonsSpinBonusImage, 0, mFreeSpinBottomY, null);

					/*
					 * Draw the image of free spin top
					 */
					canvas.drawBitmap(mFreeSpinTop, 0, mFreeSpinTopY, null);
					break;

				case GAME_STATE_TRIAL_MAIN:
					// draw the reel strips
					for(int i=0;i<=4;i++){
						if(mReelHeadPos[i] <= REEL_RECT_TOP && mReelHeadPos[i] >= GetHeadPosFromStopPoint(98)) {
							canvas.drawBitmap(mReelStrip, REEL_RECT_LEFT[i], mReelHeadPos[i],mReadyPaint);
						} else if( mReelHeadPos[i] < GetHeadPosFromStopPoint(98)){
							canvas.drawBitmap(mReelStrip, REEL_RECT_LEFT[i], mReelHeadPos[i],mReadyPaint);
							//put first reel strip right ahead of it
							canvas.drawBitmap(mReelStrip, REEL_RECT_LEFT[i], mReelHeadPos[i]+REEL_STRIP_HEIGHT,mReadyPaint);
						}
					}
					//draw scatters if any
					if(mScattera != 0) {
						for(int i=0;i<3;i++){
							for(int j=0;j<5;j++){
								if(mReelWindow[i][j] == SYMBOL_SCATTER_A ) {
									canvas.drawBitmap(mAnimatedFlag[mAnimatedFlagIndex],
											REEL_RECT_LEFT[j],
											(int)(REEL_RECT_TOP + REEL_RECT_ONE_THIRD*i),
											mReadyPaint);
								}
							}
						}
					}
					if(mScatterb != 0) {
						for(int i=0;i<3;i++){
							for(int j=0;j<5;j++){
								if(mReelWindow[i][j] == SYMBOL_SCATTER_B ) {
									canvas.drawBitmap(mAnimatedWheel[mAnimatedWheelIndex],
											REEL_RECT_LEFT[j],
											(int)(REEL_RECT_TOP + REEL_RECT_ONE_THIRD*i),
											mReadyPaint);
								}
							}
						}
					}
					if(mBonus != 0) {
						for(int i=0;i<3;i++){
							for(int j=0;j<5;j++){
								if(mReelWindow[i][j] == SYMBOL_BONUS ) {
									canvas.drawBitmap(mAnimatedChest[mAnimatedChestIndex],
											REEL_RECT_LEFT[j],
											(int)(REEL_RECT_TOP + REEL_RECT_ONE_THIRD*i),
											mReadyPaint);
								}
							}
						}
					}
					canvas.drawBitmap(mSlotBackgroundImage, 0, 0, mReadyPaint);
					canvas.drawBitmap(mSlotCompoundImage, 0, 0, mReadyPaint);
					for( int i=0;i<mLinesBet;i++) {
						DrawLineText(i,canvas);
					}
					if (mLineWin[mLastLineBlinkIndex] != 0) {
						DrawPayline(mLastLineBlinkIndex,canvas);
					}
					if(mTotalWinAmount != 0) {
						if(mGambleButtonFlash) {
							canvas.drawBitmap(mGambleButtonLit,mGambleButtonX,mGambleButtonY,	mReadyPaint);
						} else {
							canvas.drawBitmap(mGambleButtonBright,mGambleButtonX,mGambleButtonY,mReadyPaint);
						}
					}
					/*
					 * Draw the trial message and its buttons
					 */
					canvas.drawBitmap(mTrialMessageMain, mTrialMessageX, mTrialMessageY, null);
					canvas.drawBitmap(mTrialButtons, mTrialButtonsX, mTrialButtonsY, null);
					break;

				case GAME_STATE_TRIAL_BONUS:
					canvas.drawBitmap(mScreenTransitionImage, 0, 0, mTrialPaint);

					/*
					 * Draw the bonus trial message
					 */
					canvas.drawBitmap(mTrialMessageBonus, mTrialMessageX, mTrialMessageY, null);
					canvas.drawBitmap(mTrialButtons, mTrialButtonsX, mTrialButtonsY, null);
					break;

				case GAME_STATE_TRIAL_GAMBLE:
					canvas.drawBitmap(mGambleFadeOut, 0, 0, mTrialPaint);

					/*
					 * Draw the gamble trial message
					 */
					canvas.drawBitmap(mTrialMessageGamble, mTrialMessageX, mTrialMessageY, null);
					canvas.drawBitmap(mTrialButtons, mTrialButtonsX, mTrialButtonsY, null);
					break;

				default:
					break;
				}
				// free spin overlay on the slot screens
				if (	mFreeSpinFlag &&
						(
								mGameState==GAME_STATE_READY
								|| mGameState==GAME_STATE_PRE_SPIN
								|| mGameState==GAME_STATE_SPINNING
								|| mGameState==GAME_STATE_FREE_SPIN_BONUS
								|| mGameState==GAME_STATE_BONUS_PRE)){
					canvas.drawBitmap(mButtonsSpinBonusImage, 0, mFreeSpinBottomY, null);
					if (mFreeSpinsLeft!=0){
						canvas.drawBitmap( mBonusSpinNumbers[mFreeSpinsLeft-1], mBonusSpinNumbersX, mBonusSpinNumbersY, null);
					}
					canvas.drawBitmap( mFreeSpinTop, 0, mFreeSpinTopY, null);
					/*
					 * Draw the free spin win amount
					 */
					DrawFreeSpinAmount(canvas,mFreeSpinWinAmount,mFreeSpinTopAmountX,mFreeSpinTopAmountY);
				}
			} catch (Exception e) {
				System.out.println("err: " + e.getMessage());
			}
		}

		private void DrawSmallNumbers(Canvas c, int amount, int x, int y) {
			if (amount < 10) {
				c.drawBitmap(mNumbersSmall[amount],
						x - (int) (mSmallNumbersWidth / 2), y, null);
			} else if (amount > 9 && amount < 100) {
				c.drawBitmap(mNumbersSmall[(int) (amount / 10)], x
						- (mSmallNumbersWidth + (int) (mSmallNumbersSpacing / 2)), y,
						null);
				c.drawBitmap(mNumbersSmall[amount % 10],
						x + (int) (mSmallNumbersSpacing / 2), y, null);
			} else if (amount > 99 && amount < 1000) {
				c.drawBitmap(mNumbersSmall[(int) (amount / 100)], x
						- (mSmallNumbersWidth + mSmallNumbersSpacing + (int) (mSmallNumbersWidth / 2)),
						y, null);
				c.drawBitmap(mNumbersSmall[(amount % 100) / 10], x
						- (int) (mSmallNumbersWidth / 2), y, null);
				c.drawBitmap(mNumbersSmall[amount % 10], x
						+ (int) (mSmallNumbersWidth / 2) + mSmallNumbersSpacing, y, null);
			} else if (amount > 999 && amount < 10000) {
				c.drawBitmap(mNumbersSmall[(int) (amount / 1000)], x
						- (mSmallNumbersWidth * 2 + mSmallNumbersSpacing + (int) (mSmallNumbersSpacing / 2)),
						y, null);
				c.drawBitmap(mNumbersSmall[(amount % 1000) / 100], x
						- (mSmallNumbersWidth + (int) (mSmallNumbersSpacing / 2)), y, null);
				c.drawBitmap(mNumbersSmall[(amount % 100) / 10], x
						+ (int) (mSmallNumbersSpacing / 2), y, null);
				c.drawBitmap(mNumbersSmall[amount % 10], x
						+ (int) (mSmallNumbersSpacing / 2) + mSmallNumbersWidth + mSmallNumbersSpacing, y,
						null);
			} else if (amount > 9999 && amount < 100000) {
				c.drawBitmap(mNumbersSmall[(int) (amount / 10000)], x
						- (mSmallNumbersWidth * 2 + mSmallNumbersSpacing * 2 + (int) (mSmallNumbersWidth / 2)),
						y, null);
				c.drawBitmap(mNumbersSmall[(amount % 10000) / 1000], x
						- (mSmallNumbersWidth + mSmallNumbersSpacing + (int) (mSmallNumbersWidth / 2)), y,
						null);
				c.drawBitmap(mNumbersSmall[(amount % 1000) / 100], x
						- (int) (mSmallNumbersWidth / 2), y, null);
				c.drawBitmap(mNumbersSmall[(amount % 100) / 10], x
						+ (int) (mSmallNumbersWidth / 2) + mSmallNumbersSpacing, y, null);
				c.drawBitmap(mNumbersSmall[amount % 10], x
						+ (int) (mSmallNumbersWidth / 2) + mSmallNumbersSpacing + mSmallNumbersSpacing
						+ mSmallNumbersWidth, y, null);
			}
		}

		private void DrawMultiplier(Canvas c, int mMultiplier) {

			if (mMultiplier < 10) {
				c.drawBitmap(mNumbers[mMultiplier], mWalkPlankNumbers[0].x,
						mWalkPlankNumbers[0].y, null);
				c.drawBitmap(mLetterX, mWalkPlankNumbers[1].x,
						mWalkPlankNumbers[1].y, null);
			} else if (mMultiplier > 9 && mMultiplier < 100) {
				c.drawBitmap(mNumbers[(int) (mMultiplier / 10)],
						mWalkPlankNumbers[0].x, mWalkPlankNumbers[0].y,
						null);
				c.drawBitmap(mNumbers[mMultiplier % 10],
						mWalkPlankNumbers[1].x, mWalkPlankNumbers[1].y,
						null);
				c.drawBitmap(mLetterX, mWalkPlankNumbers[2].x,
						mWalkPlankNumbers[2].y, null);
			}
		}

		private void DrawFreeSpinAmount(Canvas c, double bet_amount, int x,
				int y) {

			int whole = (int) bet_amount;
			int digits = 0;
			if (bet_amount == 0)
				c.drawBitmap(mNumbersSmall[0], x, y, null);
			else if (bet_amount < 1)
				;
			else if (bet_amount >= 1 && bet_amount < 10) {
				c.drawBitmap(mNumbersSmall[whole], x, y, null);
				digits = 1;
			} else if (bet_amount > 9 && bet_amount < 100) {
				c.drawBitmap(mNumbersSmall[whole / 10], x, y, null);
				c.drawBitmap(mNumbersSmall[whole % 10], x
						+ mSmallNumbersWidth, y, null);
				digits = 2;
			} else if (bet_amount > 99 && bet_amount < 1000) {
				c.drawBitmap(mNumbersSmall[whole / 100], x, y, null);
				c.drawBitmap(mNumbersSmall[(whole % 100) / 10], x
						+ mSmallNumbersWidth, y, null);
				c.drawBitmap(mNumbersSmall[whole % 10], x
						+ mSmallNumbersWidth * 2, y, null);
				digits = 3;

			} else if (bet_amount > 999 && bet_amount < 10000) {
				c.drawBitmap(mNumbersSmall[whole / 1000], x, y, null);
				c.drawBitmap(mNumbersSmall[(whole % 1000) / 100], x
						+ mSmallNumbersWidth, y, null);
				c.drawBitmap(mNumbersSmall[(whole % 100) / 10], x
						+ mSmallNumbersWidth * 2, y, null);
				c.drawBitmap(mNumbersSmall[whole % 10], x
						+ mSmallNumbersWidth * 3, y, null);
				digits = 4;
			} else if (bet_amount > 9999 && bet_amount < 100000) {
				c.drawBitmap(mNumbersSmall[whole / 10000], x, y, null);
				c.drawBitmap(mNumbersSmall[(whole % 10000) / 1000], x
						+ mSmallNumbersWidth, y, null);
				c.drawBitmap(mNumbersSmall[(whole % 1000) / 100], x
						+ mSmallNumbersWidth * 2, y, null);
				c.drawBitmap(mNumbersSmall[(whole % 100) / 10], x
						+ mSmallNumbersWidth * 3, y, null);
				c.drawBitmap(mNumbersSmall[whole % 10], x
						+ mSmallNumbersWidth * 4, y, null);
				digits = 5;
			}

			// Halves are exact in binary, so the equality test holds for amounts like 12.5. The .5
			// glyph goes right after the digits drawn.
			if (bet_amount % 1 == 0.5) {
				c.drawBitmap(mNumbers_point_five_small, x + mSmallNumbersWidth
						* digits, y, null);
			}
		}

		private void DrawMultiplier(Canvas c, int mMultiplier, int x, int y) {

			if (mMultiplier < 10) {
				c.drawBitmap(mNumbers[mMultiplier], x - 52, y, null);
				c.drawBitmap(mLetterX, x + 2, y, null);
			} else if (mMultiplier > 9 && mMultiplier < 100) {
				c.drawBitmap(mNumbers[(int) (mMultiplier / 10)], x - 62, y,
						null);
				c.drawBitmap(mNumbers[mMultiplier % 10], x - 20, y, null);
				c.drawBitmap(mLetterX, x + 22, y, null);
			}
		}

		private String FormatBet(String szBetAmount) {
			szBetAmount = szBetAmount.replace(".00", "");
			return szBetAmount.replace(".0", "").replaceFirst("^0\\.", ".").replace(".5", ".50");
		}

		private void DrawLineText(int line_num, Canvas c) {
			try {
				if (line_num < 10) {
					c.drawBitmap(mLineBetNumbers[mBetPerLine - 1], mLinesBetTextX1,
							mLinesText[line_num], null);
				} else {
					c.drawBitmap(mLineBetNumbers[mBetPerLine - 1], mLinesBetTextX2 - 10,
							mLinesText[line_num], null);
				}
			} catch (Exception e) {
			}
		}

		private void DrawPayline(int line_num, Canvas c) {
			try {
				mLinePaint.setAntiAlias(true);
				mLinePaint.setStrokeWidth(2);
				mLinePaint.setARGB(255, mLineColors[line_num][0],
						mLineColors[line_num][1], mLineColors[line_num][2]);
				// draw segments between consecutive points until an unset one
				int n = 0;
				for (n = 0; n < 5; n++) {
					if (LinePoints[line_num][n + 1].x != 0) {
						c.drawLine(LinePoints[line_num][n].x,
								LinePoints[line_num][n].y,
								LinePoints[line_num][n + 1].x,
								LinePoints[line_num][n + 1].y, mLinePaint);
					} else {
						break;
					}
				}
			} catch (Exception e) {

			}
		}

		private double GetMultiplierFromSteps(int number_of_planks) {
			double multiplier = 1;
			switch (number_of_planks) {
			case 1:
				multiplier = 0.5;
				break;
			case 2:
				multiplier = 0.75;
				break;
			case 3:
				multiplier = 1;
				break;
			case 4:
				multiplier = 1.25;
				break;
			case 5:
				multiplier = 1.5;
				break;
			case 6:
				multiplier = 2;
				break;
			case 7:
				multiplier = 2.25;
				break;
			case 8:
				multiplier = 2.75;
				break;
			case 9:
				multiplier = 4;
				break;
			case 10:
				multiplier = 6;
				break;
			case 11:
				multiplier = 8;
				break;
			case 12:
				multiplier = 9;
				break;
			case 13:
				multiplier = 10;
				break;
			case 14:
				multiplier = 11;
				break;
			case 15:
				multiplier = 12;
				break;
			case 16:
				multiplier = 14;
				break;
			case 17:
				multiplier = 16;
				break;
			case 18:
				multiplier = 18;
				break;
			case 19:
				multiplier = 20;
				break;
			case 20:
				multiplier = 25;
				break;
			}
			return multiplier;
		}

		private int IncrementReelPos(int x, int y) {
			int aux;
			aux = x + y;
			// wrap around past the top of the reel strip
			if (aux > REEL_RECT_TOP) {
				aux = (REEL_RECT_TOP - (int) (REEL_RECT_ONE_THIRD * 100))
						+ (aux - REEL_RECT_TOP);
			}
			return aux;
		}

		private int GetHeadPosFromStopPoint(int stoppoint) {
			int headpos;
			// stop point 0 maps to the last symbol on the strip
			if (stoppoint == 0) {
				headpos = REEL_RECT_TOP - (int) (REEL_RECT_ONE_THIRD * 99);
			} else {
				headpos = REEL_RECT_TOP - (int) (REEL_RECT_ONE_THIRD * (stoppoint - 1));
			}
			return headpos;
		}

		private boolean IsChestOnReel(int n) {
			int pos = n;
			boolean ret_value = false;
			if (pos == 95 || pos == 96 || pos == 97 || pos == 18 || pos == 19
					|| pos == 20 || pos == 30 || pos == 31 || pos == 32
					|| pos == 48 || pos == 49 || pos == 50 || pos == 70
					|| pos == 71 || pos == 72) {
				ret_value = true;
			}
			return ret_value;
		}

		private int SelectRandomBonus() {
			generator.setSeed(System.currentTimeMillis());
			int rand;
			if (mFreeSpinsLeft > 0) {
				rand = generator.nextInt(3) + 1;
			} else {
				rand = generator.nextInt(4) + 1;
			}
			if (mTrial) {
				mTotalWinAmount += mTotalBetAmount * 5;
				mBalance += mTotalWinAmount;
				mSlotCompoundCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
				DrawTopText();
			}
			mCurrentBonusRound = rand;

			switch (rand) {
			case 1:
				mAnimatedWalkPlankIndex = 0;
				mAnimatedWalkPlankTimer = 0;
				mAnimatedWalkPlankRandomSteps = 0;
				mAnimatedWalkPlankStepsTaken = 0;
				mAnimatedWalkPlankTotalStepsTaken = 0;
				mWalkPlankX = 0;
				mWalkPlankNumbersMultiplier = 0;
				mWalkPlankNumbersFlag = false;
				mAnimatedWalkPlankMultiplierTimer = 0;
				mWalkPlankZoomAnimationTimer = 0;
				LoadWalkPlankImages();
				return GAME_STATE_BONUS_PLANK_IN;
				
			case 2:
				
				mPickChestSelect = -1;
				mPickChestAnimationIndex = 0;
				mPickChestAnimationTimer = 0;
				mPickChestCollectTimer = 0;
				mPickChestMultiplier = 0;
				mPickChestWin = 0;
				mPickChestMultiplier = 0;
				for (int i = 0; i < 10; i++)
					mPickChestState[i] = 0;
				mPickChestPickedFlag = false;
				FillChests(0);
				LoadChestImages();
				return GAME_STATE_BONUS_CHEST_IN;
				
			case 3:
				mFireCannonTotalBonus = 0;
				mFireCannonBulletsLeft = 5;
				mFireCannonHits = 0;
				mFireCannonCannonAnimationTimer = 0;
				mFireCannonBulletTimer = 0;
				mFireCannonBulletStart = 0;
				mFireCannonCannonFired = false;
				mFireCannonDrawBullet = false;
				mFireCannonHideEnemy = false;
				mFireCannonCannonBulletDone = false;
				mFireCannonEnemyTimer = 0;
				mFireCannonExplodeTimer = 0;
				mFireCannonDrawExplosion = false;
				mFireCannonButtonPressed = false;
				mFireCannonEnemyX = mFireCannonEnemyXChoices[3];
				mFireCannonTotalBonus = 0;
				LoadCannonImages();
				mFireCannonRunning = true;
				return GAME_STATE_BONUS_CANNON_IN;
			case 4:
				mFreeSpinWinAmount = 0;
				mFreeSpinFlag = true;
				mFreeSpinBottomY = mFreeSpinBottomYInit;
				mFreeSpinTopY = mFreeSpinTopYInit;
				LoadFreeSpinImages();
				mHandler.post(new Runnable() {
					public void run() {
						setKeepScreenOn(true);
					}
				});
				return GAME_STATE_FREE_SPIN_BONUS_IN;
			default:
				mPickChestSelect = -1;
				mPickChestAnimationIndex = 0;
				mPickChestAnimationTimer = 0;
				mPickChestCollectTimer = 0;
				mPickChestMultiplier = 0;
				mPickChestWin = 0;
				mPickChestMultiplier = 0;
				for (int i = 0; i < 10; i++)
					mPickChestState[i] = 0;
				FillChests(0);
				LoadChestImages();
				return GAME_STATE_BONUS_CHEST_1;
			}
		}

		private boolean EnemyHit() {
			boolean ret_val = false;
			if (mFireCannonEnemyDstRect.intersect(mFireCannonBulletX,
					mFireCannonBulletY, mFireCannonBulletX
							+ mFireCannonBulletWidth, mFireCannonBulletY
							+ mFireCannonBulletHeight)) {
				ret_val = true;
			}
			return ret_val;
		}

		private void FillChests(int collect_flag) {
			if (collect_flag == 0) {
				mPickChestContents[0] = 1;
				mPickChestContents[1] = 1;
				mPickChestContents[2] = 2;
				mPickChestContents[3] = 2;
				mPickChestContents[4] = 3;
				mPickChestContents[5] = 5;
				mPickChestContents[6] = 3;
				mPickChestContents[7] = 1;
				mPickChestContents[8] = 2;
				mPickChestContents[9] = 3;

				int temp;
				int rand_num;
				for (int j = 0; j < 10; j++) {
					rand_num = generator.nextInt(10);
					temp = mPickChestContents[j];
					mPickChestContents[j] = mPickChestContents[rand_num];
					mPickChestContents[rand_num] = temp;
				}
			} else {
				// keep the already picked chest's contents in place
				int mi = 0;
				int m = 0;
				for (int i = 0; i < 10; i++) {
					if (mPickChestState[i] == 1) {
						mi = i;
						m = mPickChestContents[i];
					}
				}
				mPickChestContents[0] = 1;
				mPickChestContents[1] = 1;
				mPickChestContents[2] = 2;
				mPickChestContents[3] = 3;
				mPickChestContents[4] = 5;
				mPickChestContents[5] = 7;
				mPickChestContents[6] = 15;
				mPickChestContents[7] = 0;
				mPickChestContents[8] = 0;
				mPickChestContents[9] = 0;

				int temp;
				int rand_num;
				for (int j = 0; j < 10; j++) {
					rand_num = generator.nextInt(10);
					temp = mPickChestContents[j];
					mPickChestContents[j] = mPickChestContents[rand_num];
					mPickChestContents[rand_num] = temp;
				}

				mPickChestContents[mi] = m;
			}
		}

        // advances animations, reel spins, bonus rounds and payouts for the current game state
        private void updateGame() {
            long now = System.currentTimeMillis();
            
            if(mLastTime <= now) {
            	elapsed = (now - mLastTime) / 1000.0;
            	mLastTime = now; //set lastTime to the current value the system is holding right now
            	
            	switch(mGameState)
            	{
            		case GAME_STATE_INTRO: //intro
            			if(mIntroTimer == 0)
            			{
            				mIntroTimer = now;
            			}
            			else
            			{
            				// 5 seconds of the logo
            				if((now - mIntroTimer) > 5000)
            				{
            					// advance the state
            					mGameState = GAME_STATE_SPLASH;
            					
            					// unload the bitmap
            					mCyroNia.recycle();
            					mCyroNia = null;
            				}
            			}
            			break;
            			
            		case GAME_STATE_SPLASH_ANIMATION: // splash opening
            			if(mSplashAnimationTimer == 0) mSplashAnimationTimer = now;
            			else
            			{
            				// increase the 'steps' of the images moving away from each other
            				mSplashAnimationMove += (int)((now - mSplashAnimationTimer) / 20);
            				 
		                    // Destination of left image
		                    mSplash_left_dst.top = 0;
		                    mSplash_left_dst.bottom = mSplashImage.getHeight();
		                    mSplash_left_dst.left = -mSplashAnimationMove;
		                    mSplash_left_dst.right = (mSplashImage.getWidth() / 2) - mSplashAnimationMove;
		                           

		                    // Destination of right image
		                    mSplash_right_dst.top = 0;
		                    mSplash_right_dst.bottom = mSplashImage.getHeight();
		                    mSplash_right_dst.left = (mSplashImage.getWidth() / 2) + mSplashAnimationMove;
		                    mSplash_right_dst.right = mSplashImage.getWidth() + mSplashAnimationMove;
		                    
		                    if(mSplashAnimationMove > mSplashImage.getWidth() / 2)
		                    {
		                    	mWalkPlankSplashImage = null;
		                    	
		                    	mHandler.post(new Runnable() {
		                            public void run() {
		                            	Toast mToast = Toast.makeText(mContext, 
		                            			"You can also spin the phone's trackball to spin the reels.",
		                                        Toast.LENGTH_LONG);
		                            	mToast.show();
		                            }
		                        });
		                    	mGameState = GAME_STATE_READY;
		                    }
            			}                    
	                                        
                        break;
            		case GAME_STATE_READY: // base game
            			if((now - mPayLineBlinkTimer) > 1000)
            			{
            				// past the last line, start over
            				if(mLastLineBlinkIndexCounter == mLinesBet) mLastLineBlinkIndexCounter = 0;
            				
            				// we need to blink every 1000ms
            				// loop through them, starting at the one after the last
            				for(int i = mLastLineBlinkIndexCounter; i < mLinesBet; i++)
            				{
	            				if(mLineWin[i] != 0)
	            				{
	            					mLastLineBlinkIndex = i;
	            					mLastLineBlinkIndexCounter = mLastLineBlinkIndex + 1;
	            					mPayLineBlinkTimer = now;
	            					break;
	            				}
	            				else if(i == mLinesBet - 1)
	            				{
	            					// but we're at the end of the lines, start at the other end
	            					mLastLineBlinkIndexCounter = 0;
	            				}
            				}
            			}
            			if((now - mScatterAnimationTimer) > 200)
            			{
            				// animate the scatter symbols
            				
            				// increase the index
            				if (mAnimatedWheelIndex >= 8) mAnimatedWheelIndex = 0;
							else mAnimatedWheelIndex++;
							
							if (mAnimatedChestIndex >= 15) mAnimatedChestIndex = 0;
							else mAnimatedChestIndex++;
							
							if (mAnimatedFlagIndex >= 6) mAnimatedFlagIndex = 0;
							else mAnimatedFlagIndex++;
							
							mScatterAnimationTimer = now;
            			}
            			
            			if (mFreeSpinsLeft > 0)
                        {
                            if (mFreeSpinTimer == 0)
                            {
                                mFreeSpinTimer = now;
                                if (mBonus == 0)
                                    mFreeSpinWinAmount += mTotalWinAmount * 2;
                                else
                                    mFreeSpinWinAmount += mTotalWinAmount;
                            }
                            else
                            {
                                if (now - mFreeSpinTimer > 2500)
                                {
                                    mGameState = GAME_STATE_FREE_SPIN_BONUS;
                                }
                            }
                        }

                        else if (mFreeSpinFlag == true)
                        {
                            if (mBonus == 0)
                                mFreeSpinWinAmount += mTotalWinAmount * 2;
                            else
                                mFreeSpinWinAmount += mTotalWinAmount;
                            mFreeSpinFlag = false;
                            mGameState = GAME_STATE_FREE_SPIN_BONUS_OUT;
                            mTotalWinAmount = mFreeSpinWinAmount;
                            mBalance += mTotalWinAmount;

                            WriteSettings(mContext, Double.toString(mBalance));

                            mSlotCompoundCanvas.drawColor(Color.TRANSPARENT, Mode.CLEAR);
                            DrawTopText();
                            mHandler.post(new Runnable() {
                                public void run() {
                                    setKeepScreenOn(false);
                                }
                            });
                        }
                        
                        if(now - mGambleButtonTimer > 200)
            			{
	        				// flash gamble button
	        				if (mGambleButtonFlash == true)
	        				{
		        				mGambleButtonFlash = false;
	        				}
	        				else
	        				{
	        					mGambleButtonFlash = true;
	        				}
	        				mGambleButtonTimer = now;
            			}
            			
		        		break;
            		case GAME_STATE_PRE_SPIN: // spin
                        if (mTrial == true)
                        {
                            if (mSpinCounter > 5)
                            {
                                LoadTrialMainImages();
                                mGameState = GAME_STATE_TRIAL_MAIN;
                                break;
                            }
                            else if (mBalance > 0)
                            {
                                mSlotCompoundCanvas.drawColor(Color.TRANSPARENT, Mode.CLEAR);
                                for (int i = 0; i < mLinesBet; i++)
                                    DrawLineText(i, mSlotCompoundCanvas);
                                
                                DrawTopText(0);
                                SpinReels();
                            }
                        }
                        else
                        {
                        	if (mBalance > 0)
                            {
                            	// mark canvas for clearing
                                mSlotCompoundCanvas.drawColor(Color.TRANSPARENT, Mode.CLEAR);
                                
                                // draw the payline boxes and payline amounts
                                for (int i = 0; i < mLinesBet; i++)
                                    DrawLineText(i, mSlotCompoundCanvas);
                                
                                // init the top bar
                                DrawTopText(0);
                                
                                // spin the reels
                                SpinReels();
                            }
                        }
                        break;
            		case GAME_STATE_SPINNING: // spinning
            			if(now - mSpinStart < 1000)
            			{
            				// while this is true all reels are spinning
            				for(int i = 0; i <= 4; i++)
            				{
            					// max speed
            					mReelHeadPos[i] = IncrementReelPos(mReelHeadPos[i], 100);
            				}
            				
            				// reset last spin stop, otherwise we stop right away
            				mLastSpinStop = now;
            				
            				if(mAudioEnabled == true)
            				{
	            				// start up the 'spinning' sound again if not already started (previous round has ended)
								if (!mp.isPlaying())
								{
									mp.seekTo(1);
									mp.start();
								}
            				}	
            			}
            			else if(now - mLastSpinStop < mSpinStopTimer)
            			{
            				// slow down ON THIS REEL
            				mReelHeadPos[mSpinStatus] = IncrementReelPos(mReelHeadPos[mSpinStatus], SLOW_SPIN_INCREMENT);
            				
            				// speed up not spun yet reels
            				for(int i = mSpinStatus + 1; i <= 4; i++)
            				{
            					// max speed
            					mReelHeadPos[i] = IncrementReelPos(mReelHeadPos[i], FAST_SPIN_INCREMENT);
            				}
            			}    
            			else
            			{
            				// slow down ON THIS REEL
            				mReelHeadPos[mSpinStatus] = IncrementReelPos(mReelHeadPos[mSpinStatus], SLOW_SPIN_INCREMENT);
            				
            				// chests on reel stop?
            				if(IsChestOnReel(mReelStopPoint[mSpinStatus]))
            				{
            					// only if this or any other reel can still stop
            					if(mChestCounter + (5 - mSpinStatus) >= 3)
            					{            						 
		            				// only if we haven't already stopped 2 previous chests reels + this will be the 3rd..
		            				// or we have the right amount of spins left...
		            				
		            				// vibrate (while we're stopping)	
		            				mVibrator.vibrate(50);
		            				
		            				// play sound
		            				if(mAudioEnabled == true)
		            				{
		            					// if sound hasnt got another chest sound running
		            					if(!mChimes[mChestCounter].isPlaying())
		      	            			{
				            				mChimes[mChestCounter].seekTo(1);
				            				mChimes[mChestCounter].start(); 
		      	            			}
		            				}	
		            				mChestCounter++;
            					}
            				}
            				
            				// chests on previous reels?
            				if(mChestCounter >= 2)
            				{
            					mSpinStopTimer = 1500; // in ms
            				}  
            				
            				// speed up not spun yet reels
            				for(int i = mSpinStatus + 1; i <= 4; i++)
            				{
            					// max speed
            					mReelHeadPos[i] = IncrementReelPos(mReelHeadPos[i], FAST_SPIN_INCREMENT);
            				}
            				
            				mReelHeadPos[mSpinStatus] = GetHeadPosFromStopPoint(mReelStopPoint[mSpinStatus]);	            				            						            				

            				mSpinStatus++;
	            				
            				// we need to add the previous reel's stop TIME
            				mLastSpinStop = System.currentTimeMillis();
            				
            				
            				if (mSpinStatus == 5)
            				{
            					mSpinStatus = 0;
            					
            					if(mp.isPlaying() == true)
            					{
            						mp.pause();
            					}
            					
            					if (mBonus != 0)
            					{
            						mSlotCompoundCanvas.drawColor(Color.TRANSPARENT, Mode.CLEAR);
            						DrawTopText();
            						mGameState = GAME_STATE_BONUS_PRE;
            					}
            					else
            					{
            						mSlotCompoundCanvas.drawColor(Color.TRANSPARENT, Mode.CLEAR);
                                    DrawTopText();
            						mGameState = GAME_STATE_READY;
            					}
            					
            					bShowPayLines = false;
            				}
            				
            			}
            			break;
            		case GAME_STATE_BONUS_PRE: // pre-bonus
            			if (now - mPreBonusTimer > 4000 && mPreBonusTimer != 0)
                        {
                            // select a random bonus
                            mGameState = SelectRandomBonus();
                            mPreBonusTimer = 0;
                        }
                        else if (mPreBonusTimer == 0)
                        {
                            mPreBonusTimer = now;
                            mVibrator.vibrate(500);
                            if (mAudioEnabled == true)
                            {
                                if (!mChestsOpen.isPlaying())
                                {
                                    mChestsOpen.seekTo(1);
                                    mChestsOpen.start();
                                }
                            }
                        }
                        
            			// we need to keep animating the scatter symbols
                        if (now - mScatterAnimationTimer > 200)
                        {
                            if (mAnimatedWheelIndex >= 8) mAnimatedWheelIndex = 0;
                            else mAnimatedWheelIndex++;

                            if (mAnimatedChestIndex >= 15) mAnimatedChestIndex = 0;
                            else mAnimatedChestIndex++;

                            if (mAnimatedFlagIndex >= 6) mAnimatedFlagIndex = 0;
                            else mAnimatedFlagIndex++;

                            mScatterAnimationTimer = now;
                        }
            			break;
            		case GAME_STATE_BONUS_PLANK_IN: // beginning stage1 (plank)
            			if(mWalkPlankZoomAnimationTimer  == 0) mWalkPlankZoomAnimationTimer = now;
            			else
            			{            				
            				// grow the zoom width by the elapsed ms divided by 3
            				mWalkPlankZoomWidth += (int)((now - mWalkPlankZoomAnimationTimer ) / 3);
            				
            				// get the height, as ratio of width (so we keep aspect ratio)
            				mWalkPlankZoomHeight = (int)(mWalkPlankZoomWidth * ((double)mCanvasHeight / mCanvasWidth));
            				            				
            				mWalkPlankSrc.top = (int)(mWalkPlankSunY - (mWalkPlankSunYRatio * mWalkPlankZoomHeight));
            				mWalkPlankSrc.bottom = mWalkPlankSrc.top + mWalkPlankZoomHeight;
            				mWalkPlankSrc.left = (int)(mWalkPlankSunX - (mWalkPlankSunXRatio * mWalkPlankZoomWidth));
            				mWalkPlankSrc.right = mWalkPlankSrc.left + mWalkPlankZoomWidth;
            				            				            				
            				// finished?
            				if(mWalkPlankZoomWidth >= mCanvasWidth)
            				{
            					// reset
            					mWalkPlankZoomAnimationTimer  = 0;
            					mWalkPlankZoomWidth = mCanvasWidth;
                                if (mTrial == true)
                                {
                                    mWalkPlankZoomAnimationTimer = 0;
                                    mWalkPlankZoomWidth = 0;
                                    DrawBonusTrialCanvas();
                                    mGameState = GAME_STATE_TRIAL_BONUS;
                                    break;
                                }
            					// next stage, walk the plank itself
            					mGameState = GAME_STATE_BONUS_PLANK_1;
            				}
            			}
            			break;
            		case GAME_STATE_BONUS_PLANK_1: // walk the plank-running
            			if (mAnimatedWalkPlankTotalStepsTaken > 0)
            			{
            				
	            			if(now - mAnimatedWalkPlankMultiplierTimer > 500 && mWalkPlankNumbersFlag == false)
	            			{
	            				mWalkPlankNumbersFlag = true;
	            				mAnimatedWalkPlankMultiplierTimer = now;
	            			}
	            			else if(now - mAnimatedWalkPlankMultiplierTimer > 1000 && mWalkPlankNumbersFlag == true)
	            			{
	            				mWalkPlankNumbersFlag = false;
	            				mAnimatedWalkPlankMultiplierTimer = now;
	            			}
            			}
            			
            			break;
            		case GAME_STATE_BONUS_PLANK_2: // walk the plank-walking
            			mWalkPlankNumbersFlag = false;
            			
            			// control the speed of the running
            			if(now - mAnimatedWalkPlankTimer > 100)
            			{
            				if(mAnimatedWalkPlankTotalStepsTaken > 20)
            				{
            					// off the end of the plank
            					mGameState = GAME_STATE_BONUS_PLANK_3;
            				}
            				else if(mAnimatedWalkPlankStepsTaken < mAnimatedWalkPlankRandomSteps)
            					
            				{          					
            					// increase the index
		    					if (mAnimatedWalkPlankIndex >= 7) mAnimatedWalkPlankIndex = 0;
		    					else mAnimatedWalkPlankIndex++;
		    					
		    					// increase the movement
		    					mWalkPlankX += mWalkPlankXIncrement;
		    					
		    					// images 3 and 7 are where the feet touch the ground
		    					if(mAnimatedWalkPlankIndex == 3 || mAnimatedWalkPlankIndex == 7)
		    					{
		    						mAnimatedWalkPlankStepsTaken++;
		    						mAnimatedWalkPlankTotalStepsTaken++;
		    						
		    						// get the multiplier
		    						mWalkPlankNumbersMultiplier = GetMultiplierFromSteps(mAnimatedWalkPlankTotalStepsTaken);
		    					}		    						    				
            				}
            				else if(mAnimatedWalkPlankStepsTaken == mAnimatedWalkPlankRandomSteps)
            				{
            					// reset some variables
            					mAnimatedWalkPlankStepsTaken = 0;
            					            					
            					// go back to 'walk the plank' anim
            					mGameState = GAME_STATE_BONUS_PLANK_1;
            				}

            				// reset the timer for the next 'step'
							mAnimatedWalkPlankTimer = now;
            			}
            			break;         
            		case GAME_STATE_BONUS_PLANK_3: // walk the plank splash
            			
            			// set destination rect
            			mZoomTimer = now;
            			mZoomDst.top = 0;
        				mZoomDst.bottom = mCanvasHeight;
    					mZoomDst.left = 0;
    					mZoomDst.right = mCanvasWidth;
            			
            			if((now - mWalkPlankSplashTimer) > 8000 && mWalkPlankSplashTimer != 0)
            			{
            				mGameState = GAME_STATE_BONUS_PLANK_SPLASH_OUT;
            				mWalkPlankSplashTimer = 0;
            			}
            			else
            			{
            				if(mWalkPlankSplashTimer == 0) mWalkPlankSplashTimer = now;
            			}
            			
            			break;
            		case GAME_STATE_BONUS_PLANK_OUT: // zooming out of walk the plank
            			if(mWalkPlankZoomAnimationTimer  == 0) mWalkPlankZoomAnimationTimer  = now;
            			else
            			{
            				// shrink the zoom width by the elapsed ms divided by 3
            				mWalkPlankZoomWidth -= (int)((now - mWalkPlankZoomAnimationTimer ) / 3);
            				
            				// get the height, as ratio of width (so we keep aspect ratio)
            				mWalkPlankZoomHeight = (int)(mWalkPlankZoomWidth * ((double)mCanvasHeight / mCanvasWidth));
            				            				
            				mWalkPlankSrc.top = (int)(mWalkPlankSunY - (mWalkPlankSunYRatio * mWalkPlankZoomHeight));
            				mWalkPlankSrc.bottom = mWalkPlankSrc.top + mWalkPlankZoomHeight;
            				mWalkPlankSrc.left = (int)(mWalkPlankSunX - (mWalkPlankSunXRatio * mWalkPlankZoomWidth));
            				mWalkPlankSrc.right = mWalkPlankSrc.left + mWalkPlankZoomWidth;

            				// finished?
            				if(mWalkPlankZoomWidth <= 0)
            				{
            					UnloadWalkPlankImages();
            					mGameState = GAME_STATE_READY; // back to base game
            					mWalkPlankZoomAnimationTimer  = 0;
            					mWalkPlankZoomWidth = 0;
            				}
            			}
            			break;
            		case GAME_STATE_BONUS_PLANK_SPLASH_OUT: // sliding out of walk the plank after 13
            			if(mZoomTimer != 0)
        				{	
        					// move it down
        					mZoomDst.top += (int)((now - mZoomTimer) / 5);
        					mZoomDst.bottom = mZoomDst.top + mCanvasHeight;
        					mZoomDst.left = 0;
        					mZoomDst.right = mCanvasWidth;

        					if(mZoomDst.top >= mCanvasHeight)
        					{
        						UnloadWalkPlankImages();
        						mGameState = GAME_STATE_READY; // back to base game
        						
        						mZoomDst.top = 0;
        						mZoomDst.bottom = 0;
        						mZoomDst.left = 0;
        						mZoomDst.right = 0;

        						mZoomTimer  = 0;
        						mZoomWidth = 0;
        						
        						mWalkPlankZoomAnimationTimer  = 0;
            					mWalkPlankZoomWidth = 0;
        					}
        				}
            			break;
            		case GAME_STATE_BONUS_CHEST_IN: // zooming into chests 
            			if(mZoomTimer  == 0) mZoomTimer  = now;
            			else
            			{
            				// increase the zoom since from last time
            				mZoomWidth += (int)((now - mZoomTimer ) / 3);
            				
            				// get the height, as ratio of width (so we keep aspect ratio)
            				mZoomHeight = (int)(mZoomWidth * ((double)mCanvasHeight / mCanvasWidth));
            				            				
            				// calculate centered position
            				mZoomDst.top = mCanvasHeight / 2 - (mZoomHeight / 2);
            				mZoomDst.bottom = mZoomDst.top + mZoomHeight;
        					mZoomDst.left = mCanvasWidth / 2 - (mZoomWidth / 2);
        					mZoomDst.right = mZoomDst.left + mZoomWidth;

            				// finished?
            				if(mZoomWidth >= mCanvasWidth)
            				{
                                if (mTrial == true)
                                {
                                    mZoomTimer = 0;
                                    mZoomWidth = 0;
                                    mZoomDst.top = 0;
                                    mZoomDst.bottom = 0;
                                    mZoomDst.left = 0;
                                    mZoomDst.right = 0;
                                    DrawBonusTrialCanvas();
                                    mGameState = GAME_STATE_TRIAL_BONUS;
                                    break;
                                }
            					mGameState = GAME_STATE_BONUS_CHEST_INSTRUCTIONS; // where we pick a chest
            					mZoomTimer  = 0;
            					mZoomWidth = mCanvasWidth;
            				}
            			}
            			break;
            		case GAME_STATE_BONUS_CHEST_1: // chest we picked - animations
            			
            			// are we animating?
	        			if(mPickChestSelect != -1)
	        			{
	        				if(now - mPickChestAnimationTimer > 200)
		        			{ 
	        					// are we finished?
	        					if(mPickChestAnimationIndex < 8)
	        					{
		        					// increase the index
		        					mPickChestAnimationIndex++;
	        					}
	        					else
	        					{    
	        						// empty chest?
	        						if(mPickChestContents[mPickChestSelect] == 0)
	        						{
	        							mGameState = GAME_STATE_BONUS_CHEST_2; // not a treasure box, collect
	        							mPickChestCollectTimer = now;
	        						}
	        						else
	        						{
	        							mPickChestWin += (mPickChestContents[mPickChestSelect] * mTotalBetAmount * mBonus);
	        						}
	        						
	        						// image finished, let's hide it
	        						mPickChestState[mPickChestSelect] = 1;
	        						
	        						mPickChestSelect = -1;
	        						mPickChestAnimationIndex = 0;
	        						
	        						if(!mPickChestPickedFlag)
	        						{
	        							FillChests(1);
	        							mPickChestPickedFlag = true;
	        						}
	        					}

	        					mPickChestAnimationTimer = now;
		        			}
	        			}
            			break;
            		case GAME_STATE_BONUS_CHEST_2: // chest we picked - not the treasure
            			
            			if(now - mPickChestCollectTimer > 3000)
            			{
	            			mGameState = GAME_STATE_BONUS_CHEST_OUT;	            			
	            			mBalance += mPickChestWin;

	            			WriteSettings(mContext, Double.toString(mBalance));

	            			mTotalWinAmount += mPickChestWin;
	            			
	            			// mark canvas for clearing
                            mSlotCompoundCanvas.drawColor(Color.TRANSPARENT, Mode.CLEAR);
                            
                            // init the top bar
                            DrawTopText();
                            
                            mZoomDst.top = 0;
            				mZoomDst.bottom = mCanvasHeight;
        					mZoomDst.left = 0;
        					mZoomDst.right = mCanvasWidth;
            			}
            			break;
            		case GAME_STATE_BONUS_CHEST_OUT: // back from chests
            			// zoom out chests
	        			if(mZoomTimer  == 0) mZoomTimer  = now;
	        			else
	        			{
	        				// decrease the zoom
	        				mZoomWidth -= (int)((now - mZoomTimer ) / 3);
		            				
		            		// get the height, as ratio of width (so we keep aspect ratio)
		            		mZoomHeight = (int)(mZoomWidth * ((double)mCanvasHeight / mCanvasWidth));
		            				            				
		            		// calculate centered position
		            		mZoomDst.top = mCanvasHeight / 2 - (mZoomHeight / 2);
		            		mZoomDst.bottom = mZoomDst.top + mZoomHeight;
		        			mZoomDst.left = mCanvasWidth / 2 - (mZoomWidth / 2);
		        			mZoomDst.right = mZoomDst.left + mZoomWidth;		        					
	
		        			// finished?
		        			if(mZoomWidth <= 0)
		        			{
		        				UnloadChestImages();
		        				mGameState = GAME_STATE_READY; // base game
		        				
		        				mZoomTimer  = 0;
		            			mZoomWidth = 0;
		            					
		            			mZoomDst.top = 0;
		        				mZoomDst.bottom = 0;
		    					mZoomDst.left = 0;
		    					mZoomDst.right = 0;
		        			}
	        			}
            			break;
            		case GAME_STATE_BONUS_CANNON_IN: // zooming into cannon
	        			// go from base -> cannon
	        			if(mZoomTimer  == 0) mZoomTimer  = now;
        				else
        				{
        					// increase the zoom since from last time
            				mZoomWidth += (int)((now - mZoomTimer ) / 3);
            				
            				// get the height, as ratio of width (so we keep aspect ratio)
            				mZoomHeight = (int)(mZoomWidth * ((double)mCanvasHeight / mCanvasWidth));
            				            				
            				// calculate centered position
            				mZoomDst.top = mCanvasHeight / 2 - (mZoomHeight / 2);
            				mZoomDst.bottom = mZoomDst.top + mZoomHeight;
        					mZoomDst.left = mCanvasWidth / 2 - (mZoomWidth / 2);
        					mZoomDst.right = mZoomDst.left + mZoomWidth;
        					        		
        					// finished?
    	        			if(mZoomWidth >= mCanvasWidth)
    	        			{
                                if (mTrial == true)
                                {
                                    mZoomTimer = 0;
                                    mZoomWidth = 0;
                                    mZoomDst.top = 0;
                                    mZoomDst.bottom = 0;
                                    mZoomDst.left = 0;
                                    mZoomDst.right = 0;
                                    DrawBonusTrialCanvas();
                                    mGameState = GAME_STATE_TRIAL_BONUS;
                                    break;
                                }
    	        				// no? --> game
    	        				mGameState = GAME_STATE_BONUS_CANNON_1;
    	        				mZoomTimer  = 0;
    	        				mZoomWidth = mCanvasWidth;
    	        			}
        				}
            			break;
            		case GAME_STATE_BONUS_CANNON_1: // cannon firing
            			if(!mFireCannonCannonFired)
            			{
            				if(now - mFireCannonCannonAnimationTimer > 60)
	            			{
	            				// just keep animating, aim/fire is handled by ontouch
	            				if(mFireCannonCannonAnimationIndex == 7)
	            				{
	            					// loaded up n ready, fire
	            					mFireCannonCannonFired = true;
	            				}
	            				else
	            				{
	            					mFireCannonCannonAnimationIndex++;
	            				}
	            				mFireCannonCannonAnimationTimer = now;
	            			}
            			}
            			else
            			{
	            			// animate the bullet from cannon
	            			if(mFireCannonBulletStart == 0)
	            			{
	            				// reset for bullet drawing
	            				mFireCannonBulletStart = now;
	            				
	            				// draw the bullet
	            				mFireCannonDrawBullet = true;
	            				
	            				// init the bullet position
	            				mFireCannonBulletX = mFireCannonBulletXInit;
	            				mFireCannonBulletY = mFireCannonBulletYInit;
	            				
	            				// for emphasis
	            				mFireCannonCannonAnimationIndex++;
	            			}
	            			else
	            			{
	            				// new position of the bullet
	            				// some physics
	            				if(now - mFireCannonBulletTimer > 50 && !mFireCannonDrawExplosion)
	            				{
	            					// hold the head
	            					mFireCannonCannonAnimationIndex = 5;
	            					
	            					mFireCannonBulletX = mFireCannonBulletX + mFireCannonBulletXIncrement + 1;
	            					mFireCannonBulletY = (int)(mFireCannonBulletY + 1 + 9.8 * ((now - mFireCannonBulletStart) / 1000));
	
		            				mFireCannonBulletTimer = now;
		            				
		            				if(EnemyHit())	            					
		            				{	
		            					mFireCannonExplodeX = mFireCannonEnemyDstRect.left - 30;
		            					mFireCannonExplodeY = mFireCannonEnemyDstRect.top - 30;
		            					
		            					// draw explosion
		            					mFireCannonDrawExplosion = true;	
		            					mFireCannonExplodeTimer = now;
		            				}
		            				    				            					            					
		            				// did the bullet go off screen
		            				if(mFireCannonBulletX > mCanvasWidth ||
		            					mFireCannonBulletY > mCanvasHeight)
		            				{
		            					// reset the required variables for next shot
	            				        // let the user aim if bullets left
	            				        mFireCannonCannonFired = false;
	            				        
	            				        // reposition enemy
	            				        mFireCannonEnemyY = mFireCannonEnemyYInit;
	            				        
	            				        // delete the ball
	            				        mFireCannonDrawBullet = false;
	            				        
	            				        // reset point and time so we know to re-init
	            				        mFireCannonBulletStart = 0;
	            				        
	            				        // hide the cannon once again
	            				        mFireCannonCannonAnimationIndex = 0;
	            				        
	            				        mFireCannonDrawExplosion = false;
	            				        
	            				        mFireCannonBulletTimer = 0;
	            				        
	            				        // reset ball stuff
	            				        mFireCannonBulletX = mFireCannonBulletXInit;
	            				        mFireCannonBulletY = mFireCannonBulletYInit;
	            				        
	            				        // show enemy again
	            				        mFireCannonHideEnemy = false;
		            				}
	            				}
	            				
	            				if(mFireCannonDrawExplosion)
	            				{
			        				// don't draw bullet
			        				mFireCannonDrawBullet = false;
			        				
			        				// we gonna hide that enemy
			        				mFireCannonHideEnemy = true;
			        				
			        				if(!(now - mFireCannonExplodeTimer < 1000))
			        				{
			        					// let the user aim if bullets left
			        					mFireCannonCannonFired = false;
			        					
			        					// reposition enemy
			        					mFireCannonEnemyY = mFireCannonEnemyYInit;
			        					
			        					// delete the ball
			        					mFireCannonDrawBullet = false;
			        					
			        					// reset point and time so we know to re-init
			        					mFireCannonBulletStart = 0;
			        					
			        					// hide the cannon once again
			        					mFireCannonCannonAnimationIndex = 0;
			        					
			        					mFireCannonDrawExplosion = false;
			        					
			        					mFireCannonBulletTimer = 0;
			        					
			        					// reset ball stuff
			        					mFireCannonBulletX = mFireCannonBulletXInit;
			        					mFireCannonBulletY = mFireCannonBulletYInit;
			        					
			        					// show enemy again
			        					mFireCannonHideEnemy = false;
			        				}    
			        			}
	            			}
            			}
            			if(!mFireCannonDrawExplosion)
            			{
            				// time increase enemy, simulate Vt
		    				mFireCannonEnemyY += ((double)(now - mFireCannonEnemyTimer) * 0.002);
		    				
		    				// enemy height adjustments
		    				mFireCannonEnemyHeight = (int)((mFireCannonEnemyY - mFireCannonEnemyYInit) * 30);
		    				
		    				// based on actual proportions... ratio in width is about .274
		    				mFireCannonEnemyWidth = (int)(mFireCannonEnemyHeight * 0.274);
		    				
		    				mFireCannonEnemyDstRect.top = (int)(mFireCannonEnemyY + (mFireCannonEnemyHeight / 2));
		    				mFireCannonEnemyDstRect.bottom = mFireCannonEnemyDstRect.top + mFireCannonEnemyHeight;
		    				mFireCannonEnemyDstRect.left = mFireCannonEnemyX - (mFireCannonEnemyWidth / 2);
		    				mFireCannonEnemyDstRect.right = mFireCannonEnemyDstRect.left + mFireCannonEnemyWidth;
		    					
		    				mFireCannonEnemyTimer = now;
		    				
		    				// we hit the bottom of screen, revert it
		    				if(mFireCannonEnemyDstRect.top > mCanvasHeight + 50)
		    				{
		    					mFireCannonEnemyY = mFireCannonEnemyYInit;
		    				}
            			}
            			
            			break;
            		case GAME_STATE_BONUS_CANNON_2: // cannon game running
            			if(mFireCannonRunning)
            			{
            				if(mFireCannonButtonPressed)
            				{
            					if(!mFireCannonCannonFired)
            					{
            						if(now - mFireCannonCannonAnimationTimer > 60)
            						{
            							if(mFireCannonCannonAnimationIndex == 7)
            							{
            								// loaded up n ready, fire
            								mFireCannonCannonFired = true;
            							}
            							else
            							{
            								mFireCannonCannonAnimationIndex++;
            							}
            							mFireCannonCannonAnimationTimer = now;
            						}
            					}
            					else if(mFireCannonBulletStart == 0)
            					{
            						// reset for bullet drawing
            						mFireCannonBulletStart = now;
            						
            						// draw the bullet
            						mFireCannonDrawBullet = true;
            						
            						// init the bullet position
            						mFireCannonBulletX = mFireCannonBulletXInit;
            						mFireCannonBulletY = mFireCannonBulletYInit;
            						
            						mFireCannonCannonAnimationIndex++;
            						
            						// one bullet used
            						mFireCannonBulletsLeft--;
            					}
            					else
            					{
            						if(now - mFireCannonBulletTimer > 50 && !mFireCannonDrawExplosion)
            						{
            							// hold the head
            							mFireCannonCannonAnimationIndex = 5;
            							
            							mFireCannonBulletX = mFireCannonBulletX + mFireCannonBulletXIncrement + 1;
            							mFireCannonBulletY = (int)(mFireCannonBulletY + 1 + 9.8 * ((now - mFireCannonBulletStart) / 1000));
            							
            							mFireCannonBulletTimer = now;
            							
            							if(EnemyHit())
            							{
            								// pay out for the hit
            								mFireCannonTotalBonus += mTotalBetAmount * 5 * mBonus;
            								mVibrator.vibrate(500);
            								
            								mFireCannonExplodeX = mFireCannonEnemyDstRect.left - 30;
            								mFireCannonExplodeY = mFireCannonEnemyDstRect.top - 30;
            								
            								// draw explosion
            								mFireCannonDrawExplosion = true;
            								mFireCannonExplodeTimer = now;
            								
            								// next enemy comes from a random spot
            								mFireCannonEnemyX = mFireCannonEnemyXChoices[generator.nextInt(4)];
            							}
            							
            							// did the bullet go off screen
            							if(mFireCannonBulletX > mCanvasWidth ||
            								mFireCannonBulletY > mCanvasHeight)
            							{
            								mFireCannonButtonPressed = false;
            								mFireCannonCannonFired = false;
            								mFireCannonDrawBullet = false;
            								mFireCannonBulletStart = 0;
            								mFireCannonCannonAnimationIndex = 5;
            								mFireCannonDrawExplosion = false;
            								mFireCannonBulletTimer = 0;
            								mFireCannonBulletX = mFireCannonBulletXInit;
            								mFireCannonBulletY = mFireCannonBulletYInit;
            								mFireCannonHideEnemy = false;
            								mFireCannonButtonPressed = false;
            								
            								// out of bullets, game over
            								if(mFireCannonBulletsLeft == 0)
            								{
            									mFireCannonRunning = false;
            								}
            							}
            						}
            						
            						if(mFireCannonDrawExplosion)
            						{
            							// don't draw bullet
            							mFireCannonDrawBullet = false;
            							
            							// we gonna hide that enemy
            							mFireCannonHideEnemy = true;
            							
            							if(!(now - mFireCannonExplodeTimer < 1500))
            							{
            								mFireCannonCannonFired = false;
            								mFireCannonEnemyY = mFireCannonEnemyYInit - 10;
            								mFireCannonDrawBullet = false;
            								mFireCannonBulletStart = 0;
            								mFireCannonCannonAnimationIndex = 5;
            								mFireCannonDrawExplosion = false;
            								mFireCannonBulletTimer = 0;
            								mFireCannonBulletX = mFireCannonBulletXInit;
            								mFireCannonBulletY = mFireCannonBulletYInit;
            								mFireCannonHideEnemy = false;
            								mFireCannonButtonPressed = false;
            								
            								// out of bullets, game over
            								if(mFireCannonBulletsLeft == 0)
            								{
            									mFireCannonRunning = false;
            								}
            							}
            						}
            					}
            				}
            				
            				if(!mFireCannonDrawExplosion)
            				{
            					// time increase enemy, simulate Vt
            					mFireCannonEnemyY += ((double)(now - mFireCannonEnemyTimer) * 0.0035);
            					
            					// enemy height adjustments
            					mFireCannonEnemyHeight = (int)((mFireCannonEnemyY - mFireCannonEnemyYInit) * 20);
            					
            					// based on actual proportions... ratio in width is about .274
            					mFireCannonEnemyWidth = (int)(mFireCannonEnemyHeight * 0.274);
            					
            					mFireCannonEnemyDstRect.top = (int)(mFireCannonEnemyY + mFireCannonEnemyHeight);
            					mFireCannonEnemyDstRect.bottom = mFireCannonEnemyDstRect.top + mFireCannonEnemyHeight;
            					mFireCannonEnemyDstRect.left = mFireCannonEnemyX - (mFireCannonEnemyWidth / 2);
            					mFireCannonEnemyDstRect.right = mFireCannonEnemyDstRect.left + mFireCannonEnemyWidth;
            					
            					mFireCannonEnemyTimer = now;
            					
            					// past the bottom of screen by a random amount, revert it
            					if(mFireCannonEnemyDstRect.top > mCanvasHeight + generator.nextInt(5000))
            					{
            						mFireCannonEnemyY = mFireCannonEnemyYInit;
            						mFireCannonEnemyX = mFireCannonEnemyXChoices[generator.nextInt(4)];
            					}
            				}
            			}
            			else
            			{
            				// cannon game over, pay out
            				mGameState = GAME_STATE_BONUS_CANNON_OUT;
            				mTotalWinAmount += mFireCannonTotalBonus;
            				mBalance += mFireCannonTotalBonus;
            				
            				// mark canvas for clearing
            				mSlotCompoundCanvas.drawColor(Color.TRANSPARENT, Mode.CLEAR);
            				
            				// init the top bar
            				DrawTopText();
            				
            				WriteSettings(mContext, Double.toString(mBalance));
            				
            				mZoomDst.top = 0;
            				mZoomDst.bottom = mCanvasHeight;
            				mZoomDst.left = 0;
            				mZoomDst.right = mCanvasWidth;
            			}
            			break;
            		case GAME_STATE_BONUS_CANNON_OUT: // zooming out of cannon
	        			if(mZoomTimer == 0) mZoomTimer  = now;
	        			else
	        			{
	        				// decrease the zoom
	        				mZoomWidth -= (int)((now - mZoomTimer) / 3);
	    								
	    					// get the height, as ratio of width (so we keep aspect ratio)
	    					mZoomHeight = (int)(mZoomWidth * ((double)mCanvasHeight / mCanvasWidth));
	    					    								
	    					// calculate centered position
	    					mZoomDst.top = mCanvasHeight / 2 - (mZoomHeight / 2);
	    					mZoomDst.bottom = mZoomDst.top + mZoomHeight;
	    	    			mZoomDst.left = mCanvasWidth / 2 - (mZoomWidth / 2);
	    	    			mZoomDst.right = mZoomDst.left + mZoomWidth;

		        			// finished?
		        			if(mZoomWidth <= 0)
		        			{
		        				UnloadCannonImages();
		        				mGameState = GAME_STATE_READY; // base game
		        				
		        				mZoomTimer  = 0;
		    	    			mZoomWidth = 0;
		    	    					
		    	    			mZoomDst.top = 0;
		    	    			mZoomDst.bottom = 0;
		    	    			mZoomDst.left = 0;
		    	    			mZoomDst.right = 0;
		        			}
	        			}
            			break;
            		case GAME_STATE_FADE_IN_GAMBLE: // we're fading to gamble screen
            			if(mGambleFadeTimer  == 0) mGambleFadeTimer  = now;
            			else
            			{
	            			// every 2ms we go up a unit in order to reach 255 at next state
	            			
	            			mGambleAlpha = ((int)(now - mGambleFadeTimer) / 2);
	            			
	            			if((int)((now - mGambleFadeTimer) / 2) > 255) {mGameState = GAME_STATE_GAMBLE_1;  mGambleAlpha = 255;}
	            			
	            			mGamblePaint.setAlpha(mGambleAlpha);
	            			mGamblePayoutsPaint.setAlpha(mGambleAlpha);
	            			mGambleNumberPaint.setAlpha(mGambleAlpha);
            			}
            			
            			break;
            		case GAME_STATE_FADE_OUT_GAMBLE: // fade back from guess screen
            			if(mGambleFadeTimer  == 0) mGambleFadeTimer  = now;
            			else
            			{
	            			mGambleAlpha = 255 - ((int)(now - mGambleFadeTimer) / 2);
	            			
	            			if((int)((now - mGambleFadeTimer) / 2) > 255) {mGameState = GAME_STATE_READY;  mGambleAlpha = 0;}
	            			
	            			mGamblePaint.setAlpha(mGambleAlpha);
	            			mGamblePayoutsPaint.setAlpha(mGambleAlpha);
	            			mGambleNumberPaint.setAlpha(mGambleAlpha);
            			}
            			
            			UnloadGambleImages();
            			
            			break;
            		case GAME_STATE_GAMBLE_1: // guess correct player mode
            			// do some initial settings
            			if(mGambleNumber == 0) mGambleNumber = Random1to10();
       
            			mGambleLoseTimer  = 0;
            			break;
            		case GAME_STATE_GAMBLE_2: // guess wrong win animation / win sound
            			if(!mGambleWin)
            			{
	            			// just keep animating and whatnot
	            			if(((now - mGambleLoseTimer) > 3000) && mGambleLoseTimer != 0)
	            			{
	            				mGameState = GAME_STATE_FADE_OUT_GAMBLE;
	            				mGambleNumber = 0;
	            				mGambleFadeTimer  = 0;
	            			}
	            			else
	            			{
	            				if(mGambleLoseTimer == 0) mGambleLoseTimer = now;
	            			}
            			}
            			
            			break;
            		case GAME_STATE_FREE_SPIN_BONUS_IN: // Free Spins message
            			// do some reveal
            			if(mZoomTimer == 0) 
        				{
        					mZoomTimer  = now;
        					
        					mFreeSpinTopY = mFreeSpinTopYInit;
        					mFreeSpinBottomY = mFreeSpinBottomYInit;
        				}
        				else
        				{
        					mFreeSpinTopY += (int)((now - mZoomTimer) / 20);
        					mFreeSpinBottomY -= (int)((now - mZoomTimer) / 20);
        					
        					if(mFreeSpinTopY >= mFreeSpinTopYStop)
        					{
                                if (mTrial == true)
                                {
                                    mFreeSpinsLeft = 0;
                                    mZoomTimer = 0;
                                    DrawBonusTrialCanvas();
                                    mGameState = GAME_STATE_TRIAL_BONUS;
                                    break;
                                }
        						mGameState = GAME_STATE_FREE_SPIN_BONUS;
        						mZoomTimer = 0;
        						mFreeSpinTopY = mFreeSpinTopYStop;
        						mFreeSpinBottomY = mFreeSpinBottomYStop;
        						
        						mFreeSpinsLeft = 10;
        					}
        				}
            			break;
            		case GAME_STATE_FREE_SPIN_BONUS: // spin for free spins
            			mPreSpinStart  = now;
            			mGameState = GAME_STATE_PRE_SPIN;
            			mFreeSpinTimer = now;
            			mFreeSpinsLeft--;
            			break;
            		case GAME_STATE_FREE_SPIN_BONUS_OUT: // end of Free Spins message
            			// do some reveal
            			if(mZoomTimer == 0) 
        				{
        					mZoomTimer  = now;
        					
        					mFreeSpinTopY = mFreeSpinTopYStop;
        					mFreeSpinBottomY = mFreeSpinBottomYStop;
        				}
        				else
        				{
        					mFreeSpinTopY -= (int)((now - mZoomTimer) / 20);
        					mFreeSpinBottomY += (int)((now - mZoomTimer) / 20);
        					
        					if(mFreeSpinBottomY >= mFreeSpinBottomYInit)
        					{
        						UnloadFreeSpinImages();
        						
        						mFreeSpinsLeft = 0;
        						mTotalWinAmount = mFreeSpinWinAmount;
        						mGameState = GAME_STATE_READY;
        						mZoomTimer = 0;
        						mFreeSpinTopY = mFreeSpinTopYInit;
        						mFreeSpinBottomY = mFreeSpinBottomYInit;
        					}
        				}
            			break;
            	}
            }

        }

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

	public GameThread getThread() {
		return thread;
	}


	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean retval = true;
		int eventaction = event.getAction();

		switch (eventaction) {
		case MotionEvent.ACTION_DOWN:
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
		return thread.doKeyDown(keyCode, msg);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent msg) {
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
		if (!hasWindowFocus)
			thread.pause();
		else
			thread.unpause();
	}

	/* Callback invoked when the surface dimensions change. */
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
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
		thread.setRunning(false);
		while (retry) {
			try {
				thread.join();
				retry = false;
			} catch (InterruptedException e) {
				// we will try it again and again...
			}
		}

	}

}
