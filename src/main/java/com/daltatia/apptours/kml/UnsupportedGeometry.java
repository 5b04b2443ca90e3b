/*
 * Placeholder geometry whose coordinate parsing always throws UnsupportedOperationException.
 */
package com.daltatia.apptours.kml;

import java.util.List;

public class UnsupportedGeometry extends Geometry{

	@Override
	protected List parseCoordinates(String coordinates) {
		throw new UnsupportedOperationException();
	}

}
