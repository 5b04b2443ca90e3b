/*
 * Specializes VideoPlayerActivity so that createConfig returns a PoiNavigator built from poi,
 * routeCode and zoomLevel.
 */
package com.daltatia.apptours.steekkaart.activities;

public abstract class VideoPoiNavigatorActivity extends VideoPlayerActivity {

    @Override
    protected SteekkaartNavigator createConfig() {
        return new PoiNavigator(this, poi, routeCode, zoomLevel);
    }
}
