/*
 * Shows one story scene as a full-screen absolute layout of thirteen tappable images over a
 * background, with forward, home and back buttons. onCreate creates twelve MediaPlayers and scales
 * every image rectangle from a 1024 by 552 design grid to the screen. It also loads ten looping
 * frame animations through AppHelper and attaches them to images, and onStart hands the two dog
 * images to AppHelper.move. onClick handles taps by view id: each image replays its clip from the
 * start, usually with a timed animation, while the buttons switch activity. The first window focus
 * may auto-play the narration, and onDestroy releases every player.
 */
package com.evbezo.scenes;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.Button;
import android.widget.ImageView;

import com.edu.kitten.evbezo.inapp.R;
import com.evbezo.helper.AppHelper;
import com.evbezo.helper.ImageHelper;

import java.util.Timer;
import java.util.TimerTask;

public class Scene11All extends Activity implements View.OnClickListener {
	/**
	 * Root view built in code and passed to setContentView; every image and button is an
	 * absolutely positioned child of it.
	 */
	AbsoluteLayout ActivityLayout;
	/**
	 * Slots 0 to 7 back image[1] to image[8], slot 8 backs image[10] and slot 9 backs image[11].
	 */
	AnimationDrawable[] animDrawables = new AnimationDrawable[10];
	/**
	 * Index doubles as view id (0 to 12) so onClick can switch on getId(); image[0], image[9] and
	 * image[12] show static drawables instead of animations.
	 */
	ImageView[] image = new ImageView[13];

	/**
	 * One player per clip, all created in onCreate and released together in releaseSoundRefrences;
	 * MPscene11 is shared by the text tap, the first-focus auto-play and the navigation buttons
	 * that pause it.
	 */
	MediaPlayer MPscene11 , m3azaSound , Garo , BigDog , a3nak , gaddy , kharofSound , hamalSound , CowSound, Tabee ,Gamosa,agel ;
	
	Button forwordBtn, homeB, backBtn;
	
	/**
	 * Asset path prefixes for AppHelper.insertAinamtion; where a trailing comment is present it
	 * matches the first count passed with that path below.
	 */
	String goat2 = "scene10/m3aza 2/m3aza 2";
	String goat3 = "scene10/m3aza 3/m3aza 3";
	String goat1 = "scene10/m3aza 1/m3aza 1";  //7
	String cow2 = "scene10/cow 2/cow 2";       //7
	String cow1  = "scene10/cow 1/cow 1";      //24
	String bufflo = "scene10/gamosa 1/gamosa 1"; // 6
	String bufflo2 = "scene10/gamosa 2/gamosa 2"; // 30
	String  sheep1 = "scene10/5arof 1/5arof 1";               //4
	String  smallDog = "Animals/garo/lil dog";
	String dog = "Animals/dog/dog";
	
	
	/**
	 * Pixel rectangles computed once in onCreate; entries 10 and 11 are also handed to
	 * AppHelper.move2 when the dogs are tapped.
	 */
	AbsoluteLayout.LayoutParams imageLayout[] = new AbsoluteLayout.LayoutParams[13] ;

	// ---------------------------------------------------------------------------------------------------------------------
	// onCreate

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		MPscene11 = MediaPlayer.create(this, R.raw.scene11);
		m3azaSound= MediaPlayer.create(this, R.raw.ma3ez);
	    Garo = MediaPlayer.create(this, R.raw.smalldog);
	    BigDog = MediaPlayer.create(this,R.raw.dog);
	    a3nak = MediaPlayer.create(this , R.raw.a3nak);
	    gaddy  = MediaPlayer.create(this,R.raw.gady);
	    kharofSound  = MediaPlayer.create(this,R.raw.na3gah);
	    hamalSound = MediaPlayer.create(this,R.raw.hamal);
	    CowSound = MediaPlayer.create(this,R.raw.bakrah);
	    Tabee  = MediaPlayer.create(this,R.raw.tbe3);
	    Gamosa  = MediaPlayer.create(this,R.raw.gamousa);
	    agel  = MediaPlayer.create(this,R.raw.a3gl);
	    
