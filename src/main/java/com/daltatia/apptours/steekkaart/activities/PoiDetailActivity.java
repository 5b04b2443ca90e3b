/*
 * Binds each button of a POI screen to the matching overview screen for the same poi, routeCode
 * and zoomLevel that were passed to the constructor. Every handler opens the next screen first and
 * then finishes the current one, so moving between these screens replaces the current screen
 * rather than stacking a new one on it. Closing returns to the route overview the same way.
 */
package com.daltatia.apptours.steekkaart.activities;

import android.view.View;

import com.daltatia.apptours.model.POI;

/**
 * Navigator of the zoom (overview) POI screens, with show-on-map hidden. Each button opens its
 * target's zoom variant with the zoom level and then finishes this activity.
 */
public class PoiDetailActivity extends SteekkaartNavigator {

    public PoiDetailActivity(SteekkaartActivity activity, POI poi, String routeCode, Integer zoomLevel) {
        // The superclass keeps poi, routeCode and zoomLevel; each handler below reads them at
        // click time.
        super(activity, false, poi, routeCode, zoomLevel);
    }

    @Override
    protected void setupHomeButton() {
        // The home button leads to the POI's text screen, not to an app start screen.
        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.getNavigator().openPoiTextOverview(poi, routeCode, zoomLevel);
                activity.getNavigator().finishActivity();
            }
        });
    }

    @Override
    protected void setupMoreImagesButton() {
        moreImagesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delegates, so the button and the onSelectPoi callback share one path to the
                // images screen.
                onSelectPoi();
            }
        });
    }

    @Override
    protected void setupExternalLinksButton() {
        externalLinksButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.getNavigator().openPoiLinksOverview(poi, routeCode, zoomLevel);
                activity.getNavigator().finishActivity();
            }
        });
    }

    @Override
    protected void setupAudioButton() {
        audioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.getNavigator().openPoiAudioOverview(poi, routeCode, zoomLevel);
                activity.getNavigator().finishActivity();
            }
        });
    }

    @Override
    protected void setupVideoButton() {
        videoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.getNavigator().openPoiVideoOverview(poi, routeCode, zoomLevel);
                activity.getNavigator().finishActivity();
            }
        });
    }

    /**
     * Back to the route overview at the zoom level, then finishes.
     */
    @Override
    protected void onCloseSelected() {
        activity.getNavigator().openRouteOverview(poi, routeCode, zoomLevel);
        activity.getNavigator().finishActivity();
    }

    /**
     * Same action as the more-images button.
     */
    @Override
    public void onSelectPoi() {
        activity.getNavigator().openPoiImagesOverview(poi, routeCode, zoomLevel);
        activity.getNavigator().finishActivity();
    }
}
