/*
 * Marker type shared by row holders, so code can store either kind of holder.
 */
package com.daltatia.apptours.routes;

public interface ViewHolder {
}
