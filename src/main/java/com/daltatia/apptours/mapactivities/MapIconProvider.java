/*
 * Supplies map icons from the app's own resources for the direction arrow and person, and passes
 * every other icon to the default osmdroid proxy; getBitmap and getDrawable make the same choice,
 * so both forms of an icon come from the same image.
 */
package com.daltatia.apptours.mapactivities;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;

import com.daltatia.apptours.DrawableRes;

import org.osmdroid.DefaultResourceProxyImpl;
import org.osmdroid.ResourceProxy;

/**
 * Resource provider for the map that supplies the app's own direction arrow
 * and person icons and falls back to the default icons otherwise.
 */
public class MapIconProvider extends DefaultResourceProxyImpl {

	/**
	 * Kept for its Resources, which both overrides need to load the app's images.
	 */
	private final Context context;

	public MapIconProvider(Context context) {
		super(context);
		this.context = context;
	}

	@Override
	public Bitmap getBitmap(ResourceProxy.bitmap aIcon) {
		Bitmap bitmap = null;
		switch (aIcon) {
		case direction_arrow:
			// Decodes anew on each call, so each call returns a separate Bitmap.
			bitmap = BitmapFactory.decodeResource(context.getResources(), DrawableRes.direction_arow);
			break;
		case person:
            bitmap = BitmapFactory.decodeResource(context.getResources(), DrawableRes.person);
			break;
		default:
			bitmap = super.getBitmap(aIcon);
			break;
		}
		return bitmap;
	}

	@Override
	public Drawable getDrawable(ResourceProxy.bitmap aIcon) {
		Drawable drawable = null;
		switch (aIcon) {
		case direction_arrow:
            drawable = context.getResources().getDrawable(DrawableRes.direction_arow);
			break;
		case person:
            drawable = context.getResources().getDrawable(DrawableRes.person);
			break;
		default:
			drawable = super.getDrawable(aIcon);
			break;
		}
		return drawable;
	}
}
