/*
 * Gates full-version content behind the premium in-app purchase. startInAppRequest uses the cached
 * flag first, then Intro's account and connection flags, then sets up IabHelper. The helper
 * queries inventory for the premium SKU and either notifies the listener or offers a Buy dialog
 * that launches the purchase flow. A bought premium is saved to SharedPreferences. The host
 * activity must forward purchase activity results to handleActivityResult while the helper exists,
 * and call disposeInApp to release it.
 */
package com.evbezo.inapp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.example.util.IabHelper;
import com.example.util.IabResult;
import com.example.util.Inventory;
import com.example.util.Purchase;
import com.evbezo.helper.AppHelper;
import com.evbezo.scenes.Intro;

import java.util.ArrayList;

public class InAppChecker {
	private static InAppChecker inAppChecker; 
	private AlertDialog alerDialog;
	private IabHelper mHelper;
	/**
	 * Stops startInAppRequest from creating a second helper. It is set when setup starts and
	 * cleared on a query failure or when either dialog button is pressed.
	 */
	private boolean mHelperRunning = false;
	private Context mContext;
	private InAppCheckerSucceedListener inAppCheckerSucceed;
	private static final String SHARED_PREFERENCE_NAME = "edu.kitten.shared_name";
	
	public interface InAppCheckerSucceedListener {
		void onInAppCheckerSucceed();
	}

	private InAppChecker(Context context,
			InAppCheckerSucceedListener inAppCheckerSucceed) {
		mContext = context;
		this.inAppCheckerSucceed = inAppCheckerSucceed;
	}
	
	/**
	 * Returns the static instance if one is set. Otherwise it constructs a checker bound to the
	 * given context and listener.
	 */
	public static InAppChecker getInstance(Context context,
			InAppCheckerSucceedListener inAppCheckerSucceed){
		if(inAppChecker == null){
			return new InAppChecker(context, inAppCheckerSucceed);
		}
		return inAppChecker;
		
	}

	public static void loadData(Context context) {
		// Mode 0 is MODE_PRIVATE. A missing "Premium" key reads as false.
		SharedPreferences savePrefs = context.getSharedPreferences(
				SHARED_PREFERENCE_NAME, 0);

		AppHelper.mIsPremium = savePrefs.getBoolean("Premium", false);
		Log.d("State" ,String.valueOf(AppHelper.mIsPremium));
	}
	
	public void loadData(){
		loadData(mContext);
	}
	
	public static void saveData(Context context ,boolean state) {
		AppHelper.mIsPremium = state;
		SharedPreferences savePrefs = context.getSharedPreferences(
				SHARED_PREFERENCE_NAME, 0);
		SharedPreferences.Editor setPremiumState = savePrefs.edit();
		setPremiumState.putBoolean("Premium", AppHelper.mIsPremium);
		// commit writes to disk synchronously before returning, so the flag survives even if the
		// process ends right after.
		setPremiumState.commit();
	}
	
	public void saveData(boolean state) {
		saveData(mContext, state);
	}

	/**
	 * Checks run in order: the cached premium flag, the Google account, then the connection. Only
	 * the first failing check shows an alert.
	 */
	public void startInAppRequest() {
		if (AppHelper.mIsPremium) {
			if (inAppCheckerSucceed != null) {
				inAppCheckerSucceed.onInAppCheckerSucceed();
			}
		} else if (Intro.accountsState) {
			if (Intro.connectionState) {
				if (!mHelperRunning) {
					doInAppRequest();
				}
			} else {
				alert("Check your internet connection to get Full Version ");
			}

		} else {
			alert("Please check your google account to get Full Version ");
		}

	}
	private void doInAppRequest() {
		mHelper = new IabHelper(mContext, AppHelper.BASE64_PUBLIC_KEY);
		mHelper.enableDebugLogging(false);
		mHelperRunning = true;
		mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
			public void onIabSetupFinished(IabResult result) {

				Log.d("Setup finished.", "Setup finished.");
				// On setup failure the result is only logged, and no dialog or callback follows.
				if (!result.isSuccess()) {
					Log.d("Problem", "Problem setting up In-app Billing: " + result);
				} else {
					ArrayList<String> additionalSkuList = new ArrayList<String>();
					additionalSkuList.add(AppHelper.SKU_PREMIUM);
					// True asks for SKU details as well as owned purchases, limited to the premium
					// SKU.
					mHelper.queryInventoryAsync(true, additionalSkuList,
							mGotInventoryListener);

				}
			}
		});
	}
	
	final IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
		public void onQueryInventoryFinished(IabResult result,
				Inventory inv) {
			if (result.isFailure()) {
				// handle error here
				Toast.makeText(mContext, "Faliure License Query ",
						Toast.LENGTH_SHORT).show();
				mHelperRunning = false;
			} else {
				// does the user have the premium upgrade?
				AppHelper.mIsPremium = inv
						.hasPurchase(AppHelper.SKU_PREMIUM);
				if (AppHelper.mIsPremium) {
					if (inAppCheckerSucceed != null) {
						inAppCheckerSucceed
								.onInAppCheckerSucceed();
					}
				} else {
					// SHOW ALERT DIALOG TO BUY OR CANCEL
					alertDialog();
				}
			}
		}
	};

	private void alertDialog() {

		IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
			public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
				if (result.isFailure()) {
					// A failed or cancelled purchase shows this alert, and the listener is not
					// notified.
					alert("Sorry purchase is failure , You are unable to unlock application content ");
				} else if (purchase.getSku().equals(
						AppHelper.SKU_PREMIUM)) {
					// give user access to premium content
					saveData(true);
					if (inAppCheckerSucceed != null) {
						inAppCheckerSucceed
								.onInAppCheckerSucceed();
					}
				}
			}
		};
		AlertDialog.Builder inAppDialog = new AlertDialog.Builder(mContext)
				.setTitle("License  purchase ");
		inAppDialog.setMessage("are you need to get full version ?  ");
		// Not cancelable, so the user must press Buy or Cancel, and either one clears
		// mHelperRunning.
		inAppDialog.setCancelable(false);
		inAppDialog.setPositiveButton("Buy", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				// mContext must be an Activity. The result comes back through that activity's
				// onActivityResult with RC_REQUEST.
				mHelper.launchPurchaseFlow((Activity) mContext,
						AppHelper.SKU_PREMIUM,
						AppHelper.RC_REQUEST,
						mPurchaseFinishedListener);
				mHelperRunning = false;

			}
		});
		inAppDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				mHelperRunning = false;
				return;
			}
		});

		inAppDialog.create();
		inAppDialog.show();
	}

	public void alert(String message) {
		// Shows at most one alert at a time. A message that arrives while one is open is dropped.
		if (alerDialog == null || !(alerDialog.isShowing())) {
			AlertDialog.Builder bld = new AlertDialog.Builder(mContext);
			bld.setCancelable(false);
			bld.setMessage(message);
			bld.setNeutralButton("OK", null);
			alerDialog = bld.create();
			alerDialog.show();
		}
	}
	public void disposeInApp() {
		if (mHelper != null)
			mHelper.dispose();
		// Nulled after disposal, so a later startInAppRequest builds a fresh helper.
		mHelper = null;
	}
	public boolean handleActivityResult(int requestCode ,int resultCode,Intent data) {
		// Needs mHelper set, so it may only be called after doInAppRequest and before
		// disposeInApp.
		return mHelper.handleActivityResult(requestCode, resultCode, data);
	}

}
