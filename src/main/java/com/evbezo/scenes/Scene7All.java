/*
 * Builds one story scene as a full-screen absolute layout, then animates it and responds to taps.
 * The scene holds sixteen image views and three navigation buttons: animated animals, two road
 * planks, two clouds, two wheels and a text line. Each view's id equals its index in the shared
 * arrays, and onClick switches on that id: images use ids 0-15 and buttons use 16-18. onStart
 * slides the animals in from the right edge. Tapping an animal plays its sound and runs a
 * two-phase move: it leaves the screen, then re-enters from its start position. Narration starts
 * on the first focus change, and all six MediaPlayers are released in onDestroy.
 */
package com.evbezo.scenes;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AbsoluteLayout;
import android.widget.Button;
import android.widget.ImageView;

import com.edu.kitten.evbezo.inapp.R;
import com.evbezo.helper.AppHelper;
import com.evbezo.helper.ImageHelper;

import java.util.Timer;
import java.util.TimerTask;

public class Scene7All extends Activity implements View.OnClickListener {

	/**
	 * Root container; every image and button is positioned by absolute pixel coordinates inside
	 * it.
	 */
	AbsoluteLayout mainLayout;

	/**
	 * Created in initMainButton with ids 16, 17 and 18, which the last three onClick cases handle.
	 */
	Button forwordBtn;
	Button homeBtn;
	Button backBtn;

	/**
	 * Narration player. The other five players are short animal sounds, and m3azaSoundMP is reused
	 * for images 0, 1, 2, 3 and 9.
	 */
	MediaPlayer mainSoundMP;
	MediaPlayer m3azaSoundMP;
	MediaPlayer garoSoundMP;
	MediaPlayer bigDogSoundMP;
	MediaPlayer cowSoundMP;
	MediaPlayer tabeeSoundMP;
	
	/**
	 * Indexed like images; each entry is applied once in onCreate and again at the end of move2 to
	 * put an animal back at its start position.
	 */
	AbsoluteLayout.LayoutParams[] imgsLayoutParams = new AbsoluteLayout.LayoutParams[16];

	/**
	 * Nine looping frame animations, one per animal. The index does not match the image index:
	 * images 0-4 use drawables 0-4, and images 7, 8, 9 and 10 use drawables 5, 6, 7 and 8.
	 */
	AnimationDrawable[] animDrawables = new AnimationDrawable[9];

	/**
	 * The index doubles as the view id, so the onClick case numbers must stay in step with these
	 * positions.
	 */
	ImageView[] images = new ImageView[16];
	
	/**
	 * Asset path prefixes passed to AppHelper.insertAinamtion together with a frame count for each
	 * animal.
	 */
	String goat = "Animals/goat/m3aza";
	String gady = "Animals/gady/gady";
	String dog = "Animals/dog/dog";
	String anak = "Animals/3anak/5arof";
	String smallDog = "Animals/garo/lil dog";
	String bigsheep = "Animals/na3ga/5arof 2";
	String hamal = "Animals/7mal/n3ga";
	String cow = "Animals/cow/cow";
	String tabee = "Animals/tabee3/cow 2";
	
	/**
	 * Flips to true on the first focus change so the narration auto-starts only once per activity
	 * instance.
	 */
	boolean isFocused = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The players are created before any view exists, so a click can never reach a null
		// player.
		mainSoundMP = MediaPlayer.create(this, R.raw.scene07);
		m3azaSoundMP = MediaPlayer.create(this, R.raw.sheep);
		garoSoundMP = MediaPlayer.create(this, R.raw.garou);
		bigDogSoundMP = MediaPlayer.create(this, R.raw.dog);
		cowSoundMP = MediaPlayer.create(this, R.raw.bakrah);
		tabeeSoundMP = MediaPlayer.create(this, R.raw.tbe3);

