/*
 * Holds two final strings; only the second one has a getter.
 */
package com.daltatia.apptours.model;

public class StringPair {
	
	private final String first;
	private final String second;
	
	public StringPair(String aFirst, String aSecond) {
		this.first = aFirst;
		this.second = aSecond;
	}
	
	public String getSecond() {
		return this.second;
	}
}
