package com.melbenex.memojiz;

import android.os.Bundle;
import android.os.Handler;

public class SplashActivity extends android.support.v7.a.f {
	// Set the duration of the splash screen
	private static int SPLASH_DELAY = 3000;
	private Handler handler = new Handler();
	private Runnable launchRunnable = new SplashLaunchRunnable(this);

	@Override
	public void onBackPressed() {
		// Remove the runnable so that it is not executed
		handler.removeCallbacks(launchRunnable);
		super.onBackPressed();
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		// Start the select template activity and close the splash screen
		// after the delay elapsed
		handler.postDelayed(launchRunnable, SPLASH_DELAY);
	}

	@Override
	protected void onDestroy() {
		// Remove the runnable so that it is not executed
		handler.removeCallbacks(launchRunnable);
		super.onDestroy();
	}
}
