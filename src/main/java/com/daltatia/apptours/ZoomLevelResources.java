/*
 * Holds one fixed integer resource id named for zoom levels.
 */
package com.daltatia.apptours;

public final class ZoomLevelResources {

	public static final int zoomLevels = 2131361792;
}
