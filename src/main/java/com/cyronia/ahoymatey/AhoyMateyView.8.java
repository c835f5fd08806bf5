package com.cyronia.ahoymatey;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import java.util.Random;

class AhoyMateyView extends SurfaceView implements SurfaceHolder.Callback {
	class GameThread extends Thread {
		/*
		 * Game state stuff
		 */
		// state of the game
		private int mGameState;
		// flag to hold if this one is a trial version
		private boolean mTrial;

		private float x, y, xTouch, yTouch;
		private double REEL_RECT_WIDTH, REEL_RECT_ONE_THIRD;
		/**
		 * The current win, counted as already inside mBalance: a gamble loss subtracts it from the
		 * balance and a collected gamble swaps it for mGambleWinAmount.
		 */
		private double mTotalWinAmount;

		// button layout
		private int BTN_BET_DN_LEFT;
		private int BTN_BET_DN_WIDTH;
		private int BTN_BET_UP_LEFT;
		private int BTN_BET_UP_WIDTH;
		private int BUTTONS_HEIGHT;
		private int BUTTONS_TOP;
		private int EXIT_BUTTON_LEFT;
		private int GAMBLE_LEFT;
		private int GAMBLE_WIDTH;
		private int LINES_DN_LEFT;
		private int LINES_DN_WIDTH;
		private int LINES_UP_LEFT;
		private int LINES_UP_WIDTH;
		private int MAX_BET_LEFT;
		private int MAX_BET_WIDTH;
		private int PAYTABLE_LEFT;
		private int PAYTABLE_WIDTH;
		private int SPIN_LEFT;
		private int SPIN_WIDTH;
		private int WALK_BUTTON_HEIGHT;
		private int WALK_BUTTON_LEFT;
		private int WALK_BUTTON_TOP;
		private int WALK_BUTTON_WIDTH;

		private boolean bShowPayLines;
		private Random generator;

		// walk the plank
		private int mAnimatedWalkPlankIndex;
		private int mAnimatedWalkPlankRandomSteps;
		private int mAnimatedWalkPlankStepsTaken;
		private double mAnimatedWalkPlankTimer;
		private int mAnimatedWalkPlankTotalStepsTaken;
		private double mWalkPlankNumbersMultiplier;
		private double mWalkPlankSplashTimer;
		private double mWalkPlankX;

		public double mBalance;
		private int mBonus;

		// pick chest
		private int mChestButtonHeight;
		private int mChestButtonWidth;
		private int mPickChestBeginX;
		private int mPickChestBeginY;
		private int mPickChestSelect;
		private Point[] mPickChestLocs;
		private int[] mPickChestState;

		// fire cannon
		private double mFireCannonBulletStart;
		private double mFireCannonBulletTimer;
		private int mFireCannonBulletX;
		private int mFireCannonBulletXInit;
		private int mFireCannonBulletYInit;
		private int mFireCannonBulletsLeft;
		private int mFireCannonButtonHeight;
		private boolean mFireCannonButtonPressed;
		private int mFireCannonButtonWidth;
		private int mFireCannonCannonAnimationIndex;
		private boolean mFireCannonCannonFired;
		private boolean mFireCannonDrawBullet;
		private boolean mFireCannonDrawExplosion;
		private float mFireCannonEnemyY;
		private int mFireCannonEnemyYInit;
		private int mFireCannonFireX;
		private int mFireCannonFireY;
		private boolean mFireCannonHideEnemy;
		private int mFireCannonTotalBonus;

		// free spins
		private int mFreeSpinBottomY;
		private int mFreeSpinBottomYInit;
		private boolean mFreeSpinFlag;
		private int mFreeSpinTopY;
		private int mFreeSpinTopYInit;
		private int mFreeSpinsLeft;

		// gamble
		private int mGamble1or2H;
		private int mGamble1or2W;
		private int mGamble1or2X;
		private int mGamble1or2Y;
		private int mGamble1to5Y;
		private int mGamble3or4Y;
		private int mGamble5or6X;
		private int mGamble5or6Y;
		private int mGamble7or8X;
		private int mGambleEvenH;
		private int mGambleEvenW;
		private int mGambleEvenX;
		private int mGambleExitH;
		private int mGambleExitW;
		private int mGambleExitX;
		private int mGambleExitY;
		private int mGambleNoX;
		private int mGambleNumber;
		private int mGambleOddX;
		private int mGambleOddY;
		private boolean mGambleWin;
		private double mGambleWinAmount;
		private int mGambleYesH;
		private int mGambleYesW;
		private int mGambleYesX;
		private int mGambleYesY;
		private Paint mReadyPaint;
		private Paint mGamblePaint;
		private int mReadyAlpha;
		private int mGambleAlpha;
		private Paint mGambleNumberPaint;
		private Paint mGamblePayoutsPaint;
		private double mGambleFadeTimer;

		private long mPreSpinStart;
		private Canvas mSlotCompoundCanvas;
		private int mSpinCounter;
		private int mTotalBetAmount;

