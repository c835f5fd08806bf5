package com.cyronia.ahoymatey;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import java.util.Random;

class AhoyMateyView extends SurfaceView implements SurfaceHolder.Callback {

    /** Handle to the application context, used to load settings and sounds. */
    private Context mContext;

    /**
     * Render and update loop that runs on its own thread and draws through mSurfaceHolder.
     */
    class GameThread extends Thread {
        private double REEL_RECT_ONE_THIRD;
        private int REEL_STRIP_HEIGHT;
        private double REEL_RECT_WIDTH;

        /**
         * Renders the current bonus round into mScreenTransitionCanvas, chosen by
         * mCurrentBonusRound (1 to 4); any other value leaves only the white fill.
         */
        private void DrawBonusTrialCanvas() {

            Paint translucentPaint = new Paint();
            translucentPaint.setAlpha(125);

            // Clears to opaque white first so nothing from the previous frame shows where a
            // round's bitmaps leave gaps.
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
                            // Only the chest at mPickChestSelect animates; unselected hidden
                            // chests show frame 0 and opened ones show frame 8. With
                            // mPickChestSelect at -1, no chest animates.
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
                                // Prize shown = chest value × total bet × mBonus; for example 5 ×
                                // 10 × 2 = 100, drawn centred from half a reel width into the
                                // chest.
                                DrawSmallNumbers(mScreenTransitionCanvas, mPickChestContents[i] * mTotalBetAmount * mBonus,(int)(mPickChestLocs[i].x + (REEL_RECT_WIDTH / 2)), mPickChestLocs[i].y);
                            }
                        }
                    }
                    break;
                case 3: // fire cannon
                    // These are reset on every frame, so mFireCannonEnemyY and the height do not
                    // carry over between draws.
                    mFireCannonEnemyY = 25;
                    mFireCannonEnemyHeight = 150;
                    // The enemy keeps a fixed aspect ratio. With a height of 150, the width is
                    // (int)(150 * .274) = 41, the top is 25 + 75 = 100, the bottom is 250, and
                    // left is mFireCannonEnemyX - 20.
                    mFireCannonEnemyWidth = (int)(mFireCannonEnemyHeight * .274);
                    mFireCannonEnemyDstRect.top = (int)(mFireCannonEnemyY + mFireCannonEnemyHeight/2);
                    mFireCannonEnemyDstRect.bottom = mFireCannonEnemyDstRect.top + mFireCannonEnemyHeight;
                    mFireCannonEnemyDstRect.left = mFireCannonEnemyX - mFireCannonEnemyWidth/2;
                    mFireCannonEnemyDstRect.right = mFireCannonEnemyDstRect.left + mFireCannonEnemyWidth;

                    mScreenTransitionCanvas.drawBitmap(mFireCannonBackgroundImage, 0,0,null);
                    mScreenTransitionCanvas.drawBitmap(mAnimatedCannonWide[mFireCannonCannonAnimationIndex], mFireCannonCannonX, mFireCannonCannonY,null);
                    mScreenTransitionCanvas.drawBitmap(mFireCannonEnemyImage, mFireCannonEnemySrcRect,mFireCannonEnemyDstRect,null);
                    break;
                case 4:
                    // Draw reel strips
                    for (int reel_index = 0; reel_index <=4; reel_index++) {
                        // Nothing is drawn for a reel whose head position is below REEL_RECT_TOP.
                        // Between the stop-98 position and REEL_RECT_TOP, one copy of the strip
                        // covers the window.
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
                            // Above the wrap point a single strip would end inside the window, so
                            // a second copy starts exactly one scaled strip height lower to fill
                            // the gap.
                            mScreenTransitionCanvas.drawBitmap(mReelStrip, REEL_RECT_LEFT[reel_index],mReelHeadPos[reel_index] + REEL_STRIP_HEIGHT,null);

                        }
                    }
                    // Check for symbol animations
                    if(mScattera != 0) { // Scatter Flag
                        // Scans every cell of the 3-row by 5-reel window; the y position is
                        // REEL_RECT_TOP plus the row times one third of the reel rect.
                        for(int i= 0;i < 3;i++) {
                            for(int j = 0; j < 5;j++) {
                                if(mReelWindow[i][j] == 8) {
                                    //Draw Flag Animation
                                    mScreenTransitionCanvas.drawBitmap(mAnimatedFlag[mAnimatedFlagIndex], REEL_RECT_LEFT[j], (int)(REEL_RECT_TOP + (i * REEL_RECT_ONE_THIRD)),null);
                                }
                            }
                        }
                    }
                    if(mScatterb != 0) { // Scatter Wheel
                        for(int i= 0;i < 3;i++) {
                            for(int j = 0; j < 5;j++) {
                                if(mReelWindow[i][j] == 9) {
                                    //Draw Wheel Animation
                                    mScreenTransitionCanvas.drawBitmap(mAnimatedWheel[mAnimatedWheelIndex], REEL_RECT_LEFT[j], (int)(REEL_RECT_TOP + (i * REEL_RECT_ONE_THIRD)),null);
                                }
                            }
                        }
                    }
                    if (mBonus != 0) { // Ahoy Matey Chest
                        for(int i= 0;i < 3;i++) {
                            for(int j = 0; j < 5;j++) {
                                if(mReelWindow[i][j] == 11) {
                                    //Draw Chest Animation
                                    mScreenTransitionCanvas.drawBitmap(mAnimatedChest[mAnimatedChestIndex], REEL_RECT_LEFT[j], (int)(REEL_RECT_TOP + (i * REEL_RECT_ONE_THIRD)),null);
                                }
                            }
                        }
                    }
                    // The background is drawn after the strips and symbol animations, so it sits
                    // on top of them; the reels show only where the background lets them through.
                    mScreenTransitionCanvas.drawBitmap(mSlotBackgroundImage, 0,0,null);
                    mScreenTransitionCanvas.drawBitmap(mSlotCompoundImage, 0,0,null);
                    for (int i = 0; i < mLinesBet; i++) {
                        DrawLineText(i, mScreenTransitionCanvas);
                    }

                    // highlight the last blinked winning line
                    if (mLineWin[mLastLineBlinkIndex] != 0) {
                        DrawPayline(mLastLineBlinkIndex, mScreenTransitionCanvas);
                    }

                    // The gamble button appears only while there is a non-zero win, alternating
                    // between its lit and bright images.
                    if (mTotalWinAmount != 0) {
                        if (mGambleButtonFlash) {
                            mScreenTransitionCanvas.drawBitmap(mGambleButtonLit,mGambleButtonX,mGambleButtonY,null);
                        } else {
                            mScreenTransitionCanvas.drawBitmap(mGambleButtonBright,mGambleButtonX,mGambleButtonY,null);
                        }
                    }
                    mScreenTransitionCanvas.drawBitmap(mButtonsSpinBonusImage, 0,mFreeSpinBottomY,null);
                    if(mFreeSpinsLeft != 0) {
                        // Frames are zero-based, so 1 spin left uses frame 0; with 10 frames this
                        // covers 1 to 10 spins.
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
         * Drops the gamble screen bitmaps so their memory can be reclaimed; they must be assigned
         * again before the gamble screen is drawn.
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
         * Resets game state under the holder lock so the render loop never sees a half-initialised
         * game.
         */
        public void doStart() {
            synchronized (mSurfaceHolder) {
                x = 10;
                y = 10;
                // Each reel starts at a different stop point.
                mReelHeadPos[0] = GetHeadPosFromStopPoint(100);
                mReelHeadPos[1] = GetHeadPosFromStopPoint(99);
                mReelHeadPos[2] = GetHeadPosFromStopPoint(98);
                mReelHeadPos[3] = GetHeadPosFromStopPoint(1);
                mReelHeadPos[4] = GetHeadPosFromStopPoint(2);
                generator = new Random(System.currentTimeMillis());
                mBetIncrement = 1;
                mBetPerLine = 1;
                mLinesBet = 1;
                // restore the saved balance, falling back to the starting balance
                try {
                    String[] data = ReadSettings(mContext).split(",");
                    if (data[0] == "") {
                        mBalance = 10000;
                    } else {
                        mBalance = Double.parseDouble(data[0]);
                    }
                } catch (Exception e) {
                    mBalance = 10000;
                }
                mMaxBetPerLine = 10;
                // With the defaults above this is 1 × 1 = 1.
                mTotalBetAmount = mBetPerLine * mLinesBet;
                bShowPayLines = true;
                // The start time is set 100 ms ahead of the current time.
                mLastTime = System.currentTimeMillis() + 100;
                // -1 matches no chest index from 0 to 9, so no chest starts selected.
                mPickChestSelect = -1;
                mp = MediaPlayer.create(mContext, R.raw.marimba_mix_loop);
                mChimes[0] = MediaPlayer.create(mContext, R.raw.chime1);
                mChimes[1] = MediaPlayer.create(mContext, R.raw.chime2);
                mChimes[2] = MediaPlayer.create(mContext, R.raw.chime3);
                mChimes[3] = MediaPlayer.create(mContext, R.raw.chime4);
                mChimes[4] = MediaPlayer.create(mContext, R.raw.chime5);
                mChestsOpen = MediaPlayer.create(mContext, R.raw.chest_chimes);
                mAudioEnabled = true;
                mSpinCounter = 0;
            }
        }

        @Override
        public void run() {
            while (mRun) {
                Canvas c = null;
                try {
                    // The canvas is locked before the holder lock is taken; it is posted in the
                    // finally block so the surface is released even if update or draw throws.
                    c = mSurfaceHolder.lockCanvas(null);
                    // Holding the holder lock across update and draw keeps doStart and setState
                    // from changing state mid-frame.
                    synchronized (mSurfaceHolder) {
                        // Game state advances only in mode 1, but a frame is drawn on every pass.
                        if (mMode == 1) {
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
         * The run loop checks mRun once per frame, so clearing it ends the thread after the
         * current frame.
         */
        public void setRunning(boolean b) {
            mRun = b;
        }

        /**
         * The holder lock is reentrant, so the nested synchronized block in the two-argument
         * overload does not deadlock.
         */
        public void setState(int mode) {
            synchronized (mSurfaceHolder) {
                setState(mode, null);
            }
        }

        /**
         * The message is accepted but not used; only the mode is stored.
         */
        public void setState(int mode, CharSequence message) {
            synchronized (mSurfaceHolder) {
                mMode = mode;
            }
        }

        /**
         * Every bitmap is replaced by a scaled version sized as a fraction of width and height, so
         * calling this again rescales the already-scaled images.
         */
        private void ResizeImages(int width, int height) {
            // mCyroNia takes 80% of the width and keeps a 0.15 height ratio; for example 800
            // wide gives 640 × 96.
            int acorn_labs_width = (int)(width * .8);
            int acorn_labs_height = (int)(acorn_labs_width * .15);
            mCyroNia = Bitmap.createScaledBitmap(mCyroNia, acorn_labs_width, acorn_labs_height, true);
            mSlotBackgroundImage = Bitmap.createScaledBitmap(mSlotBackgroundImage, width, height, true);
            // A mutable ARGB_8888 copy of the scaled background, so mSlotCompoundCanvas can paint
            // on it without changing mSlotBackgroundImage.
            mSlotCompoundImage = mSlotBackgroundImage.copy(Bitmap.Config.ARGB_8888, true);
            mSlotCompoundCanvas = new Canvas(mSlotCompoundImage);
            mSplashImage = Bitmap.createScaledBitmap(mSplashImage, width, height, true);
            mCollect = Bitmap.createScaledBitmap(mCollect, (int)(width * .281), (int)(height * .125), true);
            mButtonsDisabledImgY = (int)(.813 * height);
            mButtonsDimImage = Bitmap.createScaledBitmap(mButtonsDimImage, width, (int)(.19 * height), true);
            mGambleButtonLit = Bitmap.createScaledBitmap(mGambleButtonLit, (int)(width * .133), (int)(.171 * height), true);
            mGambleButtonBright = Bitmap.createScaledBitmap(mGambleButtonBright, (int)(width * .133), (int)(.171 * height), true);

            // scale the reel strip by the background's scaling ratio
            mBGWidthRatioToOrg = (double)width / mBGRawWidth;
            mBGHeightRatioToOrg = (double)height / mBGRawHeight;
            mReelStrip = Bitmap.createScaledBitmap(mReelStrip, (int)(mReelStripRawWidth * mBGWidthRatioToOrg), (int)(mReelStripRawHeight * mBGHeightRatioToOrg), true);
            // Cached after scaling so the wrap drawing in the reel loop uses the on-screen strip
            // height.
            REEL_STRIP_HEIGHT = mReelStrip.getHeight();
            REEL_STRIP_WIDTH = mReelStrip.getWidth();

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
            for (int i = 0; i < 10; i++) {
                // The small digits are scaled from mNumbers, so mNumbers must already be resized
                // by the loop above.
                mNumbersSmall[i] = Bitmap.createScaledBitmap(mNumbers[i], (int)(.069 * width), (int)(.125 * height), true);
            }
            mNumbers_point_five_small = Bitmap.createScaledBitmap(mNumbers_point_five_small, (int)(.08 * width), (int)(.125 * height), true);
            for (int i = 0; i < 10; i++) {
                mGambleNumbers[i] = Bitmap.createScaledBitmap(mGambleNumbers[i], (int)(.05 * width), (int)(.109 * height), true);
            }
            for (int i = 0; i < 10; i++) {
                mBonusSpinNumbers[i] = Bitmap.createScaledBitmap(mBonusSpinNumbers[i], (int)(.088 * width), (int)(.097 * height), true);
            }
            for (int i = 0; i < 10; i++) {
                // Line-bet digits are scaled from mGambleNumbers, which the loop above has already
                // resized.
                mLineBetNumbers[i] = Bitmap.createScaledBitmap(mGambleNumbers[i], (int)(.055 * width), (int)(.055 * height), true);
            }
            // The trial overlays are scaled only when mTrial is set.
            if (mTrial) {
                mTrialButtons = Bitmap.createScaledBitmap(mTrialButtons, (int)(.833 * width), (int)(.297 * height), true);
                mTrialMessageMain = Bitmap.createScaledBitmap(mTrialMessageMain, (int)(.756 * width), (int)(.431 * height), true);
                mTrialMessageGamble = Bitmap.createScaledBitmap(mTrialMessageGamble, (int)(.756 * width), (int)(.431 * height), true);
                mTrialMessageBonus = Bitmap.createScaledBitmap(mTrialMessageBonus, (int)(.756 * width), (int)(.431 * height), true);
            }
        }

        /* Data Areas */

        // Timing
        private long mLastTime;

        // Canvas Information
        private int mCanvasHeight;
        private int mCanvasWidth;
        private int mMode;
        private boolean mRun;
        private SurfaceHolder mSurfaceHolder;
        private double mWalkPlankX;
        private int mWalkPlankY;
        private float x;
        private float y;

        // Game Logic
        private Random generator;
        private int mBetIncrement;
        public double mBalance;
        private int mBetPerLine;
        private int mLinesBet;
        private int mMaxBetPerLine;
        private boolean mTrial;
        private double mTotalWinAmount;
        private int mCurrentBonusRound;
        private int mLastLineBlinkIndex;
        private boolean bShowPayLines;
        private double mBGWidthRatioToOrg,mBGHeightRatioToOrg;
        private boolean mGambleButtonFlash;
        public boolean mAudioEnabled;
        private int[] mReelHeadPos;
        private double[] mLineWin;
        private int[][] mReelWindow;

        // Currency
        private int mTotalBetAmount;

        // Scatters
        private double mScattera;
        private double mScatterb;
        private int mBonus;
        private int mSpinCounter;
        private int mFreeSpinBottomY;
        private int mFreeSpinTopY;
        private int mFreeSpinTopAmountX;
        private int mFreeSpinTopAmountY;
        private int mBonusSpinNumbersX;
        private int mBonusSpinNumbersY;

        // Animation Indexes
        private int mAnimatedChestIndex;
        private int mAnimatedFlagIndex;
        private int mAnimatedWalkPlankIndex;
        private int mAnimatedWheelIndex;

        // Cannon Bonus
        private int mFireCannonCannonAnimationIndex;
        private int mFireCannonCannonX;
        private int mFireCannonCannonY;
        private int mFireCannonEnemyX;
        private float mFireCannonEnemyY;
        private int mFireCannonEnemyHeight;
        private int mFireCannonEnemyWidth;
        private Rect mFireCannonEnemySrcRect;
        private Rect mFireCannonEnemyDstRect;

        // Pick Chest Bonus
        private Point[] mPickChestLocs;
        /**
         * Indexed by chest 0 to 9, matching mPickChestLocs and mPickChestContents.
         */
        private int[] mPickChestState; // 0 - all hidden, 1 - revealed
        private int[] mPickChestContents; // 0 - collect, value - prize amount
        private int mPickChestAnimationIndex;
        private int mPickChestSelect;

        // Columns/Windows Locations
        private int REEL_RECT_TOP;
        private int REEL_STRIP_WIDTH;
        private int[] REEL_RECT_LEFT;

        private double mFreeSpinWinAmount;
        private int mFreeSpinsLeft;
        private int mButtonsDisabledImgY;
        private int mGambleButtonX;
        private int mGambleButtonY;

        // Objects
        private Canvas mScreenTransitionCanvas;
        private Canvas mSlotCompoundCanvas;

        // Images
        private Bitmap mCyroNia;
        private Bitmap mSplashImage;
        private Bitmap mSlotBackgroundImage;
        private Bitmap mSlotCompoundImage;
        private Bitmap mReelStrip;
        private Bitmap mButtonsDimImage;
        private Bitmap mButtonsSpinBonusImage;
        private Bitmap mCollect;
        private Bitmap mFreeSpinTop;
        private Bitmap mFireCannonBackgroundImage;
        private Bitmap mFireCannonEnemyImage;
        private Bitmap mPickChestBackgroundImage;
        private Bitmap mWalkPlankBackgroundImage;
        private Bitmap mGambleBackgroundImage;
        private Bitmap mGambleButtonBright;
        private Bitmap mGambleButtonLit;
        private Bitmap mGambleButtons;
        private Bitmap mGambleFadeOut;
        private Bitmap mGambleTalk1;
        private Bitmap mGambleTalk2Right;
        private Bitmap mGambleTalk2Wrong;
        private Bitmap mGambleYesNo;
        private Bitmap mNumbers_point_five_small;
        private Bitmap mTrialButtons;
        private Bitmap mTrialMessageBonus;
        private Bitmap mTrialMessageGamble;
        private Bitmap mTrialMessageMain;
        private Bitmap[] mNumbers;
        private Bitmap[] mNumbersSmall;
        private Bitmap[] mGambleNumbers;
        private Bitmap[] mLineBetNumbers;
        private Bitmap[] mBonusSpinNumbers;
        private Bitmap[] mAnimatedFlag;
        private Bitmap[] mAnimatedCannonWide;
        private Bitmap[] mAnimatedChest;
        private Bitmap[] mAnimatedWalkPlank;
        private Bitmap[] mAnimatedWheel;

        // Sound
        private MediaPlayer mChestsOpen;

        // Audio
        private MediaPlayer mp;
        private MediaPlayer[] mChimes;

        private int mReelStripRawWidth;
        private int mReelStripRawHeight;

        private int mBGRawWidth;
        private int mBGRawHeight;
    }
}
