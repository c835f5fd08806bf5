package com.cyronia.ahoymatey;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * Game view drawn on a SurfaceView; this class receives the surface lifecycle callbacks through
 * SurfaceHolder.Callback.
 */
class AhoyMateyView extends SurfaceView implements SurfaceHolder.Callback {
	
	/**
	 * Holds every bitmap the game draws and loads or drops them in groups by screen, so only the
	 * current screen's large images stay in memory.
	 */
	class GameThread extends Thread {
		private Bitmap mPaytableImage;
		private Bitmap mGambleBackgroundImage;
		private Bitmap mSplashImage;
		private Bitmap mWalkPlankBackgroundImage;
		private Bitmap mWalkPlankSplashImage;
		private Bitmap mWalkPlankWalkLitImage;
		private Bitmap mWalkPlankWalkDimImage;
		private Bitmap mWalkPlankExitLitImage;
		private Bitmap mWalkPlankExitDimImage;
		private Bitmap mWalkPlankInstructions;
		private Bitmap mWalkPlankCurrentBonus;
		private Bitmap mSlotBackgroundImage;
		private Bitmap mReelStrip;
		private Bitmap mSlotCompoundImage;
		private Bitmap mScreenTransitionImage;
		/**
		 * Draws into mScreenTransitionImage; the free-spin and walk-plank loaders both set this
		 * pair, so whichever ran last owns it and unloading either one clears it.
		 */
		private Canvas mScreenTransitionCanvas;
		private Bitmap mCyroNia;
		private Bitmap mButtonsDimImage;
		private Bitmap mButtonsSpinBonusImage;
		private Bitmap mFreeSpinTop;
		private Bitmap mNumbers_point_five_small;
		private Bitmap mCollect;
		private Bitmap mGambleFadeOut;
		private Bitmap mLetterX;
		private Bitmap mGambleButtonLit;
		private Bitmap mGambleButtonBright;
		private Bitmap mGambleYesNo;
		private Bitmap mGambleTalk1;
		private Bitmap mGambleTalk2Right;
		private Bitmap mGambleTalk2Wrong;
		private Bitmap mGambleButtons;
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
		/**
		 * Sizes that the scaled images are built from; they must be positive before any Load call
		 * that scales, because createScaledBitmap rejects a width or height of zero or less.
		 */
		private int mCanvasWidth;
		private int mCanvasHeight;
		/**
		 * Every decode below reads from this, so it must be assigned before any Load method runs.
		 */
		Resources mRes;
		
		
		
		/**
		 * Loads the images that every screen shares, at their resource size without scaling. The
		 * frame arrays must already exist with at least 7, 8, 12, 16, 9, 10, 10 and 10 slots, in
		 * the order they are filled below.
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
			
			mAnimatedWalkPlank[0] = BitmapFactory.decodeResource(mRes, R.drawable.walk_plank_1);
			mAnimatedWalkPlank[1] = BitmapFactory.decodeResource(mRes, R.drawable.walk_plank_2);
			mAnimatedWalkPlank[2] = BitmapFactory.decodeResource(mRes, R.drawable.walk_plank_3);
			mAnimatedWalkPlank[3] = BitmapFactory.decodeResource(mRes, R.drawable.walk_plank_4);
			mAnimatedWalkPlank[4] = BitmapFactory.decodeResource(mRes, R.drawable.walk_plank_5);
			mAnimatedWalkPlank[5] = BitmapFactory.decodeResource(mRes, R.drawable.walk_plank_6);
			mAnimatedWalkPlank[6] = BitmapFactory.decodeResource(mRes, R.drawable.walk_plank_7);
			mAnimatedWalkPlank[7] = BitmapFactory.decodeResource(mRes, R.drawable.walk_plank_8);
			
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
			
			// Only the odd-numbered wheel drawables are used, so slot i holds wheel_(2i+1); for
			// example slot 4 is wheel_9 and slot 8 is wheel_17.
			mAnimatedWheel[0] = BitmapFactory.decodeResource(mRes, R.drawable.wheel_1);
			mAnimatedWheel[1] = BitmapFactory.decodeResource(mRes, R.drawable.wheel_3);
			mAnimatedWheel[2] = BitmapFactory.decodeResource(mRes, R.drawable.wheel_5);
			mAnimatedWheel[3] = BitmapFactory.decodeResource(mRes, R.drawable.wheel_7);
			mAnimatedWheel[4] = BitmapFactory.decodeResource(mRes, R.drawable.wheel_9);
			mAnimatedWheel[5] = BitmapFactory.decodeResource(mRes, R.drawable.wheel_11);
			mAnimatedWheel[6] = BitmapFactory.decodeResource(mRes, R.drawable.wheel_13);
			mAnimatedWheel[7] = BitmapFactory.decodeResource(mRes, R.drawable.wheel_15);
			mAnimatedWheel[8] = BitmapFactory.decodeResource(mRes, R.drawable.wheel_17);
			
			// The slot index equals the digit shown, so a value can index this array one digit at
			// a time.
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

			// These arrays are offset by one: slot i holds gamble_(i+1), so slot 0 is gamble_1 and
			// slot 9 is gamble_10.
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
			
			// Same offset as the gamble numbers: slot i holds buttons_bonus_(i+1).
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
		 * Builds the pay table at full canvas size. The unscaled decode is kept only long enough
		 * to scale it and then loses its last reference here.
		 */
		public void LoadPayTableImage(){
			mPaytableImage = BitmapFactory.decodeResource(mRes , R.drawable.paytable);
			mPaytableImage = Bitmap.createScaledBitmap(mPaytableImage, mCanvasWidth, mCanvasHeight, true);
		}
		
