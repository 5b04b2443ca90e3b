/*
 * Holds the title and icon views of one own-route row in RouteListAdapter.
 */
package com.daltatia.apptours.routes;

import android.widget.ImageView;
import android.widget.TextView;

public class MyRouteHolder implements RowHolder {
    public TextView title;
    public ImageView icon;
}
