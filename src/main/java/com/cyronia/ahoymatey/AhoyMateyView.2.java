package com.cyronia.ahoymatey;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Vibrator;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * Surface-backed view for the game; the surface callbacks are declared here and the drawing state
 * lives in GameThread.
 */
class AhoyMateyView extends SurfaceView implements SurfaceHolder.Callback {
    private Context mContext;

    /**
     * Worker thread that owns the game state, the bitmaps and the paints used for drawing.
     */
    class GameThread extends Thread {
        /**
         * One point per reel for each of the 20 paylines, the same 20x5 shape as mPays.
         */
        private Point LinePoints[][] = new Point[20][5];
		private int mGameState;   
        private boolean mRun = false;
        private SurfaceHolder mSurfaceHolder;
        private Handler mHandler;
        Resources mRes;
        
        private MediaPlayer mp;
        private MediaPlayer[] mChimes = new MediaPlayer[5];
        
        private double mGambleFadeTimer;
        private boolean mTrial;
        
        // Paint objects used for the draw operations.
        private Paint mLinePaint = new Paint();
        private Paint mStepsPaint;
        private Paint mP;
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
        private float xTouch;       
        private float yTouch;       
        
        // Bitmaps used for the draw operations.
        private Bitmap[] mNumbers = new Bitmap[10];
        private Bitmap[] mNumbersSmall = new Bitmap[10];
        private Bitmap[] mGambleNumbers = new Bitmap[10];
        private Bitmap[] mLineBetNumbers = new Bitmap[10];
        private Bitmap[] mBonusSpinNumbers = new Bitmap[10];
        /**
         * One bitmap per payline, 20 in all, matching the rows of mPays and mLineColors.
         */
        private Bitmap[] mPaylines = new Bitmap[20];
        private Bitmap   mSlotBackgroundImage;
        private Bitmap   mReelStrip;
        
        // Frames used while animating the bonus games.
        private Bitmap[] mAnimatedFlag = new Bitmap[7];
        private Bitmap[] mAnimatedCannonWide = new Bitmap[12];
        private Bitmap[] mAnimatedChest = new Bitmap[16];
        private Bitmap[] mAnimatedWalkPlank = new Bitmap[8];
        private Bitmap[] mAnimatedWheel = new Bitmap[9];
        
        // source and destination rects used to draw the splash animation
        private Rect mSplash_left_src = new Rect();
        private Rect mSplash_left_dst = new Rect();
        private Rect mSplash_right_src = new Rect();
        private Rect mSplash_right_dst = new Rect();
        
        private Rect mFireCannonEnemySrcRect;
        private Rect mFireCannonEnemyDstRect;
        private int[] mFireCannonEnemyXChoices = new int[4];
        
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
         * Per-reel values, one slot for each of the 5 reels.
         */
        private int[] mReelStopPoint = new int[5];
        
        /**
         * Five reel strips of 100 stops each, with symbol values from 1 to 11. The strips are
         * identical except at index 40, which holds 1 on the second and fourth reels and 5 on the
         * others.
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
         * Left edge of each of the 5 reels.
         */
        private int[] REEL_RECT_LEFT = new int[5];
        
        private Vibrator mVibrator;
        

        /*
         * Constructor, creates a new GameThread.
         */
        public GameThread(SurfaceHolder surfaceHolder, Context context, Handler handler) {
            mSurfaceHolder = surfaceHolder;
            mHandler = handler;
            // This writes the enclosing view's mContext, so the view and the thread share it.
            mContext = context;
            // Resources are taken before any image is loaded.
            mRes = context.getResources();
                       
            // Must run before the bitmap sizes are read below, because the background and reel
            // strip bitmaps are dereferenced there.
            LoadInitImages();
            
            // mTrial is read only after LoadInitImages, so a value set during loading takes effect
            // here.
            if(mTrial)
            {
            	LoadTrialMainImages();
            }
 
            this.mFireCannonEnemySrcRect = new Rect();
            this.mFireCannonEnemyDstRect = new Rect();  
            
            // Raw bitmap sizes are cached once, so both bitmaps must be non-null by this point.
            mBGRawWidth = mSlotBackgroundImage.getWidth();
            mBGRawHeight = mSlotBackgroundImage.getHeight();
            mReelStripRawWidth = mReelStrip.getWidth();
            mReelStripRawHeight = mReelStrip.getHeight();            
            
            mStepsPaint = new Paint();
            // Opaque white; each ARGB channel ranges from 0 to 255.
            mStepsPaint.setARGB(255, 255, 255, 255);
            mStepsPaint.setTextSize(20);           
            
            mP = new Paint();
            mP.setTextSize(8);
            // Opaque black at a small text size.
            mP.setARGB(255, 0, 0, 0);
            
            //paints to fade between the two states of ready and gamble
        	mReadyPaint = new Paint();
        	// Ready starts fully shown (alpha 255) and gamble fully hidden (alpha 0), so only one
        	// of the two states is visible at first.
        	mGamblePaint = new Paint();
        	mReadyAlpha = 255;
        	mGambleAlpha = 0;
        	mReadyPaint.setAlpha(mReadyAlpha);
        	mGamblePaint.setAlpha(mGambleAlpha);
        	
        	mReadyPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        	
            mTrialPaint = new Paint();
            // Alpha 200 out of 255 is about 78 percent opaque.
            mTrialPaint.setAlpha(200);

        	
        	// This runs before mGambleNumberPaint, mGamblePayoutsPaint and mFreeSpinsPaint are
        	// created, so doStart must not use them.
        	doStart();
            
            mGambleNumberPaint = new Paint();
            mGambleNumberPaint.setTextSize(22);
            
            mGamblePayoutsPaint = new Paint();
            mGamblePayoutsPaint.setTextSize(20);
            
            mFreeSpinsPaint = new Paint();
            mFreeSpinsPaint.setTextSize(50);
            
        	// The fade alphas are set again after doStart, so whatever doStart changed here is
        	// replaced by ready shown and gamble hidden.
        	mGambleAlpha = 0;
        	mReadyAlpha = 255;
        	mReadyPaint.setAlpha(mReadyAlpha);
        	mGamblePaint.setAlpha(mGambleAlpha);
        	// The payout and number paints share the gamble alpha, so they fade in and out with
        	// the gamble state.
        	mGamblePayoutsPaint.setAlpha(mGambleAlpha);
        	mGambleNumberPaint.setAlpha(mGambleAlpha);
                    
            mGameState = 28;
            // The fade begins from zero elapsed time.
            mGambleFadeTimer = 0.0;
            
            // Needs mContext, which was set at the start of the constructor.
            mVibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE); 
            
            // This last assignment decides the state: the thread leaves the constructor in state
            // 0.
            mGameState = 0;
        }

    }
     
}
