/*
 * Holds the title, icon and price views of one available-route row in RouteListAdapter.
 */
package com.daltatia.apptours.routes;

import android.widget.ImageView;
import android.widget.TextView;

public class AvailableRouteHolder implements RowHolder {
    public TextView title;
    public ImageView icon;
    public TextView price;
}
