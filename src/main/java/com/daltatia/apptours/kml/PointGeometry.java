package com.daltatia.apptours.kml;

import java.util.ArrayList;
import java.util.List;

import org.osmdroid.util.GeoPoint;

public class PointGeometry extends Geometry {

	@Override
	protected List parseCoordinates(String coordinateString) {
		List points = new ArrayList();
		String[] coords = coordinateString.split(",");
		// GeoPoint takes latitude first, so coords[1] goes before coords[0]. An omitted altitude is 0.
		points.add(new GeoPoint(Double.valueOf(coords[1]), Double.valueOf(coords[0]), coords.length > 2 ? Double.valueOf(coords[2]) : 0.0));
		return points;
	}
}
