package com.daltatia.apptours.routes;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds the views of one route row: icon, title, price, and info and add buttons. All fields
 * are public and filled by whoever inflates the row.
 */
public class RouteItemViewHolder implements ViewHolder {

    public ImageView iconImage;
    public TextView titleText;
    public TextView priceText;
    public ImageButton infoButton;
    public ImageButton addButton;

}
