/*
 * Keeps three things in step: the in-memory ticket list, the ticket store and each ticket's image
 * file under bonnenDir. Adding, replacing and deleting change the store first and the list after,
 * and deleting or clearing also removes the image file. Each row shows route name, amount and
 * code, and the marks set through the checkboxes decide whether the activity's delete button is
 * shown.
 */
package com.daltatia.apptours.tickets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.daltatia.apptours.Id;
import com.daltatia.apptours.Layout;
import com.daltatia.apptours.model.Info;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Backs the ticket list with the tickets held in ticketStore. Info.toDelete is set by each row's
 * checkbox.
 */
class TicketAdapter extends BaseAdapter {
    List tickets;
    private LayoutInflater inflater;
    final TicketScanActivity activity;

    public TicketAdapter(TicketScanActivity anActivity) {

        activity = anActivity;
        inflater = (LayoutInflater) this.activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        tickets = new ArrayList();
        tickets = this.activity.ticketStore.getEtiketten();

    }

    /**
     * Shows the delete button if at least one ticket is marked and hides it with GONE, freeing its
     * space, when none are; the whole list is scanned each time.
     */
    final void updateDeleteVisibility() {
        boolean insert = false;
        Iterator<Info> iterator = tickets.iterator();
        while (iterator.hasNext()) {
            Info info = iterator.next();
            if (info.toDelete) {
                insert = true;
            }

        }
        if (insert) {
            this.activity.deleteButton.setVisibility(View.VISIBLE);
        } else {
            this.activity.deleteButton.setVisibility(View.GONE);
        }

    }

    public void deleteSelected() {

        // Flags are copied first so the removal loop reads a fixed snapshot of the marks.
        boolean[] indexes = new boolean[tickets.size()];
        for (int i = 0; i < tickets.size(); i++) {
            indexes[i] = ((Info)tickets.get(i)).toDelete;
        }
        // walk backwards so removals do not shift the remaining indexes
        for (int i = indexes.length - 1; i >= 0; i--) {
            if (indexes[i]) {
                this.activity.ticketStore.deleteEtiketten(((Info)tickets.get(i)));
                // The image path is bonnenDir plus the ticket's receipt name; a failed delete is
                // ignored.
                new File(TicketScanActivity.bonnenDir + "/" + ((Info) tickets.get(i)).receipt).delete();
                tickets.remove(i);
            }

        }

    }

    public void addTicket(final Info object) {
        this.activity.ticketStore.insertEtiketten(object.routeId, object.amount,
                object.partnerCode, object.receipt);
        tickets.add(object);
        this.notifyDataSetChanged();
        this.activity.ticketList.clearFocus();
        // Selection is posted so it runs after the list has taken in the new row;
        // setSelection(size - 1) scrolls to the ticket just added.
        this.activity.ticketList.post(new Runnable() {
            public void run() {
                activity.ticketList.requestFocusFromTouch();
                activity.ticketList.setSelection(tickets.size() - 1);
                activity.ticketList.requestFocus();
            }
        });
    }

    /**
     * Removes every ticket from the store and deletes each image file, then empties the list;
     * called after a successful submission.
     */
    public void clearTickets() {
        for (int i = 0; i < tickets.size(); i++) {
            this.activity.ticketStore.deleteEtiketten(((Info)tickets.get(i)));
            new File(TicketScanActivity.bonnenDir + "/" + ((Info) tickets.get(i)).receipt).delete();
        }
        tickets.clear();
        this.notifyDataSetChanged();
    }

    public void replaceTicket(Info old, Info info) {
        this.activity.ticketStore.deleteEtiketten(old);
        this.activity.ticketStore.insertEtiketten(info.routeId, info.amount,
                info.partnerCode, info.receipt);
        // The old entry is removed and the edited one re-added at the end, so an edited ticket
        // moves to the bottom.
        tickets.remove(old);
        tickets.add(info);
        this.notifyDataSetChanged();
    }

    public int getCount() {
        return tickets.size();

    }

    public Object getItem(int position) {
        return tickets.get(position);
    }

    public long getItemId(int position) {
        // Every row reports id 0, so item ids cannot tell rows apart.
        return 0;
    }

    /**
     * A recycled row reuses its holder from the tag, so findViewById runs only for newly inflated
     * rows.
     */
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder ticketHolder = null;
        if (convertView == null) {

            ticketHolder = new ViewHolder();
            convertView = inflater.inflate(Layout.sc_etiket_short,
                    null);
            ticketHolder.amountView = (TextView) convertView
                    .findViewById(Id.amount);
            ticketHolder.routeView = (TextView) convertView
                    .findViewById(Id.route);
            ticketHolder.codeView = (TextView) convertView
                    .findViewById(Id.handelaarsCode);
            ticketHolder.deleteBox = (CheckBox) convertView
                    .findViewById(Id.toDelete);
            convertView.setTag(ticketHolder);
        } else {
            ticketHolder = (ViewHolder) convertView.getTag();

        }
        // A null route, amount or code each shows as empty text rather than leaving a recycled
        // row's old value.
        if (((Info) tickets.get(position)).routeId != null) {

            // findRoute queries the provider again for every row bound.
            Route route = RouteUtils.findRoute(activity, ((Info)tickets.get(position)).routeId);
            // A route deleted since the ticket was entered shows no name.
            ticketHolder.routeView.setText(route != null ? route.name : "");

        } else {
            ticketHolder.routeView.setText("");
        }
        if (((Info) tickets.get(position)).amount != null) {
            ticketHolder.amountView
                    .setText(String.valueOf(((Info)tickets.get(position)).amount));

        } else {
            ticketHolder.amountView.setText("");
        }
        if (((Info) tickets.get(position)).partnerCode != null) {

            ticketHolder.codeView.setText(((Info)tickets.get(position)).partnerCode);

        } else {
            ticketHolder.codeView.setText("");
        }

        // The listener is replaced before setChecked so that restoring a recycled row's checkbox
        // writes this position's ticket, not the ticket the row showed before.
        ticketHolder.deleteBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            public void onCheckedChanged(CompoundButton buttonView,
                    boolean isChecked) {
                ((Info)tickets.get(position)).toDelete = isChecked;
                updateDeleteVisibility();
            }

        });
        ticketHolder.deleteBox.setChecked(((Info)tickets.get(position)).toDelete);
        return convertView;
    }
}
