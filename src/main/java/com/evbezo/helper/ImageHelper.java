/*
 * Both decoders run two passes: a bounds-only decode gives the picture's size,
 * calculateInSampleSize turns it into a sample size, and a second decode reads the pixels at that
 * size.
 */
package com.evbezo.helper;

import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes pictures no larger than the view that shows them: the bounds are read first, then the
 * picture is decoded at the largest power-of-two sample size that still covers the requested size.
 */
public class ImageHelper {

	public static BitmapDrawable decodeSampledBitmapDrawableFromResource(Resources res,
			int resId, int reqWidth, int reqHeight) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		// With inJustDecodeBounds set, no bitmap comes back; only outWidth and outHeight are
		// filled.
		BitmapFactory.decodeResource(res, resId, options);
		options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
		options.inJustDecodeBounds = false;
		return new BitmapDrawable(res, BitmapFactory.decodeResource(res, resId, options));
	}

	public static BitmapDrawable decodeSampledDrawableFromAssets(AssetManager assets,
			String name, int reqWidth, int reqHeight) throws IOException {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		InputStream in = assets.open(name);
		try {
			BitmapFactory.decodeStream(in, null, options);
		} finally {
			in.close();
		}
		options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
		options.inJustDecodeBounds = false;
		in = assets.open(name);
		try {
			return new BitmapDrawable(null, BitmapFactory.decodeStream(in, null, options));
		} finally {
			in.close();
		}
	}

	private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth,
			int reqHeight) {
		int inSampleSize = 1;
		// An 800x600 picture asked for 200x110 doubles to 2 and 4, then stops because 800/8 is
		// 100, below 200; a picture smaller than the request keeps 1. The tests above zero stop
		// the loop when a requested side is zero or less.
		while (options.outWidth / (inSampleSize * 2) >= reqWidth
				&& options.outHeight / (inSampleSize * 2) >= reqHeight
				&& options.outWidth / (inSampleSize * 2) > 0
				&& options.outHeight / (inSampleSize * 2) > 0) {
			inSampleSize *= 2;
		}
		return inSampleSize;
	}
}
