/*
 * Builds one story scene entirely in code: an absolute layout with fourteen image views (sea,
 * background, seven looping frame-animated figures, two sky images, two wheels and a text image),
 * three navigation buttons and eight media players. onCreate builds the views, loads the frame
 * sequences and adds everything in drawing order. onStart sends each figure on its opening move
 * through AppHelper.move. onClick switches on the tapped view's id: ids 0–13 are the image indices
 * and 14–16 the buttons. Tapping a figure plays its sound and runs move2, which slides it back and
 * then replays its opening move. Narration starts on the first window focus and every player is
 * released in onDestroy.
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
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.TranslateAnimation;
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

public class Scene5All extends Activity implements View.OnClickListener {

	AbsoluteLayout ActivityLayout;
	Button backBtn;
	Button forwordBtn;
	Button homeB;

	/**
	 * Narration player, shared by onWindowFocusChanged, the text tap and the navigation buttons,
	 * which pause it. The seven players below each belong to one figure and are rewound with
	 * seekTo(0) before start, so a second tap restarts the sound.
	 */
	MediaPlayer MPscene5;
	MediaPlayer m3azaSound;
	MediaPlayer Garo;
	MediaPlayer Bigdog;
	MediaPlayer a3nak;
	MediaPlayer gaddy;
	MediaPlayer kharof;
	MediaPlayer Hamal;

	/**
	 * An index here is also the view's id and its case number in onClick. imageLayout runs
	 * parallel to Image, and imageAnimation[k] is shown on Image[k+2].
	 */
	ImageView[] Image = new ImageView[14];
	AnimationDrawable[] imageAnimation = new AnimationDrawable[7];
	LayoutParams[] imageLayout = new LayoutParams[14];

	/**
	 * Set to 1 after the first focus so the narration auto-plays only once per activity instance.
	 */
	int numberOfFocus = 0;
	/**
	 * Asset path prefixes for the figures' frame sequences, paired with frame counts in the
	 * AppHelper.insertAinamtion calls below.
	 */
	String goat2 = "Animals/goat/m3aza";
	String gady = "Animals/gady/gady";
	String dog = "Animals/dog/dog";
	String anak = "Animals/3anak/5arof";
	String smallDog = "Animals/garo/lil dog";
	String bigsheep = "Animals/na3ga/5arof 2";
	String hamal = "Animals/7mal/n3ga";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityLayout = new AbsoluteLayout(this);
		// The same full-screen params at position 0,0 are reused in setContentView.
		LayoutParams Acitvityparam = new LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, 0, 0);
		ActivityLayout.setLayoutParams(Acitvityparam);
		// -------------------------------------------------
		MPscene5 = MediaPlayer.create(this, R.raw.scene05);
		m3azaSound = MediaPlayer.create(this, R.raw.ma3ez);
		Garo = MediaPlayer.create(this, R.raw.smalldog);
		Bigdog = MediaPlayer.create(this, R.raw.dog);
		a3nak = MediaPlayer.create(this, R.raw.sheep);
		gaddy = MediaPlayer.create(this, R.raw.gady);
		kharof = MediaPlayer.create(this, R.raw.na3gah);
		Hamal = MediaPlayer.create(this, R.raw.hamal);

		// ----------------------Create the Images--------------------------------------
		// Image[0]
		// this is sea
		// Image[1]
		// this is BackGround
		// Image[2] - Image[8]
		// animated animals
		// Image[9]
		// sahab
		// Image[10]
		// sahab
		// Image[11]
		// wheel
		// Image[12]
		// wheel
		// Image[13] 
		// text
		for (int i = 0; i < imageAnimation.length; i++) {
			// Not one-shot, so each figure's frames loop until stop() is called.
			imageAnimation[i] = new AnimationDrawable();
			imageAnimation[i].setOneShot(false);

		}
		for (int i = 0; i < Image.length; i++) {
			Image[i] = new ImageView(this);
			// The id equals the array index, which lets onClick's switch map a tapped view back to
			// its slot. Every image shares this activity as its listener.
			Image[i].setId(i);
			Image[i].setOnClickListener(this);
		}
		// -------------------------layout
		// Params----------------------------------------------------------------------------
		imageLayout[0] = new LayoutParams((int) (AppHelper.screenWidth * 0.398447265625),
				(int) (AppHelper.screenHeight * 0.3742145593869732), (int) (AppHelper.screenWidth * 0.625146484375),
				(int) (AppHelper.screenHeight * 0.6027969348659004));
		imageLayout[1] = new LayoutParams(AppHelper.screenWidth,
				AppHelper.screenHeight, 0, 0);
		// Images 2–8 use x = screenWidth, so each starts with its left edge at the right edge of
		// the screen. Only the height and y differ between figures.
		imageLayout[2] = new LayoutParams((int) (AppHelper.screenWidth * 0.2978515625),
				(int) (AppHelper.screenHeight * 0.3269710144927536),
				AppHelper.screenWidth * 1, (int) (AppHelper.screenHeight * 0.3740398550724638));
		imageLayout[3] = new LayoutParams((int) (AppHelper.screenWidth * 0.3486328125),
				(int) (AppHelper.screenHeight * 0.2964311594202899),
				AppHelper.screenWidth * 1, (int) (AppHelper.screenHeight * 0.3651268115942029));
		imageLayout[4] = new LayoutParams((int) (AppHelper.screenWidth * 0.2080078125),
				(int) (AppHelper.screenHeight * 0.3409746376811594),
				AppHelper.screenWidth * 1, (int) (AppHelper.screenHeight * 0.4007608695652174));
		imageLayout[5] = new LayoutParams((int) (AppHelper.screenWidth * 0.3798828125),
				(int) (AppHelper.screenHeight * 0.3982173913043478),
				AppHelper.screenWidth * 1, (int) (AppHelper.screenHeight * 0.4745471014492754));
		imageLayout[6] = new LayoutParams((int) (AppHelper.screenWidth * 0.3544921875), (int) (AppHelper.screenHeight * 0.4109402173913043),
				AppHelper.screenWidth * 1, (int) (AppHelper.screenHeight * 0.6208641304347826));
		imageLayout[7] = new LayoutParams((int) (AppHelper.screenWidth * 0.400390625),
				(int) (AppHelper.screenHeight * 0.3969384057971014), AppHelper.screenWidth * 1, (int) (AppHelper.screenHeight * 0.4961829710144928));
		imageLayout[8] = new LayoutParams((int) (AppHelper.screenWidth * 0.2353515625),
				(int) (AppHelper.screenHeight * 0.2417210144927536), AppHelper.screenWidth * 1, (int) (AppHelper.screenHeight * 0.7468188405797102));
		imageLayout[9] = new LayoutParams((int) (AppHelper.screenWidth * 0.1357421875),
				(int) (AppHelper.screenHeight * 0.1183152173913043),
				(int) (AppHelper.screenWidth * 0.4287109375), (int) (AppHelper.screenHeight * 0.2277173913043478));
		imageLayout[10] = new LayoutParams((int) (AppHelper.screenWidth * 0.1025390625),
				(int) (AppHelper.screenHeight * 0.0865036231884058),
				(int) (AppHelper.screenWidth * 0.603515625), (int) (AppHelper.screenHeight * 0.2035507246376812));
		imageLayout[11] = new LayoutParams((int) (AppHelper.screenWidth * 0.048828125),
				(int) (AppHelper.screenHeight * 0.0905797101449275),
				(int) (AppHelper.screenWidth * 0.1591796875), (int) (AppHelper.screenHeight * 0.2544384057971014));
		imageLayout[12] = new LayoutParams((int) (AppHelper.screenWidth * 0.05859375),
				(int) (AppHelper.screenHeight * 0.108695652173913),
				(int) (AppHelper.screenWidth * 0.048828125), (int) (AppHelper.screenHeight * 0.28625));
		// The text image takes its fractions from AppHelper.getWidthPercentage and
		// getHeightPercentage instead of literal numbers.
		imageLayout[13] = new LayoutParams((int) (AppHelper.screenWidth * AppHelper.getWidthPercentage(780)),
				(int) (AppHelper.screenHeight * AppHelper.getHeightPercentage(105)),
				(int) (AppHelper.screenWidth * AppHelper.getWidthPercentage(170)), (int) (AppHelper.screenHeight * AppHelper.getHeightPercentage(22)));

		// -------------------------------------------------
		AppHelper.insertAinamtion(getApplicationContext(), imageAnimation[0],
				anak, 16, 1);
		AppHelper.insertAinamtion(getApplicationContext(), imageAnimation[1],
				goat2, 9, 1);
		AppHelper.insertAinamtion(getApplicationContext(), imageAnimation[2],
				gady, 23, 1);
		AppHelper.insertAinamtion(getApplicationContext(), imageAnimation[3],
				bigsheep, 8, 1);
		AppHelper.insertAinamtion(getApplicationContext(), imageAnimation[4],
				hamal, 16, 1);
		AppHelper.insertAinamtion(getApplicationContext(), imageAnimation[5],
				dog, 7, 1);
		AppHelper.insertAinamtion(getApplicationContext(), imageAnimation[6],
				smallDog, 9, 1);
		// -------------------------------------------------
		// set layout for the Images

		for (int i = 0; i < Image.length; i++) {
			// This loop depends on imageLayout having exactly as many entries as Image.
			Image[i].setLayoutParams(imageLayout[i]);
		}
		// -------------------------------------------------
		// set Backgrounds for Image

		Image[0].setBackgroundResource(R.drawable.sea5);
		// The background is requested at the screen's dimensions through ImageHelper rather than
		// set directly from the resource like the other static images.
		Image[1].setBackgroundDrawable(ImageHelper.decodeSampledBitmapDrawableFromResource(getResources(),
					R.drawable.bg5, AppHelper.screenWidth, AppHelper.screenHeight));

		Image[2].setBackgroundDrawable(imageAnimation[0]);
		Image[3].setBackgroundDrawable(imageAnimation[1]);
		Image[4].setBackgroundDrawable(imageAnimation[2]);
		Image[5].setBackgroundDrawable(imageAnimation[3]);
		Image[6].setBackgroundDrawable(imageAnimation[4]);
		Image[7].setBackgroundDrawable(imageAnimation[5]);
		Image[8].setBackgroundDrawable(imageAnimation[6]);

		Image[9].setBackgroundResource(R.drawable.sky1);
		Image[10].setBackgroundResource(R.drawable.sky1);
		Image[11].setBackgroundResource(R.drawable.wheel);
		Image[12].setBackgroundResource(R.drawable.wheel);
		Image[13].setBackgroundResource(R.drawable.text5);
		// -----------------------------------------------------
		// addView Images in the correct order

		for (int i = 0; i < 6; i++)
			ActivityLayout.addView(Image[i]);
		ActivityLayout.addView(Image[7]);
		ActivityLayout.addView(Image[6]);
		for (int i = 8; i < 14; i++)
			ActivityLayout.addView(Image[i]);

		// ---------------------------------------------
		// Add main buttons
		mainButton();
		ActivityLayout.addView(backBtn);
		ActivityLayout.addView(forwordBtn);
		ActivityLayout.addView(homeB);
		// ---------------------------------------------

		setContentView(ActivityLayout, Acitvityparam);

	}

	@Override
	protected void onStart() {
		// Runs on every onStart, so each return to the activity replays the opening moves. The
		// fractions are pixel counts over 1024: on a 1024-wide screen 0.87890625 gives 900,
		// 0.68359375 gives 700, 0.5859375 gives 600, 0.390625 gives 400 and 0.9765625 gives 1000.
		AppHelper.move(Image[2], (int) (AppHelper.screenWidth * 0.87890625),
				0, 2100, imageAnimation[0]);
		AppHelper.move(Image[3], (int) (AppHelper.screenWidth * 0.68359375),
				0, 1600, imageAnimation[1]);
		AppHelper.move(Image[4], (int) (AppHelper.screenWidth * 0.68359375),
				0, 2800, imageAnimation[2]);
		AppHelper.move(Image[5], (int) (AppHelper.screenWidth * 0.87890625),
				0, 2100, imageAnimation[3]);
		AppHelper.move(Image[6], (int) (AppHelper.screenWidth * 0.5859375),
				0, 1200, imageAnimation[4]);
		AppHelper.move(Image[7], (int) (AppHelper.screenWidth * 0.390625),
				0, 1500, imageAnimation[5]);
		AppHelper.move(Image[8], (int) (AppHelper.screenWidth * 0.9765625),
				0, 2400, imageAnimation[6]);
		super.onStart();
	}

	@Override
	public void onClick(View v) {
		// Each figure case assigns these once. to and FirstTime repeat that figure's onStart
		// arguments, so after the slide back it replays the same opening move; SecondTime is the
		// length of the slide.
		final int FirstTime;
		final int SecondTime;
		final int to;
		switch (v.getId()) {
		// ---------------------
		case 2:
			to = (int) (AppHelper.screenWidth * 0.87890625);
			FirstTime = 2100;
			SecondTime = 1500;
			// On a 1024-wide screen this slides the figure 800 pixels left over 1500 ms, then
			// repeats the 900-pixel, 2100 ms move.
			move2(Image[2], (int) (AppHelper.screenWidth * 0.78125),
					SecondTime, to, imageAnimation[0], FirstTime, imageLayout[2]);
			a3nak.seekTo(0);
			a3nak.start();
			break;
		// --------------------
		case 3:
			to = (int) (AppHelper.screenWidth * 0.68359375);
			FirstTime = 1600;
			SecondTime = 1400;
			move2(Image[3], (int) (AppHelper.screenWidth * 0.5859375),
					SecondTime, to, imageAnimation[1], FirstTime, imageLayout[3]);

			m3azaSound.seekTo(0);
			m3azaSound.start();
			break;
		// --------------------
		case 4:
			gaddy.seekTo(0);
			gaddy.start();
			to = (int) (AppHelper.screenWidth * 0.68359375);
			FirstTime = 2800;
			SecondTime = 3000;
			// Here the slide distance equals to, 700 pixels on a 1024-wide screen, over 3000 ms.
			move2(Image[4], (int) (AppHelper.screenWidth * 0.68359375),
					SecondTime, to, imageAnimation[2], FirstTime, imageLayout[4]);
			break;
		// --------------------
		case 5:
			kharof.seekTo(0);
			kharof.start();
			to = (int) (AppHelper.screenWidth * 0.87890625);
			FirstTime = 2100;
			SecondTime = 1300;
			move2(Image[5], (int) (AppHelper.screenWidth * 0.48828125),
					SecondTime, to, imageAnimation[3], FirstTime, imageLayout[5]);
			break;
		// --------------------
		case 6:
			
			Hamal.seekTo(0);
			Hamal.start();
			to = (int) (AppHelper.screenWidth * 0.5859375);
			FirstTime = 1200;
			SecondTime = 3000;
			move2(Image[6], (int) (AppHelper.screenWidth * 0.68359375),
					SecondTime, to, imageAnimation[4], FirstTime, imageLayout[6]);
			break;
		// --------------------
		case 7:
			
			Bigdog.seekTo(0);
			Bigdog.start();
			to = (int) (AppHelper.screenWidth * 0.390625);
			FirstTime = 1500;
			SecondTime = 2000;
			move2(Image[7], (int) (AppHelper.screenWidth * 0.9765625),
					SecondTime, to, imageAnimation[5], FirstTime, imageLayout[7]);
			break;
			
		case 8:
			Garo.seekTo(0);
			Garo.start();
		    to = (int) (AppHelper.screenWidth * 0.9765625);
			FirstTime = 2400;
			SecondTime = 800;
			move2(Image[8], (int) (AppHelper.screenWidth * 0.29296875),
					SecondTime, to, imageAnimation[6], FirstTime, imageLayout[8]);
			break;
		// --------------------------------------------

		case 9:
			// Translate Seen
			AppHelper.skyTranslate(Image[9],
					-(int) (AppHelper.screenWidth * 0.048828125), 0, 1000);
			break;
		case 10:
			// Translate Seen
			AppHelper.skyTranslate(Image[10],
					(int) (AppHelper.screenWidth * 0.048828125), 0, 1000);
			break;
		case 11:
			// rotate Seen
			AppHelper.rotate(Image[11]);
			break;
		case 12:
			// rotate Seen
			AppHelper.rotate(Image[12]);
			break;
		case 13:
			// Tapping the text replays the narration from the start only when it is not already
			// playing, so repeated taps don't cut it off.
			if (!MPscene5.isPlaying()) {
				MPscene5.seekTo(0);
				MPscene5.start();
			}

			break;
		case 14:
			// Removing the listener stops further taps during the 700 ms delay from scheduling a
			// second move to Scene6.
			forwordBtn.setOnClickListener(null);
			backBtn.setOnClickListener(null);
			if (MPscene5.isPlaying()) {
				MPscene5.pause();
			}

			// A Timer creates its own thread. Calling cancel inside run ends that thread once this
			// single task has finished.
			Timer forwordDelayTimer = new Timer();
			forwordDelayTimer.schedule(new TimerTask() {

				public void run() {
					forwordDelayTimer.cancel();
					Intent Scene6 = new Intent(getApplicationContext(),
							Scene6All.class);
					startActivity(Scene6);
					finish();

				}
			}, 700);
			break;
		case 15:
			forwordBtn.setOnClickListener(null);
			if (MPscene5.isPlaying()) {
				MPscene5.pause();
			}

			// CLEAR_TOP removes any activities above an existing Intro in the task instead of
			// stacking a new one on top. Only the forward listener is removed here.
			Intent home = new Intent(getApplicationContext(), Intro.class);
			home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			home.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(home);
			break;
		case 16:
			backBtn.setOnClickListener(null);
			forwordBtn.setOnClickListener(null);
			if (MPscene5.isPlaying()) {
				MPscene5.pause();
			}

			// Same delayed switch as the forward button, but to Scene4All, with both listeners
			// cleared first.
			Timer backbtnDelayTimer = new Timer();
			backbtnDelayTimer.schedule(new TimerTask() {

				public void run() {
					backbtnDelayTimer.cancel();
					Intent Scene4 = new Intent(getApplicationContext(),
							Scene4All.class);
					startActivity(Scene4);
					finish();
				}

			}, 700);
			break;

		default:
			break;
		}
	}

	/**
	 * Loads frames from assets named prefix + four-digit zero-padded index + ".png", from from
	 * inclusive up to framesNum exclusive, each shown for 100 ms. With name "Animals/dog/dog",
	 * from 1 and framesNum 7, it adds dog0001.png through dog0006.png, six frames. inSampleSize 2
	 * halves both dimensions, a quarter of the pixels. An IOException skips that frame and logs
	 * it.
	 */
	public void insertAinamtion(AnimationDrawable Anim, String name,
			int framesNum, int from) {
		Bitmap draw = null;
		Options options = new Options();
		options.inSampleSize = 2;
		options.inPurgeable = true;
		options.inInputShareable = true;
		AssetManager assest = getAssets();
		for (int i = from; i < framesNum; i++) {
			String Name = name + String.format("%04d", i) + ".png";
			try {
				InputStream stream = assest.open(Name);
				try {
					// decode bitmap
					draw = BitmapFactory.decodeStream(stream, null, options);
				} catch (OutOfMemoryError e) {
					Log.e("out of memory ", "Unable to load bitmap. Not enough memory: "
					+ e.getMessage());
				}
				stream.close();
				Drawable Draw = new BitmapDrawable(
						getResources(), draw);
				Anim.addFrame(Draw, 100);
			} catch (IOException e) {
				Log.e(Anim.toString(), "Error");
			}
		}
	}

	private void mainButton() {
		forwordBtn = new Button(this);
		forwordBtn.setId(14);
		forwordBtn.setOnClickListener(this);
		forwordBtn.setBackgroundResource(R.drawable.forward);
		LayoutParams FwButton = new LayoutParams(Scene1All.MAIN_BUTTON_WIDTH,
				Scene1All.MAIN_BUTTON_HEIGHT, Scene1All.FORWORD_BUTTON_X,
				Scene1All.FORWORD_BUTTON_Y);
		forwordBtn.setLayoutParams(FwButton);

		homeB = new Button(this);
		homeB.setId(15);
		homeB.setOnClickListener(this);
		homeB.setBackgroundResource(R.drawable.home);
		LayoutParams HomeButton = new LayoutParams(Scene1All.MAIN_BUTTON_WIDTH,
				Scene1All.MAIN_BUTTON_HEIGHT, Scene1All.HOME_BUTTON_X,
				Scene1All.HOME_BUTTON_Y);
		homeB.setLayoutParams(HomeButton);

		backBtn = new Button(this);
		backBtn.setId(16);
		backBtn.setOnClickListener(this);
		backBtn.setBackgroundResource(R.drawable.back);
		LayoutParams backButton = new LayoutParams(Scene1All.MAIN_BUTTON_WIDTH,
				Scene1All.MAIN_BUTTON_HEIGHT, Scene1All.BACK_BUTTON_X,
				Scene1All.BACK_BUTTON_Y);
		backBtn.setLayoutParams(backButton);
	}

	/**
	 * Starts the animation, then stops it after delayTime milliseconds from a Timer thread. The
	 * isRunning check skips the stop if the animation has already stopped.
	 */
	public void stopAnimation(final AnimationDrawable animation, int delayTime) {
		animation.start();
		Timer Stop = new Timer();
		Stop.schedule(new TimerTask() {

			public void run() {
				Stop.cancel();
				if (animation.isRunning())
					animation.stop();
			}
		}, delayTime);
	}

	/**
	 * Slides the view left by position pixels over Time ms from wherever it is drawn, looping its
	 * frames meanwhile. When the slide ends, the view returns to its original layout and
	 * AppHelper.move is handed to and FirstTime. The listener is detached for the whole slide, so
	 * taps on a moving figure are ignored.
	 */
	public void move2(final ImageView Image, int position, int Time,
			final int to, final AnimationDrawable imageAnimation,
			final int FirstTime, final LayoutParams Layout) {
		// A negative x delta moves the view left. There is no vertical change.
		final TranslateAnimation slide = new TranslateAnimation(0f, -position, 0f,
				0f);
		slide.setDuration(Time);
		Image.setAnimation(slide);
		// fillAfter keeps the view drawn at the slide's end position until onAnimationEnd swaps in
		// the layout params.
		slide.setFillAfter(true);
		slide.setAnimationListener(new AnimationListener() {

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {

				slide.cancel();
				imageAnimation.stop();
				// Puts the view back on the imageLayout entry it started with, so the replayed
				// move begins where the one from onStart began.
				Image.setLayoutParams(Layout);
				AppHelper.move(Image, to, 0, FirstTime, imageAnimation);
				// Taps are accepted again only after the slide has fully ended and the next move
				// has been handed off.
				Image.setOnClickListener(Scene5All.this);
			}

			@Override
			public void onAnimationStart(Animation animation) {
				Image.setOnClickListener(null);
				imageAnimation.start();

			}
		});
		Image.startAnimation(slide);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		// numberOfFocus is never reset, so later focus changes, such as after a dialog or on
		// return to the activity, don't restart the narration. It plays only when
		// AppHelper.storyType is the sound type.
		if (numberOfFocus == 0) {
			if (AppHelper.storyType == AppHelper.STORY_TYPE_SOUND) {
				MPscene5.seekTo(0);
				MPscene5.start();
			}
			numberOfFocus = 1;
		}
		super.onWindowFocusChanged(hasFocus);
	}

	/**
	 * Releases all eight players. After this none of them may be used, and it is called only from
	 * onDestroy.
	 */
	private void releaseSoundRefrences() {
		MPscene5.release();
		m3azaSound.release();
		Garo.release();
		Bigdog.release();
		a3nak.release();
		gaddy.release();
		kharof.release();
		Hamal.release();
	}

	@Override
	protected void onDestroy() {
		releaseSoundRefrences();
		super.onDestroy();
	}
}
