/*
 * Checks that the launcher starts Intro, that each Intro button opens its screen with the right
 * story type, and that InfoPage leads home and to the web site.
 */
package com.evbezo.scenes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.evbezo.AppTest;
import com.evbezo.Matching.MatchingAll;
import com.evbezo.finding.FindingScene3;
import com.evbezo.helper.AppHelper;
import com.evbezo.puzzle.puzzleGallery;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class IntroTest extends AppTest {
	/**
	 * Both Intro's view 5 and InfoPage's view 1 end here: a view intent on the same site.
	 */
	private static void assertOpensBrowser(Intent intent) {
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("http://www.kidsapps.example", intent.getDataString());
	}

	@Test
	public void menuPlaysTheIntroAndOpensEveryScreen() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		assertEquals("the launcher starts Intro", Intro.class.getName(),
				app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).getComponent().getClassName());
		Intro intro = startIntro();
		assertTrue(intro.introSound.isPlaying());
		// The test configuration's 1024dp width at mdpi density is 1024 pixels.
		assertEquals(1024, AppHelper.screenWidth);
		// Each row: button id, the screen it opens and, for story buttons, the story type it sets;
		// buttons 3 and 7 both set the sound type.
		Object[][] buttons = { { 0, FindingScene3.class }, { 1, MatchingAll.class }, { 2, puzzleGallery.class },
				{ 3, Scene1All.class, AppHelper.STORY_TYPE_SOUND }, { 4, Scene1All.class, AppHelper.STORY_TYPE_NO_SOUND },
				{ 7, Scene1All.class, AppHelper.STORY_TYPE_SOUND }, { 6, InfoPage.class } };
		for (Object[] b : buttons) {
			// Reset before every click, so a type left by the previous button cannot pass the
			// check.
			AppHelper.storyType = -1;
			click(intro, (Integer) b[0]);
			opened(intro, (Class<?>) b[1]);
			if (b.length > 2) {
				assertEquals(b[2], AppHelper.storyType);
			}
		}
		click(intro, 5);
		assertOpensBrowser(shadowOf(intro).getNextStartedActivity());
	}

	@Test
	public void infoPageLeadsHomeAndToTheSite() throws Exception {
		startIntro();
		InfoPage info = open(InfoPage.class);
		click(info, 0);
		opened(info, Intro.class);
		assertTrue(info.isFinishing());
		info = open(InfoPage.class);
		click(info, 1);
		assertOpensBrowser(shadowOf(info).getNextStartedActivity());
	}
}
