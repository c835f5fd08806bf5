package com.cyronia.ahoymatey;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * The game view is a SurfaceView. All per-frame painting goes through GameThread.doDraw.
 */
class AhoyMateyView extends SurfaceView implements SurfaceHolder.Callback {

	/**
	 * Actual GameThread
	 */
	class GameThread extends Thread {
		/*
		 * Reel geometry
		 */
		private double REEL_RECT_ONE_THIRD;
		/**
		 * This is the y of the reel window's top. The reel strip, symbol cells and scroll limits
		 * are all measured from it.
		 */
		private int REEL_RECT_TOP;
		/**
		 * Half of this width finds the centre of a chest for its label or amount.
		 */
		private double REEL_RECT_WIDTH;
		/**
		 * This is the offset for the second strip copy that makes a reel appear to wrap.
		 */
		private int REEL_STRIP_HEIGHT;

		/** The Acorn Labs logo */
		private Bitmap mCyroNia;

		/** Current index of the animation lists */
		private int mAnimatedChestIndex;
		/**
		 * These animation indices pick the current frame of each array, so they must stay below
		 * that array's length.
		 */
		private int mAnimatedFlagIndex;
		private int mAnimatedWalkPlankIndex;
		private int mAnimatedWalkPlankTotalStepsTaken;
		private int mAnimatedWheelIndex;

		/**
		 * When non-zero, chest symbols are drawn on the reels. It is also a factor in every bonus
		 * amount shown.
		 */
		private int mBonus;
		private int mBonusSpinNumbersX, mBonusSpinNumbersY;
		// background images for the different buttons
		private Bitmap mButtonsDimImage;
		/** bottom position for disabled buttons */
		private int mButtonsDisabledImgY;
		/** The drawable to use as the bottom of spin+bonus image */
		private Bitmap mButtonsSpinBonusImage;
		private int mCanvasHeight;
		private int mCanvasWidth;
		private Bitmap mChestBeginImage;
		private Bitmap mChestInstructionsImage;
		private Bitmap mCollect;

		/*
		 * Cannon variables
		 */
		private Bitmap mFireCannonBackgroundImage;
		private Bitmap mFireCannonBeginImage;
		//holds image for ammo left
		private Bitmap mFireCannonBulletImage;
		private int mFireCannonBulletX, mFireCannonBulletY;
		/**
		 * This is the number of bullet icons drawn in the ammo row.
		 */
		private int mFireCannonBulletsLeft;
		private int mFireCannonBulletsLeftSpacing;
		private int mFireCannonBulletsLeftX, mFireCannonBulletsLeftY;
		private boolean mFireCannonButtonPressed;
		private int mFireCannonCannonAnimationIndex;
		private int mFireCannonCannonX, mFireCannonCannonY;
		private boolean mFireCannonDrawBullet;
		private boolean mFireCannonDrawExplosion;
		private Bitmap mFireCannonEnemyImage;
		private Bitmap mFireCannonExplodeImage;
		private int mFireCannonExplodeWidth;
		private int mFireCannonExplodeX, mFireCannonExplodeY;
		private Bitmap mFireCannonFireDimImage;
		private Bitmap mFireCannonFireImage;
		private int mFireCannonFireX, mFireCannonFireY;
		private boolean mFireCannonHideEnemy;
		private Bitmap mFireCannonInstructionsImage;
		private int mFireCannonInstructionsX, mFireCannonInstructionsY;

		/*
		 * Freespin variables
		 */
		private int mFreeSpinBottomY;
		private boolean mFreeSpinFlag;
		private Bitmap mFreeSpinTop;
		private int mFreeSpinTopAmountX, mFreeSpinTopAmountY;
		private int mFreeSpinTopY;
		/**
		 * This is the running free spin win, shown on the free spin top image.
		 */
		private double mFreeSpinWinAmount;
		/** number of free spins left during freespin games */
		private int mFreeSpinsLeft;

