/*
 * Maps a POI category to a SteekkaartTheme by comparing it, ignoring case, with five fixed names,
 * and falls back to GENERAL when none match.
 */
package com.daltatia.apptours.steekkaart.activities;

public class CategoryThemeProvider extends ThemeProvider {

    private static final CategoryThemeProvider INSTANCE = new CategoryThemeProvider();

    @Override
    public PlayerTheme findTheme(final String category) {
        // category must not be null, because the first check calls a method on it; for example
        // "Nature" and "NATURE" both give NATURE, while "food" passes every check and gives
        // GENERAL.
        if (category.equalsIgnoreCase("architecture")) {
            return SteekkaartTheme.ARCHITECTURE;
        }
        if (category.equalsIgnoreCase("nature")) {
            return SteekkaartTheme.NATURE;
        }
        if (category.equalsIgnoreCase("person")) {
            return SteekkaartTheme.PERSON;
        }
        if (category.equalsIgnoreCase("facts and figures")) {
            return SteekkaartTheme.FACTSANDFIGURES;
        }
        if (category.equalsIgnoreCase("stories")) {
            return SteekkaartTheme.STORIES;
        }
        return SteekkaartTheme.GENERAL;
    }
}
