package com.cyronia.ahoymatey;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff.Mode;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.Toast;
import java.util.Random;

class AhoyMateyView extends SurfaceView implements SurfaceHolder.Callback {
    private Context mContext;
    
    class GameThread extends Thread {
    	
    	// Screen and timer settings    	
        private long mLastTime;
        double elapsed;
        private long mPreSpinStart;
        private long mSpinStart;
        private long mLastSpinStop;
        private long mSpinStopTimer;
        
        // Slot machines settings
        public boolean mAudioEnabled;        
        public double mBalance;
        /**
         * Indexed by reel, 0..4.
         */
        private int[] mReelStopPoint;
        private int[] mReelHeadPos;
        private int mSpinCounter;
        private int mLinesBet;
        private int mTotalBetAmount;
        private double[] mLineWin;
        private int mBonus;
        private double mTotalWinAmount;
        /**
         * Index of the reel now stopping, 0..4; it reaches 5 only for the moment before it is
         * reset.
         */
        private int mSpinStatus;
        private int mLastLineBlinkIndex;
        private int mLastLineBlinkIndexCounter;
        private double mPayLineBlinkTimer;
        private boolean bShowPayLines;
        private Bitmap mCyroNia;
        private MediaPlayer mp;
        private Rect mSplash_left_dst;
        private Rect mSplash_right_dst;        
        private Bitmap mSplashImage;
    	
        // scatter settings
        private int mChestCounter;
        private int mAnimatedWheelIndex;
        private int mAnimatedChestIndex;
        private int mAnimatedFlagIndex;       
        private double mScatterAnimationTimer;
        private MediaPlayer[] mChimes;
        private MediaPlayer mChestsOpen;
        
        // free spins settings
        private double mFreeSpinWinAmount;        
        private int mFreeSpinsLeft;
        private int mFreeSpinTopY;
        private int mFreeSpinBottomY;
        private int mFreeSpinTopYInit;
        private int mFreeSpinBottomYInit;
        private int mFreeSpinBottomYStop;
        private int mFreeSpinTopYStop;
        private boolean mFreeSpinFlag;
        private double mFreeSpinTimer;
        
        // zooming settings
        private int mCanvasWidth;
        private int mCanvasHeight;
        private int mZoomWidth;
        private int mZoomHeight;
        private double mZoomTimer;
        private Rect mZoomDst;
        
        // bonus settings
        private Canvas mSlotCompoundCanvas;
        /**
         * Current screen state; each case below handles one.
         */
        private int mGameState;
        private boolean mTrial;
        private Handler mHandler;
        
        // chests settings
        private int[] mPickChestState;
        private int mPickChestAnimationIndex;
        private double mPickChestAnimationTimer;
        private int[] mPickChestContents;
        private int mPickChestWin;
        private double mPickChestCollectTimer;
        private double mPreBonusTimer;
        private int mPickChestSelect;
        private boolean mPickChestPickedFlag;

        // walk the plank settings
        private int mAnimatedWalkPlankIndex;
        private double mAnimatedWalkPlankTimer;
        private int mAnimatedWalkPlankRandomSteps;
        private int mAnimatedWalkPlankStepsTaken;
        private double mWalkPlankSplashTimer;
        private long mAnimatedWalkPlankMultiplierTimer;
        private int mAnimatedWalkPlankTotalStepsTaken;
        private double mWalkPlankNumbersMultiplier;
        private int mWalkPlankZoomWidth;
        private int mWalkPlankZoomHeight;
        private Rect mWalkPlankSrc;
        private double mWalkPlankZoomAnimationTimer;
        private Bitmap mWalkPlankSplashImage;
        private double mWalkPlankXIncrement;
        private double mWalkPlankX;
        private boolean mWalkPlankNumbersFlag;
        private double mWalkPlankSunYRatio;
        private double mWalkPlankSunXRatio;
        private int mWalkPlankSunX;
        private int mWalkPlankSunY;       
        private int mSplashAnimationMove;
        private double mSplashAnimationTimer;
        
