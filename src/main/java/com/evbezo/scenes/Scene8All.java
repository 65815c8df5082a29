/*
 * Shows a farm scene as one full-screen activity built in code: an absolute layout holds fourteen
 * image views sized as fractions of the screen, with transparent buttons laid over them and three
 * navigation buttons on top. Every view sends its clicks to the single onClick, which chooses the
 * action from the view id. Animal ids play a sound with a short animation, the text view replays
 * the narration, the sky view slides, and the navigation ids leave the scene. On first window
 * focus, onWindowFocusChanged copies the frames of the door and two buffalo animations into
 * arrays, and later taps rebuild those animations from them through insertAnimationImages.
 * onDestroy releases every media player.
 */
package com.evbezo.scenes;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.AbsoluteLayout.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;

import com.edu.kitten.evbezo.inapp.R;
import com.evbezo.helper.AppHelper;
import com.evbezo.helper.ImageHelper;

import java.util.Timer;
import java.util.TimerTask;

/**
 * The activity is the listener for every view it creates, so all taps in the scene land in onClick
 * and are told apart only by the id each view was given.
 */
public class Scene8All extends Activity implements View.OnClickListener {
	/**
	 * Root view built in onCreate; every image and button is placed in it by the absolute x and y
	 * in its LayoutParams.
	 */
	AbsoluteLayout ActivityLayout;
	/**
	 * Entry i holds the size and position of Image[i]; the fourteen entries match the fixed loops
	 * in onCreate.
	 */
	LayoutParams[] imageLayout = new LayoutParams[14];

	/**
	 * Index map: 0 to 7 are the animals, 8 the door, 9 and 10 the two buffalo; entries 8 to 10 are
	 * replaced with new objects when their views are tapped.
	 */
	AnimationDrawable[] animDrawables = new AnimationDrawable[11];
	/**
	 * Image[i] gets id i and onClick switches on that id, so an index here is also the case number
	 * for that view; ids 1, 3, 4, 6, 7 and 8 have no case.
	 */
	ImageView[] Image = new ImageView[14];

	/**
	 * Zero until the first window focus runs the opening animations, then one, so they never run
	 * again.
	 */
	int numberOfFocus = 0;

	/**
	 * Frame buffers filled from animations 9, 10 and 8 by getAnimationImages and read back by
	 * insertAnimationImages; Door is also compared by reference there to choose the slower frame
	 * time.
	 */
	Drawable[] Bufflo = new Drawable[17];
	Drawable[] Bufflo2 = new Drawable[19];
	Drawable[] Door = new Drawable[6];

	/**
	 * One player per sound, all created in onCreate and all released in releaseSoundRefrences;
	 * MPscene8 is the scene narration.
	 */
	MediaPlayer MPscene8, m3azaSound, Garo, Bigdog, a3nak, gaddy, kharofSound,
			Hamal, CowSound, Tabee, Gamosa, agel, door;

	/**
	 * Asset paths handed to AppHelper.insertAinamtion to load each animation's frames; cow2, cow
	 * and goat3 point into the scene6 and scene2 folders.
	 */
	String kharof = "scene8/5arof/5arof", bab = "scene8/bab/bab", dog2 = "scene8/dog 2/dog 2",
			gamosa = "scene8/gamosa/gamosa", gamosa1 = "scene8/gamosa 1/gamosa 1",
			m3aza1 = "scene8/m3aza 1/m3aza1", m3aza2 = "scene8/m3aza 2/m3aza 2",
			smalldog = "scene8/small dog/small dog", cow2 = "scene6/cow2/cow 2",
			cow = "scene6/cow/cow", goat3 = "scene2/m3aza2/m3aza 2";

