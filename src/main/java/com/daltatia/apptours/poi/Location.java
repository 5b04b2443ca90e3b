/*
 * Carries an int id and three double values x, y and z for ksoap2 mapping. getProperty boxes the
 * primitives, and setProperty parses each value's text form back. Because setProperty parses text,
 * it accepts both boxed numbers and numeric strings.
 */
package com.daltatia.apptours.poi;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public final class Location extends SoapObject {

	public Location() {
		super("", "");
	}

	/**
	 * @return the x
	 */
	public double getX() {
		return x;
	}

	/**
	 * @param x the x to set
	 */
	public void setX(double x) {
		this.x = x;
	}

	/**
	 * @param id the id to set
	 */
	public void setId(int id) {
		this.id = id;
	}

	/**
	 * 
	 * @return the y 
	 */
	public double getY() {
		return this.y;
	}
	
	/**
	 * 
	 * @param y the y to set
	 */
	public void setY(double y) {
		this.y = y;
	}

	/**
	 * 
	 * @param z the z to set
	 */
	public void setZ(double z) {
		this.z = z;
	}
	
	private int id;
	
	private double x;
	
	private double y;
	
	private double z;

	@Override
	public Object getProperty(int index) {
		switch(index) {
		// Boxing gives the serializer an object for each index, and getPropertyInfo declares the
		// matching Integer and Double types.
		case 0: return new Integer(this.id);
		case 1: return new Double(this.x);
		case 2: return new Double(this.y);
		case 3: return new Double(this.z);
		}
		return null;
	}

	@Override
	public int getPropertyCount() {
		return 4;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {
		switch(index) {
		case 0:
			info.name = "id";
			info.type = Integer.class;
			break;
		case 1:
			info.name = "x";
			info.type = Double.class;
			break;
		case 2:
			info.name = "y";
			info.type = Double.class;
			break;
		case 3:
			info.name = "z";
			info.type = Double.class;
			break;
		}
	}

	@Override
	public void setProperty(int index, Object value) {
		switch(index) {
		case 0:
			// Going through toString and parseInt turns both "42" and Integer 42 into 42. "4.2"
			// throws NumberFormatException, and null throws NullPointerException.
			this.id = Integer.parseInt(value.toString());
			break;
		case 1:
			// "1.5" or Double 1.5 both give 1.5. Text that is not a number throws
			// NumberFormatException.
			this.x = Double.parseDouble(value.toString());
			break;
		case 2:
			this.y = Double.parseDouble(value.toString());
			break;
		case 3:
			this.z = Double.parseDouble(value.toString());
			break;
		}
	}
	
}
