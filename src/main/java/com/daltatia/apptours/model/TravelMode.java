/*
 * Lists the ways a tour can be travelled, each with a display label, a one-letter code and an icon
 * resource.
 */
package com.daltatia.apptours.model;

import com.daltatia.apptours.DrawableRes;

@SuppressWarnings({"ALL"})
public enum TravelMode {

    // UNKNOWN reuses the bike icon, so every mode has an icon to show.
    CYCLING("Cycling", "C", DrawableRes.rl_bike), WALKING("Walking", "W", DrawableRes.rl_walk), KIDS("Kids", "K", DrawableRes.rl_family), CAR(
            "Car", "C", DrawableRes.rl_car), UNKNOWN("Unknown", "U", DrawableRes.rl_bike);

    private String label;

    private String code;

    private Integer iconRes;

    TravelMode(String label, String code, Integer iconRes) {
        this.label = label;
        this.code = code;
        this.iconRes = iconRes;
    }

    // Matching ignores case but not spaces, so "WALKING" gives WALKING while " walking" gives
    // UNKNOWN; null and unmatched text never throw and give UNKNOWN.
    public static TravelMode fromString(String value) {
        if (value == null)
            return UNKNOWN;
        if (value.equalsIgnoreCase("cycling")) {
            return CYCLING;
        } else if (value.equalsIgnoreCase("walking")) {
            return WALKING;
        } else if (value.equalsIgnoreCase("kids")) {
            return KIDS;
        } else if (value.equalsIgnoreCase("car")) {
            return CAR;
        } else
            return UNKNOWN;
    }

    public String getLabel() {
        return label;
    }

    public Integer getIconRes() {
        return iconRes;
    }
}
