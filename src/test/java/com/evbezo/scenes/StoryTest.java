package com.evbezo.scenes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.evbezo.AppTest;
import com.evbezo.helper.AppHelper;
import com.evbezo.inapp.InAppChecker;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class StoryTest extends AppTest {
	/** Per scene: its narration, the text image's id, and the forward, home and back buttons' ids (-1: none). */
	private static final Object[][] SCENES = {
			{ Scene1All.class, "scene1", 3, 8, 9, -1 },
			{ Scene2All.class, "scene2", 0, 9, 7, 8 },
			{ Scene3All.class, "scene3Sound", 10, 12, 13, 14 },
			{ Scene4All.class, "Mpscene4", 9, 10, 11, 12 },
			{ Scene5All.class, "MPscene5", 13, 14, 15, 16 },
			{ Scene6All.class, "MPscene6", 10, 13, 14, 15 },
			{ Scene7All.class, "mainSoundMP", 15, 16, 17, 18 },
			{ Scene8All.class, "MPscene8", 13, 21, 22, 23 },
			{ Scene9All.class, "MPscene9", 2, 16, 17, 18 },
			{ Scene10All.class, "MPscene10", 2, 15, 16, 17 },
			{ Scene11All.class, "MPscene11", 0, 15, 16, 17 },
			{ Scene12All.class, "text1SoundMP", 14, -1, 20, 21 } };

	/** The button with that id; a scene's pictures may carry the same ids. */
	private static Button button(Activity scene, int id) {
		ViewGroup layout = layout(scene);
		for (int i = 0; i < layout.getChildCount(); i++) {
			View v = layout.getChildAt(i);
			// Only direct children of the layout are searched, so a Button nested deeper is never
			// found.
			if (v instanceof Button && v.getId() == id) {
				return (Button) v;
			}
		}
		throw new AssertionError("no button " + id);
	}

	private static ViewGroup layout(Activity scene) {
		return (ViewGroup) ((ViewGroup) scene.findViewById(android.R.id.content)).getChildAt(0);
	}

	@Test
	public void readToMeNarratesEachSceneAndLeadsForwardBackAndHome() throws Exception {
		Intro intro = startIntro();
		InAppChecker.saveData(intro, true);
		// On Intro, id 3 picks the narrated story and id 4 the silent one.
		intro.findViewById(3).performClick();
		assertEquals(AppHelper.STORY_TYPE_SOUND, AppHelper.storyType);
		Intent next = opened(intro, Scene1All.class);
		Activity scene = null;
		for (int n = 0; n < SCENES.length; n++) {
			scene = open(next);
			assertTrue(SCENES[n][0] + " narrates", sound(scene, (String) SCENES[n][1]).isPlaying());
			if (n + 1 < SCENES.length) {
				button(scene, (Integer) SCENES[n][3]).performClick();
				// The second click must not open another scene: exactly one start may be recorded.
				button(scene, (Integer) SCENES[n][3]).performClick();
				next = opened(scene, (Class<?>) SCENES[n + 1][0]);
				// This gives a start that comes after a delay time to be recorded before the
				// check.
				Thread.sleep(100);
				assertNull(SCENES[n][0] + " opens the next scene once", shadowOf(scene).peekNextStartedActivity());
			}
		}
		// This loop stops at n = 1 because Scene1 has no back button; each back click must open
		// the previous scene.
		for (int n = SCENES.length - 1; n > 0; n--) {
			button(scene, (Integer) SCENES[n][5]).performClick();
			scene = open(opened(scene, (Class<?>) SCENES[n - 1][0]));
		}
		// Every scene, the last included, has a home button that leads to Intro.
		for (Object[] s : SCENES) {
			scene = open((Class<Activity>) s[0]);
			button(scene, (Integer) s[4]).performClick();
			opened(scene, Intro.class);
		}
	}

	@Test
	public void readMyselfIsSilentUntilTheTextIsTappedAndEveryPictureAnswers() throws Exception {
		Intro intro = startIntro();
		intro.findViewById(4).performClick();
		assertEquals(AppHelper.STORY_TYPE_NO_SOUND, AppHelper.storyType);
		opened(intro, Scene1All.class);
		for (Object[] s : SCENES) {
			// An older instance of the same scene is destroyed while the new one is open, and the
			// new one must still stay silent and answer clicks.
			ActivityController<Activity> older = Robolectric.buildActivity((Class<Activity>) s[0]).setup();
			Activity scene = open((Class<Activity>) s[0]);
			older.destroy();
			assertFalse(s[0] + " is silent", sound(scene, (String) s[1]).isPlaying());
			ViewGroup layout = layout(scene);
			for (int i = 0; i < layout.getChildCount(); i++) {
				View v = layout.getChildAt(i);
				// An id of -1 equals View.NO_ID, so in Scene1 and Scene12 a Button with no id is
				// also left unclicked.
				boolean navigation = v instanceof Button
						&& (v.getId() == (Integer) s[3] || v.getId() == (Integer) s[4] || v.getId() == (Integer) s[5]);
				if (!navigation) {
					v.performClick();
				}
			}
			layout.findViewById((Integer) s[2]).performClick();
			assertTrue(s[0] + " reads its text", sound(scene, (String) s[1]).isPlaying());
		}
		// This lets a start that a click posts with a delay be recorded before the check.
		Thread.sleep(800);
		assertNull("no picture opens a screen", shadowOf(intro).peekNextStartedActivity());
	}

	@Test
	public void theTextReadsAgainAfterHomeAndAfterLeavingTheApp() throws Exception {
		// storyType is static, so the silent choice made here holds for every scene built below.
		startIntro().findViewById(4).performClick();
		for (Object[] s : SCENES) {
			ActivityController<Activity> controller = Robolectric.buildActivity((Class<Activity>) s[0]).setup();
			Activity scene = controller.get();
			MediaPlayer narration = sound(scene, (String) s[1]);
			emulateDevice(narration);
			layout(scene).findViewById((Integer) s[2]).performClick();
			button(scene, (Integer) s[4]).performClick();
			// This drives the same instance through leaving the app and coming back.
			controller.pause().stop().restart().start().resume();
			layout(scene).findViewById((Integer) s[2]).performClick();
			assertTrue(s[0] + " reads its text again", narration.isPlaying());
		}
	}
}
