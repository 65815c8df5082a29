/*
 * Runs a six-piece drag-and-drop picture puzzle. The image passed in the launching intent is
 * scaled to the board size and cut into a 3-row by 2-column grid, and its pieces are shuffled into
 * six tray slots. A piece snaps into place only when it is dropped over its own cell.
 * activityLayout builds every view in code, spliting fills the shared chunked, X and Y arrays, and
 * onTouch reads X and Y to test each drop. While one piece is dragged, lockTouch and unlockTouch
 * manage the other pieces' listeners, and after six good drops Check shows a fireworks overlay.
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
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import com.edu.kitten.evbezo.inapp.R;
import com.evbezo.helper.AppHelper;

import java.util.Random;

public class puzzle6 extends Activity implements OnTouchListener,
		OnClickListener {

	/**
	 * View roles by index: 0 shows the whole image on the board, 1 to 6 are the draggable pieces,
	 * 7 is the white board backing and 8 is the full-screen fireworks overlay. Each view's id
	 * equals its index, and onTouch switches on that id.
	 */
	ImageView[] chunksImages = new ImageView[9];
	int MainmarginLeft;
	int MainTopMargin;
	int chunksHeight;
	int chunksWidth;
	/**
	 * Offset of each piece's cell inside the scaled image, indexed like chunked, so piece view i
	 * uses X[i - 1] and Y[i - 1].
	 */
	int[] X;
	int[] Y;
	Bitmap chunked[];
	/**
	 * Where the dragged piece sat when the finger went down, so a wrong drop can put it back
	 * there.
	 */
	int FirstXCordinates;
	int FirstYcoordinates;
	RelativeLayout ActivityLayout;
	/**
	 * Index 0 is the back button, 1 to 6 are the tray slots, 7 is the board and 8 is full screen.
	 */
	LayoutParams[] componentLayout = new LayoutParams[9];
	LayoutParams Acitvityparam;
	ImageButton backButton;
	MediaPlayer Right;
	MediaPlayer wrong;
	MediaPlayer FireWorks;
	/**
	 * Counts good drops. A locked piece loses its listener, so each piece adds at most one.
	 */
	int placedPieces = 0;
	AnimationDrawable fireworksAnimation;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// These match the board's margins (24, 70) and one cell's size (240 by 153), which the
		// drop test in onTouch uses.
		MainmarginLeft = (int) (AppHelper.screenWidth * AppHelper
				.getWidthPercentage(24));
		MainTopMargin = (int) (AppHelper.screenHeight * AppHelper
				.getHeightPercentage(70));
		chunksWidth = (int) (AppHelper.screenWidth * AppHelper
				.getWidthPercentage(240));
		chunksHeight = (int) (AppHelper.screenHeight * AppHelper
				.getHeightPercentage(153));
		// The views must exist before the code below sets their images, tags and backgrounds.
		activityLayout();
		Right = MediaPlayer.create(this, R.raw.puzzlecorrect);
		wrong = MediaPlayer.create(this, R.raw.pzzlewrong);
		FireWorks = MediaPlayer.create(this, R.raw.fireworks);
		// Precondition: the launching intent must carry the picture as encoded bytes under
		// "Image". Without that extra, this line fails.
		byte[] ImageArray = getIntent().getExtras().getByteArray("Image");
		Bitmap bmp = BitmapFactory.decodeByteArray(ImageArray, 0,
				ImageArray.length);
		spliting(6, bmp);
		chunksImages[7].setBackgroundColor(Color.WHITE);
		// The full picture sits on the board under where the pieces land, and view 7 behind it
		// stays white.
		chunksImages[0].setBackgroundDrawable(new BitmapDrawable(bmp));
		AppHelper.alphaAnimation(chunksImages[0]);
		// Piece view i takes chunked[i - 1], which is a random cell because spliting shuffles the
		// indices.
		for (int i = 1; i < 7; i++) {
			chunksImages[i].setImageBitmap(chunked[i - 1]);
			chunksImages[i].setPadding(1, 1, 1, 1);
		}
		// Every piece needs a String tag before its first drop, because unlockTouch casts and
		// compares the tag of all six pieces.
		for (int i = 1; i <= 6; i++)
			chunksImages[i].setTag("Null");
		// The looping animation is only attached here. Check starts it after the last piece is
		// placed.
		fireworksAnimation = new AnimationDrawable();
		fireworksAnimation.setOneShot(false);
		AppHelper.insertAinamtion(getApplicationContext(), fireworksAnimation,
				"fireworks/fire0", 31, 1);
		chunksImages[8].setBackgroundDrawable(fireworksAnimation);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Only ids 1 to 6 and 8 act. Views 0 and 7 fall through, and their touches are still
		// consumed because the method always returns true.
		switch (v.getId()) {
		case 1:
			// This runs on every event of the gesture, so while a piece is dragged the other five
			// receive no touches.
			lockTouch(v.getId());
			v.bringToFront();
			RelativeLayout.LayoutParams Rl = (RelativeLayout.LayoutParams) v
					.getLayoutParams();
			// Cases 2 to 6 below repeat this block. Only the index into X and Y and the source of
			// the board origin differ.
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				FirstXCordinates = v.getLeft();
				FirstYcoordinates = v.getTop();
				break;
			case MotionEvent.ACTION_MOVE:
				// The raw screen point is used directly as the margin inside the full-screen
				// layout, minus half the piece size, so the piece stays centred under the finger.
				Rl.setMargins((((int) event.getRawX()) - (((int) (AppHelper.screenWidth * AppHelper
						.getWidthPercentage(240))) / 2)),
						(((int) event.getRawY()) - (((int) (AppHelper.screenHeight * AppHelper
								.getHeightPercentage(153))) / 2)), 0, 0);
				v.setLayoutParams(Rl);
				break;
			case MotionEvent.ACTION_UP:
				// Target cell in screen terms is the board's left and top plus the cell offset.
				// For example, board left 24 and X[0] = 240 give x = 264.
				int x = X[0] + chunksImages[0].getLeft();
				int y = Y[0] + chunksImages[0].getTop();

				// Because the piece is centred on the finger, testing the finger point tests the
				// piece centre. With x = 264 and chunksWidth 240, the raw x must lie strictly
				// between 264 and 504.
				if (x < event.getRawX() && x + chunksWidth > event.getRawX()
						&& y < event.getRawY() && y + chunksHeight > event.getRawY()) {
					Rl.setMargins(x, y, 0, 0);
					v.setLayoutParams(Rl);
					Right.seekTo(0);
					Right.start();
					// The "lock" tag makes unlockTouch leave this piece without a listener, so it
					// stays fixed in its cell.
					v.setTag("lock");
					placedPieces++;
					Check();
				} else {
					// A miss returns the piece to where ACTION_DOWN found it and plays the wrong
					// sound from the start.
					Rl.setMargins(FirstXCordinates,
							FirstYcoordinates, 0, 0);
					v.setLayoutParams(Rl);
					wrong.seekTo(0);
					wrong.start();
				}
				// Restores listeners to every piece not yet locked, including the other five that
				// lockTouch cleared.
				unlockTouch();
				break;
			}
			break;
		case 2:
			lockTouch(v.getId());
			v.bringToFront();
			RelativeLayout.LayoutParams R2 = (RelativeLayout.LayoutParams) v
					.getLayoutParams();
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				FirstXCordinates = v.getLeft();
				FirstYcoordinates = v.getTop();
				break;
			case MotionEvent.ACTION_MOVE:
				R2.setMargins((((int) event.getRawX()) - (((int) (AppHelper.screenWidth * AppHelper
						.getWidthPercentage(240))) / 2)),
						(((int) event.getRawY()) - (((int) (AppHelper.screenHeight * AppHelper
								.getHeightPercentage(153))) / 2)), 0, 0);
				v.setLayoutParams(R2);
				break;
			case MotionEvent.ACTION_UP:
				int x = X[1] + chunksImages[0].getLeft();
				int y = Y[1] + chunksImages[0].getTop();

				if (x < event.getRawX() && x + chunksWidth > event.getRawX()
						&& y < event.getRawY() && y + chunksHeight > event.getRawY()) {
					R2.setMargins(x, y, 0, 0);
					v.setLayoutParams(R2);
					Right.seekTo(0);
					Right.start();
					v.setTag("lock");
					placedPieces++;
					Check();
				} else {
					R2.setMargins(FirstXCordinates,
							FirstYcoordinates, 0, 0);
					v.setLayoutParams(R2);
					wrong.seekTo(0);
					wrong.start();
				}
				unlockTouch();
				break;
			}
			break;
		case 3:
			lockTouch(v.getId());
			v.bringToFront();
			RelativeLayout.LayoutParams R3 = (RelativeLayout.LayoutParams) v
					.getLayoutParams();
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				FirstXCordinates = v.getLeft();
				FirstYcoordinates = v.getTop();
				break;
			case MotionEvent.ACTION_MOVE:
				R3.setMargins((((int) event.getRawX()) - (((int) (AppHelper.screenWidth * AppHelper
						.getWidthPercentage(240))) / 2)),
						(((int) event.getRawY()) - (((int) (AppHelper.screenHeight * AppHelper
								.getHeightPercentage(153))) / 2)), 0, 0);
				v.setLayoutParams(R3);
				break;
			case MotionEvent.ACTION_UP:
				// From this case on, the board origin comes from the stored margins rather than
				// from view 0's position. Both equal the board margins set in activityLayout.
				int x = X[2] + MainmarginLeft;
				int y = Y[2] + MainTopMargin;

				if (x < event.getRawX() && x + chunksWidth > event.getRawX()
						&& y < event.getRawY() && y + chunksHeight > event.getRawY()) {
					R3.setMargins(x, y, 0, 0);
					v.setLayoutParams(R3);
					Right.seekTo(0);
					Right.start();
					v.setTag("lock");
					placedPieces++;
					Check();
				} else {
					R3.setMargins(FirstXCordinates,
							FirstYcoordinates, 0, 0);
					v.setLayoutParams(R3);
					wrong.seekTo(0);
					wrong.start();
				}
				unlockTouch();
				break;
			}
			break;
		case 4:
			lockTouch(v.getId());
			v.bringToFront();
			RelativeLayout.LayoutParams R4 = (RelativeLayout.LayoutParams) v
					.getLayoutParams();
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				FirstXCordinates = v.getLeft();
				FirstYcoordinates = v.getTop();
				break;
			case MotionEvent.ACTION_MOVE:
				R4.setMargins((((int) event.getRawX()) - (((int) (AppHelper.screenWidth * AppHelper
						.getWidthPercentage(240))) / 2)),
						(((int) event.getRawY()) - (((int) (AppHelper.screenHeight * AppHelper
								.getHeightPercentage(153))) / 2)), 0, 0);
				v.setLayoutParams(R4);
				break;
			case MotionEvent.ACTION_UP:
				int x = X[3] + MainmarginLeft;
				int y = Y[3] + MainTopMargin;

				if (x < event.getRawX() && x + chunksWidth > event.getRawX()
						&& y < event.getRawY() && y + chunksHeight > event.getRawY()) {
					R4.setMargins(x, y, 0, 0);
					v.setLayoutParams(R4);
					Right.seekTo(0);
					Right.start();
					v.setTag("lock");
					placedPieces++;
					Check();
				} else {
					R4.setMargins(FirstXCordinates,
							FirstYcoordinates, 0, 0);
					v.setLayoutParams(R4);
					wrong.seekTo(0);
					wrong.start();
				}
				unlockTouch();
				break;
			}
			break;
		case 5:
			lockTouch(v.getId());
			v.bringToFront();
			RelativeLayout.LayoutParams R5 = (RelativeLayout.LayoutParams) v
					.getLayoutParams();
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				FirstXCordinates = v.getLeft();
				FirstYcoordinates = v.getTop();
				break;
			case MotionEvent.ACTION_MOVE:
				R5.setMargins((((int) event.getRawX()) - (((int) (AppHelper.screenWidth * AppHelper
						.getWidthPercentage(240))) / 2)),
						(((int) event.getRawY()) - (((int) (AppHelper.screenHeight * AppHelper
								.getHeightPercentage(153))) / 2)), 0, 0);
				v.setLayoutParams(R5);
				break;
			case MotionEvent.ACTION_UP:
				int x = X[4] + MainmarginLeft;
				int y = Y[4] + MainTopMargin;

				if (x < event.getRawX() && x + chunksWidth > event.getRawX()
						&& y < event.getRawY() && y + chunksHeight > event.getRawY()) {
					R5.setMargins(x, y, 0, 0);
					v.setLayoutParams(R5);
					Right.seekTo(0);
					Right.start();
					v.setTag("lock");
					placedPieces++;
					Check();
				} else {
					R5.setMargins(FirstXCordinates,
							FirstYcoordinates, 0, 0);
					v.setLayoutParams(R5);
					wrong.seekTo(0);
					wrong.start();
				}
				unlockTouch();
				break;
			}
			break;
		case 6:
			lockTouch(v.getId());
			v.bringToFront();
			RelativeLayout.LayoutParams R6 = (RelativeLayout.LayoutParams) v
					.getLayoutParams();
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				FirstXCordinates = v.getLeft();
				FirstYcoordinates = v.getTop();
				break;
			case MotionEvent.ACTION_MOVE:
				R6.setMargins((((int) event.getRawX()) - (((int) (AppHelper.screenWidth * AppHelper
						.getWidthPercentage(240))) / 2)),
						(((int) event.getRawY()) - (((int) (AppHelper.screenHeight * AppHelper
								.getHeightPercentage(153))) / 2)), 0, 0);
				v.setLayoutParams(R6);
				break;
			case MotionEvent.ACTION_UP:
				int x = X[5] + MainmarginLeft;
				int y = Y[5] + MainTopMargin;

				if (x < event.getRawX() && x + chunksWidth > event.getRawX()
						&& y < event.getRawY() && y + chunksHeight > event.getRawY()) {
					R6.setMargins(x, y, 0, 0);
					v.setLayoutParams(R6);
					Right.seekTo(0);
					Right.start();
					v.setTag("lock");
					placedPieces++;
					Check();
				} else {
					R6.setMargins(FirstXCordinates,
							FirstYcoordinates, 0, 0);
					v.setLayoutParams(R6);
					wrong.seekTo(0);
					wrong.start();
				}
				unlockTouch();
				break;
			}
			break;
		// The full-screen overlay is shown by Check. Touching it stops the animation and returns
		// to the gallery in a new task, clearing the activities above it.
		case 8:
			fireworksAnimation.stop();
			chunksImages[8].setBackgroundDrawable(null);
			Intent back = new Intent(getApplicationContext(),
					puzzleGallery.class);
			back.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			back.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(back);
			super.finish();
			break;
		}
		// Returning true keeps delivering the rest of the gesture (move and up) to the view that
		// got ACTION_DOWN.
		return true;
	}

	/**
	 * Cells are cut in row-major order, but each one is stored at a random free index, which
	 * shuffles which tray slot shows which cell.
	 */
	public void spliting(int chunksNum, Bitmap Images) {
		chunked = new Bitmap[6];
		X = new int[6];
		Y = new int[6];
		int rows, cols;
		rows = 3;
		cols = 2;
		// cols and rows of split
		Bitmap bitmap = Images;
		// The source is scaled to the same 480 by 460 units as the board view, so cell offsets map
		// straight onto board positions.
		Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap,
				(int) (AppHelper.screenWidth * AppHelper
						.getWidthPercentage(480)),
				(int) (AppHelper.screenHeight * AppHelper
						.getHeightPercentage(460)), true);

		// Integer division floors, so rows times chunkHeight never exceeds the scaled height and
		// every createBitmap region stays in bounds. For example, 460 / 3 gives 153, which matches
		// the piece view size.
		int chunkHeight = (int) (AppHelper.screenHeight * AppHelper
				.getHeightPercentage(460))
				/ rows;
		int chunkWidth = (int) (AppHelper.screenWidth * AppHelper
				.getWidthPercentage(480))
				/ cols;
		Random random = new Random();
		int yCoord = 0;
		for (int x = 0; x < rows; ++x) {
			int xCoord = 0;
			for (int y = 0; y < cols; ++y) {
				int num;
				// Retries until it finds an empty slot. With six cells and six slots there is
				// always one left, so the loop ends.
				do {
					num = random.nextInt(6);
				} while (chunked[num] != null);
				chunked[num] = Bitmap.createBitmap(scaledBitmap, xCoord,
						yCoord, chunkWidth, chunkHeight);
				// The cell's offset travels with its shuffled index, so onTouch can find where
				// that piece belongs.
				X[num] = xCoord;
				Y[num] = yCoord;
				xCoord += chunkWidth;
			}
			yCoord += chunkHeight;
		}
	}

	@Override
	public void onClick(View v) {
		// Id 9 is the back button. It opens the gallery the same way as touching the fireworks
		// overlay.
		switch (v.getId()) {
		case 9:
			Intent back = new Intent(getApplicationContext(),
					puzzleGallery.class);
			back.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			back.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(back);
			finish();
			break;
		}
	}

	/**
	 * Only the view whose id equals ID keeps its listener, so the other pieces stop receiving
	 * touches.
	 */
	private void lockTouch(int ID) {
		for (int i = 1; i < 7; i++) {
			if (ID != chunksImages[i].getId())
				chunksImages[i].setOnTouchListener(null);
		}
	}

	/**
	 * Runs after each drop. Pieces tagged "lock" stay without a listener and all others get this
	 * activity back.
	 */
	private void unlockTouch() {
		for (int i = 1; i < 7; i++) {
			if (((String) chunksImages[i].getTag()).equals("lock"))
				chunksImages[i].setOnTouchListener(null);
			else
				chunksImages[i].setOnTouchListener(this);
		}
	}

	/**
	 * Fires once the count reaches exactly six, raising the hidden overlay above every piece
	 * before its animation starts.
	 */
	private void Check() {
		if (placedPieces == 6) {
			FireWorks.start();
			chunksImages[8].setVisibility(View.VISIBLE);
			chunksImages[8].bringToFront();
			fireworksAnimation.start();
		}
	}

	/**
	 * Releases all three players. The fireworks player is stopped first only if it is still
	 * playing.
	 */
	@Override
	protected void onDestroy() {
		if (FireWorks.isPlaying())
			FireWorks.stop();
		Right.release();
		wrong.release();
		FireWorks.release();
		super.onDestroy();
	}

	/**
	 * Builds the entire screen in code. The order of addView calls sets the stacking from bottom
	 * to top.
	 */
	private void activityLayout() {
		ActivityLayout = new RelativeLayout(this);
		Acitvityparam = new LayoutParams(AppHelper.screenWidth,
				AppHelper.screenHeight);
		ActivityLayout.setLayoutParams(Acitvityparam);
		ActivityLayout.setBackgroundResource(R.drawable.puzzlebg);

		// Ids 0 to 8 double as array indices and as the cases in onTouch.
		for (int i = 0; i <= 8; i++) {
			chunksImages[i] = new ImageView(this);
			chunksImages[i].setOnTouchListener(this);
			chunksImages[i].setId(i);
		}
		for (int i = 1; i <= 6; i++)
			chunksImages[i].setBackgroundColor(Color.BLACK);
		backButton = new ImageButton(this);
		backButton.setOnClickListener(this);
		backButton.setBackgroundColor(Color.TRANSPARENT);
		backButton.setImageResource(R.drawable.forward);
		backButton.setScaleType(ScaleType.FIT_XY);
		backButton.setId(9);
		// The back button gets no margins, so it sits at the layout's top-left corner.
		componentLayout[0] = new LayoutParams(
				(int) (AppHelper.screenWidth * AppHelper
						.getWidthPercentage(100)),
				(int) (AppHelper.screenHeight * AppHelper
						.getHeightPercentage(70)));

		// Tray slots form two columns (510 and 765) and three rows (55, 215, 375), each sized like
		// one board cell.
		componentLayout[1] = new LayoutParams(
				(int) (AppHelper.screenWidth * AppHelper
						.getWidthPercentage(240)),
				(int) (AppHelper.screenHeight * AppHelper
						.getHeightPercentage(153)));
		componentLayout[1].setMargins(
				(int) (AppHelper.screenWidth * AppHelper
						.getWidthPercentage(510)),
				(int) (AppHelper.screenHeight * AppHelper
						.getHeightPercentage(55)), 0, 0);
		componentLayout[2] = new LayoutParams(
				(int) (AppHelper.screenWidth * AppHelper
						.getWidthPercentage(240)),
				(int) (AppHelper.screenHeight * AppHelper
						.getHeightPercentage(153)));
		componentLayout[2].setMargins(
				(int) (AppHelper.screenWidth * AppHelper
						.getWidthPercentage(765)),
				(int) (AppHelper.screenHeight * AppHelper
						.getHeightPercentage(55)), 0, 0);
		componentLayout[3] = new LayoutParams(
				(int) (AppHelper.screenWidth * AppHelper
						.getWidthPercentage(240)),
				(int) (AppHelper.screenHeight * AppHelper
						.getHeightPercentage(153)));
		componentLayout[3].setMargins(
				(int) (AppHelper.screenWidth * AppHelper
						.getWidthPercentage(510)),
				(int) (AppHelper.screenHeight * AppHelper
						.getHeightPercentage(215)), 0, 0);
		componentLayout[4] = new LayoutParams(
				(int) (AppHelper.screenWidth * AppHelper
						.getWidthPercentage(240)),
				(int) (AppHelper.screenHeight * AppHelper
						.getHeightPercentage(153)));
		componentLayout[4].setMargins(
				(int) (AppHelper.screenWidth * AppHelper
						.getWidthPercentage(765)),
				(int) (AppHelper.screenHeight * AppHelper
						.getHeightPercentage(215)), 0, 0);
		componentLayout[5] = new LayoutParams(
				(int) (AppHelper.screenWidth * AppHelper
						.getWidthPercentage(240)),
				(int) (AppHelper.screenHeight * AppHelper
						.getHeightPercentage(153)));
		componentLayout[5].setMargins(
				(int) (AppHelper.screenWidth * AppHelper
						.getWidthPercentage(510)),
				(int) (AppHelper.screenHeight * AppHelper
						.getHeightPercentage(375)), 0, 0);
		componentLayout[6] = new LayoutParams(
				(int) (AppHelper.screenWidth * AppHelper
						.getWidthPercentage(240)),
				(int) (AppHelper.screenHeight * AppHelper
						.getHeightPercentage(153)));
		componentLayout[6].setMargins(
				(int) (AppHelper.screenWidth * AppHelper
						.getWidthPercentage(765)),
				(int) (AppHelper.screenHeight * AppHelper
						.getHeightPercentage(375)), 0, 0);
		componentLayout[7] = new LayoutParams(
				(int) (AppHelper.screenWidth * AppHelper
						.getWidthPercentage(480)),
				(int) (AppHelper.screenHeight * AppHelper
						.getHeightPercentage(460)));
		componentLayout[7].setMargins(
				(int) (AppHelper.screenWidth * AppHelper
						.getWidthPercentage(24)),
				(int) (AppHelper.screenHeight * AppHelper
						.getHeightPercentage(70)), 0, 0);
		componentLayout[8] = new LayoutParams(AppHelper.screenWidth,
				AppHelper.screenHeight);

		backButton.setLayoutParams(componentLayout[0]);

		// View 0 first takes slot 0's params, and the next line replaces them with the board
		// params.
		for (int i = 0; i <= 6; i++)
			chunksImages[i].setLayoutParams(componentLayout[i]);
		chunksImages[0].setLayoutParams(componentLayout[7]);
		chunksImages[7].setLayoutParams(componentLayout[7]);
		chunksImages[8].setLayoutParams(componentLayout[8]);
		// The white backing goes in first and the whole picture goes on top of it. The pieces
		// follow, so they are drawn above the board.
		ActivityLayout.addView(chunksImages[7]);
		ActivityLayout.addView(chunksImages[0]);
		ActivityLayout.addView(backButton);
		for (int i = 1; i <= 6; i++)
			ActivityLayout.addView(chunksImages[i]);
		ActivityLayout.addView(chunksImages[8]);
		// The overlay is added last so it covers everything, but it stays hidden until Check shows
		// it.
		chunksImages[8].setVisibility(View.INVISIBLE);
		setContentView(ActivityLayout, Acitvityparam);
	}
}
