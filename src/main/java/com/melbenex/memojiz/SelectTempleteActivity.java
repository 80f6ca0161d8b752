/*
 * Home screen showing template thumbnails in a grid. onCreate loads a banner ad, sizes a
 * two-column grid from the screen width and fills TempleteAdapter with getTemplates. A tap opens
 * CaptureActivity through TempleteClickListener. The feedback menu item opens the app's store
 * listing, and the ad view is paused, resumed and destroyed along with the activity.
 */
package com.melbenex.memojiz;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.GridView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class SelectTempleteActivity extends android.support.v7.a.f {
	private GridView gridView;
	/**
	 * Set by setupGridLayout and passed to the adapter as the thumbnail side length.
	 */
	private int columnWidth;
	private ArrayList<Integer> templates = new ArrayList<Integer>();
	private AdView adView;
	TempleteAdapter adapter;

	/**
	 * Builds a new list on each call; the list order is the grid order, and a position maps back
	 * to its drawable id through the adapter.
	 */
	public static ArrayList<Integer> getTemplates() {
		ArrayList<Integer> images = new ArrayList<Integer>();
		images.add(R.drawable.jobaka);
		images.add(R.drawable.dearwife);
		images.add(R.drawable.bakudi);
		images.add(R.drawable.keepcalm);
		images.add(R.drawable.daya);
		images.add(R.drawable.dekhbhai);
		images.add(R.drawable.jobhura);
		images.add(R.drawable.enough);
		images.add(R.drawable.rajn);
		images.add(R.drawable.dearbf);
		images.add(R.drawable.dearhubby);
		images.add(R.drawable.deargf);
		images.add(R.drawable.yobro);
		return images;
	}

	/**
	 * Tries the market scheme first and falls back to the web listing when no app handles it.
	 */
	private void openPlayStore() {
		Uri uri;
		String appPackageName =getApplicationContext().getPackageName();
		try {
			uri = Uri.parse("market://details?id=" + appPackageName);
			startActivity(new Intent(Intent.ACTION_VIEW, uri));
		} catch (ActivityNotFoundException anfe) {
			uri = Uri
					.parse("http://play.google.com/store/apps/details?id="
							+ appPackageName);
			startActivity(new Intent(Intent.ACTION_VIEW, uri));
		}
	}

	private void setupGridLayout() {
		Resources r = getResources();
		float paddingDp = 8;
		float paddingPx = TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, paddingDp, r.getDisplayMetrics());
		// Three paddings cover the left edge, the right edge and the gap between the columns.
		// Example: 1080 px wide at density 3 gives 24 px padding and (1080 - 72) / 2 = 504 px
		// columns.
		columnWidth = (int) ((getScreenWidth() - ((2 + 1) * paddingPx)) / 2);
		gridView.setNumColumns(2);
		gridView.setColumnWidth(columnWidth);
		// NO_STRETCH keeps columns at exactly the computed width, matching the square thumbnails.
		gridView.setStretchMode(GridView.NO_STRETCH);
		gridView.setPadding((int) paddingPx, (int) paddingPx, (int) paddingPx,
				(int) paddingPx);
		gridView.setHorizontalSpacing((int) paddingPx);
		gridView.setVerticalSpacing((int) paddingPx);
	}

	@SuppressLint("NewApi")
	public int getScreenWidth() {
		WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);

		final Display display = wm.getDefaultDisplay();
		Point size = new Point();
		try {
			display.getSize(size);
		} catch (java.lang.NoSuchMethodError ignore) { // Older device
			size.x = display.getWidth();
			size.y = display.getHeight();
		}
		return size.x;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_templete);
		gridView = (GridView) findViewById(R.id.grid_view);
		adView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		
		// Must run before the adapter is created, because the adapter is handed columnWidth.
		setupGridLayout();
		templates = getTemplates();
		
		adapter = new TempleteAdapter(this, templates, columnWidth);
		gridView.setAdapter(adapter);
		// set the listener to the grid view
		gridView.setOnItemClickListener(new TempleteClickListener(this));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.select_template, menu);
		return true;
	}
	
	@Override
	public void onDestroy() {
		// Frees the ad view before the activity is torn down.
		if(adView != null) adView.destroy();
		super.onDestroy();
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		boolean consumed = false;
		if (id == R.id.action_feedback) {
			consumed = true;
			openPlayStore();
		} else {
			consumed = super.onOptionsItemSelected(item);
		}
		return consumed;
	}
	
	@Override
	public void onPause() {
	  if (adView != null) {
		adView.pause();
	  }
	  super.onPause();
	}
	
	@Override
	public void onResume() {
	  super.onResume();
	  if (adView != null) {
		adView.resume();
	  }
	}
}
