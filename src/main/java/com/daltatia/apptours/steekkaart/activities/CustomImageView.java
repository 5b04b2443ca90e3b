/*
 * Extends ImageView to remember its latest size and notify an OnDrawCallback whenever that size
 * changes or the view becomes visible.
 */
package com.daltatia.apptours.steekkaart.activities;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

public class CustomImageView extends ImageView {

	/**
	 * Both onSizeChanged and onVisibilityChanged call this listener without a null check, so
	 * setOnDrawListener must run before either fires.
	 */
	private OnDrawCallback drawListener;
	int width = 0;
	int height = 0;

	public CustomImageView(Context context) {
		super(context);
	}

	public CustomImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CustomImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onDraw(Canvas canvas) {

		super.onDraw(canvas);

		System.out.println( "width: " + width + "height: " + height);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// The new size is stored before the listener runs, so the fields already hold it during
		// the callback.
		width = w;
		height = h;
		drawListener.onDraw();
	}

	@Override
	protected void onVisibilityChanged(View changedView, int visibility) {
		super.onVisibilityChanged(changedView, visibility);
		// Only the VISIBLE state notifies; INVISIBLE and GONE do not.
		if (visibility == View.VISIBLE) {
            drawListener.onDraw();
		}
	}

    public void setOnDrawListener(OnDrawCallback drawListener) {
        this.drawListener = drawListener;
    }
}
