/*
 * Background loader for one route's points, created by RouteListAdapter.addRoute and tracked in
 * the adapter's runningTasks. When points arrive, it fills the Tour and reports it through the
 * adapter's selection path. If it was the last task left, it then calls onRoutesLoaded.
 * Cancellation only takes it out of the list.
 */
package com.daltatia.apptours.routes;

import android.content.Context;
import android.util.Log;

import com.daltatia.apptours.model.Tour;
import com.daltatia.apptours.tasks.RouteDownloadTask;

import java.util.ArrayList;

class RouteLoadTask extends RouteDownloadTask {
    private final Tour route;
    final RouteListAdapter adapter;
    private final ArrayList existingPoints;

    RouteLoadTask(RouteListAdapter routeListAdapter, String deviceId, String validationCode, String routeCode, Context context, String languageCode, String appVersion, String appId, Tour route, ArrayList existingPoints) {
        super(deviceId, validationCode, routeCode, context, languageCode, appVersion, appId);
        this.adapter = routeListAdapter;
        this.route = route;
        this.existingPoints = existingPoints;
    }

    @Override
    public void onRoutePointsLoaded(ArrayList points) {
        // Removed first, so the emptiness check below counts this task as done.
        adapter.runningTasks.remove(this);
        route.addPoints(points);
        adapter.onRouteClicked(route);
        Log.v("END ROUTEPOINTS", route.getShortName());
        if (adapter.runningTasks.isEmpty()) {
            // existingPoints is the adapter's item list, so two headers and three routes pass 5 -
            // 1 = 4.
            adapter.onRoutesLoaded(existingPoints.size() - 1);
        }
    }

    @Override
    public String getUrl() {
        return adapter.url;
    }

    @Override
    public String getMethodPrefix() {
        return "https://route-server.example/api/";
    }

    @Override
    protected void onCancelled() {
        // Keeps a cancelled task out of runningTasks, where it would block both the empty check in
        // onRoutePointsLoaded and the hiding of the header's progress bar.
        adapter.runningTasks.remove(this);
        super.onCancelled();
    }
}
