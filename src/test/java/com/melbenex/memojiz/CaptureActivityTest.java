/*
 * Drives the caption screen: the caption dialog it opens at start, how the caption sits over the
 * template picture, the edit, save and share menu items, and the home button. Helpers answer the
 * latest dialog, locate the save folder and search the view tree for a shown text. Every step that
 * posts work idles the main looper before asserting.
 */
package com.melbenex.memojiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import de.keyboardsurfer.android.widget.crouton.Crouton;

import java.io.File;
import java.io.FileInputStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CaptureActivityTest {
	/**
	 * Idling runs whatever startup posted to the main looper before a test looks at the screen.
	 */
	private CaptureActivity start(Intent intent) {
		CaptureActivity activity = Robolectric.buildActivity(CaptureActivity.class, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	/**
	 * Types into the dialog's et_input field, presses the positive button and idles so the caption
	 * is applied; assumes the latest dialog is the caption dialog.
	 */
	private static AlertDialog answer(String text) {
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.et_input)).setText(text);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return dialog;
	}

	private static File folder() {
		// Save and share both write under DCIM/Memojiz, which is where the tests below look for
		// files.
		return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Memojiz");
	}

	/**
	 * A matching TextView counts only if shown. A hidden match returns false to its parent, whose
	 * loop then tries the remaining children, so another visible copy still counts.
	 */
	private static boolean shows(View view, String text) {
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString()))
			return view.isShown();
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
			if (shows(((ViewGroup) view).getChildAt(i), text))
				return true;
		return false;
	}

	@After
	public void clearCroutons() {
		// Without this, croutons queued by one test could still be pending in the next.
		Crouton.cancelAllCroutons();
	}

	@Test
	public void asksForTheCaptionAndPutsItOnTheLowerThirdOfThePicture() {
		CaptureActivity activity = start(new Intent());
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		// The first dialog cannot be dismissed without an answer, unlike the one from the edit
		// item.
		assertFalse(shadowOf(dialog).isCancelable());
		answer("Hello");
		assertEquals("Hello", activity.textView.getText().toString());
		assertEquals(0xFFFFF59D, ((BitmapDrawable) activity.imageView.getDrawable()).getBitmap().getPixel(0, 0));
		int height = activity.imageView.getHeight();
		assertTrue(height > 0);
		assertEquals(height, activity.container.getLayoutParams().height);
		FrameLayout.LayoutParams caption = (FrameLayout.LayoutParams) activity.textView.getLayoutParams();
		// The caption takes the bottom third, rounded down: an image 900 pixels high gives a
		// 300-pixel caption.
		assertEquals(height / 3, caption.height);
		assertEquals(Gravity.BOTTOM, caption.gravity);
		// Without a template extra the caption colour is anything but white; the keepcalm template
		// below is the one that sets white.
		assertNotEquals(Color.WHITE, activity.textView.getCurrentTextColor());
	}

	@Test
	public void goBackClosesTheScreen() {
		CaptureActivity activity = start(new Intent());
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void keepCalmHasAWhiteSansCaption() {
		CaptureActivity activity = start(new Intent().putExtra("image", R.drawable.keepcalm));
		assertEquals(Color.WHITE, activity.textView.getCurrentTextColor());
		// Measures the same text under the two asset fonts. The first assertion makes sure the
		// widths differ, so a match with the sans width identifies the caption's typeface.
		Paint sans = new Paint(activity.textView.getPaint());
		sans.setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/ARIAL.TTF"));
		Paint serif = new Paint(sans);
		serif.setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/PTSerif.ttc"));
		String word = "Keep Calm";
		assertNotEquals(sans.measureText(word), serif.measureText(word), 0.01f);
		assertEquals(sans.measureText(word), activity.textView.getPaint().measureText(word), 0.01f);
	}

	@Test
	public void editShowsTheCaptionAndReplacesOrClearsIt() {
		CaptureActivity activity = start(new Intent());
		answer("Hello");
		shadowOf(activity).clickMenuItem(R.id.action_edit);
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		// The edit dialog can be cancelled and starts with the current caption. An empty answer
		// clears the caption rather than keeping the old one.
		assertTrue(shadowOf(dialog).isCancelable());
		assertEquals("Hello", ((EditText) dialog.findViewById(R.id.et_input)).getText().toString());
		answer("Bye");
		assertEquals("Bye", activity.textView.getText().toString());
		shadowOf(activity).clickMenuItem(R.id.action_edit);
		answer("");
		assertEquals("", activity.textView.getText().toString());
	}

	@Test
	public void saveWritesANewPictureAndSaysSaved() throws Exception {
		CaptureActivity activity = start(new Intent());
		answer("Hello");
		shadowOf(activity).clickMenuItem(R.id.action_save);
		shadowOf(Looper.getMainLooper()).idle();
		File[] saved = folder().listFiles();
		assertEquals(1, saved.length);
		// Exactly one file may exist, named by digits and ending in .png, decoded at the
		// container's width.
		assertTrue(saved[0].getName().matches("\\d+\\.png"));
		assertEquals(activity.container.getWidth(), BitmapFactory.decodeStream(new FileInputStream(saved[0])).getWidth());
		assertTrue(shows(activity.getWindow().getDecorView(), "Saved"));
	}

	@Test
	public void shareOffersTheWrittenPictureToAChooser() {
		CaptureActivity activity = start(new Intent());
		answer("Hello");
		shadowOf(activity).clickMenuItem(R.id.action_share);
		File file = new File(folder(), "lastshare.png");
		assertTrue(file.exists());
		// The chooser wraps an ACTION_SEND of the PNG, pointing at lastshare.png by a file URI.
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Share using", chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/png", send.getType());
		assertEquals(Uri.fromFile(file), send.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void aFailedWriteIsReportedAndNothingIsShared() throws Exception {
		CaptureActivity activity = start(new Intent());
		answer("Hello");
		// A plain file created where the Memojiz folder should be makes writes into it fail.
		folder().getParentFile().mkdirs();
		assertTrue(folder().createNewFile());
		shadowOf(activity).clickMenuItem(R.id.action_save);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(shows(activity.getWindow().getDecorView(), "Could not save"));
		assertFalse(shows(activity.getWindow().getDecorView(), "Saved"));
		// Clearing the save message first means the share check sees only what share itself shows.
		Crouton.cancelAllCroutons();
		shadowOf(activity).clickMenuItem(R.id.action_share);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(null, shadowOf(activity).getNextStartedActivity());
		assertTrue(shows(activity.getWindow().getDecorView(), "Could not share"));
	}

	@Test
	public void homeShowsTheBackIconAndClosesTheScreen() {
		CaptureActivity activity = start(new Intent());
		answer("Hello");
		// At the default SDK level the platform bar is used, so home is found by
		// android.R.id.home, with its clickable button two parents up.
		ImageView home = (ImageView) activity.getWindow().getDecorView().findViewById(android.R.id.home);
		assertEquals(0xFF333333, ((BitmapDrawable) home.getDrawable()).getBitmap().getPixel(30, 24));
		View homeButton = (View) home.getParent().getParent();
		assertTrue(homeButton.isEnabled());
		homeButton.performClick();
		assertTrue(activity.isFinishing());
	}
}
