/*
 * Shows a selection screen where the player picks a puzzle picture from a horizontal gallery and a
 * piece count of 6, 8 or 12. The screen is built in code: activityLayout creates the buttons and
 * gallery, and onCreate then loads twelve scaled asset images that the inner adapter serves to the
 * gallery. onClick resizes the buttons to mark the chosen count and records it in ChunksNumber.
 * Tapping a gallery item sends that picture as PNG bytes to the puzzle activity that matches
 * ChunksNumber.
 */
package com.evbezo.puzzle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.edu.kitten.evbezo.inapp.R;
import com.evbezo.helper.AppHelper;
import com.evbezo.scenes.Intro;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Doubles as the click listener for all four buttons, telling them apart by the ids 0 to 3 that
 * activityLayout assigns.
 */
public class puzzleGallery extends Activity implements View.OnClickListener{

	/**
	 * Index 0 is the back button, indexes 1 to 3 are the 6, 8 and 12 piece buttons, and index 4 is
	 * the gallery.
	 */
	RelativeLayout.LayoutParams[] componentLayout=new RelativeLayout.LayoutParams [5]; // 4 buttons + gallery
	RelativeLayout.LayoutParams Acitvityparam ;
	RelativeLayout ActivityLayout ;


	MediaPlayer BackSound;
	/**
	 * These three hold the layout-params objects the 6, 8 and 12 buttons already use, so changing
	 * them and setting them back resizes those buttons in place.
	 */
	ViewGroup.LayoutParams layout6;
	ViewGroup.LayoutParams layout8;
	ViewGroup.LayoutParams layout12;
	ViewGroup.LayoutParams Unselected;
	Gallery gallery;
	ViewGroup.LayoutParams selected;
	int[] X ;
	int[] Y ;
	Bitmap[] chunked;
	/**
	 * Replaced in onCreate by the array from insertAinamtion; the adapter's item count is this
	 * array's length.
	 */
	Drawable[] PuzzleImages= new Drawable[12];
	ImageButton[] button=new ImageButton[4]; // 4 Buttons
	/**
	 * Starts at 6 to match button 1, which activityLayout draws at the larger selected size.
	 */
	int ChunksNumber=6;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run first, because it creates button[] and gallery, which the lines below read.
		activityLayout();
		
		 BackSound = MediaPlayer.create(puzzleGallery.this,R.raw.quit);

		layout6 = button[1].getLayoutParams();
		layout8 = button[2].getLayoutParams();
		layout12 = button[3].getLayoutParams();
		// With start 1 and end 13 this loads scene1.png to scene12.png into slots 0 to 11, each
		// scaled toward about 480 by 460 design units of the screen.
		PuzzleImages=insertAinamtion(1 ,13 ,"puzzleImages/scene" ,(int)(AppHelper.screenWidth*AppHelper.getWidthPercentage(480)),(int)(AppHelper.screenHeight*AppHelper.getHeightPercentage(460)));
		 
		  
		  gallery.setAdapter(new ImageAdapter(this));
		 gallery.setUnselectedAlpha(0.3f);

			grow = AnimationUtils.loadAnimation(this, R.anim.grow);
		 // Keeps one grow animation running at a time: the previously selected view is stopped
		 // before the new one starts, and lastView remembers which view is animating.
		 gallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

				public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
					try {
						if (puzzleGallery.this.lastView != null) {
							puzzleGallery.this.lastView.clearAnimation();
						}
					} catch (Exception e) {
						// nothing
					}

					try {
						view.startAnimation(grow);
					} catch (Exception e) {
						// nothing
					}

