package com.daltatia.apptours.poi;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

/**
 * Holds the reply to a route call: a success flag, a message and the returned Route. The
 * serializer writes it through setProperty by index, and callers read the route through getRoute.
 */
public final class RouteResponse extends SoapObject {


	public Route getRoute() {
		return route;
	}

	public RouteResponse() {
		// Namespace and element name here are the routes namespace and "theRoute".
		super("http://service.example/routes", "theRoute");
	}
	
	private boolean success;
	private String message;
	private Route route;
	
	public void setRoute(Route route) {
		this.route=route;
		
	}

	@Override
	public Object getProperty(int index) {
		switch (index) {
		case 0:
			// The primitive flag is boxed because the property accessor returns Object.
			return new Boolean(success);
		case 1:
			return message;
		case 2:
			return route;
		}
		return null;
	}

	@Override
	public int getPropertyCount() {
		return 3;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable ht, PropertyInfo info) {
		
		switch (index) {
		case 0:
			info.name = "success";
			info.type = Boolean.class;
			break;
		case 1:
			info.name = "message";
			info.type = String.class;
			break;
		case 2:
			// Declares Route as the expected type of the third property.
			info.name = "theRoute";
			info.type = Route.class;
			break;
		default:
			break;
		}

		
	}

	@Override
	public void setProperty(int index, Object arg1) {
		
		switch (index) {
		case 0:
			// Only the exact lowercase text "true" sets success; "TRUE" or "1" leave it false.
			this.success = "true".equals(arg1.toString());
			break;
		case 1:
			// A non-String value, such as a nested SOAP object for an empty element, becomes an
			// empty string.
			this.message = (arg1 instanceof String ? (String)arg1 : "");
			break;
		case 2:
			// The cast throws ClassCastException unless the parsed value is a Route instance.
			this.route = (Route)arg1;
			break;
		default:
			break;
		}
	}

}
