/*
 * Maps a POI category string to the PlayerTheme a screen should use.
 */
package com.daltatia.apptours.steekkaart.activities;

public abstract class ThemeProvider {

    public abstract PlayerTheme findTheme(String category);
}
