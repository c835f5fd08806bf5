package com.cyronia.ahoymatey;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

class AhoyMateyView extends SurfaceView implements SurfaceHolder.Callback {

    /**
     * GameThread is the thread of the "Ahoy Matey" game. It holds the positions and sizes of the
     * labels and buttons on the screen, computed from the size of the Canvas.
     */
    class GameThread  extends Thread {
        private Bitmap mSplashImage; // Graphic used to animate the opening "splash" effect

        private int BUTTONS_HEIGHT; // Actual height in pixels of the bottom buttons section
        private int BUTTONS_TOP; // Y location of where the bottom buttons section starts

        // The following parameters are the locations and sizes of the various buttons on the screen.
        private int BTN_BET_UP_LEFT,BTN_BET_UP_WIDTH
         ,BTN_BET_DN_LEFT,BTN_BET_DN_WIDTH
         ,LINES_UP_LEFT, LINES_UP_WIDTH
         ,LINES_DN_LEFT, LINES_DN_WIDTH, MAX_BET_LEFT, MAX_BET_WIDTH
         ,SPIN_LEFT, SPIN_WIDTH, GAMBLE_LEFT, GAMBLE_WIDTH
         ,PAYTABLE_LEFT, PAYTABLE_WIDTH, EXIT_BUTTON_LEFT
         ,WALK_BUTTON_LEFT, WALK_BUTTON_TOP,WALK_BUTTON_WIDTH,WALK_BUTTON_HEIGHT;

        // Top, height, width and one third of a reel strip of the reels area
        private int REEL_RECT_TOP;
        /**
         * REEL_RECT_HEIGHT keeps its fraction, so line heights derived from it are truncated only
         * once.
         */
        private double REEL_RECT_HEIGHT, REEL_RECT_ONE_THIRD, REEL_RECT_WIDTH;

        private int LINES_X1, LINES_X2, LINES_X3, LINES_X4, LINES_X5, LINES_Y1, LINES_Y2, LINES_Y3; // X and Y parameters of where the "bet" lines should be drawn
        private int mBalance_x; // Where we should draw the balance amount
        private int mBet_x, mBet_y; // Where we should draw the bet amount

        private int mCanvasHeight, mCanvasWidth; // The actual height and width of the Canvas, (screen)

        private int mPickChestBeginX, mPickChestBeginY, // X and Y where the pick chest game should start
                    mPickChestInstructionsX, mPickChestInstructionsY; // X and Y where the pick chest instructions should be shown

        /**
         * This is used as a scale factor for mReelStripRawHeight when deriving
         * REEL_RECT_ONE_THIRD.
         */
        private double mBGHeightRatioToOrg;

        private double mLinesBetTextYSpc; // The spacing between each amount shown on the left and right of the screen for the "lines bet" feature
        private int mLinesBetTextX1, mLinesBetTextX2, mLinesBetTextY1; // The X and Y location of where the first amount should be written

        private int mGamble1or2W,mGamble1or2H, // Width and Height of the "1 or 2" area in the gamble feature
                    mGambleExitH, mGambleExitW, // Width and Height of the exit Gamble feature button
                    mFireCannonFireX, mFireCannonFireY,
                    mFireCannonCannonX, mFireCannonCannonY, mFireCannonBulletXInit,mFireCannonBulletXIncrement, // Where to initially draw the bullet and how many pixels to add on
                    mFireCannonEnemyX, mFireCannonEnemyYInit,
                    mFireCannonBulletYInit, // Where to initially draw the bullet
                    mFireCannonInstructionsX, mFireCannonInstructionsY,
                    mGamblePayout1X, mGamblePayout1Y,
                    mGamblePayout2X, mGamblePayout2Y,
                    mGambleNumberRightX,mGambleNumberRightY,
                    mGambleNumberWrongX,mGambleNumberWrongY,
                    mGambleExitX,mGambleExitY,
                    mGamble1to5Y,
                    mGamble5or6X,mGamble5or6Y,
                    mGamble3or4Y,
                    mGamble7or8X,
                    mGamble1or2X,mGamble1or2Y,
                    mGambleButtonsX,mGambleButtonsY,
                    mGambleButtonX,mGambleButtonY,
                    mGambleOddX,mGambleOddY,
                    mGambleEvenX,
                    mGambleEvenW,mGambleEvenH,
                    mGambleNoX,mGambleNoY,
                    mGambleYesNoX,mGambleYesNoY,
                    mGambleYesX,mGambleYesY,mGambleYesW,mGambleYesH,
                    mGambleTalk1X, mGambleTalk1Y, mGambleTalk2X,mGambleTalk2Y,
                    mBonusSpinNumbersX,mBonusSpinNumbersY;

