package com.daltatia.apptours.tourinfo;

public class TourItem {

	private TourItemData data;

	/**
	 * Arguments are stored under other names: labelText becomes the id, musicUri the tag and type
	 * the caption, so read them back through getId, getTag and getCaption.
	 */
	public TourItem(String labelText, String titleText, String subTitleText, String thumbnailUri, String musicUri, Double distance, String type) {
		data = new TourItemData();
		data.id = labelText;
		data.title = titleText;
		data.subtitle = subTitleText;
		data.thumbnail = thumbnailUri;
		data.tag = musicUri;
		data.distance = distance;
		data.caption = type;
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

	public String getNote() {
		return data.note;
	}

	public String getTag() {
		return data.tag;
	}
}
