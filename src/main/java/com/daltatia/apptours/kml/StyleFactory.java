/*
 * Shared single instance that maps a KML style element name to a new StyleSetter.
 */
package com.daltatia.apptours.kml;

public class StyleFactory {

	private static StyleFactory INSTANCE=new StyleFactory();
	private StyleFactory(){}
	public static StyleFactory getInstance(){
		return INSTANCE;
	}
	/**
	 * Names match without regard to case, and any other name, including null, returns an
	 * UnknownStyle, so the result is never null.
	 */
	public StyleSetter createStyle(String localName) {
		if(localName.equalsIgnoreCase("IconStyle")){
			return new IconStyle();
		}
		if(localName.equalsIgnoreCase("LabelStyle")){
			return new LabelStyle();
		}
		if(localName.equalsIgnoreCase("LineStyle")){
			return new LineStyle();
		}
		if(localName.equalsIgnoreCase("ListStyle")){
			return new ListStyle();
		}
		if(localName.equalsIgnoreCase("PolyStyle")){
			return new PolyStyle();
		}
		return new UnknownStyle();
	}
}
