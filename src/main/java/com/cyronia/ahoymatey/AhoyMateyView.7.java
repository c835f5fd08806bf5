package com.cyronia.ahoymatey;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.Random;

class AhoyMateyView extends SurfaceView implements SurfaceHolder.Callback 
{    
    private Context mContext;

    class GameThread extends Thread {        
        /* Slots Equipment */

        /* Reel Windows */
        private int[][] mReels; 
        private int[] mReelStopPoint;
        private int[][] mReelWindow;        
        private Canvas mSlotCompoundCanvas;

        /* Lines */
        private double[] mLineWin;
        private int[][] mPays;

        /* Scatters */
        private double mScattera;               
        private double mScatterb;
        
        /* Player Bets */        
        public double mBalance;
        private int mBonus;
        private int mBetPerLine;
        private int mTotalBetAmount;
        private int mLinesBet;
        private boolean mFreeSpinFlag;

        /* Player Wins */
        private double mTotalWinAmount;
        private double mTotalWinMultiple;        
        
        private SurfaceHolder mSurfaceHolder;

        private int mMode;
        private int mGameState;
        private int mLastLineBlinkIndex;
        private int mLastLineBlinkIndexCounter;
        private int mChestCounter;        
        private int mSpinCounter;
        
        private double mFreeSpinTimer;
        private long mSpinStart;
        private long mSpinStopTimer;
        private Random generator;
        private int mAnimatedChestIndex;
        private int mAnimatedCannonIndex;                
        private int mAnimatedFlagIndex;
        
        
        /**
         * Holding the mSurfaceHolder lock makes the mode check and the state change one step for
         * other code that locks the same object. Only mode 1 moves to 0.
         */
        public void pause()
        {
            synchronized ( mSurfaceHolder )
            {
                if ( mMode == 1 )
                    setState( 0 );
            }
        }
        
        /**
         * Only mode 0 moves to 1, under the same lock as pause().
         */
        public void unpause()
        {
            synchronized ( mSurfaceHolder )
            {
                if ( mMode == 0 )
                    setState( 1 );
            }
        }        
        
        /**
         * Overwrites settings.dat in private app storage. Any failure is printed and swallowed, so
         * the previous contents may remain.
         */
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
                
                isr.read( inputBuffer ); 
                data = new String( inputBuffer ); 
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
        
        /**
         * A spin is ignored while one is already running (state 5) or when the balance is empty.
         */
        public void SpinReels() {
        	if (mGameState == 5 || mBalance <= 0)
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

            // The state is set to spinning before the stake is taken, so repeated calls return at
            // the guard above.
            mGameState = 5;

            if ( ! mFreeSpinFlag )
            {
                // When the stake exceeds the balance, the balance is set to 0 rather than going
                // negative. Pays are still computed from mTotalBetAmount.
                if ( mTotalBetAmount > mBalance )
                {
                	mBalance = 0;
                    mSlotCompoundCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
                    DrawTopText();
                }
                
                else
                {
                	mBalance -= ( double ) mTotalBetAmount;
                    mSlotCompoundCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
                    DrawTopText( 0 );
                }
            }
            
            CalculatePays();
        }

        /**
         * Runs one spin's payout directly on the balance, with no drawing, no state change and no
         * save, so it can be called repeatedly. Unlike CalculatePays, it also credits the bonus at
         * 15 × level × total bet.
         */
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

            // Raising the balance to the bet first means the deduction below never leaves it
            // negative; it ends at 0 in that case.
            if ( mTotalBetAmount > mBalance )
            	mBalance = (double) mTotalBetAmount;

            mBalance -= ( double ) mTotalBetAmount;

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

            // Reels have 100 stops (0 to 99), so the cell above stop 0 wraps to 99 and the cell
            // below 99 wraps to 0. mReelWindow row 0 is the stop above, row 1 is the stop itself,
            // and row 2 is the stop below.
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

