/*
 * Drives MatchingAll's screen with synthetic finger strokes. stroke turns two picture corners,
 * read from MatchingView's static corner arrays, into a touch sequence; successNum counts the
 * pairs joined; pixelsDrawn reads back the lines left on the view's FinalBitmap. The main test
 * walks one level, the purchase check on Next, a second level with the pictures moved, and the
 * exit.
 */
package com.evbezo.Matching;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.edu.kitten.evbezo.inapp.R;
import com.evbezo.AppTest;
import com.evbezo.inapp.InAppChecker;
import com.evbezo.scenes.Intro;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** Native graphics (surefire's argLine) draws for real, so the lines a stroke leaves can be read back. */
public class MatchingTest extends AppTest {
	/**
	 * Found in the first test by its place in the layout; the home test leaves it unset.
	 */
	private MatchingView view;

	/** A finger stroke from the centre of one picture box to the centre of another. */
	private void stroke(int fromX, int fromY, int toX, int toY) {
		// The corner arrays hold top-left corners, so half a picture is added to reach its centre:
		// a corner at (130, 30) with 200x110 pictures gives (230, 85).
		int half = MatchingAll.imagesWidth / 2, halfHeight = MatchingAll.imagesHeight / 2;
		float[][] points = { { fromX + half, fromY + halfHeight },
				{ (fromX + toX) / 2 + half, (fromY + toY) / 2 + halfHeight }, { toX + half, toY + halfHeight } };
		long now = SystemClock.uptimeMillis();
		// Four events over three points: Math.min repeats the end point for the release.
		int[] actions = { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP };
		for (int i = 0; i < actions.length; i++) {
			float[] p = points[Math.min(i, 2)];
			view.dispatchTouchEvent(MotionEvent.obtain(now, now, actions[i], p[0], p[1], 0));
		}
	}

	/**
	 * Samples every fourth pixel in each direction and counts those that are not fully
	 * transparent, so zero means no line is left.
	 */
	private int pixelsDrawn() throws Exception {
		Bitmap lines = field(view, "FinalBitmap");
		int drawn = 0;
		for (int x = 0; x < lines.getWidth(); x += 4) {
			for (int y = 0; y < lines.getHeight(); y += 4) {
				drawn += lines.getPixel(x, y) != 0 ? 1 : 0;
			}
		}
		return drawn;
	}

	/**
	 * Pairs 0 to 2 go big to small and pair 3 small to big; at the first call pair 0 is already
	 * matched, and matching it again counts nothing.
	 */
	private void matchAll() {
		for (int i = 0; i < 3; i++) {
			stroke(MatchingView.BigX[i], MatchingView.BigY[i], MatchingView.SmallX[i], MatchingView.SmallY[i]);
		}
		stroke(MatchingView.SmallX[3], MatchingView.SmallY[3], MatchingView.BigX[3], MatchingView.BigY[3]);
	}

	@Test
	public void strokesMatchEachPairOnceAndNextOpensTheNextLevel() throws Exception {
		startIntro();
		MatchingAll game = open(MatchingAll.class);
		ViewGroup layout = (ViewGroup) ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
		// Second last child, because the home button is added after the MatchingView.
		view = (MatchingView) layout.getChildAt(layout.getChildCount() - 2);
		assertTrue(MatchingAll.TextSound.isPlaying());
		// Level 0 puts pair i's big picture on row i and the small ones on rows 2, 0, 3, 1, so no
		// pair shares a row.
		assertFalse("the small pictures are in another order",
				Arrays.equals(MatchingView.BigY, MatchingView.SmallY));

		stroke(MatchingView.BigX[0], MatchingView.BigY[0], MatchingView.SmallX[1], MatchingView.SmallY[1]);
		assertEquals("a stroke that joins no pair counts nothing", 0, view.successNum);
		assertEquals("and leaves nothing", 0, pixelsDrawn());

		stroke(MatchingView.BigX[0], MatchingView.BigY[0], MatchingView.SmallX[0], MatchingView.SmallY[0]);
		assertEquals(1, view.successNum);
		assertTrue(MatchingAll.reactionSound.isPlaying());
		int drawn = pixelsDrawn();
		assertTrue("the match is drawn", drawn > 0);
		stroke(MatchingView.SmallX[0], MatchingView.SmallY[0], MatchingView.BigX[0], MatchingView.BigY[0]);
		assertEquals("a pair counts once", 1, view.successNum);

		matchAll();
		assertEquals(4, view.successNum);
		Dialog finish = ShadowDialog.getLatestDialog();
		assertTrue(finish.isShowing());
		// Premium is not yet saved, so Next only raises the purchase alert and the level stays.
		finish.findViewById(R.id.NextLevel).performClick();
		assertTrue("unpaid, the check alerts", ShadowAlertDialog.getLatestAlertDialog().isShowing());
		assertEquals(4, view.successNum);

		InAppChecker.saveData(game, true);
		int[] firstBigY = MatchingView.BigY.clone(), firstSmallY = MatchingView.SmallY.clone();
		finish.findViewById(R.id.NextLevel).performClick();
		assertFalse(finish.isShowing());
		assertEquals(0, view.successNum);
		assertEquals(0, pixelsDrawn());
		// Level 1 moves pair 0's big picture from row 0 to row 2, so BigY changes.
		assertNotEquals("the next level's pictures are in new places", Arrays.toString(firstBigY),
				Arrays.toString(MatchingView.BigY));
		assertNotEquals(Arrays.toString(firstSmallY), Arrays.toString(MatchingView.SmallY));
		assertTrue(MatchingAll.TextSound.isPlaying());

		matchAll();
		finish = ShadowDialog.getLatestDialog();
		assertTrue(finish.isShowing());
		finish.findViewById(R.id.Exit).performClick();
		opened(game, Intro.class);
		assertTrue(game.isFinishing());
	}

	@Test
	public void homeReturnsToIntro() throws Exception {
		startIntro();
		MatchingAll game = open(MatchingAll.class);
		game.homeButton.performClick();
		opened(game, Intro.class);
	}
}
