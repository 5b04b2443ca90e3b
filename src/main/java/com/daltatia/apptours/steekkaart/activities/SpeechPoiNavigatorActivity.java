/*
 * Specializes SpeechActivity so that createConfig returns a PoiNavigator built from poi, routeCode
 * and zoomLevel.
 */
package com.daltatia.apptours.steekkaart.activities;

public abstract class SpeechPoiNavigatorActivity extends SpeechActivity {

    @Override
    protected SteekkaartNavigator createConfig() {
        return new PoiNavigator(this, poi, routeCode, zoomLevel);
    }
}
