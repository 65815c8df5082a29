/*
 * Builds and runs one interactive story page as a full-screen Android activity, with absolute
 * pixel positions scaled from a 1024 by 552 design grid. onCreate creates the sound players,
 * sixteen tappable image views, eleven looping frame animations read from the asset folder and
 * three navigation buttons, then stacks them on a background bitmap. onStart starts each animal
 * view moving through AppHelper. onClick routes every tap by view id: ids 0 to 15 are the scene
 * images, and 16 to 18 are the forward, home and back buttons. Narration starts by itself once, on
 * the first window focus change in sound story mode, and every player created in onCreate is
 * released in onDestroy.
 */
package com.evbezo.scenes;

import static com.evbezo.helper.AppHelper.screenHeight;
import static com.evbezo.helper.AppHelper.screenWidth;
import static com.evbezo.helper.AppHelper.storyType;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AbsoluteLayout;
import android.widget.AbsoluteLayout.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;

import com.edu.kitten.evbezo.inapp.R;
import com.evbezo.helper.AppHelper;
import com.evbezo.helper.ImageHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Acts as its own click listener, so a single switch in onClick handles every view; this depends
 * on each view id set in this class being distinct, from 0 to 18.
 */
public class Scene9All extends Activity implements OnClickListener {

	/**
	 * One MediaPlayer per sound, each created in onCreate and released in onDestroy. m3azaSound is
	 * shared by the taps on images 7, 8, 9, 11 and 13, so tapping one of them restarts a sound
	 * another tap has just begun.
	 */
	MediaPlayer MPscene9, m3azaSound, Garo, dog, CowSound, Tabee, Gamosa,
			agel;
	AbsoluteLayout ActivityLayout;
	/**
	 * Layout for each image, with the index matching the image array and the view id; it is kept
	 * as a field because onClick hands entries 5 to 15 to AppHelper.move2 along with their views.
	 */
	LayoutParams[] imageLayout = new LayoutParams[16];
	/*
	 * 0.gamous. 1.cow. 2.anak. 3.3aza. 4.gady. 5.tabee3. 6.big sheep.
	 * 7.big dog. 8.hamal. 9.small dog. 10.3egl gamous.
	 */
	AnimationDrawable[] animDrawables = new AnimationDrawable[11];
	/**
	 * Views 0 to 4 are static pictures and 5 to 15 are animated, where image[i] shows
	 * animDrawables[i - 5].
	 */
	ImageView image[] = new ImageView[16];
	/**
	 * Asset path prefixes; insertAinamtion appends a four-digit frame number and ".png" to each.
	 */
	String buffalo = "Animals/gamos/gamos", cow = "Animals/cow/cow",
			anak = "Animals/3anak/5arof", goat2 = "Animals/goat/m3aza",
			gady1 = "Animals/gady/gady", tab3 = "Animals/tabee3/cow 2",
			Bigsheep = "Animals/na3ga/5arof 2", Bigdog = "Animals/dog/dog",
			hamal = "Animals/7mal/n3ga", smallDog = "Animals/garo/lil dog",
			babyBufflo = "Animals/3egl/gamos 2";
	Button forwordBtn, backBtn, homeB;
	
	/**
	 * Once-only flag for onWindowFocusChanged: it is 0 until the first focus change and 1 after
	 * it, so narration is started automatically at most once per activity instance.
	 */
	int numberOfFocus=0;

	MediaPlayer kharofSound;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MPscene9 = MediaPlayer.create(this, R.raw.scene09);
		m3azaSound = MediaPlayer.create(this, R.raw.sheep);
		Garo = MediaPlayer.create(this, R.raw.smalldog);
		dog = MediaPlayer.create(this, R.raw.dog);
		CowSound = MediaPlayer.create(this, R.raw.bakrah);
		Tabee = MediaPlayer.create(this, R.raw.tbe3);
		Gamosa = MediaPlayer.create(this, R.raw.gamousa);
		agel = MediaPlayer.create(this, R.raw.a3gl);