		/**
		 * Drops the reference only; the pixels are freed when the garbage collector reclaims the
		 * bitmap, not at this point.
		 */
		public void UnloadPayTableImage(){
			mPaytableImage = null;
		}
		
		/**
		 * Both strips get 19% of the canvas height, so an 800-pixel-high canvas gives 152-pixel
		 * strips (the cast truncates).
		 */
		public void LoadFreeSpinImages(){
			mButtonsSpinBonusImage = BitmapFactory.decodeResource(mRes , R.drawable.buttons_bonus_spins);
			mFreeSpinTop = BitmapFactory.decodeResource(mRes, R.drawable.free_spin_bonus_top);
			
			mButtonsSpinBonusImage = Bitmap.createScaledBitmap(mButtonsSpinBonusImage, mCanvasWidth, (int) (.19 * mCanvasHeight), true);
			mFreeSpinTop = Bitmap.createScaledBitmap(mFreeSpinTop, mCanvasWidth, (int)(.19 * mCanvasHeight), true);
			// The transition image starts as a canvas-sized copy of the slot background, so
			// drawing through mScreenTransitionCanvas starts from the slot screen.
			mScreenTransitionImage = Bitmap.createScaledBitmap(mSlotBackgroundImage, mCanvasWidth, mCanvasHeight, true);
			mScreenTransitionCanvas = new Canvas(mScreenTransitionImage);
		}
		
		/**
		 * Clears the shared transition pair too, so call it only after the free-spin screen no
		 * longer draws that pair.
		 */
		public void UnloadFreeSpinImages(){
			mButtonsSpinBonusImage = null;
			mFreeSpinTop = null;
			mScreenTransitionImage = null;
			mScreenTransitionCanvas = null;
		}
		
		/**
		 * Scales each image from canvas fractions, and the int cast rounds down. On a 480x800
		 * canvas the four walk and exit buttons are 191x207, the instructions are 358x252 and the
		 * current-bonus panel is 268x262.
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
			 // Here the transition image starts from the already scaled plank background rather
			 // than the slot background.
			 mScreenTransitionImage = Bitmap.createScaledBitmap(mWalkPlankBackgroundImage, mCanvasWidth, mCanvasHeight, true);
			 mScreenTransitionCanvas = new Canvas(mScreenTransitionImage);
		}
		
		/**
		 * Only clears references and does not recycle, so a bitmap still drawn elsewhere stays
		 * usable until the garbage collector takes it.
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
		 * drawn again, so this must run only after drawing has stopped. Every field touched here
		 * must be loaded first; if a call throws, the empty catch ends the teardown right there
		 * and the rest stay as they were.
		 */
		public void DestroyBitmaps(){
			try{
				// Each bitmap is recycled before its field is nulled, because after nulling no
				// reference is left to recycle it through.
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
				mGambleFadeOut.recycle();
				mButtonsSpinBonusImage.recycle();
				mGambleFadeOut.recycle();
				mButtonsSpinBonusImage = null;
				mNumbers_point_five_small.recycle();
				mNumbers_point_five_small = null;
				mGambleButtonLit.recycle();
				mGambleButtonLit = null;
				mGambleButtonBright.recycle();
				mGambleButtonBright = null;
				
				
				for (int recycler_counter = 0; recycler_counter < 6; recycler_counter ++) {
					mAnimatedFlag[recycler_counter].recycle();
					mAnimatedFlag[recycler_counter] = null;
				}
				
				for (int recycler_counter = 0; recycler_counter < 7; recycler_counter ++) {
					mAnimatedWalkPlank[recycler_counter].recycle();
						mAnimatedWalkPlank[recycler_counter] = null;
					}

				for (int recycler_counter = 0; recycler_counter < 11; recycler_counter ++) {
					mAnimatedCannonWide[recycler_counter].recycle();
					mAnimatedCannonWide[recycler_counter] = null;
				}
				
				for (int recycler_counter = 0; recycler_counter < 15; recycler_counter ++) {
					mAnimatedChest[recycler_counter].recycle();
					mAnimatedChest[recycler_counter] = null;
				}
				
				for (int recycler_counter = 0; recycler_counter < 9; recycler_counter ++) {
					mNumbers[recycler_counter].recycle();
					mNumbers[recycler_counter] = null;
				}
				
				for (int recycler_counter = 0; recycler_counter < 9; recycler_counter ++) {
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
				
				mGambleBackgroundImage.recycle();
				mGambleYesNo.recycle();
				mGambleTalk1.recycle();
				mGambleTalk2Right.recycle();
				mGambleTalk2Wrong.recycle();
				mGambleButtons.recycle();
				
				mGambleBackgroundImage = null;
				mGambleYesNo = null;
				mGambleTalk1 = null;
				mGambleTalk2Right = null;
				mGambleTalk2Wrong = null;
				mGambleButtons = null;
				// Asks for a collection after the large native-backed images are released; the VM
				// may ignore the request.
				System.gc();
			}
			catch(Exception e){
				
			}
		}

	
	}
}