            // mLineWin holds 20 entries, so mLinesBet must not exceed 20. The amount is multiple ×
            // mBetPerLine, for example 0.5 × 2 = 1.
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

            // During free spins the win is kept in mTotalWinAmount but is not credited to the
            // balance here.
            if ( ! mFreeSpinFlag )
                mBalance += mTotalWinAmount;

            // The balance is saved after every spin, so a restart resumes from the post-spin
            // value.
            WriteSettings( mContext, Double.toString( mBalance ) );            

            for ( int i=0; i < mLinesBet; i++ )
            	DrawLineText( i, mSlotCompoundCanvas );
        }

        /**
         * Counts scatter symbols 8 and 9 and bonus symbol 11 at the cells reached through pay
         * lines 0 to 2 only. Each count is then mapped to a multiple of the total bet, not the
         * line bet.
         */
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

                    if ( mReels[j][row] == 8 )
                        scattera += 1;                        

                    if ( mReels[j][row] == 9 )
                        scatterb += 1;

                    if ( mReels[j][row] == 11 )
                    	bonus += 1;
                }
            }

            // Fewer than three bonus symbols give no bonus; 3, 4 and 5 give levels 1 to 3.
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

            // Example: three symbol-8 scatters with a total bet of 20 give 2 × 20 = 40 added to
            // the win.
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
        
        /**
         * Scores one pay line against the settled window and returns its multiple of the per-line
         * bet. The run is counted from reel 0 rightwards and stops at the first symbol that is
         * neither wild (10) nor the pay symbol. Example: 10,10,3,3,5 gives paysymbol 3 and four
         * symbols, so 5.0.
         */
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
		            // Each line offset must be -1, 0 or +1. Only the wraps to 100 and -1 are
		            // handled, so a larger offset would index past the 100-stop reel.
		            row_addend = mPays[payindex][i];
		
		            if (mReelStopPoint[i] + row_addend == 100)
		                row = 0;
		            else if ((mReelStopPoint[i] + row_addend) == -1)
		                row = 99;
		            else
		                row = mReelStopPoint[i] + row_addend;
		
		            // If this lookup throws, the error is printed and line[i] keeps its default 0,
		            // which then takes part in the run like any other symbol.
		            line[ i ] = mReels[ i ][ row ];
            	} catch (Exception e) { System.out.println("err: " + e.getMessage()); }
            }            

            // Symbol 10 substitutes for any other symbol
            for (int i = 0; i < 5; i++) {                    
                int symbol = line[i];

                // Only the first reel sets lastsymbol, so the lastsymbol == 10 branch below means
                // the line began with a wild. A leading wild leaves paysymbol at -1 until the
                // first non-wild symbol fixes it.
                if ( lastsymbol == -1 ) {
                    lastsymbol = symbol;

                    if ( symbol != 10 )
                        paysymbol = symbol;

                    numsymbols++;
                }
                
                else if ( symbol == 10 ) {
                        numsymbols++;
                        continue;
                }
                
                else if ( symbol == paysymbol ) {
                        numsymbols++;
                        continue;
                }
                
                else if ( lastsymbol == 10 ) {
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

            // Three in a run is the minimum, except symbols 6 and 7, which pay from two. A line of
            // only wilds keeps paysymbol -1 and gets 0 from GetPayMultiple.
            if ( numsymbols > 2 || ( numsymbols > 1 && ( paysymbol == 6 || paysymbol == 7 || paysymbol == 10 ) ) )
                p = GetPayMultiple( paysymbol, numsymbols );
            else
                p = 0.0;

            return p;
        }

        /**
         * Multiples by symbol and run length. Only symbols 6 and 7 have a two-symbol entry. Any
         * symbol not listed, and any count outside its cases, returns 0.
         */
        double GetPayMultiple(int _sym, int _numsymbols) {
        	double pm;
        	
            switch (_sym) {
                case 1:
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
                case 2:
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
                case 3:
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
                case 4:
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
                case 5:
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
                case 6:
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
                case 7:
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
    }
}
