/*
 * Caches one list row's views; TicketAdapter stores it as the row's tag.
 */
package com.daltatia.apptours.tickets;

import android.widget.CheckBox;
import android.widget.TextView;

public class ViewHolder {
    TextView amountView;
    TextView routeView;
    TextView codeView;
    CheckBox deleteBox;
}
