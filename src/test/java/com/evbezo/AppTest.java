package com.evbezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;

import com.evbezo.helper.AppHelper;
import com.evbezo.scenes.Intro;
import com.example.util.IabHelper;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The host's part: Robolectric plays every sound for SOUND_MS on a 1024x552 landscape screen, and
 * the stand-in store holds and sells nothing. Each test starts the app at Intro, as a user does.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1024dp-h552dp-land-mdpi")
public abstract class AppTest {
	/**
	 * Every sound lasts this long. finishSounds idles 10 ms more so the end is surely passed.
	 */
	protected static final int SOUND_MS = 1000;

	@Before
	public void describeHost() {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(SOUND_MS, 0));
		// Animations move on only as the test moves the clock, so they do not run sounds out.
		ShadowChoreographer.setPaused(true);
		// Premium is off in every test unless the test itself turns it on before starting a
		// screen.
		IabHelper.storeHolds(AppHelper.SKU_PREMIUM, false);
		IabHelper.storeSells(AppHelper.SKU_PREMIUM, false);
	}

	protected static Intro startIntro() {
		return Robolectric.buildActivity(Intro.class).setup().get();
	}

	/** Opens the screen that the intent names, and gives it the window focus. */
	@SuppressWarnings("unchecked")
	protected static <T extends Activity> T open(Intent intent) throws ClassNotFoundException {
		// The class is read from the intent's component, so an intent from opened() can be passed
		// straight in.
		Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
		ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
		// The first frame attaches the window, which then takes the focus.
		nextFrame();
		controller.windowFocusChanged(true);
		nextFrame();
		return controller.get();
	}

	protected static <T extends Activity> T open(Class<T> screen) throws ClassNotFoundException {
		return open(new Intent(RuntimeEnvironment.getApplication(), screen));
	}

	/**
	 * The screen that activity started next, checked to be the expected one. Screens that start
	 * the next one from a java.util.Timer get up to three seconds of real time.
	 */
	protected static Intent opened(Activity activity, Class<?> expected) throws InterruptedException {
		// Polls every 50 ms, up to 60 times. Peeking leaves the intent queued until
		// getNextStartedActivity takes it off.
		for (int waited = 0; shadowOf(activity).peekNextStartedActivity() == null && waited < 3000; waited += 50) {
			Thread.sleep(50);
		}
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertNotNull(expected.getSimpleName() + " was not started", intent);
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		return intent;
	}

	/** Runs the main looper through one frame, as a click on a dialog's button needs. */
	protected static void nextFrame() {
		shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay());
	}

	/** Lets every sound that is playing now reach its end. */
	protected static void finishSounds() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SOUND_MS + 10));
	}

	protected static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
	}

	@SuppressWarnings("unchecked")
	protected static <T> T field(Object owner, String name) throws Exception {
		// Only fields declared on the owner's own class are found, not inherited ones.
		Field f = owner.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return (T) f.get(owner);
	}

	protected static MediaPlayer sound(Object owner, String name) throws Exception {
		return field(owner, name);
	}

	/** Opens the screen and closes it again; every sound that it made is released by then. */
	protected static void assertReleasesItsSounds(Intent intent) throws Exception {
		ActivityController<? extends Activity> controller = Robolectric.buildActivity(
				Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
		List<MediaPlayer> sounds = new ArrayList<>();
		// The players are collected before destroy. Static fields count too, so MatchingAll's
		// static sounds are checked.
		for (Field f : controller.get().getClass().getDeclaredFields()) {
			f.setAccessible(true);
			if (f.getType() == MediaPlayer.class) {
				sounds.add((MediaPlayer) f.get(controller.get()));
			} else if (f.getType() == MediaPlayer[].class) {
				sounds.addAll(Arrays.asList((MediaPlayer[]) f.get(controller.get())));
			}
		}
		controller.destroy();
		for (MediaPlayer sound : sounds) {
			// Skips players that were never created and empty array slots.
			if (sound != null) {
				assertSame(intent.getComponent().getShortClassName(), ShadowMediaPlayer.State.END, shadowOf(sound).getState());
			}
		}
	}

	/** A call that the player's state does not allow puts it in its error state, as on a device. */
	protected static void emulateDevice(MediaPlayer sound) {
		shadowOf(sound).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
	}

	/**
	 * InAppChecker alerts about the account unless one of type com.google is present.
	 */
	protected static void addGoogleAccount() {
		shadowOf(AccountManager.get(RuntimeEnvironment.getApplication()))
				.addAccount(new Account("child@example.com", "com.google"));
	}
}
