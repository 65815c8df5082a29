/*
 * Builds a full-screen scene of twenty image views and two navigation buttons, placed on an
 * AbsoluteLayout with coordinates scaled from a 1024 by 552 design. Tapping a view plays its
 * looping frame animation with a sound, plays a narration clip, scales or rotates it, or leaves
 * the scene. onCreate creates the players, views and animations, then activityComponent places the
 * views and fills eleven AnimationDrawables from numbered PNG assets through insertAinamtion.
 * onClick dispatches on the view id. The first window focus change can chain five narration
 * players so they play in order, and onDestroy recycles the static bitmaps and releases every
 * player.
 */
package com.evbezo.scenes;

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
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AbsoluteLayout;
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
 * Acts as its own click listener: every image view and both buttons route to onClick, which
 * switches on view ids.
 */
public class Scene12All extends Activity implements View.OnClickListener{

	AbsoluteLayout mainLayout;
	Button backBtn;
	Button forwordBtn;
	Button homeBtn;
	/**
	 * Index i holds the placement of image[i].
	 */
	AbsoluteLayout.LayoutParams imageLayout[] = new AbsoluteLayout.LayoutParams[20];
	/**
	 * Only slots 0 to 10 are created and filled, and slot n animates image view n+3.
	 */
	AnimationDrawable animDrawables[] = new AnimationDrawable[12];
	/**
	 * Each view's id equals its index, which is what onClick switches on.
	 */
	ImageView image[] = new ImageView[20];
	final Handler handler = new Handler();
	Timer t=new Timer();
	
	/**
	 * Set to 1 after the first window focus change, so narration is wired up only once.
	 */
	int numberOfFocus=0;
	/**
	 * Asset path prefixes: insertAinamtion appends a four-digit frame number and .png, so goat2
	 * frame 1 opens scene12/m3aza 2/m3aza20001.png.
	 */
	String goat2="scene12/m3aza 2/m3aza2";
	String goat3="scene12/m3aza 3/m3aza 3";
	String goat1="scene8/m3aza 1/m3aza1";
	String cow2="scene6/cow2/cow 2";
	String bufflo1="scene12/gamosa/gamosa";
	String bufflo2="scene10/gamosa 2/gamosa 2";
	String sheep1="scene6/sheep/5AROF";
	String sheep2="scene6/sheep2/5AROF 2";
	String dog2="scene6/dog/DOG";
	String smallDog="scene1/dog2/dog2";
	String Cowbaby="scene10/cow 1/cow 1";


	// sounds
	
	MediaPlayer text1SoundMP;
	/**
	 * Players are created once in initSoundMP and reused by rewinding with seekTo(0), not
	 * recreated per tap.
	 */
	MediaPlayer text2SoundMP;
	MediaPlayer text3SoundMP;
	MediaPlayer text4SoundMP;
	MediaPlayer text5SoundMP;
	MediaPlayer m3azaSoundMP;
	MediaPlayer garoSoundMP;
	MediaPlayer bigDogSoundMP;
	MediaPlayer a3nakSoundMP;
	MediaPlayer gaddySoundMP;
	MediaPlayer kharofSoundMP;
	MediaPlayer hamalSoundMP;
	MediaPlayer cowSoundMP;
	MediaPlayer tabeeSoundMP;
	MediaPlayer gamosaSoundMP;
	MediaPlayer agelSoundMP;
	
