package com.cyronia.ahoymatey;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import java.util.Random;

class AhoyMateyView extends SurfaceView implements
                SurfaceHolder.Callback {
	
	/** Handle to the context, used for dialogs and starting activities. */
	private Context mContext;

	/* thread holding the game state and drawing the slot screen */
    class GameThread extends Thread {
    	
    	/////// variables for touch events
    	private boolean dTouchDown=false;
    	/////// end variables for touch events
    	private int mGameState;
    	
    	private boolean bShowPayLines;
    	
		private int mBetPerLine;
    	private int mLinesBet;
    	public double mBalance;
    	private int mTotalBetAmount;
    	private double mTotalWinAmount;
    	private int mBetIncrement;
    	private int mMaxBetPerLine;
    	private int mFreeSpinsLeft;
    	private int mBalance_x;
    	private int mBet_x;
    	private int mWin_x;
    	private int mBet_y;
    	
        private long mPreSpinStart;
        
        private boolean mFireCannonButtonPressed;
        
        private Vibrator mVibrator;
        private Canvas mSlotCompoundCanvas;
        
        // Paint for the top text
        private Paint mReadyPaint;

        /** The surface this thread draws to */
        private SurfaceHolder mSurfaceHolder;
    	
        private Random generator = new Random();
        
        
        public boolean IsOdd(int number) {
        	
        	// Uses a non-zero remainder test, so negative odd numbers still count as odd (-3 % 2
        	// is -1, not 1).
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
        	
        
        	// The non-short-circuit | evaluates both comparisons, but neither has side effects, so
        	// the result matches ||.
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
        	
        	 // nextInt(10) yields 0 to 9, so adding 1 gives 1 to 10 inclusive, the range the
        	 // Is1To5, Is6To10 and pair checks split up.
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
        		// Clearing first removes labels for lines that are no longer bet.
        		mSlotCompoundCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
        		for (int i=0; i < mLinesBet; i++)
                {
                       DrawLineText(i,mSlotCompoundCanvas);
                }
        }
        
       public void IncreaseBet() {
        	if (mBetPerLine < mMaxBetPerLine) {
        		mBetPerLine = mBetPerLine + mBetIncrement;
        		// The total is kept as bet per line times lines. For example, 5 per line on 20
        		// lines gives 100.
        		mTotalBetAmount = mBetPerLine * mLinesBet;
        	}    
        	
        	// The compound canvas keeps earlier drawing, so it is cleared before the amounts and
        	// paylines are redrawn.
        	mSlotCompoundCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
        	DrawTopText();
        	DrawLines();        	
        }
        
        public void DecreaseBet() {
        	// The bet per line never drops below one increment.
        	if (mBetPerLine != mBetIncrement) {
        		mBetPerLine = mBetPerLine - mBetIncrement;
        		mTotalBetAmount = mBetPerLine * mLinesBet;
        	}
        			mSlotCompoundCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
        	DrawTopText();
        	DrawLines();        	
        }
        
        public void IncreaseLines() {
        	// Lines bet stay between 1 and 20, the same cap MaxBet sets.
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
    		
    		// MaxBet always turns payline display on, so all 20 lines are drawn.
    		bShowPayLines = true;
    		mSlotCompoundCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
        	DrawTopText();
        	DrawLines();        	
        }
        
        
        public void showReload() {

        	
        			// The dialog cannot be dismissed without a choice. No only closes it and
        			// leaves the balance unchanged.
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
        	// State 6 is one of the states that Back returns to state 3.
        	mGameState = 6;
        }
		

		public void setDrawables() {
			
		}
		
		private void GetFullVersion()
		{
			 Uri uri = Uri.parse("market://search?q=pname:com.cyronia.ahoymatey");
		     // Opens the store search for this package, then finishes the activity. mContext must
		     // be an Activity for the cast.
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

			
            // Only ACTION_MOVE is acted on, but every trackball event is reported as handled.
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_MOVE:
                	if (mGameState == 3) {
                    	// A trackball spin starts only when no free spins remain and the balance
                    	// is positive. With a zero or negative balance it offers a reload instead.
                    	if (mFreeSpinsLeft == 0) {
                    		if (mBalance > 0) {
	            				// Records when the spin began before moving to state 4.
	            				mPreSpinStart = System.currentTimeMillis();
	                    		mGameState = 4;
	                    		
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
                	else if (mGameState == 25 && !mFireCannonButtonPressed) {
            				mFireCannonButtonPressed = true;
            				mVibrator.vibrate(100);
                	}
                	break;
            }

            return true;
        }
		
		boolean doKeyDown(int keyCode, KeyEvent msg) {
			// Game state is changed while holding the surface holder's lock.
			synchronized (mSurfaceHolder) {
				if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back in states 6, 7, 27, 30 and 31 returns to state 3 and consumes the key. In any
			// other state it returns false, so the system handles Back itself.
			if (mGameState == 6 || mGameState == 7 || mGameState == 27 || mGameState ==30 || mGameState ==31) {
				mGameState = 3;
				return true;
			}            			
		}
				return false;
			}
        }

        boolean doKeyUp(int keyCode, KeyEvent msg) {
        	synchronized (mSurfaceHolder) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// The same check runs on key up, so both halves of a Back press are consumed in those
			// states.
			if (mGameState == 6 || mGameState == 7 || mGameState == 27 || mGameState ==30 || mGameState == 31) {
				mGameState = 3;
				return true;
			}           					
		}
		return false;
        	}
        }

}
}
