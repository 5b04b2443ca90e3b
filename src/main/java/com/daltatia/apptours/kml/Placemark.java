/*
 * One KML placemark as KmlHandler builds it: name, description, marker flags, style and geometry.
 * Coordinates, extrude and tessellate tags end before their enclosing Point or LineString does.
 * Their values are therefore held as pending until setGeometryType creates the geometry and
 * applies them. Equality and the hash code depend on the name alone.
 */
package com.daltatia.apptours.kml;

public class Placemark {

	private String name;

	private String description;

	private Geometry geometry;
	private boolean startMarker=false;
	private boolean freeMarker=false;
	private boolean historicalMarker=false;
	/**
	 * The pending flags record only a value of 1, since that is the only value that changes the
	 * geometry's default of false.
	 */
	private boolean pendingExtrude=false;
	private boolean pendingTessellate=false;
	private String pendingCoordinates;
	private boolean hasPendingCoordinates=false;
	private StyleSetter style;
	public void setDescription(String text) {
		this.description = text;
		
	}
	/**
	 * For example, <Point><extrude>1</extrude><coordinates>-0.12,51.5</coordinates></Point>
	 * buffers the extrude flag and the coordinates, then creates a PointGeometry, sets extrude and
	 * parses the point. Any name other than Point or LineString gets UnsupportedGeometry, and
	 * buffered coordinates would then throw.
	 */
	public void setGeometryType(String localname) {
		if(localname.equalsIgnoreCase("Point")){
			this.geometry=new PointGeometry();
		}else if(localname.equalsIgnoreCase("LineString")){
			this.geometry=new LineStringGeometry();
		}else{
			this.geometry=new UnsupportedGeometry();
		}
		if(pendingExtrude){
			this.geometry.setExtrude(1);
			pendingExtrude=false;
		}
		if(pendingTessellate){
			this.geometry.setTessellate(1);
			pendingTessellate=false;
		}
		if(hasPendingCoordinates){
			this.geometry.setCoordinates(pendingCoordinates);
			hasPendingCoordinates=false;
			pendingCoordinates=null;
		}
		
	}
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((name == null) ? 0 : name.hashCode());
		return result;
	}
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		Placemark other = (Placemark) obj;
		if (name == null) {
			if (other.name != null)
				return false;
		} else if (!name.equals(other.name))
			return false;
		return true;
	}
	public void setCoordinates(String text) {
		if(this.geometry!=null){
			// Once a geometry exists, coordinates are parsed at once, and a second coordinates tag
			// replaces the earlier points.
			this.geometry.setCoordinates(text);
		}else{
			this.hasPendingCoordinates=true;
			this.pendingCoordinates=text;
		}
		
	}
	public void setTessellate(String text) {
		if(this.geometry!=null){
			this.geometry.setTessellate(Integer.valueOf(text));
		}else{
			// Integer.valueOf throws NumberFormatException on text such as " 1" or "true". Any
			// value other than 1 leaves the pending flag false.
			if(Integer.valueOf(text)==1){
				this.pendingTessellate=true;
			}
		}
	}
	public void setExtrude(String text) {
		if(this.geometry!=null){
			this.geometry.setExtrude(Integer.valueOf(text));
		}else{
			// Same rule as tessellate: only 1 is buffered, and text that is not a number throws.
			if(Integer.valueOf(text)==1){
				this.pendingExtrude=true;
			}
		}
		
	}
	public void setName(String text) {
		name=text;
	}
	public void setStartMarker() {
		startMarker=true;
	}
	public void setFreeMarker(){
		freeMarker=true;
	}	
	public void setHistoricalMarker(){
		historicalMarker=true;
	}
	public void setStyle(StyleSetter style) {
		this.style=style;
	}
	public Geometry getGeometry() {
		return geometry;
	}
}
