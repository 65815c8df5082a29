/*
 * Shows one interactive picture-book scene as a full-screen AbsoluteLayout. onCreate builds
 * everything once: a background, eight pictures, three looping frame animations and four
 * MediaPlayers, with every size and position scaled from AppHelper.screenWidth and
 * AppHelper.screenHeight. Taps on pictures play a sound, an animation or a rotation, and the
 * forward and home buttons leave the scene. onWindowFocusChanged starts the opening narration and
 * motion only on the first focus change. onDestroy recycles the background bitmap and releases the
 * players.
 */
package com.evbezo.scenes;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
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

public class Scene1All extends Activity implements  View.OnClickListener {
	 /**
	  * Recomputed in onCreate as a share of the screen width: on a 1024-wide screen, 1024 *
	  * 0.068359375 gives 70 px.
	  */
	 public static int MAIN_BUTTON_WIDTH;
	 static int MAIN_BUTTON_HEIGHT;
         /**
          * These defaults are overwritten in onCreate. They match a 1024 x 552 screen: 552 *
          * 0.8731884057971014 gives 482 and 1024 * 0.931640625 gives 954.
          */
         static int FORWORD_BUTTON_X =  0;
         static int FORWORD_BUTTON_Y =  482;
         static int HOME_BUTTON_X =  0;
         static int HOME_BUTTON_Y =  0;
         static int BACK_BUTTON_X =  954;
         static int BACK_BUTTON_Y =  482;
         Button forwordBtn;
         Button homeB;
	 AbsoluteLayout mainLayout;
	 MediaPlayer scene1,Kalb,Garo,Bird;
	 /**
	  * Indexed by the constants below, and each view's id is set to its index.
	  */
	 ImageView Image[]=new ImageView[8];
	 /**
	  * DOG, SMALL_DOG and BIRD are 0, 1 and 2, so the same constants index this array and the
	  * first three pictures.
	  */
	 AnimationDrawable [] imageAnimation=new AnimationDrawable[3];
	 AbsoluteLayout.LayoutParams [] imageLayout=new AbsoluteLayout.LayoutParams[8];
	 private static final int DOG=0,SMALL_DOG=1,BIRD=2,TEXT=3,WHEEL_1=4,WHEEL_2=5,SEA_2=6,SEA_1=7;
         int numberofFocus=0;
         /**
          * Path prefixes handed to AppHelper.insertAinamtion in onCreate, together with the
          * numbers 11, 7 and 3.
          */
         String dog1 = "scene1/dog1/dog";
         String dog2 = "scene1/dog2/dog2";
         String bird = "scene1/bird 1/bird ";
         public void onCreate(Bundle savedInstanceState) {
    	    super.onCreate(savedInstanceState);
     	    
                // The geometry statics are reassigned on every create, so initMainButton, which
                // runs later in onCreate, sees sizes for the current screen. A 552-high screen
                // gives a height of 552 * 0.1268115942028986, which is 70 px.
                MAIN_BUTTON_WIDTH = (int) (AppHelper.screenWidth *0.068359375);
                MAIN_BUTTON_HEIGHT = (int) (AppHelper.screenHeight * 0.1268115942028986);
                FORWORD_BUTTON_X =  0;
                FORWORD_BUTTON_Y = (int) (AppHelper.screenHeight * 0.8731884057971014);
                HOME_BUTTON_X =  0;
                HOME_BUTTON_Y =  0;
                BACK_BUTTON_X = (int) (AppHelper.screenWidth * 0.931640625);
                BACK_BUTTON_Y = (int) (AppHelper.screenHeight * 0.8731884057971014);
                
     	    scene1=MediaPlayer.create(this,R.raw.scene01);
     	    Kalb=MediaPlayer.create(this,R.raw.klb);
     	    Garo=MediaPlayer.create(this,R.raw.garou);
     	    Bird =MediaPlayer.create(this,R.raw.birds);
     	    mainLayout = new AbsoluteLayout(this);
     	    AbsoluteLayout.LayoutParams mainLayoutParams = 
     	    	new AbsoluteLayout.LayoutParams(
     	    			AbsoluteLayout.LayoutParams.FILL_PARENT ,
     	    			AbsoluteLayout.LayoutParams.FILL_PARENT, 0, 0);	 	
     	    mainLayout.setLayoutParams(mainLayoutParams);
           
     	    // onDestroy casts this background to BitmapDrawable and recycles its bitmap, so
     	    // whatever is set here has to stay a BitmapDrawable.
     	    mainLayout.setBackgroundDrawable(ImageHelper.decodeSampledBitmapDrawableFromResource(getResources(), R.drawable.bg1, AppHelper.screenWidth, AppHelper.screenHeight));
     	    
     	    
        	// With setId(i), a tap on picture i reaches onClick with id i. The two buttons later
        	// take ids 8 and 9 so they do not clash with these.
        	for(int i=0;i<8;i++){
            	Image[i]=new ImageView(this);
            	Image[i].setId(i);
            	Image[i].setOnClickListener(this);
            }
     	    // setOneShot(false) makes each animation loop until something stops it.
     	    for(int i=0;i<=2;i++){
     	    	imageAnimation[i]=new AnimationDrawable();
     	    	imageAnimation[i].setOneShot(false);
     	    }
     	    	AppHelper.insertAinamtion(getApplicationContext(), imageAnimation[0],dog1 ,11, 1);
                AppHelper.insertAinamtion(getApplicationContext(), imageAnimation[1],dog2 ,7, 1);
                AppHelper.insertAinamtion(getApplicationContext(), imageAnimation[2],bird ,3, 1);
    	    
    		// The arguments are width, height, x, y. The bird's x is negative, so it starts partly
    		// past the left edge: on a 1024-wide screen, -(int)(1024 * 0.009765625) gives -10 px.
    		imageLayout[0]=new AbsoluteLayout.LayoutParams((int)(AppHelper.screenWidth*0.451171875),(int)(AppHelper.screenHeight*0.6340579710144928),(int)(AppHelper.screenWidth*0.1240234375),(int)(AppHelper.screenHeight*0.3623188405797101));
    		imageLayout[1]=new AbsoluteLayout.LayoutParams((int)(AppHelper.screenWidth*0.1953125),(int)(AppHelper.screenHeight*0.3260869565217391),(int)(AppHelper.screenWidth*0.5078125),(int)(AppHelper.screenHeight*0.4891304347826087));
    		imageLayout[2]=new AbsoluteLayout.LayoutParams((int)(AppHelper.screenWidth*0.08984375),(int)(AppHelper.screenHeight*0.1268115942028986),-(int)(AppHelper.screenWidth*0.009765625),(int)(AppHelper.screenHeight*0.2173913043478261));
    		imageLayout[3]=new AbsoluteLayout.LayoutParams((int)(AppHelper.screenWidth*0.79125),(int)(AppHelper.screenHeight*0.2083333333333333),(int)(AppHelper.screenWidth*0.146484375),(int)(AppHelper.screenHeight*0.036231884057971));
    		imageLayout[4]=new AbsoluteLayout.LayoutParams((int)(AppHelper.screenWidth*0.078125),(int)(AppHelper.screenHeight*0.1449275362318841),(int)(AppHelper.screenWidth*0.5302734375),(int)(AppHelper.screenHeight*0.2173913043478261));
    		imageLayout[5]=new AbsoluteLayout.LayoutParams((int)(AppHelper.screenWidth*0.05859375),(int)(AppHelper.screenHeight*0.108695652173913),(int)(AppHelper.screenWidth*0.6552734375),(int)(AppHelper.screenHeight*0.2934782608695652));
    		imageLayout[6]=new AbsoluteLayout.LayoutParams((int)(AppHelper.screenWidth*0.087890625),(int)(AppHelper.screenHeight*0.072463768115942),(int)(AppHelper.screenWidth*0.8671875),(int)(AppHelper.screenHeight*0.733695652173913));
    		imageLayout[7]=new AbsoluteLayout.LayoutParams((int)(AppHelper.screenWidth*0.16015625),(int)(AppHelper.screenHeight*0.072463768115942),(int)(AppHelper.screenWidth*0.7666015625),(int)(AppHelper.screenHeight*0.7608695652173914));

    		for(int i=0;i<8;i++){
    			Image[i].setLayoutParams(imageLayout[i]);
    		}
                
      
            Image[DOG].setBackgroundDrawable(imageAnimation[DOG]);
            Image[SMALL_DOG].setBackgroundDrawable(imageAnimation[SMALL_DOG]);
            Image[BIRD].setBackgroundDrawable(imageAnimation[BIRD]);
    	    // Starting and then stopping leaves both dog animations not running, so the isRunning
    	    // checks in onClick let the first tap through.
    	    imageAnimation[DOG].start();
            imageAnimation[SMALL_DOG].start();
            imageAnimation[DOG].stop();
            imageAnimation[SMALL_DOG].stop();

            Image[TEXT].setBackgroundResource(R.drawable.text1);
    	    // Each bitmap is decoded at the same width and height as its layout slot, for example
    	    // imageLayout[4] for the first wheel.
    	    Image[WHEEL_1].setBackgroundDrawable(ImageHelper.decodeSampledBitmapDrawableFromResource(getResources(),R.drawable.wheel, (int)(AppHelper.screenWidth*0.078125),(int)(AppHelper.screenHeight*0.1449275362318841)));
    	    Image[WHEEL_2].setBackgroundDrawable(ImageHelper.decodeSampledBitmapDrawableFromResource(getResources(),R.drawable.wheel, (int)(AppHelper.screenWidth*0.05859375),(int)(AppHelper.screenHeight*0.108695652173913)));
    	    Image[SEA_2].setBackgroundDrawable(ImageHelper.decodeSampledBitmapDrawableFromResource(getResources(),R.drawable.sea2, (int)(AppHelper.screenWidth*0.087890625),(int)(AppHelper.screenHeight*0.072463768115942)));
    	    Image[SEA_1].setBackgroundDrawable(ImageHelper.decodeSampledBitmapDrawableFromResource(getResources(),R.drawable.sea1, (int)(AppHelper.screenWidth*0.16015625),(int)(AppHelper.screenHeight*0.072463768115942)));
            
            // Views added later are drawn on top. The order puts the text, wheels and sea under
            // the animals, and the two buttons, added last, over everything.
            mainLayout.addView(Image[TEXT]);
    	    mainLayout.addView(Image[WHEEL_1]);
    	    mainLayout.addView(Image[WHEEL_2]);
            mainLayout.addView(Image[SEA_2]);
            mainLayout.addView(Image[SEA_1]);
            mainLayout.addView(Image[DOG]);
            mainLayout.addView(Image[SMALL_DOG]);
            mainLayout.addView(Image[BIRD]);
       	    // initMainButton creates the buttons, so it has to run before they are added to the
       	    // layout.
       	    initMainButton();
            mainLayout.addView(forwordBtn);
            mainLayout.addView(homeB);
            setContentView(mainLayout,mainLayoutParams);
        }
        