		/*
		 * Gamble variables
		 */
		private Bitmap mGambleBackgroundImage;
		private Bitmap mGambleButtonBright;
		private boolean mGambleButtonFlash;
		private Bitmap mGambleButtonLit;
		private int mGambleButtonX, mGambleButtonY;
		private Bitmap mGambleButtons;
		private int mGambleButtonsX, mGambleButtonsY;
		private Bitmap mGambleFadeOut;
		private Canvas mGambleFadeOutCanvas;
		/**
		 * This is a one-based index into mGambleNumbers.
		 */
		private int mGambleNumber;
		private int mGambleNumberRightX, mGambleNumberRightY;
		private int mGambleNumberWrongX, mGambleNumberWrongY;
		private int mGamblePayout1X, mGamblePayout1Y;
		private int mGamblePayout2X, mGamblePayout2Y;
		private Bitmap mGambleTalk1;
		private int mGambleTalk1X, mGambleTalk1Y;
		private Bitmap mGambleTalk2Right;
		private Bitmap mGambleTalk2Wrong;
		private int mGambleTalk2X, mGambleTalk2Y;
		private boolean mGambleWin;
		/**
		 * This is the base for the 2x and 5x payouts on the gamble screen.
		 */
		private double mGambleWinAmount;
		private Bitmap mGambleYesNo;
		private int mGambleYesNoX, mGambleYesNoY;

		/**
		 * This is the index into mLineWin of the one payline highlighted each frame.
		 */
		private int mLastLineBlinkIndex;
		/** number of selected bet lines */
		private int mLinesBet;
		/** The drawable to use as the paytable */
		private Bitmap mPaytableImage;

		/*
		 * Pick chest variables
		 */
		private int mPickChestAnimationIndex;
		private Bitmap mPickChestBackgroundImage;
		private int mPickChestBeginX, mPickChestBeginY;
		private int mPickChestInstructionsX, mPickChestInstructionsY;
		/**
		 * This is the chest index, 0 to 9, that plays the animation while closed.
		 */
		private int mPickChestSelect;

		//reelstrip
		private Bitmap mReelStrip;
		/**
		 * When non-zero, symbol 8 cells get the flag animation.
		 */
		private double mScattera;
		/**
		 * When non-zero, symbol 9 cells get the wheel animation.
		 */
		private double mScatterb;
		private Canvas mScreenTransitionCanvas;
		/** The drawable to use as the screen transition */
		private Bitmap mScreenTransitionImage;
		/** The drawable to use as the slot background */
		private Bitmap mSlotBackgroundImage;
		private Bitmap mSlotCompoundImage;
		/** The drawable to use as the screen during the splash screen */
		private Bitmap mSplashImage;
		/** total credits bet */
		private int mTotalBetAmount;
		/** total winnings */
		private double mTotalWinAmount;

		/*
		 * Trial variables
		 */
		private Bitmap mTrialButtons;
		private int mTrialButtonsX, mTrialButtonsY;
		private Bitmap mTrialMessageBonus;
		private Bitmap mTrialMessageGamble;
		private Bitmap mTrialMessageMain;
		private int mTrialMessageX, mTrialMessageY;

		/*
		 * Walk the plank variables
		 */
		private Bitmap mWalkPlankBackgroundImage;
		private int mWalkPlankCurrentBonusX;

