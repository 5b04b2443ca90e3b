package com.daltatia.apptours.tourinfo;

/**
 * The values of one TourItem.
 */
class TourItemData {

	String id;

	String title;

	String subtitle;

	String thumbnail;

	String tag;

	String caption;

	String note;

	Double distance;
}
