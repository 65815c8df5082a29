/*
 * Calls InAppChecker.getInstance with a callback that counts successes, and checks each path of
 * startInAppRequest: premium already saved, no Google account, no connection, an offer that is
 * refused or fails to buy, a store that holds the purchase, and a purchase made from Scene3All.
 * AppTest's setup makes the store hold and sell nothing; tests that need otherwise switch it
 * before starting Intro.
 */
package com.evbezo.inapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;

import com.evbezo.AppTest;
import com.evbezo.helper.AppHelper;
import com.evbezo.scenes.Intro;
import com.evbezo.scenes.Scene3All;
import com.evbezo.scenes.Scene4All;
import com.example.util.IabHelper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

public class InAppCheckerTest extends AppTest {
	/**
	 * JUnit makes a new test object for each test, so the count starts at zero in every one.
	 */
	private int successes;

	private InAppChecker checker(Context context) {
		return InAppChecker.getInstance(context, () -> successes++);
	}

	private static String alert() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	/**
	 * A missing key reads as false, the same as not premium.
	 */
	private static boolean savedPremium() {
		return RuntimeEnvironment.getApplication()
				.getSharedPreferences("edu.kitten.shared_name", 0).getBoolean("Premium", false);
	}

	@Test
	public void savedPremiumPassesAtOnce() {
		InAppChecker.saveData(RuntimeEnvironment.getApplication(), true);
		Intro intro = startIntro();
		checker(intro).startInAppRequest();
		assertEquals(1, successes);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void withoutAGoogleAccountOrAConnectionItOnlyAlerts() {
		Intro intro = startIntro();
		// No account has been added yet, so the account check alerts first.
		checker(intro).startInAppRequest();
		assertTrue(alert().startsWith("Please check your google account"));

		addGoogleAccount();
		// With an account in place, clearing the active network makes the connection check the one
		// that alerts.
		shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		intro = startIntro();
		checker(intro).startInAppRequest();
		assertTrue(alert().startsWith("Check your internet connection"));
		assertEquals(0, successes);
	}

	@Test
	public void unpaidStoreOffersBuyWhichFailsAndSavesNothing() {
		addGoogleAccount();
		Intro intro = startIntro();
		checker(intro).startInAppRequest();
		AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("are you need to get full version ?  ", shadowOf(offer).getMessage().toString());
		offer.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		// The dialog button's click takes effect only after a frame runs.
		nextFrame();
		assertFalse(offer.isShowing());
		assertEquals(0, successes);

		checker(intro).startInAppRequest();
		// Buying from a store that sells nothing fails, and neither the premium flag nor the saved
		// preference changes.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		nextFrame();
		assertTrue(alert().startsWith("Sorry purchase is failure"));
		assertEquals(0, successes);
		assertFalse(AppHelper.mIsPremium);
		assertFalse(savedPremium());
	}

	@Test
	public void storeThatHoldsThePurchasePasses() {
		IabHelper.storeHolds(AppHelper.SKU_PREMIUM, true);
		addGoogleAccount();
		checker(startIntro()).startInAppRequest();
		assertEquals(1, successes);
		assertTrue(AppHelper.mIsPremium);
	}

	@Test
	public void buyingAtScene3ForwardSavesPremiumAndOpensScene4() throws Exception {
		IabHelper.storeSells(AppHelper.SKU_PREMIUM, true);
		addGoogleAccount();
		startIntro();
		Scene3All scene3 = open(Scene3All.class);
		// Clicking view 12 starts the check; buying saves premium and moves on to Scene4All.
		scene3.findViewById(12).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		nextFrame();
		assertTrue(savedPremium());
		opened(scene3, Scene4All.class);
	}
}
