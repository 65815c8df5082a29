/*
 * Builds a jigsaw screen from an image passed in through the launching Intent, cutting it into
 * eight pieces that the player drags from a tray onto a board. onCreate builds the views in
 * activityLayout, then spliting cuts a scaled copy into a shuffled 4-row by 2-column grid and
 * records each piece's offset inside the board in X and Y. Piece view K shows chunked[K-2] and
 * must be dropped on X[K-2], Y[K-2]. While one piece is dragged, onTouch detaches the other
 * pieces' listeners and reattaches them on release. Each correct drop raises placedPieces, and at
 * eight Check plays the fireworks overlay.
 */
package com.evbezo.puzzle;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.edu.kitten.evbezo.inapp.R;
import com.evbezo.helper.AppHelper;

import java.util.Random;

/**
 * The activity is both the click listener for the back button and the touch listener for every
 * ImageView, so onClick and onTouch dispatch on the numeric ids assigned in activityLayout.
 */
public class puzzle8 extends Activity implements View.OnClickListener, View.OnTouchListener
{
    // layout variables
    RelativeLayout ActivityLayout;
    /**
     * Screen-sized params used both for the root RelativeLayout and in setContentView.
     */
    RelativeLayout.LayoutParams Acitvityparam;
    /**
     * Index 0 holds the back button's params, 1 the board's, 2 to 9 the tray slots where pieces
     * start, and 10 the full-screen overlay.
     */
    RelativeLayout.LayoutParams[] componentLayout = new RelativeLayout.LayoutParams[11];

    /**
     * Left and top margin of the board, in pixels; they match componentLayout[1], so adding them
     * to a piece's X/Y offset gives that piece's absolute margin on the board.
     */
    int MainmarginLeft;
    int MainTopMargin;
    /**
     * Size of one board cell and of one piece view; the drop test uses it as the width and height
     * of the target rectangle.
     */
    int chunksWidth;
    int chunksHeight;

    ImageButton backButton;
    /**
     * Index 0 is the white board backing, 1 the full image shown over it, 2 to 9 the draggable
     * pieces, and 10 the fireworks overlay; each view's id equals its index.
     */
    ImageView[] chunksImages = new ImageView[11];

    // splitting
    int[] X, Y;
    /**
     * chunked[n] is a piece bitmap, and X[n], Y[n] are its pixel offset from the board's top-left
     * corner; spliting fills all three with the same shuffled index n.
     */
    Bitmap[] chunked;

    // Dragging
    int FirstXCordinates;
    /**
     * Position of the dragged view when the finger went down, restored on a wrong drop; one pair
     * is enough because lockTouch lets only one piece be dragged at a time.
     */
    int FirstYcoordinates;
    /**
     * Count of pieces snapped into place; locked pieces lose their listener, so each piece can
     * raise it only once, and Check fires at exactly 8.
     */
    int placedPieces = 0;

    /**
     * Sounds for a correct drop, a wrong drop and completion; each is released in onDestroy.
     */
    MediaPlayer Right, wrong, celebrate;
    AnimationDrawable fireworksAnimation;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // The same percentage inputs (24, 70) position the board in activityLayout, so these
        // margins line up with the board's top-left corner.
        MainmarginLeft = (int) (AppHelper.screenWidth * AppHelper.getWidthPercentage(24));
        MainTopMargin = (int) ( AppHelper.screenHeight * AppHelper.getHeightPercentage(70));
        chunksWidth = (int) (AppHelper.screenWidth * AppHelper.getWidthPercentage(240));
        chunksHeight = (int) (AppHelper.screenHeight * AppHelper.getHeightPercentage(115));

        // Must run before anything touches chunksImages, since it creates every view and calls
        // setContentView.
        activityLayout();

        Right = MediaPlayer.create(this, R.raw.puzzlecorrect);
        wrong = MediaPlayer.create(this, R.raw.pzzlewrong);
        celebrate = MediaPlayer.create(this, R.raw.fireworks);

        Intent i = getIntent();
        // Requires the launching Intent to carry the picture as encoded image bytes under the
        // "Image" extra.
        byte[] ImageArray = i.getExtras().getByteArray("Image");
        Bitmap bmp = BitmapFactory.decodeByteArray(ImageArray, 0, ImageArray.length);

