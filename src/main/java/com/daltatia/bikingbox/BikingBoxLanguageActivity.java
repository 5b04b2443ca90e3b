/*
 * Language chooser for this app: shouldOpenHome answers true and shouldOpenInfo false, and
 * navigation uses a LocalNavigator bound to this activity.
 */
package com.daltatia.bikingbox;

import com.daltatia.apptours.ActivityNavigator;
import com.daltatia.apptours.LanguageActivity;

public class BikingBoxLanguageActivity extends LanguageActivity {
    @Override
    protected boolean shouldOpenHome() {
        return true;
    }

    @Override
    protected boolean shouldOpenInfo() {
        return false;
    }

    @Override
    public ActivityNavigator createNavigator() {
        return new LocalNavigator(this);
    }
}
