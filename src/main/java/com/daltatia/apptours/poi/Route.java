/*
 * Represents a route with a KML address, name, description, category and price, exposed to ksoap2
 * as five indexed properties under the element theRoute in the bikingbox namespace. The index
 * order, KmlUrl at 0 through Price at 4, is shared by getProperty, getPropertyInfo and
 * setProperty, so reordering one switch without the others would pair names with the wrong values.
 */
package com.daltatia.apptours.poi;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public final class Route extends SoapObject {
	private String kmlUrl;
	private String name;
	private String description;
	private String categorie;
	private Double price;
	public Route() {
		super("http://app-tours.com/bikingbox", "theRoute");
	}
	
	public String getKmlUrl() {
		return kmlUrl;
	}
	public void setPrice(Double price) {
		this.price = price;
	}
	public void setKmlUrl(String kmlUrl) {
		this.kmlUrl = kmlUrl;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public void setCategorie(String categorie) {
		this.categorie = categorie;
	}
	// Returns the route's own name instead of the SOAP element name
	@Override
	public String getName() {
		// Returns null until setName or setProperty with index 1 has stored a value.
		return name;
	}
	@Override
	public Object getProperty(int index) {
		switch (index) {
		case 0:
			return kmlUrl;
		case 1:
			return name;
		case 2:
			return description;
		case 3:
			return categorie;
		case 4:
			// The price comes back as a boxed Double, which is null when unset.
			return price;
		}
		return null;
	}

	@Override
	public int getPropertyCount() {
		return 5;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable ht, PropertyInfo info) {
		switch (index) {
		case 0:
			info.name = "KmlUrl";
			info.type = String.class;
			break;
		case 1:
			info.name = "Name";
			info.type = String.class;
			break;
		case 2:
			info.name = "Description";
			info.type = String.class;
			break;
		case 3:
			info.name = "Categorie";
			info.type = String.class;
			break;
		case 4:
			info.name = "Price";
			info.type = Double.class;
			break;

		}
	}

	@Override
	public void setProperty(int index, Object value) {
		switch (index) {
		case 0:
			kmlUrl = (String) value;
			break;
		case 1:
			name = (String) value;
			break;
		case 2:
			description = (String) value;
			break;
		case 3:
			categorie = (String) value;
			break;
		case 4:
			// Only a Double or null is accepted, and any other type, such as a String, throws
			// ClassCastException.
			price = (Double) value;
			break;
		}
	}
}
