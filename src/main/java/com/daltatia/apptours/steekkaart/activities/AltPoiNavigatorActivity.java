/*
 * Variant of the info activity whose navigator is a PoiDetailActivity built from this activity's
 * POI, route code and zoom level.
 */
package com.daltatia.apptours.steekkaart.activities;

public abstract class AltPoiNavigatorActivity extends SteekkaartInfoActivity {

    public AltPoiNavigatorActivity() {
    }

    @Override
    protected SteekkaartNavigator createNavigator2() {
        return new PoiDetailActivity(this, poi, routeCode, zoomLevel);
    }
    
}
