package com.evbezo.Matching;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.edu.kitten.evbezo.inapp.R;
import com.evbezo.helper.AppHelper;
import com.evbezo.helper.ImageHelper;
import com.evbezo.inapp.InAppChecker;
import com.evbezo.scenes.Intro;

import java.io.IOException;

/**
 * The matching game: four grown animals down the left, their young down the right in another
 * order, and a MatchingView over them that takes the strokes joining each pair. Every level
 * shows the same pairs in new places.
 */
public class MatchingAll extends Activity implements View.OnClickListener {
	/**
	 * onDestroy and onActivityResult call this with no null check, so it must be set before this
	 * screen is destroyed or gets a result.
	 */
	public static InAppChecker inAppChecker;
	/**
	 * Set at the start of onCreate. pictureView and place both read these, so they must be set
	 * before any picture is made. The tests also read them to find the centre of each picture.
	 */
	static int imagesWidth, imagesHeight;
	static MediaPlayer reactionSound, TextSound;

	/** Pair i: the grown animal's picture, then its young's. */
	private static final String[][] PAIRS = {
			{ "Animals/dog/dog0001.png", "Animals/garo/lil dog0001.png" },
			{ "Animals/goat/m3aza0001.png", "Animals/gady/gady0001.png" },
			{ "Animals/na3ga/5arof 20001.png", "Animals/7mal/n3ga0001.png" },
			{ "Animals/gamos/gamos0001.png", "Animals/3egl/gamos 20001.png" } };
	/** For each level, the row of pair i's big picture and the row of its small one. */
	private static final int[][] BIG_ROWS = { { 0, 1, 2, 3 }, { 2, 0, 3, 1 } };
	/**
	 * Each row of BIG_ROWS and SMALL_ROWS is an order of 0..3, so no two pictures share a row. On
	 * each level, no pair has its big and small picture in the same row. For example, on level 0
	 * pair 0 is big in row 0 and small in row 2. SMALL_ROWS needs as many rows as BIG_ROWS, whose
	 * length is the number of levels.
	 */
	private static final int[][] SMALL_ROWS = { { 2, 0, 3, 1 }, { 1, 3, 0, 2 } };
	/** Rows and columns on the 1024x552 design grid. */
	private static final int[] ROW_Y = { 30, 160, 290, 420 };
	/**
	 * The pictures are 200 wide on the design grid. The right column ends at 694 + 200 = 894,
	 * which leaves 130 free at the right, as at the left. The lowest row ends at 420 + 110 = 530,
	 * which is under 552.
	 */
	private static final int BIG_X = 130, SMALL_X = 694;

	/** Top-left corners of the pictures of pair i; MatchingView keeps these very arrays. */
	private static final int[] bigX = new int[4], bigY = new int[4], smallX = new int[4],
			smallY = new int[4];
	/**
	 * Kept across instances like level. onCreate fills both arrays afresh each time.
	 */
	private static final ImageView[] bigImages = new ImageView[4], smallImages = new ImageView[4];
	/**
	 * This is static, so it outlives the screen. onCreate sets it back to 0 so that each visit
	 * starts at the first level.
	 */
	private static int level;

	RelativeLayout ActivityLayout;
	ImageButton homeButton;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The picture box is 200 x 110 on the design grid. Every picture, big or small, gets this
		// same box.
		imagesWidth = (int) (AppHelper.screenWidth * AppHelper.getWidthPercentage(200));
		imagesHeight = (int) (AppHelper.screenHeight * AppHelper.getHeightPercentage(110));
		reactionSound = MediaPlayer.create(this, R.raw.a7sant);
		TextSound = MediaPlayer.create(this, R.raw.nextlevel);

