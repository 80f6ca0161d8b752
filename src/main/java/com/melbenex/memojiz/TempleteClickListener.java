/*
 * Opens CaptureActivity for the tapped cell, passing that template's drawable id as the "image"
 * extra that CaptureActivity reads.
 */
package com.melbenex.memojiz;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class TempleteClickListener implements AdapterView.OnItemClickListener {
	final SelectTempleteActivity activity;
	
	TempleteClickListener(final SelectTempleteActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(activity, CaptureActivity.class);
		intent.putExtra("image", activity.adapter.getTemplate(position));
		activity.startActivity(intent);
	}
}
