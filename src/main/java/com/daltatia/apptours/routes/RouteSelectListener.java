/*
 * Receives each Tour the adapter reports, including once a route's points finish loading.
 */
package com.daltatia.apptours.routes;

import com.daltatia.apptours.model.Tour;

public abstract class RouteSelectListener {
    public abstract void onRouteSelected(Tour route);
}
