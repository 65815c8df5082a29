/*
 * Draws a board on which the player links each of four images to its partner by dragging a line
 * between them. Touch events build a smoothed Path that onDraw shows live. On release the stroke
 * is committed to an offscreen bitmap, and check tests whether it started in one rectangle of a
 * pair and ended in the other, using static coordinates stored earlier by specificLines. A match
 * is copied onto the persistent bitmap that onDraw shows and is counted in state and successNum; a
 * miss is discarded along with its bitmap. After four distinct matches a dialog offers the next
 * level, reached through the in-app checker's success callback, or an exit to Intro.
 */
package com.evbezo.Matching;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import com.edu.kitten.evbezo.inapp.R;
import com.evbezo.helper.AppHelper;
import com.evbezo.inapp.InAppChecker;
import com.evbezo.scenes.Intro;

public class MatchingView extends View {

	/**
	 * Scratch bitmap that receives each released stroke; it is never drawn directly, only copied
	 * into FinalBitmap on a match or replaced by a fresh bitmap otherwise.
	 */
	private Bitmap mBitmap;
	/**
	 * Holds every line that made a match; onDraw paints it each frame.
	 */
	private Bitmap FinalBitmap;
	private Canvas mCanvas;
	private Canvas LastCanvas;
	private Path mPath;
	private Paint mPaint;
	private Paint mBitmapPaint;
	private Dialog FinshDialog;
	/**
	 * Number of distinct pairs matched so far; each state slot counts once, so it runs from 0 to
	 * 4.
	 */
	int successNum;
	/**
	 * Pair i's rectangles start at (BigX[i], BigY[i]) and (SmallX[i], SmallY[i]) and are width by
	 * height; check reads indexes 0 to 3, so specificLines must supply at least four entries
	 * before the first stroke ends.
	 */
	static int[] BigX;
	static int[] BigY;
	static int[] SmallX;
	static int[] SmallY;
	int FirstX, FirstY;
	/**
	 * Per-pair flag, 0 while unmatched and 1 once matched.
	 */
	int[] state = new int[4];
	/**
	 * Read once when the view is built; nextLevel does not re-read these.
	 */
	int width = MatchingAll.imagesWidth;
	int height = MatchingAll.imagesHeight;

	private float mX, mY;
	private static final float TOUCH_TOLERANCE = 4;

	/**
	 * attrs is not passed to super. The cast requires the host context to be a MatchingAll
	 * activity, and the listener registered here is what later drives nextLevel.
	 */
	public MatchingView(Context c, AttributeSet attrs) {
		super(c);
		MatchingAll.inAppChecker = InAppChecker.getInstance(
				(MatchingAll) getContext(),
				new InAppChecker.InAppCheckerSucceedListener() {

					@Override
					public void onInAppCheckerSucceed() {
						nextLevel();
					}
				});
		init();
	}

	/**
	 * Also called by nextLevel, so it resets the count and replaces both bitmaps.
	 */
	private void init() {
		successNum = 0;
		mPath = new Path();
		mBitmapPaint = new Paint(Paint.DITHER_FLAG);
		mBitmapPaint.setColor(Color.GREEN);
		mBitmapPaint.setStyle(Paint.Style.STROKE);
		mBitmapPaint.setStrokeWidth(9);
		mBitmapPaint.setAntiAlias(true);
		mPaint = new Paint();
		mPaint.setARGB(255, 242, 147, 11);
		mPaint.setStyle(Paint.Style.STROKE);
		mPaint.setStrokeWidth(9);
		mPaint.setAntiAlias(true);
		// On the first call both bitmaps are still null, so nothing is recycled.
		if (FinalBitmap != null && mBitmap != null) {
			FinalBitmap.recycle();
			FinalBitmap = null;
			mBitmap.recycle();
			mBitmap = null;
		}
		// Sized to the whole screen rather than to the view; eraseColor(0) makes it fully
		// transparent.
		FinalBitmap = Bitmap.createBitmap(AppHelper.screenWidth,
				AppHelper.screenHeight, Bitmap.Config.ARGB_4444);
		FinalBitmap.eraseColor(0);
		mBitmap = Bitmap.createBitmap(AppHelper.screenWidth,
				AppHelper.screenHeight, Bitmap.Config.ARGB_4444);
		mBitmap.eraseColor(0);
		LastCanvas = new Canvas(FinalBitmap);
		mCanvas = new Canvas(mBitmap);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Committed lines first, then the in-progress stroke in orange on top.
		canvas.drawBitmap(FinalBitmap, 0, 0, mBitmapPaint);
		canvas.drawPath(mPath, mPaint);
	}

