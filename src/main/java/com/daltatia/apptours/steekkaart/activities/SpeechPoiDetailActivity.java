/*
 * Specializes SpeechActivity so that createConfig returns a PoiDetailActivity built from poi,
 * routeCode and zoomLevel.
 */
package com.daltatia.apptours.steekkaart.activities;

public abstract class SpeechPoiDetailActivity extends SpeechActivity {

    @Override
    protected SteekkaartNavigator createConfig() {
        return new PoiDetailActivity(this, poi, routeCode, zoomLevel);
    }
}