		mainLayout = new AbsoluteLayout(this);
		AbsoluteLayout.LayoutParams mainLayoutParams = new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.MATCH_PARENT, AbsoluteLayout.LayoutParams.MATCH_PARENT, 0, 0);
		mainLayout.setLayoutParams(mainLayoutParams);
		// The background bitmap is decoded sampled to the screen size instead of at full
		// resolution.
		mainLayout.setBackgroundDrawable(ImageHelper.decodeSampledBitmapDrawableFromResource(getResources(),R.drawable.bg7, AppHelper.screenWidth, AppHelper.screenHeight));

		int i;
		
		// setId(i) ties each view to its switch case in onClick, and the activity itself is the
		// single click listener.
		for (i = 0; i < 16; i++) {
			images[i] = new ImageView(this);
			images[i].setId(i);
			images[i].setOnClickListener(this);
		}

		// setOneShot(false) makes the frames loop until stop() is called.
		for (i = 0; i < 9; i++) {
			animDrawables[i] = new AnimationDrawable();
			animDrawables[i].setOneShot(false);
		}

		// All sizes and positions are fractions of the screen. Animals get x = screenWidth, so
		// they begin just past the right edge. With a 1024-pixel width, this entry is 0.2744140625
		// * 1024 = 281 pixels wide and sits at x = 1024 until onStart moves it in.
		imgsLayoutParams[0] = new AbsoluteLayout.LayoutParams((int) (AppHelper.screenWidth * 0.2744140625), (int) (AppHelper.screenHeight * 0.2973180076628352), AppHelper.screenWidth * 1, (int) (AppHelper.screenHeight * 0.3090036231884058)); // m3za - 0
		imgsLayoutParams[1] = new AbsoluteLayout.LayoutParams((int) (AppHelper.screenWidth * 0.251953125), (int) (AppHelper.screenHeight * 0.2838697318007663), AppHelper.screenWidth * 1, (int) (AppHelper.screenHeight * 0.3260869565217391)); // GADY - 1
		imgsLayoutParams[2] = new AbsoluteLayout.LayoutParams((int) (AppHelper.screenWidth * 0.326171875), (int) (AppHelper.screenHeight * 0.2946360153256705), AppHelper.screenWidth * 1, (int) (AppHelper.screenHeight * 0.5344202898550725)); // GOAT - 2
		imgsLayoutParams[3] = new AbsoluteLayout.LayoutParams((int) (AppHelper.screenWidth * 0.3388671875), (int) (AppHelper.screenHeight * 0.3080459770114943), AppHelper.screenWidth * 1, (int) (AppHelper.screenHeight * 0.6340579710144928)); // sheep - 3
		imgsLayoutParams[4] = new AbsoluteLayout.LayoutParams((int) (AppHelper.screenWidth * 0.263671875), (int) (AppHelper.screenHeight * 0.2671739130434783), AppHelper.screenWidth * 1, (int) (AppHelper.screenHeight * 0.6106702898550725)); // bakra - 4

		// The planks get fixed on-screen x positions and are never moved or clickable; the switch
		// has no case 5 or 6.
		imgsLayoutParams[5] = new AbsoluteLayout.LayoutParams((int) (AppHelper.screenWidth * 0.3525390625), (int) (AppHelper.screenHeight * 0.3134674329501916), (int) (AppHelper.screenWidth * 0.68359375), (int) (AppHelper.screenHeight * 0.6870108695652174)); // long left plank - 5
		imgsLayoutParams[6] = new AbsoluteLayout.LayoutParams((int) (AppHelper.screenWidth * 0.357421875), (int) (AppHelper.screenHeight * 0.3040579710144928), (int) (AppHelper.screenWidth * 0.796875), (int) (AppHelper.screenHeight * 0.5216123188405797)); // long upper plank - 6

		imgsLayoutParams[7] = new AbsoluteLayout.LayoutParams((int) (AppHelper.screenWidth * 0.390625), (int) (AppHelper.screenHeight * 0.4389311594202899), AppHelper.screenWidth * 1, (int) (AppHelper.screenHeight * 0.5434782608695652)); // BAKARA - 7
		imgsLayoutParams[8] = new AbsoluteLayout.LayoutParams((int) (AppHelper.screenWidth * 0.314453125), (int) (AppHelper.screenHeight * 0.2951630434782609), AppHelper.screenWidth * 1, (int) (AppHelper.screenHeight * 0.726231884057971)); // garo - 8
		imgsLayoutParams[9] = new AbsoluteLayout.LayoutParams((int) (AppHelper.screenWidth * 0.275390625), (int) (AppHelper.screenHeight * 0.5319927536231884), AppHelper.screenWidth * 1, (int) (AppHelper.screenHeight * 0.6884057971014493)); // 7amal - 9
		imgsLayoutParams[10] = new AbsoluteLayout.LayoutParams((int) (AppHelper.screenWidth * 0.2353515625), (int) (AppHelper.screenHeight * 0.2417210144927536), AppHelper.screenWidth * 1, (int) (AppHelper.screenHeight * 0.7468188405797102)); // lil garo - 10

		// Clouds and wheels are static images placed on screen and react only to taps (cases
		// 11-14).
		imgsLayoutParams[11] = new AbsoluteLayout.LayoutParams((int) (AppHelper.screenWidth * 0.1943359375), (int) (AppHelper.screenHeight * 0.1870108695652174), (int) (AppHelper.screenWidth * 0.455078125), (int) (AppHelper.screenHeight * 0.1679347826086957)); // sky - 11
		imgsLayoutParams[12] = new AbsoluteLayout.LayoutParams((int) (AppHelper.screenWidth * 0.1376953125), (int) (AppHelper.screenHeight * 0.1183152173913043), (int) (AppHelper.screenWidth * 0.6708984375), (int) (AppHelper.screenHeight * 0.1628442028985507)); // sky - 12
		imgsLayoutParams[13] = new AbsoluteLayout.LayoutParams((int) (AppHelper.screenWidth * 0.048828125), (int) (AppHelper.screenHeight * 0.0905797101449275), (int) (AppHelper.screenWidth * 0.5107421875), (int) (AppHelper.screenHeight * 0.5343478260869565)); // wheel - 13
		imgsLayoutParams[14] = new AbsoluteLayout.LayoutParams((int) (AppHelper.screenWidth * 0.0634765625), (int) (AppHelper.screenHeight * 0.1177536231884058), (int) (AppHelper.screenWidth * 0.3837890625), (int) (AppHelper.screenHeight * 0.5305253623188406)); // wheel - 14
		// Unlike the others, the text line's box is computed through AppHelper's percentage
		// helpers rather than literal fractions.
		imgsLayoutParams[15] = new AbsoluteLayout.LayoutParams((int) (AppHelper.screenWidth * AppHelper.getWidthPercentage(780)), (int) (AppHelper.screenHeight * AppHelper.getHeightPercentage(105)), (int) (AppHelper.screenWidth * AppHelper.getWidthPercentage(170)), (int) (AppHelper.screenHeight * AppHelper.getHeightPercentage(22))); // line text - 15

		// Every view gets its params before being added, since AbsoluteLayout reads x and y from
		// them.
		for (i = 0; i < 16; i++) {
			images[i].setLayoutParams(imgsLayoutParams[i]);
		}

		// Fills each drawable with frames from the path prefix. The frame counts differ per
		// animal: 16, 23, 9, 8, 9, 8, 6, 16 and 9.
		AppHelper.insertAinamtion(this.getApplicationContext(), animDrawables[0], anak, 16, 1);
		AppHelper.insertAinamtion(this.getApplicationContext(), animDrawables[1], gady, 23, 1);
		AppHelper.insertAinamtion(this.getApplicationContext(), animDrawables[2], goat, 9, 1);
		AppHelper.insertAinamtion(this.getApplicationContext(), animDrawables[3], bigsheep, 8, 1);
		AppHelper.insertAinamtion(this.getApplicationContext(), animDrawables[4], tabee, 9, 1);
		AppHelper.insertAinamtion(this.getApplicationContext(), animDrawables[5], cow, 8, 1);
		AppHelper.insertAinamtion(this.getApplicationContext(), animDrawables[6], dog, 6, 1);
		AppHelper.insertAinamtion(this.getApplicationContext(), animDrawables[7], hamal, 16, 1);
		AppHelper.insertAinamtion(this.getApplicationContext(), animDrawables[8], smallDog, 9, 1);


		images[0].setBackgroundDrawable(animDrawables[0]); // m3za

		images[1].setBackgroundDrawable(animDrawables[1]); // gady

		images[2].setBackgroundDrawable(animDrawables[2]); // goat

		images[3].setBackgroundDrawable(animDrawables[3]); // sheep

		images[4].setBackgroundDrawable(animDrawables[4]); // bakra

		// Image 7 takes drawable 5 because images 5 and 6 are the planks and have no animation.
		images[7].setBackgroundDrawable(animDrawables[5]); // bakra

		images[8].setBackgroundDrawable(animDrawables[6]); // garo

		images[9].setBackgroundDrawable(animDrawables[7]); // 7amal

		images[10].setBackgroundDrawable(animDrawables[8]); // lil garo

		/**************************************** ROAD ************************************************/
		images[5].setBackgroundResource(R.drawable.aashlower);

		images[6].setBackgroundResource(R.drawable.asshupper);

		/**************************************************************************************/
		images[11].setBackgroundResource(R.drawable.sky1); // cloudes

		images[12].setBackgroundResource(R.drawable.sky1); // cloudes

		images[13].setBackgroundResource(R.drawable.wheel); // wheel

		images[14].setBackgroundResource(R.drawable.wheel); // wheel
		
		images[15].setBackgroundResource(R.drawable.text7); // text line
		
		// Views draw in the order they are added, so later images overlap earlier ones. The
		// buttons are added after all images and so draw on top.
		for (i = 0; i < 16; i++) {
			mainLayout.addView(images[i]);
		}

		//adding main buttons
		initMainButton();

		//adding main buttons to the layout
		mainLayout.addView(backBtn);
		mainLayout.addView(homeBtn);
		mainLayout.addView(forwordBtn);

		// The same params used for the root are passed here, so the layout fills the window.
		setContentView(mainLayout, mainLayoutParams);

	}

	@Override
	public void onClick(View v) {

		// Cases 0-10 (except 5 and 6) each replay a sound and run a move. In every one, ToX equals
		// the x target used for that image in onStart, so the animal returns to its resting spot.
		switch (v.getId()) {
		case 0:
			// seekTo(0) rewinds so a repeat tap restarts the sound from the beginning, even if it
			// already played.
			m3azaSoundMP.seekTo(0);
			m3azaSoundMP.start();
			// Uses the local move2, which also takes a vertical offset. With a 1024x768 screen,
			// the image first shifts by (-1024, 441) over 3000 ms, then re-enters to x = 138 over
			// 2000 ms.
			move2(images[0], AppHelper.screenWidth, (int) (AppHelper.screenHeight * 0.5747126436781609), 3000, animDrawables[0], imgsLayoutParams[0], (int) (AppHelper.screenWidth * 0.134765625), 0, 2000);
			break;
		case 1:
			m3azaSoundMP.seekTo(0);
			m3azaSoundMP.start();
			move2(images[1], AppHelper.screenWidth, (int) (AppHelper.screenHeight * 0.5747126436781609), 3000, animDrawables[1], imgsLayoutParams[1], (int) (AppHelper.screenWidth * 0.1953125), 0, 500);
			break;
		case 2:
			m3azaSoundMP.seekTo(0);
			m3azaSoundMP.start();
			// AppHelper.move2 takes the same arguments as the local move2 except for the vertical
			// offset Y.
			AppHelper.move2(images[2], (int) (AppHelper.screenWidth * 0.87890625), 2000, animDrawables[2], imgsLayoutParams[2], (int) (AppHelper.screenWidth * 0.302734375), 0, 500);
			break;
		case 3:
			m3azaSoundMP.seekTo(0);
			m3azaSoundMP.start();
			AppHelper.move2(images[3], (int) (AppHelper.screenWidth * 0.87890625), 1800, animDrawables[3], imgsLayoutParams[3], (int) (AppHelper.screenWidth * 0.48828125), 0, 400);
			break;

		case 4:
			tabeeSoundMP.seekTo(0);
			tabeeSoundMP.start();
			AppHelper.move2(images[4], (int) (AppHelper.screenWidth * 0.68359375), 1800, animDrawables[4], imgsLayoutParams[4], (int) (AppHelper.screenWidth * 0.68359375), 0, 2000);
			break;

		case 7:
			cowSoundMP.seekTo(0);
			cowSoundMP.start();
			// Images 7 and 10 use larger ToX fractions (0.9765625) than most animals, so they come
			// to rest near the right edge.
			AppHelper.move2(images[7], (int) (AppHelper.screenWidth * 0.48828125), 2000, animDrawables[5], imgsLayoutParams[7], (int) (AppHelper.screenWidth * 0.9765625), 0, 2500);
			break;

		case 8:
			bigDogSoundMP.seekTo(0);
			bigDogSoundMP.start();
			AppHelper.move2(images[8], (int) (AppHelper.screenWidth * 0.5859375), 1300, animDrawables[6], imgsLayoutParams[8], (int) (AppHelper.screenWidth * 0.5859375), 0, 900);
			break;

		case 9:
			m3azaSoundMP.seekTo(0);
			m3azaSoundMP.start();
			AppHelper.move2(images[9], (int) (AppHelper.screenWidth * 0.9765625), 3000, animDrawables[7], imgsLayoutParams[9], (int) (AppHelper.screenWidth * 0.244140625), 0, 2000);
			break;

		case 10:
			garoSoundMP.seekTo(0);
			garoSoundMP.start();
			AppHelper.move2(images[10], (int) (AppHelper.screenWidth * 0.1953125), 1000, animDrawables[8], imgsLayoutParams[10], (int) (AppHelper.screenWidth * 0.9765625), 0, 2400);
			break;
			
		case 11:
			AppHelper.skyScale(images[11], 0.5f, 0.5f);
			break;
			
		case 12:
			AppHelper.skyTranslate(images[12], (int)(AppHelper.screenWidth * 0.0488281250), 0, 1000);
			break;
			
		case 13:
			AppHelper.rotate(images[13]);
			break;
			
		case 14:
			AppHelper.rotate(images[14]);
			break;
			
		case 15: // text line
			// Restarts narration only when it is idle, so repeated taps on the text do not cut it
			// off.
			if (!mainSoundMP.isPlaying()) {
				mainSoundMP.seekTo(0);
				mainSoundMP.start();
			}
			break;
		case 16:
		{
			if (mainSoundMP.isPlaying()) {
				mainSoundMP.pause();
			}
			
			// Both navigation listeners are detached so taps during the 500 ms delay cannot
			// schedule a second transition.
			forwordBtn.setOnClickListener(null);
			backBtn.setOnClickListener(null);
			
			// The TimerTask runs on the Timer's own thread after 500 ms; cancelling inside run
			// ends that thread once the single task is done.
			Timer forwordDelayTimer = new Timer();
            forwordDelayTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                	forwordDelayTimer.cancel();
                	Intent Scene8 = new Intent(getApplicationContext(),Scene8All.class);
        			startActivity(Scene8);
        			// finish removes this scene so its onDestroy releases the players.
        			finish();
                }
            }, 500);
			
			break;
		}
		case 17:
		{
			if (mainSoundMP.isPlaying()){
				mainSoundMP.pause();
			}
			Intent home = new Intent(this.getApplicationContext(),Intro.class);
			// With CLEAR_TOP, if Intro is already in the task, the activities above it, including
			// this scene, are finished. This path does not call finish itself and does not detach
			// the listeners.
			home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			home.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(home);
			break;
		}
		case 18:
		{
			if (mainSoundMP.isPlaying()) {
				mainSoundMP.pause();
			}
		
			// Detached for the same reason as the forward case, before the delayed return to the
			// previous scene.
			backBtn.setOnClickListener(null);
			forwordBtn.setOnClickListener(null);
			
			Timer backbtnDelayTimer = new Timer();
            backbtnDelayTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                	backbtnDelayTimer.cancel();
                	Intent Scene6 = new Intent(getApplicationContext(),Scene6All.class);
					startActivity(Scene6);
					finish();
                }
            }, 500);
			break;
		}
		}

	}

	/**
	 * onStart runs each time the activity becomes visible, so the entrance slides replay after
	 * returning from the background. Only the nine animal images are moved; planks, clouds, wheels
	 * and text stay put.
	 */
	@Override
	protected void onStart() {

		AppHelper.move(images[0], (int) (AppHelper.screenWidth * 0.134765625), 0, 2000, animDrawables[0]);

		AppHelper.move(images[1], (int) (AppHelper.screenWidth * 0.1953125), 0, 1000, animDrawables[1]);

		AppHelper.move(images[2], (int) (AppHelper.screenWidth * 0.302734375), 0, 500, animDrawables[2]);

		AppHelper.move(images[3], (int) (AppHelper.screenWidth * 0.48828125), 0, 400, animDrawables[3]);

		AppHelper.move(images[7], (int) (AppHelper.screenWidth * 0.9765625), 0, 2500, animDrawables[5]);

		AppHelper.move(images[4], (int) (AppHelper.screenWidth * 0.68359375), 0, 2000, animDrawables[4]);

		AppHelper.move(images[8], (int) (AppHelper.screenWidth * 0.5859375), 0, 1400, animDrawables[6]);

		AppHelper.move(images[9], (int) (AppHelper.screenWidth * 0.244140625), 0, 2000, animDrawables[7]);

		AppHelper.move(images[10], (int) (AppHelper.screenWidth * 0.9765625), 0, 2400, animDrawables[8]);

		super.onStart();
	}

	/**
	 * Two-phase move. A TranslateAnimation shifts the view left by X and down by Y over
	 * secondMoveDuration. When it ends, the view is reset to layoutParams and AppHelper.move
	 * carries it to (ToX, ToY) over firstMoveDuration.
	 */
	public void move2(final ImageView Image, int X, int Y, int secondMoveDuration, final AnimationDrawable animDrawable, final AbsoluteLayout.LayoutParams layoutParams, final int ToX, final int ToY, final int firstMoveDuration) {

		// Deltas are relative to the view's current spot: a negative x delta moves it left and a
		// positive y delta moves it down.
		final TranslateAnimation treanslateAnim = new TranslateAnimation(0, -X, 0, Y);
		treanslateAnim.setDuration(secondMoveDuration);

		Image.setAnimation(treanslateAnim);
		// Fill-after holds the view at its shifted position until onAnimationEnd replaces its
		// layout.
		treanslateAnim.setFillAfter(true);

		treanslateAnim.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

				// The frames play while the view travels, and its click listener is removed so a
				// mid-flight tap cannot start an overlapping move.
				animDrawable.start();
				Image.setOnClickListener(null);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {

				animDrawable.stop();
				treanslateAnim.cancel();

				// Reapplying the original params puts the view back at its start x (the right edge
				// for animals), so it re-enters the way it did in onStart.
				Image.setLayoutParams(layoutParams);

				AppHelper.playAnimationForTime(animDrawable, firstMoveDuration);

				AppHelper.move(Image, ToX, ToY, firstMoveDuration, animDrawable);

				// Clicks are re-enabled as soon as the return move begins, not when it finishes.
				Image.setOnClickListener(Scene7All.this);

			}
		});
		Image.startAnimation(treanslateAnim);

	}
	
	/**
	 * Button sizes and positions come from Scene1All constants shared across scenes. This must run
	 * before onCreate adds the buttons to the layout.
	 */
	private void initMainButton() {

		forwordBtn = new Button(this);
		forwordBtn.setId(16);
		forwordBtn.setOnClickListener(this);
		forwordBtn.setBackgroundResource(R.drawable.forward);
		AbsoluteLayout.LayoutParams forwordBtnLayoutParams = new AbsoluteLayout.LayoutParams(Scene1All.MAIN_BUTTON_WIDTH, Scene1All.MAIN_BUTTON_HEIGHT,
				Scene1All.FORWORD_BUTTON_X, Scene1All.FORWORD_BUTTON_Y);
		forwordBtn.setLayoutParams(forwordBtnLayoutParams);

		
		homeBtn = new Button(this);
		homeBtn.setId(17);
		homeBtn.setOnClickListener(this);
		homeBtn.setBackgroundResource(R.drawable.home);
		AbsoluteLayout.LayoutParams homeBtnLayoutParams = new AbsoluteLayout.LayoutParams(Scene1All.MAIN_BUTTON_WIDTH, Scene1All.MAIN_BUTTON_HEIGHT, Scene1All.HOME_BUTTON_X,
				Scene1All.HOME_BUTTON_Y);
		homeBtn.setLayoutParams(homeBtnLayoutParams);

		backBtn = new Button(this);
		backBtn.setId(18);
		backBtn.setOnClickListener(this);
		backBtn.setBackgroundResource(R.drawable.back);
		AbsoluteLayout.LayoutParams backBtnLayoutParams = new AbsoluteLayout.LayoutParams(Scene1All.MAIN_BUTTON_WIDTH, Scene1All.MAIN_BUTTON_HEIGHT,
				Scene1All.BACK_BUTTON_X, Scene1All.BACK_BUTTON_Y);
		backBtn.setLayoutParams(backBtnLayoutParams);

	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		// This callback fires on both focus gain and loss. The isFocused guard makes only the
		// first call start narration, whatever hasFocus is, and only in sound story mode.
		if (!isFocused) {
			if (AppHelper.storyType == AppHelper.STORY_TYPE_SOUND) {
				mainSoundMP.seekTo(0);
				mainSoundMP.start();
			}
			isFocused = true;
		}
		super.onWindowFocusChanged(hasFocus);
	}

	@Override
	protected void onDestroy() {
		releaseSoundRefrences();
		super.onDestroy();
	}

	/**
	 * Releases all six players; they must not be used after this, which holds because onDestroy
	 * ends the activity.
	 */
	private void releaseSoundRefrences() {
		mainSoundMP.release();
		m3azaSoundMP.release();
		garoSoundMP.release();
		bigDogSoundMP.release();
		cowSoundMP.release();
		tabeeSoundMP.release();
	}

}
