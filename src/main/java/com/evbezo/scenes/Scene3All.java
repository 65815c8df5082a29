/*
 * Builds and runs one interactive picture-book scene on an absolute layout scaled from a 1024×552
 * reference canvas, with eleven tappable images and three navigation buttons. Each image's index
 * in the arrays doubles as its view id, so onClick maps a tapped view back to its image, drawable
 * and layout slot. Five looping frame animations are started from onStart before the window first
 * gains focus, and the narration plays on that first focus. The forward button goes through the
 * in-app checker, whose success callback opens scene four. The back and home buttons leave
 * directly, and onDestroy frees the bitmap, players and checker.
 */
package com.evbezo.scenes;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.Button;
import android.widget.ImageView;

import com.edu.kitten.evbezo.inapp.R;
import com.evbezo.helper.AppHelper;
import com.evbezo.helper.ImageHelper;
import com.evbezo.inapp.InAppChecker;

import java.util.Timer;
import java.util.TimerTask;

public class Scene3All extends Activity implements View.OnClickListener {
	final static private int GOAT = 0;
	final static private int GADY = 1;
	final static private int DOG = 2;
	final static private int ANAK = 3;
	final static private int SMALL_DOG = 4;
	final static private int MILL_1 = 5;
	final static private int MILL_2 = 6;
	final static private int MILL_3 = 7;
	final static private int SKY_1 = 8;
	final static private int SKY_2 = 9;
	final static private int TEXT = 10;

	AbsoluteLayout ActivityLayout;
	AbsoluteLayout.LayoutParams[] imageLayout = new AbsoluteLayout.LayoutParams[12];
	/**
	 * One looping drawable per animal, indexed GOAT through SMALL_DOG, which are also those
	 * animals' Image indices.
	 */
	AnimationDrawable[] animDrawables = new AnimationDrawable[5];
	ImageView[] Image = new ImageView[12];
	Button backBtn, forwordBtn, homeB;
	int soundState;
	String goat = "Animals/goat/m3aza", gady = "Animals/gady/gady",
			dog = "scene3/dog/dog 2", anak = "Animals/3anak/5arof",
			smallDog = "Animals/garo/lil dog";
	/**
	 * Stays false until the first onWindowFocusChanged; it gates both the entry moves in onStart
	 * and the single automatic narration start.
	 */
	private boolean isFocused = false;
	/**
	 * Created once in onCreate and released together in releaseSoundRefrences, so none may be used
	 * after onDestroy.
	 */
	MediaPlayer scene3Sound, m3aza, Garo, Bigdog;

	private Boolean queryState = false;

	private InAppChecker inAppChecker;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		/* InApp Checking */
		inAppChecker = InAppChecker.getInstance(this,
				new InAppChecker.InAppCheckerSucceedListener() {
					@Override
					public void onInAppCheckerSucceed() {
						nextScene();
					}
				});

		soundState = AppHelper.storyType;
		scene3Sound = MediaPlayer.create(Scene3All.this, R.raw.scene03);
		m3aza = MediaPlayer.create(Scene3All.this, R.raw.sheep);
		Garo = MediaPlayer.create(Scene3All.this, R.raw.smalldog);
		Bigdog = MediaPlayer.create(Scene3All.this, R.raw.dog);

		ActivityLayout = new AbsoluteLayout(this);
		AbsoluteLayout.LayoutParams Acitvityparam = new AbsoluteLayout.LayoutParams(
				AbsoluteLayout.LayoutParams.MATCH_PARENT, AbsoluteLayout.LayoutParams.MATCH_PARENT, 0, 0);
		ActivityLayout.setLayoutParams(Acitvityparam);
		// onDestroy casts this background back to BitmapDrawable and recycles it, so it must stay
		// a bitmap drawable.
		ActivityLayout.setBackgroundDrawable(ImageHelper.decodeSampledBitmapDrawableFromResource(
				this.getResources(), R.drawable.bg3, AppHelper.screenWidth,
				AppHelper.screenHeight));

		// createImage
		for (int i = 0; i < 11; i++) {
			// Setting the id to the array index is what lets onClick find this view's entries in
			// the other arrays.
			Image[i] = new ImageView(this);
			Image[i].setId(i);
			Image[i].setOnClickListener(this);
		}

