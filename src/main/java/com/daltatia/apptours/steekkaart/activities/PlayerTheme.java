package com.daltatia.apptours.steekkaart.activities;

/**
 * The look of a POI screen: resource ids for its layout, background, skyline and text colours.
 */
public interface PlayerTheme {

	int getLayoutRes();

	int getBackgroundRes();

	int getSkylineRes();

	int getTextRes();

	int getTitleRes();

	int getSubtitleRes();
}
