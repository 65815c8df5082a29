/*
 * Runs one "find the picture" quiz level as an Android activity whose whole screen is built in
 * code, moving a case counter from 0 to 10. onCreate builds the views, decodes the digit images
 * and creates the sound players, then calls Cases, which shows the question for the current
 * counter value and plays its recorded question. Each click goes through onClick, which compares
 * the view id with the counter. A right answer locks the views and plays one of three praise
 * sounds in turn; when that sound completes, the counter advances, the next case is shown and the
 * views are unlocked. Case 10 opens a dialog that moves on to FindingScene12 or back to Intro, and
 * onDestroy frees the background bitmap and the sound players.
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
import com.evbezo.scenes.Intro;

import java.io.IOException;
import java.util.Random;

/**
 * From this class the developer create the scene that has the activity
 */
public class FindingScene7 extends Activity implements
		View.OnClickListener

{

	RelativeLayout.LayoutParams Acitvityparam; // layout params for the main layout

	RelativeLayout ActivityLayout; // main layout for the activity

	MediaPlayer Exit;

	MediaPlayer a7sant;

	MediaPlayer asbt;

	MediaPlayer momtaz;

	MediaPlayer tryAgain;

	MediaPlayer levelCompleteSound;

	MediaPlayer nextLevel;

	/**
	 * One recorded question per case from 0 to 9; Cases plays Ques[n] when caseNumber is n.
	 */
	MediaPlayer[] Ques = new MediaPlayer[10];

	/**
	 * The player currently treated as the question sound. It may point at a Ques entry,
	 * levelCompleteSound or nextLevel, and answerReactionSound sets it to null until Cases assigns
	 * the next one.
	 */
	MediaPlayer questionSound;

	/**
	 * Digit images filled by GetNumbers from assets; Cases always puts slot 9 on the right-answer
	 * button in case 0.
	 */
	Drawable[] Number = new Drawable[10];

	/**
	 * Current case: 0 is the number question, 1 to 9 are the picture questions and 10 is the
	 * level-complete dialog. The skip button and each praise sound's completion raise it.
	 */
	int caseNumber = 0;

	/**
	 * Chooses the praise sound for the next right answer: 1, 2 and 3 select a7sant, asbt and
	 * momtaz. Each completion moves it to the next value, wrapping from 3 back to 1.
	 */
	int state = 1;

	/**
	 * Slot 0 places the question image, slots 1 to 3 the number buttons, 4 to 12 the pictures
	 * images[1] to images[9], and 13 and 14 the skip and exit buttons.
	 */
	RelativeLayout.LayoutParams[] componentLayout = new RelativeLayout.LayoutParams[15]; // array contains the params
	// for all components

	ImageButton numbersButtons[] = new ImageButton[3]; // array contains the number buttons

	ImageButton activityButtons[] = new ImageButton[2]; // array contains the skip and exit buttons

	/**
	 * images[0] holds the question and has view id 5; images[1] to images[9] are the clickable
	 * pictures with view ids 6 to 14.
	 */
	ImageView images[] = new ImageView[10];// array contains the question image and the pictures

    /**
     * Cleared by the exit button so that praise completion callbacks firing afterwards do not
     * advance the case or touch the views.
     */
    private Boolean activityIsActive;


	/**
	 * Android method that called when activity create the first time, it
	 * builds the layout, loads the sounds and starts the first case
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        activityIsActive = true;

		// The views must exist before Cases runs, because Cases writes into images[0] and the
		// number buttons.
		activityComponent();
		// Digits are decoded at about the size of a number button, 60 of 1024 design units wide
		// and 60 of 552 high; for example, 120 by 120 pixels on a 2048 by 1104 screen.
		GetNumbers((int)(AppHelper.screenWidth* widthPercentage(60)),(int)(AppHelper.screenHeight* heightPercentage(60)));
		Exit = MediaPlayer.create(this, R.raw.quit);
		a7sant = MediaPlayer.create(this, R.raw.a7sant);
		asbt = MediaPlayer.create(this, R.raw.asabt);
		momtaz = MediaPlayer.create(this, R.raw.momtaz);
		tryAgain = MediaPlayer.create(this, R.raw.tryagain);
		levelCompleteSound = MediaPlayer.create(this, R.raw.levelcompleted);
        nextLevel = MediaPlayer.create(this, R.raw.nextlevel);



		// These use the application context, unlike the praise players above; index n is the
		// question for caseNumber n.
		Ques[0] = MediaPlayer.create(getApplicationContext(), R.raw.q07);
		Ques[1] = MediaPlayer.create(getApplicationContext(), R.raw.q13);
		Ques[2] = MediaPlayer.create(getApplicationContext(), R.raw.q14);
		Ques[3] = MediaPlayer.create(getApplicationContext(), R.raw.q15);
		Ques[4] = MediaPlayer.create(getApplicationContext(), R.raw.q18);
		Ques[5] = MediaPlayer.create(getApplicationContext(), R.raw.q19);
		Ques[6] = MediaPlayer.create(getApplicationContext(), R.raw.q20);
		Ques[7] = MediaPlayer.create(getApplicationContext(), R.raw.q21);
		Ques[8] = MediaPlayer.create(getApplicationContext(), R.raw.q22);
		Ques[9] = MediaPlayer.create(getApplicationContext(), R.raw.q23);

        // Starts case 0, which needs Ques and Number to be filled first.
        Cases();

	}

	/**
	 * Override method from the interface "OnClickListener", that give us a
	 * listener when the user clicks on the images
	 */
	@Override
	public void onClick(View v) {
		Intent i = null;
		// View ids are set in activityComponent: 0 to 2 are the number buttons, 3 skip, 4 exit, 5
		// the question image, and 6 to 14 the pictures images[1] to images[9].
		switch (v.getId()) {
		// case for the right number button
		case 0:
			// only answers while the number question is shown
			if (caseNumber == 0) {
				answerReactionSound(0);
			}
			break;
		// case for a wrong number button
		case 1:
			// Buttons 1 and 2 carry the two random wrong digits, so they only ever play the
			// try-again sound.
			answerReactionSound(1);
			break;
		// case for a wrong number button
		case 2:
			answerReactionSound(1);
			break;
		// case for the skip button
		case 3:
			// Skipping advances the case without touching state, so the praise rotation carries on
			// where it was. Skipping from case 9 opens the level-complete dialog.
			caseNumber++;
			Cases();
			break;

		// case for the exit button
		case 4:
			activityIsActive = false;
			// Rewinds the quit sound so it plays from the start each time; onDestroy hands this
			// player to AppHelper.releaseWhenDone rather than releasing it at once.
			Exit.seekTo(0);
			Exit.start();

			i = new Intent(getApplicationContext(), Intro.class);
			// CLEAR_TOP removes activities above Intro if it is already in the task, and finish
			// closes this scene as well.
			i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(i);
			finish();

			break;
		// case for the question image
		case 5:
			// if the question sound not played
			if (!questionSound.isPlaying()) {
				// Replays the current question from the start. After a right answer, lockImageView
				// removes this image's listener while questionSound is null.
				playQuestionsSound(questionSound);
			}
			break;
		// case for image
		case 6:
			// Each picture answers exactly one case: images[1] to images[9] match cases 1, 8, 7,
			// 3, 9, 2, 4, 6 and 5, and any other case counts as wrong.
			if (caseNumber == 1) {
				// The pictures get no image of their own; they are clickable regions over the
				// background. A right answer draws a tick there, and the tick stays for the rest
				// of the level.
				images[1].setImageResource(R.drawable.tick);

				answerReactionSound(0);
			} else {
				answerReactionSound(1);
			}
			break;
		// case for image
		case 7:
			if (caseNumber == 8) {

				images[2].setImageResource(R.drawable.tick);
				answerReactionSound(0);
			} else
				answerReactionSound(1);
			break;
		// case for image
		case 8:
			if (caseNumber == 7) {
				images[3].setImageResource(R.drawable.tick);
				answerReactionSound(0);
			} else
				answerReactionSound(1);
			break;
		// case for image
		case 9:
			if (caseNumber == 3) {
				images[4].setImageResource(R.drawable.tick);
				answerReactionSound(0);
			} else
				answerReactionSound(1);
			break;

		// case for image
		case 10:
			if (caseNumber == 9) {
				images[5].setImageResource(R.drawable.tick);
				answerReactionSound(0);
			} else
				answerReactionSound(1);
			break;
		// case for image
		case 11:
			if (caseNumber == 2) {
				images[6].setImageResource(R.drawable.tick);
				answerReactionSound(0);
			} else
				answerReactionSound(1);
			break;
		// case for image
		case 12:
			if (caseNumber == 4) {
				images[7].setImageResource(R.drawable.tick);
				answerReactionSound(0);
			} else
				answerReactionSound(1);
			break;
		// case for image
		case 13:
			if (caseNumber == 6) {
				images[8].setImageResource(R.drawable.tick);
				answerReactionSound(0);
			} else
				answerReactionSound(1);
			break;

		// case for image
		case 14:
			if (caseNumber == 5) {
				images[9].setImageResource(R.drawable.tick);
				answerReactionSound(0);
			} else
				answerReactionSound(1);
			break;

		default:
			break;
		}
	}

	/**
	 * Shows the case given by caseNumber: it sets the question image and plays its question, and
	 * for case 0 it also fills the three digit buttons. Values above 10 match no branch and change
	 * nothing.
	 */
	private void Cases() {
		// case for the number question
		if (caseNumber == 0) {
			images[0].setImageResource(R.drawable.hywan2);

			playQuestionsSound(Ques[0]);

			// The right answer is always on the first button (id 0), showing digit 9; the other
			// two buttons get distinct random digits.
			numbersButtons[0].setImageDrawable(Number[9]);
			int firstNumber;
			Random random = new Random();

			// nextInt(9) yields 0 to 8, so a wrong digit is never 9.
			do
				firstNumber = random.nextInt(9);
			while (firstNumber == 9);
			numbersButtons[1].setImageDrawable(Number[firstNumber]);

			int secondNumber;

			// Redraws until the second digit differs from the first; for example, drawing 4 and
			// then 4 again is retried, so three different digits appear on screen.
			do
				secondNumber = random.nextInt(9);
			while (firstNumber == secondNumber || secondNumber == 9);

			numbersButtons[2].setImageDrawable(Number[secondNumber]);

		} else if (caseNumber == 1) {
			// Leaving the number question hides the digit buttons for good and makes the nine
			// pictures clickable; the loop also covers images[0], which already had this listener.
			numbersButtons[0].setVisibility(View.INVISIBLE);
			numbersButtons[1].setVisibility(View.INVISIBLE);
			numbersButtons[2].setVisibility(View.INVISIBLE);
			for (int i = 0; i <= 9; i++) {
				images[i].setOnClickListener(this);
			}
			images[0].setImageResource(R.drawable.ainalnagaa);

			playQuestionsSound(Ques[1]);

		} else if (caseNumber == 2) {
			images[0].setImageResource(R.drawable.ainkalb);
			playQuestionsSound(Ques[2]);
		} else if (caseNumber == 3) {
			images[0].setImageResource(R.drawable.aintabee);

			playQuestionsSound(Ques[3]);
		} else if (caseNumber == 4) {
			images[0].setImageResource(R.drawable.ainmaeez);
			playQuestionsSound(Ques[4]);
		} else if (caseNumber == 5) {
			images[0].setImageResource(R.drawable.aingadyy);
			playQuestionsSound(Ques[5]);
		} else if (caseNumber == 6) {
			images[0].setImageResource(R.drawable.ainenaak);
			playQuestionsSound(Ques[6]);
		} else if (caseNumber == 7) {
			images[0].setImageResource(R.drawable.ainbakara);
			playQuestionsSound(Ques[7]);
		} else if (caseNumber == 8) {
			images[0].setImageResource(R.drawable.ainhamal);
			playQuestionsSound(Ques[8]);
		} else if (caseNumber == 9) {
			images[0].setImageResource(R.drawable.aingarw);
			playQuestionsSound(Ques[9]);
		} else if (caseNumber == 10) {
			// Going through playQuestionsSound makes questionSound point at levelCompleteSound,
			// which the Next button checks and stops.
			playQuestionsSound(levelCompleteSound);

			// The dialog is not cancelable, so back cannot dismiss it; the player must pick Next
			// or Exit.
			final Dialog FinshDialog = new Dialog(this,
					android.R.style.Theme_Translucent_NoTitleBar);

			FinshDialog.setContentView(R.layout.dialog_layout);
			FinshDialog.setCancelable(false);
			WindowManager.LayoutParams lp = FinshDialog.getWindow().getAttributes();
			// A zero dim amount keeps the scene behind the translucent dialog at full brightness.
			lp.dimAmount = 0.0f;
			lp.flags = WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS | WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON;

			ImageView colorImage = (ImageView) FinshDialog.findViewById(R.id.colorImage);
			AppHelper.alphaAnimation(colorImage);

			Button Next = (Button) FinshDialog.findViewById(R.id.NextLevel);
			Next.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Start next Sceen
                    // check for another sound is playing first
                    if (questionSound.isPlaying() && questionSound != nextLevel) {

                        questionSound.stop();
                        questionSound = null;

                        questionSound = nextLevel;
                        questionSound.start();
                    } else {

                        questionSound = null;

                        questionSound = nextLevel;
                        questionSound.start();
                    }

                    // Moving on waits for the next-level sound to finish; the listener lands on
                    // nextLevel because questionSound now points at it.
                    questionSound
                            .setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mp) {
                                    Intent i = new Intent(FindingScene7.this,
                                            FindingScene12.class);
                                    startActivity(i);
                                    finish();

                                    FinshDialog.cancel();

                                }
                            });

				}
			});

			Button Exit = (Button) FinshDialog.findViewById(R.id.Exit);
			Exit.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Unlike the in-scene exit button, this path neither calls finish nor clears
					// activityIsActive; it starts Intro and cancels the dialog.
					Intent i = new Intent(getApplicationContext(), Intro.class);
					i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(i);
					FinshDialog.cancel();
				}
			});

			FinshDialog.show();
		}
	}

	/**
	 * To get drawable images from the assets folder
	 */
	private void GetNumbers(int reqWidth , int reqHeight) {

		String Name;

		// J counts successful loads. A file that fails to decode is logged and skipped, later
		// digits move down one slot, and the last slots stay null.
		int J = 0;
		for (int i = 0; i <= 9; i++) {
			Name = "number/" + String.valueOf(i) + ".png";
			try {
				Number[J] = ImageHelper.decodeSampledDrawableFromAssets(
						getAssets(), Name, reqWidth, reqHeight);

				J++;
			} catch (IOException ex) {
				Log.e("InsertAniumation", "Error");
			}
		}

	}

	/**
	 * Switches the single current sound: a previous one that is still playing is stopped but not
	 * released, since its field or Ques slot keeps it for onDestroy. The new one is rewound and
	 * started.
	 */
	private void playQuestionsSound(MediaPlayer sound) {
        //check for another sound is playing first
        if (questionSound != null) {
            if (questionSound.isPlaying()) {
                questionSound.stop();
            }
        }
        //get the new sound and play it
        questionSound = sound;
        questionSound.seekTo(0);
        questionSound.start();
	}

	/*
	 * this method is used to initialize the main layout and its attributes and
	 * initialized all the components in the activity and add it to the layout
	 * it also give properties to all the components from LayoutParams array
	 */
	private void activityComponent() {

		// initialize the main layout
		ActivityLayout = new RelativeLayout(this);

		// initialize the params for the main layout
		Acitvityparam = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);

		// The background set next is decoded at screen size; onDestroy casts it to BitmapDrawable
		// and recycles its bitmap.
		ActivityLayout.setLayoutParams(Acitvityparam);

		// set background to the layout
		ActivityLayout.setBackgroundDrawable(ImageHelper
                        .decodeSampledBitmapDrawableFromResource(
                                getResources(),
                                R.drawable.scene7finding, AppHelper.screenWidth,
                                AppHelper.screenHeight));
		// get the numbers buttons
		for (int i = 0; i <= 2; i++) {

			// get image
			numbersButtons[i] = new ImageButton(this);
			// add listener
			numbersButtons[i].setOnClickListener(this);
			// set id
			numbersButtons[i].setId(i);
			// set background
			numbersButtons[i]
					.setBackgroundResource(R.drawable.buttonsbackground);

			// Digits are stretched to fill the button's square.
			numbersButtons[i].setScaleType(ImageView.ScaleType.FIT_XY);

		}

		// get the activity buttons
		for (int i = 0; i <= 1; i++) {
			// get buttons
			activityButtons[i] = new ImageButton(this);
			// add listener
			activityButtons[i].setOnClickListener(this);
			// set id
			activityButtons[i].setId(i + 3);
		}
		// lockImageView and unlockImagesView remove and restore only the skip button's listener,
		// so the exit button stays live during praise sounds.
		activityButtons[0].setBackgroundResource(R.drawable.skip);
		activityButtons[1].setBackgroundResource(R.drawable.forward);

		// get the images
		for (int i = 0; i <= 9; i++) {
			// get image
			images[i] = new ImageView(this);
			// set id
			images[i].setId(i + 5);
		}
		// Padding and FIT_END keep the question image inside its slot, aligned to its end.
		images[0].setPadding(10, 10, 10, 10);
		images[0].setScaleType(ImageView.ScaleType.FIT_END);

		// define the question image and numbers positions
		componentLayout[0] = new RelativeLayout.LayoutParams( (int)(AppHelper.screenWidth*widthPercentage(320)),
				(int)(AppHelper.screenHeight*heightPercentage(60)));
		// Sizes and margins are given in a 1024 by 552 design space and scaled to the screen. For
		// example, the question image is 320 units wide, which is 0.3125 of the screen width, and
		// starts 690 units from the left.
		componentLayout[0].setMargins((int)(AppHelper.screenWidth*widthPercentage(690)), (int)(AppHelper.screenHeight*heightPercentage(15)), 0, 0);

		componentLayout[1] = new RelativeLayout.LayoutParams(
				(int)(AppHelper.screenWidth*widthPercentage(70)),(int)(AppHelper.screenHeight*heightPercentage(70)));
		componentLayout[1].setMargins((int)(AppHelper.screenWidth*widthPercentage(864)), (int)(AppHelper.screenHeight*heightPercentage(85)), 0, 0);

		componentLayout[2] = new RelativeLayout.LayoutParams(
				(int)(AppHelper.screenWidth*widthPercentage(70)),(int)(AppHelper.screenHeight*heightPercentage(70)));
		componentLayout[2].setMargins((int)(AppHelper.screenWidth*widthPercentage(764)), (int)(AppHelper.screenHeight*heightPercentage(85)), 0, 0);

		componentLayout[3] = new RelativeLayout.LayoutParams(
                (int)(AppHelper.screenWidth*widthPercentage(70)), (int)(AppHelper.screenHeight*heightPercentage(70)));
		componentLayout[3].setMargins((int)(AppHelper.screenWidth*widthPercentage(664)), (int)(AppHelper.screenHeight*heightPercentage(85)), 0, 0);

		// define the pictures positions
		componentLayout[4] = new RelativeLayout.LayoutParams(
                (int)(AppHelper.screenWidth*widthPercentage(200)), (int)(AppHelper.screenHeight*heightPercentage(130)));
		componentLayout[4].setMargins((int)(AppHelper.screenWidth*widthPercentage(490)), (int)(AppHelper.screenHeight*heightPercentage(345)), 0, 0);

		componentLayout[5] = new RelativeLayout.LayoutParams(
                (int)(AppHelper.screenWidth*widthPercentage(170)), (int)(AppHelper.screenHeight*heightPercentage(130)));
		componentLayout[5].setMargins((int)(AppHelper.screenWidth*widthPercentage(850)), (int)(AppHelper.screenHeight*heightPercentage(445)), 0, 0);

		componentLayout[6] = new RelativeLayout.LayoutParams(
                (int)(AppHelper.screenWidth*widthPercentage(330)), (int)(AppHelper.screenHeight*heightPercentage(180)));
		componentLayout[6].setMargins((int)(AppHelper.screenWidth*widthPercentage(30)), (int)(AppHelper.screenHeight*heightPercentage(345)), 0, 0);

		componentLayout[7] = new RelativeLayout.LayoutParams(
                (int)(AppHelper.screenWidth*widthPercentage(190)), (int)(AppHelper.screenHeight*heightPercentage(130)));
		componentLayout[7].setMargins((int)(AppHelper.screenWidth*widthPercentage(340)), (int)(AppHelper.screenHeight*heightPercentage(440)), 0, 0);

		componentLayout[8] = new RelativeLayout.LayoutParams(
                (int)(AppHelper.screenWidth*widthPercentage(135)), (int)(AppHelper.screenHeight*heightPercentage(130)));
		componentLayout[8].setMargins((int)(AppHelper.screenWidth*widthPercentage(235)), (int)(AppHelper.screenHeight*heightPercentage(490)), 0, 0);

		componentLayout[9] = new RelativeLayout.LayoutParams(
                (int)(AppHelper.screenWidth*widthPercentage(250)), (int)(AppHelper.screenHeight*heightPercentage(155)));
		componentLayout[9].setMargins((int)(AppHelper.screenWidth*widthPercentage(560)), (int)(AppHelper.screenHeight*heightPercentage(420)), 0, 0);

		componentLayout[10] = new RelativeLayout.LayoutParams(
                (int)(AppHelper.screenWidth*widthPercentage(190)), (int)(AppHelper.screenHeight*heightPercentage(140)));
		componentLayout[10]
				.setMargins((int)(AppHelper.screenWidth*widthPercentage(660)), (int)(AppHelper.screenHeight*heightPercentage(280)), 0, 0);

		componentLayout[11] = new RelativeLayout.LayoutParams(
                (int)(AppHelper.screenWidth*widthPercentage(190)), (int)(AppHelper.screenHeight*heightPercentage(140)));
		componentLayout[11].setMargins((int)(AppHelper.screenWidth*widthPercentage(770)), (int)(AppHelper.screenHeight*heightPercentage(190)), 0, 0);

		componentLayout[12] = new RelativeLayout.LayoutParams(
                (int)(AppHelper.screenWidth*widthPercentage(105)), (int)(AppHelper.screenHeight*heightPercentage(140)));
		componentLayout[12].setMargins((int)(AppHelper.screenWidth*widthPercentage(920)), (int)(AppHelper.screenHeight*heightPercentage(170)), 0, 0);

		// define the activity buttons positions
		componentLayout[13] = new RelativeLayout.LayoutParams(
                (int)(AppHelper.screenWidth*widthPercentage(70)), (int)(AppHelper.screenHeight*heightPercentage(60)));
		componentLayout[13].setMargins((int)(AppHelper.screenWidth*widthPercentage(944)), (int)(AppHelper.screenHeight*heightPercentage(100)), 0, 0);

		// No margins are set, so the exit button sits at the layout's top-left corner.
		componentLayout[14] = new RelativeLayout.LayoutParams(
                (int)(AppHelper.screenWidth*widthPercentage(100)), (int)(AppHelper.screenHeight*heightPercentage(60)));

		images[0].setLayoutParams(componentLayout[0]);
		images[0].setOnClickListener(this);

		numbersButtons[0].setLayoutParams(componentLayout[1]);
		numbersButtons[1].setLayoutParams(componentLayout[2]);
		numbersButtons[2].setLayoutParams(componentLayout[3]);

		// images[i] takes componentLayout[i + 3], so images[1] uses slot 4 and images[9] uses slot
		// 12.
		for (int i = 1; i <= 9; i++) {
			images[i].setLayoutParams(componentLayout[i + 3]);
		}

		activityButtons[0].setLayoutParams(componentLayout[13]);
		activityButtons[1].setLayoutParams(componentLayout[14]);

		// Children are added in drawing order, so the pictures and then the skip and exit buttons
		// are drawn over anything they overlap.
		ActivityLayout.addView(images[0]);
		for (int i = 0; i <= 2; i++) {
			ActivityLayout.addView(numbersButtons[i]);
		}

		for (int i = 1; i <= 9; i++) {
			ActivityLayout.addView(images[i]);
		}

		for (int i = 0; i <= 1; i++) {
			ActivityLayout.addView(activityButtons[i]);
		}

		setContentView(ActivityLayout, Acitvityparam);

	}

	/**
	 * Converts a design-space x or width into a fraction of the screen width; for example, 864
	 * gives 0.84375, or 1728 pixels on a 2048-pixel-wide screen.
	 */
	private double widthPercentage(int width) {
		return width / 1024.0;
	}

	/**
	 * Converts heights against 552 units the same way; for example, 85 gives about 0.154, or 170
	 * pixels on a 1104-pixel-high screen.
	 */
	private double heightPercentage(int height) {
		return height / 552.0;
	}
	/**
	 * Blocks answers while a praise sound plays. In case 0 the digit buttons lose their listener,
	 * otherwise all ten images do, and the question image and skip button always do.
	 */
	private void lockImageView() {
		if (caseNumber == 0) {
			for (int i = 0; i <= 2; i++) {
				numbersButtons[i].setOnClickListener(null);
			}
		} else {
			for (int i = 0; i <= 9; i++) {
				images[i].setOnClickListener(null);
			}

		}
		images[0].setOnClickListener(null);
		activityButtons[0].setOnClickListener(null);

	}

	/**
	 * Restores listeners for the next case. It runs after caseNumber has been advanced, so from
	 * case 1 on it re-attaches the images.
	 */
	private void unlockImagesView() {
		if (caseNumber == 0) {
			for (int i = 0; i <= 2; i++) {
				numbersButtons[i].setOnClickListener(null);
			}
		} else {
			for (int i = 0; i <= 9; i++) {
				images[i].setOnClickListener(this);
			}
		}
		images[0].setOnClickListener(this);
		activityButtons[0].setOnClickListener(this);

	}

	/**
	 * num 0 means a right answer and any other value a wrong one. A wrong answer only replays the
	 * try-again sound and leaves the case, state and listeners unchanged.
	 */
	private void answerReactionSound(int num) {
		if (num == 0) {
            // stop the question sound
            questionSound.stop();
            // Clearing questionSound makes the next playQuestionsSound call skip its stop check.
            questionSound = null;

			// All three branches follow the same pattern and differ only in the praise sound and
			// the next state value.
			if (state == 1) {
				lockImageView();
				a7sant.seekTo(0);
				a7sant.start();
				a7sant.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
					@Override
					public void onCompletion(MediaPlayer mp) {

                        // Skipped after the exit button, so a praise sound that finishes after
                        // leaving does not show another case.
                        if (activityIsActive) {
                            caseNumber++;
                            Cases();
                            state = 2;
                            unlockImagesView();
                        }
					}
				});
			} else if (state == 2) {
				lockImageView();
				asbt.start();
				asbt.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
					@Override
					public void onCompletion(MediaPlayer mp) {
                        if (activityIsActive) {
                            caseNumber++;
                            Cases();
                            state = 3;
                            unlockImagesView();
                        }
					}
				});
			} else if (state == 3) {
				lockImageView();

				momtaz.start();
				momtaz.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
					@Override
					public void onCompletion(MediaPlayer mp) {
                        if (activityIsActive) {
                            caseNumber++;
                            Cases();
                            state = 1;
                            unlockImagesView();
                        }
					}
				});

			}
		} else {
			tryAgain.seekTo(0);
			tryAgain.start();
		}

	}

	private void relaseSound() {

		// Releases all ten question players.
		for (int i = 0; i < Ques.length; i++) {
			Ques[i].release();
		}

	}
	@Override
	protected void onDestroy() {
		// Expects the background set in activityComponent to be a BitmapDrawable; recycling frees
		// its pixel memory at once.
		BitmapDrawable bd = (BitmapDrawable) ActivityLayout.getBackground();
		bd.getBitmap().recycle();
		// Stops and releases the current question, level-complete or next-level sound if it is
		// still playing.
		if (questionSound != null && questionSound.isPlaying()) {
			questionSound.stop();
			questionSound.release();
		}

		// Only the first praise or try-again player found playing is stopped here; every player
		// is released below.
		if (a7sant.isPlaying()) {
			a7sant.stop();
			a7sant.release();
		} else if (asbt.isPlaying()) {
			asbt.stop();

			asbt.release();
		} else if (momtaz.isPlaying()) {
			momtaz.stop();

			momtaz.release();
		} else if (tryAgain.isPlaying()) {
			tryAgain.stop();

			tryAgain.release();
		}
		relaseSound();
		// The quit sound may still be playing into the next screen.
		AppHelper.releaseWhenDone(Exit);
		// The praise, try-again and level sounds are released here whether or not the branch above
		// already stopped them.
		a7sant.release();
		asbt.release();
		momtaz.release();
		tryAgain.release();
		levelCompleteSound.release();
		nextLevel.release();
		super.onDestroy();



	}
}