		// trial buttons
		private int mTrialButtonsButtonHeight;
		private int mTrialButtonsButtonWidth;
		private int mTrialButtonsReturnX;
		private int mTrialButtonsX;
		private int mTrialButtonsY;

		private Vibrator mVibrator;

		/**
		 * Touch Event
		 */
		boolean doTouchDown(MotionEvent event) {
			// The casts drop the fractional part of the touch point, so all hit tests use whole
			// pixels.
			int X = (int) event.getX();
			int Y = (int) event.getY();
			xTouch = X;
			yTouch = Y;
			// handle touch events depending on the state of the game
			switch (mGameState) {

			// title screen state
			case 1:
				// Any tap on the title screen moves on; its position is ignored.
				mGameState = 2;

				// draw lines and text at the top
				DrawLines();
				DrawTopText();
				break;

			// main game state
			case 3:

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
							mGameState = 4;
							// Clearing to colour 0 with CLEAR mode wipes the overlay canvas to
							// fully transparent, so the old win text does not show through the
							// redrawn top text.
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
					// Raising the bet also loads the cannon images and lowering it unloads them,
					// so these two calls stay paired.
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
							// Trial mode stores the amount but shows the upgrade prompt in state
							// 37 instead of a game.
							mGameState = 37;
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
							mGameState = 28;

							// initialize the timer between screens
							mGambleFadeTimer = 0;

							mGameState = 28;
							// A gamble round always starts from number 0 and stakes the whole
							// current win.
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
			case 6:
				// unload payable graphic
				UnloadPayTableImage();
				// return to the game
				mGameState = 3;
				break;

			// walk the plank button state
			case 11:
				if (xTouch > WALK_BUTTON_LEFT && xTouch < WALK_BUTTON_LEFT + WALK_BUTTON_WIDTH
						&& yTouch > WALK_BUTTON_TOP && yTouch < WALK_BUTTON_TOP + WALK_BUTTON_HEIGHT + 50) {

					// reset animation
					mGameState = 12;
					mAnimatedWalkPlankTimer = System.currentTimeMillis();
					// nextInt(9) gives 0 to 8, so the walk takes 1 to 9 steps.
					mAnimatedWalkPlankRandomSteps = generator.nextInt(9) + 1;
				}

				// exit walk the plank button
				else if (xTouch > EXIT_BUTTON_LEFT && xTouch < EXIT_BUTTON_LEFT + WALK_BUTTON_WIDTH
						&& yTouch > WALK_BUTTON_TOP && yTouch < WALK_BUTTON_TOP + WALK_BUTTON_HEIGHT + 50) {
					mGameState = 14;
					mAnimatedWalkPlankStepsTaken = 0;
					mAnimatedWalkPlankTotalStepsTaken = 0;
					mAnimatedWalkPlankRandomSteps = 0;
					mAnimatedWalkPlankIndex = 0;
					mWalkPlankX = 0;
					// Both sums add the same amount, cut to a whole number by the int cast, e.g.
					// multiplier 1.5, bet 5, bonus 1 gives 7.5, so 7 is added.
					mTotalWinAmount += (int) ((mWalkPlankNumbersMultiplier * mTotalBetAmount) * mBonus);
					mBalance += (int) ((mWalkPlankNumbersMultiplier * mTotalBetAmount) * mBonus);
					mSlotCompoundCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
					DrawTopText();
					// write to settings file
					WriteSettings(mContext, Double.toString(mBalance));
				}
				break;

			// splash state
			case 13:
				// go to score state
				mGameState = 15;
				mWalkPlankSplashTimer = 0;
				break;

			// pick chest state
			case 18:
				// start button
				if (xTouch > mPickChestBeginX && xTouch < mPickChestBeginX + mChestButtonWidth
						&& yTouch > mPickChestBeginY && yTouch < mPickChestBeginY + mChestButtonHeight) {

					// go to the selection state
					mGameState = 19;
				}
				break;

			// pick chest state
			case 19:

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
			case 24:
				// start button
				if (xTouch > mFireCannonFireX && xTouch < mFireCannonFireX + mFireCannonButtonWidth
						&& yTouch > mFireCannonFireY
						&& yTouch < mFireCannonFireY + mFireCannonButtonHeight + 50) {
					// go to next state
					mGameState = 25;
					mFireCannonCannonFired = false;
					// Every fire cannon round starts with five shots, no bonus, and the enemy,
					// bullet and animation back at their initial state.
					mFireCannonEnemyY = mFireCannonEnemyYInit;
					mFireCannonDrawBullet = false;
					mFireCannonBulletStart = 0;
					mFireCannonCannonAnimationIndex = 0;
					mFireCannonDrawExplosion = false;
					mFireCannonBulletTimer = 0;
					mFireCannonBulletX = mFireCannonBulletXInit;
					mFireCannonBulletX = mFireCannonBulletYInit;
					mFireCannonHideEnemy = false;
					mFireCannonBulletsLeft = 5;
					mFireCannonTotalBonus = 0;
				}
				break;

			// fire cannon fire state
			case 25:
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
			case 30:

				// odd button
				if (xTouch > mGambleOddX && xTouch < mGambleOddX + mGambleEvenW && yTouch > mGambleOddY
						&& yTouch < mGambleOddY + mGambleEvenH) {
					if (IsOdd(mGambleNumber)) {
						mGambleWin = true;
						// The long cast drops any fraction of the doubled amount, e.g. 2.5 becomes
						// 5 but 2.75 becomes 5 rather than 5.5.
						mGambleWinAmount = (long) (mGambleWinAmount * 2.00);
					} else {
						mGambleWin = false;
						// Taking mTotalWinAmount back out of the balance undoes the win credited
						// before the gamble, so a loss leaves only the stake spent.
						mBalance = mBalance - mTotalWinAmount;
						mTotalWinAmount = 0;
						mSlotCompoundCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
						DrawTopText();
						// write to settings file
						WriteSettings(mContext, Double.toString(mBalance));
					}
					mGameState = 31;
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
					mGameState = 31;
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
					mGameState = 31;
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
					mGameState = 31;
				}

				// 1 - 2 button
				if (xTouch > mGamble1or2X && xTouch < mGamble1or2X + mGamble1or2W && yTouch > mGamble1or2Y
						&& yTouch < mGamble1or2Y + mGamble1or2H) {
					if (Is1or2(mGambleNumber)) {
						mGambleWin = true;
						// Pair bets pay five times, cut by the long cast, e.g. 2.5 becomes 12
						// rather than 12.5.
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
					mGameState = 31;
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
					mGameState = 31;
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
					mGameState = 31;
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
					mGameState = 31;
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
					mGameState = 31;
				}

				// exit button
				if (xTouch > mGambleExitX && xTouch < mGambleExitX + mGambleExitW && yTouch > mGambleExitY
						&& yTouch < mGambleExitY + mGambleExitH + 50) {
					// Leaving from the pick screen makes the gambled amount the current win and
					// saves the balance.
					mGameState = 29;
					mGambleNumber = 0;
					mGambleFadeTimer = 0;
					mTotalWinAmount = mGambleWinAmount;
					mSlotCompoundCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
					DrawTopText();
					// write to settings file
					WriteSettings(mContext, Double.toString(mBalance));
					UnloadGambleImages();
				}

				break;
			// gamble results state
			case 31:
				if (mGambleWin) {
					// yes button
					if (xTouch > mGambleYesX && xTouch < mGambleYesX + mGambleYesW && yTouch > mGambleYesY
							&& yTouch < mGambleYesY + mGambleYesH) {
						mGambleNumber = 0;
						// Going back to state 30 keeps mGambleWinAmount, so each further correct
						// pick builds on it: 10, then 20, then 40 for odd or even picks.
						mGameState = 30;
					}

					// no button
					if (xTouch > mGambleNoX && xTouch < mGambleNoX + mGambleYesW && yTouch > mGambleYesY
							&& yTouch < mGambleYesY + mGambleYesH) {
						mGameState = 29;
						mGambleNumber = 0;
						mGambleFadeTimer = 0;
						// Collecting swaps the original win in the balance for the gambled amount,
						// e.g. balance 100 with a win of 10 doubled to 20 becomes 100 - 10 + 20 =
						// 110.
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
					mGameState = 29;
					mGambleNumber = 0;
					mGambleFadeTimer = 0;
					// Only a winning round changes the balance here; a losing round already took
					// the win back when the pick was made.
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
			case 35:
				// full version button set
				if (xTouch > mTrialButtonsX && xTouch < mTrialButtonsX + mTrialButtonsButtonWidth
						&& yTouch > mTrialButtonsY
						&& yTouch < mTrialButtonsY + mTrialButtonsButtonHeight + 50) {
					// return to the game
					mGameState = 3;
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
					mGameState = 3;
					// reset spin counter
					mSpinCounter = 0;
				}
				break;

			// trial upgrade nag for the bonus games
			case 36:
				// full version button set
				if (xTouch > mTrialButtonsX && xTouch < mTrialButtonsX + mTrialButtonsButtonWidth
						&& yTouch > mTrialButtonsY
						&& yTouch < mTrialButtonsY + mTrialButtonsButtonHeight + 50) {
					// return to the game
					mGameState = 3;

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
					mGameState = 3;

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
			case 37:
				// full version button set
				if (xTouch > mTrialButtonsX && xTouch < mTrialButtonsX + mTrialButtonsButtonWidth
						&& yTouch > mTrialButtonsY
						&& yTouch < mTrialButtonsY + mTrialButtonsButtonHeight + 50) {
					// return to the game
					mGameState = 3;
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
					mGameState = 3;
					// unload gamble images
					UnloadGambleImages();
				}
				break;

			}
			// Every touch is reported as handled, whatever the state.
			return true;
		}

	}
	
	/**
	 * The context passed to WriteSettings whenever the balance is saved as text.
	 */
	private Context mContext;
}
