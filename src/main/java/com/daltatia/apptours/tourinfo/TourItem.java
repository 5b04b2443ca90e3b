/*
 * Read-only view of one tour entry: the constructor assigns its seven arguments into a
 * TourItemData holder and the getters read them back; there are no setters.
 */
package com.daltatia.apptours.tourinfo;

public class TourItem {

	private TourItemData data;

	public TourItem(String id, String title, String subtitle, String thumbnail, String tag, Double distance, String caption) {
		data = new TourItemData();
		data.id = id;
		data.title = title;
		data.subtitle = subtitle;
		data.thumbnail = thumbnail;
		data.tag = tag;
		data.distance = distance;
		data.caption = caption;
	}

	public String getTitle() {
		return data.title;
	}

	public String getId() {
		return data.id;
	}

	public String getSubtitle() {
		return data.subtitle;
	}

	public String getThumbnail() {
		return data.thumbnail;
	}

	public Double getDistance() {
		return data.distance;
	}

	public String getCaption() {
		return data.caption;
	}

	/**
	 * The note is not among the constructor's arguments, so this returns whatever the holder keeps
	 * by itself.
	 */
	public String getNote() {
		return data.note;
	}

	public String getTag() {
		return data.tag;
	}
}