        // cannon settings
        private int mFireCannonBulletsLeft;
        private double mFireCannonBulletTimer;
        private double mFireCannonBulletStart;
        private int mFireCannonBulletYInit;
        private int mFireCannonBulletXInit;
        private int mFireCannonBulletX;
        private int mFireCannonBulletY;
        private int mFireCannonBulletXIncrement;
        private boolean mFireCannonDrawBullet;
        private boolean mFireCannonDrawExplosion;
        private boolean mFireCannonCannonFired;
        private boolean mFireCannonHideEnemy;
        private int mFireCannonEnemyHeight;
        private int mFireCannonEnemyWidth;
        private double mFireCannonCannonAnimationTimer;
        private double mFireCannonEnemyTimer;
        private double mFireCannonExplodeTimer;
        private int mFireCannonCannonAnimationIndex;
        private int mFireCannonEnemyX;
        private float mFireCannonEnemyY;
        private int mFireCannonEnemyYInit;
        private int mFireCannonEnemyXChoices[];
        private int mFireCannonExplodeX;
        private int mFireCannonExplodeY;
        private int mFireCannonTotalBonus;
        private boolean mFireCannonButtonPressed;
        private boolean mFireCannonRunning;
        private Rect mFireCannonEnemyDstRect;
        private Random generator;
        
        // gamble settings
        private boolean mGambleButtonFlash;
        private double mGambleButtonTimer;
        private Paint mGamblePaint;
        private int mGambleAlpha;
        private double mGambleFadeTimer;
        private int mGambleNumber;
        private double mGambleLoseTimer;
        private boolean mGambleWin;
        private Paint mGamblePayoutsPaint;
        private Paint mGambleNumberPaint;
        
        private double mIntroTimer;

        // advances animations, reel spins, bonus rounds and payouts for the current game state
        private void updateGame() {
            // Timers in this method hold wall-clock ms, and 0 means a phase has not started; the
            // first frame of a phase only stamps its timer.
            long now = System.currentTimeMillis();
            
            // If the clock reads earlier than the last frame, the whole update is skipped and
            // mLastTime is kept until time catches up, so elapsed never goes negative.
            if(mLastTime <= now) {
            	// Seconds since the previous update, for example 40 ms gives 0.04.
            	elapsed = (now - mLastTime) / 1000.0;
            	mLastTime = now; //set lastTime to the current value the system is holding right now
            	
            	switch(mGameState)
            	{
            		case 0: //intro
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
            					mGameState = 1;
            					
            					// unload the bitmap
            					mCyroNia.recycle();
            					// A recycled bitmap can no longer be drawn, so the reference is
            					// dropped with it.
            					mCyroNia = null;
            				}
            			}
            			break;
            			
            		case 2: // splash opening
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
		                    
		                    // Once the move passes half the image width, the left half's right
		                    // edge is below 0 and the right half's left edge is past the full
		                    // width. Both halves are then out of the image area.
		                    if(mSplashAnimationMove > mSplashImage.getWidth() / 2)
		                    {
		                    	mWalkPlankSplashImage = null;
		                    	
		                    	// The Toast is built and shown inside the posted Runnable, not on
		                    	// this game thread.
		                    	mHandler.post(new Runnable() {
		                            public void run() {
		                            	Toast mToast = Toast.makeText(mContext, 
		                            			"You can also spin the phone's trackball to spin the reels.",
		                                        Toast.LENGTH_LONG);
		                            	mToast.show();
		                            }
		                        });
		                    	mGameState = 3;
		                    }
            			}                    
	                                        
