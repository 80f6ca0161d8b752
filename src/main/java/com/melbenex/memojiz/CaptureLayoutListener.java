/*
 * Waits for the image view's first layout, then sizes the container to the image and pins the
 * caption to the bottom third.
 */
package com.melbenex.memojiz;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.Gravity;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

class CaptureLayoutListener implements OnGlobalLayoutListener {
	final CaptureActivity activity;
	
	CaptureLayoutListener(final CaptureActivity activity) {
		this.activity = activity;
	}
	/**
	 * removeOnGlobalLayoutListener exists only from Jelly Bean on, so older versions use the
	 * deprecated name for the same removal.
	 */
	@SuppressLint("NewApi")
	@Override
	public void onGlobalLayout() {
		// Runs once: the new layout params would trigger another layout pass.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
			activity.imageView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
		else
			activity.imageView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		// Example: an image laid out at 600x900 gives a 600x900 container and a 600x300 caption
		// band.
		int width = activity.imageView.getWidth();
		int height = activity.imageView.getHeight();
		// The params type has to match the container's parent layout.
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				width, height);
		activity.container.setLayoutParams(layoutParams);
		FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(
				width, (height / 3));
		// Bottom gravity places the band at the foot of the frame, and centre gravity on the text
		// centres the caption inside it.
		frameParams.gravity = Gravity.BOTTOM;
		activity.textView.setLayoutParams(frameParams);
		activity.textView.setGravity(Gravity.CENTER);
	}
}
