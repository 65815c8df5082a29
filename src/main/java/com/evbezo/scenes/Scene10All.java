/*
 * Builds a farm scene entirely in code: an AbsoluteLayout holding fifteen tappable images, placed
 * by scaling a 1024×552 design grid to the screen, plus forward, home and back buttons. onCreate
 * loads twelve MediaPlayers, fills nine AnimationDrawables through AppHelper and gives each view
 * an id that onClick switches on. A tap on an animal plays its sound, unless it is already
 * playing, and runs its animation for a fixed time; the buttons lead to Scene11All, Intro or
 * Scene9All. On the first focus change the narration may start, the small dog plays once and its
 * frames are copied into smalldog, which a later tap replays backward then forward. onDestroy
 * stops the dog animation and releases every player.
 */
package com.evbezo.scenes;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.Button;
import android.widget.ImageView;

import com.edu.kitten.evbezo.inapp.R;
import com.evbezo.helper.AppHelper;
import com.evbezo.helper.ImageHelper;

import java.util.Timer;
import java.util.TimerTask;

/**
 * One listener serves all views: ids 0–14 are the images and 15–17 are the buttons, so onClick's
 * case numbers must match these ids.
 */
public class Scene10All extends Activity implements View.OnClickListener {

	
	/**
	 * Root view that every image and button is added to; it fills the window.
	 */
	AbsoluteLayout ActivityLayout;
	
	Button backBtn,homeBtn,forwordBtn;
	/**
	 * Twelve players created in onCreate, one per tappable sound plus the scene narration
	 * MPscene10; all are released together in releaseSoundRefrences.
	 */
	MediaPlayer MPscene10,m3azaSound,Garo,dog,a3nak,gaddy,kharofSound,Hamal,CowSound
	,Tabee,Gamosa,agel;
	/**
	 * All three arrays are indexed by view id, so image[i] takes imageLayout[i]; animDrawables[k]
	 * is shown by image[k+3] for k 0–7 and by image[12] for k 8.
	 */
	AbsoluteLayout.LayoutParams [] imageLayout=new AbsoluteLayout.LayoutParams[15];
	AnimationDrawable [] animDrawables=new AnimationDrawable[9];
	ImageView []image=new ImageView[15];
	
	/**
	 * Path prefixes handed to AppHelper.insertAinamtion to load each animation's frames.
	 */
	String goat2="scene10/m3aza 2/m3aza 2";
	String goat3="scene10/m3aza 3/m3aza 3";
	String goat1="scene10/m3aza 1/m3aza 1";
	String cow2="scene10/cow 2/cow 2";
	String cow1="scene10/cow 1/cow 1";
	String bufflo="scene10/gamosa 1/gamosa 1";
	String bufflo2="scene10/gamosa 2/gamosa 2";
	String sheep1="scene10/5arof 1/5arof 1";
	String smallDog="scene2/small dog/small dog";
		
	final Handler handler=new Handler();
	Timer startTimer=new Timer();
	
	/**
	 * Receives the small dog frames in onWindowFocusChanged so onClick can rebuild that animation
	 * in reverse; it must have at least as many slots as animDrawables[8] has frames.
	 */
	Drawable [] smalldog=new Drawable[58];
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		//assign sounds to references
		MPscene10=MediaPlayer.create(this,R.raw.scene10);
		// The narration player MPscene10 is paused by the navigation buttons and restarted from
		// onWindowFocusChanged or a tap on the intro text.
		m3azaSound=MediaPlayer.create(this,R.raw.ma3ez);
		Garo=MediaPlayer.create(this,R.raw.garou);
		dog=MediaPlayer.create(this,R.raw.klb);
		a3nak=MediaPlayer.create(this,R.raw.a3nak);
		gaddy=MediaPlayer.create(this,R.raw.gady);
		kharofSound=MediaPlayer.create(this,R.raw.na3gah);
		Hamal=MediaPlayer.create(this,R.raw.hamal);
		CowSound=MediaPlayer.create(this,R.raw.bakrah);
		Tabee=MediaPlayer.create(this,R.raw.tbe3);
		Gamosa=MediaPlayer.create(this,R.raw.gamousa);
		agel=MediaPlayer.create(this,R.raw.a3gl);
		
