/*
 * SAX handler that turns a KML document into a list of Placemark objects. startDocument resets the
 * list and the style map. startElement clears the text buffer, opens a Placemark or Style, and
 * reads marker names from Data attributes. characters collects the element text. endElement hands
 * that text to the open Placemark; outside any Placemark, it records icon hrefs and registers
 * IconStyle styles under "#" plus the Style id, so that later styleUrl values can find them.
 * getPlacemarks returns the list when parsing ends.
 */
package com.daltatia.apptours.kml;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

public class KmlHandler extends DefaultHandler {

	private List placemarks;
	private Placemark placemark;
	/**
	 * Holds only the text seen since the most recent start tag, so a parent's end tag sees just
	 * the text after its last child.
	 */
	private String text="";
	private String styleId;
	private StyleSetter style;
	private String iconHref;
	private HashMap styles;

	@Override
	public void characters(char[] ch, int start, int length)
			{
		// A parser may deliver one element's text in several chunks, so the chunks are appended to
		// one another.
		text+=new String(ch,start, length);
	}

	@Override
	public void endElement(String uri, String localName, String name) 
			{
		// While a Placemark is open, every end tag is read as placemark data; styles inside it are
		// never registered.
		if(placemark!=null){

			if (localName.equalsIgnoreCase("Placemark")) {
				placemarks.add(placemark);
				placemark=null;
			}else if(localName.equalsIgnoreCase("name")){
				placemark.setName(text);
			}else if(localName.equalsIgnoreCase("description")){
				placemark.setDescription(text);
			}else if(localName.equalsIgnoreCase("coordinates")){
				placemark.setCoordinates(text);
			}else if(localName.equalsIgnoreCase("Point")){
				// Point and LineString end after their child coordinates, extrude and tessellate
				// tags, so Placemark applies those buffered values here.
				placemark.setGeometryType(localName);
			}else if(localName.equalsIgnoreCase("LineString")){
				placemark.setGeometryType(localName);
			}else if(localName.equalsIgnoreCase("extrude")){
				placemark.setExtrude(text);
			}else if(localName.equalsIgnoreCase("tesselate") || localName.equalsIgnoreCase("tessellate")){
				placemark.setTessellate(text);
			}else if(localName.equalsIgnoreCase("styleurl")){
				// The lookup uses the raw text. For example, "#s1" matches a Style with id "s1",
				// and a styleUrl appearing before its Style leaves the placemark without a style.
				StyleSetter style = (StyleSetter) styles.get(text);
				if(style!=null){
					placemark.setStyle(style);
				}
				//Styles are registered when their IconStyle element ends
			}else if( localName.equalsIgnoreCase("Data")){
				
			}
		}else{
			if(localName.equalsIgnoreCase("IconStyle")){
				if(styleId!=null){
					// For example, Style id "s1" with an href of "a.png" is stored under "#s1" as
					// an IconStyle with that href. The href tag ends before IconStyle ends, so
					// iconHref is already set.
					style = StyleFactory.getInstance().createStyle(localName);
					style.setId(styleId);
					style.setHref(iconHref);
					styles.put("#"+styleId, style);
				}
		    }else if(localName.equalsIgnoreCase("href")){
		    	iconHref=text;
		    }
		}
	}

	@Override
	public void startDocument() {
		// Fresh collections for each document, so one handler does not mix the results of two
		// parses.
		placemarks = new ArrayList();
		styles=new HashMap();
	}

	@Override
	public void startElement(String namespaceURI, String localName, String qName,
			Attributes atts)
			{

		//Every Child Element Clears the text field to Avoid text value continuing
		text="";

		if (localName.equalsIgnoreCase("Placemark")) {
			placemark=new Placemark();
		}

		if (localName.equalsIgnoreCase("Style")) {
			// Clears leftovers from the previous Style so that an IconStyle without an href gets
			// null.
			style=null;
			iconHref=null;
			for (int i = 0; i < atts.getLength(); i++) {
				String att_name = atts.getLocalName(i);
				if(att_name.equalsIgnoreCase("id")){
					styleId = atts.getValue(i);
				}
			}
		}

		if(localName.equalsIgnoreCase( "Data")){
			for(int i=0;i<atts.getLength();i++){
				String att_name= atts.getLocalName(i);

				if(att_name.equalsIgnoreCase("name")){
					// Matching is case-insensitive; for example, name="StartMarker" sets the start
					// flag on the open placemark.
					if(atts.getValue(i).equalsIgnoreCase("startmarker")){
						placemark.setStartMarker();
					}else if(atts.getValue(i).equalsIgnoreCase("freemarker")){
						placemark.setFreeMarker();
					}
					if(atts.getValue(i).equalsIgnoreCase("historicalmarker")){
						placemark.setHistoricalMarker();
					}

				}
			}
		}
	}

	public List getPlacemarks() {
		return placemarks;
	}
}
