/*
 * Exercises the puzzle gallery and its three puzzle sizes: choose picks a size button and a
 * picture and returns the intent the gallery started, which open then launches. drag plays a
 * press, move and release on a piece, and the piece tests read each puzzle's slot offsets, board
 * margins and piece size by reflection to aim at every slot.
 */
package com.evbezo.puzzle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.evbezo.AppTest;
import com.evbezo.helper.AppHelper;

import org.junit.Test;

public class PuzzleTest extends AppTest {
	/** Per puzzle: its size button in the gallery, its first piece's id, its piece count, its fireworks' id and back button's id. */
	private static final Object[][] PUZZLES = {
			{ puzzle6.class, 1, 1, 6, 8, 9 },
			{ puzzle8.class, 2, 2, 8, 10, 11 },
			{ puzzle12.class, 3, 2, 12, 14, 15 } };

	/**
	 * The press lands 5 pixels inside the piece's top-left corner, in its parent's coordinates;
	 * one frame runs after the release before the next drag reads a place.
	 */
	private static void drag(View piece, float x, float y) {
		long now = SystemClock.uptimeMillis();
		piece.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, piece.getLeft() + 5, piece.getTop() + 5, 0));
		piece.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, x, y, 0));
		piece.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
		nextFrame();
	}

	private static Intent choose(puzzleGallery gallery, int sizeButton, int picture) throws Exception {
		click(gallery, sizeButton);
		// No item view is passed; position and id are both the picture's index.
		gallery.gallery.performItemClick(null, picture, picture);
		// Size buttons 1 to 3 match the rows of PUZZLES in order, so the button minus one picks
		// the expected puzzle class.
		return opened(gallery, (Class<?>) PUZZLES[sizeButton - 1][0]);
	}

	@Test
	public void galleryShowsTwelvePicturesAndEachSizeOpensItsPuzzle() throws Exception {
		startIntro();
		puzzleGallery gallery = open(puzzleGallery.class);
		assertEquals(12, gallery.gallery.getAdapter().getCount());
		for (Drawable picture : gallery.PuzzleImages) {
			assertNotNull(((BitmapDrawable) picture).getBitmap());
		}
		for (int size : new int[] { 2, 3, 1 }) {
			assertNotNull(choose(gallery, size, 4).getByteArrayExtra("Image"));
		}
		click(gallery, 0);
		opened(gallery, com.evbezo.scenes.Intro.class);
	}

	@Test
	public void piecesLockOnTheirSlotsGoBackElsewhereAndTheLastShowsTheFireworks() throws Exception {
		startIntro();
		puzzleGallery gallery = open(puzzleGallery.class);
		for (Object[] p : PUZZLES) {
			Intent picture = choose(gallery, (Integer) p[1], 7);
			Activity puzzle = open(picture);
			int first = (Integer) p[2], count = (Integer) p[3];
			int[] x = field(puzzle, "X"), y = field(puzzle, "Y");
			int left = field(puzzle, "MainmarginLeft"), top = field(puzzle, "MainTopMargin");
			int width = field(puzzle, "chunksWidth"), height = field(puzzle, "chunksHeight");

			View piece = puzzle.findViewById(first);
			int startLeft = piece.getLeft(), startTop = piece.getTop();
			// Dropped at (1, 1), far from any slot, the piece goes back to where it started.
			drag(piece, 1, 1);
			assertEquals("a piece dropped elsewhere goes back", startLeft, ((RelativeLayout.LayoutParams) piece.getLayoutParams()).leftMargin);
			assertEquals(startTop, ((RelativeLayout.LayoutParams) piece.getLayoutParams()).topMargin);
			for (int i = 0; i < count; i++) {
				piece = puzzle.findViewById(first + i);
				// Aims at slot i's centre: with a left margin of 100, an offset of 50 and pieces
				// 80 wide, x is 100 + 50 + 40 = 190.
				drag(piece, left + x[i] + width / 2, top + y[i] + height / 2);
				// A locked piece is tagged "lock" and its margin snaps to the slot's corner.
				assertEquals("lock", piece.getTag());
				assertEquals(left + x[i], ((RelativeLayout.LayoutParams) piece.getLayoutParams()).leftMargin);
			}
			View fireworks = puzzle.findViewById((Integer) p[4]);
			assertEquals(View.VISIBLE, fireworks.getVisibility());
			assertEquals("the fireworks cover the screen", AppHelper.screenWidth, fireworks.getLayoutParams().width);
			assertTrue(((AnimationDrawable) fireworks.getBackground()).isRunning());
			// Touching the fireworks returns to the gallery.
			drag(fireworks, 100, 100);
			opened(puzzle, puzzleGallery.class);

			// The same picture again, this time left by its back button.
			puzzle = open(picture);
			click(puzzle, (Integer) p[5]);
			opened(puzzle, puzzleGallery.class);
		}
	}

	@Test
	public void everyPuzzleAndTheGalleryReleaseTheirSoundsWhenClosed() throws Exception {
		startIntro();
		puzzleGallery gallery = open(puzzleGallery.class);
		for (Object[] p : PUZZLES) {
			assertReleasesItsSounds(choose(gallery, (Integer) p[1], 3));
		}
		assertReleasesItsSounds(new Intent(gallery, puzzleGallery.class));
	}
}
