/*
 * Runs a 12-piece drag-and-drop picture puzzle on a screen built entirely in code. onCreate sizes
 * everything from AppHelper screen values and builds the views in activityLayout. It then decodes
 * the picture passed as the "Image" intent extra, and spliting cuts it into a 6-by-2 grid of
 * bitmaps stored in random slots, keeping each slot's original grid offset in X and Y. onTouch
 * drags one piece at a time, with lockTouch and unlockTouch switching the other pieces' listeners
 * off and back on, snaps a piece onto the board when the finger lifts inside its own cell, and
 * counts placements. After the twelfth placement, Check shows the fireworks overlay; touching it
 * or pressing the back button returns to puzzleGallery.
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
 * Acts as the touch listener for every ImageView and the click listener for the back button, so
 * all input lands in onTouch and onClick below.
 */
public class puzzle12 extends Activity implements View.OnClickListener,View.OnTouchListener  {
	
	/**
	 * Root layout built in activityLayout; its full-screen params are also passed to
	 * setContentView.
	 */
	RelativeLayout ActivityLayout;
	RelativeLayout.LayoutParams Acitvityparam;

	/**
	 * Views by index: 0 is a white backing behind the board, 1 shows the whole picture, 2 to 13
	 * are the draggable pieces, and 14 is the full-screen fireworks overlay. Each view's id equals
	 * its index, and onTouch switches on that id.
	 */
	ImageView[] chunksImages=new ImageView[15];
	/**
	 * Indexed like chunksImages for 2 to 14; index 0 is used for the back button, and index 1 is
	 * shared by views 0 and 1, so both sit on the board area.
	 */
	RelativeLayout.LayoutParams[] componentLayout=new RelativeLayout.LayoutParams[15];

	ImageButton backButton;


	/**
	 * Where the dragged piece sat when the finger went down, in parent coordinates from getLeft
	 * and getTop; a failed drop puts it back here. All pieces share it, which works only because
	 * lockTouch lets one piece move at a time.
	 */
	int FirstXCordinates;
	int FirstYcoordinates;

	/**
	 * Filled by spliting: chunked[i] is shown on view i+2, and X[i], Y[i] are that chunk's offset
	 * inside the board, so together they define where view i+2 must be dropped.
	 */
	Bitmap[] chunked;
	/**
	 * Size of one drop target cell, computed with the same AppHelper arguments as the piece views'
	 * own size in activityLayout.
	 */
	int chunksHeight,chunksWidth;
	int[]X,Y;
	/**
	 * Count of pieces snapped into place, which Check compares with 12. A placed piece is tagged
	 * "lock" and never gets its touch listener back, so it cannot be moved or counted again by a
	 * later drag.
	 */
	int placedPieces=0;

	/**
	 * Board's top-left corner in pixels, the same offsets given to componentLayout[1]; every snap
	 * target is this corner plus X[i], Y[i].
	 */
	int MainmarginLeft;
	int MainTopMargin;

	/**
	 * Sound players created in onCreate and released in onDestroy. Right and wrong are rewound
	 * with seekTo(0) before each start, so a quick second drop replays the sound from its
	 * beginning.
	 */
	MediaPlayer Right,wrong,Fireworks;
	/**
	 * Frame animation set to loop and used as the background of view 14; Check starts it and
	 * touching the overlay stops it.
	 */
	AnimationDrawable fireworksAnimation;
	
