package com.daltatia.apptours.kml;

import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

/**
 * Stateless singleton. Each parse builds its own handler, so calls share no parse state.
 */
public class KmlParser {
	private static final KmlParser INSTANCE=new KmlParser();
	
	private KmlParser(){}
	
	public static KmlParser getInstance(){
		return INSTANCE;
	}
	
	/**
	 * The caller owns the stream, and it is not closed here. Any IO, SAX or configuration failure
	 * returns an empty list.
	 */
	public List parse(InputStream is){
		List placemarks = new ArrayList();
		try {
			// Create a parser
			SAXParserFactory factory = SAXParserFactory.newInstance();
			// The handler matches on localName, which only a namespace-aware parser fills.
			factory.setNamespaceAware(true);
			SAXParser parser = factory.newSAXParser();
			XMLReader xmlreader = parser.getXMLReader();

			// Do not resolve external entities where the reader supports it
			try {
				// Readers that reject these features throw SAXException, and parsing then
				// continues with their defaults.
				xmlreader.setFeature("http://xml.org/sax/features/external-general-entities", false);
				xmlreader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			} catch (SAXException ignored) {
			}

			// Create the handler that collects the placemarks
			KmlHandler handler = new KmlHandler();
			// Start the parse
			xmlreader.setContentHandler(handler);
			InputSource inputSource = new InputSource(is);
			xmlreader.parse(inputSource);

			// Assigned only after a full parse, so partial results from a failed parse are
			// discarded.
			placemarks=handler.getPlacemarks();

		} catch (IOException ex) {
			Log.d("KMLParser","IOException  "+ex.getMessage());
		} catch (SAXException ex) {
			Log.e("KMLParser","SAXException retry"+ex.getMessage());
		} catch (ParserConfigurationException ex) {
			Log.d("KMLParser","ParserConfigurationException  "+ex.getMessage());
		}
		return placemarks;
	}

}
