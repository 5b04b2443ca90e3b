/*
 * Fixed set of POI card themes, each bundling resource ids for a layout, a background, a skyline
 * image, and the text, title and subtitle colours. The six constructor arguments go in that order,
 * and the getters return them unchanged; CategoryThemeProvider picks one constant per category.
 */
package com.daltatia.apptours.steekkaart.activities;

import com.daltatia.apptours.ColorRes;
import com.daltatia.apptours.DrawableRes;
import com.daltatia.apptours.Layout;

public enum SteekkaartTheme implements PlayerTheme {

    /**
     * All themes share the same layout and differ only in their drawables and colours.
     */
    PERSON(Layout.st_hoofd_steekkaart, DrawableRes.st_person_background, DrawableRes.skyline_person, ColorRes.person_tekst, ColorRes.person_title, ColorRes.person_subtitle),
    NATURE(Layout.st_hoofd_steekkaart, DrawableRes.st_nature_background, DrawableRes.skyline_nature, ColorRes.nature_tekst, ColorRes.nature_title, ColorRes.nature_subtitle),
    ARCHITECTURE(Layout.st_hoofd_steekkaart, DrawableRes.st_architecture_background, DrawableRes.skyline_architecture, ColorRes.architecture_tekst, ColorRes.architecture_title, ColorRes.architecture_subtitle),
    FACTSANDFIGURES(Layout.st_hoofd_steekkaart, DrawableRes.st_facts_and_figures_background, DrawableRes.skyline_facts_and_figures, ColorRes.facts_and_figures_tekst, ColorRes.facts_and_figures_title, ColorRes.facts_and_figures_subtitle),
    STORIES(Layout.st_hoofd_steekkaart, DrawableRes.st_stories_background, DrawableRes.skyline_stories, ColorRes.stories_tekst, ColorRes.stories_title, ColorRes.stories_subtitle),
    /**
     * GENERAL is what CategoryThemeProvider returns for any category it does not match.
     */
    GENERAL(Layout.st_hoofd_steekkaart, DrawableRes.st_general_background, DrawableRes.skyline_general, ColorRes.general_tekst, ColorRes.general_title, ColorRes.general_subtitle);
    
    private final int layoutRes;
    private final int backgroundRes;
	private final int skylineRes;
	/**
	 * Colour resource id that the image pager resolves with getColor for its title and button
	 * text.
	 */
	private final int textRes;
	private final int titleRes;
	private final int subtitleRes;

    SteekkaartTheme(int layoutRes, int backgroundRes, int skylineRes, int textRes, int titleRes, int subtitleRes) {
        this.layoutRes = layoutRes;
    	this.backgroundRes = backgroundRes;
		this.skylineRes = skylineRes;
		this.textRes = textRes;
		this.titleRes = titleRes;
		this.subtitleRes = subtitleRes;
    }

	@Override
	public int getLayoutRes() {
		return layoutRes;
	}

	@Override
	public int getBackgroundRes() {
		return backgroundRes;
	}

	@Override
	public int getSkylineRes() {
		return skylineRes;
	}

	@Override
	public int getTextRes() {
		return textRes;
	}

	@Override
	public int getTitleRes() {
		return titleRes;
	}

	@Override
	public int getSubtitleRes() {
		return subtitleRes;
	}
}