        // Fills chunked, X and Y; the loops below rely on all eight entries being set.
        spliting(bmp);

        // The board shows a white backing with the whole picture over it, faded by
        // AppHelper.alphaAnimation, as a guide for where pieces go.
        chunksImages[0].setBackgroundColor(Color.WHITE);
        chunksImages[1].setBackgroundDrawable(new BitmapDrawable(bmp));
        AppHelper.alphaAnimation(chunksImages[1]);

        // Piece view K gets chunked[K-2]; onTouch's case for id K tests against X[K-2], Y[K-2], so
        // this offset of two must stay in step with it.
        for ( int K = 2; K <= 9; K++)
        {
            chunksImages[K].setImageBitmap(chunked[K - 2]);
        }

        for ( int K = 2; K <= 9; K++)
        {
            // Every piece starts with a tag other than "lock"; unlockTouch reads the tag of every
            // piece, so each needs one before the first drag ends.
            chunksImages[K].setTag("Null");
        }

        // for fireworksAnimation

        fireworksAnimation = new AnimationDrawable();
        // The fireworks loop until onTouch stops them when the overlay is tapped.
        fireworksAnimation.setOneShot(false);

        AppHelper.insertAinamtion(getApplicationContext(), fireworksAnimation, "fireworks/fire0", 31, 1);
        // The overlay holds the animation as its background but stays invisible until Check shows
        // it.
        chunksImages[10].setBackgroundDrawable(fireworksAnimation);
    }

    public void onClick(View v)
    {
        // Only id 11, the back button, is handled; it is the only view with this click listener.
        switch (v.getId())
        {
            case 11:
                Intent backIntent = new Intent(getApplicationContext(), puzzleGallery.class);
                // CLEAR_TOP together with NEW_TASK returns to the gallery, and finish removes this
                // screen.
                backIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                backIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(backIntent);
                finish();
                break;
        }
    }

    public boolean onTouch(View v, MotionEvent event)
    {

        // Ids 0 and 1 also have this listener but match no case, so their touches are consumed
        // without effect.
        switch (v.getId())
        {
            // Tapping the fireworks overlay, which only becomes visible after all pieces are
            // placed, stops the animation and returns to the gallery.
            case 10:
                fireworksAnimation.stop();
                Intent backIntent = new Intent(getApplicationContext(), puzzleGallery.class);
                backIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                backIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(backIntent);
                finish();
                break;

            // Drag flow for piece view 2; cases 3 to 9 repeat it, each testing its own index into
            // X and Y, from 1 to 7.
            case 2:
                // Runs on every event of the gesture, so while this piece is held the other
                // unlocked pieces cannot start a second drag that would overwrite
                // FirstXCordinates.
                lockTouch(v.getId());
                // Raises the piece above the board and the other pieces so it stays visible while
                // dragged.
                v.bringToFront();
                RelativeLayout.LayoutParams Rl = (RelativeLayout.LayoutParams) v
                        .getLayoutParams();
                switch (event.getAction())
                {
                    // Saves the piece's current spot so a wrong drop can send it back there.
                    case MotionEvent.ACTION_DOWN:
                        FirstXCordinates = v.getLeft();
                        FirstYcoordinates = v.getTop();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Sets the margins so the piece's centre follows the finger: raw x minus
                        // half the piece width, raw y minus half its height.
                        Rl.setMargins(
                                (int) event.getRawX()
                                        - (((int) (AppHelper.screenWidth * AppHelper.getWidthPercentage(240))) / 2),
                                (int) event.getRawY()
                                        - (((int) (AppHelper.screenHeight * AppHelper.getHeightPercentage(115))) / 2),
                                0, 0);
                        v.setLayoutParams(Rl);
                        break;
                    case MotionEvent.ACTION_UP:

                        // Target spot: the piece's offset inside the board plus the board's
                        // margins. With the board at (48, 140) and X[0] = 480, Y[0] = 460, the
                        // target is (528, 600).
                        int x = X[0] + MainmarginLeft;
                        int y = Y[0] + MainTopMargin;
                        // Accepts the drop only when the finger, not the piece's edge, is strictly
                        // inside the target cell; with x = 528 and chunksWidth = 480, raw x must
                        // lie between 528 and 1008, both excluded.
                        if (x < event.getRawX() && ((x + chunksWidth) > event.getRawX())
                                && y < event.getRawY()
                                && (y + chunksHeight) > event.getRawY())
                        {
                            // Rewinding first lets the sound replay from its start even if the
                            // previous drop's sound was still playing.
                            Right.seekTo(0);
                            Right.start();
                            Rl.setMargins(x, y, 0, 0);
                            v.setLayoutParams(Rl);
                            // The "lock" tag makes unlockTouch leave this piece without a
                            // listener, fixing it in place for good.
                            v.setTag("lock");
                            placedPieces += 1;
                            // Check runs after the count is raised, so the eighth correct drop
                            // triggers the celebration.
                            Check();
                        }
                        else
                        {
                            // A miss puts the piece back at the spot saved on ACTION_DOWN.
                            Rl.setMargins(FirstXCordinates, FirstYcoordinates, 0, 0);
                            v.setLayoutParams(Rl);
                            wrong.seekTo(0);
                            wrong.start();
                        }

                        // Runs on every release, correct or not, so the other unlocked pieces can
                        // be dragged again.
                        unlockTouch();
                        break;
                    default:
                        break;
                }
                break;

            // the second Element
            case 3:
                lockTouch(v.getId());
                v.bringToFront();
                RelativeLayout.LayoutParams Rl2 = (RelativeLayout.LayoutParams) v
                        .getLayoutParams();
                switch (event.getAction())
                {
                    case MotionEvent.ACTION_DOWN:
                        FirstXCordinates = v.getLeft();
                        FirstYcoordinates = v.getTop();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        Rl2.setMargins(
                                (int) event.getRawX()
                                        - (((int) (AppHelper.screenWidth * AppHelper.getWidthPercentage(240))) / 2),
                                (int) event.getRawY()
                                        - (((int) (AppHelper.screenHeight * AppHelper.getHeightPercentage(115))) / 2),
                                0, 0);
                        v.setLayoutParams(Rl2);
                        break;
                    case MotionEvent.ACTION_UP:

                        // Piece view 3 must land on the cell stored at index 1.
                        int x = X[1] + MainmarginLeft;
                        int y = Y[1] + MainTopMargin;
                        if (x < event.getRawX() && ((x + chunksWidth) > event.getRawX())
                                && y < event.getRawY()
                                && (y + chunksHeight) > event.getRawY())
                        {
                            Right.seekTo(0);
                            Right.start();
                            Rl2.setMargins(x, y, 0, 0);
                            v.setLayoutParams(Rl2);
                            v.setTag("lock");
                            placedPieces += 1;
                            Check();
                        }
                        else
                        {
                            Rl2.setMargins(FirstXCordinates, FirstYcoordinates, 0, 0);
                            v.setLayoutParams(Rl2);
                            wrong.seekTo(0);
                            wrong.start();
                        }

                        unlockTouch();
                        break;
                    default:
                        break;
                }
                break;

            // 3rd element
            case 4:
                lockTouch(v.getId());
                v.bringToFront();
                RelativeLayout.LayoutParams Rl3 = (RelativeLayout.LayoutParams) v
                        .getLayoutParams();
                switch (event.getAction())
                {
                    case MotionEvent.ACTION_DOWN:
                        FirstXCordinates = v.getLeft();
                        FirstYcoordinates = v.getTop();
                        break;

                    case MotionEvent.ACTION_MOVE:
                        Rl3.setMargins(
                                (int) event.getRawX()
                                        - (((int) (AppHelper.screenWidth * AppHelper.getWidthPercentage(240))) / 2),
                                (int) event.getRawY()
                                        - (((int) (AppHelper.screenHeight * AppHelper.getHeightPercentage(115))) / 2),
                                0, 0);
                        v.setLayoutParams(Rl3);
                        break;

                    case MotionEvent.ACTION_UP:

                        // Piece view 4 must land on the cell stored at index 2.
                        int x = X[2] + MainmarginLeft;
                        int y = Y[2] + MainTopMargin;
                        if (x < event.getRawX() && ((x + chunksWidth) > event.getRawX())
                                && y < event.getRawY()
                                && (y + chunksHeight) > event.getRawY())
                        {
                            Right.seekTo(0);
                            Right.start();
                            Rl3.setMargins(x, y, 0, 0);
                            v.setLayoutParams(Rl3);
                            v.setTag("lock");
                            placedPieces += 1;
                            Check();
                        }
                        else
                        {
                            Rl3.setMargins(FirstXCordinates, FirstYcoordinates, 0, 0);
                            v.setLayoutParams(Rl3);
                            wrong.seekTo(0);
                            wrong.start();
                        }

                        unlockTouch();
                        break;
                    default:
                        break;
                }
                break;

            // Element 4
            case 5:
                lockTouch(v.getId());
                v.bringToFront();
                RelativeLayout.LayoutParams Rl4 = (RelativeLayout.LayoutParams) v
                        .getLayoutParams();
                switch (event.getAction())
                {
                    case MotionEvent.ACTION_DOWN:
                        FirstXCordinates = v.getLeft();
                        FirstYcoordinates = v.getTop();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        Rl4.setMargins(
                                (int) event.getRawX()
                                        - (((int) (AppHelper.screenWidth * AppHelper.getWidthPercentage(240))) / 2),
                                (int) event.getRawY()
                                        - (((int) (AppHelper.screenHeight * AppHelper.getHeightPercentage(115))) / 2),
                                0, 0);
                        v.setLayoutParams(Rl4);

                        break;

                    case MotionEvent.ACTION_UP:

                        // Piece view 5 must land on the cell stored at index 3.
                        int x = X[3] + MainmarginLeft;
                        int y = Y[3] + MainTopMargin;
                        if (x < event.getRawX() && ((x + chunksWidth) > event.getRawX())
                                && y < event.getRawY()
                                && (y + chunksHeight) > event.getRawY())
                        {
                            Right.seekTo(0);
                            Right.start();
                            Rl4.setMargins(x, y, 0, 0);
                            v.setLayoutParams(Rl4);
                            v.setTag("lock");
                            placedPieces += 1;
                            Check();
                        }
                        else
                        {
                            Rl4.setMargins(FirstXCordinates, FirstYcoordinates, 0, 0);
                            v.setLayoutParams(Rl4);
                            wrong.seekTo(0);
                            wrong.start();
                        }

                        unlockTouch();
                        break;
                    default:
                        break;
                }
                break;

            // elelment 5
            case 6:
                lockTouch(v.getId());
                v.bringToFront();
                RelativeLayout.LayoutParams Rl5 = (RelativeLayout.LayoutParams) v
                        .getLayoutParams();
                switch (event.getAction())
                {
                    case MotionEvent.ACTION_DOWN:
                        FirstXCordinates = v.getLeft();
                        FirstYcoordinates = v.getTop();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        Rl5.setMargins(
                                (int) event.getRawX()
                                        - (((int) (AppHelper.screenWidth * AppHelper.getWidthPercentage(240))) / 2),
                                (int) event.getRawY()
                                        - (((int) (AppHelper.screenHeight * AppHelper.getHeightPercentage(115))) / 2),
                                0, 0);
                        v.setLayoutParams(Rl5);
                        break;
                    case MotionEvent.ACTION_UP:
                        // Piece view 6 must land on the cell stored at index 4.
                        int x = X[4] + MainmarginLeft;
                        int y = Y[4] + MainTopMargin;
                        if (x < event.getRawX() && ((x + chunksWidth) > event.getRawX())
                                && y < event.getRawY()
                                && (y + chunksHeight) > event.getRawY())
                        {
                            // Here the piece snaps before the sound starts; the order matches
                            // cases 7 to 9 and has no effect on the outcome.
                            Rl5.setMargins(x, y, 0, 0);
                            v.setLayoutParams(Rl5);
                            Right.seekTo(0);
                            Right.start();
                            v.setTag("lock");
                            placedPieces += 1;
                            Check();
                        }
                        else
                        {
                            Rl5.setMargins(FirstXCordinates, FirstYcoordinates, 0, 0);
                            v.setLayoutParams(Rl5);
                            wrong.seekTo(0);
                            wrong.start();
                        }
                        unlockTouch();
                        break;
                    default:
                        break;
                }
                break;

            // element 6

            case 7:
                lockTouch(v.getId());
                v.bringToFront();
                RelativeLayout.LayoutParams Rl6 = (RelativeLayout.LayoutParams) v
                        .getLayoutParams();
                switch (event.getAction())
                {
                    case MotionEvent.ACTION_DOWN:
                        FirstXCordinates = v.getLeft();
                        FirstYcoordinates = v.getTop();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        Rl6.setMargins(
                                (int) event.getRawX()
                                        - (((int) (AppHelper.screenWidth * AppHelper.getWidthPercentage(240))) / 2),
                                (int) event.getRawY()
                                        - (((int) (AppHelper.screenHeight * AppHelper.getHeightPercentage(115))) / 2),
                                0, 0);
                        v.setLayoutParams(Rl6);
                        break;
                    case MotionEvent.ACTION_UP:
                        // Piece view 7 must land on the cell stored at index 5.
                        int x = X[5] + MainmarginLeft;
                        int y = Y[5] + MainTopMargin;
                        if (x < event.getRawX() && ((x + chunksWidth) > event.getRawX())
                                && y < event.getRawY()
                                && (y + chunksHeight) > event.getRawY())
                        {
                            Rl6.setMargins(x, y, 0, 0);
                            v.setLayoutParams(Rl6);
                            Right.seekTo(0);
                            Right.start();
                            v.setTag("lock");
                            placedPieces += 1;
                            Check();
                        }
                        else
                        {
                            Rl6.setMargins(FirstXCordinates, FirstYcoordinates, 0, 0);
                            v.setLayoutParams(Rl6);
                            wrong.seekTo(0);
                            wrong.start();
                        }
                        unlockTouch();
                        break;
                    default:
                        break;
                }
                break;

            // element 7

            case 8:
                lockTouch(v.getId());
                v.bringToFront();
                RelativeLayout.LayoutParams Rl7 = (RelativeLayout.LayoutParams) v
                        .getLayoutParams();
                switch (event.getAction())
                {
                    case MotionEvent.ACTION_DOWN:
                        FirstXCordinates = v.getLeft();
                        FirstYcoordinates = v.getTop();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        Rl7.setMargins(
                                (int) event.getRawX()
                                        - (((int) (AppHelper.screenWidth * AppHelper.getWidthPercentage(240))) / 2),
                                (int) event.getRawY()
                                        - (((int) (AppHelper.screenHeight * AppHelper.getHeightPercentage(115))) / 2),
                                0, 0);
                        v.setLayoutParams(Rl7);
                        break;

                    case MotionEvent.ACTION_UP:
                        // Piece view 8 must land on the cell stored at index 6.
                        int x = X[6] + MainmarginLeft;
                        int y = Y[6] + MainTopMargin;
                        if (x < event.getRawX() && ((x + chunksWidth) > event.getRawX())
                                && y < event.getRawY()
                                && (y + chunksHeight) > event.getRawY())
                        {
                            Rl7.setMargins(x, y, 0, 0);
                            v.setLayoutParams(Rl7);
                            Right.seekTo(0);
                            Right.start();
                            v.setTag("lock");
                            placedPieces += 1;
                            Check();
                        }
                        else
                        {
                            Rl7.setMargins(FirstXCordinates, FirstYcoordinates, 0, 0);
                            v.setLayoutParams(Rl7);
                            wrong.seekTo(0);
                            wrong.start();
                        }
                        unlockTouch();
                        break;
                    default:
                        break;
                }
                break;

            // element 8
            case 9:
                lockTouch(v.getId());
                v.bringToFront();
                RelativeLayout.LayoutParams Rl8 = (RelativeLayout.LayoutParams) v
                        .getLayoutParams();
                switch (event.getAction())
                {
                    case MotionEvent.ACTION_DOWN:
                        FirstXCordinates = v.getLeft();
                        FirstYcoordinates = v.getTop();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        Rl8.setMargins(
                                (int) event.getRawX()
                                        - (((int) (AppHelper.screenWidth * AppHelper.getWidthPercentage(240))) / 2),
                                (int) event.getRawY()
                                        - (((int) (AppHelper.screenHeight * AppHelper.getHeightPercentage(115))) / 2),
                                0, 0);
                        v.setLayoutParams(Rl8);
                        break;
                    case MotionEvent.ACTION_UP:
                        // Piece view 9 must land on the cell stored at index 7, the last entry of
                        // X and Y.
                        int x = X[7] + MainmarginLeft;
                        int y = Y[7] + MainTopMargin;
                        if (x < (event.getRawX()) && ((x + chunksWidth) > event.getRawX())
                                && y < event.getRawY()
                                && (y + chunksHeight) > event.getRawY())
                        {
                            Rl8.setMargins(x, y, 0, 0);
                            v.setLayoutParams(Rl8);
                            Right.seekTo(0);
                            Right.start();
                            v.setTag("lock");
                            placedPieces += 1;
                            Check();
                        }
                        else
                        {
                            Rl8.setMargins(FirstXCordinates, FirstYcoordinates, 0, 0);
                            v.setLayoutParams(Rl8);
                            wrong.seekTo(0);
                            wrong.start();
                        }

                        unlockTouch();
                        break;
                    default:
                        break;
                }
                break;
        }
        // Every touch is consumed, so the views get the later MOVE and UP events of the gesture.
        return true;
    }

    // ChunkThePicture
    public void spliting(Bitmap Images)
    {

        // Four rows by two columns gives the eight pieces, matching piece views 2 to 9 and the
        // board's 480 by 460 percentage size, split into 240 by 115 cells.
        int rows = 4;
        int cols = 2;
        chunked = new Bitmap[8];
        X = new int[8];
        Y = new int[8];

        int number = 0;

        // The image is scaled to the board's exact pixel size, so every cut below stays inside the
        // scaled bitmap.
        Bitmap scaledBitmap = Bitmap
                .createScaledBitmap(Images, (int) (AppHelper.screenWidth * AppHelper.getWidthPercentage(480)), (int) (AppHelper.screenHeight * AppHelper.getHeightPercentage(460)), true);

        // Integer division can drop a few pixels; with a board 960 by 922 pixels, cells are 480 by
        // 230 and the bottom 2 rows of pixels are never cut.
        int chunkHeight = ((int) ( AppHelper.screenHeight * AppHelper.getHeightPercentage(460)))
                / rows;
        int chunkWidth = ((int) ( AppHelper.screenWidth * AppHelper.getWidthPercentage(480)))
                / cols;

        // Decides which array index, and so which piece view, each grid cell is given.
        Random Order = new Random();

        int yCoord = 0;

        // The loop counters X and Y hide the fields of the same names, which is why the stores
        // below use this.X and this.Y.
        for (int X = 0; X < rows; X++)
        {
            int xCoord = 0;
            for (int Y = 0; Y < cols; Y++)
            {
                // random order of appearance
                do
                {
                    // Draws random indices until it finds one not yet filled; it always ends,
                    // because the loops fill exactly eight cells into eight slots, though later
                    // cells may need many draws.
                    number = Order.nextInt(8);
                }
                while (chunked[number] != null);

                // The cell at row r, column c starts at (c * chunkWidth, r * chunkHeight). With
                // 480 by 230 cells, the cell at row 2, column 1 starts at (480, 460); if it draws
                // index 5, view 7 shows it and must be dropped there.
                chunked[number] = Bitmap.createBitmap(scaledBitmap, xCoord, yCoord, chunkWidth, chunkHeight);
                this.X[number] = xCoord;
                this.Y[number] = yCoord;
                xCoord += chunkWidth;
            }
            yCoord += chunkHeight;
        }
    }

    /**
     * Called with the touched view's id; every other piece, locked or not, loses its listener
     * until unlockTouch runs.
     */
    private void lockTouch(int ID)
    {

        // Compares with getId because the ids equal the array indices set in activityLayout.
        for (int i = 2; i <= 9; i++)
        {
            if (ID != chunksImages[i].getId())
                chunksImages[i].setOnTouchListener(null);
        }
    }

    /**
     * Restores the touch listener to every piece still free and keeps it off placed pieces.
     */
    private void unlockTouch()
    {

        for (int i = 2; i <= 9; i++)
        {
            // Depends on every piece having a non-null tag, set in onCreate.
            if (chunksImages[i].getTag().equals("lock"))
                chunksImages[i].setOnTouchListener(null);
            else
                chunksImages[i].setOnTouchListener(this);
        }
    }

    /**
     * Starts the completion effects once all eight pieces are placed.
     */
    private void Check()
    {
        // Uses an exact match, which works because placedPieces rises by one per piece and never
        // past eight.
        if (placedPieces == 8)
        {
            celebrate.start();
            chunksImages[10].setVisibility(View.VISIBLE);
            // Raised above every piece so the full-screen overlay covers the board and receives
            // the tap that leaves the screen.
            chunksImages[10].bringToFront();
            fireworksAnimation.start();
        }
    }

    @Override
    protected void onDestroy()
    {
        // if the sounddrawable still play!
        if (celebrate.isPlaying())
            celebrate.stop();
        // Each player created in onCreate is released here; the completion sound is stopped first
        // if it is still playing.
        Right.release();
        wrong.release();
        celebrate.release();

        super.onDestroy();
    }

    /**
     * Builds the whole view tree in code and must run before any of the views or componentLayout
     * entries are used.
     */
    private void activityLayout()
    {

        ActivityLayout = new RelativeLayout(this);
        Acitvityparam = new RelativeLayout.LayoutParams(AppHelper.screenWidth, AppHelper.screenHeight);
        ActivityLayout.setLayoutParams(Acitvityparam);
        ActivityLayout.setBackgroundResource(R.drawable.puzzlebg);

        // Assigns each view an id equal to its index; onTouch's cases, lockTouch and unlockTouch
        // all depend on this.
        for ( int i = 0; i <= 10; i++)
        {
            chunksImages[i] = new ImageView(this);
            chunksImages[i].setOnTouchListener(this);
            chunksImages[i].setId(i);
        }

        // Only the eight pieces get the border drawable as background; their images sit on top of
        // it.
        for ( int i = 2; i <= 9; i++)
        {
            chunksImages[i].setBackgroundResource(R.drawable.border);
        }

        backButton = new ImageButton(this);
        backButton.setOnClickListener(this);
        // A fully transparent background leaves only the button's image visible.
        backButton.setBackgroundColor(0x00000000);
        backButton.setImageResource(R.drawable.forward);
        backButton.setScaleType(ImageView.ScaleType.FIT_XY);
        // Id 11 does not clash with the image views' ids 0 to 10, which is what lets onClick match
        // it alone.
        backButton.setId(11);

        // related the componantLayout with Each Object
        componentLayout[0] = new RelativeLayout.LayoutParams(
                (int) (AppHelper.screenWidth * AppHelper.getWidthPercentage(100)),
                (int) (AppHelper.screenHeight * AppHelper.getHeightPercentage(70)));

        // Board area: 480 by 460 at (24, 70), the same values used for MainmarginLeft,
        // MainTopMargin and the scaled bitmap in spliting.
        componentLayout[1] = new RelativeLayout.LayoutParams(
                (int) (AppHelper.screenWidth * AppHelper.getWidthPercentage(480)),
                (int) (AppHelper.screenHeight * AppHelper.getHeightPercentage(460)));
        componentLayout[1].setMargins(
                (int) (AppHelper.screenWidth * AppHelper.getWidthPercentage(24)),
                (int) (AppHelper.screenHeight * AppHelper.getHeightPercentage(70)), 0, 0);

        // Tray slots start here: two columns at 510 and 765, rows at 45, 170, 300 and 430, each
        // the size of one board cell.
        componentLayout[2] = new RelativeLayout.LayoutParams(
                (int) (AppHelper.screenWidth * AppHelper.getWidthPercentage(240)),
                (int) (AppHelper.screenHeight * AppHelper.getHeightPercentage(115)));
        componentLayout[2].setMargins(
                (int) (AppHelper.screenWidth * AppHelper.getWidthPercentage(510)),
                (int) (AppHelper.screenHeight * AppHelper.getHeightPercentage(45)), 0, 0);

        componentLayout[3] = new RelativeLayout.LayoutParams(
                (int) (AppHelper.screenWidth * AppHelper.getWidthPercentage(240)),
                (int) (AppHelper.screenHeight * AppHelper.getHeightPercentage(115)));
        componentLayout[3].setMargins(
                (int) (AppHelper.screenWidth * AppHelper.getWidthPercentage(765)),
                (int) (AppHelper.screenHeight * AppHelper.getHeightPercentage(45)), 0, 0);

        componentLayout[4] = new RelativeLayout.LayoutParams(
                (int) (AppHelper.screenWidth * AppHelper.getWidthPercentage(240)),
                (int) (AppHelper.screenHeight * AppHelper.getHeightPercentage(115)));
        componentLayout[4].setMargins(
                (int) (AppHelper.screenWidth * AppHelper.getWidthPercentage(510)),
                (int) (AppHelper.screenHeight * AppHelper.getHeightPercentage(170)), 0, 0);

        componentLayout[5] = new RelativeLayout.LayoutParams(
                (int) (AppHelper.screenWidth * AppHelper.getWidthPercentage(240)),
                (int) (AppHelper.screenHeight * AppHelper.getHeightPercentage(115)));
        componentLayout[5].setMargins(
                (int) (AppHelper.screenWidth * AppHelper.getWidthPercentage(765)),
                (int) (AppHelper.screenHeight * AppHelper.getHeightPercentage(170)), 0, 0);

        componentLayout[6] = new RelativeLayout.LayoutParams(
                (int) (AppHelper.screenWidth * AppHelper.getWidthPercentage(240)),
                (int) (AppHelper.screenHeight * AppHelper.getHeightPercentage(115)));
        componentLayout[6].setMargins(
                (int) (AppHelper.screenWidth * AppHelper.getWidthPercentage(510)),
                (int) (AppHelper.screenHeight * AppHelper.getHeightPercentage(300)), 0, 0);

        componentLayout[7] = new RelativeLayout.LayoutParams(
                (int) (AppHelper.screenWidth * AppHelper.getWidthPercentage(240)),
                (int) (AppHelper.screenHeight * AppHelper.getHeightPercentage(115)));
        componentLayout[7].setMargins(
                (int) (AppHelper.screenWidth * AppHelper.getWidthPercentage(765)),
                (int) (AppHelper.screenHeight * AppHelper.getHeightPercentage(300)), 0, 0);

        componentLayout[8] = new RelativeLayout.LayoutParams(
                (int) (AppHelper.screenWidth * AppHelper.getWidthPercentage(240)),
                (int) (AppHelper.screenHeight * AppHelper.getHeightPercentage(115)));
        componentLayout[8].setMargins(
                (int) (AppHelper.screenWidth * AppHelper.getWidthPercentage(510)),
                (int) (AppHelper.screenHeight * AppHelper.getHeightPercentage(430)), 0, 0);

        componentLayout[9] = new RelativeLayout.LayoutParams(
                (int) (AppHelper.screenWidth * AppHelper.getWidthPercentage(240)),
                (int) (AppHelper.screenHeight * AppHelper.getHeightPercentage(115)));
        componentLayout[9].setMargins(
                (int) (AppHelper.screenWidth * AppHelper.getWidthPercentage(765)),
                (int) (AppHelper.screenHeight * AppHelper.getHeightPercentage(430)), 0, 0);

        // Screen-sized params for the fireworks overlay so it covers everything once shown.
        componentLayout[10] = new RelativeLayout.LayoutParams(AppHelper.screenWidth, AppHelper.screenHeight);

        // set each object as per the layoutComponant
        backButton.setLayoutParams(componentLayout[0]);
        // Each piece view keeps its own params object, which onTouch edits in place through
        // getLayoutParams.
        for ( int i = 2; i <= 10; i++)
        {
            chunksImages[i].setLayoutParams(componentLayout[i]);
        }
        // Views 0 and 1 share one params object, so changing its margins would move both.
        chunksImages[0].setLayoutParams(componentLayout[1]);
        chunksImages[1].setLayoutParams(componentLayout[1]);

        // add the component to the layout

        ActivityLayout.addView(chunksImages[0]);
        // Views are added in order, so the board comes first and the pieces and overlay are drawn
        // above it; bringToFront changes this order at run time.
        ActivityLayout.addView(chunksImages[1]);
        ActivityLayout.addView(backButton);

        for ( int i = 2; i <= 10; i++)
        {
            // The overlay is added last, so it starts on top even before Check brings it to the
            // front.
            ActivityLayout.addView(chunksImages[i]);
        }

        // fireworks invisible
        chunksImages[10].setVisibility(View.INVISIBLE);

        // call the layout in the activity
        setContentView(ActivityLayout, Acitvityparam);
    }
}
