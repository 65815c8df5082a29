/*
 * Runs one quiz scene built entirely in code on a single RelativeLayout. onCreate builds the
 * views, loads the number pictures and the sound players, then calls Cases to show round 0.
 * caseNumber is the shared round counter that Cases, onClick, lockView and unLockView all read. In
 * rounds 0 to 2 the player picks one of three number buttons, and in rounds 3 to 13 they tap one
 * of eleven picture spots; round 14 shows a closing dialog. A right answer plays one of three
 * praise sounds in turn and locks input until the sound ends, then moves to the next round; a
 * wrong answer plays a retry sound.
 */
package com.evbezo.finding;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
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
import com.evbezo.scenes.Intro;

import java.io.IOException;
import java.util.Random;

/**
 * Click routing depends on view ids. The number buttons are 0 to 2, the two activity buttons are 3
 * and 4, and images[i] gets id 5 + i, giving 5 to 16.
 */
public class FindingScene12 extends Activity implements View.OnClickListener {
	private MediaPlayer Exit, a7sant, asbt, momtaz, tryAgain, levelCompleteSound, nextLevel, questionSound;
	/**
	 * Question narration for rounds 0 to 13, indexed by caseNumber.
	 */
	private MediaPlayer[] Ques = new MediaPlayer[14];	
	/**
	 * Number pictures loaded from assets. Slot n normally holds number/n.png; see GetNumbers for
	 * when it does not.
	 */
	private Drawable Number[] = new Drawable[16];
	private RelativeLayout ActivityLayout;
	private RelativeLayout.LayoutParams Acitvityparam;
	/**
	 * Set true in onCreate and false when the player leaves by the id-4 button.
	 */
	private Boolean activityActiveState;
	/**
	 * Current round, from 0 to 14. It picks the prompt in Cases and which view counts as right in
	 * onClick.
	 */
	private int caseNumber = 0;
	/**
	 * Picks the praise for the next right answer: 1 plays a7sant, 2 plays asbt, 3 plays momtaz,
	 * then the cycle goes back to 1.
	 */
	private int  state = 1;

