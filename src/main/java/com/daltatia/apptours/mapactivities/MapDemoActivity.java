package com.daltatia.apptours.mapactivities;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;

import com.daltatia.apptours.Layout;

import java.io.File;

import org.osmdroid.d.b.k;
import org.osmdroid.d.b.q;
import org.osmdroid.d.c.h;
import org.osmdroid.d.i;
import org.osmdroid.views.MapView;

public class MapDemoActivity extends Activity
{
	private MapView mapView = null;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(Layout.te_test);

		h tileSource = new h(null, null, 0, 0, 0, null, null);
		org.osmdroid.a_2 resProxy = new org.osmdroid.a_2(this.getApplicationContext());
		org.osmdroid.d.d.c tileProvider = new org.osmdroid.d.d.c(this);
		// Tiles are read from a test.mbtiles file at the root of external storage.
		org.osmdroid.d.b.e[] providerArray = { org.osmdroid.d.b.h.a(new File(Environment.getExternalStorageDirectory(),
				"test.mbtiles")) };

		k fileBasedProvider = new k(tileProvider, tileSource, providerArray);

		i apTP = new i(tileSource, null, new q[] { fileBasedProvider });

		// 256 is passed as the tile size in pixels; the same tileSource feeds both k and i.
		mapView = new MapView(this, 256, resProxy, apTP);
	}
}
