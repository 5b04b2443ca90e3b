package com.daltatia.apptours.routes;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds the views of one route row: icon, title, subtitle, and next and back buttons. All fields
 * are public and filled by whoever inflates the row.
 */
public class RouteItemViewHolder implements ViewHolder {

    public ImageView iconImage;
    public TextView titleText;
    public TextView subtitleText;
    public ImageButton nextButton;
    public ImageButton backButton;

}
