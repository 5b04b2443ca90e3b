/*
 * Holds named int constants, each given a literal in its declaration, so every field is a
 * compile-time constant that the Java compiler copies into any class reading it. A changed value
 * here reaches callers only after they are recompiled.
 */
package com.daltatia.apptours;

public final class ColorRes {
	/**
	 * Each whole number from 2131296256 to 2131296297 is held by exactly one field here, so a new
	 * field given a value in that range would repeat an existing one.
	 */
	public static final int text_color_default = 2131296285;
	public static final int black = 2131296288;
	public static final int general_title = 2131296278;
	public static final int general_subtitle = 2131296277;
	public static final int general_tekst = 2131296279;
	public static final int my_routes = 2131296283;
	public static final int white = 2131296287;
	public static final int rl_list_divider = 2131296284;
	public static final int text_color_inverse = 2131296286;
	public static final int stories_title = 2131296274;
	public static final int stories_subtitle = 2131296273;
	public static final int stories_tekst = 2131296275;
	public static final int available_routes = 2131296282;
	public static final int person_title = 2131296258;
	public static final int person_subtitle = 2131296257;
	public static final int person_tekst = 2131296259;
	public static final int nature_title = 2131296262;
	public static final int nature_subtitle = 2131296261;
	public static final int nature_tekst = 2131296263;
	public static final int architecture_title = 2131296266;
	public static final int architecture_subtitle = 2131296265;
	public static final int architecture_tekst = 2131296267;
	public static final int facts_and_figures_title = 2131296270;
	public static final int facts_and_figures_subtitle = 2131296269;
	public static final int facts_and_figures_tekst = 2131296271;
	/**
	 * Each category takes a run of four consecutive values in the order background, subtitle,
	 * title, tekst: person uses 2131296256 to 2131296259, and nature begins the next run at
	 * 2131296260.
	 */
	public static final int person_background = 2131296256;
	public static final int nature_background = 2131296260;
	public static final int architecture_background = 2131296264;
	public static final int stories_background = 2131296272;
	public static final int facts_and_figures_background = 2131296268;
	public static final int general_background = 2131296276;
	public static final int media_title = 2131296280;
	public static final int black_overlay = 2131296281;
	public static final int list_row_default_bg = 2131296289;
	public static final int list_row_pressed_bg = 2131296290;
	public static final int list_row_selected_bg = 2131296291;
	public static final int ro_background = 2131296292;
	/**
	 * This blue differs from DrawableRes.blue (2130837510), so code using both must qualify the
	 * name.
	 */
	public static final int blue = 2131296293;
	public static final int st_navigator_background = 2131296294;
	public static final int transparant = 2131296295;
	public static final int more_info = 2131296296;
	public static final int gold = 2131296297;

	public ColorRes() {
	}
}
