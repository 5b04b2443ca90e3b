/*
 * Navigator for POI screens that always shows the show-on-map button. Each navigator button opens
 * another POI screen through the activity's navigator and then finishes the current activity. The
 * open call comes before finishActivity in every handler, so the next screen is requested while
 * this one still exists. poi and routeCode are read when a button is clicked, after the base
 * constructor has assigned them.
 */
package com.daltatia.apptours.steekkaart.activities;

import android.view.View;

import com.daltatia.apptours.model.POI;

public class PoiNavigator extends SteekkaartNavigator {

    public PoiNavigator(SteekkaartActivity activity, POI poi, String routeCode, Integer zoomLevel) {
        // Passing true makes the base class show the show-on-map button.
        super(activity, true, poi, routeCode, zoomLevel);
    }

    @Override
    protected void setupHomeButton() {
        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.getNavigator().openPoiText(poi, routeCode);
                activity.getNavigator().finishActivity();
            }
        });
    }

    @Override
    protected void setupMoreImagesButton() {
        moreImagesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.getNavigator().openPoiImages(poi, routeCode);
                activity.getNavigator().finishActivity();
            }
        });
    }

    @Override
    protected void setupExternalLinksButton() {
        externalLinksButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.getNavigator().openPoiLinks(poi, routeCode);
                activity.getNavigator().finishActivity();
            }
        });
    }

    @Override
    protected void setupAudioButton() {
        audioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.getNavigator().openPoiAudio(poi, routeCode);
                activity.getNavigator().finishActivity();
            }
        });
    }

    @Override
    protected void setupVideoButton() {
        videoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.getNavigator().openPoiVideo(poi, routeCode);
                activity.getNavigator().finishActivity();
            }
        });
    }

    @Override
    protected void onCloseSelected() {
        // Closing opens route navigation for this route code and then leaves through
        // finishAndLeaveMap rather than finishActivity.
        activity.getNavigator().openNavigateForResult(routeCode);
        activity.getNavigator().finishAndLeaveMap();
    }

    @Override
    public void onSelectPoi() {
        activity.getNavigator().openPoiImages(poi, routeCode);
        activity.getNavigator().finishActivity();
    }
}