		for (int i = 0; i < 5; i++) {
			animDrawables[i] = new AnimationDrawable();
			// Not one-shot, so each animation keeps looping until something stops it.
			animDrawables[i].setOneShot(false);
		}

		// createLayout
		imageLayout[0] = new AbsoluteLayout.LayoutParams((int) (AppHelper.screenWidth * (300.0/1024)),
				(int) (AppHelper.screenHeight * (200.0/552)),
				(int) (AppHelper.screenWidth * (1)),
				(int) (AppHelper.screenHeight * (250.0/552)));

		// Sizes and positions are reference-canvas fractions times the real screen size. For
		// example, on a 2048×1104 screen this image is 2048·291/1024 = 582 px wide, with y =
		// 1104·267/552 = 534. Its x equals the full screen width, so like indices 0–4 it starts
		// just off the right edge.
		imageLayout[1] = new AbsoluteLayout.LayoutParams((int) (AppHelper.screenWidth * (291.0/1024)),
				(int) (AppHelper.screenHeight * 0.3117047101449275),
				(int) (AppHelper.screenWidth * (1)),
				(int) (AppHelper.screenHeight * (267.0/552)));

		imageLayout[2] = new AbsoluteLayout.LayoutParams((int) (AppHelper.screenWidth * (448.0/1024)),
				(int) (AppHelper.screenHeight * 0.4096684782608696),
				(int) (AppHelper.screenWidth * (1)),
				(int) (AppHelper.screenHeight * 0.3854891304347826));

		imageLayout[3] = new AbsoluteLayout.LayoutParams((int) (AppHelper.screenWidth * (329.0/1024)),
				(int) (AppHelper.screenHeight * 0.356231884057971),
				(int) (AppHelper.screenWidth * (1)),
				(int) (AppHelper.screenHeight * 0.680661231884058));

		imageLayout[4] = new AbsoluteLayout.LayoutParams((int) (AppHelper.screenWidth * (309.0/1024)),
				(int) (AppHelper.screenHeight * 0.3104166666666667),
				(int) (AppHelper.screenWidth * (1)),
				(int) (AppHelper.screenHeight * 0.6768297101449275));

		// The windmill and sky entries below are placed directly at their on-screen spots, since
		// they never enter from the side.
		imageLayout[5] = new AbsoluteLayout.LayoutParams((int) (AppHelper.screenWidth * (98.0/1024)),
				(int) (AppHelper.screenHeight * (98.0/1024)),
				(int) (AppHelper.screenWidth * (208.0/1024)),
				(int) (AppHelper.screenHeight * (130.0/552)));

		imageLayout[6] = new AbsoluteLayout.LayoutParams((int) (AppHelper.screenWidth * (94.0/1024)),
				(int) (AppHelper.screenHeight * (98.0/1024)),
				(int) (AppHelper.screenWidth * (120.0/1024)),
				(int) (AppHelper.screenHeight * 0.2366304347826087));

		imageLayout[7] = new AbsoluteLayout.LayoutParams((int) (AppHelper.screenWidth * (96.0/1024)),
				(int) (AppHelper.screenHeight * 0.1183315217391304),
				(int) (AppHelper.screenWidth * (10.0/1024)),
				(int) (AppHelper.screenHeight * (139.0/552)));

		imageLayout[8] = new AbsoluteLayout.LayoutParams((int) (AppHelper.screenWidth * (164.0/1024)),
				(int) (AppHelper.screenHeight * 0.142481884057971),
				(int) (AppHelper.screenWidth * (312.0/1024)),
				(int) (AppHelper.screenHeight * 0.150390625));

		imageLayout[9] = new AbsoluteLayout.LayoutParams((int) (AppHelper.screenWidth * (134.0/1024)),
				(int) (AppHelper.screenHeight * (618.0/5520)),
				(int) (AppHelper.screenWidth * (525.0/1024)),
				(int) (AppHelper.screenHeight * 0.2175561594202899));

		imageLayout[10] = new AbsoluteLayout.LayoutParams(
				(int) (AppHelper.screenWidth * AppHelper.getWidthPercentage(780)),
				(int) (AppHelper.screenHeight * AppHelper.getHeightPercentage(105)),
				(int) (AppHelper.screenWidth * AppHelper.getWidthPercentage(170)),
				(int) (AppHelper.screenHeight * AppHelper.getHeightPercentage(22)));

