package com.daltatia.apptours;

import android.app.AlertDialog;
import android.view.View;

class ContinueRouteListener implements View.OnClickListener {
	final ApplicationTourActivity activity;
	ContinueRouteListener(ApplicationTourActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.selectButton(5);
		// Must not be null, since equals is called on it. "-1" marks that no route was navigated
		// yet.
		String lastRoute = activity.getRouteProvider().getLastNavigationRoute();
		// If there is no last navigation route
		if(lastRoute.equals("-1")){		

			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			builder.setTitle(Strings.can_t_continue);
			builder.setPositiveButton(Strings.ok, new ContinueRouteDismissListener(this));
			builder.show();
		// If the last navigation route is not part of this bundle
		}else if(!activity.routeDatabase.isRouteInBundle(lastRoute, activity.bundleCode)){
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			builder.setTitle(Strings.last_navigation_does_not_exist);
			builder.setPositiveButton(Strings.ok, new ContinueRouteMissingListener(this));
			builder.show();
		// If the last navigation route exists
		}else{
			activity.getRouteLauncher().launchRoute(lastRoute, activity);			
		}
	}
}
