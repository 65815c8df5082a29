/*
 * Runs one interactive picture-book scene as an activity whose whole view tree is built in code on
 * an AbsoluteLayout sized from AppHelper's screen dimensions. onCreate creates the sound players,
 * ten tappable images with their frame animations, and three navigation buttons, all sent to the
 * single onClick handler by view id. The first window-focus event plays the narration and a short
 * run of animations 0–4, then copies their frames into drawable arrays. Later taps on images 0–4
 * rebuild a backward-then-forward frame sequence from those arrays while a sound plays. Forward
 * and back leave the scene after a 700 ms timer, and onDestroy releases the players.
 */
package com.evbezo.scenes;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AbsoluteLayout;
import android.widget.AbsoluteLayout.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;

import com.edu.kitten.evbezo.inapp.R;
import com.evbezo.helper.AppHelper;
import com.evbezo.helper.ImageHelper;

import java.util.Timer;
import java.util.TimerTask;

public class Scene4All extends Activity implements OnClickListener {
	AbsoluteLayout ActivityLayout ;
	/**
	 * Index i positions images[i] as width, height, x and y, each a fraction of the screen size so
	 * the scene scales with the display.
	 */
	LayoutParams [] imageLayout=new LayoutParams[10];
	/**
	 * Entries 0–4 are replaced by new instances on each tap, while entries 5 and 6 keep the ones
	 * built in onCreate.
	 */
	AnimationDrawable [] imageAnimation=new AnimationDrawable [7];
	MediaPlayer Mpscene4,m3azaSound,Garo,Bigdog,a3nak,gaddy,kharof,Hamal;
	ImageView[] images=new ImageView[10];
	/**
	 * Asset path prefixes handed to AppHelper.insertAinamtion in onCreate to load each animation's
	 * frames.
	 */
	String goat2 = ("scene4/goat2/M3AZA 2");
	String goat1 = ("scene4/goat1/m3aza");
	String m3aza = ("scene4/m3aza/m3aza");
	String smallDog = ("scene4/dog/dog");
	String bigdog = ("scene4/dog2/dog 2");
	String sheep1 = ("scene4/sheep1/5arof");
	String sheep2 = ("scene4/sheep2/5arof 2");
	/**
	 * Set to 1 after the first pass of onWindowFocusChanged and never reset, so the intro playback
	 * and frame capture run once.
	 */
	int numberOfFocus=0;
//	drawable arrays
	
	Drawable[] m3aza1 = new Drawable [23];
	/**
	 * Frame caches filled by getAnimationImages on first focus and read by onClick. Each must be
	 * at least as long as its animation's frame count, and hold an index From for the From used in
	 * onClick; for example, m3aza1 holds 23 and onClick reads up to index 21.
	 */
	Drawable[] anaK = new Drawable [24];
	Drawable[] Gady = new Drawable [16];
	Drawable[] SmallDog = new Drawable [20]; 
	Drawable[] Dog = new Drawable [19];
	//main button

	Button backBtn,homeB, forwordBtn;


