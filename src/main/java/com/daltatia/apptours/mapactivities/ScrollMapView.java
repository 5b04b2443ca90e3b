/*
 * MapView whose scrolling, built-in zoom buttons and multi-touch are switched together by one
 * flag; every constructor reapplies the flag so the controls match it from the start.
 */
package com.daltatia.apptours.mapactivities;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;

import org.osmdroid.ResourceProxy;
import org.osmdroid.tileprovider.MapTileProviderBase;
import org.osmdroid.views.MapView;

public class ScrollMapView extends MapView {

	public ScrollMapView(Context context, int tileSizePixels) {
		super(context, tileSizePixels);
		// The field initializer has already run here, so scrollable is true and both controls are
		// turned on; any scrollTo made inside the super constructor would see the default false
		// and be skipped.
		setScrollable(scrollable);
	}

	public ScrollMapView(Context context, int tileSizePixels, ResourceProxy aRendererInfo) {
		super(context, tileSizePixels, aRendererInfo);
		setScrollable(scrollable);
	}

	public ScrollMapView(Context context, int tileSizePixels,
			ResourceProxy aRendererInfo, MapTileProviderBase tileProvider) {
		super(context, tileSizePixels, aRendererInfo, tileProvider);
		setScrollable(scrollable);
	}

	public ScrollMapView(Context context, int tileSizePixels,
			ResourceProxy aRendererInfo, MapTileProviderBase tileProvider,
			Handler tileRequestCompleteHandler) {
		super(context, tileSizePixels, aRendererInfo, tileProvider,
				tileRequestCompleteHandler);
		setScrollable(scrollable);
	}

	public ScrollMapView(Context context, int tileSizePixels,
			ResourceProxy aRendererInfo, MapTileProviderBase tileProvider,
			Handler tileRequestCompleteHandler, AttributeSet attrs) {
		super(context, tileSizePixels, aRendererInfo, tileProvider,
				tileRequestCompleteHandler, attrs);
		setScrollable(scrollable);
	}

	public ScrollMapView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setScrollable(scrollable);
	}

	@Override
	public void scrollTo(int x, int y) {
		// When scrolling is off, moves are dropped rather than deferred.
		if (scrollable == true) {
			super.scrollTo(x, y);
		}
	}

	private boolean scrollable = true;

	public void setScrollable(boolean f) {
		scrollable = f;
		// Zoom buttons and multi-touch follow the same flag as scrolling.
		setBuiltInZoomControls(f);
		setMultiTouchControls(f);
	}
}
