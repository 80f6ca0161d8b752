/*
 * Shows the chosen template image with an editable caption over its lower band, and lets the user
 * save or share the combined picture. onCreate reads the template id, styles the caption for that
 * template and opens the caption dialog. It also registers CaptureLayoutListener to size the frame
 * once layout has run. Save and share both render the container's drawing cache to PNG in an
 * app-named folder under public DCIM. Share rewrites one fixed file, while save makes a new file
 * named by the time. The dialog buttons are handled by separate listener classes that write into
 * textView.
 */
package com.melbenex.memojiz;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class CaptureActivity extends android.support.v7.a.f {
	/**
	 * Package-private so the layout and dialog listeners can reach these views; onCreate assigns
	 * them.
	 */
	ImageView imageView;
	TextView textView;
	FrameLayout container;
	/**
	 * Each share overwrites the single lastshare.png. The method returns null on an I/O failure,
	 * and the share handler reports that to the user.
	 */
	private File saveShareImage(Bitmap bitmap) {
		String appName = getResources().getString(R.string.app_name);
		File folder = new File(Environment
				.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
				+ File.separator + appName);
		// If the folder cannot be made, opening the stream throws FileNotFoundException and the
		// method returns null.
		if (!folder.exists())
			folder.mkdirs();
		File imageFile = new File(folder + File.separator + "lastshare.png");
		if (imageFile.exists())
			imageFile.delete();
		FileOutputStream outputStream;
		try {
			outputStream = new FileOutputStream(imageFile);
			// PNG is lossless, so the quality value 100 has no effect on the output.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
			outputStream.flush();
			outputStream.close();
			return imageFile;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}
	/**
	 * Same write path as saveShareImage, but each save goes to a new file, so earlier saves are
	 * kept.
	 */
	private File saveImage(Bitmap bitmap) {
		String appName = getResources().getString(R.string.app_name);
		File folder = new File(Environment
				.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
				+ File.separator + appName);
		if (!folder.exists())
			folder.mkdirs();
		// The name is the current time in milliseconds; the delete below only matters if two saves
		// fall in the same millisecond.
		File imageFile = new File(folder + File.separator + System.currentTimeMillis()
				+ ".png");
		if (imageFile.exists())
			imageFile.delete();
		FileOutputStream outputStream;
		try {
			outputStream = new FileOutputStream(imageFile);
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
			outputStream.flush();
			outputStream.close();
			return imageFile;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Opened from the menu. The field starts with the current caption and the cursor at its end;
	 * OK copies the text back, and dismissing the dialog leaves the caption unchanged.
	 */
	private void showEditDialog() {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

		LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = layoutInflater.inflate(R.layout.input_dialog, null);
		
		final EditText etInput = (EditText) view.findViewById(R.id.et_input);
		etInput.setHint("text");
		String text = textView.getText().toString();
		etInput.setText(text);
		etInput.setSelection(text.length());
		alertDialogBuilder.setTitle("Add Your Text");
		alertDialogBuilder.setView(view);
		alertDialogBuilder.setPositiveButton("OK", new TextOkListener(this, etInput));

		// create alert dialog
		AlertDialog alertDialog = alertDialogBuilder.create();

		// show it
		alertDialog.show();
	}
	
	/**
	 * Opened at startup and not cancelable, so the user must press OK to set the caption or Go
	 * Back to close the screen.
	 */
	private void showTextDialog() {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

		LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = layoutInflater.inflate(R.layout.input_dialog, null);
		
		final EditText etInput = (EditText) view.findViewById(R.id.et_input);
		etInput.setHint("text");
		String text = textView.getText().toString();
		etInput.setText(text);
		etInput.setSelection(text.length());
		alertDialogBuilder.setTitle("Add Your Text");
		alertDialogBuilder.setView(view);
		alertDialogBuilder.setCancelable(false);
		alertDialogBuilder.setPositiveButton("OK", new TextOkCancelListener(this, etInput));
		alertDialogBuilder.setNegativeButton("Go Back", new GoBackListener(this));

		// create alert dialog
		AlertDialog alertDialog = alertDialogBuilder.create();

		// show it
		alertDialog.show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_capture);
		e().b(true);
		e().a(getResources().getDrawable(R.drawable.ic_action_back));
		textView = (TextView) findViewById(R.id.tv_text);
		imageView = (ImageView) findViewById(R.id.image);
		container = (FrameLayout)findViewById(R.id.container);
		// The image size is unknown until the first layout pass, so sizing is deferred to that
		// listener.
		ViewTreeObserver vto = imageView.getViewTreeObserver();
		vto.addOnGlobalLayoutListener(new CaptureLayoutListener(this));
		// A missing "image" extra falls back to jobaka.
		int image = getIntent().getIntExtra("image", R.drawable.jobaka);
		// keepcalm gets white Arial text, daya gets white text in the default typeface, and every
		// other template gets PTSerif in the default colour.
		if(image == R.drawable.keepcalm){
			textView.setTextColor(getResources().getColor(android.R.color.white));
			Typeface typeface = Typeface.createFromAsset(getAssets(),"fonts/ARIAL.TTF");
			textView.setTypeface(typeface);
		} else if(image == R.drawable.daya){
			textView.setTextColor(getResources().getColor(android.R.color.white));
		} else {
			Typeface typeface = Typeface.createFromAsset(getAssets(),"fonts/PTSerif.ttc");
			textView.setTypeface(typeface);
		}
		imageView.setImageDrawable(getResources().getDrawable(image));
		// Asks for the caption as soon as the screen is built.
		showTextDialog();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.capture, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		if (id == R.id.action_edit) {
			showEditDialog();
		} else if (id == R.id.action_save) {
			// Invalidating and enabling the drawing cache captures the image and caption together
			// as one bitmap.
			container.invalidate();
			container.setDrawingCacheEnabled(true);
			if (saveImage(container.getDrawingCache()) != null)
				Crouton.makeText(this, "Saved", Style.INFO).show();
			else
				Crouton.makeText(this, "Could not save", Style.ALERT).show();
			// Save returns true here, while the other items fall through to the superclass.
			return true;
		} else if (id == R.id.action_share){
			container.invalidate();
			container.setDrawingCacheEnabled(true);
			File shareFile = saveShareImage(container.getDrawingCache());
			// On a write failure no share intent is sent.
			if (shareFile == null) {
				Crouton.makeText(this, "Could not share", Style.ALERT).show();
				return super.onOptionsItemSelected(item);
			}
			// The file URI with type image/png lets the chooser offer apps that accept PNG images.
			Uri uri = Uri.fromFile(shareFile);
			Intent shareIntent = new Intent();
			shareIntent.setAction(Intent.ACTION_SEND);
			shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
			shareIntent.setType("image/png");
			startActivity(Intent.createChooser(shareIntent, "Share using"));
		} else if (id == android.R.id.home){
			finish();
		}
		return super.onOptionsItemSelected(item);
	}
}
