/*
 * Copies the typed text into the caption when OK is pressed in the startup dialog built by
 * showTextDialog.
 */
package com.melbenex.memojiz;

import android.content.DialogInterface;
import android.widget.EditText;

class TextOkCancelListener implements DialogInterface.OnClickListener {
	private final EditText editText;
	final CaptureActivity activity;
	
	TextOkCancelListener(final CaptureActivity activity, final EditText editText) {
		this.activity = activity;
		this.editText = editText;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.textView.setText(editText.getText().toString());
	}
}
