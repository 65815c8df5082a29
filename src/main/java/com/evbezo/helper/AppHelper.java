/*
 * Static helpers for an Android app's screens: view animations (slides, rotations, pulses, fades)
 * driven by frame-by-frame AnimationDrawables, asset-frame loading, sound release, screen-size
 * ratios and device checks. It also holds shared state. InAppChecker reads and writes mIsPremium,
 * and the in-app purchase constants configure its billing flow. move2 chains into
 * playAnimationForTime and move, so a character slides first and then walks with its frame
 * animation running.
 */
package com.evbezo.helper;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.util.Timer;
import java.util.TimerTask;

public class AppHelper extends Activity {
	public static int screenWidth = -1;
	public static int screenHeight = -1;
	public static final int STORY_TYPE_SOUND = 1;
	public static final int STORY_TYPE_NO_SOUND = 0;
	public static int storyType;
	// In App helper variables
	public static final int RC_REQUEST = 10001;
	/**
	 * Shared premium flag. InAppChecker loads it from preferences, saves it, and sets it from
	 * inventory or purchase results.
	 */
	public static Boolean mIsPremium = false;
	public static final String SKU_PREMIUM = "premium";
	public static final String BASE64_PUBLIC_KEY = "YOUR_BASE64_PUBLIC_KEY";

