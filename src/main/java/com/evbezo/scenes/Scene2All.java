/*
 * Shows one interactive picture scene: onCreate builds an absolute layout of seven tappable image
 * views sized as fractions of AppHelper's screen size, loads frame-by-frame animations from
 * numbered PNG assets and creates one MediaPlayer per sound. Each view's id equals its index
 * constant, so onClick switches on the id to play the matching sound and animation, while ids 7, 8
 * and 9 belong to the home, back and forward buttons. The first window focus change starts the
 * narration when the story type is sound and runs the small dog loop. onDestroy frees the
 * background bitmap, releases every player and drops the animations.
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

public class Scene2All extends Activity implements View.OnClickListener
{

	AbsoluteLayout activityLayout;
	Button backBtn,forwordBtn,homeB;

	/**
	 * One player per sound, created in onCreate and released together in releaseSoundRefrences;
	 * onClick and onWindowFocusChanged reuse them by rewinding with seekTo(0) before start.
	 */
	MediaPlayer scene2,m3aza,gady,anak,Garo,dog;
	/**
	 * Copied from AppHelper.storyType in onCreate; the narration autoplays on first focus only
	 * when it equals AppHelper.STORY_TYPE_SOUND.
	 */
	int sound ;
	
	/**
	 * Indexes into Image and imageLayout and also the view ids, so onClick can switch on getId
	 * directly; the buttons use 7 to 9 to stay clear of this range.
	 */
	private static final int TEXT = 0 ,
	DOG =1, 
	SMALL_DOG = 2 , 
	M3AZA_1 =3, 
	M3AZA_2 =4,
	M3AZA_3=5, 
	SKY=6;

	AbsoluteLayout.LayoutParams[] imageLayout = new AbsoluteLayout.LayoutParams[7]; 
	/**
	 * Shared scratch array for the three goat animations: each fillAnimationDrawable call writes
	 * its frames from index 0, so later calls overwrite earlier entries, while the frames that
	 * play live in the AnimationDrawables themselves.
	 */
	Drawable [] m3azaa= new Drawable[11];
	ImageView[] Image = new ImageView[7];
	/**
	 * The animations belong to this instance, and onDestroy nulls them; the smalldog frames are
	 * static, so they outlive the activity instance.
	 */
	AnimationDrawable[] imageAnimation = new AnimationDrawable[4];  
	/**
	 * Sized to exactly the 57 small dog frames, numbers 13 through 69, that onCreate loads;
	 * forwordBackwordAnimation rebuilds the loop from these entries.
	 */
	static Drawable []smalldog = new Drawable[57];

	/**
	 * Asset path prefixes; fillAnimationDrawable appends a four-digit frame number and ".png".
	 */
	String smallDog="scene2/small dog/small dog",m3aza1="scene2/m3aza1/m3aza" , m3aza2="scene2/m3aza2/m3aza 2" ,m3aza3="scene2/m3aza3/m3aza 3";
	/**
	 * Zero until the first window focus change, so the autoplay in onWindowFocusChanged runs once
	 * per instance.
	 */
	int numberOfFocus =0;
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{

		super.onCreate(savedInstanceState);
		
		System.gc();
		activityLayout = new AbsoluteLayout(this);
		AbsoluteLayout.LayoutParams Acitvityparam = new AbsoluteLayout.LayoutParams(
				AbsoluteLayout.LayoutParams.MATCH_PARENT,
				AbsoluteLayout.LayoutParams.MATCH_PARENT, 0, 0);
		activityLayout.setLayoutParams(Acitvityparam);
		
		 
		// Decoded at screen size rather than full resolution; onDestroy recycles this bitmap and
		// relies on the background still being a BitmapDrawable.
		activityLayout.setBackgroundDrawable(
		ImageHelper.decodeSampledBitmapDrawableFromResource(getResources(),
				R.drawable.bg2, AppHelper.screenWidth,
				AppHelper.screenHeight));
		
		
		for(int i =0 ; i < 7 ;i++)
		{
			Image[i] = new ImageView(this);
			// The id doubles as the index constant that onClick switches on.
			Image[i].setId(i);
			Image[i].setOnClickListener(this);
		}

		for (int i=0; i<4; i++)
		{
			imageAnimation[i] = new AnimationDrawable(); 
			imageAnimation[i].setOneShot(false);
		}
		
		// Each rectangle is width, height, x, y as fractions of the screen; on a 1024-pixel-wide
		// screen this one is 912 wide at x 70.
		imageLayout[0] = new AbsoluteLayout.LayoutParams(
				(int) (0.890625 * AppHelper.screenWidth),
				(int) (0.1728550724637681 *AppHelper.screenHeight),
				(int) (0.068359375 * AppHelper.screenWidth), 
				(int) (0.0406702898550725 *AppHelper.screenHeight));

		imageLayout[1] = new AbsoluteLayout.LayoutParams(
				(int) (0.289111328125 * AppHelper.screenWidth),
				(int) (0.432554347826087 *AppHelper.screenHeight),
				(int) (0.72958984375 * AppHelper.screenWidth), 
				(int) (0.3473278985507246 *AppHelper.screenHeight));
		
		imageLayout[2] = new AbsoluteLayout.LayoutParams(
				(int) (0.2693359375 * AppHelper.screenWidth),
				(int) (0.3376727272727273 *AppHelper.screenHeight),
				(int) (0.72958984375 * AppHelper.screenWidth), 
				(int) (0.6386594202898551 *AppHelper.screenHeight));
		
		imageLayout[3] = new AbsoluteLayout.LayoutParams(
				(int) (0.299755859375 * AppHelper.screenWidth),
				(int) (0.3967554347826087 *AppHelper.screenHeight),
				(int) (0.15625 * AppHelper.screenWidth), 
				(int) (0.4007632246376812 *AppHelper.screenHeight));
		
		imageLayout[4] = new AbsoluteLayout.LayoutParams(
				(int) (0.2158203125 * AppHelper.screenWidth),
				(int) (0.2734094202898551 *AppHelper.screenHeight),
				(int) (0.2998046875 * AppHelper.screenWidth), 
				(int) (0.572554347826087 *AppHelper.screenHeight));
		
		imageLayout[5] = new AbsoluteLayout.LayoutParams(
				(int) (0.252001953125 * AppHelper.screenWidth),
				(int) (0.3179710144927536 *AppHelper.screenHeight),
				(int) (0.080078125 * AppHelper.screenWidth), 
				(int) (0.6221195652173913 *AppHelper.screenHeight));
		
		imageLayout[6] = new AbsoluteLayout.LayoutParams(
				(int) (0.123974609375 * AppHelper.screenWidth),
				(int) (0.1119565217391304 *AppHelper.screenHeight),
				(int) (0.2578125 * AppHelper.screenWidth), 
				(int) (0.215 *AppHelper.screenHeight));

		for(int i =0 ;i<7 ;i++)
		{
			Image[i].setLayoutParams(imageLayout[i]);

		}
		
		// Frames 13 through 69 fill smalldog[0..56]; the goat animations take frames 1 to 11, 1 to
		// 11 and 1 to 2, each frame shown for 100 ms.
		fillAnimationDrawable(imageAnimation[0],smallDog , 70 ,13 ,smalldog);
		fillAnimationDrawable(imageAnimation[1],m3aza1 ,12 ,1 ,m3azaa);
		fillAnimationDrawable(imageAnimation[2],m3aza2 , 12,1 ,m3azaa);
		fillAnimationDrawable(imageAnimation[3],m3aza3 , 3,1 ,m3azaa);
		
		Image[TEXT].setBackgroundResource(R.drawable.text2); 
		// The decode size repeats the fractions of imageLayout[1] so the bitmap is sampled to the
		// view it fills; the sky does the same with imageLayout[6].
		Image[DOG].setBackgroundDrawable( 
		ImageHelper.decodeSampledBitmapDrawableFromResource(getResources(), 
				R.drawable.scene2dog, (int) (0.289111328125 * AppHelper.screenWidth),
				(int) (0.432554347826087 *AppHelper.screenHeight))); 
		Image[SMALL_DOG].setBackgroundDrawable(imageAnimation[0]);
		Image[SKY].setBackgroundDrawable(
				ImageHelper.decodeSampledBitmapDrawableFromResource(getResources(),
						R.drawable.sky1, (int) (0.123974609375 * AppHelper.screenWidth),
						(int) (0.1119565217391304 *AppHelper.screenHeight)));
		Image[M3AZA_1].setBackgroundDrawable(imageAnimation[1]);
		Image[M3AZA_2].setBackgroundDrawable(imageAnimation[2]);
		Image[M3AZA_3].setBackgroundDrawable(imageAnimation[3]);
		
		
		for(int i =1 ;i<=3 ;i++)
		{
			// start and stop once so each animation is initialised before use
			imageAnimation[i].start();
			imageAnimation[i].stop(); 
		}
		
		
		// Added in index order, so later views draw above earlier ones; the buttons are added
		// after all seven images and so sit on top.
		for(int i =0 ;i<7 ;i++)
		{
			activityLayout.addView(Image[i]);
		}

		mainButton();
		activityLayout.addView(forwordBtn);
		activityLayout.addView(backBtn);
		activityLayout.addView(homeB);
		
		scene2 = MediaPlayer.create(this, R.raw.scene02); 
		m3aza = MediaPlayer.create(this, R.raw.ma3ez); 
		gady = MediaPlayer.create(this, R.raw.gady); 
		anak = MediaPlayer.create(this, R.raw.a3nak); 
		Garo = MediaPlayer.create(this, R.raw.smalldog); 
		dog = MediaPlayer.create(this, R.raw.dog); 
		 
		sound = AppHelper.storyType;

		setContentView(activityLayout , Acitvityparam);
		
	}

	@Override 
	public void onClick(View v)
	{   

		switch (v.getId()) 
		{

		// The narration restarts from the beginning only when it has stopped; taps while it plays
		// are ignored.
		case TEXT: 

			if(!scene2.isPlaying())
			{
				scene2.seekTo(0);
				scene2.start(); 
			}

			break; 
		case DOG : 
			
			// Unlike the other cases, the bark rewinds and restarts on every tap, even mid-play.
			dog.seekTo(0);
			dog.start();

			break;
		case SMALL_DOG :
			
			
			// The sound gates the rebuild, so taps during the bark do not reset the animation.
			if(!Garo.isPlaying()) 
			{
				imageAnimation[0] = null ;
				imageAnimation[0] = new AnimationDrawable();
				// Builds a new loop from smalldog: frames 56 down to 1, then 0 up to 55, giving
				// 112 frames or 11.2 seconds per cycle.
				forwordBackwordAnimation( imageAnimation[0], smalldog, 56 , 0,-1); 
				Garo.seekTo(0);
				Garo.start();
			}
			

			break;
		case M3AZA_1 : 
			
			// Both the animation and its sound must be idle, so a tap during either is ignored.
			if(!imageAnimation[1].isRunning() && !m3aza.isPlaying())    
			{
				m3aza.seekTo(0);
				m3aza.start();
			
				AppHelper.playAnimationForTime(imageAnimation[1], 1200);
				
			}
			

			break;
		case M3AZA_2 :    
			
			
			if(!imageAnimation[2].isRunning() && !anak.isPlaying())  
			{
				anak.seekTo(0);
				anak.start();

				AppHelper.playAnimationForTime(imageAnimation[2], 1200);
			}
			

			break;
		case M3AZA_3 : 
			
			

			// Only the sound is checked before replaying this two-frame animation.
			if(!gady.isPlaying())   
			{
				gady.seekTo(0);
				gady.start();

				AppHelper.playAnimationForTime(imageAnimation[3], 300);
			}
			

			break;
		case SKY: 
			
			AppHelper.skyScale(Image[SKY], 1.5f, 1.5f);

			break;
		case 7:

			if(scene2.isPlaying())
				scene2.pause(); 

			// CLEAR_TOP brings back an existing Intro and removes the activities above it; this
			// activity does not call finish itself.
			Intent home = new Intent(getApplicationContext(), Intro.class);
			home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			home.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(home);

			break;

		case 8:

			// Both navigation buttons lose their listener first, so a second tap cannot schedule
			// another transition while the timer waits.
			backBtn.setOnClickListener(null);
			forwordBtn.setOnClickListener(null);

			if(scene2.isPlaying())
				scene2.pause(); 

			Timer backbtnDelayTimer = new Timer();
			// The 700 ms delay runs on the Timer's own thread; cancel inside the task ends that
			// thread once it has fired.
			backbtnDelayTimer.schedule(new TimerTask() {
				@Override
				public void run() { 
					backbtnDelayTimer.cancel();
					Intent Scene1 = new Intent(getApplicationContext(),
							Scene1All.class);
					startActivity(Scene1);
					finish();          
				}

			}, 700);


			break;
		case 9:

			forwordBtn.setOnClickListener(null);
			backBtn.setOnClickListener(null);

			if(scene2.isPlaying())
				scene2.pause(); 

			Timer forwordDelayTimer = new Timer();
			// Same pattern as the back button, with a 1000 ms delay and a garbage-collection
			// request after finish.
			forwordDelayTimer.schedule(new TimerTask() {
				@Override
				public void run() { 
					forwordDelayTimer.cancel();
					Intent Scene3 = new Intent(getApplicationContext(),
							Scene3All.class);
					startActivity(Scene3);
					finish();   
					System.gc();

				}

			}, 1000);



			break;
		}

	}
	/**
	 * Loads frames numbered from up to framesNum minus one, for example "small dog0013.png" for i
	 * = 13, decoding each at full size. Frame i goes into Array at index i minus from and onto
	 * Anim for 100 ms, so Array must hold framesNum minus from entries. An IOException logs and
	 * skips adding that frame, but j still advances, keeping the index tied to the frame number.
	 */
	private void fillAnimationDrawable(AnimationDrawable Anim , String name ,int framesNum ,int from ,Drawable[]Array)
	{
		Bitmap draw =null ; 
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inSampleSize = 1;
		options.inPurgeable = true;
		options.inInputShareable = true;
		String Name ;
		InputStream stream =null;
		int j =0 ;

		AssetManager assest = this.getAssets();
		int i= from ;
		while(i<framesNum) 
		{
			Name = name +String.format("%04d",i )+".png";
			try { 

				stream = assest.open(Name); 
			
				try{   

					draw=BitmapFactory.decodeStream(stream, null, options);         
				}catch (OutOfMemoryError  e)
				{
					Log.e("out of memory ", "Unable to load bitmap. Not enough memory: " +e.getMessage());  
				}
				stream.close();
				Drawable Draw = new BitmapDrawable(getResources(), draw);
				Array[j]=Draw;
				Anim.addFrame(Draw, 100); 
			
				draw=null;
			}catch (IOException e) 
			{
				Log.e("InsertAniumation", "Error");

			}
			j=j+1;
			i++;
		}


	}

	private void mainButton()
	{
		// Ids 9, 7 and 8 route taps to the forward, home and back cases of onClick; sizes and
		// positions are Scene1All's constants.
		forwordBtn = new Button(this);
		forwordBtn.setId(9);
		forwordBtn.setOnClickListener(this);
		forwordBtn.setBackgroundResource(R.drawable.forward);
		AbsoluteLayout.LayoutParams FwButton = new AbsoluteLayout.LayoutParams(
				Scene1All.MAIN_BUTTON_WIDTH, Scene1All.MAIN_BUTTON_HEIGHT,
				Scene1All.FORWORD_BUTTON_X, Scene1All.FORWORD_BUTTON_Y);
		forwordBtn.setLayoutParams(FwButton);

		homeB = new Button(this);
		homeB.setId(7);
		homeB.setOnClickListener(this);
		homeB.setBackgroundResource(R.drawable.home);
		AbsoluteLayout.LayoutParams HomeButton = new AbsoluteLayout.LayoutParams(
				Scene1All.MAIN_BUTTON_WIDTH, Scene1All.MAIN_BUTTON_HEIGHT,
				Scene1All.HOME_BUTTON_X, Scene1All.HOME_BUTTON_Y);
		homeB.setLayoutParams(HomeButton);

		backBtn = new Button(this);
		backBtn.setId(8);
		backBtn.setOnClickListener(this);
		backBtn.setBackgroundResource(R.drawable.back);
		AbsoluteLayout.LayoutParams backButton = new AbsoluteLayout.LayoutParams(
				Scene1All.MAIN_BUTTON_WIDTH, Scene1All.MAIN_BUTTON_HEIGHT,
				Scene1All.BACK_BUTTON_X, Scene1All.BACK_BUTTON_Y);
		backBtn.setLayoutParams(backButton);
	}
	/**
	 * hasFocus is not checked, so the first focus change of either kind triggers the autoplay;
	 * later changes only reach the superclass.
	 */
	public void onWindowFocusChanged(boolean hasFocus) 
	{
		if (numberOfFocus == 0) 
		{  
			  if(sound==AppHelper.STORY_TYPE_SOUND)
			  {
				scene2.seekTo(0);
				scene2.start();   
			  }
			
			numberOfFocus = 1;
			// Runs the small dog loop for 4600 ms whatever the story type.
			AppHelper.playAnimationForTime(imageAnimation[0], 4600);
		}
		super.onWindowFocusChanged(hasFocus);
	}

	/**
	 * The first loop walks From down to 1 in steps of plus, so plus must be negative; the second
	 * adds To up to From minus one. It installs anim as the small dog background and then starts
	 * imageAnimation[0], so callers must store anim there first, as onClick does.
	 */
	private void forwordBackwordAnimation(AnimationDrawable anim, Drawable []ImagesArray, int From , int To,int plus)
	{

		for (int i=From ;i>0; i=i+plus)

		{
			anim.addFrame(ImagesArray[i], 100);
		}
		int i= To;
		while(i<From)
		{
			anim.addFrame(ImagesArray[i], 100);
			i++;
		}
		Image[SMALL_DOG].setBackgroundDrawable(null);

		Image[SMALL_DOG].setBackgroundDrawable(anim); 
		imageAnimation[0].start();

	}
	@Override 
	protected void onDestroy() 
	{  
		// The cast assumes the background set in onCreate is still a BitmapDrawable; recycling
		// frees its pixels at once rather than waiting for collection.
		BitmapDrawable bk = (BitmapDrawable) activityLayout.getBackground();
		bk.getBitmap().recycle();
		activityLayout.setBackgroundDrawable(null);   
		   
        releaseSoundRefrences();
        
      
        // Only the small dog loop is stopped; the goat animations are simply dropped.
        if (imageAnimation[0].isRunning())
		imageAnimation[0].stop();
        imageAnimation[0] = null;
        imageAnimation[1] = null;
        imageAnimation[2] = null;
        imageAnimation[3] = null;
        
        System.gc();
		super.onDestroy();
	}
	/**
	 * Releases the six players created in onCreate; none of them may be used after this call.
	 */
	private void  releaseSoundRefrences()
	{
		scene2.release();  
        m3aza.release();
        gady.release();
        anak.release();
        Garo.release();
        dog.release();
	}

}
