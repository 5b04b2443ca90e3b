package com.daltatia.apptours.tourinfo;

import java.util.ArrayList;
import java.util.List;

public class TourItemList {

	private String label;
	private List items;
	private boolean ascending;

	public TourItemList(boolean ascending, String label) {
		this.ascending = ascending;
		this.label = label;
		// Items keep the order addItem was called in; nothing here sorts them.
		this.items = new ArrayList();
	}

	public TourItem addItem(String labelText, String titleText, String subTitleText, String thumbnailUri, String musicUri, Double distance, String type) {
		TourItem item = new TourItem(labelText, titleText, subTitleText, thumbnailUri, musicUri, distance, type);
		items.add(item);
		return item;
	}

	/**
	 * Returns the live internal list, so changes made by a caller change this list too.
	 */
	public List getItems() {
		return items;
	}

}