	/**
	 * Slides the image left and up by nextX and nextY pixels. On end it moves the real layout
	 * position by the same amounts, so the image stays where the slide finished. For example, left
	 * 300 and nextX 100 animate to 200, then the params set left to 200.
	 */
	public static void move(final ImageView image, final int nextX,
			final int nextY, final int time,
			final AnimationDrawable animationDrawable) {
		TranslateAnimation anim = new TranslateAnimation(0, -nextX, 0, -nextY);
		anim.setDuration(time);
		image.setAnimation(anim);
		// Without fill-after the view snaps back to its layout, which is why onAnimationEnd
		// rewrites the layout params.
		anim.setFillAfter(false);
		anim.setFillBefore(false);
		anim.setFillEnabled(true);

		anim.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
				animationDrawable.start();

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// Requires an AbsoluteLayout parent. The size is kept and the offsets are
				// subtracted to match the translate deltas.
				AbsoluteLayout.LayoutParams params = new AbsoluteLayout.LayoutParams(image.getWidth(),
						image.getHeight(), image.getLeft() - nextX, image
								.getTop() - nextY);
				image.setLayoutParams(params);
				animationDrawable.stop();

			}
		});
		image.setVisibility(View.VISIBLE);
		image.startAnimation(anim);
	}

	/**
	 * One full turn about the image centre over 6 seconds, with no repeats.
	 */
	public static void rotate(ImageView imgView) {
		RotateAnimation wheel1Rotate = new RotateAnimation(0, 360,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		wheel1Rotate.setDuration(6000);
		wheel1Rotate.setRepeatCount(0);

		imgView.setAnimation(wheel1Rotate);
		imgView.setVisibility(View.VISIBLE);
		imgView.startAnimation(wheel1Rotate);
	}

	/** Releases the sound now, or when it ends if it is still playing. */
	public static void releaseWhenDone(MediaPlayer sound) {
		if (sound.isPlaying()) {
			sound.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
					mp.release();
				}
			});
		} else {
			sound.release();
		}
	}

	/**
	 * Starts the frame animation and stops it after delayTime milliseconds from a Timer thread.
	 * The timer cancels itself when it fires.
	 */
	public static void playAnimationForTime(
			final AnimationDrawable animationDrawable, int delayTime) {
		animationDrawable.start();
		Timer t = new Timer();
		t.schedule(new TimerTask() {
			@Override
			public void run() {
				t.cancel();
				if (animationDrawable.isRunning()) {
					animationDrawable.stop();
				}

			}
		}, delayTime);
	}

	/**
	 * Slides the image left by x, then applies afterAnimationParamas. It then runs the frame
	 * animation and a second move by character_x and character_y for character_duration.
	 */
	public static void move2(final ImageView image, final int x,
			int duration, final AnimationDrawable imageAnimation,
			final AbsoluteLayout.LayoutParams afterAnimationParamas, final int character_x,
			final int character_y, final int character_duration) {

		final TranslateAnimation anim1 = new TranslateAnimation(0, -x, 0, 0);
		anim1.setDuration(duration);

		image.setAnimation(anim1);
		// Fill-after holds the slid position until onAnimationEnd applies the final params.
		anim1.setFillAfter(true);

		anim1.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
				imageAnimation.start();
				// Clicks are disabled during the slide and restored once it ends.
				image.setOnClickListener(null);		
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation arg0) {
				imageAnimation.stop();
				anim1.cancel();
				image.setLayoutParams(afterAnimationParamas);
				playAnimationForTime(imageAnimation, character_duration);
				move(image, character_x, character_y, character_duration,
						imageAnimation);
				// The view's context must implement View.OnClickListener, or this cast throws
				// ClassCastException.
				image.setOnClickListener((View.OnClickListener) image.getContext());
			}
		});
		image.startAnimation(anim1);

	}

	/**
	 * Moves by nextX and nextY, then plays once in reverse back to the start. The total run is
	 * twice the given time.
	 */
	public static void skyTranslate(ImageView image, int nextX, int nextY,
			int time) {
		TranslateAnimation skyAnimiation = new TranslateAnimation(
				0, nextX, 0, nextY);
		skyAnimiation.setDuration(time);
		skyAnimiation.setRepeatCount(1);
		skyAnimiation.setRepeatMode(Animation.REVERSE);
		image.setAnimation(skyAnimiation);
		image.startAnimation(skyAnimiation);
	}

	/**
	 * Scales from full size to the given factors about the top-left corner over 1 second, then
	 * reverses. The total run is 2 seconds.
	 */
	public static void skyScale(ImageView image, float scaleWidth,
			float scaleHeight) {
		ScaleAnimation scaleAnimation = new ScaleAnimation(1, scaleWidth, 1,
				scaleHeight);
		scaleAnimation.setDuration(1000);
		scaleAnimation.setRepeatCount(1);
		scaleAnimation.setRepeatMode(Animation.REVERSE);
		image.setAnimation(scaleAnimation);
		image.startAnimation(scaleAnimation);
	}

	/**
	 * Ratio of a pixel width to 1024. For example, 512 gives 0.5.
	 */
	public static double getWidthPercentage(int widthPixel) {
		return widthPixel / 1024.0;
	}

	/**
	 * Ratio of a pixel height to 552. For example, 276 gives 0.5.
	 */
	public static double getHeightPercentage(int heightPixel) {
		return heightPixel / 552.0;
	}

	/**
	 * Adds asset frames from startNum inclusive to frameNum exclusive, each shown for 100 ms. For
	 * example, "walk_", frameNum 3, startNum 0 loads walk_0000.png to walk_0002.png. If startNum
	 * is not below frameNum, nothing is added.
	 */
	public static void insertAinamtion(Context context,
			AnimationDrawable animationDrawable, String imgName, int frameNum,
			int startNum) {
		Bitmap bm = null;
		BitmapFactory.Options options = new BitmapFactory.Options();
		// A sample size of 1 decodes at full resolution.
		options.inSampleSize = 1;
		options.inPurgeable = true;
		options.inInputShareable = true;
		AssetManager am = context.getAssets();
		for (int i = startNum; i < frameNum; i++) {
			// %04d zero-pads the index to four digits, so frame 7 becomes 0007.
			String imgFullName = imgName + String.format("%04d", i) + ".png";
			Drawable dr;
			try {
				InputStream is = am.open(imgFullName);
				try {
					bm = BitmapFactory.decodeStream(is, null, options);
				} catch (OutOfMemoryError e) {
					Log.e("out of memory ", "Unable to load bitmap. Not enough memory: "
							+ e.getMessage());
				}
				is.close();

				dr = new BitmapDrawable(context.getResources(), bm);
				animationDrawable.addFrame(dr, 100);
			} catch (IOException e) {
				Log.e(animationDrawable.toString(), "Error");
			}

		}

	}

	public static void alphaAnimation(ImageView image) {
		// Fades from invisible to half opacity. Fill-after keeps the half-transparent look once it
		// ends.
		AlphaAnimation alpha = new AlphaAnimation(0f, 0.5f);
		alpha.setFillAfter(true);
		image.setAnimation(alpha);
		alpha.start();
	}

	public static boolean deviceHasGoogleAccount(Context con) {
		Account[] arrGoogleAccount;
		AccountManager accManager;
		accManager = AccountManager.get(con);
		arrGoogleAccount = accManager.getAccountsByType("com.google");
		// True when at least one account of type com.google is registered.
		return arrGoogleAccount.length >= 1 ? true : false;
	}

	public static boolean checkDeviceConnection(Context con) {
		ConnectivityManager conectManger = (ConnectivityManager) con
				.getSystemService(CONNECTIVITY_SERVICE);
		NetworkInfo info = conectManger.getActiveNetworkInfo();
		// getActiveNetworkInfo returns null when there is no active network, which yields false.
		if (info != null && info.isConnectedOrConnecting()) {
			return true;
		}
		return false;
	}

}
