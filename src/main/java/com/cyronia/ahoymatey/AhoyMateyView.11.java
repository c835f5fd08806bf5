package com.cyronia.ahoymatey;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import java.util.Random;

/**
 * View that draws the slot machine and its bonus rounds.
 */
class AhoyMateyView extends SurfaceView implements SurfaceHolder.Callback {

	/**
	 * Game-loop thread holding the reel, payline and bonus-round state, with the helpers that draw
	 * digits and paylines.
	 */
	class GameThread extends Thread {

		/**
		 * Each row holds the red, green and blue values of one payline.
		 */
		private int mLineColors[][];

		private Handler mHandler;

		private Paint mLinePaint;
		private int[] mLinesText;

		private int[] mFireCannonEnemyXChoices;

		private Point[][] LinePoints;

		private Random generator;

		public double mBalance;

		private int REEL_RECT_TOP;
		/**
		 * Height of one symbol on the reel strip. Strip positions are multiples of it below
		 * REEL_RECT_TOP.
		 */
		private double REEL_RECT_ONE_THIRD;

		private int mCurrentBonusRound;

		// Walk the Plank variables
		private int mAnimatedWalkPlankIndex;
		private double mAnimatedWalkPlankTimer;
		private int mAnimatedWalkPlankRandomSteps;
		private int mAnimatedWalkPlankStepsTaken;
		private int mAnimatedWalkPlankTotalStepsTaken;
		private double mWalkPlankX;
		private double mWalkPlankNumbersMultiplier;
		private boolean mWalkPlankNumbersFlag;
		private long mAnimatedWalkPlankMultiplierTimer;
		private double mWalkPlankZoomAnimationTimer;

		// Pick a Chest variables
		private int mPickChestAnimationIndex;
		private double mPickChestAnimationTimer;
		private double mPickChestCollectTimer;
		private int mPickChestWin;
		private int mPickChestSelect;
		private int mPickChestMultiplier;
		private int mPickChestState[];
		private int mPickChestContents[];
		private boolean mPickChestPickedFlag;

		// Fire Cannon variables
		private boolean mFireCannonRunning;
		private double mFireCannonCannonAnimationTimer;
		private double mFireCannonBulletTimer;
		private double mFireCannonBulletStart;
		private boolean mFireCannonCannonFired;
		private boolean mFireCannonDrawBullet;
		private int mFireCannonBulletsLeft;
		private int mFireCannonHits;
		private boolean mFireCannonHideEnemy;
		private int mFireCannonEnemyX;
		private int mFireCannonBulletX;
		private int mFireCannonBulletY;
		private int mFireCannonBulletWidth;
		private int mFireCannonBulletHeight;
		private boolean mFireCannonCannonBulletDone;
		private Rect mFireCannonEnemyDstRect;
		private double mFireCannonEnemyTimer;
		private double mFireCannonExplodeTimer;
		private boolean mFireCannonDrawExplosion;
		private int mFireCannonTotalBonus;
		private boolean mFireCannonButtonPressed;

		// Free Spins variables
		private boolean mFreeSpinFlag;
		private int mFreeSpinTopY;
		private int mFreeSpinBottomY;
		private int mFreeSpinBottomYInit;
		private int mFreeSpinTopYInit;
		private int mFreeSpinsLeft;
		private double mFreeSpinWinAmount;

		// Display and betting state
		private int mLinesBetTextX1, mLinesBetTextX2;
		private Bitmap[] mNumbersSmall;
		private Bitmap[] mLineBetNumbers;
		private Bitmap mLetterX;
		private Bitmap mNumbers_point_five_small;
		private int mSmallNumbersWidth;
		private int mSmallNumbersSpacing;
		private Bitmap[] mNumbers;
		private double mTotalWinAmount; // Amount of all wins from spins
		private int mTotalBetAmount;
		private int mBetPerLine;
		private Point[] mWalkPlankNumbers;
		private Canvas mSlotCompoundCanvas;
		private boolean mTrial;

		/**
		 * Centres the number on x, using mSmallNumbersSpacing between digits. Amount must be 0 to
		 * 99999: larger values draw nothing, and negative ones index the array with a negative
		 * value.
		 */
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

		/**
		 * Draws at the fixed mWalkPlankNumbers slots, with the letter x after the digits.
		 * Multipliers of 100 or more draw nothing.
		 */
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

