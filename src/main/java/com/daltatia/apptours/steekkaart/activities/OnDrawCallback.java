/*
 * Single-method callback that PoiImageTouchHelper registers on CustomImageView to start loading
 * its image.
 */
package com.daltatia.apptours.steekkaart.activities;

interface OnDrawCallback {
	public void onDraw();
}
