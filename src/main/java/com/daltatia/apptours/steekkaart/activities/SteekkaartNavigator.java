/*
 * Builds the shared navigator bar of a POI screen. It inflates the navigator layout, adds it to
 * the activity's navigator container and looks up the buttons, leaving their actions to subclasses
 * through the setup hooks and onCloseSelected. A media button is enabled only when the POI has a
 * non-empty list for that medium. A constructor flag decides whether the show-on-map button is
 * shown or removed. Show on map records the POI with ActivityNavigator and finishes the activity.
 */
package com.daltatia.apptours.steekkaart.activities;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;

import com.daltatia.apptours.ActivityNavigator;
import com.daltatia.apptours.Id;
import com.daltatia.apptours.Layout;
import com.daltatia.apptours.model.POI;

public abstract class SteekkaartNavigator {

    protected SteekkaartActivity activity;
    private final View navigatorView;
    protected final ImageButton homeButton;
    protected final ImageButton externalLinksButton;
    protected final ImageButton moreImagesButton;
    protected final ImageButton audioButton;
    protected final ImageButton videoButton;
    private final ImageButton closeButton;
    private final ImageButton showOnMapButton;
    protected String routeCode;
    protected POI poi;
    protected Integer zoomLevel;

    public SteekkaartNavigator(SteekkaartActivity activity, final boolean showOnMap, POI poi, String routeCode, Integer zoomLevel) {
        this.activity = activity;
        // Inflated against the container for its layout parameters but not attached (false), then
        // added explicitly on the next line; the activity's content view must already contain the
        // navigator layout.
        navigatorView = ((LayoutInflater) activity.getSystemService("layout_inflater")).inflate(Layout.st_navigator, activity.getNavigatorLayout(), false);
        activity.getNavigatorLayout().addView(navigatorView);
        homeButton = (ImageButton) navigatorView.findViewById(Id.home);
        externalLinksButton = (ImageButton) navigatorView.findViewById(Id.balloon_item_external_links);
        moreImagesButton = (ImageButton) navigatorView.findViewById(Id.balloon_item_more_images);
        audioButton = (ImageButton) navigatorView.findViewById(Id.balloon_item_audio);
        videoButton = (ImageButton) navigatorView.findViewById(Id.balloon_item_video);
        closeButton = (ImageButton) navigatorView.findViewById(Id.st_navigator_close);
        setupCloseButton(closeButton, activity, this.routeCode);
        showOnMapButton = (ImageButton) navigatorView.findViewById(Id.nearby_poi_show_on_map);
        showOnMapButton.setOnClickListener(new View.OnClickListener() {
		   @Override
		   public void onClick(View v) {
           	showOnMap(); 
		   }
		});
        // poi must be set before updateButtons reads it. The subclass hooks below run inside this
        // constructor, before any subclass field initializers, so they may rely only on base
        // fields.
        this.routeCode = routeCode;
        this.poi = poi;
        this.zoomLevel = zoomLevel;
        setupHomeButton();
        setupMoreImagesButton();
        setupExternalLinksButton();
        setupAudioButton();
        setupVideoButton();
        updateButtons(poi.getLinks() != null, poi.getImages() != null, poi.getAudios() != null, poi.getVideos() != null, showOnMap);
    }

    private void setViewEnabled(View view, boolean enabled) {
        view.setEnabled(enabled);
    }

    private void setupCloseButton(final ImageButton button, SteekkaartActivity activity, final String routeCode) {
        // A layout without a close button simply gets no close action.
        if(button != null) {
            button.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // The close button hides itself before the subclass reacts.
                    button.setVisibility(View.GONE);
                    onCloseSelected();
                }
            });
        }
    }

    private void updateButtons(boolean enableExternalButton, boolean enableMoreImagesButton, boolean enableAudioButton, boolean enableVideoButton, boolean showShowOnMapButton) {
        // Each button needs both its flag and a non-empty list; for example, an empty image list
        // disables more images even though the flag passed is true.
        setViewEnabled(externalLinksButton, enableExternalButton && poi.getLinks() != null && poi.getLinks().size() != 0);
        setViewEnabled(moreImagesButton, enableMoreImagesButton && poi.getImages() != null && poi.getImages().size() != 0);
        setViewEnabled(audioButton, enableAudioButton && poi.getAudios() != null && poi.getAudios().size() != 0);
        setViewEnabled(videoButton, enableVideoButton && poi.getVideos() != null && poi.getVideos().size() != 0);
        // GONE rather than INVISIBLE, so a hidden show-on-map button takes no space.
        setViewVisible(showOnMapButton, showShowOnMapButton);
    }

    private void setViewVisible(View view, boolean visible) {
        if (visible) {
            view.setVisibility(View.VISIBLE);
            return;
        }
        view.setVisibility(View.GONE);
    }

    final void showOnMap() {
    	// The POI is handed to ActivityNavigator before the activity finishes.
    	ActivityNavigator.setPoi(poi);
    	activity.getNavigator().finishActivity();
    }
    
    protected abstract void setupHomeButton();

    protected abstract void setupMoreImagesButton();

    protected abstract void setupExternalLinksButton();

    protected abstract void setupAudioButton();

    protected abstract void setupVideoButton();

    protected abstract void onCloseSelected();

    public abstract void onSelectPoi();
}
