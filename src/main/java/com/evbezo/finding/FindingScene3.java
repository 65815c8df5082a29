/*
 * Runs a nine-question listening quiz whose whole layout is built in code. A spoken prompt plays
 * for the current question. The child answers by tapping one of three digit buttons (questions 0
 * to 3) or one of five image views placed over the background (questions 4 to 8). A right answer
 * locks input, plays a praise clip and then advances to the next question. onClick, Cases and
 * answerReactionSound share caseNumber and state, and onClick dispatches on the view ids set in
 * activityComponent. When caseNumber reaches 9, a finish dialog offers the next level through
 * inAppChecker, whose success callback plays a clip and opens FindingScene7.
 */
package com.evbezo.finding;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.edu.kitten.evbezo.inapp.R;
import com.evbezo.helper.AppHelper;
import com.evbezo.helper.ImageHelper;
import com.evbezo.inapp.InAppChecker;
import com.evbezo.scenes.Intro;

import java.io.IOException;
import java.util.Random;

public class FindingScene3 extends Activity implements View.OnClickListener {
	  /**
	   * Slot 0 is the question image, 1 to 3 the digit buttons, 4 to 8 the answer views
	   * images[1..5], 9 the skip button and 10 the home button.
	   */
	  RelativeLayout.LayoutParams [] componentLayout = new RelativeLayout.LayoutParams[11];
	  ImageButton  [] numbersButtons = new ImageButton[3];
	  ImageButton [] activityButtons = new ImageButton[2];
	  /**
	   * images[0] shows the current question picture, and tapping it replays the prompt.
	   * images[1..5] start with no picture and show a tick once answered correctly.
	   */
	  ImageView [] images = new ImageView[6];
	  RelativeLayout ActivityLayout;
	  RelativeLayout.LayoutParams Acitvityparam;
	  MediaPlayer Exit;
	  MediaPlayer a7sant;
	  MediaPlayer asbt;
	  MediaPlayer momtaz;
	    MediaPlayer levelCompleteSound;
	    MediaPlayer nextLevel;
	  Dialog FinshDialog;
	  MediaPlayer tryAgain;
	  MediaPlayer questionSound;
	  /**
	   * Ques[i] is the prompt for caseNumber i, so the array order must match the branches in
	   * Cases.
	   */
	  MediaPlayer [] Ques = new MediaPlayer[9];
	  /**
	   * Number[i] holds the asset number/i.png. Cases picks the right digit and two distractors
	   * from these six indexes.
	   */
	  Drawable [] Number = new Drawable[6];
	  /**
	   * Holds the current question: 0 to 8 are questions, and 9 shows the finish dialog. Cases
	   * does nothing for higher values.
	   */
	  int caseNumber = 0;
	  /**
	   * Picks the next praise clip: 1 plays a7sant, 2 asbt and 3 momtaz, then it wraps back to 1.
	   */
	  int state = 1;
	  private Button Next;
	  private InAppChecker inAppChecker;
	/**
	 * Cleared only by the home button, so that a praise clip finishing after the user leaves does
	 * not advance the quiz or rebuild views.
	 */
	private Boolean activityActiveState;
	  @Override
	  public void onCreate(Bundle savedInstanceState) {
		    super.onCreate(savedInstanceState);
		  activityActiveState=true;
		  // The success callback is the only path from the finish dialog's Next button to
		  // FindingScene7.
		  inAppChecker = InAppChecker.getInstance(this,new InAppChecker.InAppCheckerSucceedListener() {
		    @Override
		    public void onInAppCheckerSucceed() {
			    nextFindingScene7();
		    }

	    });
		  // Views must exist before Cases, which sets their drawables. Cases also needs Number and
		  // Ques, so the loads below run before it.
		  activityComponent();
		    // Digit images are decoded at 60 design pixels each way. On a 1280x720 screen that is
		    // 60/1024*1280 = 75 by 60/552*720 = 78 pixels.
		    GetNumbers((int) (AppHelper.screenWidth * widthPercentage(60)),(int) (AppHelper.screenHeight * heightPercentage(60)));
			Exit=MediaPlayer.create(getApplicationContext(), R.raw.quit);
			a7sant=MediaPlayer.create(getApplicationContext(), R.raw.a7sant);
			asbt=MediaPlayer.create(getApplicationContext(),R.raw.asabt);
			momtaz=MediaPlayer.create(getApplicationContext(), R.raw.momtaz);
			tryAgain=MediaPlayer.create(this, R.raw.tryagain);
		    levelCompleteSound = MediaPlayer.create(this, R.raw.levelcompleted);
		  nextLevel = MediaPlayer.create(getApplicationContext(), R.raw.nextlevel);
			Ques[0]=MediaPlayer.create(getApplicationContext(), R.raw.q06);
			Ques[1]=MediaPlayer.create(getApplicationContext(), R.raw.q08);
			Ques[2]=MediaPlayer.create(getApplicationContext(), R.raw.q09);
			Ques[3]=MediaPlayer.create(getApplicationContext(), R.raw.q07);
			Ques[4]=MediaPlayer.create(getApplicationContext(), R.raw.q14);
			Ques[5]=MediaPlayer.create(getApplicationContext(), R.raw.q18);
			Ques[6]=MediaPlayer.create(getApplicationContext(), R.raw.q19);
			Ques[7]=MediaPlayer.create(getApplicationContext(), R.raw.q20);
			Ques[8]=MediaPlayer.create(getApplicationContext(), R.raw.q23);
			Cases();

		  }

