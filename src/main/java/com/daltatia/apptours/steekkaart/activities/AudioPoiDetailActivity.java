/*
 * Specializes AudioPlayerActivity so that createConfig returns a PoiDetailActivity built from poi,
 * routeCode and zoomLevel.
 */
package com.daltatia.apptours.steekkaart.activities;

public abstract class AudioPoiDetailActivity extends AudioPlayerActivity {

    @Override
    protected SteekkaartNavigator createConfig() {
        return new PoiDetailActivity(this, poi, routeCode, zoomLevel);
    }
}
