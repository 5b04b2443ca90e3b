/*
 * Base for KML geometries. It holds extrude and tessellate flags and a point list. setCoordinates
 * replaces that list with whatever the subclass's parseCoordinates returns.
 */
package com.daltatia.apptours.kml;

import java.util.ArrayList;
import java.util.List;

public abstract class Geometry {
	private boolean extrude;
	private boolean tessellate;
	private List points=new ArrayList();
	
	public List getPoints() {
		return points;
	}

	/**
	 * Any nonzero value sets the flag, so 2 counts as true.
	 */
	public void setExtrude(int i) {
		if(i==0){
			extrude=false;
		}else{
			extrude=true;
		}
	}

	public void setCoordinates(String coordinates) {
		// Replaces the list rather than appending to it.
		points=parseCoordinates(coordinates);
	}

	protected abstract List parseCoordinates(String coordinates);

	public void setTessellate(int i) {
		if(i==0){
			tessellate=false;
		}else{
			tessellate=true;
		}
	}
}