			// Digits are drawn left-aligned at x with no spacing between them. Amounts of 100000
			// or more draw no digits.
			int mBet = (int) bet_amount;
			int mLen = 0;
			if (bet_amount == 0)
				c.drawBitmap(mNumbersSmall[0], x, y, null);
			else if (bet_amount < 1)
				;
			else if (bet_amount >= 1 && bet_amount < 10) {
				c.drawBitmap(mNumbersSmall[mBet], x, y, null);
				mLen = 1;
			} else if (bet_amount > 9 && bet_amount < 100) {
				c.drawBitmap(mNumbersSmall[(int) (mBet / 10)], x, y, null);
				c.drawBitmap(mNumbersSmall[(int) (mBet % 10)], x
						+ mSmallNumbersWidth, y, null);
				mLen = 2;
			} else if (bet_amount > 99 && bet_amount < 1000) {
				c.drawBitmap(mNumbersSmall[(int) (mBet / 100)], x, y, null);
				c.drawBitmap(mNumbersSmall[(int) ((mBet % 100) / 10)], x
						+ mSmallNumbersWidth, y, null);
				c.drawBitmap(mNumbersSmall[(int) (mBet % 10)], x
						+ mSmallNumbersWidth * 2, y, null);
				mLen = 3;

			} else if (bet_amount > 999 && bet_amount < 10000) {
				c.drawBitmap(mNumbersSmall[(int) (mBet / 1000)], x, y, null);
				c.drawBitmap(mNumbersSmall[(int) ((mBet % 1000) / 100)], x
						+ mSmallNumbersWidth, y, null);
				c.drawBitmap(mNumbersSmall[(int) ((mBet % 100) / 10)], x
						+ mSmallNumbersWidth * 2, y, null);
				c.drawBitmap(mNumbersSmall[(int) (mBet % 10)], x
						+ mSmallNumbersWidth * 3, y, null);
				mLen = 4;
			} else if (bet_amount > 9999 && bet_amount < 100000) {
				c.drawBitmap(mNumbersSmall[(int) (mBet / 10000)], x, y, null);
				c.drawBitmap(mNumbersSmall[(int) ((mBet % 10000) / 1000)], x
						+ mSmallNumbersWidth, y, null);
				c.drawBitmap(mNumbersSmall[(int) ((mBet % 1000) / 100)], x
						+ mSmallNumbersWidth * 2, y, null);
				c.drawBitmap(mNumbersSmall[(int) ((mBet % 100) / 10)], x
						+ mSmallNumbersWidth * 3, y, null);
				c.drawBitmap(mNumbersSmall[(int) (mBet % 10)], x
						+ mSmallNumbersWidth * 4, y, null);
				mLen = 5;
			}

			// Halves are exact in binary, so the equality test holds for amounts like 12.5. The .5
			// glyph goes right after the mLen digits drawn.
			if (bet_amount % 1 == 0.5) {
				c.drawBitmap(mNumbers_point_five_small, x + mSmallNumbersWidth
						* mLen, y, null);
			}
		}

		/**
		 * Pixel offsets are fixed relative to x. One digit goes left of x, and two digits sit
		 * further left to make room.
		 */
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
			szBetAmount.replace(".00", "");
			// Trims bet text, for example "2.0" to "2", "0.5" to ".50" and "2.5" to "2.50".
			return szBetAmount.replace(".0", "").replace("0.", ".").replace(".5", ".50");
		}

		private void DrawLineText(int line_num, Canvas c) {
			try {
				if (line_num < 10) {
					// mBetPerLine counts from 1, hence the -1. Any exception, such as an index out
					// of range, is swallowed and nothing is drawn.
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
				// Reads indexes n+1 up to 5, so each LinePoints row needs six points. A point with
				// x == 0 ends the line early.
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

		/**
		 * Maps 1 to 20 planks onto a rising payout scale, for example 6 planks giving 2. Any other
		 * count, including 0, gives 1.
		 */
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
				// Wraps by one strip length of 100 symbols: with REEL_RECT_TOP 300 and a symbol
				// height of 50, aux 320 becomes 300 - 5000 + 20 = -4680.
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
			// True for five runs of three consecutive strip positions.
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
				// While free spins remain, rand is only 1 to 3, so a free-spin round cannot start
				// during free spins.
				rand = generator.nextInt(3) + 1;
			} else {
				rand = generator.nextInt(4) + 1;
			}
			// In trial mode every bonus adds five times the total bet to the win total (a total
			// bet of 20 adds 100), and the balance is then credited with the whole running win
			// total.
			if (mTrial) {
				mTotalWinAmount += mTotalBetAmount * 5;
				mBalance += mTotalWinAmount;
				mSlotCompoundCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
				DrawTopText();
			}
			mCurrentBonusRound = rand;

			// Each round resets its own state and loads its images before starting. The return
			// value differs per round.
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
				return 10;
				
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
				return 17;
				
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
				return 23;
			case 4:
				mFreeSpinWinAmount = 0;
				mFreeSpinFlag = true;
				mFreeSpinBottomY = mFreeSpinBottomYInit;
				mFreeSpinTopY = mFreeSpinTopYInit;
				LoadFreeSpinImages();
				// View methods must run on the UI thread, so the keep-screen-on flag is posted
				// through the handler rather than set from this thread.
				mHandler.post(new Runnable() {
					public void run() {
						setKeepScreenOn(true);
					}
				});
				return 32;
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
				return 19;
			}
		}

		private boolean EnemyHit() {
			boolean ret_val = false;
			// Rect.intersect shrinks mFireCannonEnemyDstRect to the overlap whenever it returns
			// true.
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
				// Swaps each slot with a random slot. The multiset of contents stays the same;
				// only their order changes.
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
				// If several chests have state 1, the last one wins. If none does, chest 0 ends up
				// holding 0.
				for (int i = 0; i < 10; i++) {
					if (mPickChestState[i] == 1) {
						mi = i;
						m = mPickChestContents[i];
					}
				}
				// The collect set holds three empty chests, unlike the first fill.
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
	}

}
