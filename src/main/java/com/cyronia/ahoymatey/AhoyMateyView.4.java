package com.cyronia.ahoymatey;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

class AhoyMateyView extends SurfaceView implements SurfaceHolder.Callback {
    class GameThread extends Thread
    {
    	/**
    	 * These hold the surface size. They are zero until set, and every Load method scales from
    	 * them.
    	 */
    	private int mCanvasHeight;
        private int mCanvasWidth;
    	
    	private double mTotalWinAmount;
    	
		private int mGamblePayout1X;
		private int mGamblePayout1Y;
		private int mGamblePayout2X;
		private int mGamblePayout2Y;
		private int mGambleTalk1X;
		private int mGambleTalk1Y;
		private int mGambleButtonsX;
		private int mGambleButtonsY;

    	// TrialFirst
    	private Bitmap mTrialMessageMain;
    	private Bitmap mTrialMessageGamble;
    	private Bitmap mTrialMessageBonus;
    	private Bitmap mTrialButtons;
    	// TrialLast
    	
    	// ChestFirst
    	private Bitmap mPickChestBackgroundImage;
    	private Bitmap mChestBeginImage;
    	private Bitmap mChestInstructionsImage;
    	private int mChestButtonWidth;
    	private int mChestButtonHeight;
    	// ChestLast
    	
    	// FireCannonFirst
    	private Bitmap mFireCannonBackgroundImage;
    	private Bitmap mFireCannonBeginImage;
    	private Bitmap mFireCannonEnemyImage;
    	private Bitmap mFireCannonBulletImage;
    	private Bitmap mFireCannonExplodeImage;
    	private Bitmap mFireCannonFireImage;
    	private Bitmap mFireCannonFireDimImage;
    	private Bitmap mFireCannonInstructionsImage;
    		    	
    	private int mFireCannonButtonWidth;
    	private int mFireCannonButtonHeight;
    	private Rect mFireCannonEnemySrcRect;
    	private int mFireCannonExplodeWidth;
    	
    	private int mFireCannonBulletWidth;
    	private int mFireCannonBulletHeight;
    	// FireCannonLast
		
		// GambleFirst
    	private Bitmap mGambleBackgroundImage;
    	private Bitmap mGambleYesNo;
    	private Bitmap mGambleTalk1;
    	private Bitmap mGambleTalk2Right;
    	private Bitmap mGambleTalk2Wrong;
    	private Bitmap mGambleButtons;
    	private Bitmap mGambleFadeOut;
    	private Canvas mGambleFadeOutCanvas;
		// GambleLast
        
    	// ScreenTransitionFirst
    	private Bitmap mScreenTransitionImage;
    	private Canvas mScreenTransitionCanvas;
    	// ScreenTransitionLast
    	
        // Internals
        public double mBalance;
        private Canvas mSlotCompoundCanvas;
        Resources mRes;
        	
    	public void MoreApps()
    	{
    	}

    	public void ReloadCredits()
    	{
 	       	// A reload always sets the balance to exactly 10000. It does not add to the current
 	       	// balance.
 	       	mBalance = 10000;
 	       	// Colour 0 with CLEAR mode makes every pixel of the compound canvas transparent.
 	       	// Without it, the new top text would be drawn over the old text.
 	       	mSlotCompoundCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
 	       	DrawTopText();
    	}

    	/**
    	 * Unlike the other screens, trial images are kept at resource size and not scaled to the
    	 * canvas.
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
        
        public void LoadChestImages()
        {
     	   	mPickChestBackgroundImage = BitmapFactory.decodeResource(mRes, R.drawable.pick_chest_bg);
     	   	// Every size in this method is derived from mCanvasWidth and mCanvasHeight, so both
     	   	// must be set first. On an 800x480 canvas the begin image becomes 212x96 and the
     	   	// instructions 368x146.
     	   	mPickChestBackgroundImage = 
    	   		Bitmap.createScaledBitmap(
    	   				mPickChestBackgroundImage, 
    	   				mCanvasWidth, 
    	   				mCanvasHeight, 
    	   				true);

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
    	   	// These match the scaled begin image size, so the button area lines up with the image
    	   	// drawn for it.
    	   	mChestButtonWidth = (int) (mCanvasWidth * 0.265);
    	   	mChestButtonHeight = (int) (mCanvasHeight * 0.200);
    	   	
    	   	// The transition image is sized to the full canvas, and its Canvas lets screen
    	   	// transitions draw into it.
    	   	mScreenTransitionImage = 
    	   		Bitmap.createScaledBitmap(
    	   				mPickChestBackgroundImage, 
    	   				mCanvasWidth, 
    	   				mCanvasHeight, 
    	   				true);
        	mScreenTransitionCanvas = new Canvas(mScreenTransitionImage);
        }

        /**
         * Dropping these references lets the bitmaps be collected. LoadChestImages must run again
         * before the chest screen draws.
         */
        public void UnloadChestImages()
        {
     	   	mPickChestBackgroundImage = null;
        	mScreenTransitionImage = null;
        	mScreenTransitionCanvas = null;
        }
        
