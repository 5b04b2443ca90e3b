/*
 * Map demo screen for this app, adding nothing to MapDemoActivity.
 */
package com.daltatia.bikingbox;

import com.daltatia.apptours.mapactivities.MapDemoActivity;

public class BikingBoxTest extends MapDemoActivity
{

}