		ActivityLayout = new AbsoluteLayout(this);
		AbsoluteLayout.LayoutParams Acitvityparam = new AbsoluteLayout.LayoutParams(
				AbsoluteLayout.LayoutParams.FILL_PARENT,
				AbsoluteLayout.LayoutParams.FILL_PARENT, 0, 0);
		ActivityLayout.setLayoutParams(Acitvityparam);

		// The background is decoded sampled to AppHelper.screenWidth and screenHeight, which the
		// layout math below also needs, so both must be set before this activity is created.
		ActivityLayout.setBackgroundDrawable(ImageHelper
				.decodeSampledBitmapDrawableFromResource(getResources(),
						R.drawable.bg11, AppHelper.screenWidth,
						AppHelper.screenHeight));	

		
		// The buttons later take ids 15 to 17, so image ids 0 to 12 never collide with them in
		// onClick.
		for (int i = 0; i < 13; i++) {
			image[i] = new ImageView(this);
			image[i].setId(i);
			image[i].setOnClickListener(this);
		}
		

		
		// setOneShot(false) makes each animation loop; the click and focus handlers pass them to
		// AppHelper.playAnimationForTime with a duration per case.
		for (int i = 0; i < 10; i++) {
			animDrawables[i] = new AnimationDrawable();
			animDrawables[i].setOneShot(false);
		}
		
		
		// layout parameters

		// Text
		imageLayout[0] = new AbsoluteLayout.LayoutParams(
						(int)(AppHelper.screenWidth*widthPercentage(780)), (int)(AppHelper.screenHeight*heightPercentage(105)), (int)(AppHelper.screenWidth*widthPercentage(170)),
						(int)(AppHelper.screenHeight*heightPercentage(22)));
		
		// 0
		imageLayout[1] = new AbsoluteLayout.LayoutParams(
						(int)(AppHelper.screenWidth*widthPercentage(81)), (int)(AppHelper.screenHeight*heightPercentage(93)), (int)(AppHelper.screenWidth*widthPercentage(407)),
						(int)(AppHelper.screenHeight*heightPercentage(301)));
		
		// 1
		imageLayout[2] = new AbsoluteLayout.LayoutParams(
						(int)(AppHelper.screenWidth*widthPercentage(103)), (int)(AppHelper.screenHeight*heightPercentage(56)), (int)(AppHelper.screenWidth*widthPercentage(440)),
						(int)(AppHelper.screenHeight*heightPercentage(340)));
		
		// 2
		imageLayout[3] = new AbsoluteLayout.LayoutParams(
						(int)(AppHelper.screenWidth*widthPercentage(92)), (int)(AppHelper.screenHeight*heightPercentage(63)), (int)(AppHelper.screenWidth*widthPercentage(358)),
						(int)(AppHelper.screenHeight*heightPercentage(334)));
		
		// 3
		imageLayout[4] = new AbsoluteLayout.LayoutParams(
						(int)(AppHelper.screenWidth*widthPercentage(188)), (int)(AppHelper.screenHeight*heightPercentage(106)), (int)(AppHelper.screenWidth*widthPercentage(241)),
						(int)(AppHelper.screenHeight*heightPercentage(350)));
		
		// 4
		imageLayout[5] = new AbsoluteLayout.LayoutParams(
						(int)(AppHelper.screenWidth*widthPercentage(123)), (int)(AppHelper.screenHeight*heightPercentage(61)), (int)(AppHelper.screenWidth*widthPercentage(220)),
						(int)(AppHelper.screenHeight*heightPercentage(410)));
		
		// 5
		imageLayout[6] = new AbsoluteLayout.LayoutParams(
						(int)(AppHelper.screenWidth*widthPercentage(165)), (int)(AppHelper.screenHeight*heightPercentage(88)), (int)(AppHelper.screenWidth*widthPercentage(480)),
						(int)(AppHelper.screenHeight*heightPercentage(327)));
		