        public void onClick(View v) {
    	    // Cases 0-5 match the picture ids set in onCreate; the sea pictures, 6 and 7, have no
    	    // case. Ids 8 and 9 are the forward and home buttons, set in initMainButton.
    	    switch (v.getId()) {	
                case 0:
                    // A tap is ignored while the bark is still playing or the animation is still
                    // running. seekTo(0) restarts a finished sound from the beginning.
                    if(!imageAnimation[DOG].isRunning()&&!Kalb.isPlaying()){
                        Kalb.seekTo(0);
                        Kalb.start();
                        AppHelper.playAnimationForTime(imageAnimation[DOG], 2200);
                    }
                    break;
                case 1:
                    if(!imageAnimation[SMALL_DOG].isRunning()&&!Garo.isPlaying()){
                        Garo.seekTo(0);
                        Garo.start();
                        AppHelper.playAnimationForTime(imageAnimation[SMALL_DOG], 1400);
                    }
                    break;
    	        case 2:
                        Bird.start();
                        // The second offset, -(screenWidth * 0.068159688412853), is the same value
                        // onWindowFocusChanged passes to AppHelper.move for the bird.
                        AppHelper.move2(Image[BIRD],-(int) (AppHelper.screenWidth*0.927734375),2000,imageAnimation[BIRD],imageLayout[BIRD],-(int)(AppHelper.screenWidth*0.068159688412853),0,500);
    	            break;
    	        case 3:
                        // The narration is rewound and restarted only when it is not already
                        // playing, so repeated taps do not restart it mid-sentence.
                        if(!scene1.isPlaying()){
                        scene1.seekTo(0);
    	        	scene1.start();
                        }
    	            break;
    	        case 4:
    	            AppHelper.rotate(Image[WHEEL_1]);
    	            break;
    	        case 5:
    	        	AppHelper.rotate(Image[WHEEL_2]);
    	            break;
                case 8:
                    // Removing the listener makes further taps during the 700 ms delay do nothing,
                    // so only one timer and one Scene2All launch can be scheduled.
                    forwordBtn.setOnClickListener(null);
                    if(scene1.isPlaying()) {
                        scene1.pause();
                    }
                    // TimerTask.run executes on the Timer's own thread after 700 ms. Calling
                    // cancel inside it lets that thread end once the task finishes.
                    Timer forwordDelayTimer = new Timer();
                    forwordDelayTimer.schedule(new TimerTask(){
                        public void run(){
                            forwordDelayTimer.cancel();
                            Intent Scene2 = new Intent(getApplicationContext(),Scene2All .class);
                            startActivity(Scene2);
                            // finish() removes this scene, so going back from Scene2All does not
                            // return here.
                            finish();
                            System.gc();

                        }
                    }, 700);
                break;
                case 9:
                    if(scene1.isPlaying()) {
                        scene1.pause();
                    }
                    Intent home = new Intent(getApplicationContext(), Intro.class);
                    // With FLAG_ACTIVITY_CLEAR_TOP, if Intro is already in the task, the
                    // activities above it, this one included, are closed. This branch does not
                    // call finish() itself.
                    home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    home.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(home);
                    break;
    	        default:
    	           break;
    	       }
        }
    
