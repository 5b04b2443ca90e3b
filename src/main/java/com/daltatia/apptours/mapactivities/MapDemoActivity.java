/*
 * Opens a map that reads its tiles only from an MBTiles archive on external storage: a tile
 * source, a file archive module and a provider array are chained together and handed to a MapView,
 * which then becomes the whole content view.
 */
package com.daltatia.apptours.mapactivities;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;

import com.daltatia.apptours.Layout;

import java.io.File;

import org.osmdroid.tileprovider.modules.MapTileFileArchiveProvider;
import org.osmdroid.tileprovider.modules.MapTileModuleProviderBase;
import org.osmdroid.tileprovider.tilesource.XYTileSource;
import org.osmdroid.tileprovider.MapTileProviderArray;
import org.osmdroid.views.MapView;

public class MapDemoActivity extends Activity
{
	private MapView mapView = null;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(Layout.te_test);

		// Tile source with a null name, zero for both zoom levels and 256-pixel tiles; the 256
		// matches the tile size passed to MapView below.
		XYTileSource tileSource = new XYTileSource(null, null, 0, 0, 256, null, null);
		org.osmdroid.DefaultResourceProxyImpl resProxy = new org.osmdroid.DefaultResourceProxyImpl(this.getApplicationContext());
		org.osmdroid.tileprovider.util.SimpleRegisterReceiver tileProvider = new org.osmdroid.tileprovider.util.SimpleRegisterReceiver(this);
		org.osmdroid.tileprovider.modules.IArchiveFile[] providerArray = { org.osmdroid.tileprovider.modules.MBTilesFileArchive.getDatabaseFileArchive(new File(Environment.getExternalStorageDirectory(),
				"test.mbtiles")) };

		MapTileFileArchiveProvider fileBasedProvider = new MapTileFileArchiveProvider(tileProvider, tileSource, providerArray);

		MapTileProviderArray apTP = new MapTileProviderArray(tileSource, null, new MapTileModuleProviderBase[] { fileBasedProvider });

		mapView = new MapView(this, 256, resProxy, apTP);
		// Replaces the layout set at the start, so the map fills the window.
		setContentView(mapView);
	}
}