	/**
	 * Order matters here: activityLayout must create the views before the code below touches
	 * chunksImages, and spliting must fill chunked before views 2 to 13 receive their bitmaps.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// MainmarginLeft and MainTopMargin must match the board margins set in activityLayout, or
		// snapped pieces would land off the picture.
		MainmarginLeft=(int) (AppHelper.screenWidth*AppHelper.getWidthPercentage(24));
		MainTopMargin=(int) (AppHelper.screenHeight*AppHelper.getHeightPercentage(70));
		chunksWidth=(int) (AppHelper.screenWidth*AppHelper.getWidthPercentage(240));
		chunksHeight=(int) (AppHelper.screenHeight*AppHelper.getHeightPercentage(76));
		activityLayout();
		Right=MediaPlayer.create(this,R.raw.puzzlecorrect);
		wrong=MediaPlayer.create(this,R.raw.pzzlewrong);
		Fireworks=MediaPlayer.create(this,R.raw.fireworks);

		// Retrieve the image
		byte[] ImageArray = this.getIntent().getExtras().getByteArray("Image");

		//convert byte array to actual  Bitmap object
		Bitmap bmp = BitmapFactory.decodeByteArray(ImageArray, 0, ImageArray.length);

		// Fills chunked, X and Y; the loop below reads chunked, so this must come first.
		spliting(bmp);

		// View 0 is a plain white layer under view 1, which carries the full picture the pieces
		// were cut from and is animated by AppHelper.alphaAnimation.
		chunksImages[0].setBackgroundColor(0xffffffff);
		chunksImages[1].setBackgroundDrawable(new BitmapDrawable(bmp));
		AppHelper.alphaAnimation(chunksImages[1]);
		//show the shuffled chunks on the piece views
		for(int i=2;i<=13;i++){
			// View i shows chunked[i-2], so view 2 holds slot 0 and view 13 holds slot 11; onTouch
			// uses the same offset when it reads X[id-2] and Y[id-2].
			chunksImages[i].setImageBitmap(chunked[i-2]);
		}

		for(int i=2;i<=13;i++){
			// Every piece needs a String tag before the first unlockTouch call, which casts and
			// compares it; "lock" marks a placed piece and any other value a free one.
			chunksImages[i].setTag("Null");
		}

		// Looping fireworks frames are loaded by AppHelper.insertAinamtion and attached to view
		// 14, which stays invisible until Check shows it.
		fireworksAnimation=new AnimationDrawable();
		fireworksAnimation.setOneShot(false);
		AppHelper.insertAinamtion(getApplicationContext(),fireworksAnimation, "fireworks/fire0", 31, 1);
		chunksImages[14].setBackgroundDrawable(fireworksAnimation);

	}
	/**
	 * Handles only the back button (id 15). It goes to puzzleGallery with FLAG_ACTIVITY_CLEAR_TOP
	 * and FLAG_ACTIVITY_NEW_TASK, then finishes this screen.
	 */
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case 15:
			Intent back = new Intent(getApplicationContext(), puzzleGallery.class);
			back.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			back.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(back);
			finish();
			break;
		}
	}

	/**
	 * Ids 2 to 13 are pieces, handled identically except for the slot index id-2; id 14 is the
	 * fireworks overlay, and ids 0 and 1 match no case. Returning true for every event consumes
	 * it, so the touched view keeps receiving the MOVE and UP events of the same gesture.
	 */
	@SuppressWarnings("static-access")
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (v.getId()) {

		case 2:
			// Runs on every event of the gesture, not only DOWN, detaching the other pieces'
			// listeners so a second finger cannot drag another piece meanwhile. bringToFront keeps
			// the dragged piece drawn above the rest.
			lockTouch(v.getId());
			v.bringToFront();
			// The view's own params are changed in place and set back, so its left and top margins
			// are its position within the RelativeLayout.
			RelativeLayout.LayoutParams Rl = (RelativeLayout.LayoutParams) v
			.getLayoutParams();

			// Masking with ACTION_MASK strips the pointer index bits so multi-touch events compare
			// against the plain constants; POINTER_DOWN and POINTER_UP do nothing.
			switch (event.getAction() & event.ACTION_MASK) {
			case MotionEvent.ACTION_DOWN:
				// Records the start position in case the drop misses.
				FirstXCordinates = v.getLeft();
				FirstYcoordinates = v.getTop();
				break;
			case MotionEvent.ACTION_UP:

				// View 2's target is the board corner plus X[0], Y[0], the spot chunk 0 was cut
				// from in spliting.
				int ChunckMainMarginLeft=MainmarginLeft+X[0];
				int ChunckMainTopMargin=MainTopMargin+Y[0];

				// The test uses the finger's raw screen position, not the piece's edges, and is
				// strict on all four sides. Example: with the target at left 330, top 200 and a
				// 240 by 76 cell, a finger lifted at (400, 250) is inside and snaps; one lifted at
				// (330, 250) is on the edge and misses.
				if(ChunckMainMarginLeft<event.getRawX()&&ChunckMainMarginLeft+chunksWidth>event.getRawX()
						&&ChunckMainTopMargin<event.getRawY()&&ChunckMainTopMargin+chunksHeight>event.getRawY()){

					// On a hit, the piece's top-left is set exactly on the cell, tagged "lock" and
					// counted, and Check tests for completion.
					Rl.setMargins(ChunckMainMarginLeft, ChunckMainTopMargin, 0, 0);
					v.setLayoutParams(Rl);
					Right.seekTo(0);
					Right.start();
					v.setTag("lock");
					placedPieces++;
					Check();
				}
				else{

					// On a miss, the piece returns to its recorded start and the wrong sound
					// plays; placedPieces is unchanged.
					Rl.setMargins(FirstXCordinates,FirstYcoordinates,0,0);
					v.setLayoutParams(Rl);
					wrong.seekTo(0);
					wrong.start();

				}
				// Gives touch back to every piece not tagged "lock", including this one if it
				// missed; a piece placed just now loses its listener for good here.
				unlockTouch();
				break;
			case MotionEvent.ACTION_POINTER_DOWN:

				break;
			case MotionEvent.ACTION_POINTER_UP:

				break;

			case MotionEvent.ACTION_MOVE:

		
				// Centres the piece under the finger by subtracting half its width and height from
				// the raw position. Example: a 240 px wide piece dragged to raw x 500 gets a left
				// margin of 500 - 120 = 380.
				Rl.setMargins((int) event.getRawX()- ((int) (AppHelper.screenWidth * AppHelper.getWidthPercentage(240))) / 2,
						((int) event.getRawY())- ((int) (AppHelper.screenHeight * AppHelper.getHeightPercentage(76))) / 2, 0, 0);
				v.setLayoutParams(Rl);

				break;

			}
			break;

		case 3:
			lockTouch(v.getId());
			v.bringToFront();
			RelativeLayout.LayoutParams R2 = (RelativeLayout.LayoutParams) v
			.getLayoutParams();

			switch (event.getAction() & event.ACTION_MASK) {
			case MotionEvent.ACTION_DOWN:
				FirstXCordinates = v.getLeft();
				FirstYcoordinates = v.getTop();
				break;
			case MotionEvent.ACTION_UP:

				// View 3 targets slot 1 at X[1], Y[1]; the rest of this branch repeats the view 2
				// logic.
				int ChunckMainMarginLeft=MainmarginLeft+X[1];
				int ChunckMainTopMargin=MainTopMargin+Y[1];

				if(ChunckMainMarginLeft<event.getRawX()&&ChunckMainMarginLeft+chunksWidth>event.getRawX()
						&&ChunckMainTopMargin<event.getRawY()&&ChunckMainTopMargin+chunksHeight>event.getRawY()){
					R2.setMargins(ChunckMainMarginLeft, ChunckMainTopMargin, 0, 0);
					v.setLayoutParams(R2);
					Right.seekTo(0);
					Right.start();
					v.setTag("lock");
					placedPieces++;
					Check();
				}
				else{
					R2.setMargins(FirstXCordinates,FirstYcoordinates,0,0);
					v.setLayoutParams(R2);
					wrong.seekTo(0);
					wrong.start();
				}
				unlockTouch();

				break;
			case MotionEvent.ACTION_POINTER_DOWN:

				break;
			case MotionEvent.ACTION_POINTER_UP:

				break;

			case MotionEvent.ACTION_MOVE:

				R2.setMargins((int) event.getRawX()- ((int) (AppHelper.screenWidth * AppHelper.getWidthPercentage(240))) / 2,
						((int) event.getRawY())- ((int) (AppHelper.screenHeight * AppHelper.getHeightPercentage(76))) / 2, 0, 0);
				v.setLayoutParams(R2);

				break;

			}
			break;

		case 4:
			lockTouch(v.getId());
			v.bringToFront();
			RelativeLayout.LayoutParams R3 = (RelativeLayout.LayoutParams) v
			.getLayoutParams();

			switch (event.getAction() & event.ACTION_MASK) {
			case MotionEvent.ACTION_DOWN:
				FirstXCordinates = v.getLeft();
				FirstYcoordinates = v.getTop();
				break;
			case MotionEvent.ACTION_UP:

				// View 4 targets slot 2.
				int ChunckMainMarginLeft=MainmarginLeft+X[2];
				int ChunckMainTopMargin=MainTopMargin+Y[2];

				if(ChunckMainMarginLeft<event.getRawX()&&ChunckMainMarginLeft+chunksWidth>event.getRawX()
						&&ChunckMainTopMargin<event.getRawY()&&ChunckMainTopMargin+chunksHeight>event.getRawY()){
					R3.setMargins(ChunckMainMarginLeft, ChunckMainTopMargin, 0, 0);
					v.setLayoutParams(R3);
					Right.seekTo(0);
					Right.start();
					v.setTag("lock");
					placedPieces++;
					Check();
				}
				else{
					R3.setMargins(FirstXCordinates,FirstYcoordinates,0,0);
					v.setLayoutParams(R3);
					wrong.seekTo(0);
					wrong.start();
				}
				unlockTouch();


				break;
			case MotionEvent.ACTION_POINTER_DOWN:

				break;
			case MotionEvent.ACTION_POINTER_UP:

				break;

			case MotionEvent.ACTION_MOVE:

				R3.setMargins((int) event.getRawX()- ((int) (AppHelper.screenWidth * AppHelper.getWidthPercentage(240))) / 2,
						((int) event.getRawY())- ((int) (AppHelper.screenHeight * AppHelper.getHeightPercentage(76))) / 2, 0, 0);
				v.setLayoutParams(R3);

				break;

			}
			break;

		case 5:
			lockTouch(v.getId());
			v.bringToFront();
			RelativeLayout.LayoutParams R4 = (RelativeLayout.LayoutParams) v
			.getLayoutParams();

			switch (event.getAction() & event.ACTION_MASK) {
			case MotionEvent.ACTION_DOWN:
				FirstXCordinates = v.getLeft();
				FirstYcoordinates = v.getTop();
				break;
			case MotionEvent.ACTION_UP:

				// View 5 targets slot 3.
				int ChunckMainMarginLeft=MainmarginLeft+X[3];
				int ChunckMainTopMargin=MainTopMargin+Y[3];

				if(ChunckMainMarginLeft<event.getRawX()&&ChunckMainMarginLeft+chunksWidth>event.getRawX()
						&&ChunckMainTopMargin<event.getRawY()&&ChunckMainTopMargin+chunksHeight>event.getRawY()){
					R4.setMargins(ChunckMainMarginLeft, ChunckMainTopMargin, 0, 0);
					v.setLayoutParams(R4);
					Right.seekTo(0);
					Right.start();
					v.setTag("lock");
					placedPieces++;
					Check();
				}
				else{
					R4.setMargins(FirstXCordinates,FirstYcoordinates,0,0);
					v.setLayoutParams(R4);
					wrong.seekTo(0);
					wrong.start();
				}
				unlockTouch();


				break;
			case MotionEvent.ACTION_POINTER_DOWN:

				break;
			case MotionEvent.ACTION_POINTER_UP:

				break;

			case MotionEvent.ACTION_MOVE:

				R4.setMargins((int) event.getRawX()- ((int) (AppHelper.screenWidth * AppHelper.getWidthPercentage(240))) / 2,
						((int) event.getRawY())- ((int) (AppHelper.screenHeight * AppHelper.getHeightPercentage(76))) / 2, 0, 0);
				v.setLayoutParams(R4);

				break;

			}
			break;


		case 6:
			lockTouch(v.getId());
			v.bringToFront();
			RelativeLayout.LayoutParams R5 = (RelativeLayout.LayoutParams) v
			.getLayoutParams();

			switch (event.getAction() & event.ACTION_MASK) {
			case MotionEvent.ACTION_DOWN:
				FirstXCordinates = v.getLeft();
				FirstYcoordinates = v.getTop();
				break;
			case MotionEvent.ACTION_UP:

				// View 6 targets slot 4.
				int ChunckMainMarginLeft=MainmarginLeft+X[4];
				int ChunckMainTopMargin=MainTopMargin+Y[4];

				if(ChunckMainMarginLeft<event.getRawX()&&ChunckMainMarginLeft+chunksWidth>event.getRawX()
						&&ChunckMainTopMargin<event.getRawY()&&ChunckMainTopMargin+chunksHeight>event.getRawY()){
					R5.setMargins(ChunckMainMarginLeft, ChunckMainTopMargin, 0, 0);
					v.setLayoutParams(R5);
					Right.seekTo(0);
					Right.start();
					v.setTag("lock");
					placedPieces++;
					Check();
				}
				else{
					R5.setMargins(FirstXCordinates,FirstYcoordinates,0,0);
					v.setLayoutParams(R5);
					wrong.seekTo(0);
					wrong.start();
				}
				unlockTouch();


				break;


			case MotionEvent.ACTION_POINTER_DOWN:

				break;
			case MotionEvent.ACTION_POINTER_UP:

				break;

			case MotionEvent.ACTION_MOVE:

				R5.setMargins((int) event.getRawX()- ((int) (AppHelper.screenWidth * AppHelper.getWidthPercentage(240))) / 2,
						((int) event.getRawY())- ((int) (AppHelper.screenHeight * AppHelper.getHeightPercentage(76))) / 2, 0, 0);
				v.setLayoutParams(R5);

				break;

			}

			break;
		case 7:
			lockTouch(v.getId());
			v.bringToFront();
			RelativeLayout.LayoutParams R6 = (RelativeLayout.LayoutParams) v
			.getLayoutParams();

			switch (event.getAction() & event.ACTION_MASK) {
			case MotionEvent.ACTION_DOWN:
				FirstXCordinates = v.getLeft();
				FirstYcoordinates = v.getTop();
				break;
			case MotionEvent.ACTION_UP:
				// View 7 targets slot 5.
				int ChunckMainMarginLeft=MainmarginLeft+X[5];
				int ChunckMainTopMargin=MainTopMargin+Y[5];

				if(ChunckMainMarginLeft<event.getRawX()&&ChunckMainMarginLeft+chunksWidth>event.getRawX()
						&&ChunckMainTopMargin<event.getRawY()&&ChunckMainTopMargin+chunksHeight>event.getRawY()){
					R6.setMargins(ChunckMainMarginLeft, ChunckMainTopMargin, 0, 0);
					v.setLayoutParams(R6);
					Right.seekTo(0);
					Right.start();
					v.setTag("lock");
					placedPieces++;
					Check();
				}
				else{
					R6.setMargins(FirstXCordinates,FirstYcoordinates,0,0);
					v.setLayoutParams(R6);
					wrong.seekTo(0);
					wrong.start();
				}
				unlockTouch();


				break;
			case MotionEvent.ACTION_POINTER_DOWN:

				break;
			case MotionEvent.ACTION_POINTER_UP:
				break;
			case MotionEvent.ACTION_MOVE:
				R6.setMargins((int) event.getRawX()- ((int) (AppHelper.screenWidth * AppHelper.getWidthPercentage(240))) / 2,
						((int) event.getRawY())- ((int) (AppHelper.screenHeight * AppHelper.getHeightPercentage(76))) / 2, 0, 0);
				v.setLayoutParams(R6);

				break;

			}
			break;

		case 8:
			lockTouch(v.getId());
			v.bringToFront();
			RelativeLayout.LayoutParams R7 = (RelativeLayout.LayoutParams) v
			.getLayoutParams();

			switch (event.getAction() & event.ACTION_MASK) {
			case MotionEvent.ACTION_DOWN:
				FirstXCordinates = v.getLeft();
				FirstYcoordinates = v.getTop();
				break;
			case MotionEvent.ACTION_UP:

				// View 8 targets slot 6.
				int ChunckMainMarginLeft=MainmarginLeft+X[6];
				int ChunckMainTopMargin=MainTopMargin+Y[6];

				if(ChunckMainMarginLeft<event.getRawX()&&ChunckMainMarginLeft+chunksWidth>event.getRawX()
						&&ChunckMainTopMargin<event.getRawY()&&ChunckMainTopMargin+chunksHeight>event.getRawY()){
					R7.setMargins(ChunckMainMarginLeft, ChunckMainTopMargin, 0, 0);
					v.setLayoutParams(R7);
					Right.seekTo(0);
					Right.start();
					v.setTag("lock");
					placedPieces++;
					Check();
				}
				else{
					R7.setMargins(FirstXCordinates,FirstYcoordinates,0,0);
					v.setLayoutParams(R7);
					wrong.seekTo(0);
					wrong.start();
				}
				unlockTouch();


				break;
			case MotionEvent.ACTION_POINTER_DOWN:

				break;
			case MotionEvent.ACTION_POINTER_UP:
				break;
			case MotionEvent.ACTION_MOVE:
				R7.setMargins((int) event.getRawX()- ((int) (AppHelper.screenWidth * AppHelper.getWidthPercentage(240))) / 2,
						((int) event.getRawY())- ((int) (AppHelper.screenHeight * AppHelper.getHeightPercentage(76))) / 2, 0, 0);
				v.setLayoutParams(R7);

				break;

			}
			break;

		case 9:
			lockTouch(v.getId());
			v.bringToFront();
			RelativeLayout.LayoutParams R8 = (RelativeLayout.LayoutParams) v
			.getLayoutParams();

			switch (event.getAction() & event.ACTION_MASK) {
			case MotionEvent.ACTION_DOWN:
				FirstXCordinates = v.getLeft();
				FirstYcoordinates = v.getTop();
				break;
			case MotionEvent.ACTION_UP:
				// View 9 targets slot 7.
				int ChunckMainMarginLeft=MainmarginLeft+X[7];
				int ChunckMainTopMargin=MainTopMargin+Y[7];

				if(ChunckMainMarginLeft<event.getRawX()&&ChunckMainMarginLeft+chunksWidth>event.getRawX()
						&&ChunckMainTopMargin<event.getRawY()&&ChunckMainTopMargin+chunksHeight>event.getRawY()){
					R8.setMargins(ChunckMainMarginLeft, ChunckMainTopMargin, 0, 0);
					v.setLayoutParams(R8);
					Right.seekTo(0);
					Right.start();
					v.setTag("lock");
					placedPieces++;
					Check();
				}
				else{
					R8.setMargins(FirstXCordinates,FirstYcoordinates,0,0);
					v.setLayoutParams(R8);
					wrong.seekTo(0);
					wrong.start();
				}
				unlockTouch();


				break;
			case MotionEvent.ACTION_POINTER_DOWN:

				break;
			case MotionEvent.ACTION_POINTER_UP:
				break;
			case MotionEvent.ACTION_MOVE:
				R8.setMargins((int) event.getRawX()- ((int) (AppHelper.screenWidth * AppHelper.getWidthPercentage(240))) / 2,
						((int) event.getRawY())- ((int) (AppHelper.screenHeight * AppHelper.getHeightPercentage(76))) / 2, 0, 0);
				v.setLayoutParams(R8);

				break;

			}
			break;

		case 10:
			lockTouch(v.getId());
			v.bringToFront();
			RelativeLayout.LayoutParams R9 = (RelativeLayout.LayoutParams) v
			.getLayoutParams();

			switch (event.getAction() & event.ACTION_MASK) {
			case MotionEvent.ACTION_DOWN:
				FirstXCordinates = v.getLeft();
				FirstYcoordinates = v.getTop();
				break;
			case MotionEvent.ACTION_UP:

				// View 10 targets slot 8.
				int ChunckMainMarginLeft=MainmarginLeft+X[8];
				int ChunckMainTopMargin=MainTopMargin+Y[8];

				if(ChunckMainMarginLeft<event.getRawX()&&ChunckMainMarginLeft+chunksWidth>event.getRawX()
						&&ChunckMainTopMargin<event.getRawY()&&ChunckMainTopMargin+chunksHeight>event.getRawY()){
					R9.setMargins(ChunckMainMarginLeft, ChunckMainTopMargin, 0, 0);
					v.setLayoutParams(R9);
					Right.seekTo(0);
					Right.start();
					v.setTag("lock");
					placedPieces++;
					Check();
				}
				else{
					R9.setMargins(FirstXCordinates,FirstYcoordinates,0,0);
					v.setLayoutParams(R9);
					wrong.seekTo(0);
					wrong.start();
				}
				unlockTouch();


				break;
			case MotionEvent.ACTION_POINTER_DOWN:

				break;
			case MotionEvent.ACTION_POINTER_UP:
				break;
			case MotionEvent.ACTION_MOVE:
				// The (int) casts bind before the division, so this computes the same half-size
				// offset as the other branches despite the different brackets.
				R9.setMargins((int) event.getRawX() - (int) (AppHelper.screenWidth * AppHelper.getWidthPercentage(240)) / 2,
						(int) event.getRawY() - (int) (AppHelper.screenHeight * AppHelper.getHeightPercentage(76)) / 2, 0, 0);
				v.setLayoutParams(R9);

				break;

			}
			break;

		case 11:
			lockTouch(v.getId());
			v.bringToFront();
			RelativeLayout.LayoutParams R10 = (RelativeLayout.LayoutParams) v
			.getLayoutParams();

			switch (event.getAction() & event.ACTION_MASK) {
			case MotionEvent.ACTION_DOWN:
				FirstXCordinates = v.getLeft();
				FirstYcoordinates = v.getTop();
				break;
			case MotionEvent.ACTION_UP:

				// View 11 targets slot 9.
				int ChunckMainMarginLeft=MainmarginLeft+X[9];
				int ChunckMainTopMargin=MainTopMargin+Y[9];

				if(ChunckMainMarginLeft<event.getRawX()&&ChunckMainMarginLeft+chunksWidth>event.getRawX()
						&&ChunckMainTopMargin<event.getRawY()&&ChunckMainTopMargin+chunksHeight>event.getRawY()){
					R10.setMargins(ChunckMainMarginLeft, ChunckMainTopMargin, 0, 0);
					v.setLayoutParams(R10);
					Right.seekTo(0);
					Right.start();
					v.setTag("lock");
					placedPieces++;
					Check();
				}
				else{
					R10.setMargins(FirstXCordinates,FirstYcoordinates,0,0);
					v.setLayoutParams(R10);
					wrong.seekTo(0);
					wrong.start();
				}
				unlockTouch();


				break;
			case MotionEvent.ACTION_POINTER_DOWN:

				break;
			case MotionEvent.ACTION_POINTER_UP:
				break;
			case MotionEvent.ACTION_MOVE:
				R10.setMargins((int) event.getRawX()-((int) (AppHelper.screenWidth * AppHelper.getWidthPercentage(240))) / 2,
						((int) event.getRawY()) - ((int) (AppHelper.screenHeight * AppHelper.getHeightPercentage(76))) / 2, 0, 0);
				v.setLayoutParams(R10);

				break;

			}
			break;

		case 12:
			lockTouch(v.getId());
			v.bringToFront();
			RelativeLayout.LayoutParams R11 = (RelativeLayout.LayoutParams) v
			.getLayoutParams();

			switch (event.getAction() & event.ACTION_MASK) {
			case MotionEvent.ACTION_DOWN:
				FirstXCordinates = v.getLeft();
				FirstYcoordinates = v.getTop();
				break;
			case MotionEvent.ACTION_UP:
				// View 12 targets slot 10.
				int ChunckMainMarginLeft=MainmarginLeft+X[10];
				int ChunckMainTopMargin=MainTopMargin+Y[10];

				if(ChunckMainMarginLeft<event.getRawX()&&ChunckMainMarginLeft+chunksWidth>event.getRawX()
						&&ChunckMainTopMargin<event.getRawY()&&ChunckMainTopMargin+chunksHeight>event.getRawY()){
					R11.setMargins(ChunckMainMarginLeft, ChunckMainTopMargin, 0, 0);
					v.setLayoutParams(R11);
					Right.seekTo(0);
					Right.start();
					v.setTag("lock");
					placedPieces++;
					Check();
				}
				else{
					R11.setMargins(FirstXCordinates,FirstYcoordinates,0,0);
					v.setLayoutParams(R11);
					wrong.seekTo(0);
					wrong.start();
				}
				unlockTouch();


				break;
			case MotionEvent.ACTION_POINTER_DOWN:

				break;
			case MotionEvent.ACTION_POINTER_UP:
				break;
			case MotionEvent.ACTION_MOVE:
				R11.setMargins((int) event.getRawX()-((int) (AppHelper.screenWidth * AppHelper.getWidthPercentage(240))) / 2,
						((int) event.getRawY()) - ((int) (AppHelper.screenHeight * AppHelper.getHeightPercentage(76))) / 2, 0, 0);
				v.setLayoutParams(R11);

				break;

			}
			break;
		case 13:
			lockTouch(v.getId());
			v.bringToFront();
			RelativeLayout.LayoutParams R12 = (RelativeLayout.LayoutParams) v
			.getLayoutParams();

			switch (event.getAction() & event.ACTION_MASK) {
			case MotionEvent.ACTION_DOWN:
				FirstXCordinates = v.getLeft();
				FirstYcoordinates = v.getTop();
				break;
			case MotionEvent.ACTION_UP:
				// View 13 targets slot 11, the last piece.
				int ChunckMainMarginLeft=MainmarginLeft+X[11];
				int ChunckMainTopMargin=MainTopMargin+Y[11];

				if(ChunckMainMarginLeft<event.getRawX()&&ChunckMainMarginLeft+chunksWidth>event.getRawX()
						&&ChunckMainTopMargin<event.getRawY()&&ChunckMainTopMargin+chunksHeight>event.getRawY()){
					R12.setMargins(ChunckMainMarginLeft, ChunckMainTopMargin, 0, 0);
					v.setLayoutParams(R12);
					Right.seekTo(0);
					Right.start();
					v.setTag("lock");
					placedPieces++;
					Check();
				}
				else{
					R12.setMargins(FirstXCordinates,FirstYcoordinates,0,0);
					v.setLayoutParams(R12);
					wrong.seekTo(0);
					wrong.start();
				}
				unlockTouch();


				break;
			case MotionEvent.ACTION_POINTER_DOWN:

				break;
			case MotionEvent.ACTION_POINTER_UP:
				break;
			case MotionEvent.ACTION_MOVE:
				R12.setMargins((int) event.getRawX()-((int) (AppHelper.screenWidth * AppHelper.getWidthPercentage(240))) / 2,
						((int) event.getRawY()) - ((int) (AppHelper.screenHeight * AppHelper.getHeightPercentage(76))) / 2, 0, 0);
				v.setLayoutParams(R12);


				break;

			}
			break;
		// Touching the fireworks overlay stops its animation and leaves for puzzleGallery with the
		// same flags as the back button; the fireworks sound is stopped in onDestroy if it is
		// still playing.
		case 14:
			fireworksAnimation.stop();
			Intent back = new Intent(getApplicationContext(), puzzleGallery.class);
			back.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			back.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(back);
			finish();
			break;
		}

		return true;
	}

	//splitting image into chunks
	public void spliting(Bitmap Images) {

		// The 6 rows by 2 columns give 12 chunks, one per piece view 2 to 13; changing Rows or
		// Cols needs the view count, Check's 12 and the starting tray in activityLayout to change
		// with them.
		int ChuncksNum=12;

		int Rows=6;//number of rows
		int Cols=2;//number of columns
		// Fresh arrays on each call; chunked starting with all entries null is what the free-slot
		// search below relies on.
		chunked=new Bitmap[ChuncksNum];
		X=new int[ChuncksNum];
		Y=new int[ChuncksNum];

		//create a scaled version of the original image
		Bitmap scaledBitmap = Bitmap.createScaledBitmap(Images,(int)(AppHelper.screenWidth*AppHelper.getWidthPercentage(480)),(int)(AppHelper.screenHeight*AppHelper.getHeightPercentage(460)),true);
		//find the height and width of each chunk
		int chunkHeight=(int)(AppHelper.screenHeight*AppHelper.getHeightPercentage(460))/Rows;
		// Integer division floors the cell size, so any leftover pixel rows or columns at the
		// right or bottom of the scaled picture are never cut into a chunk.
		int chunkWidth=(int)(AppHelper.screenWidth*AppHelper.getWidthPercentage(480))/Cols;
		//starting cordinates for the chunk
		int yCoord=0;

		// The outer loop walks rows (named x) and the inner loop walks columns (named y); xCoord
		// restarts at 0 for each row.
		Random rand = new Random();
		int num;
		for(int x=0;x<Rows;x++){
			int xCoord=0;
			for(int y=0;y<Cols;y++){

				//pick a random free slot so the pieces come out shuffled
				do
				{
					// Retries until an empty slot turns up. It always ends because there are as
					// many slots as chunks, though the last chunks may need several draws.
					num = rand.nextInt(ChuncksNum);
				}while(chunked[num] != null);

				// The chunk and its origin go into the same slot, so chunked[num] stays paired
				// with X[num] and Y[num]. Example: the second chunk of the third row (x=2, y=1) is
				// cut at xCoord = chunkWidth, yCoord = 2*chunkHeight.
				chunked[num]=Bitmap.createBitmap(scaledBitmap,xCoord,yCoord,chunkWidth,chunkHeight);
				X[num]=xCoord;
				Y[num]=yCoord;
				xCoord+=chunkWidth;
			}
			//update cordinates for new chunk
			yCoord+=chunkHeight;
		}
	}
	/**
	 * Removes the touch listener from every piece except the one whose id is given; views 0, 1 and
	 * 14 are not affected. Only unlockTouch undoes this.
	 */
	private void lockTouch(int ID){

		for(int i=2;i<=13;i++){

			if(ID!=chunksImages[i].getId())
			{
				chunksImages[i].setOnTouchListener(null);
			}
		}

	}

	/**
	 * Restores listeners after a drop: pieces tagged "lock" stay without one, and all others get
	 * this activity back. Tags must be Strings, as set in onCreate and onTouch, or the cast fails.
	 */
	private void unlockTouch(){

		for(int i=2;i<=13;i++){

			if(((String) chunksImages[i].getTag()).equals("lock")){
				chunksImages[i].setOnTouchListener(null);
			}
			else
			{
				chunksImages[i].setOnTouchListener(this);
			}
		}

	}
	/**
	 * Called after each successful drop. On the twelfth, it starts the fireworks sound, shows view
	 * 14 above everything and starts its animation.
	 */
	private void Check(){

		if(placedPieces==12){

			Fireworks.start();
			chunksImages[14].setVisibility(View.VISIBLE);
			chunksImages[14].bringToFront();
			fireworksAnimation.start();


		}
	}

	@Override
	protected void onDestroy() {
		// Stops the fireworks sound, so it does not keep playing after the screen closes, and
		// releases every player.
		if(Fireworks.isPlaying())
		Fireworks.stop();
		// The isPlaying check comes before any release, since it would not be valid on a released
		// player.
		Right.release();
		wrong.release();
		Fireworks.release();
		super.onDestroy();

	}

	/**
	 * Builds the whole view tree in code and installs it with setContentView; onCreate calls it
	 * before anything reads chunksImages.
	 */
	private void activityLayout(){

		ActivityLayout = new RelativeLayout(this);
		Acitvityparam =new RelativeLayout.LayoutParams(AppHelper.screenWidth,AppHelper.screenHeight);
		ActivityLayout.setLayoutParams(Acitvityparam);
		ActivityLayout.setBackgroundResource(R.drawable.puzzlebg);

		for(int i=0;i<=14;i++){
			chunksImages[i]=new ImageView(this);
			// Views 0 to 14 all get this activity as touch listener and an id equal to their
			// index, which onTouch and lockTouch match against.
			chunksImages[i].setOnTouchListener(this);
			chunksImages[i].setId(i);
		}

		for(int i=2;i<=13;i++){
			chunksImages[i].setBackgroundResource(R.drawable.border);
		}

		backButton=new ImageButton(this);
		backButton.setOnClickListener(this);
		backButton.setBackgroundColor(Color.TRANSPARENT);
		backButton.setImageResource(R.drawable.forward);
		backButton.setScaleType(ImageView.ScaleType.FIT_XY);
		// Id 15 lies outside the 0 to 14 range of the image views, so onClick can tell the button
		// apart.
		backButton.setId(15);


		// Back button box in the top-left corner, with no margins.
		componentLayout[0]=new RelativeLayout.LayoutParams((int) (AppHelper.screenWidth*AppHelper.getWidthPercentage(100)),(int) (AppHelper.screenHeight*AppHelper.getHeightPercentage(70)));

		// Board area using the same AppHelper arguments as MainmarginLeft, MainTopMargin and the
		// scaled picture in spliting, so chunk offsets map straight onto the board.
		componentLayout[1]=new RelativeLayout.LayoutParams((int) (AppHelper.screenWidth*AppHelper.getWidthPercentage(480)),(int) (AppHelper.screenHeight*AppHelper.getHeightPercentage(460)));
		componentLayout[1].setMargins((int) (AppHelper.screenWidth*AppHelper.getWidthPercentage(24)),(int) (AppHelper.screenHeight*AppHelper.getHeightPercentage(70)), 0, 0);

		// Starting tray for the pieces: two columns at 510 and 765 and six rows from 45 to 470 in
		// steps of 85, each the same size as a drop cell. Because the slots in chunked are
		// shuffled, a piece's tray position says nothing about where it belongs.
		componentLayout[2]=new RelativeLayout.LayoutParams((int) (AppHelper.screenWidth*AppHelper.getWidthPercentage(240)),(int) (AppHelper.screenHeight*AppHelper.getHeightPercentage(76)));
		componentLayout[2].setMargins((int) (AppHelper.screenWidth*AppHelper.getWidthPercentage(510)),(int) (AppHelper.screenHeight*AppHelper.getHeightPercentage(45)), 0, 0);

		componentLayout[3]=new RelativeLayout.LayoutParams((int) (AppHelper.screenWidth*AppHelper.getWidthPercentage(240)),(int) (AppHelper.screenHeight*AppHelper.getHeightPercentage(76)));
		componentLayout[3].setMargins((int) (AppHelper.screenWidth*AppHelper.getWidthPercentage(765)),(int) (AppHelper.screenHeight*AppHelper.getHeightPercentage(45)), 0, 0);

		componentLayout[4]=new RelativeLayout.LayoutParams((int) (AppHelper.screenWidth*AppHelper.getWidthPercentage(240)),(int) (AppHelper.screenHeight*AppHelper.getHeightPercentage(76)));
		componentLayout[4].setMargins((int) (AppHelper.screenWidth*AppHelper.getWidthPercentage(510)),(int) (AppHelper.screenHeight*AppHelper.getHeightPercentage(130)), 0, 0);

		componentLayout[5]=new RelativeLayout.LayoutParams((int) (AppHelper.screenWidth*AppHelper.getWidthPercentage(240)),(int) (AppHelper.screenHeight*AppHelper.getHeightPercentage(76)));
		componentLayout[5].setMargins((int) (AppHelper.screenWidth*AppHelper.getWidthPercentage(765)),(int) (AppHelper.screenHeight*AppHelper.getHeightPercentage(130)), 0, 0);

		componentLayout[6]=new RelativeLayout.LayoutParams((int) (AppHelper.screenWidth*AppHelper.getWidthPercentage(240)),(int) (AppHelper.screenHeight*AppHelper.getHeightPercentage(76)));
		componentLayout[6].setMargins((int) (AppHelper.screenWidth*AppHelper.getWidthPercentage(510)),(int) (AppHelper.screenHeight*AppHelper.getHeightPercentage(215)), 0, 0);

		componentLayout[7]=new RelativeLayout.LayoutParams((int) (AppHelper.screenWidth*AppHelper.getWidthPercentage(240)),(int) (AppHelper.screenHeight*AppHelper.getHeightPercentage(76)));
		componentLayout[7].setMargins((int) (AppHelper.screenWidth*AppHelper.getWidthPercentage(765)),(int) (AppHelper.screenHeight*AppHelper.getHeightPercentage(215)), 0, 0);

		componentLayout[8]=new RelativeLayout.LayoutParams((int) (AppHelper.screenWidth*AppHelper.getWidthPercentage(240)),(int) (AppHelper.screenHeight*AppHelper.getHeightPercentage(76)));
		componentLayout[8].setMargins((int) (AppHelper.screenWidth*AppHelper.getWidthPercentage(510)),(int) (AppHelper.screenHeight*AppHelper.getHeightPercentage(300)), 0, 0);

		componentLayout[9]=new RelativeLayout.LayoutParams((int) (AppHelper.screenWidth*AppHelper.getWidthPercentage(240)),(int) (AppHelper.screenHeight*AppHelper.getHeightPercentage(76)));
		componentLayout[9].setMargins((int) (AppHelper.screenWidth*AppHelper.getWidthPercentage(765)),(int) (AppHelper.screenHeight*AppHelper.getHeightPercentage(300)), 0, 0);

		componentLayout[10]=new RelativeLayout.LayoutParams((int) (AppHelper.screenWidth*AppHelper.getWidthPercentage(240)),(int) (AppHelper.screenHeight*AppHelper.getHeightPercentage(76)));
		componentLayout[10].setMargins((int) (AppHelper.screenWidth*AppHelper.getWidthPercentage(510)),(int) (AppHelper.screenHeight*AppHelper.getHeightPercentage(385)), 0, 0);

		componentLayout[11]=new RelativeLayout.LayoutParams((int) (AppHelper.screenWidth*AppHelper.getWidthPercentage(240)),(int) (AppHelper.screenHeight*AppHelper.getHeightPercentage(76)));
		componentLayout[11].setMargins((int) (AppHelper.screenWidth*AppHelper.getWidthPercentage(765)),(int) (AppHelper.screenHeight*AppHelper.getHeightPercentage(385)), 0, 0);

		componentLayout[12]=new RelativeLayout.LayoutParams((int) (AppHelper.screenWidth*AppHelper.getWidthPercentage(240)),(int) (AppHelper.screenHeight*AppHelper.getHeightPercentage(76)));
		componentLayout[12].setMargins((int) (AppHelper.screenWidth*AppHelper.getWidthPercentage(510)),(int) (AppHelper.screenHeight*AppHelper.getHeightPercentage(470)), 0, 0);

		componentLayout[13]=new RelativeLayout.LayoutParams((int) (AppHelper.screenWidth*AppHelper.getWidthPercentage(240)),(int) (AppHelper.screenHeight*AppHelper.getHeightPercentage(76)));
		componentLayout[13].setMargins((int) (AppHelper.screenWidth*AppHelper.getWidthPercentage(765)),(int) (AppHelper.screenHeight*AppHelper.getHeightPercentage(470)), 0, 0);
		
		// The overlay covers the whole screen.
		componentLayout[14]=new RelativeLayout.LayoutParams(AppHelper.screenWidth,AppHelper.screenHeight);


		backButton.setLayoutParams(componentLayout[0]);

		// Views 2 to 14 get their own params, while views 0 and 1 share componentLayout[1], the
		// same object, so changing its margins moves both.
		for(int i=2;i<=14;i++){
			chunksImages[i].setLayoutParams(componentLayout[i]);
		}

		chunksImages[0].setLayoutParams(componentLayout[1]);
		chunksImages[1].setLayoutParams(componentLayout[1]);

		// Add order sets drawing order: backing, picture and button first, then the pieces, and
		// the overlay last on top.
		ActivityLayout.addView(chunksImages[0]);
		ActivityLayout.addView(chunksImages[1]);
		ActivityLayout.addView(backButton);

		for(int i=2;i<=14;i++){
			ActivityLayout.addView(chunksImages[i]);

		}
		// The overlay stays hidden until Check makes it visible.
		chunksImages[14].setVisibility(View.INVISIBLE);

		setContentView(ActivityLayout,Acitvityparam);
	}
}