	public void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		mainLayout=new AbsoluteLayout(this);
		AbsoluteLayout.LayoutParams mainLayoutParams = new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.FILL_PARENT, AbsoluteLayout.LayoutParams.FILL_PARENT, 0, 0);
		mainLayout.setLayoutParams(mainLayoutParams);
		// The background is decoded at a sample size fitted to AppHelper's screen size, and
		// recycleBitmaps later casts it to BitmapDrawable.
		mainLayout.setBackgroundDrawable(ImageHelper.decodeSampledBitmapDrawableFromResource(getResources(), R.drawable.bg12, AppHelper.screenWidth, AppHelper.screenHeight));
		// Players must exist before onWindowFocusChanged and onClick use them, so they are created
		// first.
		initSoundMP();
		for (int i=0; i<20; i++)
		{
			image[i]=new ImageView(this);
			// Ids 0 to 19 come from the index; the buttons take 20 and 21, so ids do not collide.
			image[i].setId(i);
			image[i].setOnClickListener(this);
		}
		
		// One animation for each animated view 3 to 13; setOneShot(false) makes each loop until
		// stopped.
		for(int i=0; i<11; i++)
		{
			animDrawables[i]=new AnimationDrawable();
			animDrawables[i].setOneShot(false);
		}
		// Needs the views and animation objects above to exist already, since it sets layout
		// params and backgrounds on them.
		activityComponent();
		for(int i=0; i<20; i++)
		{
			mainLayout.addView(image[i]);
		}
		
		// The buttons are added after the images, so they draw above them.
		initMainButton();
		mainLayout.addView(backBtn);
		mainLayout.addView(homeBtn);
		setContentView(mainLayout, mainLayoutParams);
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId())
		{
		// The clouds get a 0.7 scale through AppHelper.skyScale; view 0, the sun image, has no
		// case, so tapping it does nothing.
		case 1: // cloud
			AppHelper.skyScale(image[1],0.7f,0.7f);
			break;
		case 2: // cloud
			AppHelper.skyScale(image[2],0.7f,0.7f);
			break;
		case 3:	//m3aza2
			// A tap is ignored while the animation or its sound is still going, so rapid taps do
			// not restart either midway; seekTo(0) rewinds a player that finished earlier.
			if(!animDrawables[0].isRunning() && !m3azaSoundMP.isPlaying()){
				m3azaSoundMP.seekTo(0);
				m3azaSoundMP.start();
				// The time goes to AppHelper in milliseconds; at 100 ms per frame, the ten goat2
				// frames take 1000 ms.
				AppHelper.playAnimationForTime(animDrawables[0],1000);			
			}
			break;
		case 4:	//a3nak
			if(!animDrawables[1].isRunning() && !a3nakSoundMP.isPlaying()){
				a3nakSoundMP.seekTo(0);
				a3nakSoundMP.start();
				AppHelper.playAnimationForTime(animDrawables[1],900);			
			}
			break;
			
		case 5: // gady 
			if(!animDrawables[2].isRunning() && !gaddySoundMP.isPlaying()){
				gaddySoundMP.seekTo(0);
				gaddySoundMP.start();
				AppHelper.playAnimationForTime(animDrawables[2],300);			
			}
			break;
		case 6://cow2
			if(!animDrawables[3].isRunning() && !cowSoundMP.isPlaying()){
				cowSoundMP.seekTo(0);
				cowSoundMP.start();
				AppHelper.playAnimationForTime(animDrawables[3],800);			
			}
			break;
		
		case 7://gamosa
			if(!animDrawables[4].isRunning() && !gamosaSoundMP.isPlaying()){
				gamosaSoundMP.seekTo(0);
				gamosaSoundMP.start();
				AppHelper.playAnimationForTime(animDrawables[4],400);			
			}
			break;

		case 8://agel
			if(!animDrawables[5].isRunning() && !agelSoundMP.isPlaying()){
				agelSoundMP.seekTo(0);
				agelSoundMP.start();
				AppHelper.playAnimationForTime(animDrawables[5],1200);			
			}
			break;
		case 9:// sheep
			if(!animDrawables[6].isRunning() && !kharofSoundMP.isPlaying()){
				kharofSoundMP.seekTo(0);
				kharofSoundMP.start();
				AppHelper.playAnimationForTime(animDrawables[6],600);			
			}
			break;

		case 10:// hamal
			if(!animDrawables[7].isRunning() && !hamalSoundMP.isPlaying()){
				hamalSoundMP.seekTo(0);
				hamalSoundMP.start();
				AppHelper.playAnimationForTime(animDrawables[7],300);			
			}
			break;


		case 11: // dog
			if(!animDrawables[8].isRunning() && !bigDogSoundMP.isPlaying()){
				bigDogSoundMP.seekTo(0);
				bigDogSoundMP.start();
				AppHelper.playAnimationForTime(animDrawables[8],1100);			
			}
			break;
			
		case 12:	//Garou
			if(!animDrawables[9].isRunning() && !garoSoundMP.isPlaying()){
				garoSoundMP.seekTo(0);
				garoSoundMP.start();
				AppHelper.playAnimationForTime(animDrawables[9],700);			
			}
			break;

		case 13:  // baby cow
			if(!animDrawables[10].isRunning() && !tabeeSoundMP.isPlaying()){
				tabeeSoundMP.seekTo(0);
				tabeeSoundMP.start();
				AppHelper.playAnimationForTime(animDrawables[10],1100);			
			}
			break;
		case 14: //Text1
			// Narration clips check only their own player, so one clip can play over another or
			// over the chained narration.
			if(!text1SoundMP.isPlaying()){
				text1SoundMP.seekTo(0);
				text1SoundMP.start();
			}
			break;
			
		case 15: //Text2
			if(!text2SoundMP.isPlaying()){
				text2SoundMP.seekTo(0);
				text2SoundMP.start();
			}
			break;
			
		case 16: //Text3
			if(!text3SoundMP.isPlaying()){
				text3SoundMP.seekTo(0);
				text3SoundMP.start();
			}
		break;
			
		case 17: //Text4
		if(!text4SoundMP.isPlaying()){
			text4SoundMP.seekTo(0);
			text4SoundMP.start();
		}
		break;
		case 18: //Text5
		if(!text5SoundMP.isPlaying()){
			text5SoundMP.seekTo(0);
			text5SoundMP.start();
		}
		break;
		case 19: //Wheel
			// View 19 shows the wheel drawable and is rotated by AppHelper on each tap.
			AppHelper.rotate(image[19]);
			break;
		case 20: //Main Menu
				// FLAG_ACTIVITY_CLEAR_TOP removes activities above an existing Intro in its task;
				// this activity is not finished here itself.
				Intent home = new Intent(getApplicationContext(), Intro.class);
				home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				home.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(home);
				break;
		case 21: // Back Button
				// Clearing the listener makes later taps on back do nothing during the 700 ms
				// delay, so Scene11All is started only once.
				backBtn.setOnClickListener(null);
				Timer backbtnDelayTimer=new Timer();		
				backbtnDelayTimer.schedule(new TimerTask() {
					@Override
					public void run() {
			    		// Runs on the timer's thread; cancelling the timer inside its only task
			    		// lets that thread end after this run.
			    		backbtnDelayTimer.cancel();
			    		Intent Scene11 = new Intent(getApplicationContext(), Scene11All.class);
						startActivity(Scene11);
						finish();
					}
				}, 700);
			    break;
			    
		}
		
	}

	private void activityComponent()
	{
		// Each entry is (width, height, x, y) on the 1024 by 552 design, scaled to the screen; for
		// a 1280-wide screen, imageLayout[0] gets width 1280*163/1024 = 203.75, cast to 203, and x
		// 1280*92/1024 = 115.
		imageLayout[0]=new AbsoluteLayout.LayoutParams((int)(AppHelper.screenWidth*widthPercentage(163)),(int)(AppHelper.screenHeight*heightPercentage(109)),(int)(AppHelper.screenWidth*widthPercentage(92)),(int)(AppHelper.screenHeight*heightPercentage(43)));
		imageLayout[1]=new AbsoluteLayout.LayoutParams((int)(AppHelper.screenWidth*widthPercentage(153)),(int)(AppHelper.screenHeight*heightPercentage(71)),(int)(AppHelper.screenWidth*widthPercentage(411)),(int)(AppHelper.screenHeight*heightPercentage(32)));
		imageLayout[2]=new AbsoluteLayout.LayoutParams((int)(AppHelper.screenWidth*widthPercentage(103)),(int)(AppHelper.screenHeight*heightPercentage(67)),(int)(AppHelper.screenWidth*widthPercentage(592)),(int)(AppHelper.screenHeight*heightPercentage(87)));
		imageLayout[3]=new AbsoluteLayout.LayoutParams((int)(AppHelper.screenWidth*widthPercentage(88)),(int)(AppHelper.screenHeight*heightPercentage(99)),(int)(AppHelper.screenWidth*widthPercentage(409)),(int)(AppHelper.screenHeight*heightPercentage(233)));
		imageLayout[4]=new AbsoluteLayout.LayoutParams((int)(AppHelper.screenWidth*widthPercentage(68)),(int)(AppHelper.screenHeight*heightPercentage(63)),(int)(AppHelper.screenWidth*widthPercentage(483)),(int)(AppHelper.screenHeight*heightPercentage(273)));
		imageLayout[5]=new AbsoluteLayout.LayoutParams((int)(AppHelper.screenWidth*widthPercentage(95)),(int)(AppHelper.screenHeight*heightPercentage(67)),(int)(AppHelper.screenWidth*widthPercentage(356)),(int)(AppHelper.screenHeight*heightPercentage(271)));
		imageLayout[6]=new AbsoluteLayout.LayoutParams((int)(AppHelper.screenWidth*widthPercentage(191)),(int)(AppHelper.screenHeight*heightPercentage(109)),(int)(AppHelper.screenWidth*widthPercentage(221)),(int)(AppHelper.screenHeight*heightPercentage(298)));
		imageLayout[7]=new AbsoluteLayout.LayoutParams((int)(AppHelper.screenWidth*widthPercentage(172)),(int)(AppHelper.screenHeight*heightPercentage(89)),(int)(AppHelper.screenWidth*widthPercentage(548)),(int)(AppHelper.screenHeight*heightPercentage(295)));
		imageLayout[8]=new AbsoluteLayout.LayoutParams((int)(AppHelper.screenWidth*widthPercentage(105)),(int)(AppHelper.screenHeight*heightPercentage(54)),(int)(AppHelper.screenWidth*widthPercentage(616)),(int)(AppHelper.screenHeight*heightPercentage(333)));
		imageLayout[9]=new AbsoluteLayout.LayoutParams((int)(AppHelper.screenWidth*widthPercentage(95)),(int)(AppHelper.screenHeight*heightPercentage(61)),(int)(AppHelper.screenWidth*widthPercentage(749)),(int)(AppHelper.screenHeight*heightPercentage(268)));
		imageLayout[10]=new AbsoluteLayout.LayoutParams((int)(AppHelper.screenWidth*widthPercentage(69)),(int)(AppHelper.screenHeight*heightPercentage(41)),(int)(AppHelper.screenWidth*widthPercentage(833)),(int)(AppHelper.screenHeight*heightPercentage(297)));
		imageLayout[11]=new AbsoluteLayout.LayoutParams((int)(AppHelper.screenWidth*widthPercentage(219)),(int)(AppHelper.screenHeight*heightPercentage(131)),(int)(AppHelper.screenWidth*widthPercentage(270)),(int)(AppHelper.screenHeight*heightPercentage(359)));
		imageLayout[12]=new AbsoluteLayout.LayoutParams((int)(AppHelper.screenWidth*widthPercentage(85)),(int)(AppHelper.screenHeight*heightPercentage(71)),(int)(AppHelper.screenWidth*widthPercentage(479)),(int)(AppHelper.screenHeight*heightPercentage(401)));
		imageLayout[13]=new AbsoluteLayout.LayoutParams((int)(AppHelper.screenWidth*widthPercentage(132)),(int)(AppHelper.screenHeight*heightPercentage(63)),(int)(AppHelper.screenWidth*widthPercentage(201)),(int)(AppHelper.screenHeight*heightPercentage(361)));
		imageLayout[14]=new AbsoluteLayout.LayoutParams((int)(AppHelper.screenWidth*widthPercentage(494)),(int)(AppHelper.screenHeight*heightPercentage(70)),(int)(AppHelper.screenWidth*widthPercentage(162)),(int)(AppHelper.screenHeight*heightPercentage(175)));
		imageLayout[15]=new AbsoluteLayout.LayoutParams((int)(AppHelper.screenWidth*widthPercentage(298)),(int)(AppHelper.screenHeight*heightPercentage(70)),(int)(AppHelper.screenWidth*widthPercentage(716)),(int)(AppHelper.screenHeight*heightPercentage(207)));
		imageLayout[16]=new AbsoluteLayout.LayoutParams((int)(AppHelper.screenWidth*widthPercentage(323)),(int)(AppHelper.screenHeight*heightPercentage(70)),(int)(AppHelper.screenWidth*widthPercentage(570)),(int)(AppHelper.screenHeight*heightPercentage(386)));
		imageLayout[17]=new AbsoluteLayout.LayoutParams((int)(AppHelper.screenWidth*widthPercentage(269)),(int)(AppHelper.screenHeight*heightPercentage(70)),(int)(AppHelper.screenWidth*widthPercentage(11)),(int)(AppHelper.screenHeight*heightPercentage(409)));
		imageLayout[18]=new AbsoluteLayout.LayoutParams((int)(AppHelper.screenWidth*widthPercentage(288)),(int)(AppHelper.screenHeight*heightPercentage(63)),(int)(AppHelper.screenWidth*widthPercentage(279)),(int)(AppHelper.screenHeight*heightPercentage(478)));
		imageLayout[19]=new AbsoluteLayout.LayoutParams((int)(AppHelper.screenWidth*widthPercentage(60)),(int)(AppHelper.screenHeight*heightPercentage(60)),(int)(AppHelper.screenWidth*widthPercentage(671)),(int)(AppHelper.screenHeight*heightPercentage(242)));
		for(int i=0; i<20; i++){
			image[i].setLayoutParams(imageLayout[i]);
		}
	
		// The arguments are (animation, path prefix, end exclusive, first frame): goat2 with 11
		// and 1 loads frames 0001 to 0010, ten frames, and cow2 with 18 and 9 loads 0009 to 0017.
		insertAinamtion(animDrawables[0],goat2, 11, 1);	
		insertAinamtion(animDrawables[1],goat3, 10, 1);
		insertAinamtion(animDrawables[2],goat1, 3, 1);
		insertAinamtion(animDrawables[3],cow2, 18, 9);
		insertAinamtion(animDrawables[4],bufflo1, 5, 1);
		insertAinamtion(animDrawables[5],bufflo2, 30, 18);
		insertAinamtion(animDrawables[6],sheep1, 7, 1);
		insertAinamtion(animDrawables[7],sheep2, 3, 1);
		insertAinamtion(animDrawables[8], dog2, 12, 1);
		insertAinamtion(animDrawables[9], smallDog, 8, 1);
		insertAinamtion(animDrawables[10], Cowbaby, 24, 13);
	
		// The offset of three pairs view k with animDrawables[k-3], the same pairing onClick uses,
		// so case 3 drives animDrawables[0].
		for (int k=3;k<14;k++){
			image[k].setBackgroundDrawable(animDrawables[k-3]);
		}
		
		// Starting and then stopping each loop at once leaves it still on a frame until a tap
		// plays it.
		for (int i=0;i<=10;i++){
			animDrawables[i].start();
			animDrawables[i].stop();
		}
		
		// recycleBitmaps later releases these static backgrounds; views 3 to 13 keep their
		// animation frames instead.
		image[0].setBackgroundResource(R.drawable.sun0001);
		image[1].setBackgroundResource(R.drawable.sky1);
		image[2].setBackgroundResource(R.drawable.sky1);
		image[14].setBackgroundResource(R.drawable.text121);
		image[15].setBackgroundResource(R.drawable.text122);
		image[16].setBackgroundResource(R.drawable.text123);
		image[17].setBackgroundResource(R.drawable.text124);
		image[18].setBackgroundResource(R.drawable.text125);
		image[19].setBackgroundResource(R.drawable.wheel);
	}
	/**
	 * Fills Anim with one frame per asset, numbered from from up to framesNum minus one; if from
	 * is not below framesNum, nothing is added.
	 */
	public void insertAinamtion(AnimationDrawable Anim, String name, int framesNum, int from)
	{
		Bitmap draw = null;
		BitmapFactory.Options options = new BitmapFactory.Options();
		// Decodes at full size; inPurgeable and inInputShareable ask for bitmaps whose pixels the
		// system may purge and re-decode, and later platforms ignore them.
		options.inSampleSize =1;
		options.inPurgeable = true;
		options.inInputShareable=true;
		AssetManager assest = getAssets(); 
  
	 		for(int i = from; i<framesNum; i++){
				// The format pads the number to four digits, so frame 7 becomes 0007.
				String Name = name.concat(String.format( "%04d",i )).concat(".png");    

				InputStream stream;
				try {
					// The path is opened relative to the app's assets.
					stream = assest.open(Name);
					try {
						// If decoding runs out of memory, draw keeps the previous frame's bitmap
						// (null on the first frame), and that value is what gets added below.
						draw = BitmapFactory.decodeStream(stream, null, options);
					} catch (OutOfMemoryError e) {
						 Log.e("out of memory ", "Unable to load bitmap. Not enough memory: " + e.getMessage());
					}
					stream.close();
	   
				Drawable Draw = new BitmapDrawable(getResources(), draw);
				// Every frame lasts 100 ms, so frame count times 100 gives the length of one loop.
				Anim.addFrame(Draw, 100);

				}
		
	    		catch (IOException e) {
					// A missing or unreadable asset skips that frame entirely, so the animation
					// just has fewer frames.
					Log.e(Anim.toString(), "Error");
				}
	 		}
		}
	
	/**
	 * Both buttons take their size and position straight from Scene1All's constants, not from
	 * widthPercentage or heightPercentage.
	 */
	private void initMainButton()
	{

		homeBtn=new Button(this);
		// Ids 20 and 21 select the home and back cases in onClick.
		homeBtn.setId(20);
		homeBtn.setOnClickListener(this);
		homeBtn.setBackgroundResource(R.drawable.home);
		AbsoluteLayout.LayoutParams homeBtnParams = new AbsoluteLayout.LayoutParams(Scene1All.MAIN_BUTTON_WIDTH, Scene1All.MAIN_BUTTON_HEIGHT, Scene1All.HOME_BUTTON_X, Scene1All.HOME_BUTTON_Y);
		homeBtn.setLayoutParams(homeBtnParams);
		
		backBtn=new Button(this);
		backBtn.setId(21);
		backBtn.setOnClickListener(this);
		backBtn.setBackgroundResource(R.drawable.back);
		AbsoluteLayout.LayoutParams backBtnParams = new AbsoluteLayout.LayoutParams(Scene1All.MAIN_BUTTON_WIDTH, Scene1All.MAIN_BUTTON_HEIGHT, Scene1All.BACK_BUTTON_X, Scene1All.BACK_BUTTON_Y);
		backBtn.setLayoutParams(backBtnParams);
	}
	
	private void initSoundMP()
    {
    	// text1 to text5 serve narration views 14 to 18 in onClick, and they also form the chain
    	// started in onWindowFocusChanged.
    	text1SoundMP = MediaPlayer.create(this, R.raw.scene15);
    	text2SoundMP = MediaPlayer.create(this, R.raw.scene16);
    	text3SoundMP = MediaPlayer.create(this, R.raw.scene13);
    	text4SoundMP = MediaPlayer.create(this, R.raw.scene12);
    	text5SoundMP =MediaPlayer.create(this, R.raw.scene14);
    	m3azaSoundMP = MediaPlayer.create(this, R.raw.ma3ez);
    	garoSoundMP = MediaPlayer.create(this, R.raw.garou);
    	bigDogSoundMP =MediaPlayer.create(this, R.raw.klb);
    	a3nakSoundMP =MediaPlayer.create(this, R.raw.a3nak);
    	gaddySoundMP =MediaPlayer.create(this, R.raw.gady);
    	kharofSoundMP =MediaPlayer.create(this, R.raw.na3gah);
    	hamalSoundMP =MediaPlayer.create(this, R.raw.hamal);
    	cowSoundMP =MediaPlayer.create(this, R.raw.bakrah);
    	tabeeSoundMP =MediaPlayer.create(this, R.raw.tbe3);
    	gamosaSoundMP = MediaPlayer.create(this, R.raw.gamousa);
    	agelSoundMP = MediaPlayer.create(this, R.raw.a3gl);
    	}
	
	public void onWindowFocusChanged(boolean focus)
	{
		// Only the first focus change, gained or lost, sets up narration; later ones go straight
		// to super.
		if (numberOfFocus==0)
		{
			
					// narrate the story texts one after another
					
					if(AppHelper.storyType==AppHelper.STORY_TYPE_SOUND){
										// Each completion listener starts the next clip, text1
										// through text5; text5 has no listener, so the sequence
										// stops after it.
										text1SoundMP.seekTo(0);
										text1SoundMP.start();
										text1SoundMP.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
									          public void onCompletion(MediaPlayer m) {
									        	  text2SoundMP.seekTo(0);
													text2SoundMP.start();	
									          }
									        });
												
										text2SoundMP.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
									          public void onCompletion(MediaPlayer m) {
									        	 text3SoundMP.seekTo(0);
													text3SoundMP.start();
									          }
									        });
												
												text3SoundMP.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
										          public void onCompletion(MediaPlayer m) {
										        	  text4SoundMP.seekTo(0);
														text4SoundMP.start();
										          }
										        });
												
												text4SoundMP.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
										          public void onCompletion(MediaPlayer m) {
										        	  text5SoundMP.seekTo(0);
														text5SoundMP.start();
										          }
										        });

										}
			
			// Set whether or not narration is on, so a later change of storyType does not start it
			// in this scene.
			numberOfFocus=1;
				
				
				}
			super.onWindowFocusChanged(focus);
		}
	

	private double widthPercentage(int width){
		// Turns a coordinate on the 1024-wide design into a fraction of screen width; for example,
		// 512 gives 0.5.
		return width/1024.0;
	}

	private double heightPercentage(int height){
		// Does the same for the 552-high design; for example, 276 gives 0.5.
		return height/552.0;
	}
	
	
	@Override
	protected void onDestroy() {
    	// Bitmaps are recycled and players released when the scene closes, so nothing may touch
    	// them afterwards.
    	recycleBitmaps();
        releaseSoundRefrences();
        t.cancel();
        super.onDestroy();
	}
 
    /**
     * Recycles the decoded bitmaps of the layout background and of static views 0, 1, 2 and 14 to
     * 19, casting each background to BitmapDrawable; the animation frames of views 3 to 13 are not
     * recycled here.
     */
    private void recycleBitmaps() {
    	((BitmapDrawable)mainLayout.getBackground()).getBitmap().recycle();
    	((BitmapDrawable)image[0].getBackground()).getBitmap().recycle();
        ((BitmapDrawable)image[1].getBackground()).getBitmap().recycle();
        ((BitmapDrawable)image[2].getBackground()).getBitmap().recycle();
    	((BitmapDrawable)image[14].getBackground()).getBitmap().recycle();
    	((BitmapDrawable)image[15].getBackground()).getBitmap().recycle();
    	((BitmapDrawable)image[16].getBackground()).getBitmap().recycle();
    	((BitmapDrawable)image[17].getBackground()).getBitmap().recycle();
    	((BitmapDrawable)image[18].getBackground()).getBitmap().recycle();
    	((BitmapDrawable)image[19].getBackground()).getBitmap().recycle();
    }
    /**
     * Stops at most one narration player, the first in order found playing, then releases all
     * sixteen players, so none may be started again.
     */
    private void releaseSoundRefrences(){
    	if(text1SoundMP.isPlaying())
    	{
    		text1SoundMP.stop();
    	}
    	else if(text2SoundMP.isPlaying())
    	{
    		text2SoundMP.stop();
    	}
    	else if(text3SoundMP.isPlaying())
    	{
    		text3SoundMP.stop();
    	}
    	else if(text4SoundMP.isPlaying())
    	{
    		text4SoundMP.stop();
    	}
    	else if(text5SoundMP.isPlaying())
    	{
    		text5SoundMP.stop();
    	}
    	text1SoundMP.release();
		text2SoundMP.release();
		text3SoundMP.release();
    	text4SoundMP.release();
    	text5SoundMP.release();
        
        m3azaSoundMP.release();
     
        garoSoundMP.release();
    	bigDogSoundMP.release();
    	a3nakSoundMP.release();
    	gaddySoundMP.release();
    	kharofSoundMP.release();
    	hamalSoundMP.release();
    	cowSoundMP.release();
    	tabeeSoundMP.release();
    	gamosaSoundMP.release();
    	agelSoundMP.release();
    
    }
}
