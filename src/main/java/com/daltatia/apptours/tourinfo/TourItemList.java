/*
 * Collects TourItems built by addItem, together with a success flag and message given at
 * construction; only the items have a getter.
 */
package com.daltatia.apptours.tourinfo;

import java.util.ArrayList;
import java.util.List;

public class TourItemList {

	private String message;
	private List items;
	private boolean success;

	public TourItemList(boolean success, String message) {
		this.success = success;
		this.message = message;
		this.items = new ArrayList();
	}

	public TourItem addItem(String id, String title, String subtitle, String thumbnail, String tag, Double distance, String caption) {
		TourItem item = new TourItem(id, title, subtitle, thumbnail, tag, distance, caption);
		items.add(item);
		return item;
	}

	/**
	 * Returns the live list, not a copy.
	 */
	public List getItems() {
		return items;
	}

}