		ActivityLayout = new AbsoluteLayout(this);
		AbsoluteLayout.LayoutParams Acitvityparam= new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.FILL_PARENT,AbsoluteLayout.LayoutParams.FILL_PARENT,0,0);
		ActivityLayout.setLayoutParams(Acitvityparam);
		ActivityLayout.setBackgroundDrawable(ImageHelper.decodeSampledBitmapDrawableFromResource(getResources(), R.drawable.bg10,AppHelper.screenWidth,AppHelper.screenHeight));
		
		// The id equals the array index, which is how onClick tells the images apart.
		for(int i=0;i<15;i++)
		{
			image[i]=new ImageView(this);
			image[i].setId(i);
			image[i].setOnClickListener(this);
		}
		
		for(int i=0;i<9;i++)
		{
			animDrawables[i]=new AnimationDrawable();
			// Looping drawables keep cycling until stopped; playAnimationForTime is relied on to
			// end them after the given time.
			animDrawables [i].setOneShot(false);
		}
		//Store location & size in the Layout
		imageLayout[0]=new AbsoluteLayout.LayoutParams((int)(AppHelper.screenWidth*(widthPercentage(130))),(int)(AppHelper.screenHeight*(heightPercentage(61))),(int)(AppHelper.screenWidth*(widthPercentage(247))),(int)(AppHelper.screenHeight*(heightPercentage(122))));
		// Each entry is (width, height, x, y) in the 1024×552 design, scaled to the real screen
		// and truncated to int; for example, with a 2048×1104 screen imageLayout[1] becomes
		// 340×160 at (800, 132), and with a width of 1280 its width is 170×1280/1024 = 212.5,
		// truncated to 212.
		imageLayout[1]=new AbsoluteLayout.LayoutParams((int)(AppHelper.screenWidth*(widthPercentage(170))),(int)(AppHelper.screenHeight*(heightPercentage(80))),(int)(AppHelper.screenWidth*(widthPercentage(400))),(int)(AppHelper.screenHeight*(heightPercentage(66))));
		imageLayout[2]=new AbsoluteLayout.LayoutParams((int)(AppHelper.screenWidth*(widthPercentage(750))),(int)(AppHelper.screenHeight*(heightPercentage(105))),(int)(AppHelper.screenWidth*(widthPercentage(170))),(int)(AppHelper.screenHeight*(heightPercentage(22))));
		imageLayout[3]=new AbsoluteLayout.LayoutParams((int)(AppHelper.screenWidth*(widthPercentage(141))),(int)(AppHelper.screenHeight*(heightPercentage(169))),(int)(AppHelper.screenWidth*(widthPercentage(364))),(int)(AppHelper.screenHeight*(heightPercentage(170))));
		imageLayout[4]=new AbsoluteLayout.LayoutParams((int)(AppHelper.screenWidth*(widthPercentage(188))),(int)(AppHelper.screenHeight*(heightPercentage(92))),(int)(AppHelper.screenWidth*(widthPercentage(422))),(int)(AppHelper.screenHeight*(heightPercentage(249))));
		imageLayout[5]=new AbsoluteLayout.LayoutParams((int)(AppHelper.screenWidth*(widthPercentage(161))),(int)(AppHelper.screenHeight*(heightPercentage(115))),(int)(AppHelper.screenWidth*(widthPercentage(265))),(int)(AppHelper.screenHeight*(heightPercentage(229))));
		imageLayout[6]=new AbsoluteLayout.LayoutParams((int)(AppHelper.screenWidth*(widthPercentage(340))),(int)(AppHelper.screenHeight*(heightPercentage(224))),(int)(AppHelper.screenWidth*(widthPercentage(59))),(int)(AppHelper.screenHeight*(heightPercentage(240))));
		imageLayout[7]=new AbsoluteLayout.LayoutParams((int)(AppHelper.screenWidth*(widthPercentage(227))),(int)(AppHelper.screenHeight*(heightPercentage(113))),(int)(AppHelper.screenWidth*(widthPercentage(20))),(int)(AppHelper.screenHeight*(heightPercentage(351))));
		imageLayout[8]=new AbsoluteLayout.LayoutParams((int)(AppHelper.screenWidth*(widthPercentage(300))),(int)(AppHelper.screenHeight*(heightPercentage(160))),(int)(AppHelper.screenWidth*(widthPercentage(494))),(int)(AppHelper.screenHeight*(heightPercentage(219))));
		imageLayout[9]=new AbsoluteLayout.LayoutParams((int)(AppHelper.screenWidth*(widthPercentage(176))),(int)(AppHelper.screenHeight*(heightPercentage(96))),(int)(AppHelper.screenWidth*(widthPercentage(623))),(int)(AppHelper.screenHeight*(heightPercentage(286))));
		imageLayout[10]=new AbsoluteLayout.LayoutParams((int)(AppHelper.screenWidth*(widthPercentage(220))),(int)(AppHelper.screenHeight*(heightPercentage(116))),(int)(AppHelper.screenWidth*(widthPercentage(699))),(int)(AppHelper.screenHeight*(heightPercentage(297))));
		imageLayout[11]=new AbsoluteLayout.LayoutParams((int)(AppHelper.screenWidth*(widthPercentage(158))),(int)(AppHelper.screenHeight*(heightPercentage(88))),(int)(AppHelper.screenWidth*(widthPercentage(773))),(int)(AppHelper.screenHeight*(heightPercentage(371))));
		imageLayout[12]=new AbsoluteLayout.LayoutParams((int)(AppHelper.screenWidth*(widthPercentage(152))),(int)(AppHelper.screenHeight*(heightPercentage(83))),(int)(AppHelper.screenWidth*(widthPercentage(870))),(int)(AppHelper.screenHeight*(heightPercentage(421))));
		imageLayout[13]=new AbsoluteLayout.LayoutParams((int)(AppHelper.screenWidth*(widthPercentage(203))),(int)(AppHelper.screenHeight*(heightPercentage(107))),(int)(AppHelper.screenWidth*(widthPercentage(1))),(int)(AppHelper.screenHeight*(heightPercentage(456))));
		imageLayout[14]=new AbsoluteLayout.LayoutParams((int)(AppHelper.screenWidth*(widthPercentage(45))),(int)(AppHelper.screenHeight*(heightPercentage(0))),(int)(AppHelper.screenWidth*(widthPercentage(800))),(int)(AppHelper.screenHeight*(heightPercentage(193))));
		
		for(int i=0;i<15;i++){
			image[i].setLayoutParams(imageLayout[i]);
		}
		
		// Fills each drawable with frames found under its path prefix; drawables 0–7 back the
		// animals on images 3–10 and drawable 8 backs the small dog.
		AppHelper.insertAinamtion(getApplicationContext(),animDrawables[0], goat2, 4, 1);
		AppHelper.insertAinamtion(getApplicationContext(),animDrawables[1], goat3, 7, 1);
		AppHelper.insertAinamtion(getApplicationContext(),animDrawables[2], goat1, 7, 1);
		AppHelper.insertAinamtion(getApplicationContext(),animDrawables[3], cow2, 7, 1);
		AppHelper.insertAinamtion(getApplicationContext(),animDrawables[4], cow1, 24, 13);
		AppHelper.insertAinamtion(getApplicationContext(),animDrawables[5], bufflo, 6, 1);
		AppHelper.insertAinamtion(getApplicationContext(),animDrawables[6], bufflo2, 30, 18);
		AppHelper.insertAinamtion(getApplicationContext(),animDrawables[7], sheep1, 4, 1);
		AppHelper.insertAinamtion(getApplicationContext(),animDrawables[8], smallDog, 70, 13);
		
		
		image[0].setBackgroundResource(R.drawable.sky1);// sun 1
		image[1].setBackgroundResource(R.drawable.sky1);// sun 2
		image[2].setBackgroundResource(R.drawable.text10); // intro text
		image[3].setBackgroundDrawable(animDrawables[0]);// smallGoat
		image[4].setBackgroundDrawable(animDrawables[1]);// goat 3
		image[5].setBackgroundDrawable(animDrawables[2]);// goat 1
		image[6].setBackgroundDrawable(animDrawables[3]);// small cow
		image[7].setBackgroundDrawable(animDrawables[4]);// cow
		image[8].setBackgroundDrawable(animDrawables[5]);// bufflo
		image[9].setBackgroundDrawable(animDrawables[6]);// bufflo 2
		image[10].setBackgroundDrawable(animDrawables[7]);// sheep
		// start followed at once by stop leaves each animal showing a still frame, so none moves
		// until it is tapped; drawable 8 is left out because onWindowFocusChanged plays it.
		for(int i=0;i<=7;i++)//starting all animation images
		{
			animDrawables[i].start();
			animDrawables[i].stop();
		}
		image[11].setBackgroundResource(R.drawable.kharof10);//ram
		image[12].setBackgroundDrawable(animDrawables[8]);//smallDog
		image[13].setBackgroundResource(R.drawable.dog10);//bigDog
		image[14].setBackgroundResource(R.drawable.wheel);//wheel
	
		// Images are added in id order, so a later index draws above an earlier one where they
		// overlap; the buttons come last and sit on top.
		for(int i=0;i<15;i++){
			ActivityLayout.addView(image[i]);
		}

		// Must run before the addView calls that follow, since it is what creates the three
		// buttons.
		mainButton();
		ActivityLayout.addView(forwordBtn);
		ActivityLayout.addView(backBtn);
		ActivityLayout.addView(homeBtn);

		setContentView(ActivityLayout,Acitvityparam);
	
	}	
	@Override
	public void onClick(View v) 
	{
		
		switch (v.getId()) 
		{
			case 0: //sun 1
				AppHelper.skyScale(image[0], 0.7f, 0.7f);
			break;
			case 1: //sun 2
				AppHelper.skyScale(image[1], 0.7f, 0.7f);
			break;
			case 2: //intro text
				// The isPlaying check makes repeated taps during playback do nothing, and
				// seekTo(0) makes the narration start over after a pause by a navigation button
				// instead of resuming.
				if(!MPscene10.isPlaying()){
					MPscene10.seekTo(0);
					MPscene10.start();		
				}
			break;
			case 3: //smallGoat
				if(!m3azaSound.isPlaying()){
					m3azaSound.seekTo(0);
					m3azaSound.start();	
					// The sound and the animation start together; the time passed differs per
					// animal, from 500 to 1200.
					AppHelper.playAnimationForTime(animDrawables[0], 800);
				}
			break;
			case 4: //goat 3
				if(!a3nak.isPlaying()){
					a3nak.seekTo(0);
					a3nak.start();	
					AppHelper.playAnimationForTime(animDrawables[1], 700);
				}
			break;
			case 5: //goat 1
				if(!gaddy.isPlaying()){
					gaddy.seekTo(0);
					gaddy.start();	
					AppHelper.playAnimationForTime(animDrawables[2], 700);
				}
			break;
			case 6: //small cow
				if(!CowSound.isPlaying()){
					CowSound.seekTo(0);
					CowSound.start();	
					AppHelper.playAnimationForTime(animDrawables[3], 700);
				}
			break;
			case 7: //cow
				if(!Tabee.isPlaying()){
					Tabee.seekTo(0);
					Tabee.start();	
					AppHelper.playAnimationForTime(animDrawables[4], 1200);
				}
			break;
			case 8: //bufflo
				if(!Gamosa.isPlaying()){
					Gamosa.seekTo(0);
					Gamosa.start();	
					AppHelper.playAnimationForTime(animDrawables[5], 500);
				}
			break;
			case 9: //bufflo 2
				if(!agel.isPlaying()){
					agel.seekTo(0);
					agel.start();	
					AppHelper.playAnimationForTime(animDrawables[6], 1200);
				}
			break;
			case 10: // sheep
				if(!kharofSound.isPlaying()){
					kharofSound.seekTo(0);
					kharofSound.start();
					AppHelper.playAnimationForTime(animDrawables[7], 500);	
				}
			break;
			case 11: //ram
				// The ram and the big dog have static images, so a tap only plays their sound.
				if(!Hamal.isPlaying()){
					Hamal.seekTo(0);
					Hamal.start();	
				}
			break;
			case 12: //smallDog
			
				if(!Garo.isPlaying()){
					Garo.seekTo(0);
					Garo.start();
					// A fresh drawable is needed because backwordImages appends frames; reusing
					// the old one would add them after the frames it already holds. The field now
					// points at the new drawable, which is the one onDestroy checks.
					animDrawables[8] = null;
					animDrawables[8]=new AnimationDrawable();
					// This relies on smalldog having been filled in onWindowFocusChanged. The
					// sequence is 57 frames backward plus 56 forward, at 100 ms each, 11.3 s, which
					// is passed to playAnimationForTime as the play time.
					backwordImages(animDrawables[8],smalldog,56,0,-1,11300,image[12]);
				}
				
			break;
			case 13://bigDog
				if(!dog.isPlaying()){
					dog.seekTo(0);
					dog.start();	
				}
			break;
			case 14: //wheel
				// The wheel has no sound and no isPlaying guard, so every tap calls rotate again.
				AppHelper.rotate(image[14]);
			break;
			case 15: //forward button
				
				// stop scene music ONLY
				if(MPscene10.isPlaying())
					MPscene10.pause();
				
				
				//make sure that tow consecutive activities are not created by clicking on the button twice.
				forwordBtn.setOnClickListener(null);
				// Only forward and back lose their listeners; home stays active during the 700 ms
				// delay.
				backBtn.setOnClickListener(null);
				// give user time to see the pushed forward button before it starts the next scene
				Timer forwordDelayTimer=new Timer();
				// The task runs once on the Timer's own thread after 700 ms.
				forwordDelayTimer.schedule(new TimerTask()
				{
					@Override
					public void run() 
					{
						// Cancelling ends the Timer's thread after its single run.
						forwordDelayTimer.cancel();
						Intent Scene11 =new Intent(getApplicationContext(), Scene11All.class);
						startActivity(Scene11);
						// finish removes this scene from the back stack, which leads to onDestroy
						// and the release of all players.
						finish();
						System .gc();
					}
				}, 700);
				

			break;
			
			case 16: // home button
				// stop scene music ONLY
				if(MPscene10.isPlaying())
					MPscene10.pause();
				
				// Unlike forward and back, home neither finishes this activity nor removes any
				// listeners.
				Intent home = new Intent(getApplicationContext(), Intro.class);
				// clears all previous started activities
				home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); 
				// addFlags has to come after setFlags, which replaces every flag; it is also
				// needed because the activity is started from the application context rather than
				// from this activity.
				home.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(home);
				
	
			break;
			
			case 17: // back button
				
				// stop scene music ONLY
				if(MPscene10.isPlaying())
					MPscene10.pause();
				
				//make sure that tow consecutive activities are not created by clicking on the button twice.
				backBtn.setOnClickListener(null);
				forwordBtn.setOnClickListener(null);
				
				// give user time to see the pushed back button before it starts the previous scene
				Timer backbtnDelayTimer=new Timer();
				backbtnDelayTimer.schedule(new TimerTask()
				{
					@Override
					public void run() 
					{
						backbtnDelayTimer.cancel();
						Intent Scene9 =new Intent(getApplicationContext(), Scene9All.class);
						startActivity(Scene9);
						finish();
					    System .gc();	
					}
				}, 700);
				
			break;
		}
		
	}


	@SuppressWarnings("deprecation")
	private void mainButton()
	{
		//forword button
		forwordBtn = new Button(this);
		// Ids 15, 16 and 17 are the forward, home and back cases in onClick.
		forwordBtn.setId(15);
		forwordBtn.setOnClickListener(this);
		forwordBtn.setBackgroundResource(R.drawable.forward);
		
		// Button size and position come straight from Scene1All constants in pixels, not from the
		// design-grid scaling used for the images.
		AbsoluteLayout.LayoutParams FwButton=new AbsoluteLayout.LayoutParams(Scene1All.MAIN_BUTTON_WIDTH,Scene1All.MAIN_BUTTON_HEIGHT,Scene1All.FORWORD_BUTTON_X, Scene1All.FORWORD_BUTTON_Y);
		forwordBtn.setLayoutParams(FwButton);
		
		//home button
		homeBtn = new Button(this);
		homeBtn.setId(16);
		homeBtn.setOnClickListener(this);
		homeBtn.setBackgroundResource(R.drawable.home);

		AbsoluteLayout.LayoutParams HomeButton=new AbsoluteLayout.LayoutParams(Scene1All.MAIN_BUTTON_WIDTH,Scene1All.MAIN_BUTTON_HEIGHT,Scene1All.HOME_BUTTON_X,Scene1All.HOME_BUTTON_Y);
		homeBtn.setLayoutParams(HomeButton);

		//back button
		backBtn = new Button(this);
		backBtn.setId(17);
		backBtn.setOnClickListener(this);
		backBtn.setBackgroundResource(R.drawable.back);
		
		AbsoluteLayout.LayoutParams backButton=new AbsoluteLayout.LayoutParams(Scene1All.MAIN_BUTTON_WIDTH,Scene1All.MAIN_BUTTON_HEIGHT,Scene1All.BACK_BUTTON_X,Scene1All.BACK_BUTTON_Y);
		backBtn.setLayoutParams(backButton);
	
	}

	/**
	 * Zero until the first call of onWindowFocusChanged, whether it gains or loses focus, so that
	 * block runs once per activity instance.
	 */
	int numberOfFocus=0;
	@Override
	public void onWindowFocusChanged(boolean hasFocus)
	{
		if(numberOfFocus==0)
		{
			// The narration starts automatically only when the story type is the sound type;
			// otherwise it plays only from a tap on the intro text.
			if(AppHelper.storyType==AppHelper.STORY_TYPE_SOUND){
				MPscene10.seekTo(0);
				MPscene10.start();
			}
			// The dog's intro play runs its frames once instead of looping.
			animDrawables[8].setOneShot(true);
			AppHelper.playAnimationForTime(animDrawables[8], 4600);
			// Copies the frames here so a later tap on the dog can rebuild them in another order.
			getAnimationImages(animDrawables[8], smalldog);	
			numberOfFocus=1;//only on the first focus
		}
	    super.onWindowFocusChanged(hasFocus);
	
	}
	
	// put all images in any animation drawable into a drawable array.
	private void getAnimationImages(AnimationDrawable Anim, Drawable[] Images)
	{
		// j rises with i, so frame i is stored at Images[i].
		int j=0;
		for(int i=0; i<Anim.getNumberOfFrames(); i++,j++)
		{
			Images[j]=Anim.getFrame(i);
		}
	}
	
	// Backwards animation for any animation drawable
	private void backwordImages(final AnimationDrawable anim,final Drawable [] ImagesArray,int From,int To,int plus,int Duration, final ImageView Pic)
	{	
		// With plus set to -1 this walks From down to 0; for From 56 it adds frames 56, 55, … 0,
		// then the second loop adds 0 through 55, so frame 0 shows twice in a row. Each frame
		// lasts 100 ms.
		for(int i=From;i>=0;i+=plus)
		{
			anim.addFrame(ImagesArray[i], 100);
		}
		for(int i=0;i<From;i++)
		{
			anim.addFrame(ImagesArray[i], 100);
		}

		// The old background is cleared before the new drawable is set, so the image shows only
		// the rebuilt sequence.
		Pic.setBackgroundDrawable(null);
		Pic.setBackgroundDrawable(anim);
		AppHelper.playAnimationForTime(anim, Duration);
		
	}
	/**
	 * Converts an x or width from the 1024-wide design into a fraction of screen width; 247 gives
	 * about 0.241, or 494 px on a 2048-wide screen.
	 */
	private double widthPercentage(int width){
        return width/1024.0;
	}
	
	/**
	 * Same for y and height against a design height of 552; 122 gives about 0.221, or 244 px on a
	 * 1104-high screen.
	 */
	private double heightPercentage(int height){
        return height/552.0;

	}
	
	@Override
	protected void onDestroy() 
	{
		// Stops whichever drawable the field holds at that point, which after a tap on the dog is
		// the rebuilt reverse one.
		if(animDrawables[8].isRunning())
			animDrawables[8].stop();
		releaseSoundRefrences();
		startTimer.cancel();
		super.onDestroy();
	}
	/**
	 * Each player is released once and cannot play after this, so it must run only at teardown.
	 */
	private void releaseSoundRefrences() {
		MPscene10.release();
		m3azaSound.release();
		Garo.release();
		dog.release();
		a3nak.release();
		gaddy.release();
		kharofSound.release();
		Hamal.release();
		CowSound.release();
		Tabee.release();
		Gamosa.release();
		agel.release();
	}
	
}