		for (int i = 0; i < 11; i++) {
			Image[i].setLayoutParams(imageLayout[i]);
		}

		AppHelper.insertAinamtion(getApplicationContext(), animDrawables[0], goat, 8, 1);
		AppHelper.insertAinamtion(getApplicationContext(), animDrawables[1], gady, 23, 1);
		AppHelper.insertAinamtion(getApplicationContext(), animDrawables[2], dog, 7, 1);
		AppHelper.insertAinamtion(getApplicationContext(), animDrawables[3], anak, 16, 1);
		AppHelper.insertAinamtion(getApplicationContext(), animDrawables[4], smallDog, 9,
				1);

		Image[GOAT].setBackgroundDrawable(animDrawables[GOAT]);
		Image[GADY].setBackgroundDrawable(animDrawables[GADY]);
		Image[DOG].setBackgroundDrawable(animDrawables[DOG]);
		Image[ANAK].setBackgroundDrawable(animDrawables[ANAK]);
		Image[SMALL_DOG].setBackgroundDrawable(animDrawables[SMALL_DOG]);
		// The decode target matches this image's layout width. 0.095703125 is 98/1024, the same
		// fraction imageLayout[MILL_1] uses, so the bitmap is sampled near its drawn size.
		Image[MILL_1].setBackgroundDrawable(ImageHelper
				.decodeSampledBitmapDrawableFromResource(this.getResources(),
						R.drawable.wheel,
						(int) (AppHelper.screenWidth * 0.095703125),
						(int) (AppHelper.screenHeight * 0.1132246376811594)));
		Image[MILL_2].setBackgroundDrawable(ImageHelper
				.decodeSampledBitmapDrawableFromResource(this.getResources(),
						R.drawable.wheel,
						(int) (AppHelper.screenWidth * 0.091796875),
						(int) (AppHelper.screenHeight * 0.1132246376811594)));
		Image[MILL_3].setBackgroundDrawable(ImageHelper
				.decodeSampledBitmapDrawableFromResource(this.getResources(),
						R.drawable.wheel,
						(int) (AppHelper.screenWidth * 0.09375),
						(int) (AppHelper.screenHeight * 0.1183315217391304)));
		Image[SKY_1].setBackgroundDrawable(ImageHelper
				.decodeSampledBitmapDrawableFromResource(this.getResources(),
						R.drawable.sky1,
						(int) (AppHelper.screenWidth * 0.16015625),
						(int) (AppHelper.screenHeight * 0.142481884057971)));
		Image[SKY_2].setBackgroundDrawable(ImageHelper
				.decodeSampledBitmapDrawableFromResource(this.getResources(),
						R.drawable.sky1,
						(int) (AppHelper.screenWidth * 0.130859375),
						(int) (AppHelper.screenHeight * 0.1119565217391304)));
		// The text image is the tap target that replays the narration in onClick.
		Image[TEXT].setBackgroundResource(R.drawable.text3);