		// 6
		imageLayout[7] = new AbsoluteLayout.LayoutParams(
						(int)(AppHelper.screenWidth*widthPercentage(106)), (int)(AppHelper.screenHeight*heightPercentage(54)), (int)(AppHelper.screenWidth*widthPercentage(550)),
						(int)(AppHelper.screenHeight*heightPercentage(364)));
		
		// 7
		imageLayout[8] = new AbsoluteLayout.LayoutParams(
						(int)(AppHelper.screenWidth*widthPercentage(121)), (int)(AppHelper.screenHeight*heightPercentage(66)), (int)(AppHelper.screenWidth*widthPercentage(595)),
						(int)(AppHelper.screenHeight*heightPercentage(370)));
		
		// Width, height, x and y are each a design value over the 1024 by 552 grid times the real
		// screen size, truncated by the int cast; this rectangle is for the static image[9].
		imageLayout[9] = new AbsoluteLayout.LayoutParams(
						(int)(AppHelper.screenWidth*widthPercentage(88)), (int)(AppHelper.screenHeight*heightPercentage(49)), (int)(AppHelper.screenWidth*widthPercentage(645)),
						(int)(AppHelper.screenHeight*heightPercentage(410)));
		
		// x is widthPercentage(1024), which is 1.0, so the big dog's left edge sits at the full
		// screen width.
		imageLayout[10] = new AbsoluteLayout.LayoutParams(
						(int)(AppHelper.screenWidth*widthPercentage(354)), (int)(AppHelper.screenHeight*heightPercentage(195)), (int)(AppHelper.screenWidth*widthPercentage(1024)),
						(int)(AppHelper.screenHeight*heightPercentage(377)));
		
		// Same x of the full screen width for the small dog.
		imageLayout[11] = new AbsoluteLayout.LayoutParams(
						(int)(AppHelper.screenWidth*widthPercentage(230)), (int)(AppHelper.screenHeight*heightPercentage(127)), (int)(AppHelper.screenWidth*widthPercentage(1024)),
						(int)(AppHelper.screenHeight*heightPercentage(427)));
		
		// Rectangle for image[12], which has no case in onClick, so tapping it does nothing.
		imageLayout[12] = new AbsoluteLayout.LayoutParams(
						(int)(AppHelper.screenWidth*widthPercentage(474)), (int)(AppHelper.screenHeight*heightPercentage(123)), (int)(AppHelper.screenWidth*widthPercentage(548)),
						(int)(AppHelper.screenHeight*heightPercentage(432)));
		
		// imageLayout[i] pairs with image[i]; both arrays hold 13 entries.
		for (int i = 0; i < 13; i++) {
			image[i].setLayoutParams(imageLayout[i]);
		}
		
		
		// Animations loading
				AppHelper.insertAinamtion(getApplicationContext() , animDrawables[0], goat2 , 4, 1);
				AppHelper.insertAinamtion(getApplicationContext() , animDrawables[1], goat3 , 7, 1);
				AppHelper.insertAinamtion(getApplicationContext() , animDrawables[2], goat1 , 7, 1);
				AppHelper.insertAinamtion(getApplicationContext() , animDrawables[3], cow2 , 7, 1);
				AppHelper.insertAinamtion(getApplicationContext() , animDrawables[4], cow1 , 24, 13);
				AppHelper.insertAinamtion(getApplicationContext() , animDrawables[5], bufflo , 6, 1);
				AppHelper.insertAinamtion(getApplicationContext() , animDrawables[6], bufflo2 , 30, 18);
				AppHelper.insertAinamtion(getApplicationContext() , animDrawables[7], sheep1 , 4, 1);
				AppHelper.insertAinamtion(getApplicationContext() , animDrawables[8], dog , 6, 1);
				AppHelper.insertAinamtion(getApplicationContext() , animDrawables[9], smallDog , 9, 1);
				
		
				// Offset by one because image[0] is the text: image[n] shows animDrawables[n-1],
				// and onClick case n drives that same slot.
				for (int i = 1; i < 9; i++) {
					image[i].setBackgroundDrawable(animDrawables[i - 1]);
				}
				// start and stop each animation once

