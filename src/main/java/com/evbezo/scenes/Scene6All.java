/*
 * An Android activity that builds one full-screen picture scene in code: a background, eleven
 * image views placed by fractions of the screen size, nine looping frame animations decoded from
 * numbered PNG assets, and ten sound players. Tapping an animal view plays its sound and runs its
 * animation for a fixed number of milliseconds, and tapping the text view replays the narration.
 * The forward and back buttons pause the narration, detach both navigation listeners, and after
 * 700 ms open the next or previous scene and finish this one, while home returns to the intro. On
 * the first window focus change, sound-story mode starts the narration and eight of the
 * animations, and onDestroy releases every player.
 */
package com.evbezo.scenes;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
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

@SuppressWarnings("deprecation")
public class Scene6All extends Activity implements OnClickListener {
	AbsoluteLayout ActivityLayout;
	/**
	 * View ids equal array indices: 0 is the sky, 1 to 9 are animals whose animation is
	 * imageAnimation[id - 1], and 10 is the text. onClick switches on these ids, and the buttons
	 * use 13 to 15 so they never collide with them.
	 */
	ImageView Image[] = new ImageView[11];
	/**
	 * Each entry is drawn as the background of Image[i + 1], so the indices here run one behind
	 * the view ids.
	 */
	AnimationDrawable imageAnimation[] = new AnimationDrawable[9];
	LayoutParams imageLayout[] = new LayoutParams[11];
	Button backbtn, homeB, forwordBtn;
	/**
	 * Ten players are created in onCreate and all are released in onDestroy, so none may be used
	 * after the activity is destroyed.
	 */
	MediaPlayer Garo, gaddy, CowSound, Bigdog, Hamal, m3azaSound, a3nak,
			kharof, Tabee, MPscene6;

	/**
	 * Asset path prefixes; insertAinamtion appends a four-digit frame number and ".png", so cow
	 * with frame 1 opens "scene6/cow/cow0001.png".
	 */
	String cow = "scene6/cow/cow";
	String cow2 = "scene6/cow2/cow 2";
	String dog = "scene6/dog/DOG";
	String goat1 = "scene6/goat/MA3AZA";
	String goat2 = "scene6/goat2/MA3AZA 2";
	String goat3 = "scene6/goat3/MA3AZA 3";
	String sheep1 = "scene6/sheep/5AROF";
	String sheep2 = "scene6/sheep2/5AROF 2";
	String smalldog = "scene1/dog2/dog2";

