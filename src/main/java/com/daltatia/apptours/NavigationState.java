package com.daltatia.apptours;

public interface NavigationState {
	boolean isStarted();

	boolean isFinished();

	boolean isEnabled();

	boolean isVisible();

	String getLabel();
}