	/**
	 * Index 0 is the question picture, 1 to 3 are the number buttons, 4 to 14 are the picture
	 * spots, and 15 and 16 are the two activity buttons.
	 */
	private RelativeLayout.LayoutParams[] componentLayout = new RelativeLayout.LayoutParams[17];
	private ImageButton numbersButtons[] = new ImageButton[3];
	private ImageButton activityButtons[] = new ImageButton[2];
	private ImageView images[] = new ImageView[12];

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activityActiveState = true;
		activityComponent();
		// Number pictures are decoded at about 60 by 60 design units. For example, 60/1024 of a
		// 1280-pixel-wide screen is 75 pixels, and 60/552 of a 720-pixel-high screen is 78.
		GetNumbers((int) (AppHelper.screenWidth*widthPercentage(60)), (int) (AppHelper.screenHeight*heightPercentage(60)));
		Exit = MediaPlayer.create(FindingScene12.this,R.raw.quit);
		a7sant = MediaPlayer.create(FindingScene12.this,R.raw.a7sant);
		asbt = MediaPlayer.create(FindingScene12.this,R.raw.asabt);
		momtaz = MediaPlayer.create(FindingScene12.this,R.raw.momtaz);
		tryAgain = MediaPlayer.create(FindingScene12.this,R.raw.tryagain);
		levelCompleteSound = MediaPlayer.create(FindingScene12.this,R.raw.levelcompleted);
		nextLevel = MediaPlayer.create(FindingScene12.this,R.raw.nextlevel);
		Ques[0] = MediaPlayer.create(getApplicationContext(), R.raw.q07);
		Ques[1] = MediaPlayer.create(getApplicationContext(), R.raw.q10);
		Ques[2] = MediaPlayer.create(getApplicationContext(), R.raw.q12);
		Ques[3] = MediaPlayer.create(getApplicationContext(), R.raw.q13);
		Ques[4] = MediaPlayer.create(getApplicationContext(), R.raw.q14);
		Ques[5] = MediaPlayer.create(getApplicationContext(), R.raw.q15);
		Ques[6] = MediaPlayer.create(getApplicationContext(), R.raw.q16);
		Ques[7] = MediaPlayer.create(getApplicationContext(), R.raw.q17);
		Ques[8] = MediaPlayer.create(getApplicationContext(), R.raw.q18);
		Ques[9] = MediaPlayer.create(getApplicationContext(), R.raw.q19);
		Ques[10] = MediaPlayer.create(getApplicationContext(), R.raw.q20);
		Ques[11] = MediaPlayer.create(getApplicationContext(), R.raw.q21);
		Ques[12] = MediaPlayer.create(getApplicationContext(), R.raw.q22);
		Ques[13] = MediaPlayer.create(getApplicationContext(), R.raw.q23);
		// Must come after the players are created, because round 0 starts Ques[0] at once.
		Cases();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// In rounds 0 to 2 Cases puts the right number on the button whose id equals caseNumber,
		// so cases 0 to 2 only compare the id with the round.
		case 0:
			if (caseNumber == 0) {
				answerReactionSound(0);
			} else
				answerReactionSound(1);
			break;
		case 1:
			if (caseNumber == 1) {
				answerReactionSound(0);
			} else
				answerReactionSound(1);
			break;
		case 2:
			if (caseNumber == 2) {
				answerReactionSound(0);
			} else
				answerReactionSound(1);
			break;
		// Skip moves to the next round with no praise and leaves state as it is.
		case 3:
			caseNumber++;
			Cases();
			break;
		case 4:
			// The completion listeners in answerReactionSound check activityActiveState, so a
			// praise that ends after leaving does not start the next round.
			activityActiveState = false;
			Exit.seekTo(0);
			Exit.start();
			Intent homeIntent = new Intent(getApplicationContext(),
					Intro.class);
			homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(homeIntent);
			finish();
			break;
		// Id 5 is the question picture, and tapping it replays the narration unless it is already
		// playing. It only gets a click listener from round 3 on.
		case 5:
			if(!questionSound.isPlaying())
			playQuestionsSound(questionSound);
			break;
		// Each picture spot is right in exactly one round. For example, images[1] is right in
		// round 8, images[5] in round 4 and images[10] in round 3. A tick replaces a spot's
		// picture once it is found.
		case 6:
			if(caseNumber == 8){
				images[1].setImageResource(R.drawable.tick);
				answerReactionSound(0);
			}else
				answerReactionSound(1);
			break;
		case 7:
			if(caseNumber == 9){
				images[2].setImageResource(R.drawable.tick);
				answerReactionSound(0);
			}else
				answerReactionSound(1);
			break;
		case 8:
			if(caseNumber == 10){
				images[3].setImageResource(R.drawable.tick);
				answerReactionSound(0);
			}else
				answerReactionSound(1);
			break;
		case 9:
			if(caseNumber == 11){
				images[4].setImageResource(R.drawable.tick);
				answerReactionSound(0);
			}else
				answerReactionSound(1);
			break;
		case 10:
			if(caseNumber == 4){
				images[5].setImageResource(R.drawable.tick);
				answerReactionSound(0);
			}else
				answerReactionSound(1);
			break;
		case 11:
			if(caseNumber == 5){
				images[6].setImageResource(R.drawable.tick);
				answerReactionSound(0);
			}else
				answerReactionSound(1);
			break;
		case 12:
			if(caseNumber == 13){
				images[7].setImageResource(R.drawable.tick);
				answerReactionSound(0);
			}else
				answerReactionSound(1);
			break;
		case 13:
			if(caseNumber == 6){
				images[8].setImageResource(R.drawable.tick);
				answerReactionSound(0);
			}else
				answerReactionSound(1);
			break;
		case 14:
			if(caseNumber == 7){
				images[9].setImageResource(R.drawable.tick);
				answerReactionSound(0);
			}else
				answerReactionSound(1);
			break;
		case 15:
			if(caseNumber == 3){
				images[10].setImageResource(R.drawable.tick);
				answerReactionSound(0);
			}else
				answerReactionSound(1);
			break;
		case 16:
			if(caseNumber == 12){
				images[11].setImageResource(R.drawable.tick);
				answerReactionSound(0);
			}else
				answerReactionSound(1);
			break;
		default:
			break;
		}
	}
	
	/**
	 * Sets up the round named by caseNumber: it shows that round's picture in images[0] and starts
	 * its narration through playQuestionsSound. Round 14 ends the level with a dialog, and higher
	 * values change nothing.
	 */
	private void Cases(){
		if (caseNumber == 0) { 
			images[0].setImageResource(R.drawable.hywan2);
			playQuestionsSound(Ques[0]);
			numbersButtons[0].setImageDrawable(Number[11]);
			Random rand = new Random();
			int RanNumber = 0;
			// Draws from 0 to 14 until the value differs from the answer 11, so Number[15] is
			// never offered here.
			do {
				RanNumber = rand.nextInt(15);
			} while (RanNumber == 11);
			numbersButtons[1].setImageDrawable(Number[RanNumber]);
			int RanNumber2 = 0;
			// The second distractor must differ from both the answer and the first distractor, so
			// the three buttons show three different numbers.
			do {
				RanNumber2 = rand.nextInt(15);
			} while (RanNumber == RanNumber2 || RanNumber2 == 11);
			numbersButtons[2].setImageDrawable(Number[RanNumber2]);
			
		}else{
		if(caseNumber==1){
			images[0].setImageResource(R.drawable.hosan);
			playQuestionsSound(Ques[1]);
			// In round 1 the answer, Number[0], sits on button 1, whose id matches caseNumber 1.
			numbersButtons[1].setImageDrawable(Number[0]);
			Random rand = new Random();
			int RanNumber = 0;
			do {
				RanNumber = rand.nextInt(15);
			} while (RanNumber == 0);
			numbersButtons[0].setImageDrawable(Number[RanNumber]);
			int RanNumber2 = 0;
			
			// Draws again while the value is 0 or equals the first distractor.
			do {
				// nextInt(6) gives 0 to 5, so after the checks below this distractor is between 1
				// and 5.
				RanNumber2 = rand.nextInt(6);
			} while (RanNumber2 == 0 || RanNumber == RanNumber2);
			numbersButtons[2].setImageDrawable(Number[RanNumber2]);
	
		}else{
		if(caseNumber==2){
			images[0].setImageResource(R.drawable.khodrawat);
			playQuestionsSound(Ques[2]);
			// In round 2 the answer, Number[12], sits on button 2.
			numbersButtons[2].setImageDrawable(Number[12]);
			Random rand = new Random();
			int RanNumber = 0;
			do {
				RanNumber = rand.nextInt(15);
			} while (RanNumber == 12);
			numbersButtons[0].setImageDrawable(Number[RanNumber]);
			int RanNumber2 = 0;
			do {
				// nextInt(12) gives 0 to 11, so this distractor is always below the answer 12.
				RanNumber2 = rand.nextInt(12);
			} while (RanNumber2 == 12 || RanNumber == RanNumber2);
			numbersButtons[1].setImageDrawable(Number[RanNumber2]);
		}
		else{
		if(caseNumber==3){
			// From round 3 on the number buttons are hidden and all twelve pictures take clicks,
			// including images[0] for replaying the question.
			numbersButtons[0].setVisibility(View.INVISIBLE);
			numbersButtons[1].setVisibility(View.INVISIBLE);
			numbersButtons[2].setVisibility(View.INVISIBLE);
			for(int i=0;i<=11;i++)
				images[i].setOnClickListener(this);
			images[0].setImageResource(R.drawable.ainalnagaa);
			playQuestionsSound(Ques[3]);
		}
		else if(caseNumber==4){
			images[0].setImageResource(R.drawable.ainkalb);
			playQuestionsSound(Ques[4]);
		}
		else if (caseNumber == 5) {
			images[0].setImageResource(R.drawable.aintabee);
			playQuestionsSound(Ques[5]);
		}
		else if (caseNumber == 6) {
			images[0].setImageResource(R.drawable.aingamoosa);
			playQuestionsSound(Ques[6]);
		}
		else if (caseNumber == 7) {
			images[0].setImageResource(R.drawable.ainegl);
			playQuestionsSound(Ques[7]);
		}
		else if (caseNumber == 8) {
			images[0].setImageResource(R.drawable.ainmaeez);
			playQuestionsSound(Ques[8]);
		}
		else if (caseNumber == 9) {
			images[0].setImageResource(R.drawable.aingadyy);
			playQuestionsSound(Ques[9]);
		}
		else if (caseNumber == 10) {
			images[0].setImageResource(R.drawable.ainenaak);
			playQuestionsSound(Ques[10]);
		}
		else if (caseNumber == 11) {
			images[0].setImageResource(R.drawable.ainbakara);
			playQuestionsSound(Ques[11]);
		}
		else if (caseNumber == 12) {
			images[0].setImageResource(R.drawable.ainhamal);
			playQuestionsSound(Ques[12]);
		}
		else if (caseNumber == 13) {
			images[0].setImageResource(R.drawable.aingarw);
			playQuestionsSound(Ques[13]);
		}
		else if (caseNumber == 14) {
			// Goes through playQuestionsSound so that any narration still playing is stopped
			// first.
			playQuestionsSound(levelCompleteSound);
			final Dialog FinshDialog = new Dialog(FindingScene12.this,
					android.R.style.Theme_Translucent_NoTitleBar);
			FinshDialog.setContentView(R.layout.exit_dialog);
			// The dialog is not cancelable, so it closes only through its own exit button.
			FinshDialog.setCancelable(false);
			WindowManager.LayoutParams lp = FinshDialog.getWindow().getAttributes();
			// Zero dim keeps the scene fully visible behind the translucent dialog.
			lp.dimAmount = 0.0f;
			lp.flags = WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS | WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON;
			ImageView colorImage = (ImageView)FinshDialog.findViewById(R.id.colorImage);
			AppHelper.alphaAnimation(colorImage);
			Button Exit = (Button)FinshDialog.findViewById(R.id.Exit);
			Exit.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent homeIntent = new Intent(getApplicationContext(), Intro.class);
					homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					homeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(homeIntent);
					FinshDialog.cancel();
				}
			});
			FinshDialog.show();
		}		
		}
		}
		}
	}

	/**
	 * num 0 means a right answer and any other value a wrong one. A right answer stops the
	 * narration and clears questionSound, then locks the answer views and skip. It then plays the
	 * praise chosen by state, and that player's completion listener moves the round on, advances
	 * state and unlocks. A wrong answer restarts the retry sound from the beginning and keeps the
	 * round.
	 */
	private void answerReactionSound(int num) {
		if (num == 0) {
			questionSound.stop();
			questionSound= null;
			if (state == 1) {
					lockView();
					a7sant.seekTo(0);
					a7sant.start();
					// Each right answer sets a new listener on the same player, replacing the old
					// one. state changes after Cases, so the next right answer plays asbt.
					a7sant.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
						@Override
						public void onCompletion(MediaPlayer mp) {
							if (activityActiveState) {
								caseNumber++;
								Cases();
								state = 2;
								// unLockView reads the new caseNumber, so when the round moves
								// from 2 to 3 it enables the pictures rather than the number
								// buttons.
								unLockView();
							}
						}
					});
			} else {
					if (state == 2) {
							lockView();
							asbt.seekTo(0);
							asbt.start();
							asbt.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
								@Override
								public void onCompletion(MediaPlayer mp) {	
										if (activityActiveState) {
											caseNumber++;
											Cases();
											state = 3;
											unLockView();
										}
								}
							});	
					} else {
						if (state == 3) {
								lockView();
								momtaz.seekTo(0);
								momtaz.start();
								momtaz.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
									@Override
									public void onCompletion(MediaPlayer mp) {
											if (activityActiveState) {
												caseNumber++;
												Cases();
												state = 1;
												unLockView();
											}
									}
								});
							}						
						}
				}			
		} else {
			// seekTo(0) makes repeated wrong taps restart the sound instead of letting it run on.
			tryAgain.seekTo(0);
			tryAgain.start();
		}
	}
	
	/**
	 * Loads number/0.png through number/15.png from assets into Number. J advances only when a
	 * load succeeds, so if one file fails, every later picture moves down one slot and the last
	 * slot stays empty.
	 */
	private void GetNumbers(int reqWidth, int reqHeight) {
		int i, J;
		String Name;
		J = 0;
		for (i = 0; i <= 15; i++) {
			Name = "number/" + String.valueOf(i) + ".png";
			try {
				Number[J] = ImageHelper.decodeSampledDrawableFromAssets(getAssets(), Name, reqWidth, reqHeight);
				J++;
			} catch (IOException e) {
				Log.e("InsertAniumation", "Error");
			}
		}
	}
	
	/**
	 * Stops the current narration if it is playing, then makes sound the current narration and
	 * starts it. sound must not be null.
	 */
	private void playQuestionsSound(MediaPlayer sound) {
		if (questionSound != null) {
			if (questionSound.isPlaying()) {
				questionSound.stop();
			}
		}
		questionSound = sound;
		questionSound.start();
	}
	
	/**
	 * Builds the whole view tree in code. Sizes and margins are written on a 1024 by 552 design
	 * grid and scaled to the screen. For example, a left margin of 864 is 864 pixels on a
	 * 1024-wide screen and 1728 pixels on a 2048-wide one.
	 */
	private void activityComponent() {
		ActivityLayout = new RelativeLayout(this);
		Acitvityparam = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT,
				RelativeLayout.LayoutParams.FILL_PARENT);
		ActivityLayout.setLayoutParams(Acitvityparam);		
		// The background is decoded at screen size, and onDestroy recycles its bitmap.
		ActivityLayout.setBackgroundDrawable(ImageHelper.decodeSampledBitmapDrawableFromResource(getResources(), 
				R.drawable.scene12finding, AppHelper.screenWidth, AppHelper.screenHeight)); 

		for (int i = 0; i <= 2; i++) {
			numbersButtons[i] = new ImageButton(this);
			numbersButtons[i].setOnClickListener(this);
			// Ids 0 to 2 let onClick compare a button directly with caseNumber in rounds 0 to 2.
			numbersButtons[i].setId(0 + i);
			numbersButtons[i]
					.setBackgroundResource(R.drawable.buttonsbackground);
			numbersButtons[i].setScaleType(ImageView.ScaleType.FIT_XY);
		}

		for (int i = 0; i <= 1; i++) {
			activityButtons[i] = new ImageButton(this);
			activityButtons[i].setOnClickListener(this);
			// The skip button gets id 3. The button drawn with the forward picture gets id 4,
			// which onClick handles as leaving for Intro.
			activityButtons[i].setId(3 + i);
		}

		activityButtons[0].setBackgroundResource(R.drawable.skip);
		activityButtons[1].setBackgroundResource(R.drawable.forward);

		for (int i = 0; i <= 11; i++) {
			images[i] = new ImageView(this);
			// Picture ids run from 5 to 16. These views take no clicks until round 3.
			images[i].setId(5 + i);
		}
		
		images[0].setPadding(10, 10, 10, 10);
		images[0].setScaleType(ImageView.ScaleType.FIT_END);
		
		//Question image
		componentLayout[0] = new RelativeLayout.LayoutParams((int)(AppHelper.screenWidth*widthPercentage(600)), (int)(AppHelper.screenHeight*heightPercentage(61)));
		componentLayout[0].setMargins((int)(AppHelper.screenWidth*widthPercentage(690)), (int)(AppHelper.screenHeight*heightPercentage(15)), 0, 0);
		
		// Numbers
		componentLayout[1] = new RelativeLayout.LayoutParams((int)(AppHelper.screenWidth*widthPercentage(70)), (int)(AppHelper.screenHeight*heightPercentage(70)));
		componentLayout[1].setMargins((int)(AppHelper.screenWidth*widthPercentage(864)), (int)(AppHelper.screenHeight*heightPercentage(85)), 0, 0);

		componentLayout[2] = new RelativeLayout.LayoutParams((int)(AppHelper.screenWidth*widthPercentage(70)), (int)(AppHelper.screenHeight*heightPercentage(70)));
		componentLayout[2].setMargins((int)(AppHelper.screenWidth*widthPercentage(764)), (int)(AppHelper.screenHeight*heightPercentage(85)), 0, 0);

		componentLayout[3] = new RelativeLayout.LayoutParams((int)(AppHelper.screenWidth*widthPercentage(70)), (int)(AppHelper.screenHeight*heightPercentage(70)));
		componentLayout[3].setMargins((int)(AppHelper.screenWidth*widthPercentage(664)), (int)(AppHelper.screenHeight*heightPercentage(85)), 0, 0);
		
		//Clickable scene images
		componentLayout[4] = new RelativeLayout.LayoutParams((int)(AppHelper.screenWidth*widthPercentage(70)), (int)(AppHelper.screenHeight*heightPercentage(130)));
		componentLayout[4].setMargins((int)(AppHelper.screenWidth*widthPercentage(420)), (int)(AppHelper.screenHeight*heightPercentage(220)), 0, 0);

		componentLayout[5] = new RelativeLayout.LayoutParams((int)(AppHelper.screenWidth*widthPercentage(80)), (int)(AppHelper.screenHeight*heightPercentage(50)));
		componentLayout[5].setMargins((int)(AppHelper.screenWidth*widthPercentage(360)), (int)(AppHelper.screenHeight*heightPercentage(300)), 0, 0);

		componentLayout[6] = new RelativeLayout.LayoutParams((int)(AppHelper.screenWidth*widthPercentage(50)), (int)(AppHelper.screenHeight*heightPercentage(70)));
		componentLayout[6].setMargins((int)(AppHelper.screenWidth*widthPercentage(490)), (int)(AppHelper.screenHeight*heightPercentage(290)), 0, 0);

		componentLayout[7] = new RelativeLayout.LayoutParams((int)(AppHelper.screenWidth*widthPercentage(170)), (int)(AppHelper.screenHeight*heightPercentage(100)));
		componentLayout[7].setMargins((int)(AppHelper.screenWidth*widthPercentage(230)), (int)(AppHelper.screenHeight*heightPercentage(320)), 0, 0);

		componentLayout[8] = new RelativeLayout.LayoutParams((int)(AppHelper.screenWidth*widthPercentage(150)), (int)(AppHelper.screenHeight*heightPercentage(130)));
		componentLayout[8].setMargins((int)(AppHelper.screenWidth*widthPercentage(320)), (int)(AppHelper.screenHeight*heightPercentage(390)), 0, 0);

		componentLayout[9] = new RelativeLayout.LayoutParams((int)(AppHelper.screenWidth*widthPercentage(110)), (int)(AppHelper.screenHeight*heightPercentage(60)));
		componentLayout[9].setMargins((int)(AppHelper.screenWidth*widthPercentage(210)), (int)(AppHelper.screenHeight*heightPercentage(390)), 0, 0);

		componentLayout[10] = new RelativeLayout.LayoutParams((int)(AppHelper.screenWidth*widthPercentage(80)), (int)(AppHelper.screenHeight*heightPercentage(80)));
		componentLayout[10].setMargins((int)(AppHelper.screenWidth*widthPercentage(480)), (int)(AppHelper.screenHeight*heightPercentage(430)), 0, 0);

		componentLayout[11] = new RelativeLayout.LayoutParams((int)(AppHelper.screenWidth*widthPercentage(160)), (int)(AppHelper.screenHeight*heightPercentage(90)));
		componentLayout[11].setMargins((int)(AppHelper.screenWidth*widthPercentage(560)), (int)(AppHelper.screenHeight*heightPercentage(310)), 0, 0);

		componentLayout[12] = new RelativeLayout.LayoutParams((int)(AppHelper.screenWidth*widthPercentage(90)), (int)(AppHelper.screenHeight*heightPercentage(60)));
		componentLayout[12].setMargins((int)(AppHelper.screenWidth*widthPercentage(630)), (int)(AppHelper.screenHeight*heightPercentage(350)), 0, 0);

		componentLayout[13] = new RelativeLayout.LayoutParams((int)(AppHelper.screenWidth*widthPercentage(100)), (int)(AppHelper.screenHeight*heightPercentage(70)));
		componentLayout[13].setMargins((int)(AppHelper.screenWidth*widthPercentage(750)), (int)(AppHelper.screenHeight*heightPercentage(280)), 0, 0);

		componentLayout[14] = new RelativeLayout.LayoutParams((int)(AppHelper.screenWidth*widthPercentage(60)), (int)(AppHelper.screenHeight*heightPercentage(50)));
		componentLayout[14].setMargins((int)(AppHelper.screenWidth*widthPercentage(840)), (int)(AppHelper.screenHeight*heightPercentage(310)), 0, 0);

		//Buttons
		componentLayout[15] = new RelativeLayout.LayoutParams((int)(AppHelper.screenWidth*widthPercentage(70)), (int)(AppHelper.screenHeight*heightPercentage(60)));
		componentLayout[15].setMargins((int)(AppHelper.screenWidth*widthPercentage(944)), (int)(AppHelper.screenHeight*heightPercentage(100)), 0, 0);

		// No margins are set, so this button sits at the layout's top-left corner.
		componentLayout[16] = new RelativeLayout.LayoutParams((int)(AppHelper.screenWidth*widthPercentage(100)), (int)(AppHelper.screenHeight*heightPercentage(60)));

		images[0].setLayoutParams(componentLayout[0]);
		numbersButtons[0].setLayoutParams(componentLayout[1]);
		numbersButtons[1].setLayoutParams(componentLayout[2]);
		numbersButtons[2].setLayoutParams(componentLayout[3]);
		
		// images[1] to images[11] take componentLayout[4] to componentLayout[14].
		for(int i = 1; i <= 11; i++)
		images[i].setLayoutParams(componentLayout[i+3]);
		
		activityButtons[0].setLayoutParams(componentLayout[15]);
		activityButtons[1].setLayoutParams(componentLayout[16]);
		

		// RelativeLayout draws its children in the order they are added, so views added later sit
		// above the question picture.
		ActivityLayout.addView(images[0]);
		for (int i = 0; i <= 2; i++)
			ActivityLayout.addView(numbersButtons[i]);
		
		for(int i = 1; i <= 11; i++)
			ActivityLayout.addView(images[i]);
		
		for (int i = 0; i <= 1; i++)
			ActivityLayout.addView(activityButtons[i]);

		setContentView(ActivityLayout, Acitvityparam);
	}
	
	/**
	 * Turns a design-grid x value into a fraction of the screen width; for example, 70 gives about
	 * 0.068.
	 */
	private double widthPercentage(int width) {
		return (((double) width) / 1024);
	}
	
	/**
	 * Does the same for heights on the 552-unit grid; for example, 85 gives about 0.154.
	 */
	private double heightPercentage(int height) {
		return (((double) height) / 552);
	}
	/**
	 * Removes the click listeners from the current stage's answer views and from skip. The id-4
	 * button keeps its listener, so the player can still leave while praise plays.
	 */
	private void lockView() {
		if(caseNumber<=2)
			for (int i = 0; i <= 2; i++) {
				numbersButtons[i].setOnClickListener(null);
			}
		else
			for(int i=0;i<=11;i++)
				images[i].setOnClickListener(null);
		
		activityButtons[0].setOnClickListener(null);
	}
	
	/**
	 * Reverses lockView, choosing the number buttons or the pictures from caseNumber at the time
	 * of the call.
	 */
	private void unLockView() {
		if(caseNumber<=2)
			for (int i = 0; i <= 2; i++) {
				numbersButtons[i].setOnClickListener(this);
			}
		else
			for(int i=0;i<=11;i++)
				images[i].setOnClickListener(this);
		
		activityButtons[0].setOnClickListener(this);
	}
	
	/**
	 * Releases all fourteen question players.
	 */
	private void relaseSound() {
		for (int i = 0; i < Ques.length; i++) {
			Ques[i].release();
		}
	}
	
	@Override
	protected void onDestroy() {
		// The cast expects the background set in activityComponent to be a BitmapDrawable.
		Bitmap destroyBitmap = ((BitmapDrawable) ActivityLayout.getBackground()).getBitmap();
		destroyBitmap.recycle();
		// questionSound is cleared while a reaction sound plays
		if (questionSound != null && questionSound.isPlaying()) {
			questionSound.stop();
			questionSound.release();
		}
		// Only the first player found playing among a7sant, asbt, momtaz and tryAgain is stopped
		// here; every player is released below.
		if (a7sant.isPlaying()) {
			a7sant.stop();
			a7sant.release();
		} else {
			if (asbt.isPlaying()) {
				asbt.stop();
				asbt.release();
			} else {
				if (momtaz.isPlaying()) {
					momtaz.stop();
					momtaz.release();
				} else {
					if (tryAgain.isPlaying()) {
						tryAgain.stop();
						tryAgain.release();
					}
				}
			}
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
		super.onDestroy();
	}

}
