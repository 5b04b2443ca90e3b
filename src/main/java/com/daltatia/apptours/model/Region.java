/*
 * Describes a named rectangular area by its four edge coordinates and tests whether a tour passes
 * through it.
 */
package com.daltatia.apptours.model;


import org.osmdroid.util.BoundingBoxE6;
import org.osmdroid.util.GeoPoint;

@SuppressWarnings({"all"})
public class Region {

    private final String name;
    private final Float north;
    private final Float south;
    private final Float east;
    private final Float west;

    public Region(String name, Float north, Float south, Float east, Float west) {
        this.name = name;
        this.north = north;
        this.south = south;
        this.east = east;
        this.west = west;
    }

    public String getName() {
        return name;
    }

    public boolean containsAnyPoint(Tour tour) {

        // osmdroid expects the edges in north, east, south, west order, which differs from the
        // constructor's north, south, east, west order; a null edge throws on unboxing.
        BoundingBoxE6 bbox = new BoundingBoxE6(getNorth().floatValue(), getEast().floatValue(), getSouth().floatValue(), getWest().floatValue());
        // Returns at the first point inside the box, so a tour with no points always yields false.
        for (GeoPoint point : tour.getPoints()) {
            if (bbox.contains(point))
                return true;
        }
        return false;
    }


    public Float getNorth() {
        return north;
    }

    public Float getSouth() {
        return south;
    }

    public Float getEast() {
        return east;
    }

    public Float getWest() {
        return west;
    }
}