                        break;
            		case 3: // base game
            			// Every 1000 ms the next winning line after the one shown last is chosen,
            			// wrapping round. With 5 lines and wins on 1 and 3, the order is 1, 3, 1,
            			// 3. If no line wins, the timer is not restamped, so the scan repeats each
            			// frame.
            			if((now - mPayLineBlinkTimer) > 1000)
            			{
            				// past the last line, start over
            				if(mLastLineBlinkIndexCounter == mLinesBet) mLastLineBlinkIndexCounter = 0;
            				
            				// we need to blink every 1000ms
            				// loop through them, starting at the one after the last
            				for(int i = mLastLineBlinkIndexCounter; i < mLinesBet; i++)
            				{
	            				// mLineWin needs at least mLinesBet entries.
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
            			// Frames change every 200 ms. The wheel cycles 0..8 (9 frames), the chest
            			// 0..15 (16) and the flag 0..6 (7).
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
                            // mFreeSpinTimer of 0 means this spin's win has not been added yet. In
                            // the base game (mBonus 0) the win counts double, so a 10 win adds 20.
                            // Case 33 stamps the timer, and the next free spin starts 2500 ms
                            // after that stamp.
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
                                    mGameState = 33;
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
                            mGameState = 34;
                            mTotalWinAmount = mFreeSpinWinAmount;
                            mBalance += mTotalWinAmount;

                            // The balance is saved as its Double.toString form, for example 12.5
                            // becomes "12.5".
                            WriteSettings(mContext, Double.toString(mBalance));

                            mSlotCompoundCanvas.drawColor(Color.TRANSPARENT, Mode.CLEAR);
                            DrawTopText();
                            // setKeepScreenOn is a View call, so it is posted through mHandler
                            // instead of being run on this game thread.
                            mHandler.post(new Runnable() {
                                public void run() {
                                    setKeepScreenOn(false);
                                }
                            });
                        }
                        
                        // Toggling every 200 ms gives a 400 ms on/off cycle.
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
            		case 4: // spin
                        if (mTrial == true)
                        {
                            // In trial mode the sixth spin request switches to the trial images
                            // and state 35 instead of spinning.
                            if (mSpinCounter > 5)
                            {
                                LoadTrialMainImages();
                                mGameState = 35;
                                break;
                            }
                            else if (mBalance > 0)
                            {
                                // The compound canvas is cleared before the payline boxes and top
                                // bar are redrawn, so old amounts don't stay under new ones.
                                mSlotCompoundCanvas.drawColor(Color.TRANSPARENT, Mode.CLEAR);
                                for (int i = 0; i < mLinesBet; i++)
                                    DrawLineText(i, mSlotCompoundCanvas);
                                
                                DrawTopText(0);
                                SpinReels();
                            }
                        }
                        else
                        {
                        	// With no balance the state stays at 4 and is checked again on each
                        	// frame.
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
            		case 5: // spinning
            			// For the first second all five reels (indices 0..4) move at step 100.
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
									// seekTo(1) restarts the spinning sound from its start when
									// the previous round left it stopped.
									mp.seekTo(1);
									mp.start();
								}
            				}	
            			}
            			else if(now - mLastSpinStop < mSpinStopTimer)
            			{
            				// slow down ON THIS REEL
            				mReelHeadPos[mSpinStatus] = IncrementReelPos(mReelHeadPos[mSpinStatus], 30);
            				
            				// speed up not spun yet reels
            				for(int i = mSpinStatus + 1; i <= 4; i++)
            				{
            					// max speed
            					mReelHeadPos[i] = IncrementReelPos(mReelHeadPos[i], 200);
            				}
            			}    
            			else
            			{
            				// slow down ON THIS REEL
            				mReelHeadPos[mSpinStatus] = IncrementReelPos(mReelHeadPos[mSpinStatus], 30);
            				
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
				            				// mChestCounter picks which chime plays and is the
				            				// count read by the test above, so mChimes needs an
				            				// entry for each count this can reach.
				            				mChimes[mChestCounter].seekTo(1);
				            				mChimes[mChestCounter].start(); 
				            				mChestCounter++;
		      	            			}
		            				}	
            					}
            				}
            				
            				// chests on previous reels?
            				if(mChestCounter >= 2)
            				{
            					// Once two chests are down, the reels that are still spinning each
            					// wait 1500 ms before stopping.
            					mSpinStopTimer = 1500; // in ms
            				}  
            				
            				// speed up not spun yet reels
            				for(int i = mSpinStatus + 1; i <= 4; i++)
            				{
            					// max speed
            					mReelHeadPos[i] = IncrementReelPos(mReelHeadPos[i], 200);
            				}
            				
            				// The reel is snapped to the position derived from its stop point. The
            				// symbols shown then match mReelStopPoint however far the speed
            				// increments carried the head.
            				mReelHeadPos[mSpinStatus] = GetHeadPosFromStopPoint(mReelStopPoint[mSpinStatus]);	            				            						            				

            				mSpinStatus++;
	            				
            				// we need to add the previous reel's stop TIME
            				mLastSpinStop = System.currentTimeMillis();
            				
            				
            				// All five reels have stopped. The index goes back to 0 for the next
            				// spin, and any bonus goes through the pre-bonus state 8.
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
            						mGameState = 8;
            					}
            					else
            					{
            						mSlotCompoundCanvas.drawColor(Color.TRANSPARENT, Mode.CLEAR);
                                    DrawTopText();
            						mGameState = 3;
            					}
            					
            					bShowPayLines = false;
            				}
            				
            			}
            			break;
            		case 8: // pre-bonus
            			// The mPreBonusTimer != 0 test matters: with the timer at 0, now - 0 is
            			// always above 4000, and the state would pick a bonus on its first frame.
            			if (now - mPreBonusTimer > 4000 && mPreBonusTimer != 0)
                        {
                            // select a random bonus
                            mGameState = SelectRandomBonus();
                            // Clearing the timer lets the next pre-bonus start fresh.
                            mPreBonusTimer = 0;
                        }
                        else if (mPreBonusTimer == 0)
                        {
                            // The first frame stamps the timer, vibrates for 500 ms and plays the
                            // chest sound once; the bonus is chosen 4 s later.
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
            		case 10: // beginning stage1 (plank)
            			// The zoom width grows by the total time since the start divided by 3, so
            			// it speeds up frame by frame.
            			if(mWalkPlankZoomAnimationTimer  == 0) mWalkPlankZoomAnimationTimer = now;
            			else
            			{            				
            				// grow the zoom width by the elapsed ms divided by 3
            				mWalkPlankZoomWidth += (int)((now - mWalkPlankZoomAnimationTimer ) / 3);
            				
            				// get the height, as ratio of width (so we keep aspect ratio)
            				mWalkPlankZoomHeight = (int)(mWalkPlankZoomWidth * ((double)mCanvasHeight / mCanvasWidth));
            				            				
            				// The source rect is placed so the sun point stays at the same
            				// fraction of the rect. With ratio 0.5 the sun stays centred while the
            				// zoom changes.
            				mWalkPlankSrc.top = (int)(mWalkPlankSunY - (mWalkPlankSunYRatio * mWalkPlankZoomHeight));
            				mWalkPlankSrc.bottom = mWalkPlankSrc.top + mWalkPlankZoomHeight;
            				mWalkPlankSrc.left = (int)(mWalkPlankSunX - (mWalkPlankSunXRatio * mWalkPlankZoomWidth));
            				mWalkPlankSrc.right = mWalkPlankSrc.left + mWalkPlankZoomWidth;
            				            				            				
            				// finished?
            				if(mWalkPlankZoomWidth >= mCanvasWidth)
            				{
            					// reset
            					mWalkPlankZoomAnimationTimer  = 0;
            					// The width is clamped so the last frame shows exactly the canvas
            					// width.
            					mWalkPlankZoomWidth = mCanvasWidth;
                                // Trial mode shows the bonus trial canvas instead of playing the
                                // round. The zoom is reset to 0 so it starts over next time.
                                if (mTrial == true)
                                {
                                    mWalkPlankZoomAnimationTimer = 0;
                                    mWalkPlankZoomWidth = 0;
                                    DrawBonusTrialCanvas();
                                    mGameState = 36;
                                    break;
                                }
            					// next stage, walk the plank itself
            					mGameState = 11;
            				}
            			}
            			break;
            		case 11: // walk the plank-running
            			if (mAnimatedWalkPlankTotalStepsTaken > 0)
            			{
            				
	            			// The multiplier numbers show after 500 ms hidden and hide after 1000
	            			// ms shown. This only runs once a step has been taken.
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
            		case 12: // walk the plank-walking
            			// Frames advance every 100 ms over indices 0..7, and frames 3 and 7 each
            			// count a step, so one cycle is two steps. A walk ends when this run's
            			// random step count is reached.
            			mWalkPlankNumbersFlag = false;
            			
            			// control the speed of the running
            			if(now - mAnimatedWalkPlankTimer > 100)
            			{
            				// The check comes before the walk, so the splash only starts after the
            				// 21st total step.
            				if(mAnimatedWalkPlankTotalStepsTaken > 20)
            				{
            					// off the end of the plank
            					mGameState = 13;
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
            					mGameState = 11;
            				}

            				// reset the timer for the next 'step'
							mAnimatedWalkPlankTimer = now;
            			}
            			break;         
            		case 13: // walk the plank splash
            			
            			// set destination rect
            			mZoomTimer = now;
            			mZoomDst.top = 0;
        				mZoomDst.bottom = mCanvasHeight;
    					mZoomDst.left = 0;
    					mZoomDst.right = mCanvasWidth;
            			
            			// As in the pre-bonus state, the non-zero check stops a cleared timer from
            			// counting as 8 s already passed.
            			if((now - mWalkPlankSplashTimer) > 8000 && mWalkPlankSplashTimer != 0)
            			{
            				mGameState = 15;
            				mWalkPlankSplashTimer = 0;
            			}
            			else
            			{
            				if(mWalkPlankSplashTimer == 0) mWalkPlankSplashTimer = now;
            			}
            			
            			break;
            		case 14: // zooming out of walk the plank
            			// As on the way in, the shrink per frame grows with time. At 0 or below
            			// the plank images are unloaded and the game returns to the base state.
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
            					mGameState = 3; // back to base game
            					mWalkPlankZoomAnimationTimer  = 0;
            					mWalkPlankZoomWidth = 0;
            				}
            			}
            			break;
            		case 15: // sliding out of walk the plank after 13
            			// mZoomTimer was last stamped on the final frame of state 13 and stays
            			// fixed here. The drop per frame therefore grows with time: after 500 ms
            			// each frame moves the image down 100 px.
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
        						mGameState = 3; // back to base game
        						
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
            		case 17: // zooming into chests 
            			// The zoom grows around the canvas centre. On a 480x800 canvas, width 240
            			// gives height 400, top 200 and left 120.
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
                                // In trial mode the zoom rect and width are reset so a later zoom
                                // starts from nothing.
                                if (mTrial == true)
                                {
                                    mZoomTimer = 0;
                                    mZoomWidth = 0;
                                    mZoomDst.top = 0;
                                    mZoomDst.bottom = 0;
                                    mZoomDst.left = 0;
                                    mZoomDst.right = 0;
                                    DrawBonusTrialCanvas();
                                    mGameState = 36;
                                    break;
                                }
            					mGameState = 18; // where we pick a chest
            					mZoomTimer  = 0;
            					// Leaving the width at full canvas size lets the zoom-out in state
            					// 22 start shrinking from a full-screen image.
            					mZoomWidth = mCanvasWidth;
            				}
            			}
            			break;
            		case 19: // chest we picked - animations
            			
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
	        							// A chest holding 0 ends picking and starts the 3 s
	        							// collect wait.
	        							mGameState = 20; // not a treasure box, collect
	        							mPickChestCollectTimer = now;
	        						}
	        						else
	        						{
	        							// The prize scales with bet and bonus: contents 3, bet 10
	        							// and bonus 2 add 60.
	        							mPickChestWin += (mPickChestContents[mPickChestSelect] * mTotalBetAmount * mBonus);
	        						}
	        						
	        						// image finished, let's hide it
	        						mPickChestState[mPickChestSelect] = 1;
	        						
	        						mPickChestSelect = -1;
	        						mPickChestAnimationIndex = 0;
	        						
	        						// FillChests(1) runs only after the first pick of the round.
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
            		case 20: // chest we picked - not the treasure
            			
            			// After 3 s the chest winnings are credited and saved. The zoom rect is
            			// set to the full canvas for the zoom-out in state 22.
            			if(now - mPickChestCollectTimer > 3000)
            			{
	            			mGameState = 22;	            			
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
            		case 22: // back from chests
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
		        				mGameState = 3; // base game
		        				
		        				mZoomTimer  = 0;
		            			mZoomWidth = 0;
		            					
		            			mZoomDst.top = 0;
		        				mZoomDst.bottom = 0;
		    					mZoomDst.left = 0;
		    					mZoomDst.right = 0;
		        			}
	        			}
            			break;
            		case 23: // zooming into cannon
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
                                    mGameState = 36;
                                    break;
                                }
    	        				// no? --> game
    	        				mGameState = 24;
    	        				mZoomTimer  = 0;
    	        				// Full width here is where the zoom-out in state 26 starts
    	        				// shrinking from.
    	        				mZoomWidth = mCanvasWidth;
    	        			}
        				}
            			break;
            		case 24: // cannon firing
            			if(!mFireCannonCannonFired)
            			{
            				// The cannon steps one frame every 60 ms, and reaching frame 7 fires
            				// it.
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
	            					// (now - mFireCannonBulletStart) / 1000 is long division, so
	            					// the gravity term grows in whole-second steps. Before 1000 ms
	            					// it adds 0; at 1500 ms it adds 9.8. Each 50 ms tick adds that
	            					// plus 1 before the sum is truncated to int.
	            					mFireCannonBulletY = (int)(mFireCannonBulletY + 1 + 9.8 * ((now - mFireCannonBulletStart) / 1000));
	
		            				mFireCannonBulletTimer = now;
		            				
		            				if(EnemyHit())	            					
		            				{	
		            					// The explosion is drawn 30 px above and left of the enemy
		            					// rect.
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
	            				        mFireCannonBulletX = mFireCannonBulletYInit;
	            				        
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
			        				
			        				// An explosion lasts 1000 ms in this state, then the shot and
			        				// the enemy reset for the next aim.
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
			        					mFireCannonBulletX = mFireCannonBulletYInit;
			        					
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
		    				
		    				// The top sits half a height below the enemy's Y.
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
            		case 25: // cannon game running
            			// A shot needs a button press. The cannon charges to frame 7 and fires,
            			// and a bullet is used only when it actually launches.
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
            								// Frame 5 keeps the cannon head showing between shots,
            								// unlike state 24, which resets to 0.
            								mFireCannonCannonAnimationIndex = 5;
            								mFireCannonDrawExplosion = false;
            								mFireCannonBulletTimer = 0;
            								mFireCannonBulletX = mFireCannonBulletXInit;
            								mFireCannonBulletX = mFireCannonBulletYInit;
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
            							
            							// Explosions last 1500 ms here. Afterwards the enemy
            							// starts 10 px above its initial Y.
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
            								mFireCannonBulletX = mFireCannonBulletYInit;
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
            				mGameState = 26;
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
            		case 26: // zooming out of cannon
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
		        				mGameState = 3; // base game
		        				
		        				mZoomTimer  = 0;
		    	    			mZoomWidth = 0;
		    	    					
		    	    			mZoomDst.top = 0;
		    	    			mZoomDst.bottom = 0;
		    	    			mZoomDst.left = 0;
		    	    			mZoomDst.right = 0;
		        			}
	        			}
            			break;
            		case 28: // we're fading to gamble screen
            			if(mGambleFadeTimer  == 0) mGambleFadeTimer  = now;
            			else
            			{
	            			// every 2ms we go up a unit in order to reach 255 at next state
	            			
	            			mGambleAlpha = ((int)(now - mGambleFadeTimer) / 2);
	            			
	            			// Alpha is elapsed ms / 2, so it passes 255 after about 510 ms. It is
	            			// clamped to 255 before setAlpha is called on the frame that leaves
	            			// the state.
	            			if((int)((now - mGambleFadeTimer) / 2) > 255) {mGameState = 30;  mGambleAlpha = 255;}
	            			
	            			mGamblePaint.setAlpha(mGambleAlpha);
	            			mGamblePayoutsPaint.setAlpha(mGambleAlpha);
	            			mGambleNumberPaint.setAlpha(mGambleAlpha);
            			}
            			
            			break;
            		case 29: // fade back from guess screen
            			if(mGambleFadeTimer  == 0) mGambleFadeTimer  = now;
            			else
            			{
	            			// This mirrors the fade-in: alpha drops by one unit every 2 ms and is
	            			// clamped to 0 on the frame that returns to the base game.
	            			mGambleAlpha = 255 - ((int)(now - mGambleFadeTimer) / 2);
	            			
	            			if((int)((now - mGambleFadeTimer) / 2) > 255) {mGameState = 3;  mGambleAlpha = 0;}
	            			
	            			mGamblePaint.setAlpha(mGambleAlpha);
	            			mGamblePayoutsPaint.setAlpha(mGambleAlpha);
	            			mGambleNumberPaint.setAlpha(mGambleAlpha);
            			}
            			
            			UnloadGambleImages();
            			
            			break;
            		case 30: // guess correct player mode
            			// do some initial settings
            			if(mGambleNumber == 0) mGambleNumber = Random1to10();
       
            			mGambleLoseTimer  = 0;
            			break;
            		case 31: // guess wrong win animation / win sound
            			if(!mGambleWin)
            			{
	            			// just keep animating and whatnot
	            			if(((now - mGambleLoseTimer) > 3000) && mGambleLoseTimer != 0)
	            			{
	            				mGameState = 29;
	            				// Clearing the number makes state 30 draw a new one next time,
	            				// since 0 there means none has been drawn.
	            				mGambleNumber = 0;
	            				mGambleFadeTimer  = 0;
	            			}
	            			else
	            			{
	            				if(mGambleLoseTimer == 0) mGambleLoseTimer = now;
	            			}
            			}
            			
            			break;
            		case 32: // Free Spins message
            			// do some reveal
            			if(mZoomTimer == 0) 
        				{
        					mZoomTimer  = now;
        					
        					mFreeSpinTopY = mFreeSpinTopYInit;
        					mFreeSpinBottomY = mFreeSpinBottomYInit;
        				}
        				else
        				{
        					// The banner edges close in: the top moves down and the bottom moves
        					// up. The step per frame grows with time, for example 20 px per frame
        					// at 400 ms.
        					mFreeSpinTopY += (int)((now - mZoomTimer) / 20);
        					mFreeSpinBottomY -= (int)((now - mZoomTimer) / 20);
        					
        					if(mFreeSpinTopY >= mFreeSpinTopYStop)
        					{
                                // Trial mode grants no free spins and shows the trial canvas
                                // instead.
                                if (mTrial == true)
                                {
                                    mFreeSpinsLeft = 0;
                                    mZoomTimer = 0;
                                    DrawBonusTrialCanvas();
                                    mGameState = 36;
                                    break;
                                }
        						mGameState = 33;
        						mZoomTimer = 0;
        						mFreeSpinTopY = mFreeSpinTopYStop;
        						mFreeSpinBottomY = mFreeSpinBottomYStop;
        						
        						// The reveal is done, and ten free spins are queued.
        						mFreeSpinsLeft = 10;
        					}
        				}
            			break;
            		case 33: // spin for free spins
            			// mFreeSpinTimer is stamped here, and base-game state 3 measures the 2500
            			// ms gap between free spins from it.
            			mPreSpinStart  = now;
            			mGameState = 4;
            			mFreeSpinTimer = now;
            			// The count drops before the spin starts. With 10 set by state 32, state
            			// 33 runs ten times, and the tenth leaves 0 for state 3 to end on.
            			mFreeSpinsLeft--;
            			break;
            		case 34: // end of Free Spins message
            			// do some reveal
            			if(mZoomTimer == 0) 
        				{
        					mZoomTimer  = now;
        					
        					mFreeSpinTopY = mFreeSpinTopYStop;
        					mFreeSpinBottomY = mFreeSpinBottomYStop;
        				}
        				else
        				{
        					// This reverses the reveal. It ends when the bottom edge is back at
        					// its start, and the free-spin total becomes the shown win.
        					mFreeSpinTopY -= (int)((now - mZoomTimer) / 20);
        					mFreeSpinBottomY += (int)((now - mZoomTimer) / 20);
        					
        					if(mFreeSpinBottomY >= mFreeSpinBottomYInit)
        					{
        						UnloadFreeSpinImages();
        						
        						mFreeSpinsLeft = 0;
        						mTotalWinAmount = mFreeSpinWinAmount;
        						mGameState = 3;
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
}
