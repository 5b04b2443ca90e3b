/*
 * Builds an alert dialog for one POI of the hosting NavigateActivity's route, found by the id
 * stored in the fragment arguments; its neutral button hands that POI and the route name to the
 * navigator.
 */
package com.daltatia.apptours.mapactivities.navigate;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.Html;

import com.daltatia.apptours.Strings;
import com.daltatia.apptours.model.POI;

/**
 * Shows one POI of the route being navigated: its name and description, with a button that opens
 * its POI screen.
 */
public class NavigateDetailDialog extends DialogFragment {

	public static NavigateDetailDialog newInstance(Context context, Integer poiId) {
		NavigateDetailDialog dialog = new NavigateDetailDialog();
		Bundle arguments = new Bundle();
		// Only the id is stored, so a recreated fragment looks the POI up again in onCreateDialog.
		arguments.putInt("poiId", poiId);
		dialog.setArguments(arguments);
		return dialog;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		final NavigateActivity activity = (NavigateActivity) getActivity();
		POI found = null;
		// The scan does not stop at a match, so if two POIs share the id the later one is shown.
		for (POI poi : activity.route.getPois()) {
			if (poi.getId().intValue() == getArguments().getInt("poiId")) {
				found = poi;
			}
		}
		final POI poi = found;
		// The description is rendered as HTML; the OK button has no listener and only closes the
		// dialog.
		return new AlertDialog.Builder(activity)
				.setTitle(poi.getName())
				.setMessage(Html.fromHtml(poi.getDescription()))
				.setPositiveButton(Strings.ok, null)
				.setNeutralButton(Strings.more_info, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						activity.getNavigator().openPoiText(poi, activity.route.getName());
					}
				}).create();
	}
}
