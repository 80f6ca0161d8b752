/*
 * Checks the template grid: its thirteen items in getTemplates order, its two square columns,
 * TempleteAdapter's sampled decoding, opening a template in CaptureActivity, and the feedback
 * item's store link with its web fallback. JUnit makes a new instance per test, so each test gets
 * a freshly built activity.
 */
package com.melbenex.memojiz;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SelectTempleteActivityTest {
	private final SelectTempleteActivity activity = Robolectric.buildActivity(SelectTempleteActivity.class).setup().get();
	private final GridView grid = (GridView) activity.findViewById(R.id.grid_view);

	@Test
	public void showsTheTemplatesInOrderInTwoSquareColumns() {
		assertEquals(13, grid.getCount());
		for (int i = 0; i < 13; i++)
			assertEquals(SelectTempleteActivity.getTemplates().get(i), grid.getItemAtPosition(i));
		assertEquals(2, grid.getNumColumns());
		DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
		// Three 8dp gaps come off the screen width and the rest is split in two, rounded down: 320
		// pixels at density 1 gives (320 - 24) / 2 = 148.
		int width = (int) ((metrics.widthPixels - 3 * 8 * metrics.density) / 2);
		assertEquals(width, grid.getColumnWidth());
		ImageView cell = (ImageView) grid.getAdapter().getView(1, null, grid);
		assertEquals(width, cell.getLayoutParams().width);
		assertEquals(width, cell.getLayoutParams().height);
		assertEquals(0xFFF8BBD0, ((BitmapDrawable) cell.getDrawable()).getBitmap().getPixel(0, 0));
	}

	@Test
	public void decodesAtTheLargestHalvingThatKeepsTheRequestedSize() {
		int side = BitmapFactory.decodeResource(activity.getResources(), R.drawable.yobro).getWidth();
		// Asking for half the full side allows one halving. Asking for one pixel more forbids it,
		// so the picture comes back at full size: with a 400-pixel side, 200 gives 200 and 201
		// gives 400.
		Bitmap half = TempleteAdapter.decodeSampledBitmap(R.drawable.yobro, activity, side / 2, side / 2);
		assertEquals(side / 2, half.getWidth());
		assertEquals(side, TempleteAdapter.decodeSampledBitmap(R.drawable.yobro, activity, side / 2 + 1, 1).getWidth());
	}

	@Test
	public void clickOpensCaptureWithThatTemplate() {
		// Position 3 is the keepcalm template, passed to CaptureActivity as the image extra.
		grid.performItemClick(null, 3, 3);
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(CaptureActivity.class.getName(), started.getComponent().getClassName());
		assertEquals(R.drawable.keepcalm, started.getIntExtra("image", 0));
	}

	@Test
	public void feedbackOpensTheStoreOrElseItsWebPage() {
		shadowOf(activity).clickMenuItem(R.id.action_feedback);
		assertEquals(Uri.parse("market://details?id=com.melbenex.memojiz"), shadowOf(activity).getNextStartedActivity().getData());

		Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.melbenex.memojiz"));
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "browser";
		browser.activityInfo.name = "Browser";
		shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, browser);
		// With checkActivities on, starting an intent that no activity resolves throws. Only the
		// web intent has a resolver, so the store intent fails and feedback falls back to the web
		// page.
		shadowOf(activity.getApplication()).checkActivities(true);
		shadowOf(activity).clickMenuItem(R.id.action_feedback);
		assertEquals(web.getData(), shadowOf(activity).getNextStartedActivity().getData());
	}
}
