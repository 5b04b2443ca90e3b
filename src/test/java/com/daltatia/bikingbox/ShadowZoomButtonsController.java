package com.daltatia.bikingbox;

import android.widget.ZoomButtonsController;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric builds ZoomButtonsController without its zoom controls, so the map's built-in zoom
 * buttons are only enabled or disabled here, as a phone's would be.
 */
@Implements(ZoomButtonsController.class)
public class ShadowZoomButtonsController {
    private boolean zoomInEnabled;
    private boolean zoomOutEnabled;

    @Implementation
    protected void setZoomInEnabled(boolean enabled) {
        zoomInEnabled = enabled;
    }

    @Implementation
    protected void setZoomOutEnabled(boolean enabled) {
        zoomOutEnabled = enabled;
    }
}
