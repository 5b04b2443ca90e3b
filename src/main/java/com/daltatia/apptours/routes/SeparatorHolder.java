/*
 * Holds the title and progress-bar views of a header row in RouteListAdapter.
 */
package com.daltatia.apptours.routes;

import android.widget.ProgressBar;
import android.widget.TextView;

public class SeparatorHolder implements RowHolder {
    public TextView title;
    public ProgressBar progressBar;
}