	@Override
	public
	void onCreate(Bundle savedInstanceState)  {
		super.onCreate(savedInstanceState);

		// Children are placed by absolute x and y, so the layout fills the screen from 0,0 and
		// each child carries its own position.
		ActivityLayout=new AbsoluteLayout(this);
		LayoutParams Acitvityparam=new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT, 0,0);
		ActivityLayout.setLayoutParams(Acitvityparam);
		ActivityLayout.setBackgroundDrawable(ImageHelper.decodeSampledBitmapDrawableFromResource(getResources(),R.drawable.bg4,
				AppHelper.screenWidth, AppHelper.screenHeight));
		

		
		//sounds played on touch
	Mpscene4 = MediaPlayer.create(this, R.raw.scene04);
	m3azaSound = MediaPlayer.create(this, R.raw.ma3ez);
	Garo = MediaPlayer.create(this, R.raw.garou);
	Bigdog= MediaPlayer.create(this, R.raw.klb);
	a3nak= MediaPlayer.create(this, R.raw.a3nak);
	gaddy = MediaPlayer.create(this, R.raw.gady);
	kharof = MediaPlayer.create(this, R.raw.na3gah);
	Hamal = MediaPlayer.create(this, R.raw.hamal);
	{
		
		
		///initialize the images object
	  for(int i=0;i<10;i++){
				images[i]=new ImageView(this);
				// Ids 0–9 match the onClick cases. The buttons take 10–12 in mainButton, so no two
				// views share an id.
				images[i].setId(i);
				images[i].setOnClickListener(this);
		
			}
					///initialize the animations object

	  for(int i=0;i<7;i++){
		  imageAnimation[i] = new AnimationDrawable();
		  // One-shot, so a started animation stops on its last frame instead of looping.
		  imageAnimation[i].setOneShot(true);
	  }
	
				///image's layout position 

	
	imageLayout[0]=new LayoutParams((int)(AppHelper.screenWidth*0.2998046875), 
			(int)(AppHelper.screenHeight*0.3117047101449275), (int)(AppHelper.screenWidth*0.6982421875),
			(int)(AppHelper.screenHeight*0.3816666666666667));
	imageLayout[1]=new LayoutParams((int)(AppHelper.screenWidth*0.1884765625), 
			(int)(AppHelper.screenHeight*0.2951630434782609), (int)(AppHelper.screenWidth*0.8076171875),
			(int)(AppHelper.screenHeight*0.4257246376811594));
	imageLayout[2]=new LayoutParams((int)(AppHelper.screenWidth*0.3564453125), 
			(int)(AppHelper.screenHeight*0.3422282608695652), (int)(AppHelper.screenWidth*0.640625),
			(int)(AppHelper.screenHeight*0.5877717391304348));
	imageLayout[3]=new LayoutParams((int)(AppHelper.screenWidth*0.29296875), 
			(int)(AppHelper.screenHeight*0.5434782608695652), (int)(AppHelper.screenWidth*0.78125),
			(int)(AppHelper.screenHeight*0.5072463768115942));
	imageLayout[4]=new LayoutParams((int)(AppHelper.screenWidth*0.287109375), 
			(int)(AppHelper.screenHeight*0.2462789855072464), (int)(AppHelper.screenWidth*0.7080078125),
			(int)(AppHelper.screenHeight*0.7366304347826087));
	// x is 0, so this image sits against the left edge.
	imageLayout[5]=new LayoutParams((int)(AppHelper.screenWidth*0.388671875), 
			(int)(AppHelper.screenHeight*0.4567427536231884), 0,
			(int)(AppHelper.screenHeight*0.3956702898550725));
	imageLayout[6]=new LayoutParams((int)(AppHelper.screenWidth*0.20703125), 
			(int)(AppHelper.screenHeight*0.3244257246376812), (int)(AppHelper.screenWidth*0.28515625),
			(int)(AppHelper.screenHeight*0.6386594202898551));
	imageLayout[7]=new LayoutParams((int)(AppHelper.screenWidth*0.17578125), 
			(int)(AppHelper.screenHeight*0.1526630434782609), (int)(AppHelper.screenWidth*0.603515625),
			(int)(AppHelper.screenHeight*0.1539311594202899));
	imageLayout[8]=new LayoutParams((int)(AppHelper.screenWidth*0.17578125), 
			(int)(AppHelper.screenHeight*0.1526630434782609), (int)(AppHelper.screenWidth*0.8134765625),
			(int)(AppHelper.screenHeight*0.2035507246376812));
	imageLayout[9]=new LayoutParams((int)(AppHelper.screenWidth*0.8896484375), 
			(int)(AppHelper.screenHeight*0.2083333333333333), (int)(AppHelper.screenWidth*0.07421875),
			(int)(AppHelper.screenHeight*0.0394384057971014));
	for(int i=0;i<10;i++){
		// addView below keeps these params because they are already set on each view.
		images[i].setLayoutParams(imageLayout[i]);
		}
	
	 //inserting the animations on the objects (images)
	
	AppHelper.insertAinamtion(getApplicationContext(), imageAnimation[0],this.goat2 ,35,13);
	AppHelper.insertAinamtion(getApplicationContext(), imageAnimation[1],this.goat1 ,16,1);
	AppHelper.insertAinamtion(getApplicationContext(), imageAnimation[2],this.m3aza ,35,12);
	AppHelper.insertAinamtion(getApplicationContext(), imageAnimation[3],this.bigdog ,35,17);
	AppHelper.insertAinamtion(getApplicationContext(), imageAnimation[4],this.smallDog ,35,16);
	AppHelper.insertAinamtion(getApplicationContext(), imageAnimation[5],this.sheep1 ,19,8);
	AppHelper.insertAinamtion(getApplicationContext(), imageAnimation[6],this.sheep2 ,10,1);
	// Only images 0–6 carry animations; images 7–9 get static backgrounds below.
	for(int i=0;i<7;i++){
		images[i].setBackgroundDrawable(imageAnimation[i]);

	}
	//the sheep animations (images[5],[6]) rest on their first frame until touched
	for(int i=5;i<=6;i++){
		
		imageAnimation[i].start();
		imageAnimation[i].stop();
	}
	
	images[7].setBackgroundResource(R.drawable.sky1);
	images[8].setBackgroundResource(R.drawable.sky1);
	images[9].setBackgroundResource(R.drawable.text4);
	
	for(int i=0;i<10;i++){
		// Children added later draw on top, so the buttons added after this loop sit above every
		// image.
		ActivityLayout.addView(images[i]);	
	}
	mainButton(); // for the main three button
	
	ActivityLayout.addView(backBtn);
	ActivityLayout.addView(forwordBtn);
	ActivityLayout.addView(homeB);
	
}
	setContentView(ActivityLayout,Acitvityparam);
	}
	@Override
	public void onClick(View v) {
	// Dispatches by the ids set in onCreate and mainButton: 0–6 animated images, 7–8 sky images, 9
	// the text image, 10–12 navigation.
	switch (v.getId()) {
			case 0://m3aza 1
				// A tap is ignored while this sound is still playing, so the animation and sound
				// restart together only after the previous run.
				if(!m3azaSound.isPlaying()){
					imageAnimation[0]=null;
					// A fresh AnimationDrawable is needed because addFrame appends, and reusing
					// the old one would lengthen the sequence on every tap.
					imageAnimation[0]=new AnimationDrawable();
					// With From 21 and plus -1 this adds frames 21 down to 1, then 0 to 20. That
					// is 42 frames at 100 ms, or 4.2 s, and it is passed a Duration of 5000.
					insertAnimationImages(imageAnimation[0], m3aza1, 21, 0, -1, 5000,images[0]);
					// Rewinding makes a finished sound start again from the beginning.
					m3azaSound.seekTo(0);
					m3azaSound.start();
				}
				break;
			case 1: //gady
				if(!gaddy.isPlaying()){
					imageAnimation[1]=null;
					imageAnimation[1]=new AnimationDrawable();
					insertAnimationImages(imageAnimation[1], Gady, 14, 0, -1, 5000, images[1]);
					gaddy.seekTo(0);
					gaddy.start();
				}
				break;
			case 2: //a3nak
				if(!a3nak.isPlaying()){
					imageAnimation[2]=null;
					imageAnimation[2]=new AnimationDrawable();
					insertAnimationImages(imageAnimation[2], anaK, 21, 0, -1,7000, images[2]);
					a3nak.seekTo(0);
					a3nak.start();}
        		break;
            	case 3://Bigdog
					if(!Bigdog.isPlaying()){
					imageAnimation[3]=null;
					imageAnimation[3]=new AnimationDrawable();
					insertAnimationImages(imageAnimation[3], Dog, 16, 0, -1,5000, images[3]);
					Bigdog.seekTo(0);
					Bigdog.start();}
					break;
				case 4: // small dog
					if(!Garo.isPlaying()){
					imageAnimation[4]=null;
					imageAnimation[4]=new AnimationDrawable();
					insertAnimationImages(imageAnimation[4], SmallDog, 18, 0, -1,4500,images[4]);
					Garo.seekTo(0);
					Garo.start();}
					break;
				case 5: // zero sheep
					// The sheep replay the animation built in onCreate rather than rebuilding it.
					if(!kharof.isPlaying()){
					kharof.seekTo(0);
					kharof.start();
				    AppHelper.playAnimationForTime(imageAnimation[5], 1100);	
					}
					break;
				case 6: // 1 sheep
					if(!Hamal.isPlaying()){
					Hamal.seekTo(0);
					Hamal.start();
					AppHelper.playAnimationForTime(imageAnimation[6], 900);}
					break;
				case 7:
					// On a 1024-pixel-wide screen the offset is 50 px. Image 7 passes it negated
					// as the first value, and image 8 passes it as the second.
					AppHelper.skyTranslate(images[7], -(int)(AppHelper.screenWidth*0.048828125), 0, 1000);
					break; 
					
				case 8:
					 AppHelper.skyTranslate(images[8], 0, (int)(AppHelper.screenWidth*0.048828125), 1000);
					break; 
				case 9:
					// Tapping the text image replays the scene narration only when it is not
					// already playing.
					if(!Mpscene4.isPlaying()){
						Mpscene4.seekTo(0);
						Mpscene4.start();}
					break;
				case 10://forward button
				{
					// Clearing both navigation listeners stops a second tap from scheduling
					// another transition during the 700 ms wait.
					forwordBtn.setOnClickListener(null);
					backBtn.setOnClickListener(null);
					if(Mpscene4.isPlaying())
					{
						Mpscene4.pause();
					}
					
					// delay
					final Timer forwordDelayTimer = new Timer();
			        // The task runs on the Timer's own thread. Cancelling inside run lets this
			        // single run finish and then ends that thread.
			        forwordDelayTimer.schedule(new TimerTask() {
			            @Override
			            public void run() {
			                forwordDelayTimer.cancel();
			        
			        //move to right
			    // Proceed 
			                Intent Scene5 = new Intent(getApplicationContext(), Scene5All.class);
			                startActivity(Scene5);
			                // Finishing removes this scene from the back stack, and the resulting
			                // onDestroy releases its players.
			                finish();
			                System.gc();
			            }
			        }, 700);
			        break; 				
				}
				case 11: // home button
				{
					if(Mpscene4.isPlaying())
					{
						Mpscene4.pause();
					}
					
					Intent home = new Intent(getApplicationContext(),Intro.class);
					// If Intro is already in the task, CLEAR_TOP with SINGLE_TOP drops the
					// activities above it and delivers this intent to the existing instance
					// instead of creating a new one.
					home.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					home.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
					startActivity(home);
	 
					
					break;
				}
				case 12:// back button
				{
					// The same guard and delay as the forward button apply here, with Scene3All as
					// the target.
					backBtn.setOnClickListener(null);
					forwordBtn.setOnClickListener(null);
					if(Mpscene4.isPlaying())
					{
						Mpscene4.pause();
					}
					
					// delay
					final Timer backbtnDelayTimer = new Timer();
			        backbtnDelayTimer.schedule(new TimerTask() {
			            @Override
			            public void run() {
			                backbtnDelayTimer.cancel();
			
			    // Proceed 
			        //move to left
			                Intent Scene3 = new Intent(getApplicationContext(), Scene3All.class);
			                startActivity(Scene3);
			                finish();
			                System.gc();
			                
			            }
			        }, 700);
			        break; 				
				}
			
		}

	}
	/**
	 * Creates the buttons with ids 10–12 at sizes and positions taken from Scene1All's constants.
	 * It must run before onCreate adds backBtn, forwordBtn and homeB.
	 */
	private void mainButton(){
		forwordBtn=new Button(this);
		forwordBtn.setId(10);
		forwordBtn.setOnClickListener(this);
		forwordBtn.setBackgroundResource(R.drawable.forward);
		LayoutParams FwButton=new LayoutParams(
	        	Scene1All.MAIN_BUTTON_WIDTH,Scene1All.MAIN_BUTTON_HEIGHT,
	        	Scene1All.FORWORD_BUTTON_X,
	        	Scene1All.FORWORD_BUTTON_Y);
		forwordBtn.setLayoutParams(FwButton);


		homeB=new Button(this); 
		homeB.setId(11);
		homeB.setOnClickListener(this);
		homeB.setBackgroundResource(R.drawable.home);
		LayoutParams HomeButton=new LayoutParams(
	        	Scene1All.MAIN_BUTTON_WIDTH,Scene1All.MAIN_BUTTON_HEIGHT,
	        	Scene1All.HOME_BUTTON_X,
	        	Scene1All.HOME_BUTTON_Y);
		homeB.setLayoutParams(HomeButton);


		backBtn=new Button(this);
		backBtn.setId(12);
		backBtn.setOnClickListener(this);
		backBtn.setBackgroundResource(R.drawable.back);
		LayoutParams backButton=new LayoutParams(
	        	Scene1All.MAIN_BUTTON_WIDTH,Scene1All.MAIN_BUTTON_HEIGHT,
	        	Scene1All.BACK_BUTTON_X,
	        	Scene1All.BACK_BUTTON_Y);
		backBtn.setLayoutParams(backButton);
	}
	private void onRun(){
		
		final Timer onStart= new Timer();
		onStart.schedule(new TimerTask() {
			@Override
			public void run() {
			}
		}, 300);
	}
	@Override
	public void
	onWindowFocusChanged(boolean hasFocus) {
		// Focus changes many times over the activity's life, so the counter limits this block to
		// the first event.
		if(numberOfFocus==0) {
			if(AppHelper.storyType==AppHelper.STORY_TYPE_SOUND) {
				Mpscene4.seekTo(0);
				Mpscene4.start();
			}
			AppHelper.playAnimationForTime(imageAnimation[0], 3000);
			AppHelper.playAnimationForTime(imageAnimation[1], 3000);
			AppHelper.playAnimationForTime(imageAnimation[2], 3000);
			AppHelper.playAnimationForTime(imageAnimation[3], 3000);
			AppHelper.playAnimationForTime(imageAnimation[4], 3000);
		 
			// onClick cases 0–4 read these arrays, so each animation's frames are captured here
			// before those taps rebuild it.
			getAnimationImages(imageAnimation[0], m3aza1);

			getAnimationImages(imageAnimation[1], Gady);

			getAnimationImages(imageAnimation[2], anaK);

			getAnimationImages(imageAnimation[3], Dog);

			getAnimationImages(imageAnimation[4], SmallDog);

			numberOfFocus =1;
		}
		super.onWindowFocusChanged(hasFocus);
	
	}
	/**
	 * Copies frame i of Anim into Images[i] for every frame. Images must be at least
	 * getNumberOfFrames() long, or the copy throws ArrayIndexOutOfBoundsException.
	 */
	private void getAnimationImages(AnimationDrawable Anim,Drawable[] Images) {
		
		int j=0;
		for(int i=0;i<Anim.getNumberOfFrames();i++) {
			Images[j] = Anim.getFrame(i);
			
			j++;
		}
	}
	
	private void 
	insertAnimationImages(AnimationDrawable anim,Drawable[]ImagesArray,int From,int To,int plus,int Duration,ImageView Pic) {
		int i=From;
		// The loop ends only when i reaches 0, so plus must be negative for a positive From. Index
		// 0 is skipped here and added first by the next loop.
		while(i>0) {
			anim.addFrame(ImagesArray[i], 100);
			i+=plus;
	}
		for(int j=0;j<From;j++) {
			anim.addFrame(ImagesArray[j], 100);
		}
		// The view's previous animation is detached before the new one is attached as its
		// background.
		Pic.setBackgroundDrawable(null);
		Pic.setBackgroundDrawable(anim);		
		AppHelper.playAnimationForTime(anim, Duration);
		
	}

	/**
	 * Releases all eight players, and none of them may be used afterwards.
	 */
	private void releaseSoundRefrences() {
		Mpscene4.release();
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
	// The players are released before the superclass finishes destroying the activity.
	releaseSoundRefrences();
	super.onDestroy();
	}
}