	@Override
	public void onClick(View v) {
		// Ids 0 to 2 are digit buttons, 3 is skip, 4 is home, 5 is the question image and 6 to 10
		// are the answer views images[1..5].
		switch(v.getId()){
		case 0:
		if(caseNumber == 0)
			answerReactionSound(0);
		else
			answerReactionSound(1);
		break;
		case 1:
			if(caseNumber == 1)
				answerReactionSound(0);
			else
				answerReactionSound(1);	
			break;
		case 2:
			// Questions 2 and 3 both put the right digit on the third button, so this id is
			// correct for either.
			if(caseNumber == 2)
				answerReactionSound(0);
			else if (caseNumber == 3)
				answerReactionSound(0);
			else
				answerReactionSound(1);	
			break;
		case 3:
			// Skip moves on without praise. unLockView runs after the increment, so at question 4
			// it attaches the answer views' listeners.
			caseNumber++;
				Cases();
			unLockView();
			break;
			case 4:
					Exit.seekTo(0);
					Exit.start();
				    // Clear the flag before leaving so pending completion listeners see it and
				    // stop.
				    activityActiveState=false;
					Intent home = new Intent(getApplicationContext(), Intro.class);
					home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(home);
					finish();
				break;
	case 5:
		// Replays only when idle, so repeated taps do not restart the prompt midway.
		if(!questionSound.isPlaying())
		playQuestionsSound(questionSound);
		break;
	case 6: 
		// Each answer view is correct for exactly one question: id 6 for 8, id 7 for 7, id 8 for
		// 5, id 9 for 6 and id 10 for 4.
		if(caseNumber==8){
			images[1].setImageResource(R.drawable.tick);
			answerReactionSound(0);
		}
		else
			answerReactionSound(1);	
		break;
		case 7:
			if(caseNumber==7){
				images[2].setImageResource(R.drawable.tick);
				answerReactionSound(0);
			}
			else
				answerReactionSound(1);
			break;
			
		case 8: 
			if(caseNumber==5){
				images[3].setImageResource(R.drawable.tick);
				answerReactionSound(0);
			}
			else
				answerReactionSound(1);
			break;
			case 9:
				if(caseNumber==6){
					images[4].setImageResource(R.drawable.tick);
					answerReactionSound(0);
				}
				else
					answerReactionSound(1);
				break;
			case 10:
				if(caseNumber==4){
					images[5].setImageResource(R.drawable.tick);
					answerReactionSound(0);
				}
				else
					answerReactionSound(1);
				break;
		}
	}
	private void Cases(){
		if(caseNumber == 0){
			images[0].setImageResource(R.drawable.warda);
			playQuestionsSound(Ques[0]);
		    // The right digit Number[4] is pinned to the first button, matching onClick case 0.
		    numbersButtons[0].setImageDrawable(Number[4]);
			int number1=0;
			int number2=0;
			Random rand=new Random();
			// Redraws until it gets a digit other than the answer. Example: draws of 4 then 1 give
			// number1 = 1, then number2 may be 0, 2, 3 or 5.
			do{
				number1 = rand.nextInt(6);
			}while(number1==4);
			numbersButtons[1].setImageDrawable(Number[number1]);
			do{
				number2 = rand.nextInt(6);
			}while(number1==number2||number2==4);
			numbersButtons[2].setImageDrawable(Number[number2]);
			}
		
		else if(caseNumber == 1){
			images[0].setImageResource(R.drawable.sahaba);
			playQuestionsSound(Ques[1]);
			numbersButtons[1].setImageDrawable(Number[2]);
			int number1=0;
			int number2=0;
			Random rand=new Random();
			do{
				number1 = rand.nextInt(6);
			}while(number1==2);
			numbersButtons[0].setImageDrawable(Number[number1]);
			do{
				number2 = rand.nextInt(6);
			}while(number1==number2||number2==2);
			numbersButtons[2].setImageDrawable(Number[number2]);
		}
		else if(caseNumber == 2){
			// questionSound is non-null here, because question 0 already assigned it through
			// playQuestionsSound.
			if(questionSound.isPlaying()){
				questionSound.stop();
			}
			images[0].setImageResource(R.drawable.tahoon);
			playQuestionsSound(Ques[2]);
			numbersButtons[2].setImageDrawable(Number[3]);
			int number1=0;
			int number2=0;
			Random rand=new Random();
			do{
				number1 = rand.nextInt(6);
			}while(number1==3);
			numbersButtons[0].setImageDrawable(Number[number1]);
			do{
				number2 = rand.nextInt(6);
			}while(number1==number2||number2==3);
			numbersButtons[1].setImageDrawable(Number[number2]);
		}
		else if(caseNumber == 3){
			images[0].setImageResource(R.drawable.hywan2);
			if(questionSound.isPlaying()){
				questionSound.stop();
			}
			playQuestionsSound(Ques[3]);
			numbersButtons[2].setImageDrawable(Number[5]);
			int number1=0;
			int number2=0;
			Random rand=new Random();
			do{
				number1 = rand.nextInt(6);
			}while(number1==5);
			numbersButtons[0].setImageDrawable(Number[number1]);
			do{
				number2 = rand.nextInt(6);
			}while(number1==number2||number2==5);
			numbersButtons[1].setImageDrawable(Number[number2]);
		}
		else if(caseNumber == 4){
			if(questionSound.isPlaying()){
				questionSound.stop();
			}
			// Questions 4 to 8 are answered on the picture, so the digit buttons are hidden from
			// here on.
			numbersButtons[0].setVisibility(View.INVISIBLE);
			numbersButtons[1].setVisibility(View.INVISIBLE);
			numbersButtons[2].setVisibility(View.INVISIBLE);
			images[0].setImageResource(R.drawable.ainkalb);
			playQuestionsSound(Ques[4]);	
		}
		else if(caseNumber == 5){
			if(questionSound.isPlaying()){
				questionSound.stop();
			}
			images[0].setImageResource(R.drawable.ainmaeez);
			playQuestionsSound(Ques[5]);
		}
		else if(caseNumber == 6){
			if(questionSound.isPlaying()){
				questionSound.stop();
			}
			images[0].setImageResource(R.drawable.aingadyy);
			playQuestionsSound(Ques[6]);	
		}
		else if(caseNumber == 7){
			if(questionSound.isPlaying()){
				questionSound.stop();
			}
			images[0].setImageResource(R.drawable.ainenaak);
			playQuestionsSound(Ques[7]);	
		}
		else if(caseNumber == 8){
			if(questionSound.isPlaying()){
				questionSound.stop();
			}
			images[0].setImageResource(R.drawable.aingarw);
			playQuestionsSound(Ques[8]);	
		}
		else if (caseNumber == 9){
			if(questionSound.isPlaying()){
				questionSound.stop();
			}
			playQuestionsSound(levelCompleteSound);
			// Built with setCancelable(false) and no outside-touch cancel, so the child can leave
			// only through Next or Exit.
			FinshDialog = new Dialog(this,android.R.style.Theme_Translucent_NoTitleBar);
			FinshDialog.setContentView(R.layout.dialog_layout);
			FinshDialog.setCancelable(false);
			ImageView colorImage = (ImageView) FinshDialog.findViewById(R.id.colorImage);
			AppHelper.alphaAnimation(colorImage);
			Next = (Button) FinshDialog.findViewById(R.id.NextLevel);
			WindowManager.LayoutParams lp = FinshDialog.getWindow().getAttributes();
			// Keeps the scene behind the dialog fully visible instead of dimming it.
			lp.dimAmount=0.0f;
			lp.flags=WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS | WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON;
			Next.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Starts the in-app check. Moving to the next scene happens only in the success
				// listener given in onCreate.
				inAppChecker.startInAppRequest();
			}
			});
			Button Exit = (Button) FinshDialog.findViewById(R.id.Exit);
			Exit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			// Exit returns to Intro without the clear-top flag that the in-scene home button uses.
			Intent i = new Intent( FindingScene3.this, Intro.class);
			 FindingScene3.this.finish();
			startActivity(i);
			FinshDialog.cancel();	
			}
			});
			FinshDialog.setCanceledOnTouchOutside(false);
			FinshDialog.show();
			
			}
		
	}
	/**
	 * num 0 means a right answer and any other value means a wrong one. A wrong answer only plays
	 * tryAgain and leaves the question and input unchanged.
	 */
	private void answerReactionSound(int num){
		if(num == 0){
			// Input stays locked while praise plays, so a second tap cannot count the same answer
			// twice before caseNumber moves on.
			if(state == 1){
				lockView();
			a7sant.seekTo(0);
			a7sant.start();
			// The listener is set again on each right answer. On completion it moves to the next
			// praise clip, advances the question and restores input for the new caseNumber.
			a7sant.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
					if(activityActiveState) {
						state = 2;
						caseNumber++;
						Cases();
						unLockView();
					}
				}
			});	

		}
	
			else if(state == 2){
				lockView();
				asbt.seekTo(0);
				asbt.start();
					asbt.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
						@Override
						public void onCompletion(MediaPlayer mp) {
							if(activityActiveState) {
								caseNumber++;
								Cases();
								state = 3;
								unLockView();
							}
						}
					});	

		}
		
			else if(state == 3){
				lockView();
				momtaz.seekTo(0);
				momtaz.start();
					momtaz.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
						@Override
						public void onCompletion(MediaPlayer mp) {
							if(activityActiveState) {
								caseNumber++;
								Cases();
								state = 1;
								unLockView();
							}
						}
					});	
			

		}
		}
		else { tryAgain.seekTo(0); tryAgain.start();}
	}
	/**
	 * Decodes the six digit assets at the requested size. A failed file is logged and skipped.
	 */
	private void GetNumbers(int reqWidth, int reqHeight){
		String Name;
		int J = 0;
		for(int i = 0; i < 6; i++){
			Name = "number/" + String.valueOf(i) + ".png";
		try {
			Number[J] = ImageHelper.decodeSampledDrawableFromAssets(getAssets(), 
			Name, reqWidth, reqHeight);
			// J advances only on success, so a failed file moves later digits into lower slots and
			// leaves the last slots empty.
			J++;
		} catch (IOException e) {Log.e("InsertAniumation","Error");}
		}
		}