        private Bitmap mLetterX;

        private int mWalkPlankCurrentBonusX, mWalkPlankCurrentBonusY;

        private int mFreeSpinTopX; 
        private int mFreeSpinTopYInit;
        private int mFreeSpinTopYStop;
        private int mFreeSpinTopAmountX;
        private int mFreeSpinTopAmountY;
        private int mFreeSpinBottomYInit;
        private int mFreeSpinBottomYStop;

        private int mSmallNumbersWidth, mSmallNumbersSpacing;
        private int mFireCannonBulletsLeftX, mFireCannonBulletsLeftY, mFireCannonBulletsLeftSpacing;

        /**
         * This is a float so it can move in steps smaller than a pixel, unlike the int start
         * value.
         */
        private float mFireCannonEnemyY;

        // Position of the trial message and of its buttons
        private int mTrialMessageX, mTrialMessageY, mTrialButtonsX, mTrialButtonsY,
                    mTrialButtonsReturnX, mTrialButtonsReturnY, mTrialButtonsButtonWidth, mTrialButtonsButtonHeight;

        /**
         * Once true, setSurfaceSize returns without changing anything.
         */
        private boolean mImagesLoaded;
        
        /**
         * setSurfaceSize sets up all the variables for placement of the various labels and buttons on the screen.
         * It does nothing once mImagesLoaded has been set.

         * @param width The actual width of the Canvas that we will be drawing onto.
         * @param height The actual height of the Canvas that we will be drawing onto.
         */
        public void setSurfaceSize(int width, int height) {
            // All layout fields are written while holding the mSurfaceHolder lock, so code that
            // reads them under the same lock sees either none or all of this pass.
            synchronized (mSurfaceHolder) {
                int i,j;
                // Once mImagesLoaded is set, every later call is ignored, so a second surface size
                // (for example after rotation) keeps the first layout. It also keeps ResizeImages
                // and the mLetterX rescale from running on bitmaps that were already scaled.
                if(mImagesLoaded == false ) {
                    mCanvasWidth=width;
                    mCanvasHeight=height;
                    ResizeImages(width,height);
                    mBonusSpinNumbersX =(int)(width*0.864);
                    mBonusSpinNumbersY =(int)(height*0.8830);


                    // This is read after ResizeImages, so it reflects whatever that call leaves in
                    // mNumbersSmall.
                    mSmallNumbersWidth = mNumbersSmall[0].getWidth();
                    // This truncates to 0 for widths under 500, in which case small numbers are
                    // drawn touching each other.
                    mSmallNumbersSpacing=(int)(width*0.002);
                    // This replaces mLetterX with a scaled copy of itself, so it must not be null
                    // here. For 800x480 the result is 83x90 pixels.
                    mLetterX = Bitmap.createScaledBitmap(mLetterX, (int) (width * 0.104)
                            , (int) (height * 0.188), true);
                    // Reels are spaced 0.180 of width apart but are only 0.175 wide, which leaves
                    // a gap of about 0.005 between them. Each step is truncated separately. For
                    // width 800 the lefts are 44, 188, 332, 476 and 620, each reel is 140 wide,
                    // and the last one ends at 760.
                    REEL_RECT_LEFT[0]=(int)( width * 0.056);
                    REEL_RECT_LEFT[1] = REEL_RECT_LEFT[0]+(int) (width * 0.180);
                    REEL_RECT_LEFT[2] = REEL_RECT_LEFT[1]+(int) (width * 0.180);
                    REEL_RECT_LEFT[3] = REEL_RECT_LEFT[2]+(int) (width * 0.180);
                    REEL_RECT_LEFT[4] = REEL_RECT_LEFT[3]+(int) (width * 0.180);
                    REEL_RECT_TOP = (int) (height * 0.161);
                    REEL_RECT_HEIGHT = height * 0.638;
                    // This is computed from mReelStripRawHeight and mBGHeightRatioToOrg, not from
                    // height. This method never assigns mBGHeightRatioToOrg, so the result depends
                    // on the value it holds on entry.
                    REEL_RECT_ONE_THIRD = ((double) mReelStripRawHeight*mBGHeightRatioToOrg)/100;
                    // The cast truncates before storage, so this double always holds a whole
                    // number.
                    REEL_RECT_WIDTH=(int) (width * 0.175);

                    mBet_x=(int) (width * 0.075);
                    mWin_x=(int) (width * 0.256);
                    mBalance_x=(int) (width * 0.654);
                    mBet_y=(int) (height * 0.100);
                    BTN_BET_UP_LEFT=(int) (width * 0.008);
                    BTN_BET_DN_LEFT=(int) (width * 0.110);
                    LINES_UP_LEFT=(int) (width * 0.219);
                    LINES_DN_LEFT=(int) (width * 0.346);
                    MAX_BET_LEFT=(int) (width * 0.471);
                    SPIN_LEFT=(int) (width * 0.604);
                    GAMBLE_LEFT=(int) (width * 0.735);
                    PAYTABLE_LEFT=(int) (width * 0.871);
                    // Each of these four widths runs to the next button's left edge, so the
                    // buttons tile with no gap. For width 800, bet-up is 6..88 (82 wide) and
                    // bet-down is 88..175 (87 wide).
                    BTN_BET_UP_WIDTH=BTN_BET_DN_LEFT-BTN_BET_UP_LEFT;
                    BTN_BET_DN_WIDTH=LINES_UP_LEFT-BTN_BET_DN_LEFT;
                    LINES_UP_WIDTH=LINES_DN_LEFT-LINES_UP_LEFT;
                    LINES_DN_WIDTH=MAX_BET_LEFT-LINES_DN_LEFT;
                    // The last four buttons have a fixed width instead. Max bet ends at 0.600 of
                    // width and spin starts at 0.604. Paytable at 0.871+0.129 reaches the right
                    // edge.
                    MAX_BET_WIDTH=(int) (width * 0.129);
                    SPIN_WIDTH=(int) (width * 0.129);
                    GAMBLE_WIDTH=(int) (width * 0.129);
                    PAYTABLE_WIDTH=(int) (width * 0.129);
                    // Everything from this y down to the bottom of the canvas belongs to the
                    // button strip.
                    BUTTONS_TOP=(int) (height * 0.844);
                    // The height is taken as height minus top, so truncation never leaves a row
                    // uncovered at the bottom. For height 480, top is 405 and the height is 75.
                    BUTTONS_HEIGHT=height-BUTTONS_TOP;
                    
                    LINES_X1=(int) (width * 0.048);
                    LINES_X2=(int) (width * 0.321);
                    LINES_X3=(int) (width * 0.5);
                    LINES_X4=(int) (width * 0.679);
                    LINES_X5=(int) (width * 0.958);
                    // These are the three row heights used for the middle points of the bet lines.
                    LINES_Y1=(int) (height * 0.269);
                    LINES_Y2=(int) (height * 0.481);
                    LINES_Y3=(int) (height * 0.694); 
                    // All 20x5 points are allocated before any are filled. Lines 0-2 use 2 points,
                    // 3-4 use 3, 5-12 and 19 use 4, and 13-18 use 5. Slots that are never assigned
                    // stay at (0,0).
                    for(i=0;i<20;i++) {
                        for(j=0; j<5; j++) {
                            LinePoints[i][j] = new Point();
                        }
                    }
                    for(i=0;i<20;i++) {
                        LinePoints[i][0].x=LINES_X1;
                    }
                    // Each start y is REEL_RECT_TOP + REEL_RECT_HEIGHT*k/20. The product is
                    // truncated before the int top is added. For height 480, top is 77 and height
                    // is 306.24, so line 0 (k=10) gives 153+77=230 and line 4 (k=20) gives 383,
                    // the bottom of the reel area. Lines 3 and 11 share k=1, and lines 6 and 10
                    // share k=11, so each pair starts at the same point.
                    LinePoints[0][0].y=(int) (REEL_RECT_HEIGHT/20*10)+REEL_RECT_TOP;
                    LinePoints[1][0].y=(int) (REEL_RECT_HEIGHT/20*3)+REEL_RECT_TOP;
                    LinePoints[2][0].y=(int) (REEL_RECT_HEIGHT/20*18)+REEL_RECT_TOP;
                    LinePoints[3][0].y=(int) (REEL_RECT_HEIGHT/20*1)+REEL_RECT_TOP;
                    LinePoints[4][0].y=(int) (REEL_RECT_HEIGHT/20*20)+REEL_RECT_TOP; 
                    LinePoints[5][0].y=(int) (REEL_RECT_HEIGHT/20*9)+REEL_RECT_TOP;
                    LinePoints[6][0].y=(int) (REEL_RECT_HEIGHT/20*11)+REEL_RECT_TOP;
                    LinePoints[7][0].y=(int) (REEL_RECT_HEIGHT/20*5)+REEL_RECT_TOP;
                    LinePoints[8][0].y=(int) (REEL_RECT_HEIGHT/20*15)+REEL_RECT_TOP; 
                    LinePoints[9][0].y=(int) (REEL_RECT_HEIGHT/20*12)+REEL_RECT_TOP; 
                    LinePoints[10][0].y=(int) (REEL_RECT_HEIGHT/20*11)+REEL_RECT_TOP; 
                    LinePoints[11][0].y=(int) (REEL_RECT_HEIGHT/20*1)+REEL_RECT_TOP; 
                    LinePoints[12][0].y=(int) (REEL_RECT_HEIGHT/20*19)+REEL_RECT_TOP; 
                    LinePoints[13][0].y=(int) (REEL_RECT_HEIGHT/20*2)+REEL_RECT_TOP; 
                    LinePoints[14][0].y=(int) (REEL_RECT_HEIGHT/20*17)+REEL_RECT_TOP; 
                    LinePoints[15][0].y=(int) (REEL_RECT_HEIGHT/20*8)+REEL_RECT_TOP; 
                    LinePoints[16][0].y=(int) (REEL_RECT_HEIGHT/20*13)+REEL_RECT_TOP; 
                    LinePoints[17][0].y=(int) (REEL_RECT_HEIGHT/20*4)+REEL_RECT_TOP; 
                    LinePoints[18][0].y=(int) (REEL_RECT_HEIGHT/20*16)+REEL_RECT_TOP; 
                    LinePoints[19][0].y=(int) (REEL_RECT_HEIGHT/20*6)+REEL_RECT_TOP; 
                    
                    // Apart from lines 7 and 8, each line's last point copies its own start y, so
                    // it leaves the reels at the height it entered. Middle points use only
                    // LINES_Y1 to LINES_Y3.
                    LinePoints[0][1].x=LINES_X5;
                    LinePoints[0][1].y=LinePoints[0][0].y;
                    LinePoints[1][1].x=LINES_X5;
                    LinePoints[1][1].y=LinePoints[1][0].y;
                    LinePoints[2][1].x=LINES_X5;
                    LinePoints[2][1].y=LinePoints[2][0].y;
                    LinePoints[3][1].x=LINES_X3;
                    LinePoints[3][1].y=LINES_Y3;
                    LinePoints[3][2].x=LINES_X5;
                    LinePoints[3][2].y=LinePoints[3][0].y;
                    LinePoints[4][1].x=LINES_X3;
                    LinePoints[4][1].y=LINES_Y1;
                    LinePoints[4][2].x=LINES_X5;
                    LinePoints[4][2].y=LinePoints[4][0].y;
                    LinePoints[5][1].x=LINES_X2;
                    LinePoints[5][1].y=LINES_Y1;
                    LinePoints[5][2].x=LINES_X4;
                    LinePoints[5][2].y=LINES_Y1;
                    LinePoints[5][3].x=LINES_X5;
                    LinePoints[5][3].y=LinePoints[5][0].y;
                    LinePoints[6][1].x=LINES_X2;
                    LinePoints[6][1].y=LINES_Y3;
                    LinePoints[6][2].x=LINES_X4;
                    LinePoints[6][2].y=LINES_Y3;
                    LinePoints[6][3].x=LINES_X5;
                    LinePoints[6][3].y=LinePoints[6][0].y;
                    LinePoints[7][1].x=LINES_X2;
                    LinePoints[7][1].y=LinePoints[7][0].y;
                    LinePoints[7][2].x=LINES_X4;
                    // Lines 7 and 8 cross over: line 7 ends at line 8's starting height and line 8
                    // ends at line 7's. Moving either start y therefore also moves the other
                    // line's end.
                    LinePoints[7][2].y=LinePoints[8][0].y;
                    LinePoints[7][3].x=LINES_X5;
                    LinePoints[7][3].y=LinePoints[8][0].y;
                    LinePoints[8][1].x=LINES_X2;
                    LinePoints[8][1].y=LinePoints[8][0].y;
                    LinePoints[8][2].x=LINES_X4;
                    LinePoints[8][2].y=LinePoints[7][0].y;
                    LinePoints[8][3].x=LINES_X5;
                    LinePoints[8][3].y=LinePoints[7][0].y;
                    LinePoints[9][1].x=LINES_X2;
                    LinePoints[9][1].y=LINES_Y3;
                    LinePoints[9][2].x=LINES_X4;
                    LinePoints[9][2].y=LINES_Y1;
                    LinePoints[9][3].x=LINES_X5;
                    LinePoints[9][3].y=LinePoints[9][0].y;
                    LinePoints[10][1].x=LINES_X2;
                    LinePoints[10][1].y=LINES_Y1;
                    LinePoints[10][2].x=LINES_X4;
                    LinePoints[10][2].y=LINES_Y3;
                    LinePoints[10][3].x=LINES_X5;
                    LinePoints[10][3].y=LinePoints[10][0].y;
                    LinePoints[11][1].x=LINES_X2;
                    LinePoints[11][1].y=LINES_Y2;
                    LinePoints[11][2].x=LINES_X4;
                    LinePoints[11][2].y=LINES_Y2;
                    LinePoints[11][3].x=LINES_X5;
                    LinePoints[11][3].y=LinePoints[11][0].y;
                    LinePoints[12][1].x=LINES_X2;
                    LinePoints[12][1].y=LINES_Y2;
                    LinePoints[12][2].x=LINES_X4;
                    LinePoints[12][2].y=LINES_Y2;
                    LinePoints[12][3].x=LINES_X5;
                    LinePoints[12][3].y=LinePoints[12][0].y;
                    LinePoints[13][1].x=LINES_X2;
                    LinePoints[13][1].y=LINES_Y2;
                    LinePoints[13][2].x=LINES_X3;
                    LinePoints[13][2].y=LINES_Y1;
                    LinePoints[13][3].x=LINES_X4;
                    LinePoints[13][3].y=LINES_Y2;
                    LinePoints[13][4].x=LINES_X5;
                    LinePoints[13][4].y=LinePoints[13][0].y;
                    LinePoints[14][1].x=LINES_X2;
                    LinePoints[14][1].y=LINES_Y2;
                    LinePoints[14][2].x=LINES_X3;
                    LinePoints[14][2].y=LINES_Y3;
                    LinePoints[14][3].x=LINES_X4;
                    LinePoints[14][3].y=LINES_Y2;
                    LinePoints[14][4].x=LINES_X5;
                    LinePoints[14][4].y=LinePoints[14][0].y;
                    LinePoints[15][1].x=LINES_X2;
                    LinePoints[15][1].y=LinePoints[15][0].y;
                    LinePoints[15][2].x=LINES_X3;
                    LinePoints[15][2].y=LINES_Y1;
                    LinePoints[15][3].x=LINES_X4;
                    LinePoints[15][3].y=LinePoints[15][0].y;
                    LinePoints[15][4].x=LINES_X5;
                    LinePoints[15][4].y=LinePoints[15][0].y;
                    LinePoints[16][1].x=LINES_X2;
                    LinePoints[16][1].y=LinePoints[16][0].y;
                    LinePoints[16][2].x=LINES_X3;
                    LinePoints[16][2].y=LINES_Y3;
                    LinePoints[16][3].x=LINES_X4;
                    LinePoints[16][3].y=LinePoints[16][0].y;
                    LinePoints[16][4].x=LINES_X5;
                    LinePoints[16][4].y=LinePoints[16][0].y;
                    LinePoints[17][1].x=LINES_X2;
                    LinePoints[17][1].y=LinePoints[17][0].y;
                    LinePoints[17][2].x=LINES_X3;
                    LinePoints[17][2].y=LINES_Y3;
                    LinePoints[17][3].x=LINES_X4;
                    LinePoints[17][3].y=LinePoints[17][0].y;
                    LinePoints[17][4].x=LINES_X5;
                    LinePoints[17][4].y=LinePoints[17][0].y;
                    LinePoints[18][1].x=LINES_X2;
                    LinePoints[18][1].y=LinePoints[18][0].y;
                    LinePoints[18][2].x=LINES_X3;
                    LinePoints[18][2].y=LINES_Y1;
                    LinePoints[18][3].x=LINES_X4;
                    LinePoints[18][3].y=LinePoints[18][0].y;
                    LinePoints[18][4].x=LINES_X5;
                    LinePoints[18][4].y=LinePoints[18][0].y;
                    LinePoints[19][1].x=LINES_X2;
                    LinePoints[19][1].y=LINES_Y3;
                    LinePoints[19][2].x=LINES_X4;
                    LinePoints[19][2].y=LINES_Y3;
                    LinePoints[19][3].x=LINES_X5;
                    LinePoints[19][3].y=LinePoints[19][0].y;

                
                    // The negative factor puts this x left of the screen edge. For width 800 it is
                    // -8.
                    mLinesBetTextX1=(int) (width * -0.010);
                    mLinesBetTextX2=(int) (width * 0.968);
                    mLinesBetTextY1=(int) (height * 0.100);
                    // This is kept as a double so that stepping down many rows does not add up
                    // truncation error. For height 480 it is 34.56.
                    mLinesBetTextYSpc=height * 0.0720;
                    
                    // These are indexed by line number 0-19 and use fixed fractions of height.
                    // Changing REEL_RECT_TOP or REEL_RECT_HEIGHT does not move them.
                    mLinesText[0]=(int) (height * 0.422);
                    mLinesText[1]=(int) (height * 0.216);
                    mLinesText[2]=(int) (height * 0.693);
                    mLinesText[3]=(int) (height * 0.148);
                    mLinesText[4]=(int) (height * 0.765);
                    mLinesText[5]=(int) (height * 0.354);
                    mLinesText[6]=(int) (height * 0.491);
                    mLinesText[7]=(int) (height * 0.287);
                    mLinesText[8]=(int) (height * 0.627);
                    mLinesText[9]=(int) (height * 0.559);
                    mLinesText[10]=(int) (height * 0.491);
                    mLinesText[11]=(int) (height * 0.148);
                    mLinesText[12]=(int) (height * 0.765);
                    mLinesText[13]=(int) (height * 0.216);
                    mLinesText[14]=(int) (height * 0.693);
                    mLinesText[15]=(int) (height * 0.422);
                    mLinesText[16]=(int) (height * 0.559);
                    mLinesText[17]=(int) (height * 0.287);
                    mLinesText[18]=(int) (height * 0.627);
                    mLinesText[19]=(int) (height * 0.354);

                    mWalkPlankY=(int) (height * 0.085);
                    // This is not cast, so the step keeps its fraction. For width 800 it is 8.0.
                    mWalkPlankXIncrement=(width*0.010);
                    mWalkPlankInstructionsX=(int) (width * 0.236);
                    mWalkPlankInstructionsY=(int) (height * 0.472);

                    mWalkPlankWalkX=(int) (width * 0.188);
                    mWalkPlankWalkY=(int) (height * 0.766);
                    mWalkPlankExitX=(int) (width * 0.602);
                    mWalkPlankExitY=(int) (height * 0.766);
                    mWalkPlankNumbersX=(int) (width * 0.557);
                    mWalkPlankNumbersY=(int) (height * 0.563);
                    
                    mWalkPlankCurrentBonusX=(int) (width * 0.277);
                    mWalkPlankCurrentBonusY=(int) (height * 0.444);     
                    
                    WALK_BUTTON_LEFT=(int) (width * 0.200);
                    WALK_BUTTON_TOP=(int) (height * 0.750);
                    WALK_BUTTON_WIDTH=(int) (width * 0.354);
                    WALK_BUTTON_HEIGHT=(int) (height * 0.203);
                    EXIT_BUTTON_LEFT=(int) (width * 0.613);
                    // The Points must exist before their x and y are set below.
                    for(i=0;i<3;i++) {
                        mWalkPlankNumbers[i]= new Point();
                    }
                    // The three walk plank numbers share one y and are spaced about 0.09 of width
                    // apart.
                    mWalkPlankNumbers[0].x=(int) (width * 0.365);
                    mWalkPlankNumbers[0].y=(int) (height * 0.375);
                    mWalkPlankNumbers[1].x=(int) (width * 0.456);
                    mWalkPlankNumbers[1].y=(int) (height * 0.375);
                    mWalkPlankNumbers[2].x=(int) (width * 0.546);
                    mWalkPlankNumbers[2].y=(int) (height * 0.375);
                    // The ten chests are laid out in rows of 3, 3, 2 and 2.
                    for(i=0;i<10;i++) {
                        mPickChestLocs[i]= new Point();
                    }
                    mPickChestLocs[0].x=(int) (width * 0.110);
                    mPickChestLocs[0].y=(int) (height * 0.0520);
                    mPickChestLocs[1].x=(int) (width * 0.417);
                    mPickChestLocs[1].y=(int) (height * 0.0520);
                    mPickChestLocs[2].x=(int) (width * 0.738);
                    mPickChestLocs[2].y=(int) (height * 0.0520);
                    
                    mPickChestLocs[3].x=(int) (width * 0.110);
                    mPickChestLocs[3].y=(int) (height * 0.293);
                    mPickChestLocs[4].x=(int) (width * 0.417);
                    mPickChestLocs[4].y=(int) (height * 0.293);
                    mPickChestLocs[5].x=(int) (width * 0.738);
                    mPickChestLocs[5].y=(int) (height * 0.293);
        
                    mPickChestLocs[6].x=(int) (width * 0.267);
                    mPickChestLocs[6].y=(int) (height * 0.499);
                    mPickChestLocs[7].x=(int) (width * 0.558);
                    mPickChestLocs[7].y=(int) (height * 0.499);
        
                    mPickChestLocs[8].x=(int) (width * 0.267);
                    mPickChestLocs[8].y=(int) (height * 0.722);
                    mPickChestLocs[9].x=(int) (width * 0.559);
                    mPickChestLocs[9].y=(int) (height * 0.722);
                    
                    mPickChestBeginX=(int) (width * 0.388);
                    mPickChestBeginY=(int) (height * 0.380);
                    mPickChestInstructionsX=(int) (width * 0.277);
                    mPickChestInstructionsY=(int) (width * 0.063);
                    mFireCannonCannonX=(int) (width * 0.146);
                    mFireCannonCannonY=(int) (height * 0.253);
                    mFireCannonFireX=(int) (width * 0.379);
                    mFireCannonFireY=(int) (height * 0.791);
                    mFireCannonBulletXInit=(int) (width * 0.342);
                    mFireCannonBulletYInit=(int) (height * 0.280);
                    mFireCannonEnemyX=(int) (width * 0.877);
                    
                    // Slot 2 equals mFireCannonEnemyX above.
                    mFireCannonEnemyXChoices[0]=(int) (width * 0.710);
                    mFireCannonEnemyXChoices[1]=(int) (width * 0.790);
                    mFireCannonEnemyXChoices[2]=(int) (width * 0.877);
                    mFireCannonEnemyXChoices[3]=(int) (width * 0.950);

                    mFireCannonEnemyYInit=(int) (height * 0.319);
                    // The float position starts at the integer start row.
                    mFireCannonEnemyY=mFireCannonEnemyYInit;
                    mFireCannonInstructionsX=(int) (width * 0.279);
                    mFireCannonInstructionsY=(int) (height * 0.481);

                    mFireCannonBulletsLeftX=(int) (width * 0.406);
                    mFireCannonBulletsLeftY=(int) (height * 0.750);
                    mFireCannonBulletsLeftSpacing=(int) (width * 0.041);
                    
                    mGambleYesNoX=(int) (width * 0.475);
                    mGambleYesNoY=(int) (height * 0.722);

                    mGambleTalk1X=(int) (width * 0.010);
                    mGambleTalk1Y=(int) (height * 0.010);
                    mGambleTalk2X=(int) (width * 0.060);
                    mGambleTalk2Y=(int) (height * 0.480);
                    mGambleButtonsX=(int) (width * 0.456);
                    mGambleButtonsY=(int) (height * 0.075);
                    mGambleYesX=(int) (width * 0.488);
                    mGambleYesY=(int) (height * 0.725);
                    mGambleYesW=(int) (width * 0.213);
                    mGambleYesH=(int) (height * 0.203);
                    mGambleNoX=(int) (width * 0.752);
                    mGambleNoY=(int) (height * 0.422);
                    mGambleOddX=(int) (width * 0.513);
                    mGambleOddY=(int) (height * 0.109);
                    mGambleEvenX=(int) (width * 0.767);
                    mGambleEvenW=(int) (width * 0.212);
                    mGambleEvenH=(int) (height * 0.191);
                    mGamble1to5Y=(int) (height * 0.347);
                    mGamble1or2X=(int) (width * 0.476);
                    mGamble1or2Y=(int) (height * 0.678);
                    mGamble3or4Y=(int) (height * 0.850);
                    mGamble5or6X=(int) (width * 0.656);
                    mGamble5or6Y=(int) (height * 0.770);
                    mGamble7or8X=(int) (width * 0.823);
                    mGamble1or2W=(int) (width * 0.158);
                    mGamble1or2H=(int) (height * 0.134);
                    mGambleExitX=(int) (width * 0.250);
                    mGambleExitY=(int) (height * 0.922);
                    mGambleExitW=(int) (width * 0.146);
                    mGambleExitH=(int) (height * 0.080);
                    mGamblePayout1X=(int) (width * 0.602);
                    mGamblePayout1Y=(int) (height * 0.072);
                    mGamblePayout2X=(int) (width * 0.585);
                    mGamblePayout2Y=(int) (height * 0.633);
                    mGambleNumberRightX=(int) (width * 0.240);
                    mGambleNumberRightY=(int) (height * 0.645);
                    mGambleNumberWrongX=(int) (width * 0.225);
                    mGambleNumberWrongY=(int) (height * 0.675);
                    
                    // The splash bitmap is split into a left half and a right half, and each is
                    // drawn onto the matching half of the screen. With an odd width such as 801,
                    // both sides use 400 as the boundary. Since Rect.right is exclusive, no column
                    // is lost.
                    mSplash_left_src.top=0;
                    mSplash_left_src.bottom=mSplashImage.getHeight();
                    mSplash_left_src.left=0;
                    mSplash_left_src.right=mSplashImage.getWidth()/2;
                    mSplash_right_src.top=0;
                    mSplash_right_src.bottom=mSplashImage.getHeight();
                    mSplash_right_src.left=mSplashImage.getWidth()/2;
                    mSplash_right_src.right=mSplashImage.getWidth();
                    mSplash_left_dst.top=0;
                    mSplash_left_dst.bottom=height;
                    mSplash_left_dst.left=0;
                    mSplash_left_dst.right=width/2;
                    mSplash_right_dst.top=0;
                    mSplash_right_dst.bottom=height;
                    mSplash_right_dst.left=width/2;
                    mSplash_right_dst.right=width;
                    mWalkPlankSunX=(int) (width * 0.802);
                    mWalkPlankSunY=(int) (height * 0.2340);
                    // The ratios are taken from the truncated pixel values, so they can be
                    // slightly below the factors above. For width 800 the x ratio is
                    // 641/800=0.80125.
                    mWalkPlankSunXRatio=(double)mWalkPlankSunX/(double)width;
                    mWalkPlankSunYRatio=(double)mWalkPlankSunY/(double)height;
                    // mWalkPlankSrc is left empty here. Only the destination is set, and it covers
                    // the whole screen.
                    mWalkPlankSrc=new Rect();
                    mWalkPlankDst=new Rect();
                    mWalkPlankDst.top=0;
                    mWalkPlankDst.bottom=height;
                    mWalkPlankDst.left=0;
                    mWalkPlankDst.right=width;
                    
                    // The zoom source covers the whole screen, while the destination starts as an
                    // empty (0,0,0,0) rect.
                    mZoomSrc=new Rect();
                    mZoomSrc.top=0;
                    mZoomSrc.bottom=height;
                    mZoomSrc.left=0;
                    mZoomSrc.right=width;
                    mZoomDst=new Rect();
                    mZoomDst.top=0;
                    mZoomDst.bottom=0;
                    mZoomDst.left=0;
                    mZoomDst.right=0;
                    mFireCannonBulletXIncrement=(int) (width * 0.027); 
                    // A factor of 0.00 gives 0 for any width.
                    mFreeSpinTopX = (int) (width * 0.00);
                    // The start sits 0.188 of height above the stop position. Java casts truncate
                    // toward zero, so for height 480 the stop is -21 and the start is -21-90=-111.
                    mFreeSpinTopYInit =  (int) (height * -0.045)-(int) (height * 0.188);
                    mFreeSpinTopYStop = (int) (height * -0.045);
                    mFreeSpinTopAmountX = (int) (width * 0.642);
                    mFreeSpinTopAmountY =(int) (height * 0.020);
                    // The bottom part starts at y=height, just below the screen, and stops at
                    // 0.813 of height, which is 390 for height 480.
                    mFreeSpinBottomYInit = height;
                    mFreeSpinBottomYStop = (int) (height * 0.813);
                    mGambleButtonX = (int) (width * 0.736);
                    mGambleButtonY = (int) (height * 0.828);

                    mTrialMessageX = (int) (width * 0.156);
                    mTrialMessageY = (int) (height * 0.234);
                    mTrialButtonsX =  (int) (width * 0.100);
                    mTrialButtonsY = (int) (height * 0.697);
                    mTrialButtonsReturnX = (int) (width * 0.523);
                    mTrialButtonsReturnY = (int) (height * 0.694);
                    mTrialButtonsButtonWidth = (int) (width * 0.383);
                    mTrialButtonsButtonHeight = (int) (height * 0.266);

                    // The flag is set only after every field above is assigned. If any step throws
                    // first, such as a null mSplashImage or mLetterX, the flag stays false and the
                    // next call redoes the whole pass, including ResizeImages.
                    mImagesLoaded=true;
                }
              }
        }
    }

}
