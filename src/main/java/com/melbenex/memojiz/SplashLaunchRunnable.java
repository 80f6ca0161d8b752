package com.melbenex.memojiz;

import android.content.Intent;

/**
 * Posted by SplashActivity after its delay; removed again on back press and on destroy.
 */
class SplashLaunchRunnable implements Runnable {
	final SplashActivity activity;
	
	SplashLaunchRunnable(final SplashActivity activity) {
		this.activity = activity;
	}
	@Override
	public void run() {
		// Start the select template screen
		Intent intent = new Intent(activity, SelectTempleteActivity.class);
		activity.startActivity(intent);
		// Close the activity so the user wont able to go back this
		// activity pressing Back button
		activity.finish();
	}
}