        /**
         * Reads the geometry statics that onCreate has just computed. Home sits at the top-left
         * corner (0, 0). Forward sits at the bottom-left: on a 552-high screen its y is 482,
         * leaving exactly its 70 px height below it.
         */
        private void initMainButton() {
            forwordBtn = new Button(this);
            forwordBtn.setId(8);
            forwordBtn.setOnClickListener(this);
            forwordBtn.setBackgroundResource(R.drawable.forward);
            AbsoluteLayout.LayoutParams FwButton = new AbsoluteLayout.LayoutParams(
                    MAIN_BUTTON_WIDTH, MAIN_BUTTON_HEIGHT, FORWORD_BUTTON_X, FORWORD_BUTTON_Y);
            forwordBtn.setLayoutParams(FwButton);

            homeB= new Button(this);
            homeB.setId(9);
            homeB.setOnClickListener(this);
            homeB.setBackgroundResource(R.drawable.home);
            AbsoluteLayout.LayoutParams HomeButton = new AbsoluteLayout.LayoutParams(
                    MAIN_BUTTON_WIDTH, MAIN_BUTTON_HEIGHT, HOME_BUTTON_X, HOME_BUTTON_Y);
            homeB.setLayoutParams(HomeButton);
         }

        public void onWindowFocusChanged(boolean hasFocus) {

            // Runs only on the first focus change, gaining or losing focus. Sound-type stories
            // also start the narration, both wheels and the dog. The bird's movement runs for
            // every story type.
            if(numberofFocus==0){
                if(AppHelper.storyType == AppHelper.STORY_TYPE_SOUND){
                    scene1.seekTo(0);
                    scene1.start();
                    AppHelper.rotate(Image[WHEEL_1]);
                    AppHelper.rotate(Image[WHEEL_2]);
                    AppHelper.playAnimationForTime(imageAnimation[DOG], 2200);
                }
    	        AppHelper.move(Image[BIRD],-(int)(AppHelper.screenWidth*0.068159688412853), 0,500,imageAnimation[BIRD]);
            }
    	    // Set on every call, so returning to the window later does not replay the opening.
    	    numberofFocus=1;
    	    super.onWindowFocusChanged(hasFocus);
                   
       }

    @Override
    protected void onDestroy() {

        // The bitmap is recycled first, then the background is detached, so the layout keeps no
        // reference to a recycled bitmap.
        BitmapDrawable bk = (BitmapDrawable) mainLayout.getBackground();
        bk.getBitmap().recycle();
        mainLayout.setBackgroundDrawable(null);
        imageAnimation[DOG] = null;
        imageAnimation[SMALL_DOG] = null;
        imageAnimation[BIRD] = null;

        releaseSoundRefrences();
        super.onDestroy();

    }

    /**
     * Frees all four players. After release a MediaPlayer cannot be used again, which is why this
     * runs only from onDestroy.
     */
    private void releaseSoundRefrences() {
        scene1.release();
        Kalb.release();
        Garo.release();
        Bird.release();
    }

}