        /**
         * This has the same precondition as LoadChestImages: canvas dimensions must be known. It
         * also overwrites the shared transition image and canvas with the cannon background.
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
    	   	// This is the same width as the scaled explode image, so position maths can use it
    	   	// without asking the bitmap.
    	   	mFireCannonExplodeWidth = (int) (mCanvasWidth * 0.208);

    	   	// These match the scaled bullet bitmap. On an 800x480 canvas that is 20x18.
    	   	mFireCannonBulletWidth = (int) (mCanvasWidth * 0.025);
    	   	mFireCannonBulletHeight = (int) (mCanvasHeight * 0.038);

    	   	mFireCannonButtonWidth = (int) (mCanvasWidth * 0.265);
    	   	mFireCannonButtonHeight = (int) (mCanvasHeight * 0.200);
    	   	
    	   	// Source rect covers the whole scaled enemy bitmap
    	   	mFireCannonEnemySrcRect.top = 0;
    	   	mFireCannonEnemySrcRect.left = 0;
    	   	mFireCannonEnemySrcRect.right = mFireCannonEnemyImage.getWidth();
    	   	mFireCannonEnemySrcRect.bottom = mFireCannonEnemyImage.getHeight();

    	   	mScreenTransitionImage = 
    	   		Bitmap.createScaledBitmap(
    	   				mFireCannonBackgroundImage, 
    	   				mCanvasWidth, 
    	   				mCanvasHeight, 
    	   				true);
        	mScreenTransitionCanvas = new Canvas(mScreenTransitionImage);
        }
        
        /**
         * Clearing the transition image here also drops the one the cannon load created. Any
         * screen that needs it must reload.
         */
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
         * Canvas dimensions must be set before this runs, because every image here is scaled from
         * them.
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
        	mGambleButtons = 
        		Bitmap.createScaledBitmap(
        				mGambleButtons, 
        				(int) (mCanvasWidth * 0.533), 
        				(int) (mCanvasHeight * 0.925),
        				true);
        		
        	// Mutable copy of the background used as the fade-out drawing surface
        	mGambleFadeOut = mGambleBackgroundImage.copy(Bitmap.Config.ARGB_8888, true);
        	// A Canvas needs a mutable bitmap. Drawing through it changes only the copy, never
        	// mGambleBackgroundImage.
        	mGambleFadeOutCanvas = new Canvas(mGambleFadeOut);
        }

        /**
         * Draws the gamble screen with both payout amounts into the fade-out canvas.
         */
        private void DrawGambleTrialCanvas()
        {
   		   Paint trial_paint = new Paint();
  		   // An alpha of 200 out of 255 draws the payout text partly see-through. The text size of
  		   // 20 is fixed and not scaled to the canvas, unlike the bitmaps.
  		   trial_paint.setAlpha(200);
           trial_paint.setTextSize(20);
           // An opaque black fill comes first, so transparent parts of the background don't keep
           // the previous fade-out frame. The later draws stack in order: background, talk bubble,
           // buttons, then text on top.
           mGambleFadeOutCanvas.drawARGB(255, 0, 0, 0);
           mGambleFadeOutCanvas.drawBitmap(mGambleBackgroundImage, 0, 0, null);
           mGambleFadeOutCanvas.drawBitmap(mGambleTalk1, mGambleTalk1X, mGambleTalk1Y, null);
           mGambleFadeOutCanvas.drawBitmap(mGambleButtons, mGambleButtonsX, mGambleButtonsY, null);
           // The payouts are twice and five times the total win, cut to a whole number by the long
           // cast. For example, a win of 12.75 shows 25 and 63, since 63.75 is truncated.
           mGambleFadeOutCanvas.drawText(
        		   Long.toString((long) (mTotalWinAmount * 2)), mGamblePayout1X, mGamblePayout1Y, trial_paint);
           mGambleFadeOutCanvas.drawText(
        		   Long.toString((long) (mTotalWinAmount * 5)), mGamblePayout2X, mGamblePayout2Y, trial_paint);
        }
    }
}