		// Children draw in add order, so adding the buttons after these images keeps them on top.
		// mainButton must run before they are added.
		for (int i = 0; i < 11; i++) {
			ActivityLayout.addView(Image[i]);
		}
		mainButton();
		ActivityLayout.addView(forwordBtn);
		ActivityLayout.addView(backBtn);
		ActivityLayout.addView(homeB);
		setContentView(ActivityLayout, Acitvityparam);
	}

	@Override
	protected void onStart() {
		// After the first focus, isFocused is true, so a later restart of the activity does not
		// replay the entry moves.
		if (!isFocused) {
			// The target x, 0 and final number passed here are the same three values that onClick
			// passes as the last arguments of move2 for the same animal.
			AppHelper.move(Image[GOAT], (int) (AppHelper.screenWidth * (250.0 / 1024)), 0, 2200,
					animDrawables[GOAT]);
			AppHelper.move(Image[GADY], (int) (AppHelper.screenWidth * (400.0 / 1024)), 0, 3000,
					animDrawables[GADY]);
			AppHelper.move(Image[DOG], (int) (AppHelper.screenWidth * (800.0 / 1024)), 0, 2100,
					animDrawables[DOG]);
			AppHelper.move(Image[ANAK], (int) (AppHelper.screenWidth * (300.0 / 1024)), 0, 2800,
					animDrawables[ANAK]);
			AppHelper.move(Image[SMALL_DOG], (int) (AppHelper.screenWidth * (800.0 / 1024)), 0, 1600,
					animDrawables[SMALL_DOG]);
		}
		super.onStart();
	}

	/**
	 * Dispatches on the id set in onCreate or mainButton; 0–10 are scene images and 12–14 are the
	 * buttons.
	 */
	public void onClick(View v) {
		switch (v.getId()) {
		case GOAT:
			// The first x is 1050/1024 of the screen width, beyond the right edge. The layout
			// params and the entry values from onStart are passed as well; only the small dog uses
			// 500/1024 instead.
			AppHelper.move2(Image[GOAT],
					(int) (AppHelper.screenWidth * (1050.0 / 1024)), 2200,
					animDrawables[GOAT], imageLayout[GOAT],
					(int) (AppHelper.screenWidth * (250.0 / 1024)), 0, 2200);
			break;
		case GADY:
			AppHelper.move2(Image[GADY], (int) (AppHelper.screenWidth * (1050.0 / 1024)), 2900,
					animDrawables[GADY], imageLayout[GADY], (int) (AppHelper.screenWidth * (400.0 / 1024)), 0, 3000);
			break;
		case DOG:
			AppHelper.move2(Image[DOG], (int) (AppHelper.screenWidth * (1050.0 / 1024)), 1800,
					animDrawables[DOG], imageLayout[DOG], (int) (AppHelper.screenWidth * (800.0 / 1024)), 0, 2100);
			break;
		case ANAK:
			AppHelper.move2(Image[ANAK],
					(int) (AppHelper.screenWidth * (1050.0 / 1024)), 3000,
					animDrawables[ANAK], imageLayout[ANAK],
					(int) (AppHelper.screenWidth * (300.0 / 1024)), 0, 2800);
			break;
		case SMALL_DOG:
			AppHelper.move2(Image[SMALL_DOG], (int) (AppHelper.screenWidth * (500.0 / 1024)), 900,
					animDrawables[SMALL_DOG], imageLayout[SMALL_DOG], (int) (AppHelper.screenWidth * (800.0 / 1024)), 0, 1600);
			break;
		case MILL_1:
			AppHelper.rotate(Image[MILL_1]);
			break;
		case MILL_2:
			AppHelper.rotate(Image[MILL_2]);
			break;
		case MILL_3:
			AppHelper.rotate(Image[MILL_3]);
			break;
		case SKY_1:
			AppHelper.skyTranslate(Image[SKY_1],
					(int) (AppHelper.screenWidth * (50.0 / 1024)), 0,
					1000);
			break;
		case SKY_2:
			AppHelper.skyTranslate(Image[SKY_2],
					(int) (AppHelper.screenWidth * (50.0 / 1024)), 0,
					1000);
			break;
		case TEXT:
			// Restarting from the beginning only when idle means repeated taps do not cut the
			// narration off mid-play.
			if (!scene3Sound.isPlaying()) {
				scene3Sound.seekTo(0);
				scene3Sound.start();
			}
			break;
		// Forward does not navigate here; it starts the in-app request, and navigation follows
		// only when the listener calls nextScene.
		case 12:
			inAppChecker.startInAppRequest();
			break;
		case 13:
			if (scene3Sound.isPlaying()) {
				scene3Sound.pause();
			}
			// With CLEAR_TOP plus SINGLE_TOP, an Intro already in the task is brought forward and
			// everything above it is finished, rather than a new Intro being stacked.
			Intent home = new Intent(getApplicationContext(), Intro.class);
			home.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			home.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(home);
			break;
		case 14:
			// Clearing both listeners stops a second tap during the 700 ms delay from scheduling
			// another transition or a competing forward request.
			backBtn.setOnClickListener(null);
			forwordBtn.setOnClickListener(null);
			if (scene3Sound.isPlaying()) {
				scene3Sound.pause();
			}
			Timer backbtnDelayTimer = new Timer();
			backbtnDelayTimer.schedule(new TimerTask() {
				@Override
				public void run() {
					// The task runs on the Timer's own background thread; cancelling here ends
					// that thread once this run returns.
					backbtnDelayTimer.cancel();
					Intent Scene2 = new Intent(getApplicationContext(),
							Scene2All.class);
					startActivity(Scene2);
					Scene3All.this.finish();
					System.gc();

				}
			}, 700);

			break;

		}
	}

	/**
	 * Creates the three navigation buttons with ids 12–14, the values onClick switches on. Their
	 * size and position come from Scene1All's shared constants, so every scene that reads them
	 * places its buttons at the same spots.
	 */
	private void mainButton() {
		forwordBtn = new Button(this);
		forwordBtn.setId(12);
		forwordBtn.setOnClickListener(this);
		forwordBtn.setBackgroundResource(R.drawable.forward);
		AbsoluteLayout.LayoutParams FwButton = new AbsoluteLayout.LayoutParams(
				Scene1All.MAIN_BUTTON_WIDTH, Scene1All.MAIN_BUTTON_HEIGHT, Scene1All.FORWORD_BUTTON_X,
				Scene1All.FORWORD_BUTTON_Y);
		forwordBtn.setLayoutParams(FwButton);

		homeB = new Button(this);
		homeB.setId(13);
		homeB.setOnClickListener(this);
		homeB.setBackgroundResource(R.drawable.home);
		AbsoluteLayout.LayoutParams HomeButton = new AbsoluteLayout.LayoutParams(
				Scene1All.MAIN_BUTTON_WIDTH, Scene1All.MAIN_BUTTON_HEIGHT, Scene1All.HOME_BUTTON_X,
				Scene1All.HOME_BUTTON_Y);
		homeB.setLayoutParams(HomeButton);

		backBtn = new Button(this);
		backBtn.setId(14);
		backBtn.setOnClickListener(this);
		backBtn.setBackgroundResource(R.drawable.back);
		AbsoluteLayout.LayoutParams backButton = new AbsoluteLayout.LayoutParams(
				Scene1All.MAIN_BUTTON_WIDTH, Scene1All.MAIN_BUTTON_HEIGHT, Scene1All.BACK_BUTTON_X,
				Scene1All.BACK_BUTTON_Y);
		backBtn.setLayoutParams(backButton);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		// The narration starts only on the first focus change and only for the sound story type.
		// isFocused is set either way, so later focus changes never restart it.
		if (!isFocused) {
			if (AppHelper.storyType == AppHelper.STORY_TYPE_SOUND) {
				scene3Sound.seekTo(0);
				scene3Sound.start();
			}
			isFocused = true;
		}
		super.onWindowFocusChanged(hasFocus);
	}

	/**
	 * Called only from onDestroy; after release, the players must not be touched, including by a
	 * late onClick.
	 */
	private void releaseSoundRefrences() {
		scene3Sound.release();
		m3aza.release();
		Garo.release();
		Bigdog.release();
	}

	@Override
	protected void onDestroy() {
		// Recycling frees the pixel memory of the background decoded in onCreate.
		Bitmap bg = ((BitmapDrawable) ActivityLayout.getBackground()).getBitmap();
		bg.recycle();
		releaseSoundRefrences();
		animDrawables[GOAT] = null;
		animDrawables[GADY] = null;
		animDrawables[DOG] = null;
		animDrawables[ANAK] = null;
		animDrawables[SMALL_DOG] = null;
		System.gc();
		inAppChecker.disposeInApp();
		super.onDestroy();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results from the purchase flow go to the checker first; only those it does not handle
		// reach the default handling.
		if (!inAppChecker.handleActivityResult(requestCode, resultCode, data)) {
			super.onActivityResult(requestCode, resultCode, data);
		} else {
			Log.d("Erorr", "onActivityResult handled by IABUtil.");
		}
	}

	/**
	 * Called from the in-app success callback. It clears the forward and back listeners so only
	 * this transition runs, once, then waits 1 s before opening scene four.
	 */
	private void nextScene(){
		forwordBtn.setOnClickListener(null);
		backBtn.setOnClickListener(null);
		if (scene3Sound.isPlaying()) {
			scene3Sound.pause();
		}
		// Unlike the 700 ms back delay, forward waits 1000 ms before opening scene four and
		// finishing this activity from the timer thread.
		Timer forwordDelayTimer = new Timer();
		forwordDelayTimer.schedule(new TimerTask() {
			@Override
			public void run() {
				forwordDelayTimer.cancel();
				Intent Scene4 = new Intent(getApplicationContext(),
						Scene4All.class);
				startActivity(Scene4);
				Scene3All.this.finish();
			}
		}, 1000);
	}
}