	/**
	 * Built by mainButton and AnimalsButtons; their ids 16 to 24 sit above the image ids 0 to 13,
	 * so one switch serves both without clashes.
	 */
	Button backBtn, homeB, forwordBtn, dog, Smalldog, smallcow, goat1, smallgoat, hamal;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		MPscene8 = MediaPlayer.create(this, R.raw.scene08);
		m3azaSound = MediaPlayer.create(this, R.raw.ma3ez);
		Garo = MediaPlayer.create(this, R.raw.garou);
		Bigdog = MediaPlayer.create(this, R.raw.klb);
		a3nak = MediaPlayer.create(this, R.raw.a3nak);
		gaddy = MediaPlayer.create(this, R.raw.gady);
		kharofSound = MediaPlayer.create(this, R.raw.na3gah);
		Hamal = MediaPlayer.create(this, R.raw.hamal);
		CowSound = MediaPlayer.create(this, R.raw.bakrah);
		Tabee = MediaPlayer.create(this, R.raw.tbe3);
		Gamosa = MediaPlayer.create(this, R.raw.gamousa);
		agel = MediaPlayer.create(this, R.raw.a3gl);
		door = MediaPlayer.create(this, R.raw.door);

		ActivityLayout = new AbsoluteLayout(this); // creating activity layout
		LayoutParams Acitvityparam = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 0,
				0);// LayoutParams of activity
		ActivityLayout.setLayoutParams(Acitvityparam);// setting params to
														// Activity
		// Set Background to the layout
		ActivityLayout.setBackgroundDrawable(ImageHelper
				.decodeSampledBitmapDrawableFromResource(getResources(), R.drawable.bg8,
						AppHelper.screenWidth, AppHelper.screenHeight));

		for (int i = 0; i < 14; i++) { // Creating the ImageView in array
			Image[i] = new ImageView(this);
			Image[i].setId(i);
			Image[i].setOnClickListener(this);
		}

		// Every animation starts out looping; onWindowFocusChanged later makes 8, 9 and 10 play
		// once.
		for (int i = 0; i < 11; i++) {
			animDrawables[i] = new AnimationDrawable();
			animDrawables[i].setOneShot(false);
		}

		// Each value is a fraction of the screen size: on a 1024-wide screen this view is
		// 0.322265625 × 1024 = 330 pixels wide at x = −4, just past the left edge; the int casts
		// truncate, so a size can come out a pixel short.
		imageLayout[0] = new LayoutParams((int) (AppHelper.screenWidth * 0.3222656250),
				(int) (AppHelper.screenHeight * 0.3578719546079378), -(int) (AppHelper.screenWidth * 0.003906250),
				(int) (AppHelper.screenHeight * 0.4910649001199146));

		imageLayout[1] = new LayoutParams((int) (AppHelper.screenWidth * (0.0976562500)),
				(int) (AppHelper.screenHeight * 0.1208651399491094),
				(int) (AppHelper.screenWidth * (0.4179687500)),
				(int) (AppHelper.screenHeight * 0.5979643765903307));

		imageLayout[2] = new LayoutParams((int) (AppHelper.screenWidth * 0.1005859375),
				(int) (AppHelper.screenHeight * 0.2408236085519581),
				(int) (AppHelper.screenWidth * 0.3564453125),
				(int) (AppHelper.screenHeight * 0.5050890585241731));

		imageLayout[3] = new LayoutParams((int) (AppHelper.screenWidth * 0.1210937500),
				(int) (AppHelper.screenHeight * 0.1450381679389313),
				(int) (AppHelper.screenWidth * 0.2978515625),
				(int) (AppHelper.screenHeight * 0.5903307888040713));

		imageLayout[4] = new LayoutParams((int) (AppHelper.screenWidth * 0.220703125),
				(int) (AppHelper.screenHeight * 0.2061068702290076),
				(int) (AppHelper.screenWidth * 0.1318359375),
				(int) (AppHelper.screenHeight * 0.6234096692111960));

		imageLayout[5] = new LayoutParams((int) (AppHelper.screenWidth * 0.2265625),
				(int) (AppHelper.screenHeight * 0.2709923664122138),
				(int) (AppHelper.screenWidth * 0.59375),
				(int) (AppHelper.screenHeight * 0.5229007633587787));

		imageLayout[6] = new LayoutParams((int) (AppHelper.screenWidth * 0.1708984375),
				(int) (AppHelper.screenHeight * 0.1972010178117048),
				(int) (AppHelper.screenWidth * 0.5380859375),
				(int) (AppHelper.screenHeight * 0.5852417302798983));

		imageLayout[7] = new LayoutParams((int) (AppHelper.screenWidth * 0.17578125),
				(int) (AppHelper.screenHeight * 0.2035623409669211),
				-(int) (AppHelper.screenWidth * 0.005859375),
				(int) (AppHelper.screenHeight * 0.7130531426398760));

		imageLayout[8] = new LayoutParams((int) (AppHelper.screenWidth * 0.1269531250),
				(int) (AppHelper.screenHeight * 0.1526717557251908),
				(int) (AppHelper.screenWidth * 0.2304687500),
				(int) (AppHelper.screenHeight * 0.7798982188295166));

		imageLayout[9] = new LayoutParams((int) (AppHelper.screenWidth * 0.9970703125),
				(int) (AppHelper.screenHeight * 0.4618320610687023),
				(int) (AppHelper.screenWidth * 0.0019531250),
				(int) (AppHelper.screenHeight * 0.5687022900763359));

		imageLayout[10] = new LayoutParams((int) (AppHelper.screenWidth * 0.26171875),
				(int) (AppHelper.screenHeight * 0.5610687022900764),
				(int) (AppHelper.screenWidth * 0.7421875),
				(int) (AppHelper.screenHeight * 0.4096692111959288));

		imageLayout[11] = new LayoutParams((int) (AppHelper.screenWidth * 0.2480468750),
				(int) (AppHelper.screenHeight * 0.2264631043256998),
				(int) (AppHelper.screenWidth * 0.7519531250),
				(int) (AppHelper.screenHeight * 0.8274107221198561));

		imageLayout[12] = new LayoutParams((int) (AppHelper.screenWidth * 0.1337890625),
				(int) (AppHelper.screenHeight * 0.1170483460559797),
				(int) (AppHelper.screenWidth * 0.4208984375),
				(int) (AppHelper.screenHeight * 0.2986750899359481));

		imageLayout[13] = new LayoutParams((int) (AppHelper.screenWidth * 0.8945312500),
				(int) (AppHelper.screenHeight * 0.2328244274809160),
				(int) (AppHelper.screenWidth * 0.0742187500),
				(int) (AppHelper.screenHeight * 0.0407124681933842));

		for (int i = 0; i < 14; i++) // Set Layout of imageviews
			Image[i].setLayoutParams(imageLayout[i]);

		// The order of these calls follows the index map of animDrawables.
		AppHelper.insertAinamtion(getApplicationContext(), animDrawables[0], cow2, 18, 9);
		AppHelper.insertAinamtion(getApplicationContext(), animDrawables[1], goat3, 12, 1);
		AppHelper.insertAinamtion(getApplicationContext(), animDrawables[2], m3aza2, 3, 1);
		AppHelper.insertAinamtion(getApplicationContext(), animDrawables[3], m3aza1, 3, 1);
		AppHelper.insertAinamtion(getApplicationContext(), animDrawables[4], cow, 3, 1);
		AppHelper.insertAinamtion(getApplicationContext(), animDrawables[5], kharof, 3, 1);
		AppHelper.insertAinamtion(getApplicationContext(), animDrawables[6], dog2, 3, 1);
		AppHelper.insertAinamtion(getApplicationContext(), animDrawables[7], smalldog, 3, 1);
		AppHelper.insertAinamtion(getApplicationContext(), animDrawables[8], bab, 8, 3);
		AppHelper.insertAinamtion(getApplicationContext(), animDrawables[9], gamosa, 22, 6);
		AppHelper.insertAinamtion(getApplicationContext(), animDrawables[10], gamosa1, 26, 8);

		// Images 0 to 5 take the drawable of the same index; from Image 7 on, the mapping shifts
		// by one, because Image 6 shows a still picture.
		for (int i = 0; i < 6; i++) // Set animation drawables
			Image[i].setBackgroundDrawable(animDrawables[i]);

		// Starting and at once stopping drawables 0 to 8 leaves none of them running, which
		// matters for case 16 of onClick, whose guard tests animDrawables[6].isRunning().
		for (int i = 0; i <= 8; i++) {
			animDrawables[i].start();
			animDrawables[i].stop();
		}

		// The hamal button later covers exactly these bounds, and id 6 has no case in onClick.
		Image[6].setBackgroundResource(R.drawable.kharof2);

		// Images 7 and 8 show animations 6 and 7, which are played from button cases 16 and 17,
		// since ids 7 and 8 have no case.
		Image[7].setBackgroundDrawable(animDrawables[6]);
		Image[8].setBackgroundDrawable(animDrawables[7]);
		Image[9].setBackgroundDrawable(animDrawables[8]);
		Image[10].setBackgroundDrawable(animDrawables[9]);
		Image[11].setBackgroundDrawable(animDrawables[10]);
		Image[12].setBackgroundResource(R.drawable.sky1);
		Image[13].setBackgroundResource(R.drawable.text8);

		// add the views to the main layout (activity layout)
		for (int i = 0; i < 14; i++)
			ActivityLayout.addView(Image[i]);

		// These must run before the addView calls below, since the button fields stay null until
		// these methods create them.
		mainButton();
		AnimalsButtons();

		// Buttons are added after all images, so they draw above them and receive the touch first
		// where they overlap.
		ActivityLayout.addView(dog);
		ActivityLayout.addView(Smalldog);
		ActivityLayout.addView(smallcow);
		ActivityLayout.addView(goat1);
		ActivityLayout.addView(smallgoat);
		ActivityLayout.addView(hamal);

		ActivityLayout.addView(backBtn);
		ActivityLayout.addView(homeB);
		ActivityLayout.addView(forwordBtn);

		setContentView(ActivityLayout, Acitvityparam);
	}

	/**
	 * Each sound case checks isPlaying first, so taps while that sound plays are ignored;
	 * seekTo(0) makes each play begin at the start of the clip.
	 */
	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case 0:
			if (!CowSound.isPlaying()) {
				CowSound.seekTo(0);
				CowSound.start();
				AppHelper.playAnimationForTime(animDrawables[0], 900);
			}
			break;
		case 2:
			if (!m3azaSound.isPlaying()) {
				m3azaSound.seekTo(0);
				m3azaSound.start();
				AppHelper.playAnimationForTime(animDrawables[2], 300);
			}
			break;
		case 5:
			if (!kharofSound.isPlaying()) {
				kharofSound.seekTo(0);
				kharofSound.start();
				AppHelper.playAnimationForTime(animDrawables[5], 300);
			}
			break;
		// Door and buffalo taps build a fresh drawable from the frames captured on first focus and
		// let insertAnimationImages attach it to the view and play it.
		case 9:
			if (!door.isPlaying()) {
				animDrawables[8] = null;
				animDrawables[8] = new AnimationDrawable();
				insertAnimationImages(animDrawables[8], Door, 4, 0, -1, 4000, Image[9]);
				door.seekTo(0);
				door.start();
			}
			break;
		case 10:
			if (!Gamosa.isPlaying()) {
				animDrawables[9] = null;
				animDrawables[9] = new AnimationDrawable();
				insertAnimationImages(animDrawables[9], Bufflo, 15, 0, -1, 3200, Image[10]);
				Gamosa.seekTo(0);
				Gamosa.start();
			}
			break;
		case 11:
			if (!agel.isPlaying()) {
				animDrawables[10] = null;
				animDrawables[10] = new AnimationDrawable();
				insertAnimationImages(animDrawables[10], Bufflo2, 17, 0, -1, 3700, Image[11]);
				agel.seekTo(0);
				agel.start();
			}
			break;
		// On a 1024-wide screen, 0.048828125 × 1024 = 50, so the sky moves −50 pixels, with 1000
		// passed as the duration.
		case 12:
			AppHelper.skyTranslate(Image[12], -(int) (AppHelper.screenWidth * 0.0488281250), 0, 1000);
			break;
		// Tapping the text image replays the narration whatever the story type, unlike the start
		// on first focus.
		case 13:
			if (!MPscene8.isPlaying()) {
				MPscene8.seekTo(0);
				MPscene8.start();
			}
			break;
		// Besides the sound, this case also waits for the dog animation itself to stop before it
		// can restart.
		case 16:
			if (!animDrawables[6].isRunning() && (!Bigdog.isPlaying())) {
				Bigdog.seekTo(0);
				Bigdog.start();
				AppHelper.playAnimationForTime(animDrawables[6], 300);
			}
			break;
		case 17:
			if (!Garo.isPlaying()) {
				Garo.seekTo(0);
				Garo.start();
				AppHelper.playAnimationForTime(animDrawables[7], 600);
			}
			break;
		case 18:
			if (!Tabee.isPlaying()) {
				Tabee.seekTo(0);
				Tabee.start();
				AppHelper.playAnimationForTime(animDrawables[4], 300);
			}
			break;
		case 19:
			if (!gaddy.isPlaying()) {
				gaddy.seekTo(0);
				gaddy.start();
				AppHelper.playAnimationForTime(animDrawables[3], 600);
			}
			break;
		case 20:
			if (!a3nak.isPlaying()) {
				a3nak.seekTo(0);
				a3nak.start();
				AppHelper.playAnimationForTime(animDrawables[1], 1100);
			}
			break;
		case 21:
			if (MPscene8.isPlaying())
				MPscene8.pause();

			// Both navigation listeners are cleared so another tap on forward or back cannot
			// schedule a second move during the 700 ms delay; the home button keeps its listener.
			forwordBtn.setOnClickListener(null);
			backBtn.setOnClickListener(null);
			// start activity after specific time
			final Timer forwordDelayTimer = new Timer();
			forwordDelayTimer.schedule(new TimerTask() {

				@Override
				public void run() {
					// The task runs on the Timer's own thread; cancel ends that thread once this
					// single run is done, and finish removes this scene from the back stack.
					forwordDelayTimer.cancel();
					// Move to next scene
					Intent Scene9 = new Intent(getApplicationContext(), Scene9All.class);
					startActivity(Scene9);
					finish();

				}
			}, 700);
			break;
		case 22:
			/* Go to intro home*/
			if (MPscene8.isPlaying())
				MPscene8.pause();
			// CLEAR_TOP closes the activities above Intro when Intro is already in the task; this
			// activity does not call finish here.
			Intent home = new Intent(getApplicationContext(), Intro.class);
			home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			home.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(home);
			break;
		case 23:
			if (MPscene8.isPlaying())
				MPscene8.pause();

			backBtn.setOnClickListener(null);
			forwordBtn.setOnClickListener(null);

			// start activity after specific time
			final Timer backbtnDelayTimer = new Timer();
			backbtnDelayTimer.schedule(new TimerTask() {

				@Override
				public void run() {
					backbtnDelayTimer.cancel();
					// Move to previous scene
					Intent scene7 = new Intent(getApplicationContext(), Scene7All.class);
					startActivity(scene7);
					finish();
					// System.gc only asks the VM to collect garbage once this scene is finishing.
					System.gc();
				}
			}, 700);
			break;
		case 24:
			// Hamal only plays its sound; no animation is tied to it.
			if (!Hamal.isPlaying()) {
				Hamal.seekTo(0);
				Hamal.start();
			}
			break;
		}
	}

	// Creating Buttons and insert in the screen
	private void mainButton() {
		// Forword button
		forwordBtn = new Button(this);
		// Ids 21, 22 and 23 are the forward, home and back cases of onClick; sizes and positions
		// come from shared constants on Scene1All.
		forwordBtn.setId(21);
		forwordBtn.setOnClickListener(this);
		forwordBtn.setBackgroundResource(R.drawable.forward);
		LayoutParams FwButton = new LayoutParams(Scene1All.MAIN_BUTTON_WIDTH, Scene1All.MAIN_BUTTON_HEIGHT,
				Scene1All.FORWORD_BUTTON_X, Scene1All.FORWORD_BUTTON_Y);
		forwordBtn.setLayoutParams(FwButton);

		// home button
		homeB = new Button(this);
		homeB.setId(22);
		homeB.setOnClickListener(this);
		homeB.setBackgroundResource(R.drawable.home);
		LayoutParams HomeButton = new LayoutParams(Scene1All.MAIN_BUTTON_WIDTH, Scene1All.MAIN_BUTTON_HEIGHT,
				Scene1All.HOME_BUTTON_X, Scene1All.HOME_BUTTON_Y);
		homeB.setLayoutParams(HomeButton);

		// back button
		backBtn = new Button(this);
		backBtn.setId(23);
		backBtn.setOnClickListener(this);
		backBtn.setBackgroundResource(R.drawable.back);
		LayoutParams backButton = new LayoutParams(Scene1All.MAIN_BUTTON_WIDTH, Scene1All.MAIN_BUTTON_HEIGHT,
				Scene1All.BACK_BUTTON_X, Scene1All.BACK_BUTTON_Y);
		backBtn.setLayoutParams(backButton);
	}

	// animals buttons & hamal
	public void AnimalsButtons() {

		dog = new Button(this);
		dog.setId(16);
		// The color int 20 has a zero alpha byte, so each animal button is an invisible hit area;
		// these five use fixed pixel bounds, not screen fractions.
		dog.setBackgroundColor(20);
		dog.setOnClickListener(this);
		LayoutParams dogLayoyt = new LayoutParams(180, 112, -6, 372);
		dog.setLayoutParams(dogLayoyt);

		Smalldog = new Button(this);
		Smalldog.setId(17);
		Smalldog.setBackgroundColor(20);
		Smalldog.setOnClickListener(this);
		LayoutParams smallDogLayoyt = new LayoutParams(130, 84, 236, 430);
		Smalldog.setLayoutParams(smallDogLayoyt);

		smallcow = new Button(this);
		smallcow.setId(18);
		smallcow.setBackgroundColor(20);
		smallcow.setOnClickListener(this);
		LayoutParams smallCowLayoyt = new LayoutParams(226, 113, 135, 344);
		smallcow.setLayoutParams(smallCowLayoyt);

		goat1 = new Button(this);
		goat1.setId(19);
		goat1.setBackgroundColor(20);
		goat1.setOnClickListener(this);
		LayoutParams goat1Layoyt = new LayoutParams(124, 80, 305, 325);
		goat1.setLayoutParams(goat1Layoyt);

		smallgoat = new Button(this);
		smallgoat.setBackgroundColor(20);
		smallgoat.setId(20);
		smallgoat.setOnClickListener(this);
		LayoutParams smallgoatLayoyt = new LayoutParams(100, 66, 428, 330);
		smallgoat.setLayoutParams(smallgoatLayoyt);

		hamal = new Button(this);
		hamal.setBackgroundColor(20);
		hamal.setId(24);
		hamal.setOnClickListener(this);
		// The same four fractions as imageLayout[6], so the hamal button covers Image 6 exactly.
		LayoutParams hamalLayoyt = new LayoutParams(
				(int) (AppHelper.screenWidth * (0.1708984375)),
				(int) (AppHelper.screenHeight * 0.1972010178117048),
				(int) (AppHelper.screenWidth * (0.5380859375)),
				(int) (AppHelper.screenHeight * 0.5852417302798983));
		hamal.setLayoutParams(hamalLayoyt);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {

		// Play the animation only work on first focus
		if (numberOfFocus == 0) {
			// Narration starts on its own only in sound mode; this block runs after the window
			// first gains focus.
			if(AppHelper.storyType ==AppHelper.STORY_TYPE_SOUND){
				MPscene8.seekTo(0);
				MPscene8.start();
			}

			// Animations 8 to 10 play once for the opening, and their frames are copied out before
			// onClick replaces the drawables.
			animDrawables[8].setOneShot(true);
			animDrawables[9].setOneShot(true);
			animDrawables[10].setOneShot(true);

			getAnimationImages(animDrawables[9], Bufflo);
			getAnimationImages(animDrawables[10], Bufflo2);
			getAnimationImages(animDrawables[8], Door);

			AppHelper.playAnimationForTime(animDrawables[8], 500);
			AppHelper.playAnimationForTime(animDrawables[9], 1600);
			AppHelper.playAnimationForTime(animDrawables[10], 1800);

			// Set after the work, so later focus gains, such as returning from another window,
			// skip this block.
			numberOfFocus = 1;
		}

		super.onWindowFocusChanged(hasFocus);
	}

	/* Get animation Frames in Drawable array
	 * Params : 
	 * Anim : AnimationDrawable
	 * Images : Drawable Array 
	 */
	private void getAnimationImages(AnimationDrawable Anim, Drawable[] Images) {
		// Copies frame i of the drawable into Images[i]; Images must be at least as long as the
		// frame count, or the copy throws ArrayIndexOutOfBoundsException.
		Log.i("Length", String.valueOf(Anim.getNumberOfFrames()));
		int j = 0;
		for (int frame = 0; frame < Anim.getNumberOfFrames(); frame++) {
			Images[j] = Anim.getFrame(frame);
			j++;
		}
	}

	/**
	 * With plus −1 the first loop runs From down to 0 and the second 0 up to From−1: Door with
	 * From 4 gives frames 4,3,2,1,0,0,1,2,3, nine at 400 ms, 3600 ms against the 4000 passed;
	 * Bufflo with From 15 gives 16 + 15 = 31 frames at 100 ms, 3100 ms against 3200. Entries 0 to
	 * From must be filled.
	 */
	private void insertAnimationImages(AnimationDrawable anim, Drawable[] ImagesArray, int From, int To, int plus,
			int Duration, ImageView Pic) {
		int Time;

		Time = 100;
		// Reference comparison: only the Door array itself gets 400 ms frames, not another array
		// with equal contents.
		if (ImagesArray == Door)
			Time = 400;

		for (int i = From; i >= 0; i = i + plus)
			anim.addFrame(ImagesArray[i], Time);

		for (int i = 0; i < From; i++)
			anim.addFrame(ImagesArray[i], Time);

		// The old animation is detached before the new one is set, and playback starts only after
		// the new drawable is attached.
		Pic.setBackgroundDrawable(null);
		Pic.setBackgroundDrawable(anim);
		AppHelper.playAnimationForTime(anim, Duration);
	}

	@Override
	protected void onDestroy() {
		// Players are released before the superclass call; nothing may use them after this point.
		releaseSoundRefrences();
		super.onDestroy();
	}

	private void releaseSoundRefrences() {
		// Only the narration is stopped first, and only if playing; the other twelve players are
		// released directly.
		if(MPscene8.isPlaying())
			MPscene8.stop();
		MPscene8.release();
		m3azaSound.release();
		Garo.release();
		Bigdog.release();
		a3nak.release();
		gaddy.release();
		kharofSound.release();
		Hamal.release();
		CowSound.release();
		Tabee.release();
		Gamosa.release();
		agel.release();
		door.release();
	}
}
