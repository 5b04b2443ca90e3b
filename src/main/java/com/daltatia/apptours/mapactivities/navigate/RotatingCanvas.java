/*
 * Forwards a set of Canvas calls to the canvas in target, so the map draws under whatever
 * transform target already carries. target is the only state and must be set before any forwarded
 * call, since every forwarding method dereferences it. Only the methods overridden here reach
 * target; any other Canvas method runs on this object itself. Matrix, clip and save-stack calls
 * are forwarded along with the drawing calls, so the map's own transforms and clips stack on top
 * of the bearing rotation instead of landing on a canvas nobody shows.
 */
package com.daltatia.apptours.mapactivities.navigate;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * The canvas NavigationView hands to the map: every call is passed on to target, the view's own
 * canvas, which NavigationView has already shifted and turned by the bearing.
 */
class RotatingCanvas extends Canvas {
	/**
	 * Set by the owner before it hands this canvas out; while it is null, each forwarding method
	 * throws NullPointerException.
	 */
	Canvas target;

	/**
	 * The map reaches the target as software draw calls (its layer is software, MapViewUtils): on
	 * a hardware target, a true answer would make the framework cast this canvas to a
	 * RecordingCanvas. Canvas's constructor asks this before any target is set.
	 */
	@Override
	public boolean isHardwareAccelerated() {
		return false;
	}

	@Override
	public int getWidth() {
		// Width and height come from target, so the map lays out for the view's canvas size rather
		// than for this canvas, which was built with no bitmap.
		return target.getWidth();
	}

	@Override
	public int getHeight() {
		return target.getHeight();
	}

	@Override
	public int getDensity() {
		return target.getDensity();
	}

	@Override
	public int save() {
		// save, getSaveCount and restoreToCount all go to target, so a count returned by save here
		// can be passed back to restoreToCount and unwinds target's stack to that depth.
		return target.save();
	}

	@Override
	public void restore() {
		target.restore();
	}

	@Override
	public int getSaveCount() {
		return target.getSaveCount();
	}

	@Override
	public void restoreToCount(int saveCount) {
		target.restoreToCount(saveCount);
	}

	@Override
	public void translate(float dx, float dy) {
		target.translate(dx, dy);
	}

	@Override
	public void scale(float sx, float sy) {
		target.scale(sx, sy);
	}

	@Override
	public void rotate(float degrees) {
		target.rotate(degrees);
	}

	@Override
	public void concat(Matrix matrix) {
		target.concat(matrix);
	}

	@Override
	public void setMatrix(Matrix matrix) {
		// Unlike concat, setMatrix replaces target's whole matrix, including the shift and bearing
		// turn applied before the map drew.
		target.setMatrix(matrix);
	}

	@Override
	public void getMatrix(Matrix ctm) {
		// Reports target's matrix, which already includes that shift and turn.
		target.getMatrix(ctm);
	}

	/**
	 * Clip and quickReject tests run in target's current, rotated coordinates.
	 */
	@Override
	public boolean clipRect(Rect rect) {
		return target.clipRect(rect);
	}

	@Override
	public boolean clipRect(RectF rect) {
		return target.clipRect(rect);
	}

	@Override
	public boolean clipRect(int left, int top, int right, int bottom) {
		return target.clipRect(left, top, right, bottom);
	}

	@Override
	public boolean clipRect(float left, float top, float right, float bottom) {
		return target.clipRect(left, top, right, bottom);
	}

	@Override
	public boolean quickReject(RectF rect) {
		return target.quickReject(rect);
	}

	@Override
	public boolean quickReject(RectF rect, EdgeType type) {
		return target.quickReject(rect, type);
	}

	@Override
	public boolean quickReject(Path path) {
		return target.quickReject(path);
	}

	@Override
	public boolean quickReject(Path path, EdgeType type) {
		return target.quickReject(path, type);
	}

	@Override
	public boolean quickReject(float left, float top, float right, float bottom) {
		return target.quickReject(left, top, right, bottom);
	}

	@Override
	public boolean quickReject(float left, float top, float right, float bottom, EdgeType type) {
		return target.quickReject(left, top, right, bottom, type);
	}

	@Override
	public boolean getClipBounds(Rect bounds) {
		return target.getClipBounds(bounds);
	}

	@Override
	public void drawColor(int color) {
		target.drawColor(color);
	}

	@Override
	public void drawPaint(Paint paint) {
		target.drawPaint(paint);
	}

	@Override
	public void drawBitmap(Bitmap bitmap, float left, float top, Paint paint) {
		target.drawBitmap(bitmap, left, top, paint);
	}

	@Override
	public void drawBitmap(Bitmap bitmap, Rect src, Rect dst, Paint paint) {
		target.drawBitmap(bitmap, src, dst, paint);
	}

	@Override
	public void drawBitmap(Bitmap bitmap, Rect src, RectF dst, Paint paint) {
		target.drawBitmap(bitmap, src, dst, paint);
	}

	@Override
	public void drawBitmap(Bitmap bitmap, Matrix matrix, Paint paint) {
		target.drawBitmap(bitmap, matrix, paint);
	}

	@Override
	public void drawRect(Rect rect, Paint paint) {
		target.drawRect(rect, paint);
	}

	@Override
	public void drawRect(RectF rect, Paint paint) {
		target.drawRect(rect, paint);
	}

	@Override
	public void drawRect(float left, float top, float right, float bottom, Paint paint) {
		target.drawRect(left, top, right, bottom, paint);
	}

	@Override
	public void drawPath(Path path, Paint paint) {
		target.drawPath(path, paint);
	}

	@Override
	public void drawLine(float startX, float startY, float stopX, float stopY, Paint paint) {
		target.drawLine(startX, startY, stopX, stopY, paint);
	}

	@Override
	public void drawLines(float[] pts, Paint paint) {
		target.drawLines(pts, paint);
	}

	@Override
	public void drawCircle(float cx, float cy, float radius, Paint paint) {
		target.drawCircle(cx, cy, radius, paint);
	}

	@Override
	public void drawText(String text, float x, float y, Paint paint) {
		target.drawText(text, x, y, paint);
	}
}
