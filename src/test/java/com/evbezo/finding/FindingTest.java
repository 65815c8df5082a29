/*
 * Runs the three finding levels by clicking their views by id: each answer list gives the right
 * button for every question in turn, and finishSounds advances the clock so each praise ends
 * before the next click. The tests cover wrong answers, replay and skip, the end dialog, the
 * purchase check that gates FindingScene3 to FindingScene7 to FindingScene12, the second round of
 * FindingScene12, and the release of each level's sounds.
 */
package com.evbezo.finding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageButton;

import com.edu.kitten.evbezo.inapp.R;
import com.evbezo.AppTest;
import com.evbezo.inapp.InAppChecker;
import com.evbezo.scenes.Intro;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

public class FindingTest extends AppTest {
	/** The id of the right answer to each question, in order. */
	private static final int[] SCENE3_ANSWERS = { 0, 1, 2, 2, 10, 8, 9, 7, 6 };
	/**
	 * Ids may repeat across questions: scene 3's list uses id 2 for two questions in a row.
	 */
	private static final int[] SCENE7_ANSWERS = { 0, 6, 11, 9, 12, 14, 13, 8, 7, 10 };
	private static final int[] SCENE12_ANSWERS = { 0, 1, 2, 15, 10, 11, 13, 14, 6, 7, 8, 9, 16, 12 };
	/**
	 * Control buttons with the same ids in all three levels; no answer list uses them.
	 */
	private static final int SKIP = 3, HOME = 4, QUESTION = 5;

	/** Answers every question right, each praise running out before the next answer. */
	private static void answer(Activity game, int[] answers) {
		for (int id : answers) {
			click(game, id);
			// The first test reads the advanced caseNumber only after the praise has run out, so
			// each answer waits for that.
			finishSounds();
		}
	}

	@Test
	public void scene3AsksNineQuestionsAndEndsInItsDialog() throws Exception {
		startIntro();
		FindingScene3 game = open(FindingScene3.class);
		assertTrue(game.Ques[0].isPlaying());
		// Id 1 is not question 0's answer, which is id 0, so caseNumber stays at 0.
		click(game, 1);
		assertTrue("a wrong answer says try again", game.tryAgain.isPlaying());
		assertEquals(0, game.caseNumber);
		finishSounds();
		click(game, QUESTION);
		assertTrue("the question image replays the question", game.Ques[0].isPlaying());
		click(game, SKIP);
		assertEquals(1, game.caseNumber);
		assertTrue(game.Ques[1].isPlaying());
		click(game, 1);
		assertTrue("a right answer praises", game.a7sant.isPlaying());
		finishSounds();
		assertEquals(2, game.caseNumber);
		// Questions 2 to 8, the seven left; caseNumber then equals the nine answers.
		answer(game, java.util.Arrays.copyOfRange(SCENE3_ANSWERS, 2, 9));
		assertEquals(9, game.caseNumber);

		Dialog end = ShadowDialog.getLatestDialog();
		assertTrue(end.isShowing());
		end.findViewById(R.id.Exit).performClick();
		opened(game, Intro.class);
		assertTrue(game.isFinishing());

		game = open(FindingScene3.class);
		click(game, HOME);
		opened(game, Intro.class);
	}

	@Test
	public void nextLeadsThroughThePurchaseCheckToScene7AndScene12() throws Exception {
		InAppChecker.saveData(startIntro(), false);
		FindingScene3 scene3 = open(FindingScene3.class);
		// Nine skips pass every question unanswered and bring up the end dialog.
		for (int i = 0; i < 9; i++) {
			click(scene3, SKIP);
		}
		ShadowDialog.getLatestDialog().findViewById(R.id.NextLevel).performClick();
		assertTrue("unpaid, the check alerts", ShadowAlertDialog.getLatestAlertDialog().isShowing());
		finishSounds();
		// After the alert no next level has been started.
		assertNull(shadowOf(scene3).getNextStartedActivity());

		InAppChecker.saveData(startIntro(), true);
		scene3 = open(FindingScene3.class);
		for (int i = 0; i < 9; i++) {
			click(scene3, SKIP);
		}
		View next = ShadowDialog.getLatestDialog().findViewById(R.id.NextLevel);
		// With device-like state checks on the player, a tap repeated while the next-level sound
		// plays must leave it playing.
		emulateDevice(scene3.nextLevel);
		next.performClick();
		next.performClick();
		assertTrue("a second tap lets the next-level sound play on", scene3.nextLevel.isPlaying());
		finishSounds();
		// Opens the very intent that scene 3 started, as the app would.
		FindingScene7 scene7 = open(opened(scene3, FindingScene7.class));
		answer(scene7, SCENE7_ANSWERS);
		assertEquals(10, scene7.caseNumber);
		next = ShadowDialog.getLatestDialog().findViewById(R.id.NextLevel);
		emulateDevice(scene7.nextLevel);
		next.performClick();
		next.performClick();
		assertTrue(scene7.nextLevel.isPlaying());
		finishSounds();
		FindingScene12 scene12 = open(opened(scene7, FindingScene12.class));
		answer(scene12, SCENE12_ANSWERS);
		Dialog end = ShadowDialog.getLatestDialog();
		assertTrue(end.isShowing());
		// FindingScene12's end dialog has no NextLevel view.
		assertFalse("the last level has no next", end.findViewById(R.id.NextLevel) != null);
		end.findViewById(R.id.Exit).performClick();
		opened(scene12, Intro.class);
	}

	@Test
	public void scene12sSecondRoundShowsThreeDifferentNumbers() throws Exception {
		startIntro();
		// Thirty fresh openings, so a second round that can differ from one opening to the next is
		// checked many times.
		for (int i = 0; i < 30; i++) {
			FindingScene12 game = open(FindingScene12.class);
			click(game, SKIP);
			Drawable[] number = field(game, "Number");
			ImageButton[] buttons = field(game, "numbersButtons");
			// Button 1 shows exactly Number[0], the same drawable object.
			assertSame(number[0], buttons[1].getDrawable());
			Drawable other = buttons[2].getDrawable();
			// subList(1, 6) holds Number[1] to Number[5].
			assertTrue("button 2 shows one of 1 to 5", java.util.Arrays.asList(number).subList(1, 6).contains(other));
			assertNotSame(buttons[0].getDrawable(), other);
		}
	}

	@Test
	public void everyLevelReleasesItsSoundsWhenClosed() throws Exception {
		startIntro();
		// Each level is built, set up and destroyed on its own.
		for (Class<?> level : new Class<?>[] { FindingScene3.class, FindingScene7.class, FindingScene12.class }) {
			assertReleasesItsSounds(new Intent(RuntimeEnvironment.getApplication(), level));
		}
	}
}
