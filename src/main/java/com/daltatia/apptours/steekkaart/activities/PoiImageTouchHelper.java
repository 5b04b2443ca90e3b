/*
 * Toggles an enlarged overlay of one POI image. A touch listener from createTouchListener shows
 * the overlay and hides the info layout on a short tap, and hides the overlay again on a longer
 * press. The constructor finds the overlay, image and info views in the given layout. It wires the
 * enlarged image so that it loads the POI image at position through a bitmap task when it calls
 * back on draw, and so that it disappears when touched.
 */
package com.daltatia.apptours.steekkaart.activities;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.daltatia.apptours.AnimationResources;
import com.daltatia.apptours.Id;
import com.daltatia.apptours.steekkaart.images.ImageViewBitmapTask;

import java.util.Calendar;

public class PoiImageTouchHelper {

	LinearLayout bigPictureLayout;
	CustomImageView bigPicture;
	RelativeLayout infoLayout;

	private Activity hostActivity;

	private Integer position;

	SteekkaartActivity activity;

	/**
	 * position selects the entry of activity.poi.getImages() that the overlay loads; the callback
	 * captures this final parameter, not the field.
	 */
	public PoiImageTouchHelper(final SteekkaartActivity activity, View steekkaartLayout, final Integer position, final Activity hostActivity) {
		this.activity = activity;
		this.hostActivity = hostActivity;
		bigPictureLayout = (LinearLayout) steekkaartLayout.findViewById(Id.big_picture_layout);
		bigPicture = (CustomImageView) steekkaartLayout.findViewById(Id.bigPicture);
		bigPicture.setOnDrawListener(new OnDrawCallback() {
			@Override
			public void onDraw() {
				ImageViewBitmapTask task = new ImageViewBitmapTask(bigPicture, activity.poi.getRouteId(),
																		  activity.poi.getId(), bigPicture, hostActivity);
				task.execute(activity.poi.getImages().get(position.intValue()));
			}
		});
		bigPicture.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				hideBigPicture();
				// Returning false leaves the touch unconsumed after the overlay is hidden.
				return false;
			}
		});
		this.position = position;
		infoLayout = (RelativeLayout) steekkaartLayout.findViewById(Id.info_layout);
	}

	public View.OnTouchListener createTouchListener() {


		return new View.OnTouchListener() {
			// Each listener returned by this method keeps its own press time.
			private long pressTime;

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
					case MotionEvent.ACTION_UP:
						long releaseTime = Calendar.getInstance().getTimeInMillis();
						// A press shorter than 200 ms counts as a tap: pressed at 1000 ms and
						// released at 1150 ms shows the overlay, while a release at 1250 ms hides
						// it.
						if (releaseTime - pressTime < 200) {
							Animation myFadeInAnimation = AnimationUtils.loadAnimation(activity, AnimationResources.slow_scale_up);
							bigPictureLayout.setAnimation(myFadeInAnimation);
							bigPictureLayout.setVisibility(View.VISIBLE);
							if (infoLayout != null) {
								infoLayout.setVisibility(View.GONE);
							}
						} else {
							hideBigPicture();
						}
						break;
					case MotionEvent.ACTION_DOWN:
						pressTime = Calendar.getInstance().getTimeInMillis();
						break;
				}
				// Consuming every event, ACTION_DOWN included, is what makes Android deliver the
				// matching ACTION_UP here.
				return true;
			}

		};
	}

	public void hideBigPicture() {

		bigPictureLayout.setVisibility(View.GONE);
		// Clearing the bitmap drops the enlarged image while it is hidden; infoLayout is null when
		// the layout has no info_layout view.
		bigPicture.setImageBitmap(null);
		if (infoLayout != null) {
			infoLayout.setVisibility(View.VISIBLE);
		}

	}
}
