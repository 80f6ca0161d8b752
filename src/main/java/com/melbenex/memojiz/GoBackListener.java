/*
 * Closes the capture screen when Go Back is pressed in the caption dialog shown at startup.
 */
package com.melbenex.memojiz;

import android.content.DialogInterface;

class GoBackListener implements DialogInterface.OnClickListener {
	final CaptureActivity activity;
	GoBackListener(final CaptureActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}
}
