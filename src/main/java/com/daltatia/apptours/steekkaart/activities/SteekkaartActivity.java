/*
 * Base for the POI card screens. In onCreate it reads the POI, route code and zoom level from the
 * launching intent and keeps them in fields for subclasses and their navigator.
 */
package com.daltatia.apptours.steekkaart.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.LinearLayout;

import com.daltatia.apptours.BaseMenuActivity;
import com.daltatia.apptours.model.POI;

public abstract class SteekkaartActivity extends BaseMenuActivity {

    protected SteekkaartNavigator navigator;
    protected POI poi;
    protected String routeCode;
    protected Integer zoomLevel;

    public SteekkaartActivity() {
    }

    protected abstract LinearLayout getNavigatorLayout();

    /**
     * Back presses are swallowed, so leaving the screen goes through the navigator buttons.
     */
    @Override
    public void onBackPressed() {
        //do nothing
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Intent intent = getIntent();
        poi = intent.getParcelableExtra("poi");
        routeCode = intent.getStringExtra("routeCode");
        // A missing zoomLevel extra becomes 0, while poi and routeCode stay null when their extras
        // are absent.
        zoomLevel = intent.getIntExtra("zoomLevel", 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.v("TEST", "steekkaartactivity on resume");
    }
}
