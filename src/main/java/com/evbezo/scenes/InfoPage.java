/*
 * Shows an info screen built entirely in code: a full-screen RelativeLayout with a background
 * image and two buttons sized from the screen dimensions held in AppHelper. onCreate builds the
 * layout once, and onClick dispatches on the view ids assigned during that build, id 0 returning
 * to Intro and id 1 opening a web page in the browser.
 */
package com.evbezo.scenes;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.edu.kitten.evbezo.inapp.R;
import com.evbezo.helper.AppHelper;

public class InfoPage extends Activity implements View.OnClickListener {

	RelativeLayout ActivityLayout;
	RelativeLayout.LayoutParams[] buttonsLayout = new RelativeLayout.LayoutParams[2];
	RelativeLayout.LayoutParams Acitvityparam;
	Button Home, otherApp;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.activityLayout();
	}

	/* Button Clicks Event */
	@Override
	public void onClick(View v) {
		// Dispatch relies on the ids set in activityLayout, 0 for Home and 1 for otherApp; a click
		// from any other id matches no case and does nothing.
		switch (v.getId()) {
		case 0:// Home ID to return to the intro screen
			Intent home = new Intent(getApplicationContext(), Intro.class);
			// CLEAR_TOP removes any activities stacked above an existing Intro in this task, so
			// Home goes back to it instead of adding another menu on top; finish() then removes
			// this page.
			home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			home.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(home);
			finish();
			break;
		case 1:// Button for the website
			// Any app that handles ACTION_VIEW for an http URI can open this; this page then
			// finishes, so Back from the browser skips it.
			Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.kidsapps.example"));
			startActivity(browserIntent);
			finish();
			break;		
		}

	}

	/* Setup the activity layout */
	private void activityLayout() {
		 // SET ACTIVITY DIMENSION & BACKGROUND IMAGE
		ActivityLayout = new RelativeLayout(this);
		// The size comes from AppHelper.screenWidth and screenHeight, which Intro.initScreenSize
		// sets from the display before Intro can open this page.
		Acitvityparam = new RelativeLayout.LayoutParams(AppHelper.screenWidth, AppHelper.screenHeight);
		ActivityLayout.setLayoutParams(Acitvityparam);
		ActivityLayout.setBackgroundResource(R.drawable.infopage);
		
		//Button of Home----------------------------------------------------------------------------------------------------------------------------------------------
		Home = new Button(this);
		Home.setOnClickListener(this);
		Home.setId(0);
		Home.setBackgroundResource(R.drawable.home);

		//Button of otherApps-----------------------------------------------------------------------------------------------------------------------------------------
		otherApp = new Button(this);
		otherApp.setOnClickListener(this);
		otherApp.setId(1);
		otherApp.setBackgroundResource(R.drawable.otherapps2);
		
		// Each dimension is the screen size times an AppHelper percentage factor, truncated by the
		// int cast; Home gets no margins, so it sits at the layout's top-left corner.
		buttonsLayout[0] = new RelativeLayout.LayoutParams((int)(AppHelper.screenWidth *AppHelper.getWidthPercentage(70)), (int)(AppHelper.screenHeight *AppHelper.getHeightPercentage(70)));
		buttonsLayout[1] = new RelativeLayout.LayoutParams((int)(AppHelper.screenWidth * AppHelper.getWidthPercentage(140)), (int)(AppHelper.screenHeight *AppHelper.getHeightPercentage(120)));
		buttonsLayout[1].setMargins((int)(AppHelper.screenWidth * AppHelper.getWidthPercentage(524)), (int)(AppHelper.screenHeight * AppHelper.getHeightPercentage(320)),0,0);
		
		Home.setLayoutParams(buttonsLayout[0]);
		otherApp.setLayoutParams(buttonsLayout[1]);
		
		 // ADD ALL SCREEN COMPONENT
		ActivityLayout.addView(Home);
		ActivityLayout.addView(otherApp);

		setContentView(ActivityLayout, Acitvityparam);
	}


}