		/**
		 * Paints one frame for the current mGameState. Every branch assumes its bitmaps and arrays
		 * are already loaded and its indices are in range. States with no case here (7, 16, 21, 27
		 * and any other) get only the black fill.
		 */
		private void doDraw(Canvas canvas) {
			//clear the previous drawing
			canvas.drawARGB(0xFF, 0, 0, 0);
			// Any exception thrown while drawing, such as an out-of-range animation or number
			// index, lands in the catch below. The rest of the frame is skipped, including the
			// free spin overlay, so the canvas is left part drawn for that frame only.
			try {
				switch(mGameState){
				case 0:
					// The logo is centred with integer halves. For example, a canvas 480 wide and
					// a logo 201 wide give x = 240 - 100 = 140.
					canvas.drawARGB(0xFF, 0xDD, 0xDD, 0xC5);
					//draw cyronia logo
					canvas.drawBitmap(mCyroNia,
							mCanvasWidth/2-mCyroNia.getWidth()/2,
							mCanvasHeight/2-mCyroNia.getHeight()/2,
							null);
					break;
				case 1:
					canvas.drawBitmap(mSplashImage,0,0,null);
					break;

				case 2:
					// draw the reel strips
					for(int i=0;i<=4;i++){
						// mReelHeadPos[i] is the y of the strip's top edge. Between the head
						// position for stop point 98 and REEL_RECT_TOP, one copy fills the window.
						// Above that stop point, where y is smaller, a second copy goes
						// REEL_STRIP_HEIGHT lower so the strip appears to wrap round. A head
						// position greater than REEL_RECT_TOP matches neither branch, and that
						// reel is not drawn this frame. REEL_RECT_LEFT needs five entries, one per
						// reel.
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
								if(mReelWindow[i][j] == 8 ) {
									// mReelWindow is rows by columns, 3 by 5, and symbol 8 gets
									// the flag animation. The cell's y is REEL_RECT_TOP plus
									// REEL_RECT_ONE_THIRD per row, truncated. For example, top 50
									// with a third of 80.5 puts row 2 at 50 + 161 = 211.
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
								if(mReelWindow[i][j] == 9 ) {
									// Symbol 9 gets the wheel animation. It is only drawn while
									// mScatterb is non-zero, using the same cell placement as the
									// flags.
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
								if(mReelWindow[i][j] == 11 ) {
									// Symbol 11 gets the chest animation, gated on mBonus rather
									// than on a scatter value.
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
					// The background and the button layer go on after the reels and symbol
					// animations. The reels stay visible only where these full-screen images are
					// transparent, so swapping this order would hide them.
					canvas.drawBitmap(mSlotCompoundImage, 0, 0, mReadyPaint);
					//draw paylines if any
					for( int i=0;i<mLinesBet;i++) {
						// Line labels are drawn for the first mLinesBet lines only. With zero
						// lines bet, none show.
						DrawLineText(i,canvas);
					}
					// The splash is drawn in two parts through its left and right rect pairs over
					// the finished slot screen.
					canvas.drawBitmap(mSplashImage,mSplash_left_src,	mSplash_left_dst, null);
					canvas.drawBitmap(mSplashImage,mSplash_right_src,	mSplash_right_dst,null);
					break;

				case 3:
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
								if(mReelWindow[i][j] == 8 ) {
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
								if(mReelWindow[i][j] == 9 ) {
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
								if(mReelWindow[i][j] == 11 ) {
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
					// Only the payline at mLastLineBlinkIndex is drawn, and only when its win is
					// non-zero. That index must stay inside mLineWin or the frame ends in the
					// catch.
					if (mLineWin[mLastLineBlinkIndex] != 0) {
						/*
						 * draw the last winning line on screen
						 */
						DrawPayline(mLastLineBlinkIndex,canvas);
					}
					// The gamble button only appears with a win pending. mGambleButtonFlash picks
					// the lit or bright image each frame, which makes it blink.
					if(mTotalWinAmount != 0) {
						if(mGambleButtonFlash) {
							canvas.drawBitmap(mGambleButtonLit,mGambleButtonX,mGambleButtonY,	mReadyPaint);
						} else {
							canvas.drawBitmap(mGambleButtonBright,mGambleButtonX,mGambleButtonY,mReadyPaint);
						}
					}
					break;

				case 4:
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
					// The dimmed buttons go over the normal ones at mButtonsDisabledImgY, showing
					// the buttons as off in this state.
					canvas.drawBitmap(mButtonsDimImage, 0, mButtonsDisabledImgY, null);
					break;

				case 5:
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

				case 6:
					canvas.drawBitmap(mPaytableImage, 0, 0, null);
					break;

				case 8:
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
								if(mReelWindow[i][j] == 8 ) {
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
								if(mReelWindow[i][j] == 9 ) {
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
								if(mReelWindow[i][j] == 11 ) {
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

				case 9:
					// This state draws nothing. It moves the machine to 10 from inside the draw
					// call, so the next frame paints the walk plank screen and this one stays
					// black.
					mGameState = 10;
					break;

				case 10:
					// Only the part of the walk plank background chosen by mWalkPlankSrc is drawn,
					// scaled to mWalkPlankDst.
					canvas.drawBitmap(mWalkPlankBackgroundImage, mWalkPlankSrc, mWalkPlankDst, null);
					break;

				case 11:
					/*
					 * Draw background and pirate
					 */
					canvas.drawBitmap(mWalkPlankBackgroundImage, 0, 0, null);
					// mWalkPlankX is cast to float so the pirate can sit between whole pixels.
					canvas.drawBitmap(mAnimatedWalkPlank[mAnimatedWalkPlankIndex], (float)mWalkPlankX, mWalkPlankY, null);
					// Before the first step, the instructions and the walk button show. After it,
					// the exit button and current bonus replace the instructions.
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
						// The bonus shown is multiplier × total bet × bonus, with any fraction
						// dropped by the int cast. For example, 1.5 × 20 × 2 gives 60.
						DrawSmallNumbers(
								canvas,
								(int)(mWalkPlankNumbersMultiplier*mTotalBetAmount*mBonus),
								mWalkPlankNumbersX,
								mWalkPlankNumbersY
								);
					}
					break;

				case 12:
					/*
					 * Draw background and pirate
					 */
					canvas.drawBitmap(mWalkPlankBackgroundImage, 0, 0, null);
					canvas.drawBitmap(mAnimatedWalkPlank[mAnimatedWalkPlankIndex], (float)mWalkPlankX, mWalkPlankY, null);
					if(mAnimatedWalkPlankTotalStepsTaken == 0) {
						// This is the same scene as state 11, but with dimmed buttons and no
						// instructions or current bonus, so nothing here invites input.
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

				case 13:
					/*
					 * Draw splash
					 */
					canvas.drawBitmap(mWalkPlankSplashImage, 0, 0, null);
					break;

				case 14:
					canvas.drawBitmap(mWalkPlankBackgroundImage, mWalkPlankSrc, mWalkPlankDst, null);
					break;

				case 15:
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
								if(mReelWindow[i][j] == 8 ) {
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
								if(mReelWindow[i][j] == 9 ) {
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
								if(mReelWindow[i][j] == 11 ) {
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
					// The walk plank splash is scaled from mZoomSrc into mZoomDst over the slot
					// screen. Changing the rects frame by frame animates the zoom.
					canvas.drawBitmap(mWalkPlankSplashImage, mZoomSrc, mZoomDst, null);
					break;

				case 17:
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
								if(mReelWindow[i][j] == 8 ) {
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
								if(mReelWindow[i][j] == 9 ) {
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
								if(mReelWindow[i][j] == 11 ) {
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
					// The pick-chest background is zoomed in over the slot screen the same way.
					canvas.drawBitmap(mPickChestBackgroundImage, mZoomSrc, mZoomDst, null);
					break;

				case 18:
					/*
					 * clear screen
					 */
					canvas.drawBitmap(mPickChestBackgroundImage, 0, 0, null);

					//draw each picker option
					for (int i=0; i<10; i++) {
						//closed chests
						if (mPickChestState[i]==0) {
							// There are ten chests. State 0 is closed and state 1 is open; any
							// other state draws nothing at that spot. Only the chest at
							// mPickChestSelect plays the animation frame, and the rest show frame
							// 0.
							if (mPickChestSelect==i){
								canvas.drawBitmap(mAnimatedChest[mPickChestAnimationIndex], mPickChestLocs[i].x, mPickChestLocs[i].y, null);
							} else {
								canvas.drawBitmap(mAnimatedChest[0], mPickChestLocs[i].x, mPickChestLocs[i].y, null);
							}
							//opened chests
						} else if (mPickChestState[i]==1){
							// Open chests use frame 8, so mAnimatedChest needs at least nine
							// frames.
							canvas.drawBitmap(mAnimatedChest[8], mPickChestLocs[i].x, mPickChestLocs[i].y, null);
							// A content of 0 means collect. The label is placed 60 pixels left of
							// the chest's centre, which is x plus half REEL_RECT_WIDTH.
							if (mPickChestContents[i]==0) {
								canvas.drawBitmap(mCollect,
										(int)(mPickChestLocs[i].x+REEL_RECT_WIDTH/2-60),
										mPickChestLocs[i].y,
										null);
							} else {
								// The amount is the chest value times total bet times bonus, in
								// int arithmetic. For example, 3 × 10 × 2 shows 60, centred on the
								// chest.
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

				case 19:
					//draw background on screen and on the transition canvas
					canvas.drawBitmap(mPickChestBackgroundImage, 0, 0, null);
					// The pick-chest scene is also drawn to mScreenTransitionCanvas, which keeps a
					// copy of this frame. The instructions and begin images are not part of it.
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

				case 20:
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

				case 22:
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
								if(mReelWindow[i][j] == 8 ) {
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
								if(mReelWindow[i][j] == 9 ) {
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
								if(mReelWindow[i][j] == 11 ) {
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
					// The saved transition image is zoomed over the slot screen using the shared
					// zoom rects.
					canvas.drawBitmap(mScreenTransitionImage,
							mZoomSrc,
							mZoomDst,
							null);
					break;

				case 23:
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
								if(mReelWindow[i][j] == 8 ) {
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
								if(mReelWindow[i][j] == 9 ) {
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
								if(mReelWindow[i][j] == 11 ) {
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
					// The fire-cannon background is zoomed over the slot screen the same way.
					canvas.drawBitmap(mFireCannonBackgroundImage,
							mZoomSrc,
							mZoomDst,
							null);
					break;

				case 24:
					/*
					 * clear screen
					 */
					canvas.drawBitmap(mFireCannonBackgroundImage, 0, 0, null);

					canvas.drawBitmap(mFireCannonBeginImage, mFireCannonFireX, mFireCannonFireY, null);
					canvas.drawBitmap(mAnimatedCannonWide[mFireCannonCannonAnimationIndex], mFireCannonCannonX, mFireCannonCannonY, null);

					if (!mFireCannonHideEnemy) {
						canvas.drawBitmap(mFireCannonEnemyImage, mFireCannonEnemySrcRect, mFireCannonEnemyDstRect, null);
					}
					// In this state the begin image stands where the fire button is drawn later,
					// and no ammo row is shown.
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

				case 25:
					//draw on screen and on the transition canvas
					canvas.drawBitmap(mFireCannonBackgroundImage, 0, 0, null);
					// As in state 19, the scene is mirrored onto mScreenTransitionCanvas. The
					// explosion, its win amount and the ammo row below go to the screen only, so
					// the copy never holds them.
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
						// The shot win is total bet × 5 × bonus. For example, bet 10 and bonus 2
						// shows 100, centred on the explosion.
						DrawSmallNumbers(canvas,
								mTotalBetAmount*5*mBonus,
								mFireCannonExplodeX+mFireCannonExplodeWidth/2,
								mFireCannonExplodeY);
					}
					//draw the remaining ammo
					for (int i=0; i<mFireCannonBulletsLeft; i++) {
						// One bullet icon per round left, stepped right by the spacing. For
						// example, x 20 with spacing 30 and three rounds gives 20, 50 and 80. With
						// zero rounds left no icons are drawn.
						canvas.drawBitmap(mFireCannonBulletImage,
								mFireCannonBulletsLeftX+mFireCannonBulletsLeftSpacing*i,
								mFireCannonBulletsLeftY,
								null);
					}
					break;

				case 26:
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
								if(mReelWindow[i][j] == 8 ) {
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
								if(mReelWindow[i][j] == 9 ) {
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
								if(mReelWindow[i][j] == 11 ) {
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

				case 28:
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
								if(mReelWindow[i][j] == 8 ) {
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
								if(mReelWindow[i][j] == 9 ) {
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
								if(mReelWindow[i][j] == 11 ) {
									canvas.drawBitmap(mAnimatedChest[mAnimatedChestIndex],
											REEL_RECT_LEFT[j],
											(int)(REEL_RECT_TOP + REEL_RECT_ONE_THIRD*i),
											mReadyPaint);
								}
							}
						}
					}
					canvas.drawBitmap(mSlotBackgroundImage, 0, 0, mReadyPaint);
					// In states 28 and 29 the line text goes under mSlotCompoundImage. The other
					// slot states draw it after.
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
					// The gamble screen is laid over the full slot screen through mGamblePaint.
					// Whatever that paint applies decides how much of the slots shows through.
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
					// Both payouts come from mGambleWinAmount, doubled and multiplied by five,
					// then truncated by the long cast. For example, 12.5 shows 25 and 62.
					canvas.drawText(Long.toString((long)(mGambleWinAmount*5)), mGamblePayout2X, mGamblePayout2Y, mGamblePayoutsPaint);
					break;

				case 29:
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
								if(mReelWindow[i][j] == 8 ) {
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
								if(mReelWindow[i][j] == 9 ) {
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
								if(mReelWindow[i][j] == 11 ) {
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

				case 30:
					//draw on screen and on the fade out canvas
					canvas.drawBitmap(mGambleBackgroundImage, 0, 0, mGamblePaint);
					// Every layer is painted twice: once to the screen and once to
					// mGambleFadeOutCanvas, which keeps a copy of this frame.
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

				case 31:
					/*
					 * Draw the background
					 */
					canvas.drawBitmap(mGambleBackgroundImage, 0, 0, null);
					// Unlike states 28 and 30, the background here uses no paint, and the first
					// message and buttons are not redrawn. Only the payouts and the second message
					// appear over it.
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
						// mGambleNumbers is indexed from one, so mGambleNumber must be at least 1.
						// A value of 0 throws here and the rest of this frame is lost.
						canvas.drawBitmap(mGambleNumbers[mGambleNumber-1], mGambleNumberRightX, mGambleNumberRightY, mGambleNumberPaint);
						mGambleFadeOutCanvas.drawBitmap(mGambleTalk2Right, mGambleTalk2X, mGambleTalk2Y, mGamblePaint);
						mGambleFadeOutCanvas.drawBitmap(mGambleNumbers[mGambleNumber-1], mGambleNumberRightX, mGambleNumberRightY, mGambleNumberPaint);
						// The yes/no prompt is only drawn on a win. A losing result shows just the
						// message and the number.
						canvas.drawBitmap(mGambleYesNo, mGambleYesNoX, mGambleYesNoY, mGamblePaint);
						mGambleFadeOutCanvas.drawBitmap(mGambleYesNo, mGambleYesNoX, mGambleYesNoY, mGamblePaint);
					} else {
						canvas.drawBitmap(mGambleTalk2Wrong, mGambleTalk2X, mGambleTalk2Y, mGamblePaint);
						canvas.drawBitmap(mGambleNumbers[mGambleNumber-1], mGambleNumberWrongX, mGambleNumberWrongY, mGambleNumberPaint);
						mGambleFadeOutCanvas.drawBitmap(mGambleTalk2Wrong, mGambleTalk2X, mGambleTalk2Y, mGamblePaint);
						mGambleFadeOutCanvas.drawBitmap(mGambleNumbers[mGambleNumber-1], mGambleNumberWrongX, mGambleNumberWrongY, mGambleNumberPaint);
					}
					break;

				case 32:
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
								if(mReelWindow[i][j] == 8 ) {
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
								if(mReelWindow[i][j] == 9 ) {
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
								if(mReelWindow[i][j] == 11 ) {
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

				case 33:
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
								if(mReelWindow[i][j] == 8 ) {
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
								if(mReelWindow[i][j] == 9 ) {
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
								if(mReelWindow[i][j] == 11 ) {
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
					// Same one-based lookup as the overlay: a count of zero skips the image. A
					// count larger than the array throws and ends the frame early.
					if (mFreeSpinsLeft!=0){
						canvas.drawBitmap( mBonusSpinNumbers[mFreeSpinsLeft-1], mBonusSpinNumbersX, mBonusSpinNumbersY, null);
					}
					/*
					 * Draw the image of free spin top
					 */
					canvas.drawBitmap(mFreeSpinTop, 0, mFreeSpinTopY, null);
					// The running free spin win is drawn over the top image, so it has to come
					// after it.
					DrawFreeSpinAmount(canvas,mFreeSpinWinAmount,mFreeSpinTopAmountX,mFreeSpinTopAmountY);
					break;

				case 34:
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
								if(mReelWindow[i][j] == 8 ) {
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
								if(mReelWindow[i][j] == 9 ) {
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
								if(mReelWindow[i][j] == 11 ) {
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

				case 35:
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
								if(mReelWindow[i][j] == 8 ) {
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
								if(mReelWindow[i][j] == 9 ) {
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
								if(mReelWindow[i][j] == 11 ) {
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

				case 36:
					// The trial message sits over the saved transition image, drawn through
					// mTrialPaint.
					canvas.drawBitmap(mScreenTransitionImage, 0, 0, mTrialPaint);

					/*
					 * Draw the bonus trial message
					 */
					canvas.drawBitmap(mTrialMessageBonus, mTrialMessageX, mTrialMessageY, null);
					canvas.drawBitmap(mTrialButtons, mTrialButtonsX, mTrialButtonsY, null);
					break;

				case 37:
					// The gamble trial message uses the fade-out copy as its backdrop, drawn
					// through mTrialPaint.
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
								mGameState==3
								|| mGameState==4
								|| mGameState==5
								|| mGameState==33
								|| mGameState==8)){
					// This is reached only when mFreeSpinFlag is set and the state is 3, 4, 5, 8
					// or 33. It runs after the switch, so these layers sit on top of everything
					// that state drew.
					canvas.drawBitmap(mButtonsSpinBonusImage, 0, mFreeSpinBottomY, null);
					if (mFreeSpinsLeft!=0){
						// mBonusSpinNumbers is indexed from one. For example, 5 spins left draws
						// element 4, and zero spins draws no number.
						canvas.drawBitmap( mBonusSpinNumbers[mFreeSpinsLeft-1], mBonusSpinNumbersX, mBonusSpinNumbersY, null);
					}
					canvas.drawBitmap( mFreeSpinTop, 0, mFreeSpinTopY, null);
					/*
					 * Draw the free spin win amount
					 */
					DrawFreeSpinAmount(canvas,mFreeSpinWinAmount,mFreeSpinTopAmountX,mFreeSpinTopAmountY);
				}
			} catch (Exception e) {
				// Only the message is printed, and the draw thread carries on with the next frame.
				// A null message prints as "err: null".
				System.out.println("err: " + e.getMessage());
			}
		}

	}
}
