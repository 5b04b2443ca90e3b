/*
 * Speech POI detail screen that LocalNavigator returns for its text overview slot; createNavigator
 * gives a LocalNavigator bound to this activity, so screens it opens resolve to this app's
 * classes.
 */
package com.daltatia.bikingbox;

import com.daltatia.apptours.ActivityNavigator;
import com.daltatia.apptours.steekkaart.activities.CategoryThemeProvider;
import com.daltatia.apptours.steekkaart.activities.SpeechPoiDetailActivity;
import com.daltatia.apptours.steekkaart.activities.ThemeProvider;

public class BikingBoxHoofdSteekKaartOverviewActivity extends SpeechPoiDetailActivity {

    /**
     * This overrides createThemeProvider, and each call returns a new provider instance.
     */
    @Override
    public ThemeProvider createThemeProvider() {
        return new CategoryThemeProvider();
    }

    @Override
    public ActivityNavigator createNavigator() {
        return new LocalNavigator(this);
    }

}