private void activityComponent(){
			ActivityLayout = new RelativeLayout(this);
			Acitvityparam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT
				, RelativeLayout.LayoutParams.WRAP_CONTENT);
			ActivityLayout.setLayoutParams(Acitvityparam);
			ActivityLayout.setBackgroundDrawable(ImageHelper.decodeSampledBitmapDrawableFromResource
					(getResources(), R.drawable.scene3finding,
							AppHelper.screenWidth,AppHelper.screenHeight));
			// These ids must stay 0 to 2, because onClick compares them directly against
			// caseNumber.
			for(int i = 0; i <= 2; i++){
				numbersButtons[i] = new ImageButton(this);
				numbersButtons[i].setOnClickListener(this);
				numbersButtons[i].setId(i);
				 numbersButtons[i].setBackgroundResource(R.drawable.buttonsbackground);
			}
			for(int i = 0; i <= 1; i++){
				activityButtons[i] = new ImageButton(this);
				activityButtons[i].setOnClickListener(this);
				activityButtons[i].setId(i+3);
			
			}
			activityButtons[0].setBackgroundResource(R.drawable.skip);
			activityButtons[1].setBackgroundResource(R.drawable.forward);
			// Image ids 5 to 10 follow the two activity buttons (3 and 4), which keeps the onClick
			// switch unambiguous.
			for(int i = 0; i <= 5; i++){
				images[i] = new ImageView(this);
				images[i].setId(i+5);
			}
			images[0].setPadding(10, 10, 10, 10);
			images[0].setScaleType(ImageView.ScaleType.FIT_END);
			// question image
			componentLayout[0] = new RelativeLayout.LayoutParams
					((int)(AppHelper.screenWidth * widthPercentage(320)),
							(int)(AppHelper.screenHeight * heightPercentage(61)));
			// Margins are in design units too. On a 1280-wide screen, 675/1024*1280 puts the
			// question image 843 pixels from the left.
			componentLayout[0].setMargins((int)(AppHelper.screenWidth * widthPercentage(675)),
					(int)(AppHelper.screenHeight * heightPercentage(15)),0, 0);
			// number 1 button
			componentLayout[1] = new RelativeLayout.LayoutParams
					((int)(AppHelper.screenWidth * widthPercentage(70)),
							(int)(AppHelper.screenHeight * heightPercentage(70)));
			componentLayout[1].setMargins((int)(AppHelper.screenWidth * widthPercentage(864)),
					(int)(AppHelper.screenHeight * heightPercentage(85)),0, 0);
			// number 2 button
			componentLayout[2] = new RelativeLayout.LayoutParams
					((int)(AppHelper.screenWidth * widthPercentage(70)),
							(int)(AppHelper.screenHeight * heightPercentage(70)));
			componentLayout[2].setMargins((int)(AppHelper.screenWidth * widthPercentage(764)),
					(int)(AppHelper.screenHeight * heightPercentage(85)),0, 0);
			// number 3 button
			componentLayout[3] = new RelativeLayout.LayoutParams
					((int)(AppHelper.screenWidth * widthPercentage(70)),
							(int)(AppHelper.screenHeight * heightPercentage(70)));
			componentLayout[3].setMargins((int)(AppHelper.screenWidth * widthPercentage(664)),
					(int)(AppHelper.screenHeight * heightPercentage(85)),0, 0);
			// answer images
			componentLayout[4] = new RelativeLayout.LayoutParams
					((int)(AppHelper.screenWidth * widthPercentage(210)),
							(int)(AppHelper.screenHeight * heightPercentage(155)));
			componentLayout[4].setMargins((int)(AppHelper.screenWidth * widthPercentage(24)),
					(int)(AppHelper.screenHeight * heightPercentage(420)),0, 0);
			componentLayout[5] = new RelativeLayout.LayoutParams
					((int)(AppHelper.screenWidth * widthPercentage(250)),
							(int)(AppHelper.screenHeight * heightPercentage(160)));
			componentLayout[5].setMargins((int)(AppHelper.screenWidth * widthPercentage(460)),
					(int)(AppHelper.screenHeight * heightPercentage(370)),0, 0);
			componentLayout[6] = new RelativeLayout.LayoutParams
					((int)(AppHelper.screenWidth * widthPercentage(270)),
							(int)(AppHelper.screenHeight * heightPercentage(190)));
			componentLayout[6].setMargins((int)(AppHelper.screenWidth * widthPercentage(670)),
					(int)(AppHelper.screenHeight * heightPercentage(180)),0, 0);
			componentLayout[7] = new RelativeLayout.LayoutParams
					((int)(AppHelper.screenWidth * widthPercentage(300)),
							(int)(AppHelper.screenHeight * heightPercentage(170)));
			componentLayout[7].setMargins((int)(AppHelper.screenWidth * widthPercentage(250)),
					(int)(AppHelper.screenHeight * heightPercentage(150)),0, 0);
			componentLayout[8] = new RelativeLayout.LayoutParams
					((int)(AppHelper.screenWidth * widthPercentage(300)),
							(int)(AppHelper.screenHeight * heightPercentage(150)));
			componentLayout[8].setMargins((int)(AppHelper.screenWidth * widthPercentage(135)),
					(int)(AppHelper.screenHeight * heightPercentage(270)),0, 0);
			// skip button
			componentLayout[9] = new RelativeLayout.LayoutParams
					((int)(AppHelper.screenWidth * widthPercentage(70)),
							(int)(AppHelper.screenHeight * heightPercentage(70)));
			componentLayout[9].setMargins((int)(AppHelper.screenWidth * widthPercentage(944)),
					(int)(AppHelper.screenHeight * heightPercentage(85)),0, 0);
			// home button
			componentLayout[10] = new RelativeLayout.LayoutParams
					((int)(AppHelper.screenWidth * widthPercentage(100))
							,(int)(AppHelper.screenHeight * heightPercentage(60)));
			//setting component layout 
			images[0].setLayoutParams(componentLayout[0]);
			images[0].setOnClickListener(this);
			numbersButtons[0].setLayoutParams(componentLayout[1]);
			numbersButtons[1].setLayoutParams(componentLayout[2]);
			numbersButtons[2].setLayoutParams(componentLayout[3]);
			// images[i] uses componentLayout[i+3], so images[1..5] take slots 4 to 8.
			for(int i = 1; i <= 5; i++){
				images[i].setLayoutParams(componentLayout[i+3]);
			}
			activityButtons[0].setLayoutParams(componentLayout[9]);
			// The home slot has no margins, so this button sits at the layout's top-left corner.
			activityButtons[1].setLayoutParams(componentLayout[10]);
			ActivityLayout.addView(images[0]);
			for(int i = 0; i <= 2; i++){
				ActivityLayout.addView(numbersButtons[i]);
			}
			for(int i = 1; i <= 5; i++){
				ActivityLayout.addView(images[i]);
			}
			for(int i = 0; i <= 1; i++){
				ActivityLayout.addView(activityButtons[i]);
			}
			setContentView(ActivityLayout,Acitvityparam);	
		}
	/**
	 * Converts a value on a 1024-wide design into a fraction of screen width. For example, 512
	 * gives 0.5.
	 */
	private double widthPercentage(int width){
		return (double)width / 1024;
	}
	/**
	 * Same conversion for a 552-high design. For example, 276 gives 0.5.
	 */
	private double heightPercentage(int height){
		return (double)height / 552;
	}
	/**
	 * Stops the current prompt if one is playing, then makes the given player current and plays it
	 * from the start. Replay and onDestroy both rely on questionSound being the last player
	 * started.
	 */
	private void playQuestionsSound(MediaPlayer sound){
	if(questionSound !=null && questionSound.isPlaying()){
		questionSound.stop();
	}
	questionSound=null;
	questionSound = sound;		
	questionSound.seekTo(0);
	questionSound.start();
	}
	/**
	 * Reattaches listeners based on the new caseNumber: digit buttons up to question 3, all six
	 * image views after that. The home button is never detached.
	 */
	private void unLockView(){

		if(caseNumber <= 3){
			numbersButtons[0].setOnClickListener(this);
			numbersButtons[1].setOnClickListener(this);
			numbersButtons[2].setOnClickListener(this);
			}
		else{
			for(int i = 0; i <= 5; i++){
				images[i].setOnClickListener(this);
			}
		}
		images[0].setOnClickListener(this);
		activityButtons[0].setOnClickListener(this);
		}
	/**
	 * Uses the caseNumber in effect when called, which is the question being answered.
	 */
	private void lockView(){
		if(caseNumber <= 3){
			numbersButtons[0].setOnClickListener(null);
			numbersButtons[1].setOnClickListener(null);
			numbersButtons[2].setOnClickListener(null);
			}
		else{
			for(int i = 0; i <= 5; i++){
				images[i].setOnClickListener(null);
			}
		}
		images[0].setOnClickListener(null);
		activityButtons[0].setOnClickListener(null);
	}
	/**
	 * Releases every prompt player in Ques.
	 */
	private void relaseSound(){
		for(int i = 0; i < Ques.length; i++){
			Ques[i].release();
		}

	}
	/**
	 * The background bitmap was decoded for this activity alone, so it is recycled here. Any
	 * player that is currently playing is stopped first.
	 */
	@Override
	protected void onDestroy() {
		
		((BitmapDrawable) ActivityLayout.getBackground()).getBitmap().recycle();	
		// questionSound points at one of the players owned by this activity, not a separate
		// instance.
		if (questionSound.isPlaying()) {
			questionSound.stop();
			questionSound.release();
		}
		if (a7sant.isPlaying()) {
			a7sant.stop();
			a7sant.release();
		}
		else if (asbt.isPlaying()) {
			asbt.stop();
			asbt.release();
		}
		else if (momtaz.isPlaying()) {
			momtaz.stop();
			momtaz.release();
		}
		else if(tryAgain.isPlaying()){
			tryAgain.stop();
			tryAgain.release();
		}
		relaseSound();
		// The quit sound may still be playing into the next screen.
		AppHelper.releaseWhenDone(Exit);
		a7sant.release();
		asbt.release();
		momtaz.release();
		tryAgain.release();
		levelCompleteSound.release();
		nextLevel.release();

        inAppChecker.disposeInApp();

        super.onDestroy();
	}
	/**
	 * Switches the current sound to nextLevel, stopping any other prompt that is still playing.
	 * Both branches start nextLevel from its current position, without seeking.
	 */
	private void nextFindingScene7(){
		if (questionSound.isPlaying() && questionSound != nextLevel) {
			questionSound.stop();
			questionSound = null;
			questionSound= nextLevel;
			questionSound.start();
		} else {
			questionSound = null;
			questionSound= nextLevel;
			questionSound.start();
		}
		// The scene changes only when nextLevel finishes. The dialog is cancelled after finish()
		// so it closes along with the activity.
		questionSound.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				Intent i = new Intent(FindingScene3.this, FindingScene7.class);
				startActivity(i);
				 FindingScene3.this.finish();
				FinshDialog.cancel();
			}
		});


	}
    /**
     * Purchase results are offered to inAppChecker first.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Pass on the activity result to the helper for handling
        if (!inAppChecker.handleActivityResult(requestCode, resultCode, data)) {
            // not handled, so handle it ourselves
            super.onActivityResult(requestCode, resultCode, data);
        }
        else {
            Log.d("Erorr", "onActivityResult handled by IABUtil.");
        }
    }
}
