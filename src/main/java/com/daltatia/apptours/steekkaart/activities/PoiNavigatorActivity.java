/*
 * Info activity whose navigator is a PoiNavigator built from this activity's POI, route code and
 * zoom level.
 */
package com.daltatia.apptours.steekkaart.activities;

public abstract class PoiNavigatorActivity extends SteekkaartInfoActivity {

    public PoiNavigatorActivity() {
    }

    @Override
    protected SteekkaartNavigator createNavigator2() {
        return new PoiNavigator(this, poi, routeCode, zoomLevel);
    }
    
}