		ActivityLayout = new AbsoluteLayout(this);
		// Fills the parent from the origin; the same params are passed again to setContentView at
		// the end.
		LayoutParams Acitvityparam = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 0, 0);
		ActivityLayout.setLayoutParams(Acitvityparam);

		ActivityLayout
				.setBackgroundDrawable(ImageHelper.decodeSampledBitmapDrawableFromResource(getResources(),
						R.drawable.bg9, screenWidth, screenHeight));
		

		// Each id equals the array index, which is how onClick's cases 0 to 15 map back to a view.
		for (int i = 0; i < 16; i++) {
			image[i] = new ImageView(this);
			image[i].setId(i);
			image[i].setOnClickListener(this);
		}

		// Not one-shot, so each animation loops for as long as it runs.
		for (int i = 0; i < 11; i++) {
			animDrawables[i] = new AnimationDrawable();
			animDrawables[i].setOneShot(false);
		}

		// Entries 0 to 4 use precomputed screen fractions; the constructor order is width, height,
		// x, y.
		imageLayout[0] = new LayoutParams((int) (screenWidth * 0.123046875),
				(int) (screenHeight * 0.1094147582697201), (int) (screenWidth * 0.0966796875),
				(int) (screenHeight * 0.3040712468193384));

		imageLayout[1] = new LayoutParams((int) (screenWidth * 0.1455078125),
				(int) (screenHeight * 0.1284987277353690), (int) (screenWidth * 0.2412109375),
				(int) (screenHeight * 0.2290076335877863));

		imageLayout[2] = new LayoutParams((int) (screenWidth * 0.8974609375),
				(int) (screenHeight * 0.1768447837150127), (int) (screenWidth * 0.07421875),
				(int) (screenHeight * 0.039440203562341));

		imageLayout[3] = new LayoutParams((int) (screenWidth * 0.1025390625),
				(int) (screenHeight * 0.1902173913043478), (int) (screenWidth * 0.302734375),
				(int) (screenHeight * 0.4452926208651400));
		
		imageLayout[4] = new LayoutParams((int) (screenWidth * 0.1005859375),
				(int) (screenHeight * 0.1920289855072464), (int) (screenWidth * 0.439453125),
				(int) (screenHeight * 0.4262086513994911));
		// From here on, fractions come from the 1024 by 552 grid. x is widthPercentage(1024) =
		// 1.0, so each animal's left edge sits at screenWidth, just past the right edge of the
		// screen, until it is moved. Example: on a 2048 pixel wide screen, width 399 becomes 399 /
		// 1024 × 2048 = 798 pixels.
		imageLayout[5] = new LayoutParams((int) (screenWidth * widthPercentage(399)),
				(int) (screenHeight * heightPercentage(188)), (int) (screenWidth * widthPercentage(1024)),
				(int) (screenHeight * heightPercentage(299)));

		imageLayout[6] = new LayoutParams((int) (screenWidth * widthPercentage(434)),
				(int) (screenHeight * heightPercentage(202)), (int) (screenWidth * widthPercentage(1024)),
				(int) (screenHeight * heightPercentage(320)));

		imageLayout[7] = new LayoutParams((int) (screenWidth * widthPercentage(281)),
				(int) (screenHeight * heightPercentage(152)), (int) (screenWidth * widthPercentage(1024)),
				(int) (screenHeight * heightPercentage(301)));

		imageLayout[8] = new LayoutParams((int) (screenWidth * widthPercentage(410)),
				(int) (screenHeight * heightPercentage(219)), (int) (screenWidth * widthPercentage(1024)),
				(int) (screenHeight * heightPercentage(316)));

		imageLayout[9] = new LayoutParams((int) (screenWidth * widthPercentage(250)),
				(int) (screenHeight * heightPercentage(283)), (int) (screenWidth * widthPercentage(1024)),
				(int) (screenHeight * heightPercentage(337)));

		imageLayout[10] = new LayoutParams((int) (screenWidth * widthPercentage(262)),
				(int) (screenHeight * heightPercentage(139)), (int) (screenWidth * widthPercentage(1024)),
				(int) (screenHeight * heightPercentage(415)));

		imageLayout[11] = new LayoutParams((int) (screenWidth * widthPercentage(334)),
				(int) (screenHeight * heightPercentage(198)), (int) (screenWidth * widthPercentage(1024)),
				(int) (screenHeight * heightPercentage(372)));

		imageLayout[12] = new LayoutParams((int) (screenWidth * widthPercentage(363)),
				(int) (screenHeight * heightPercentage(183)), (int) (screenWidth * widthPercentage(1024)),
				(int) (screenHeight * heightPercentage(435)));

		imageLayout[13] = new LayoutParams((int) (screenWidth * widthPercentage(262)),
				(int) (screenHeight * heightPercentage(151)), (int) (screenWidth * widthPercentage(1024)),
				(int) (screenHeight * heightPercentage(466)));

		imageLayout[14] = new LayoutParams((int) (screenWidth * widthPercentage(180)),
				(int) (screenHeight * heightPercentage(99)), (int) (screenWidth * widthPercentage(1024)),
				(int) (screenHeight * heightPercentage(479)));

		imageLayout[15] = new LayoutParams((int) (screenWidth * widthPercentage(322)),
				(int) (screenHeight * heightPercentage(162)), (int) (screenWidth * widthPercentage(1024)),
				(int) (screenHeight * heightPercentage(430)));
		
		
		// Must run before addView so that each view lands at its absolute position.
		for (int i = 0; i < 16; i++)
			image[i].setLayoutParams(imageLayout[i]);

		// With from = 1, the loop reads frames 1 up to framesNum - 1. For buffalo that is 0001 to
		// 0007, seven frames, a 0.7 second loop at 100 ms each; gady1 with 23 gives 22 frames.
		insertAinamtion(animDrawables[0], buffalo, 8, 1);
		insertAinamtion(animDrawables[1], cow, 8, 1);
		insertAinamtion(animDrawables[2], anak, 16, 1);
		insertAinamtion(animDrawables[3], goat2, 9, 1);
		insertAinamtion(animDrawables[4], gady1, 23, 1);
		insertAinamtion(animDrawables[5], tab3, 8, 1);
		insertAinamtion(animDrawables[6], Bigsheep, 8, 1);
		insertAinamtion(animDrawables[7], Bigdog, 6, 1);
		insertAinamtion(animDrawables[8], hamal, 16, 1);
		insertAinamtion(animDrawables[9], smallDog, 9, 1);
		insertAinamtion(animDrawables[10], babyBufflo, 8, 1);

		// Static images take resource backgrounds; the animations become the backgrounds of views
		// 5 to 15 below.
		image[0].setBackgroundResource(R.drawable.sky1);
		image[1].setBackgroundResource(R.drawable.sky1);
		image[2].setBackgroundResource(R.drawable.text9);
		image[3].setBackgroundResource(R.drawable.wheel2);
		image[4].setBackgroundResource(R.drawable.wheel2);

		// Index shift: image[5] gets animDrawables[0] and image[15] gets animDrawables[10].
		for (int i = 5; i < 16; i++)
			image[i].setBackgroundDrawable(animDrawables[i - 5]);

		// Add order sets the drawing order, with later views painted over earlier ones. image[7]
		// is added before 5 and 6, so those two draw above it, and the buttons are added last, so
		// they sit above every image.
		ActivityLayout.addView(image[0]);
		ActivityLayout.addView(image[1]);
		ActivityLayout.addView(image[2]);
		ActivityLayout.addView(image[3]);
		ActivityLayout.addView(image[4]);
		ActivityLayout.addView(image[7]);// anak
		ActivityLayout.addView(image[5]);// gamous
		ActivityLayout.addView(image[6]);// cow
		for (int i = 8; i < 16; i++)
			ActivityLayout.addView(image[i]);
		// mainButton must run before these addView calls, because it is what creates the three
		// buttons.
		mainButton();
		ActivityLayout.addView(forwordBtn);
		ActivityLayout.addView(backBtn);
		ActivityLayout.addView(homeB);

		setContentView(ActivityLayout, Acitvityparam);
	}

	@Override
	protected void onStart() {

		// Each animal view gets a design-grid distance scaled to the screen width, a 0, a
		// per-animal number and the animation it shows. onClick repeats the same values as the
		// last three move2 arguments for all views except images 8 and 9; for example, image[5]
		// uses 1000, 0 and 2100 in both places. onStart runs each time the activity becomes
		// visible, so these calls are made again after a return.
		AppHelper.move(image[8], (int) (screenWidth * widthPercentage(450)), 0, 1200,
				animDrawables[3]);
		AppHelper.move(image[12], (int) (screenWidth * widthPercentage(300)), 0, 1000,
				animDrawables[7]);
		AppHelper.move(image[7], (int) (screenWidth * widthPercentage(600)), 0, 2000,
				animDrawables[2]);
		AppHelper.move(image[5], (int) (screenWidth * widthPercentage(1000)), 0, 2100,
				animDrawables[0]);
		AppHelper.move(image[6], (int) (screenWidth * widthPercentage(900)), 0, 2100,
				animDrawables[1]);
		AppHelper.move(image[9], (int) (screenWidth * widthPercentage(138)), 0, 1500,
				animDrawables[4]);
		AppHelper.move(image[10], (int) (screenWidth * widthPercentage(600)), 0, 1400,
				animDrawables[5]);
		AppHelper.move(image[11], (int) (screenWidth * widthPercentage(400)), 0, 1400,
				animDrawables[6]);
		AppHelper.move(image[13], (int) (screenWidth * widthPercentage(400)), 0, 2000,
				animDrawables[8]);
		AppHelper.move(image[14], (int) (screenWidth * widthPercentage(594)), 0, 1600,
				animDrawables[9]);
		AppHelper.move(image[15], (int) (screenWidth * widthPercentage(950)), 0, 1400,
				animDrawables[10]);

		super.onStart();
	}

	@Override
	public void onClick(View v) {
		// Any id outside 0 to 18 falls to default and does nothing.
		switch (v.getId()) {
		case 0:// sky
			AppHelper.skyScale(image[0], 0.7f, 0.7f);
			break;
		case 1:
			AppHelper.skyScale(image[1], 0.7f, 0.7f);// sky
			break;
		case 2:

			// Narration restarts from the beginning only when it is not already playing, so a tap
			// during playback has no effect.
			if (!MPscene9.isPlaying()) {
				MPscene9.seekTo(0);
				MPscene9.start();
			}

			break;
		case 3:// wheel
			AppHelper.rotate(image[3]);
			break;
		case 4:// wheel
			AppHelper.rotate(image[4]);
			break;

		case 5:// gamous
			// Each animal tap rewinds its sound to 0 and starts it, so repeated taps restart one
			// player instead of overlapping. move2 then receives the view, a tap distance and
			// number, the animation, the view's layout and the onStart move values.
			Gamosa.seekTo(0);
			Gamosa.start();
			AppHelper.move2(image[5], (int) (screenWidth * widthPercentage(500)), 1500,
					animDrawables[0], imageLayout[5], (int) (screenWidth * widthPercentage(1000)),
					0, 2100);
			break;

		case 6:// cow
			CowSound.seekTo(0);
			CowSound.start();
			AppHelper.move2(image[6], (int) (screenWidth * widthPercentage(500)), 1500,
					animDrawables[1], imageLayout[6], (int) (screenWidth * widthPercentage(900)),
					0, 2100);
			break;
		case 7:// small anak

			m3azaSound.seekTo(0);
			m3azaSound.start();
			AppHelper.move2(image[7], (int) (screenWidth * widthPercentage(700)), 3000,
					animDrawables[2], imageLayout[7], (int) (screenWidth * widthPercentage(600)), 0,
					2000);
			break;
		case 8:// goat
			m3azaSound.seekTo(0);
			m3azaSound.start();
			AppHelper.move2(image[8], (int) (screenWidth * widthPercentage(900)), 1400,
					animDrawables[3], imageLayout[8], (int) (screenWidth * widthPercentage(450)),
					0, 1300);
			break;
		case 9:
			m3azaSound.seekTo(0);
			m3azaSound.start();
			AppHelper.move2(image[9], (int) (screenWidth * widthPercentage(1200)), 3000,
					animDrawables[4], imageLayout[9], (int) (screenWidth * widthPercentage(138)), 0,
					800);
			break;
		case 10:// tabee3
			Tabee.seekTo(0);
			Tabee.start();
			AppHelper.move2(image[10], (int) (screenWidth * widthPercentage(800)), 1200,
					animDrawables[5], imageLayout[10], (int) (screenWidth * widthPercentage(600)), 0,
					1400);
			break;
		case 11:// big sheep .
			m3azaSound.seekTo(0);
			m3azaSound.start();
			AppHelper.move2(image[11], (int) (screenWidth * widthPercentage(900)), 1500,
					animDrawables[6], imageLayout[11], (int) (screenWidth * widthPercentage(400)),
					0, 1400);
			break;
		case 12:// big dog

			dog.seekTo(0);
			dog.start();
			AppHelper.move2(image[12], (int) (screenWidth * widthPercentage(1000)), 1400,
					animDrawables[7], imageLayout[12], (int) (screenWidth * widthPercentage(300)),
					0, 1000);
			break;
		case 13:// hamal
			m3azaSound.seekTo(0);
			m3azaSound.start();
			AppHelper.move2(image[13], (int) (screenWidth * widthPercentage(900)), 3000,
					animDrawables[8], imageLayout[13], (int) (screenWidth * widthPercentage(400)),
					0, 2000);
			break;
		case 14:// small dog
			Garo.seekTo(0);
			Garo.start();
			AppHelper.move2(image[14], (int) (screenWidth * widthPercentage(500)), 1400,
					animDrawables[9], imageLayout[14], (int) (screenWidth * widthPercentage(594)), 0,
					1600);
			break;
		case 15:// 3egl baby
			agel.seekTo(0);
			agel.start();
			AppHelper.move2(image[15], (int) (screenWidth * widthPercentage(300)), 900,
					animDrawables[10], imageLayout[15], (int) (screenWidth * widthPercentage(950)),
					0, 1400);
			break;
		case 16:

			if (MPscene9.isPlaying()) {
				MPscene9.pause();
			}

			// Both navigation listeners are cleared before the timer, so further taps on forward
			// or back during the 700 ms wait cannot schedule a second transition; home stays
			// active.
			forwordBtn.setOnClickListener(null);
			backBtn.setOnClickListener(null);
			// Timer runs the task on its own thread after 700 ms; the cancel inside run ends that
			// timer once its single task has begun.
			Timer forwordDelayTimer = new Timer();
			forwordDelayTimer.schedule(new TimerTask() {

				@Override
				public void run() {
					forwordDelayTimer.cancel();
					Intent Scene10 = new Intent(getApplicationContext(),
							Scene10All.class);
					startActivity(Scene10);
					// finish removes this scene, so it is not kept beneath Scene10All.
					Scene9All.this.finish();
					System.gc();

				}
			}, 700);

			break;
		case 17:
			// home
			if (MPscene9.isPlaying()) {
				MPscene9.pause();
			}
			// Unlike forward and back, home neither clears listeners nor finishes this activity.
			// CLEAR_TOP with NEW_TASK asks the system to bring Intro forward and close activities
			// above it.
			Intent home = new Intent(getApplicationContext(), Intro.class);

			home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			home.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(home);

			break;
		case 18:
			if (MPscene9.isPlaying()) {
				MPscene9.pause();
			}

			// Same guard and 700 ms delay as the forward button, aimed at Scene8All.
			backBtn.setOnClickListener(null);
			forwordBtn.setOnClickListener(null);
			Timer backbtnDelayTimer = new Timer();
			backbtnDelayTimer.schedule(new TimerTask() {

				@Override
				public void run() {
					backbtnDelayTimer.cancel();

					Intent Scene8 = new Intent(getApplicationContext(),
							Scene8All.class);
					startActivity(Scene8);
					Scene9All.this.finish();
					System.gc();

				}
			}, 700);
			break;

		default:
			break;
		}

	}

	/**
	 * Adds frames from..framesNum-1 of an asset sequence to Anim, each shown for 100 ms. A name is
	 * the prefix plus a zero-padded four-digit index plus ".png"; for example, cow with i = 3
	 * gives "Animals/cow/cow0003.png". A missing file throws IOException at open, which is logged,
	 * and that frame is skipped. When from is at least framesNum, nothing is added.
	 */
	public void insertAinamtion(AnimationDrawable Anim, String name, int framesNum,
			int from) {
		// Declared outside the loop, so after a caught OutOfMemoryError the frame is built from
		// the bitmap left by the previous iteration, or from null on the first.
		Bitmap draw = null;
		BitmapFactory.Options options = new BitmapFactory.Options();
		// Sample size 1 decodes each frame at its full stored size.
		options.inSampleSize = 1;
		options.inPurgeable = true;
		options.inInputShareable = true;
		AssetManager assest = getAssets();

		for (int i = from; i < framesNum; i++) {

			String Name = name + String.format("%04d", i) + ".png";

			try {
				InputStream stream = assest.open(Name);

				try {
					draw = BitmapFactory.decodeStream(stream, null, options);
				} catch (OutOfMemoryError e) {
					Log.e("out of memory ",
							"Unable to load bitmap. Not enough memory: "
									+ e.getMessage());
				}
				// Reached even when decoding threw OutOfMemoryError, because that error is caught
				// in the inner block.
				stream.close();

				Drawable Draw = new BitmapDrawable(getResources(), draw);
				Anim.addFrame(Draw, 100);

			} catch (IOException e) {
				Log.e(Anim.toString(), "Error");
			}
		}

	}

	/**
	 * Creates forward, home and back with ids 16, 17 and 18 to match the onClick cases; sizes and
	 * positions come from the shared constants on Scene1All.
	 */
	private void mainButton() {
		forwordBtn = new Button(this);
		forwordBtn.setId(16);
		forwordBtn.setOnClickListener(this);
		forwordBtn.setBackgroundResource(R.drawable.forward);
		LayoutParams FwButton = new LayoutParams(Scene1All.MAIN_BUTTON_WIDTH,
				Scene1All.MAIN_BUTTON_HEIGHT, Scene1All.FORWORD_BUTTON_X,
				Scene1All.FORWORD_BUTTON_Y);
		forwordBtn.setLayoutParams(FwButton);

		homeB = new Button(this);
		homeB.setId(17);
		homeB.setOnClickListener(this);
		homeB.setBackgroundResource(R.drawable.home);
		LayoutParams HomeButton = new LayoutParams(Scene1All.MAIN_BUTTON_WIDTH,
				Scene1All.MAIN_BUTTON_HEIGHT, Scene1All.HOME_BUTTON_X,
				Scene1All.HOME_BUTTON_Y);
		homeB.setLayoutParams(HomeButton);

		backBtn = new Button(this);
		backBtn.setId(18);
		backBtn.setOnClickListener(this);
		backBtn.setBackgroundResource(R.drawable.back);
		LayoutParams backButton = new LayoutParams(Scene1All.MAIN_BUTTON_WIDTH,
				Scene1All.MAIN_BUTTON_HEIGHT, Scene1All.BACK_BUTTON_X,
				Scene1All.BACK_BUTTON_Y);
		backBtn.setLayoutParams(backButton);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		// Runs on the first focus change whether hasFocus is true or false; the flag then blocks
		// later calls, so returning to the window does not restart narration.
		if(numberOfFocus==0){

			if(storyType==AppHelper.STORY_TYPE_SOUND){
				MPscene9.seekTo(0);
				MPscene9.start();
			}
			numberOfFocus=1;
		}
		super.onWindowFocusChanged(hasFocus);
	}
	
	/**
	 * Maps a design-grid x or width to a fraction of the screen width; for example, 512 gives 0.5.
	 * The cast before dividing avoids integer division, which would give 0 for any value under
	 * 1024.
	 */
	private double widthPercentage(int width){
		return (double) width/1024;
	}
	
	/**
	 * Same mapping for heights against 552; for example, 276 gives 0.5.
	 */
	private double heightPercentage(int height){
		return (double) height/552;
	}

	@Override
	protected void onDestroy() {
		//release sound refrences.
		releaseSoundRefrences();
		// Players are released before the superclass teardown runs.
		super.onDestroy();
	}
	
	/**
	 * Releases each of the eight players created in onCreate; a released player cannot be started
	 * again, so no handler may reach them after this.
	 */
	private void releaseSoundRefrences(){
		MPscene9.release();
		m3azaSound.release();
		Garo.release();
		dog.release();
		CowSound.release();
		Tabee.release();
		Gamosa.release();
		agel.release();
}

	
}
