/*
 * Supplies square thumbnails to the grid. Each template's drawable id is decoded at a reduced
 * resolution close to the cell size and shown centre-cropped in a size by size ImageView.
 */
package com.melbenex.memojiz;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

public class TempleteAdapter extends BaseAdapter {
	private ArrayList<Integer> templates = new ArrayList<Integer>();
	private android.support.v7.a.f activity;
	private int size;
	
	public TempleteAdapter(android.support.v7.a.f activity, ArrayList<Integer> templates, int size) {
		this.activity = activity;
		this.templates = templates;
		this.size = size;
	}

	/**
	 * The first decode reads only the bounds. The sample size then doubles while halving again
	 * would still leave both sides at or above the request. Example: a 1200x1600 image with a
	 * request of 504 stops at 2 and decodes to 600x800.
	 */
	public static Bitmap decodeSampledBitmap(int res, Context context,
			int reqWidth, int reqHeight) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeResource(context.getResources(), res, options);
		int inSampleSize = 1;
		while (((options.outWidth / inSampleSize) / 2) >= reqWidth
				&& ((options.outHeight / inSampleSize) / 2) >= reqHeight) {
			inSampleSize *= 2;
		}
		// New options reset inJustDecodeBounds so that the second decode returns pixels.
		options = new BitmapFactory.Options();
		options.inSampleSize = inSampleSize;
		return BitmapFactory.decodeResource(context
				.getResources(), res, options);
	}
	public Integer getTemplate(int pos){
		return templates.get(pos);
	}

	@Override
	public int getCount() {
		return templates.size();
	}

	@Override
	public Object getItem(int position) {
		return getTemplate(position);
	}

	@Override
	public long getItemId(int position) {
		// Position is the id; the list is fixed once the adapter is built.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView imageView;
		// Reuses a recycled view when the grid offers one, and decodes a fresh bitmap either way.
		if (convertView == null) {
			imageView = new ImageView(activity);
		} else {
			imageView = (ImageView) convertView;
		}

		Bitmap decodeSampledBitmap = decodeSampledBitmap(templates
				.get(position), activity, size, size
				);
		imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		imageView.setLayoutParams(new AbsListView.LayoutParams(size, size));
		imageView.setImageBitmap(decodeSampledBitmap);
		return imageView;
	}
}
