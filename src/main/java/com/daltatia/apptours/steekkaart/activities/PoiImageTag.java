/*
 * Tag on a pager page view that keeps the adapter and that page's own touch helper.
 */
package com.daltatia.apptours.steekkaart.activities;

class PoiImageTag {

	final PoiImagePagerAdapter adapter;
	PoiImageTouchHelper touchHelper;
	
	PoiImageTag(PoiImagePagerAdapter adapter, PoiImageTouchHelper touchHelper) {
		this.adapter = adapter;
		this.touchHelper = touchHelper;
	}

	PoiImageTouchHelper getTouchHelper() {
		return touchHelper;
	}
}
