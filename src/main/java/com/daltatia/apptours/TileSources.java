package com.daltatia.apptours;

import org.osmdroid.d.c.f;
import org.osmdroid.d.c.g;

public class TileSources {
	public static final f tileSource = g.i;

}
