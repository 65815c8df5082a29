/*
 * Main menu activity: it plays an intro sound, records the display size in AppHelper's static
 * fields and builds a RelativeLayout of a centre image, a name image and seven image buttons whose
 * sizes and positions are fractions of that screen size. initScreenSize must run before
 * initActivityLayout, because every size and margin there is computed from AppHelper.screenWidth
 * and screenHeight. onClick maps each view id to a target activity or the browser, and for the two
 * story buttons it also sets AppHelper.storyType before launching Scene1All. The sound player is
 * stopped in onPause and released in onDestroy.
 */
package com.evbezo.scenes;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.edu.kitten.evbezo.inapp.R;
import com.evbezo.Matching.MatchingAll;
import com.evbezo.finding.FindingScene3;
import com.evbezo.helper.AppHelper;
import com.evbezo.helper.ImageHelper;
import com.evbezo.inapp.InAppChecker;
import com.evbezo.puzzle.puzzleGallery;

public class Intro extends Activity implements View.OnClickListener,
		MediaPlayer.OnCompletionListener, MediaPlayer.OnVideoSizeChangedListener, MediaPlayer.OnPreparedListener {

	MediaPlayer introSound;
	/**
	 * Each constant is both a view id assigned in initActivityLayout and a case label in onClick;
	 * the first seven also index allBtns, so the button values must stay 0 to 6, while
	 * CENTER_IMAGE is used only as the centre image's id.
	 */
	private final static int BUTTON_FINDING_SCENE_3 = 0;
	private final static int BUTTON_MATCHING = 1;
	private final static int BUTTON_PUZZLE_GALLERY = 2;
	private final static int BUTTON_EQR2LY = 3;
	private final static int BUTTON_EQR2BNFSAK = 4;
	private final static int BUTTON_OTHER_APPS = 5;
	private final static int BUTTON_INFO_BAGE = 6;
	private final static int CENTER_IMAGE = 7;	
	/**
	 * Both flags are set on every onCreate; being static, they keep the last values for the whole
	 * process, not just this activity instance.
	 */
	public static boolean accountsState;
	public static boolean connectionState;
	
	RelativeLayout mainLayout;
	RelativeLayout.LayoutParams mainLayoutParams;
	ImageView centeredImgView, nameImgView;
	ImageButton[] allBtns = new ImageButton[7];
	/**
	 * Index 0 is the centre image and 1 the name image; button i uses index i + 2, so
	 * BUTTON_FINDING_SCENE_3 uses 2 and BUTTON_INFO_BAGE uses 8.
	 */
	RelativeLayout.LayoutParams[] allBtnsLayoutParams = new RelativeLayout.LayoutParams[9];

	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// MediaPlayer.create returns an already prepared player, or null if it cannot create one,
		// so start() needs no separate prepare call.
		introSound = MediaPlayer.create(this, R.raw.intro);
		introSound.setOnCompletionListener(this);
		introSound.setOnVideoSizeChangedListener(this);
		introSound.setOnPreparedListener(this);
		introSound.start();

		// init screen size
		this.initScreenSize();
		this.initActivityLayout();
		
		// Load the purchase data
		InAppChecker.loadData(getApplicationContext());
		
		// The account and connection checks run once per onCreate, so a change while this activity
		// stays alive is not reflected until it is created again.
		accountsState =  AppHelper.deviceHasGoogleAccount(getApplicationContext());
		
		connectionState = AppHelper.checkDeviceConnection(getApplicationContext());
	}
	

	@Override
	public void onClick(View v) {
		// Ids come from initActivityLayout: the buttons use their BUTTON_ constant and the centre
		// image uses CENTER_IMAGE.
		switch (v.getId()) {
		case BUTTON_FINDING_SCENE_3:
			this.startActivity(new Intent(this.getApplicationContext(),
					FindingScene3.class));
			break;
		case BUTTON_MATCHING:
			this.startActivity(new Intent(this.getApplicationContext(),
					MatchingAll.class));
			break;
		case BUTTON_PUZZLE_GALLERY:
			this.startActivity(new Intent(this.getApplicationContext(),
					puzzleGallery.class));
			break;
		// The centre image falls through to the BUTTON_EQR2LY case, so tapping it starts the sound
		// story mode exactly as that button does.
		case CENTER_IMAGE:
		case BUTTON_EQR2LY:
			Intent eQR2LY =
					new Intent(this.getApplicationContext(),
					Scene1All.class);
			//when the story type is STORY_TYPE_SOUND ==> (Akraa)
			AppHelper.storyType=AppHelper.STORY_TYPE_SOUND;
			// storyType is a static on AppHelper and is assigned before startActivity, so it
			// already holds this tap's mode when Scene1All is created; it stays set until another
			// story tap changes it.
			startActivity(eQR2LY);
			break;
		case BUTTON_EQR2BNFSAK:
			Intent eqra2benafsek = new Intent(this.getApplicationContext(),
					Scene1All.class);
			//when the story type is STORY_TYPE_NO_SOUND ==> (Myself)
			AppHelper.storyType=AppHelper.STORY_TYPE_NO_SOUND;
			this.startActivity(eqra2benafsek);
			break;
		case BUTTON_OTHER_APPS:
			// Unlike InfoPage, this menu does not finish after opening the browser, so Back
			// returns here.
			Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.kidsapps.example"));
			this.startActivity(browserIntent);
			break;
		case BUTTON_INFO_BAGE:
			this.startActivity(new Intent(this.getApplicationContext(),
					InfoPage.class));
			break;
		default:
			break;
		}
	}

	@Override
	protected void onPause() {
		// stop is skipped when the sound has already completed or was stopped by an earlier pause.
		// Because start only runs in onCreate, the sound does not play again when the activity
		// resumes.
		if (introSound.isPlaying()) {
			introSound.stop();
		}
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// Releases the player created in onCreate; introSound must not be used after this point.
		introSound.release();
		super.onDestroy();
	}

	@Override
	public void onCompletion(MediaPlayer arg0) {
	}

	@Override
	public void onVideoSizeChanged(MediaPlayer arg0, int arg1, int arg2) {

	}

	@Override
	public void onPrepared(MediaPlayer arg0) {

	}

	@SuppressWarnings("deprecation")
	private void initActivityLayout() {
		
		mainLayout = new RelativeLayout(this);
		mainLayoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		mainLayout.setLayoutParams(mainLayoutParams);
		// The background bitmap is decoded through ImageHelper with the full screen width and
		// height as target dimensions.
		mainLayout.setBackgroundDrawable(
				ImageHelper.decodeSampledBitmapDrawableFromResource(getResources(), R.drawable.introbackground,
						AppHelper.screenWidth, AppHelper.screenHeight));
		

		centeredImgView = new ImageView(this);
		
		centeredImgView.setId(CENTER_IMAGE);
		centeredImgView.setOnClickListener(this);
		
		nameImgView = new ImageView(this);
		
		// The decode target size matches the centre image's layout params at index 0; for example,
		// a 1000-pixel-wide screen gives 1000 × 0.48828125 = 488 after truncation.
		centeredImgView.setBackgroundDrawable(
				ImageHelper.decodeSampledBitmapDrawableFromResource(getResources(), R.drawable.hyabnahome, 
						(int) (AppHelper.screenWidth * 0.48828125), (int) (AppHelper.screenHeight * 0.6340579710144928)));
		nameImgView.setBackgroundDrawable(
				ImageHelper.decodeSampledBitmapDrawableFromResource(getResources(), R.drawable.amanyashmawy, 
						(int) (AppHelper.screenWidth * 0.234375), (int) (AppHelper.screenHeight * 0.2717391304347826)));

		// The loop creates buttons 0 to 5 with ids equal to their index; the info button at index
		// 6 is built separately because it gets a decoded bitmap drawable instead of a drawable
		// resource.
		for (int i = 0; i < 6; i++) {
			allBtns[i] = new ImageButton(this);
			allBtns[i].setId(i);
			allBtns[i].setOnClickListener(this);
			allBtns[i].setScaleType(ImageView.ScaleType.FIT_XY);
		}
		allBtns[BUTTON_INFO_BAGE] = new ImageButton(this);
		allBtns[BUTTON_INFO_BAGE].setId(BUTTON_INFO_BAGE);
		allBtns[BUTTON_INFO_BAGE].setOnClickListener(this);
		allBtns[BUTTON_INFO_BAGE].setBackgroundDrawable(ImageHelper.decodeSampledBitmapDrawableFromResource(getResources(), R.drawable.info2,
				(int) (AppHelper.screenWidth * AppHelper.getWidthPercentage(50)), (int) (AppHelper.screenHeight * AppHelper.getHeightPercentage(80))));
		allBtns[BUTTON_INFO_BAGE].setScaleType(ImageView.ScaleType.FIT_XY);
		
		
		
		allBtns[BUTTON_FINDING_SCENE_3].setBackgroundResource(R.drawable.finding_xml);

		allBtns[BUTTON_MATCHING].setBackgroundResource(R.drawable.matching_xml);
		
		allBtns[BUTTON_PUZZLE_GALLERY].setBackgroundResource(R.drawable.puzzle_xml);

		allBtns[BUTTON_EQR2LY].setBackgroundResource(R.drawable.eqra2ly_xml);
		
		allBtns[BUTTON_EQR2BNFSAK].setBackgroundResource(R.drawable.eqra2bnfsak_xml);

		allBtns[BUTTON_OTHER_APPS].setBackgroundResource(R.drawable.otherapps_xml);
		
		//- Center Image
		allBtnsLayoutParams[0] = new RelativeLayout.LayoutParams(
				(int) (AppHelper.screenWidth * 0.48828125), (int) (AppHelper.screenHeight  * 0.6340579710144928));
		allBtnsLayoutParams[0].setMargins(
				(int) (AppHelper.screenWidth * 0.2734375),
				(int) (AppHelper.screenHeight * 0.2717391304347826), 0, 0);

		//Name Image
		allBtnsLayoutParams[1] = new RelativeLayout.LayoutParams(
				(int) (AppHelper.screenWidth * 0.234375), (int) (AppHelper.screenHeight  * 0.072463768115942));
		allBtnsLayoutParams[1].setMargins(
				(int) (AppHelper.screenWidth * 0.390625),
				(int) (AppHelper.screenHeight * 0.8967391304347826), 0, 0);
		
		//Finding Scene 3
		allBtnsLayoutParams[2] = new RelativeLayout.LayoutParams(
				(int) (AppHelper.screenWidth * 0.244140625), (int) (AppHelper.screenHeight  * 0.2717391304347826));
		allBtnsLayoutParams[2].setMargins(
				(int) (AppHelper.screenWidth * 0.1171875),
				(int) (AppHelper.screenHeight * 0.072463768115942), 0, 0);

		//Matching
		allBtnsLayoutParams[3] = new RelativeLayout.LayoutParams(
				(int) (AppHelper.screenWidth * 0.244140625), (int) (AppHelper.screenHeight  * 0.2717391304347826));
		allBtnsLayoutParams[3].setMargins(
				(int) (AppHelper.screenWidth * 0.654296875),
				(int) (AppHelper.screenHeight *0.0905797101449275 ), 0, 0);

		//Puzzle
		allBtnsLayoutParams[4] = new RelativeLayout.LayoutParams(
				(int) (AppHelper.screenWidth * 0.244140625), (int) (AppHelper.screenHeight  * 0.2717391304347826));
		allBtnsLayoutParams[4].setMargins(
				(int) (AppHelper.screenWidth * 0.732421875),
				(int) (AppHelper.screenHeight * 0.3985507246376812), 0, 0);

		//EQra2ly
		allBtnsLayoutParams[5] = new RelativeLayout.LayoutParams(
				(int) (AppHelper.screenWidth * 0.244140625), (int) (AppHelper.screenHeight  * 0.2717391304347826));
		allBtnsLayoutParams[5].setMargins(
				(int) (AppHelper.screenWidth * 0.1171875),
				(int) (AppHelper.screenHeight *0.7246376811594203 ), 0, 0);
		
		//Eqra2Bnafsek
		allBtnsLayoutParams[6] = new RelativeLayout.LayoutParams(
				(int) (AppHelper.screenWidth * 0.244140625), (int) (AppHelper.screenHeight  * 0.2717391304347826));
		allBtnsLayoutParams[6].setMargins(
				(int) (AppHelper.screenWidth * 0.76171875),
				(int) (AppHelper.screenHeight * 0.7246376811594203), 0, 0);
		
		//OtherApps
		allBtnsLayoutParams[7] = new RelativeLayout.LayoutParams(
				(int) (AppHelper.screenWidth * 0.244140625), (int) (AppHelper.screenHeight  * 0.2717391304347826));
		allBtnsLayoutParams[7].setMargins(
				(int) (AppHelper.screenWidth * 0.0732421875),
				(int) (AppHelper.screenHeight *0.3985507246376812 ), 0, 0);
		
		// The info button is sized and placed with AppHelper percentage factors instead of fixed
		// fractions. Its top margin is screenHeight minus screenHeight × getHeightPercentage(50),
		// and it is the only view given a bottom margin.
		allBtnsLayoutParams[8] = new RelativeLayout.LayoutParams((int)(AppHelper.screenWidth * AppHelper.getWidthPercentage(50)),(int) (AppHelper.screenHeight *AppHelper.getHeightPercentage(80)));
		allBtnsLayoutParams[8].setMargins((int)(AppHelper.screenWidth * AppHelper.getWidthPercentage(10)), AppHelper.screenHeight-(int) (AppHelper.screenHeight *AppHelper.getHeightPercentage(50)), 0, (int) (AppHelper.screenHeight *AppHelper.getHeightPercentage(10)));
		
		
		
		centeredImgView.setLayoutParams(allBtnsLayoutParams[0]);
		nameImgView.setLayoutParams(allBtnsLayoutParams[1]);
		allBtns[BUTTON_FINDING_SCENE_3].setLayoutParams(allBtnsLayoutParams[2]);
		allBtns[BUTTON_MATCHING].setLayoutParams(allBtnsLayoutParams[3]);
		allBtns[BUTTON_PUZZLE_GALLERY].setLayoutParams(allBtnsLayoutParams[4]);
		allBtns[BUTTON_EQR2LY].setLayoutParams(allBtnsLayoutParams[5]);
		allBtns[BUTTON_EQR2BNFSAK].setLayoutParams(allBtnsLayoutParams[6]);
		allBtns[BUTTON_OTHER_APPS].setLayoutParams(allBtnsLayoutParams[7]);
		allBtns[BUTTON_INFO_BAGE].setLayoutParams(allBtnsLayoutParams[8]);

		// Children are drawn in the order they are added, so later views cover earlier ones where
		// they overlap, and the info button, added last, draws on top.
		mainLayout.addView(centeredImgView);
		mainLayout.addView(nameImgView);
		mainLayout.addView(allBtns[BUTTON_FINDING_SCENE_3]);
		mainLayout.addView(allBtns[BUTTON_MATCHING]);
		mainLayout.addView(allBtns[BUTTON_PUZZLE_GALLERY]);
		mainLayout.addView(allBtns[BUTTON_EQR2LY]);
		mainLayout.addView(allBtns[BUTTON_EQR2BNFSAK]);
		mainLayout.addView(allBtns[BUTTON_OTHER_APPS]);
		mainLayout.addView(allBtns[BUTTON_INFO_BAGE]);
		
		setContentView(mainLayout, mainLayoutParams);
	}

	@SuppressWarnings("deprecation")
	private void initScreenSize() {
		// Display.getWidth and getHeight are deprecated, hence the suppression; they return the
		// display size in pixels, which is stored in static fields that both this menu and
		// InfoPage read.
		Display display = getWindowManager().getDefaultDisplay();
		AppHelper.screenWidth = display.getWidth();
		AppHelper.screenHeight = display.getHeight();
	}

}
