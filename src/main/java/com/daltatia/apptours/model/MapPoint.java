/*
 * Stores a titled, noted map position with a sort order, all fixed at construction.
 */
package com.daltatia.apptours.model;

import org.osmdroid.util.GeoPoint;

@SuppressWarnings({"ALL"})
public class MapPoint {

    private final String title;
    private final GeoPoint point;
    private final String note;
    private final int sortOrder;

    public MapPoint(String title, Integer latitude, Integer longitude, String note, int sortOrder) {
        this.title = title;
        // Unboxing makes a null latitude or longitude throw; osmdroid's int constructor reads
        // these values as microdegrees.
        this.point = new GeoPoint(latitude.intValue(), longitude.intValue());
        this.note = note;
        this.sortOrder = sortOrder;
    }


}