				for (int i = 0; i <= 7; i++) {
					// Only slots 0 to 7 get this start and stop; the dog slots 8 and 9 are passed
					// to AppHelper.move in onStart instead.
					animDrawables[i].start();
					animDrawables[i].stop();
				}
				
			
				
		// Set outside the loop because image[9] breaks the one-offset pattern and the dogs use
		// slots 8 and 9.
		image[0].setBackgroundResource(R.drawable.text11);
		image[9].setBackgroundResource(R.drawable.kharof10);
		image[10].setBackgroundDrawable(animDrawables[8]);
		image[11].setBackgroundDrawable(animDrawables[9]);
		image[12].setBackgroundResource(R.drawable.soor);


		

		// Children are added in index order, so later images draw above earlier ones where
		// rectangles overlap, and the buttons, added afterwards, sit above all of them.
		for (int i = 0; i < 13; i++)
			ActivityLayout.addView(image[i]);

		// ---------------------------------------------------------------------------------------------------------
		// Forword, back and Home buttons
		
		mainButton();
		ActivityLayout.addView(forwordBtn);
		ActivityLayout.addView(backBtn);ActivityLayout.addView(homeB);

		setContentView(ActivityLayout, Acitvityparam);	
	}

	// ---------------------------------------------------------------------------------------------------------------------------
	// OnStart
	@Override
	protected void onStart() {
		
		
		// Runs on every onStart, including a return to this activity, not only on first launch;
		// 600 design units is 750 px on a 1280 px wide screen.
		AppHelper.move(image[10],(int)(AppHelper.screenWidth*widthPercentage(600)), 0 , 1500 , animDrawables[8]);
		// 606 units gives 757 px on the same 1280 px screen after truncation.
		AppHelper.move(image[11],(int)(AppHelper.screenWidth*widthPercentage(606)), 0 , 1500 , animDrawables[9]);
		
		
		super.onStart();
	}
	

	// ---------------------------------------------------------------------------------------------------------------------------
	// OnClick
	
	public void onClick(View v) {
		// Ids 0 to 12 are images and 15 to 17 the buttons from mainButton; id 12 and any other id
		// match no case and are ignored.
		switch (v.getId()) {
		case 0:

			// Narration restarts only when not already playing, so repeated taps never cut it off.
			if(!MPscene11.isPlaying()){
				MPscene11.seekTo(0);
				MPscene11.start();
			}
			break;

		case 1:
			// Pattern for cases 1 to 8: a tap is ignored while either the animation or its clip is
			// still going; otherwise the clip is rewound to 0 and replayed with the animation for
			// the given milliseconds.
			if(!animDrawables[0].isRunning() && !m3azaSound.isPlaying()){	
				
				m3azaSound.seekTo(0);
				m3azaSound.start();
				AppHelper.playAnimationForTime(animDrawables[0], 300);
			}
			break;


		case 2:
            
			if(!animDrawables[1].isRunning() && !a3nak.isPlaying()){
				
				a3nak.seekTo(0);
				a3nak.start();
				AppHelper.playAnimationForTime(animDrawables[1], 600);
			}
			break;
			
			
		case 3:
            
			if(!animDrawables[2].isRunning() && !gaddy.isPlaying()){
				
				gaddy.seekTo(0);
				gaddy.start();
				AppHelper.playAnimationForTime(animDrawables[2], 600);
			}
			break;
						
		case 4:
            
			if(!animDrawables[3].isRunning() && !CowSound .isPlaying()){
				
				CowSound.seekTo(0);
				CowSound.start();
				
				AppHelper.playAnimationForTime(animDrawables[3], 600);
			}
			break;
			
		case 5:
            
			if(!animDrawables[4].isRunning() && !Tabee.isPlaying()){
				
				Tabee.seekTo(0);
				Tabee.start();
				AppHelper.playAnimationForTime(animDrawables[4], 1100);
			}

			break;
			
		case 6:
            
			if(!animDrawables[5].isRunning()&&!Gamosa .isPlaying()) {
				Gamosa.seekTo(0);
				Gamosa.start();
				AppHelper.playAnimationForTime(animDrawables[5], 500);
			}

			break;
			
		case 7:
            
			if(!animDrawables[6].isRunning() && !agel .isPlaying()){
				
				agel.seekTo(0);
				agel.start();
				AppHelper.playAnimationForTime(animDrawables[6], 1200);
			}

			break;
		

		case 8:	
            
			if(!animDrawables[7].isRunning() &&!kharofSound.isPlaying()){
				kharofSound.seekTo(0);
				kharofSound.start();
				AppHelper.playAnimationForTime(animDrawables[7], 400);
			}
			break;
			
			
			
			
			
		case 9:
            
			// image[9] has no animation, so only its clip gates repeated taps.
			if(!hamalSound.isPlaying()){
				
				hamalSound.seekTo(0);
				hamalSound.start();
			}
			break;
			
			
		case 10:
				
			// Passes AppHelper.move2 the image, 700 units and 2000 ms, its drawable and rectangle,
			// then 600 units, 0 and 1500 ms, the same values onStart gave AppHelper.move.
			if(!animDrawables[8].isRunning() && !BigDog.isPlaying()){
				
				BigDog.seekTo(0);
				BigDog.start();
				
			    AppHelper.move2(image[10],(int)(AppHelper.screenWidth*widthPercentage(700)),2000, animDrawables[8], imageLayout[10],(int)(AppHelper.screenWidth*widthPercentage(600)),0, 1500);
			}

			break;
			
			
			
			
		case 11:
            
			if(!animDrawables[9].isRunning() && !Garo.isPlaying()){
				
				Garo.seekTo(0);
				Garo.start();
				
				// Same as case 10 with the small dog's values; 606 matches its onStart call.
				AppHelper.move2(image[11],(int)(AppHelper.screenWidth*widthPercentage(700)),2000, animDrawables[9], imageLayout[11],(int)(AppHelper.screenWidth*widthPercentage(606)),0, 1500);
			}
			
			
			
			
			break;
			
		case 15:// forward button pressed
			
			// Narration is paused so it does not keep playing through the 700 ms delay before the
			// next scene opens.
			if(MPscene11.isPlaying())
				MPscene11.pause();
				
			// Unhooking both navigation buttons stops a second tap during the delay from
			// scheduling another transition; home stays active.
			forwordBtn.setOnClickListener(null);
			backBtn.setOnClickListener(null);

			// java.util.Timer runs the task on its own thread after 700 ms; cancel inside run ends
			// that thread once the single task fires, then Scene12All starts and finish leads to
			// onDestroy and the player release.
			Timer forwordDelayTimer = new Timer();
			forwordDelayTimer.schedule(new TimerTask() {
				@Override
				public void run() {
					forwordDelayTimer.cancel();

					Intent scene12 = new Intent(getApplicationContext(),Scene12All.class);
					startActivity(scene12);
					finish();				
					System.gc();
				}
			}, 700);

			break;

		case 16:

			if(MPscene11.isPlaying())
				MPscene11.pause();
			

			// Unlike forward and back, this opens Intro at once, leaves the listeners attached and
			// does not call finish.
			Intent home = new Intent(getApplicationContext(), Intro.class);
			home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			home.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(home);

			break;

		case 17:

			if(MPscene11.isPlaying())
				MPscene11.pause();
			

			backBtn.setOnClickListener(null);
			forwordBtn.setOnClickListener(null);
			// Mirror of the forward case, opening Scene10All after 700 ms.
			Timer backbtnDelayTimer = new Timer();
			backbtnDelayTimer.schedule(new TimerTask() {
				@Override
				public void run() {
					backbtnDelayTimer.cancel();

					Intent scene10 = new Intent(getApplicationContext(),Scene10All.class);
					 startActivity(scene10);
					finish();System.gc();
				}
			}, 700);
			break;
			
			

		}

	}

	/**
	 * Set to 1 after the first focus callback and never reset, so later focus changes replay
	 * nothing.
	 */
	int numberOfFocus = 0;



	
	
	// On first focus, play narration and animations when storyType is 1
		@Override
		public void onWindowFocusChanged(boolean hasFocus) {

			if (numberOfFocus == 0) {
				// Auto-play only happens for STORY_TYPE_SOUND, but the counter advances either
				// way, so it cannot start on a later focus.
				if (AppHelper.storyType == AppHelper.STORY_TYPE_SOUND){
					MPscene11.seekTo(0);
					MPscene11.start();
					
					// Starts the animations for image[8] down to image[4] with the same durations
					// their tap cases use.
					AppHelper.playAnimationForTime(animDrawables[7], 400);
					AppHelper.playAnimationForTime(animDrawables[6], 1200);
					AppHelper.playAnimationForTime(animDrawables[5], 500);
					AppHelper.playAnimationForTime(animDrawables[4], 1100);
					AppHelper.playAnimationForTime(animDrawables[3], 600);
				}
				numberOfFocus = 1;
			}
			super.onWindowFocusChanged(hasFocus);
		}	
	
	// ---------------------------------------------------------------------------------------------------
	// Methods
	
	private double widthPercentage(int width) {
		// Turns a design x or width on the 1024-unit grid into a screen fraction; 780 gives
		// 0.76171875, which on a 1280 px screen becomes 975 px.
		return ((double) width / 1024);
	}

	private double heightPercentage(int height) {
		// Same for heights on the 552-unit grid; 105 on a 720 px tall screen gives 136.96,
		// truncated to 136 by the caller's int cast.
		return ((double) height / 552);
	}

	private void mainButton() {

		forwordBtn = new Button(this);

		// Ids 15, 16 and 17 select the forward, home and back cases in onClick.
		forwordBtn.setId(15);
		forwordBtn.setOnClickListener(this);
		forwordBtn.setBackgroundResource(R.drawable.forward);

		// Button size and position come as raw values from constants in Scene1All, not through the
		// percentage helpers.
		AbsoluteLayout.LayoutParams FwButton = new AbsoluteLayout.LayoutParams(
				Scene1All.MAIN_BUTTON_WIDTH, Scene1All.MAIN_BUTTON_HEIGHT,
				Scene1All.FORWORD_BUTTON_X, Scene1All.FORWORD_BUTTON_Y);

		forwordBtn.setLayoutParams(FwButton);

		homeB = new Button(this);

		homeB.setId(16);
		homeB.setOnClickListener(this);
		homeB.setBackgroundResource(R.drawable.home);

		AbsoluteLayout.LayoutParams HomeButton = new AbsoluteLayout.LayoutParams(
				Scene1All.MAIN_BUTTON_WIDTH, Scene1All.MAIN_BUTTON_HEIGHT,
				Scene1All.HOME_BUTTON_X, Scene1All.HOME_BUTTON_Y);

		homeB.setLayoutParams(HomeButton);

		backBtn = new Button(this);
		backBtn.setId(17);
		backBtn.setOnClickListener(this);
		backBtn.setBackgroundResource(R.drawable.back);

		AbsoluteLayout.LayoutParams backButton = new AbsoluteLayout.LayoutParams(
				Scene1All.MAIN_BUTTON_WIDTH, Scene1All.MAIN_BUTTON_HEIGHT,
				Scene1All.BACK_BUTTON_X, Scene1All.BACK_BUTTON_Y);

		backBtn.setLayoutParams(backButton);

	}

	private void releaseSoundRefrences() {

		// Narration is stopped first if playing, then each of the twelve players is released, so
		// none may be used after this runs.
		if (MPscene11.isPlaying())
			MPscene11.stop();
		
		MPscene11.release();
	    m3azaSound.release();
		Garo.release();
		BigDog.release();
		a3nak.release();
		gaddy.release();
		kharofSound.release();
		hamalSound.release();
		CowSound.release();
		Tabee .release();
		Gamosa.release();
		agel.release();		

	}

	@Override
	protected void onDestroy() {
		// Players are freed before super.onDestroy; the forward and back transitions reach here
		// through finish.
		releaseSoundRefrences();
		super.onDestroy();
	}

	
}
