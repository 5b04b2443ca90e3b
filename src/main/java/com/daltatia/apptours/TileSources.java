/*
 * Exposes one fixed osmdroid online tile source, taken from TileSourceFactory, as a shared
 * constant.
 */
package com.daltatia.apptours;

import org.osmdroid.tileprovider.tilesource.OnlineTileSourceBase;
import org.osmdroid.tileprovider.tilesource.TileSourceFactory;

public class TileSources {
	public static final OnlineTileSourceBase tileSource = TileSourceFactory.MAPQUESTOSM;

}
