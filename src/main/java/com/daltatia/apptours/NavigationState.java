/*
 * Reports which travel modes are enabled, plus a text label.
 */
package com.daltatia.apptours;

public interface NavigationState {
	boolean isCarEnabled();

	boolean isCyclingEnabled();

	boolean isKidsEnabled();

	boolean isWalkingEnabled();

	String getLabel();
}
