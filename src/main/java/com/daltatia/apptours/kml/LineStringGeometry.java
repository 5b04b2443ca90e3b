package com.daltatia.apptours.kml;

import java.util.ArrayList;
import java.util.List;

import org.osmdroid.util.GeoPoint;

public class LineStringGeometry extends Geometry {
	@Override
	protected List parseCoordinates(String coordinateString) {
		// Expects one lon,lat[,alt] tuple per line. For example, "-0.12,51.5,0" becomes
		// GeoPoint(51.5, -0.12, 0); an omitted altitude is 0.
		String[] coordinates = coordinateString.split("\n");
		List points = new ArrayList();
		for(int i=0;i<coordinates.length;i++){
			String[] coords = coordinates[i].split(",");
			// Lines without two or three parts, such as blank lines, are skipped.
			if(coords.length==2 || coords.length==3){
				points.add(new GeoPoint(Double.valueOf(coords[1]), Double.valueOf(coords[0]), coords.length == 3 ? Double.valueOf(coords[2]) : 0.0));
			}
		}
		return points;
	}
}
