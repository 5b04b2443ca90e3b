/*
 * Holder type RouteListAdapter uses for the available-routes header row.
 */
package com.daltatia.apptours.routes;

class LaterSeparatorHolder extends SeparatorHolder {
}
