/*
 * Stand-in for the store's in-app billing helper. No store is reached: this answers as a store
 * where nothing is paid for and nothing is for sale. Setup succeeds, the inventory holds no
 * purchase and a purchase fails. Only a test's own call to storeHolds or storeSells changes that.
 */
package com.example.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class IabHelper {
	private static final Set<String> heldSkus = new HashSet<String>();
	private static final Set<String> soldSkus = new HashSet<String>();

	private boolean setUp;

	public interface OnIabSetupFinishedListener {
		void onIabSetupFinished(IabResult result);
	}

	public interface QueryInventoryFinishedListener {
		void onQueryInventoryFinished(IabResult result, Inventory inv);
	}

	public interface OnIabPurchaseFinishedListener {
		void onIabPurchaseFinished(IabResult result, Purchase info);
	}

	public IabHelper(Context context, String base64PublicKey) {
	}

	/** For tests only: the store holds (true) or no longer holds (false) a purchase of sku. */
	public static void storeHolds(String sku, boolean held) {
		if (held) heldSkus.add(sku); else heldSkus.remove(sku);
	}

	/** For tests only: the store sells (true) or does not sell (false) sku. */
	public static void storeSells(String sku, boolean sold) {
		if (sold) soldSkus.add(sku); else soldSkus.remove(sku);
	}

	public void enableDebugLogging(boolean enable) {
	}

	/**
	 * This calls back at once, unlike the real helper, which first binds the billing service and
	 * reports later.
	 */
	public void startSetup(OnIabSetupFinishedListener listener) {
		setUp = true;
		listener.onIabSetupFinished(new IabResult(IabResult.OK, "Setup successful."));
	}

	public void queryInventoryAsync(boolean querySkuDetails, List<String> moreSkus,
			QueryInventoryFinishedListener listener) {
		// Before setup, the real helper throws IllegalStateException; this stub answers NOT_SET_UP
		// instead.
		if (!setUp) {
			listener.onQueryInventoryFinished(new IabResult(IabResult.NOT_SET_UP, "Not set up."), null);
			return;
		}
		listener.onQueryInventoryFinished(new IabResult(IabResult.OK, "Inventory refreshed."),
				new Inventory(heldSkus));
	}

	public void launchPurchaseFlow(Activity act, String sku, int requestCode,
			OnIabPurchaseFinishedListener listener) {
		if (!setUp) {
			listener.onIabPurchaseFinished(new IabResult(IabResult.NOT_SET_UP, "Not set up."), null);
		} else if (soldSkus.contains(sku)) {
			heldSkus.add(sku);
			listener.onIabPurchaseFinished(new IabResult(IabResult.OK, "Purchase successful."),
					new Purchase(sku));
		} else {
			listener.onIabPurchaseFinished(
					new IabResult(IabResult.ITEM_UNAVAILABLE, "Item unavailable."), null);
		}
	}

	/** No purchase waits on an activity result here, so none is handled. */
	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		return false;
	}

	public void dispose() {
		setUp = false;
	}
}