	private void touch_start(float x, float y) {
		mPath.reset();
		mPath.moveTo(x, y);
		mX = x;
		mY = y;
	}

	private void touch_move(float x, float y) {
		float dx = Math.abs(x - mX);
		float dy = Math.abs(y - mY);
		// Moves under 4 px on both axes are ignored, so tiny jitter adds no segments.
		if (dx >= TOUCH_TOLERANCE || dy >= TOUCH_TOLERANCE) {
			// Curves through the midpoint: from (10,10) a move to (20,14) adds a curve with
			// control (10,10) ending at (15,12).
			mPath.quadTo(mX, mY, (x + mX) / 2, (y + mY) / 2);
			mX = x;
			mY = y;
		}
	}

	private void touch_up() {
		mPath.lineTo(mX, mY);
		// commit the path to our offscreen
		mCanvas.drawPath(mPath, mBitmapPaint);
		// kill this so we don't double draw
		mPath.reset();
		// Uses the last accepted move point, not the up event's own coordinates.
		check(mX, mY);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float x = event.getX();
		float y = event.getY();

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Start point kept as int for the rectangle tests in check.
			FirstX = (int) x;
			FirstY = (int) y;
			touch_start(x, y);
			invalidate();
			break;
		case MotionEvent.ACTION_MOVE:
			touch_move(x, y);
			invalidate();
			break;
		case MotionEvent.ACTION_UP:
			touch_up();

			break;
		}
		// Returning true for ACTION_DOWN keeps the following MOVE and UP events coming to this
		// view.
		return true;
	}

	/**
	 * Tests Big-to-Small for pairs 0 to 3, then Small-to-Big; only the first test that passes
	 * acts. Bounds are strict: with BigX[0]=100 and width=150, FirstX must lie between 101 and
	 * 249.
	 */
	private void check(float Last_X, float Last_Y) {
		// check big : number 1
		if ((FirstX > BigX[0] && FirstX < (BigX[0] + width))
				&& (FirstY > BigY[0] && FirstY < (BigY[0] + height))
				&& (Last_X > SmallX[0] && Last_X < (SmallX[0] + width))
				&& (Last_Y > SmallY[0] && Last_Y < (SmallY[0] + height))) {
			// only count a pair that isn't matched yet
			if (state[0] == 0) {
				// Copies the stroke, along with any earlier matched strokes still on mBitmap, onto
				// the visible layer.
				LastCanvas.drawBitmap(mBitmap, 0, 0, mBitmapPaint);
				invalidate();
				state[0] = 1;
				successNum += 1;
				checkNumberofSuccess();
				MatchingAll.SoundPLay();
			} else {
				// Pair already matched: the stroke is discarded by swapping in a new bitmap, and
				// the count is left unchanged.
				mBitmap = Bitmap.createBitmap(AppHelper.screenWidth,
						AppHelper.screenHeight, Bitmap.Config.ARGB_4444);
				mCanvas = new Canvas(mBitmap);
				invalidate();
			}
		}else if((FirstX > BigX[1] && FirstX < (BigX[1] + width))
				&& (FirstY > BigY[1] && FirstY < (BigY[1] + height))
				&& (Last_X > SmallX[1] && Last_X < (SmallX[1] + width))
				&& (Last_Y > SmallY[1] && Last_Y < (SmallY[1] + height))) {
			if (state[1] == 0) {
				LastCanvas.drawBitmap(mBitmap, 0, 0, mBitmapPaint);
				invalidate();
				state[1] = 1;
				successNum += 1;
				checkNumberofSuccess();
				MatchingAll.SoundPLay();
			} else {
				mBitmap = Bitmap.createBitmap(AppHelper.screenWidth,
						AppHelper.screenHeight, Bitmap.Config.ARGB_4444);
				mCanvas = new Canvas(mBitmap);
				invalidate();
			}
		}else if((FirstX > BigX[2] && FirstX < (BigX[2] + width))
				&& (FirstY > BigY[2] && FirstY < (BigY[2] + height))
				&& (Last_X > SmallX[2] && Last_X < (SmallX[2] + width))
				&& (Last_Y > SmallY[2] && Last_Y < (SmallY[2] + height))) {
			if (state[2] == 0) {
				LastCanvas.drawBitmap(mBitmap, 0, 0, mBitmapPaint);
				invalidate();
				MatchingAll.SoundPLay();
				successNum += 1;
				checkNumberofSuccess();
				state[2] = 1;
			} else {
				mBitmap = Bitmap.createBitmap(AppHelper.screenWidth,
						AppHelper.screenHeight, Bitmap.Config.ARGB_4444);
				mCanvas = new Canvas(mBitmap);
				invalidate();
			}
		}else if((FirstX > BigX[3] && FirstX < (BigX[3] + width))
				&& (FirstY > BigY[3] && FirstY < (BigY[3] + height))
				&& (Last_X > SmallX[3] && Last_X < (SmallX[3] + width))
				&& (Last_Y > SmallY[3] && Last_Y < (SmallY[3] + height))) {
			if (state[3] == 0) {
				LastCanvas.drawBitmap(mBitmap, 0, 0, mBitmapPaint);
				invalidate();
				MatchingAll.SoundPLay();
				successNum += 1;
				checkNumberofSuccess();
				state[3] = 1;
			} else {
				mBitmap = Bitmap.createBitmap(AppHelper.screenWidth,
						AppHelper.screenHeight, Bitmap.Config.ARGB_4444);
				mCanvas = new Canvas(mBitmap);
				invalidate();
			}
		}
		//check small number one
		else if((FirstX > SmallX[0] && FirstX < (SmallX[0] + width))
				&& (FirstY > SmallY[0] && FirstY < (SmallY[0] + height))
				&& (Last_X > BigX[0] && Last_X < (BigX[0] + width))
				&& (Last_Y > BigY[0] && Last_Y < (BigY[0] + height)) ){
			if (state[0] == 0) {
				LastCanvas.drawBitmap(mBitmap, 0, 0, mBitmapPaint);
				MatchingAll.SoundPLay();
				invalidate();
				successNum += 1;
				checkNumberofSuccess();
				state[0] = 1;
			} else {
				mBitmap = Bitmap.createBitmap(AppHelper.screenWidth,
						AppHelper.screenHeight, Bitmap.Config.ARGB_4444);
				mCanvas = new Canvas(mBitmap);
				invalidate();
			}
		}
		//check small number two
		else if((FirstX > SmallX[1] && FirstX < (SmallX[1] + width))
				&& (FirstY > SmallY[1] && FirstY < (SmallY[1] + height))
				&& (Last_X > BigX[1] && Last_X < (BigX[1] + width))
				&& (Last_Y > BigY[1] && Last_Y < (BigY[1] + height)) ){
			if (state[1] == 0) {
				LastCanvas.drawBitmap(mBitmap, 0, 0, mBitmapPaint);
				MatchingAll.SoundPLay();
				invalidate();
				successNum += 1;
				checkNumberofSuccess();
				state[1] = 1;
			} else {
				mBitmap = Bitmap.createBitmap(AppHelper.screenWidth,
						AppHelper.screenHeight, Bitmap.Config.ARGB_4444);
				mCanvas = new Canvas(mBitmap);
				invalidate();
			}
		}
		//check small number three
		else if((FirstX > SmallX[2] && FirstX < (SmallX[2] + width))
				&& (FirstY > SmallY[2] && FirstY < (SmallY[2] + height))
				&& (Last_X > BigX[2] && Last_X < (BigX[2] + width))
				&& (Last_Y > BigY[2] && Last_Y < (BigY[2] + height)) ){
			if (state[2] == 0) {
				LastCanvas.drawBitmap(mBitmap, 0, 0, mBitmapPaint);
				MatchingAll.SoundPLay();
				invalidate();
				successNum += 1;
				checkNumberofSuccess();
				state[2] = 1;
			} else {
				mBitmap = Bitmap.createBitmap(AppHelper.screenWidth,
						AppHelper.screenHeight, Bitmap.Config.ARGB_4444);
				mCanvas = new Canvas(mBitmap);
				invalidate();
			}
		}
		//check small number four
		else if((FirstX > SmallX[3] && FirstX < (SmallX[3] + width))
				&& (FirstY > SmallY[3] && FirstY < (SmallY[3] + height))
				&& (Last_X > BigX[3] && Last_X < (BigX[3] + width))
				&& (Last_Y > BigY[3] && Last_Y < (BigY[3] + height)) ){
			if (state[3] == 0) {
				LastCanvas.drawBitmap(mBitmap, 0, 0, mBitmapPaint);
				MatchingAll.SoundPLay();
				invalidate();
				successNum += 1;
				checkNumberofSuccess();
				state[3] = 1;
			} else {
				mBitmap = Bitmap.createBitmap(AppHelper.screenWidth,
						AppHelper.screenHeight, Bitmap.Config.ARGB_4444);
				mCanvas = new Canvas(mBitmap);
				invalidate();
			}
		}
		//check if it dont move to the correct line
		else {
			mBitmap = Bitmap.createBitmap(AppHelper.screenWidth,
					AppHelper.screenHeight, Bitmap.Config.ARGB_4444);
			mCanvas = new Canvas(mBitmap);
			invalidate();
		}
	}

	/**
	 * Stores the passed arrays themselves, so later changes by the caller are seen here.
	 */
	static void specificLines(int[] FirstX, int[] FirstY, int[] LastX,
			int[] LastY) {
		BigX = FirstX;
		BigY = FirstY;
		SmallX = LastX;
		SmallY = LastY;
	}

	private void checkNumberofSuccess(){
		// Runs on every match but acts only when the fourth distinct pair is reached.
		if(successNum == 4){
			// show a dialog telling the user the level is finished
			FinshDialog = new Dialog(getContext(),
					android.R.style.Theme_Translucent_NoTitleBar);
			FinshDialog.setContentView(R.layout.dialog_layout);
			// Not cancelable, so only the Next or Exit buttons close it.
			FinshDialog.setCancelable(false);
			ImageView colorImage = (ImageView) FinshDialog.findViewById(R.id.colorImage);
			AppHelper.alphaAnimation(colorImage);
			Button Next = (Button) FinshDialog.findViewById(R.id.NextLevel);
			WindowManager.LayoutParams lp = FinshDialog.getWindow()
					.getAttributes();
			// Leaves the board behind the translucent dialog undimmed.
			lp.dimAmount = 0.0F;
			lp.flags |= WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS | WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON;
			Next.setOnClickListener(new View.OnClickListener() {
				public void onClick(View arg0) {
					// Starts the in-app request; its success callback set in the constructor calls
					// nextLevel, which also closes this dialog.
					MatchingAll.inAppChecker.startInAppRequest();
				}

			});
			Button Exit = (Button) FinshDialog.findViewById(R.id.Exit);
			Exit.setOnClickListener(new View.OnClickListener() {
				public void onClick(View arg0) {
					// Finishes the game activity, opens Intro, releases the in-app checker and
					// closes the dialog.
					Intent i = new Intent(getContext(), Intro.class);
					((MatchingAll) getContext()).finish();
					getContext().startActivity(i);
					MatchingAll.inAppChecker.disposeInApp();
					FinshDialog.cancel();
				}
			});
			FinshDialog.show();
		}
	}
	
	/**
	 * Reloads the level images, rebuilds blank bitmaps through init and clears every pair flag, so
	 * the new board starts with no lines and no matches. It then stops the reaction sound if it is
	 * playing and starts the text sound. The dialog is cancelled last, so it stays up until the
	 * reset is done.
	 */
	private void nextLevel(){
		MatchingAll.fillmatchingImages();
		init();
		for(int i=0;i<state.length;i++){//initial Array
			state[i] = 0;
		}
		if(MatchingAll.reactionSound.isPlaying())
			MatchingAll.reactionSound.stop();
		MatchingAll.TextSound.start();
		FinshDialog.cancel();
	}
}
