/*
 * Runs a new search from the search button. It clears the map, splits the keyword text and
 * collects the labels of the checked travel modes. It then empties the list and hands both arrays
 * to runSearch.
 */
package com.daltatia.apptours.routes;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.daltatia.apptours.model.TravelMode;

import java.util.ArrayList;
import java.util.List;

class SearchClickListener implements View.OnClickListener {
	private final RouteSearchActivity activity;
	private final EditText keywords;
	private final CheckBox cycling;
	private final CheckBox walking;
	private final CheckBox kids;
	private final CheckBox car;

	SearchClickListener(RouteSearchActivity routeSearchActivity,
			EditText routeKeywords, CheckBox bikeCheckbox,
			CheckBox walkCheckbox, CheckBox kidsCheckbox, CheckBox carCheckbox) {
		this.activity = routeSearchActivity;
		this.keywords = routeKeywords;
		this.cycling = bikeCheckbox;
		this.walking = walkCheckbox;
		this.kids = kidsCheckbox;
		this.car = carCheckbox;
	}

	@Override
	public void onClick(View v) {
		activity.mapPreview.getOverlays().clear();
		activity.mapPreview.invalidate();
		String keywordsText = keywords.getText().toString();

		// Splits on single spaces. For example, "old town" gives ["old", "town"], while two spaces
		// in a row add an empty element between the words.
		String[] parsedKeywords = keywordsText.split(" ");

		List<String> l = new ArrayList<String>();

		// Mode labels keep the fixed order cycling, walking, kids, car, whatever order the boxes
		// were ticked in.
		if (cycling.isChecked()) {
			l.add(TravelMode.CYCLING.getLabel());
		}

		if (walking.isChecked()) {
			l.add(TravelMode.WALKING.getLabel());
		}

		if (kids.isChecked()) {
			l.add(TravelMode.KIDS.getLabel());
		}

		if (car.isChecked()) {
			l.add(TravelMode.CAR.getLabel());
		}

		String[] modes = new String[l.size()];
		int i = 0;
		for (String t : l) {
			modes[i] = t;
			++i;
		}

		// Clearing first leaves only the header, so rows from the previous search are gone before
		// new ones load.
		activity.routesAdapter.clearRoutes();
		activity.runSearch(parsedKeywords, modes);
	}
}
