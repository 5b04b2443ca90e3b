/*
 * Switches an osmdroid MapView to a software rendering layer, and does nothing on platform
 * versions older than Honeycomb, which have no layer types.
 */
package com.daltatia.apptours.mapactivities.routeoverview;

import android.os.Build;
import android.view.View;

import org.osmdroid.views.MapView;

public class MapViewUtils
{
    public  static void setSoftwareLayer( MapView mapView )
    {
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB )
        {
                // Disable hardware-acceleration
            mapView.setLayerType( View.LAYER_TYPE_SOFTWARE, null );
        }
    }

}
