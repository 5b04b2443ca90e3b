/*
 * Marker type for the row holders that RouteListAdapter stores as each row's tag.
 */
package com.daltatia.apptours.routes;

public interface RowHolder {

}