					puzzleGallery.this.lastView = view;
				}

				public void onNothingSelected(AdapterView<?> parent) {
				}
			});
		 
		 
		 
		 
		 
		 
		
		 // The clicked position indexes PuzzleImages directly, since the adapter maps position n
		 // to PuzzleImages[n].
		 gallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
	            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
	            	

	            	BitmapDrawable draw = (BitmapDrawable)PuzzleImages[position];
	                
	                Bitmap bitmap = draw.getBitmap();
	                ByteArrayOutputStream baos = new ByteArrayOutputStream();
	                // PNG is lossless, so the quality argument 0 is ignored and the full bitmap is
	                // kept.
	                bitmap.compress(Bitmap.CompressFormat.PNG, 0, baos);
	                byte[] ImageArray = baos.toByteArray();
	               
	                
	                // Only 6, 8 and 12 start a puzzle, which are the only values onClick ever
	                // stores.
	                if (ChunksNumber==6)
	                {
	                	 Intent send = new Intent(puzzleGallery.this,puzzle6.class);
			                send.putExtra("Image", ImageArray);
			                startActivity(send);
			             
	                	
	                }
	                else if (ChunksNumber==8) {
	                	
	                	 Intent send = new Intent(puzzleGallery.this,puzzle8.class);
			                send.putExtra("Image", ImageArray);
			                startActivity(send);
					}
	                else if (ChunksNumber==12) {
	                	
	                	 Intent send = new Intent(puzzleGallery.this,puzzle12.class);
			                send.putExtra("Image", ImageArray);
			                startActivity(send);
					}
	           

	        }});
	
	}
	
	   /**
	    * Cases 1 to 3 enlarge the pressed button to 150 by 150 design units, shrink the other two
	    * to 140 by 120, and store the matching piece count.
	    */
	   public void onClick(View v) {
	    	
	    	switch (v.getId()) {
			
			case 0: 
					
					BackSound.start();	
					// FLAG_ACTIVITY_CLEAR_TOP reuses an Intro instance already on the back stack
					// and removes the activities above it, and finish() also removes this screen.
					Intent home = new Intent(getApplicationContext(), Intro.class);
					home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(home);
					finish();
					break;
					
					
			case 1: 
					
				     selected=button[1].getLayoutParams();
				     selected.width=(int) (AppHelper.screenWidth * AppHelper.getWidthPercentage(150));
				     selected.height=(int) (AppHelper.screenHeight * AppHelper.getHeightPercentage(150));
					 button[1].setLayoutParams(selected);
					 
					 
					 layout8.width = (int) (AppHelper.screenWidth * AppHelper.getWidthPercentage(140));
					 layout8.height = (int) (AppHelper.screenHeight * AppHelper.getHeightPercentage(120));
					 button[2].setLayoutParams(layout8);
					 

					 layout12.width = (int) (AppHelper.screenWidth * AppHelper.getWidthPercentage(140));
					 layout12.height = (int) (AppHelper.screenHeight * AppHelper.getHeightPercentage(120));
					 button[3].setLayoutParams(layout12);
					 
					 
					 ChunksNumber=6; 
					 
					 break;
					
				
			case 2:  selected=button[2].getLayoutParams();
					 selected.width=(int) (AppHelper.screenWidth * AppHelper.getWidthPercentage(150));
					 selected.height=(int) (AppHelper.screenHeight * AppHelper.getHeightPercentage(150));
					 button[2].setLayoutParams(selected);
					 
					 
					 layout6.width = (int) (AppHelper.screenWidth * AppHelper.getWidthPercentage(140));
					 layout6.height = (int) (AppHelper.screenHeight * AppHelper.getHeightPercentage(120));
					 button[1].setLayoutParams(layout6);
					 
					 layout12.width = (int) (AppHelper.screenWidth * AppHelper.getWidthPercentage(140));
					 layout12.height = (int) (AppHelper.screenHeight * AppHelper.getHeightPercentage(120));
					 button[3].setLayoutParams(layout12);
					 ChunksNumber=8;
					 
					 break;
					 
					 
			case 3:  selected=button[3].getLayoutParams();
					 selected.width=(int) (AppHelper.screenWidth * AppHelper.getWidthPercentage(150));
					 selected.height=(int) (AppHelper.screenHeight * AppHelper.getHeightPercentage(150));
					 button[3].setLayoutParams(selected);
					 
					 
					 layout8.width = (int) (AppHelper.screenWidth * AppHelper.getWidthPercentage(140));
					 layout8.height = (int) (AppHelper.screenHeight * AppHelper.getHeightPercentage(120));
					 button[2].setLayoutParams(layout8);
					 layout6.width = (int) (AppHelper.screenWidth * AppHelper.getWidthPercentage(140));
					 layout6.height = (int) (AppHelper.screenHeight * AppHelper.getHeightPercentage(120));
					 button[1].setLayoutParams(layout6);
					 
					 ChunksNumber=12;
					 
					 break;

			}
	    }

	@Override
	protected void onDestroy() {
		// The quit sound may still be playing into the next screen.
		AppHelper.releaseWhenDone(BackSound);
		super.onDestroy();
	}
	
	
	
	 /**
	  * Decodes the assets Name+t+".png" for t from start up to end minus 1. Each result goes in
	  * slot t-1 of an array of length end-1, so start must be at least 1. The first decode fills
	  * options.outWidth and outHeight, which set inSampleSize for the second decode from the reset
	  * stream. An asset that throws IOException leaves its slot null. On OutOfMemoryError the slot
	  * instead gets draw as it stands, which may be the previous image.
	  */
	 private Drawable[] insertAinamtion(int start,int end,String Name,int width,int height) {
	      

	   	 Bitmap draw = null;
	   	 
	   	 BitmapFactory.Options options = new BitmapFactory.Options();

	     // inPurgeable and inInputShareable ask the platform to let decoded pixels be reclaimed
	     // and decoded again from the input when needed.
	     options.inPurgeable = true;
	     options.inInputShareable = true;

	   	 AssetManager assets = getAssets();

	   	    InputStream in = null;
	   	    
	   	    
	   	    Drawable[]  arrayofImages=new Drawable[end-1];
	   	    
	   	    for(int t=start; t < end; t++) {
            	String  im_name = Name+t+".png";

	   	    
	   	    try {
	   	        
	   	        in = assets.open(im_name);
	   	        
	   	        try {

	   	        	draw = BitmapFactory.decodeStream(in,null, options);
	   	        	
	   	            options.inSampleSize = calculateInSampleSize(options, width, height);
	   	            
	   	            options.inJustDecodeBounds = false;
	   	            in.reset();
	   	            draw = BitmapFactory.decodeStream(in,null, options);
	   	        }
	   	        
	   	        catch(OutOfMemoryError e)

	            {

	            Log.e("out of memory ", "Unable to load bitmap. Not enough memory: " +e.getMessage());

	            }
	   	        in.close();
	   	        
	   	        
	   	        Drawable M  = new BitmapDrawable(getResources(),draw);
	   	        
	   	        arrayofImages[t-1]=M;
	   	                 
	   	    } catch (IOException e) {

	   	        Log.e("InsertImages","Error");
	   	    }
	   	    }
	   	   
	return arrayofImages;
}
	 
	 
	 /**
	  * Returns the power of downsampling from the raw size in options. For example, a 1200 by 900
	  * image with a 400 by 300 request is wider than tall, so it divides heights: round(900 / 300)
	  * gives 3. An image that fits both bounds keeps 1.
	  */
	 private int calculateInSampleSize(BitmapFactory.Options options,int reqWidth, int reqHeight) {
	        // Raw height and width of image
	        final int height = options.outHeight;
	        final int width = options.outWidth;
	        int inSampleSize = 1;

	        if (height > reqHeight || width > reqWidth) {
	            if (width > height) {
	                inSampleSize = Math.round((float) height / (float) reqHeight);
	            } else {
	                inSampleSize = Math.round((float) width / (float) reqWidth);
	            }
	        }
	        return inSampleSize;
	    }

	 
	 

		/**
		 * Feeds the gallery one ImageView per loaded picture, with item id and item object both
		 * equal to the position.
		 */
		public class ImageAdapter extends BaseAdapter {
			/** The parent context */
			private Context mContext;

			public ImageAdapter(Context c) {
				mContext = c;
			
				// Background resource of the gallery items
				TypedArray attr = obtainStyledAttributes(R.styleable.HelloGallery);
				mGalleryItemBackground = attr.getResourceId(0, 0);
				attr.recycle();
			}

			/** Simple Method that returns the number of images */
			public int getCount() {
				return PuzzleImages.length; // the puzzle pictures loaded from assets
			}

			/**
			 * Simple Override of the getItem Method required by the BaseAdapter
			 * */
			public Object getItem(int position) {
				return position;
			}

			/**
			 * Simple Override of the getItemId Method required by the BaseAdapter
			 * */
			public long getItemId(int position) {
				return position;
			}

			/**
			 * This method is called when ever a new View (Image) will be created.
			 * At this time we want to return an ImageView with a picture in it
			 * */
			public View getView(int position, View convertView, ViewGroup parent) {
				// Every call builds a new ImageView and ignores convertView, so no item view is
				// reused.
				ImageView imageView = new ImageView(mContext);

				// Add the image as drawable and set a width/height
				imageView.setImageDrawable(PuzzleImages[position]);
				// This size is in raw pixels, unlike the other sizes, which are scaled through
				// AppHelper.
				imageView.setLayoutParams(new Gallery.LayoutParams(250, 200));
				imageView.setScaleType(ImageView.ScaleType.FIT_XY);
				// Set the Background as the gallery item style obtained above
				imageView.setBackgroundResource(mGalleryItemBackground);

				return imageView;
			}

			int mGalleryItemBackground;

		  }
		
		
		 private Animation grow = null;

		 private View lastView = null;
		 
		 
	
	
	    private void activityLayout() {
	    	
	    	ActivityLayout=new RelativeLayout(this);
	    	// The root is sized to AppHelper's screen width and height, and every child is placed
	    	// through margins within it.
	    	Acitvityparam =new RelativeLayout.LayoutParams( AppHelper.screenWidth ,AppHelper.screenHeight); // Full Screen
		    ActivityLayout.setLayoutParams(Acitvityparam);
		    ActivityLayout.setBackgroundResource(R.drawable.puzzlebg);

		    
		  	 // Each button's id equals its index, which is what the switch in onClick relies on.
		  	 for (int i=0;i<=3;i++){

		  		button[i] =  new ImageButton(this);
		  		button[i].setId(i);
				button[i].setOnClickListener(this);
				button[i].setBackgroundColor(Color.TRANSPARENT);	
				button[i].setScaleType(ImageView.ScaleType.FIT_XY);

				
				}
		  	 
			  	
			  	 button[0].setImageResource(R.drawable.forward);
			  	 button[1].setImageResource(R.drawable.button6);
			  	 button[2].setImageResource(R.drawable.button8);
			  	 button[3].setImageResource(R.drawable.button12);
				 
			  	 	gallery=new Gallery(this);
			  	 
					componentLayout[0]=new RelativeLayout.LayoutParams((int) (AppHelper.screenWidth *AppHelper.getWidthPercentage(100)),(int) (AppHelper.screenHeight *AppHelper.getHeightPercentage(70)));
					// Button 1 starts at 150 by 150 while buttons 2 and 3 start at 150 by 120,
					// which shows 6 pieces as the default choice.
					componentLayout[1]=new RelativeLayout.LayoutParams((int) (AppHelper.screenWidth *AppHelper.getWidthPercentage(150)),(int) (AppHelper.screenHeight *AppHelper.getHeightPercentage(150)));
					componentLayout[1].setMargins((int) (AppHelper.screenWidth *AppHelper.getWidthPercentage(200)), (int) (AppHelper.screenHeight *AppHelper.getHeightPercentage(51)), 0, 0);
					componentLayout[2]=new RelativeLayout.LayoutParams((int) (AppHelper.screenWidth *AppHelper.getWidthPercentage(150)),(int) (AppHelper.screenHeight *AppHelper.getHeightPercentage(120)));
					componentLayout[2].setMargins((int) (AppHelper.screenWidth *AppHelper.getWidthPercentage(420)), (int) (AppHelper.screenHeight *AppHelper.getHeightPercentage(51)), 0, 0);
					componentLayout[3]=new RelativeLayout.LayoutParams((int) (AppHelper.screenWidth *AppHelper.getWidthPercentage(150)),(int) (AppHelper.screenHeight *AppHelper.getHeightPercentage(120)));
					componentLayout[3].setMargins((int) (AppHelper.screenWidth *AppHelper.getWidthPercentage(630)), (int) (AppHelper.screenHeight *AppHelper.getHeightPercentage(51)), 0, 0);
					
					componentLayout[4]=new RelativeLayout.LayoutParams((int) (AppHelper.screenWidth *AppHelper.getWidthPercentage(700)),(int) (AppHelper.screenHeight *AppHelper.getHeightPercentage(250)));
					componentLayout[4].setMargins((int) (AppHelper.screenWidth *AppHelper.getWidthPercentage(180)), (int) (AppHelper.screenHeight *AppHelper.getHeightPercentage(250)), 0, 0);


	
				
				for (int i=0;i<=3;i++){
					button[i].setLayoutParams(componentLayout[i]);
					ActivityLayout.addView(button[i]);
				}
				

				gallery.setLayoutParams(componentLayout[4]);
					ActivityLayout.addView(gallery);
				   // The same full-screen params are passed again so the root keeps that size as
				   // the content view.
				   setContentView(ActivityLayout,Acitvityparam);
		    }	
	
	
}
