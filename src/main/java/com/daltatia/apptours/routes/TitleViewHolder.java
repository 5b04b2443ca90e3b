/*
 * Row holder for a section title that only has a text view.
 */
package com.daltatia.apptours.routes;

import android.widget.TextView;

public class TitleViewHolder implements ViewHolder{
    public TextView titleText;
}