		ActivityLayout = new RelativeLayout(this);
		ActivityLayout.setBackgroundDrawable(ImageHelper.decodeSampledBitmapDrawableFromResource(
				getResources(), R.drawable.puzzlebg, AppHelper.screenWidth, AppHelper.screenHeight));
		for (int i = 0; i < PAIRS.length; i++) {
			// pictureView adds each picture to the layout as it is made, so all eight lie under
			// the MatchingView added next.
			bigImages[i] = pictureView(PAIRS[i][0]);
			smallImages[i] = pictureView(PAIRS[i][1]);
		}
		level = 0;
		placeImages();
		MatchingView.specificLines(bigX, bigY, smallX, smallY);
		// Added after the pictures so it takes every stroke drawn over them.
		ActivityLayout.addView(new MatchingView(this, null),
				new RelativeLayout.LayoutParams(AppHelper.screenWidth, AppHelper.screenHeight));
		homeButton = new ImageButton(this);
		homeButton.setBackgroundResource(R.drawable.home);
		homeButton.setOnClickListener(this);
		// The button is added last, so it lies above the MatchingView and gets its taps first.
		// MatchingTest takes the next-to-last child as the MatchingView, which relies on this
		// order.
		ActivityLayout.addView(homeButton, new RelativeLayout.LayoutParams(
				(int) (AppHelper.screenWidth * AppHelper.getWidthPercentage(70)),
				(int) (AppHelper.screenHeight * AppHelper.getHeightPercentage(70))));
		setContentView(ActivityLayout);
		TextSound.start();
	}

	/**
	 * On IOException the view is still added, with no picture. The four pairs keep their places
	 * either way.
	 */
	private ImageView pictureView(String name) {
		ImageView image = new ImageView(this);
		image.setScaleType(ImageView.ScaleType.FIT_CENTER);
		try {
			image.setImageDrawable(ImageHelper.decodeSampledDrawableFromAssets(getAssets(), name,
					imagesWidth, imagesHeight));
		} catch (IOException e) {
			Log.e("MatchingAll", "Error", e);
		}
		ActivityLayout.addView(image);
		return image;
	}

	/** Moves the pictures to the current level's places and updates the corners with them. */
	private static void placeImages() {
		for (int i = 0; i < PAIRS.length; i++) {
			place(bigImages[i], bigX, bigY, i, BIG_X, BIG_ROWS[level][i]);
			place(smallImages[i], smallX, smallY, i, SMALL_X, SMALL_ROWS[level][i]);
		}
	}

	/**
	 * Writes the corner into x[pair] and y[pair] in place and sets the margins to match. Pair
	 * chooses the slot, and row chooses the design Y.
	 */
	private static void place(ImageView image, int[] x, int[] y, int pair, int designX, int row) {
		x[pair] = (int) (AppHelper.screenWidth * AppHelper.getWidthPercentage(designX));
		y[pair] = (int) (AppHelper.screenHeight * AppHelper.getHeightPercentage(ROW_Y[row]));
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(imagesWidth,
				imagesHeight);
		params.setMargins(x[pair], y[pair], 0, 0);
		image.setLayoutParams(params);
	}

	static void fillmatchingImages() {
		// With two levels this goes 0, 1, 0, and so on. The arrays given to MatchingView take the
		// new corners.
		level = (level + 1) % BIG_ROWS.length;
		placeImages();
	}

	static void SoundPLay() {
		// Rewinds first, so that a match made while the sound still plays starts it again from the
		// beginning.
		reactionSound.seekTo(0);
		reactionSound.start();
	}

	@Override
	public void onClick(View v) {
		Intent home = new Intent(getApplicationContext(), Intro.class);
		// If Intro is already in the back stack, it comes to the front and the screens above it
		// are closed.
		home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(home);
		finish();
	}

	@Override
	protected void onDestroy() {
		reactionSound.release();
		TextSound.release();
		inAppChecker.disposeInApp();
		super.onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Pass on the activity result to the helper for handling
		if (!inAppChecker.handleActivityResult(requestCode, resultCode, data)) {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}
}