	/**
	 * Set to 1 after the first focus change so the opening narration and animations run only once
	 * per activity instance.
	 */
	int numberOfFocus = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		ActivityLayout = new AbsoluteLayout(this);
		LayoutParams Acitvityparam = new LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.FILL_PARENT, 0, 0);
		ActivityLayout.setLayoutParams(Acitvityparam);

		// The background is decoded at screen size rather than full resource size to keep bitmap
		// memory down.
		ActivityLayout.setBackgroundDrawable(ImageHelper.decodeSampledBitmapDrawableFromResource(
				this.getResources(), R.drawable.bg6, AppHelper.screenWidth, AppHelper.screenHeight));
		
		MPscene6 = MediaPlayer.create(this, R.raw.scene06);
		m3azaSound = MediaPlayer.create(this, R.raw.ma3ez);
		Garo = MediaPlayer.create(this, R.raw.garou);
		Bigdog = MediaPlayer.create(this, R.raw.klb);
		a3nak = MediaPlayer.create(this, R.raw.a3nak);
		gaddy = MediaPlayer.create(this, R.raw.gady);
		kharof = MediaPlayer.create(this, R.raw.na3gah);
		Hamal = MediaPlayer.create(this, R.raw.hamal);
		CowSound = MediaPlayer.create(this, R.raw.bakrah);
		Tabee = MediaPlayer.create(this, R.raw.tbe3);

		// Ids are set to the loop index because onClick identifies each view by getId().
		for (int i = 0; i < 11; i++) {
			Image[i] = new ImageView(this);
			Image[i].setId(i);
			Image[i].setOnClickListener(this);
		}

		for (int i = 0; i < 9; i++) {
			imageAnimation[i] = new AnimationDrawable();
			// Non-one-shot animations loop until stopped instead of halting on their last frame.
			imageAnimation[i].setOneShot(false);
		}

		// AbsoluteLayout.LayoutParams takes width, height, x, y; each is a fraction of the screen,
		// e.g. on a 1024 px wide screen imageLayout[1] is (int)(1024 * .087890625) = 90 px wide at
		// x = (int)(1024 * .52734375) = 540.
		imageLayout[0] = new LayoutParams((int) (AppHelper.screenWidth * .171884765625),
				(int) (AppHelper.screenHeight * .1488532608695652), (int) (AppHelper.screenWidth * .40419921875),
				(int) (AppHelper.screenHeight * .1894927536231884));

		imageLayout[1] = new LayoutParams((int) (AppHelper.screenWidth * .087890625),
				(int) (AppHelper.screenHeight * .1144927536231884), (int) (AppHelper.screenWidth * .52734375), 
				(int) (AppHelper.screenHeight * .5470652173913043));
		
		imageLayout[2] = new LayoutParams((int) (AppHelper.screenWidth * .3046875),
				(int) (AppHelper.screenHeight * .3180615942028986), (int) (AppHelper.screenWidth * .4140625), 
				(int) (AppHelper.screenHeight * .6437644927536232));
		
		imageLayout[3] = new LayoutParams((int) (AppHelper.screenWidth * .1748046875),
				(int) (AppHelper.screenHeight * .2124673913043478), (int) (AppHelper.screenWidth * .79296875), 
				(int) (AppHelper.screenHeight * .3485996376811594));
		
		imageLayout[4] = new LayoutParams((int) (AppHelper.screenWidth * .1123046875),
				(int) (AppHelper.screenHeight * .1399474637681159), (int) (AppHelper.screenWidth * .72265625), 
				(int) (AppHelper.screenHeight * .3956702898550725));
		
		imageLayout[5] = new LayoutParams((int) (AppHelper.screenWidth * .2626953125),
				(int) (AppHelper.screenHeight * .2760688405797101), (int) (AppHelper.screenWidth * .4541015625), 
				(int) (AppHelper.screenHeight * .2722644927536232));
		
		imageLayout[6] = new LayoutParams((int) (AppHelper.screenWidth * .40625),
				(int) (AppHelper.screenHeight * .430018115942029), (int) (AppHelper.screenWidth * .1044921875), 
				(int) (AppHelper.screenHeight * .360036231884058));
		
		imageLayout[7] = new LayoutParams((int) (AppHelper.screenWidth * .3271484375),
				(int) (AppHelper.screenHeight * .3117028985507246), (int) (AppHelper.screenWidth * .001953125), 
				(int) (AppHelper.screenHeight * .6246739130434783));
		
		imageLayout[8] = new LayoutParams((int) (AppHelper.screenWidth * .2685546875),
				(int) (AppHelper.screenHeight * .3231521739130435), (int) (AppHelper.screenWidth * .681640625), 
				(int) (AppHelper.screenHeight * .5050724637681159));
		
		imageLayout[9] = new LayoutParams((int) (AppHelper.screenWidth * .2001953125),
				(int) (AppHelper.screenHeight * .2200905797101449), (int) (AppHelper.screenWidth * .78125), 
				(int) (AppHelper.screenHeight * .716268115942029));
		
		imageLayout[10] = new LayoutParams((int) (AppHelper.screenWidth * .8935546875), 
				(int) (AppHelper.screenHeight * .1902173913043478), (int) (AppHelper.screenWidth * .07421875),
				(int) (AppHelper.screenHeight * .0407065217391304));
		
		for (int i = 0; i < 11; i++)
		Image[i].setLayoutParams(imageLayout[i]);
		
		// The last two arguments are a start frame (inclusive) and an end frame (exclusive): the
		// dog uses frames 1 to 11, and cow2 uses frames 9 to 17. A frame that fails to open is
		// skipped inside insertAinamtion, so this catch sees only errors outside that loop.
		try {
			// dog2
			insertAinamtion(imageAnimation[0], smalldog, 8, 1);

			// dog
			insertAinamtion(imageAnimation[1], dog, 12, 1);

			// m3aza
			insertAinamtion(imageAnimation[2], goat1, 3, 1);

			// m3aza2
			insertAinamtion(imageAnimation[3], goat2, 3, 1);

			// m3aza3
			insertAinamtion(imageAnimation[4], goat3, 8, 1);

			// cow2
			insertAinamtion(imageAnimation[5], cow2, 18, 9);

			// cow
			insertAinamtion(imageAnimation[6], cow, 3, 1);

			// sheep1
			insertAinamtion(imageAnimation[7], sheep1, 7, 1);

			// sheep2
			insertAinamtion(imageAnimation[8], sheep2, 3, 1);

		} catch (IOException e) {
			e.printStackTrace();
		}

		for (int i = 0; i < 9; i++)
			Image[i + 1].setBackgroundDrawable(imageAnimation[i]);
		
		// Starting and at once stopping each animation selects a frame while leaving it not
		// running, so the isRunning guards in onClick pass on the first tap.
		for (int i = 0; i <= 8; i++) {
			imageAnimation[i].start();
			imageAnimation[i].stop();
		}

		Image[0].setBackgroundResource(R.drawable.sky1);
		Image[10].setBackgroundResource(R.drawable.text6);
		
		// Views are drawn in the order they are added, so the sky sits behind the animals, and the
		// buttons added later lie on top of everything.
		for (int i = 0; i < 11; i++)
			ActivityLayout.addView(Image[i]);
		
		mainButton();
		
		ActivityLayout.addView(backbtn);
		ActivityLayout.addView(homeB);
		ActivityLayout.addView(forwordBtn);
		this.setContentView(ActivityLayout, Acitvityparam);

	}

	/**
	 * Decodes frames from through framesNum - 1 of one animation from assets and appends each as a
	 * 100 ms frame. A file that cannot be opened or closed is logged and skipped, so the loop goes
	 * on with the next frame. An out-of-memory error while decoding is logged instead of thrown.
	 */
	public void insertAinamtion(AnimationDrawable Anim, String name,
			int framesNum, int from) throws IOException {
		Bitmap draw = null;
		InputStream in = null;
		Options options = new Options();
		options.inSampleSize = 1;
		options.inPurgeable = true;
		options.inInputShareable = true;
		String Name;
		AssetManager assest = this.getAssets();
		for (int i = from; i < framesNum; i++) {
			// %04d zero-pads the index, e.g. "scene6/dog/DOG" with i = 3 becomes
			// "scene6/dog/DOG0003.png".
			Name = name + String.format("%04d", i) + ".png";
			try {
				in = assest.open(Name);
				try {
					draw = BitmapFactory.decodeStream(in, null, options);
				} catch (OutOfMemoryError e) {
					Log.e("out of memory ", "Unable to load bitmap."
							+ " Not enough memory: " + e.getMessage());
				}
				in.close();
				Drawable Draw = new BitmapDrawable(this.getResources(), draw);

				// At 100 ms a frame, the dog's eleven frames make one 1100 ms cycle.
				Anim.addFrame(Draw, 100);
				draw = null;
			} catch (IOException e) {
				Log.e(Anim.toString(), "Error");
			}
		}
	}

	/**
	 * Creates the three navigation buttons with ids 13 to 15, which onClick matches. Size and
	 * position come from Scene1All constants. This must run before onCreate adds the buttons to
	 * the layout, or those fields are still null.
	 */
	private void mainButton() {

		forwordBtn = new Button(this);
		forwordBtn.setId(13);
		forwordBtn.setOnClickListener(this);
		forwordBtn.setBackgroundResource(R.drawable.forward);
		LayoutParams FwButton = new LayoutParams(
				Scene1All.MAIN_BUTTON_WIDTH, Scene1All.MAIN_BUTTON_HEIGHT, 
				Scene1All.FORWORD_BUTTON_X, Scene1All.FORWORD_BUTTON_Y);
		forwordBtn.setLayoutParams(FwButton);

		homeB = new Button(this);
		homeB.setId(14);
		homeB.setOnClickListener(this);
		homeB.setBackgroundResource(R.drawable.home);
		LayoutParams HomeButton = new LayoutParams(
				Scene1All.MAIN_BUTTON_WIDTH, Scene1All.MAIN_BUTTON_HEIGHT, 
				Scene1All.HOME_BUTTON_X, Scene1All.HOME_BUTTON_Y);
		homeB.setLayoutParams(HomeButton);

		backbtn = new Button(this);
		backbtn.setId(15);
		backbtn.setOnClickListener(this);
		backbtn.setBackgroundResource(R.drawable.back);
		LayoutParams backButton = new LayoutParams(
				Scene1All.MAIN_BUTTON_WIDTH, Scene1All.MAIN_BUTTON_HEIGHT, 
				Scene1All.BACK_BUTTON_X, Scene1All.BACK_BUTTON_Y);
		backbtn.setLayoutParams(backButton);

	}

	@Override
	public void onClick(View v) {

		// Cases 1 to 9 share one pattern: act only if the view's animation is not running and its
		// sound is not playing, so repeated taps cannot restart a clip mid-play. seekTo(0) rewinds
		// a player that stopped at its end.
		switch (v.getId()) {

		case 1:
			if (!imageAnimation[0].isRunning() && !Garo.isPlaying()) {
				Garo.seekTo(0);
				Garo.start();
				AppHelper.playAnimationForTime(imageAnimation[0], 800);
			}
			break;

		case 2:
			if (!imageAnimation[1].isRunning() && !Bigdog.isPlaying()) {
				Bigdog.seekTo(0);
				Bigdog.start();
				AppHelper.playAnimationForTime(imageAnimation[1], 1100);
			}
			break;

		case 3:

			if (!imageAnimation[2].isRunning() && !m3azaSound.isPlaying()) {
				m3azaSound.seekTo(0);
				m3azaSound.start();
				AppHelper.playAnimationForTime(imageAnimation[2], 300);

			}
			break;
			
		case 4:
			if (!imageAnimation[3].isRunning() && !a3nak.isPlaying()) {
				a3nak.seekTo(0);
				a3nak.start();
				AppHelper.playAnimationForTime(imageAnimation[3], 300);
			}
			break;
			
		case 5:

			if (!imageAnimation[4].isRunning() && !gaddy.isPlaying()) {
				gaddy.seekTo(0);
				gaddy.start();
				AppHelper.playAnimationForTime(imageAnimation[4], 700);
			}
			break;
			
		case 6:

			if (!imageAnimation[5].isRunning() && !CowSound.isPlaying()) {
				CowSound.seekTo(0);
				CowSound.start();
				AppHelper.playAnimationForTime(imageAnimation[5], 900);
			}
			break;
		case 7:

			if (!imageAnimation[6].isRunning() && !Tabee.isPlaying()) {
				Tabee.seekTo(0);
				Tabee.start();
				AppHelper.playAnimationForTime(imageAnimation[6], 300);
			}
			break;
			
		case 8:

			if (!imageAnimation[7].isRunning() && !kharof.isPlaying()) {
				kharof.seekTo(0);
				kharof.start();
				AppHelper.playAnimationForTime(imageAnimation[7], 600);
			}
			break;
			
		case 9:

			if (!imageAnimation[8].isRunning() && !Hamal.isPlaying()) {
				Hamal.seekTo(0);
				Hamal.start();
				AppHelper.playAnimationForTime(imageAnimation[8], 400);
			}
			break;

		case 10:

			// The text view replays the narration from the start, but only when it is not already
			// playing.
			if (!MPscene6.isPlaying())
				{
				MPscene6.seekTo(0);
				MPscene6.start();
				}
			break;
			
		case 13:
			if (MPscene6.isPlaying())
				MPscene6.pause();
			// Both listeners are removed so another tap during the 700 ms delay cannot schedule a
			// second scene change.
			forwordBtn.setOnClickListener(null);
			backbtn.setOnClickListener(null);
			Timer forwordDelayTimer = new Timer();
			forwordDelayTimer.schedule(new TimerTask() {
				@Override
				public void run() {
					// The task runs once, so cancelling here ends the timer's background thread.
					// startActivity and finish are called from that thread, not the UI thread.
					forwordDelayTimer.cancel();
					Intent Scene7 = new Intent(getApplicationContext(), Scene7All.class);
					startActivity(Scene7);
					finish();
				}
			}, 700);
			break;
		// FLAG_ACTIVITY_CLEAR_TOP closes activities above an existing Intro in the task. Unlike
		// the other buttons, this case uses no delay, keeps its listeners, and does not call
		// finish itself.
		case 14:
			if (MPscene6.isPlaying())
				MPscene6.pause();

			Intent home = new Intent(getApplicationContext(), Intro.class);
			home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		    home.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(home);
			break;
			
		case 15:
			if (MPscene6.isPlaying())
				MPscene6.pause();
			backbtn.setOnClickListener(null);
			forwordBtn.setOnClickListener(null);
			Timer backbtnDelayTimer = new Timer();
			backbtnDelayTimer.schedule(new TimerTask() {
				@Override
				public void run() {
					backbtnDelayTimer.cancel();
					Intent Scene5 = new Intent(getApplicationContext(), Scene5All.class);
					startActivity(Scene5);
					finish();	
				}
			}, 700);
			break;
		}
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		// Runs only on the first focus change. In sound-story mode it restarts the narration and
		// plays animations 0 to 7 for the same times their taps use; animation 8 is not included.
		if (numberOfFocus == 0) {
			if (AppHelper.storyType == AppHelper.STORY_TYPE_SOUND) {
				MPscene6.seekTo(0);
				MPscene6.start();
				AppHelper.playAnimationForTime(imageAnimation[0], 800);
				AppHelper.playAnimationForTime(imageAnimation[4], 700);
				AppHelper.playAnimationForTime(imageAnimation[1], 1100);
				AppHelper.playAnimationForTime(imageAnimation[2], 300);
				AppHelper.playAnimationForTime(imageAnimation[3], 300);
				AppHelper.playAnimationForTime(imageAnimation[5], 900);
				AppHelper.playAnimationForTime(imageAnimation[6], 300);
				AppHelper.playAnimationForTime(imageAnimation[7], 600);
			}
			numberOfFocus = 1;
		}
		super.onWindowFocusChanged(hasFocus);
	}

	/**
	 * Released players cannot be restarted, so this is called only from onDestroy, after which no
	 * click or focus handler should touch them.
	 */
	private void releaseSoundRefrences() {
		MPscene6.release();
		m3azaSound.release();
		Garo.release();
		Bigdog.release();
		a3nak.release();
		gaddy.release();
		kharof.release();
		Hamal.release();
		CowSound.release();
		Tabee.release();
	}
	
	@Override
	protected void onDestroy() {
		releaseSoundRefrences();
		super.onDestroy();
	}
	
}
