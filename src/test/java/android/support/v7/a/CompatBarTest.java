/*
 * Runs the app's three screens with SDK_INT forced below 14, so that f builds the compat decor and
 * q. Checks the title, the home button and the up option, and that q refuses a decor without its
 * views.
 */
package android.support.v7.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melbenex.memojiz.CaptureActivity;
import com.melbenex.memojiz.R;
import com.melbenex.memojiz.SelectTempleteActivity;
import com.melbenex.memojiz.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/**
 * The compat bar (q) that f makes below API 14.
 */
@RunWith(RobolectricTestRunner.class)
public class CompatBarTest {
	private static <T extends Activity> T below14(Class<T> type) {
		// Version 10 fails f's API 14 checks, so setContentView inflates abc_action_bar_decor and
		// e() returns a q.
		ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 10);
		T activity = Robolectric.buildActivity(type, new Intent()).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	/**
	 * Child 0 is the home icon and child 1 the title, in the order ActionBarView adds them.
	 */
	private static View bar(Activity activity, int child) {
		return ((android.view.ViewGroup) activity.findViewById(R.id.action_bar)).getChildAt(child);
	}

	@Test
	public void everyScreenShowsItsTitleInTheCompatBar() {
		for (Class<? extends f> type : new Class[] { SplashActivity.class, SelectTempleteActivity.class, CaptureActivity.class }) {
			f activity = below14(type);
			assertTrue(activity.e() instanceof q);
			TextView title = (TextView) bar(activity, 1);
			assertTrue(title.isShown());
			assertEquals(activity.getTitle(), title.getText());
		}
	}

	@Test
	public void captureShowsTheBackIconAndItsClickClosesTheScreen() {
		f splash = below14(SplashActivity.class);
		assertFalse(bar(splash, 0).isClickable());
		CaptureActivity activity = below14(CaptureActivity.class);
		ImageView home = (ImageView) bar(activity, 0);
		assertEquals(0xFF333333, ((BitmapDrawable) home.getDrawable()).getBitmap().getPixel(30, 24));
		// The click goes through ActionBarView.onClick, which hands the activity a MenuItem whose
		// id is android.R.id.home.
		home.performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void upChangesOnlyItsOwnDisplayOption() {
		a bar = below14(CaptureActivity.class).e();
		int options = bar.a();
		bar.a(true);
		// Bit 4 is DISPLAY_HOME_AS_UP. Starting from 10 (home and title), true gives 14 and false
		// gives 10 again, with the other bits kept.
		assertEquals(options | 4, bar.a());
		bar.a(false);
		assertEquals(options & ~4, bar.a());
	}

	@Test
	public void aDecorWithoutTheBarViewsIsRefused() {
		// Built at the default SDK level, so the content view is the plain layout with no compat
		// bar views, and q must throw.
		SelectTempleteActivity activity = Robolectric.buildActivity(SelectTempleteActivity.class).setup().get();
		try {
			new q(activity, activity);
			fail();
		} catch (IllegalStateException expected) {
		}
	}
}
