/*
 * Copies the typed text into the caption when OK is pressed in the menu's edit dialog built by
 * showEditDialog.
 */
package com.melbenex.memojiz;

import android.content.DialogInterface;
import android.widget.EditText;

class TextOkListener implements DialogInterface.OnClickListener {
	private final EditText editText;
	final CaptureActivity activity;
	
	TextOkListener(final CaptureActivity activity, final EditText editText) {
		this.activity = activity;
		this.editText = editText;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.textView.setText(editText.getText().toString());
	}
}
