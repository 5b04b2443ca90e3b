/*
 * Reads every route from a content provider and looks one up by id; findRoute reloads the full
 * list on each call, so every lookup is a fresh provider query.
 */
package com.daltatia.apptours.tickets;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public class RouteUtils {

    /**
     * Linear scan over the freshly loaded routes; returns null when no route's id matches
     * aRouteId.
     */
    public static Route findRoute(Context c, String aRouteId) {
        List<Route> routes = loadRoutes(c);
        for (Route r : routes) {
            if (r.getId().equals(aRouteId)) {
                return r;
            }
        }
        return null;
    }

    public static List loadRoutes(Context c) {
        List<Route> toReturn = new ArrayList<Route>();
        Uri uri = Uri
                .parse("content://com.daltatia.bikingbox.model.RoutesProvider");
        Cursor qCursor;
        // Column order fixes the getString indexes below: index 0 is the name and 1 the id,
        // matching the Route(name, id) constructor.
        String[] columns = {"routeName", "routeId"};
        qCursor = c.getContentResolver().query(uri, columns, null, null, null);
        if (qCursor.moveToFirst()) {
            do {
                Route route = new Route(qCursor.getString(0), qCursor
                        .getString(1));
                toReturn.add(route);

            } while (qCursor.moveToNext());

        }
        qCursor.close();
        return toReturn;
    }

}
