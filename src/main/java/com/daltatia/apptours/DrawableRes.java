/*
 * Maps names to int constants in two ways that behave differently for callers. Fields given a
 * literal in their declaration are compile-time constants: they are copied into each class that
 * reads them and can serve as switch case labels. Fields declared without a value are blank finals
 * that the static initializer block assigns once, when the class is first initialized. Callers
 * read those at run time, so they cannot appear in case labels, and a change to their value takes
 * effect without recompiling callers.
 */
package com.daltatia.apptours;

public final class DrawableRes {
	/**
	 * Because this field and its literal-initialized neighbours are constant expressions, editing
	 * a number here leaves already compiled callers holding the old value until they are rebuilt.
	 */
	public static final int ic_launcher = 2130837545;
	public static final int how_it_works = 2130837538;
	public static final int continue_route = 2130837525;
	/**
	 * The tp_ images come in variants whose values follow the alphabetical order of their
	 * suffixes, split between this list and the static block. For example, tp_how_it_works runs
	 * gradient 2130837692, gradient_pressed 2130837693, gradient_selector 2130837694, large
	 * 2130837695, normal 2130837696, small 2130837697, xlarge 2130837698.
	 */
	public static final int tp_how_it_works_normal = 2130837696;
	public static final int tp_search_route_normal = 2130837710;
	public static final int search_route = 2130837624;
	public static final int settings = 2130837628;
	/**
	 * img_btn_backward keeps its literal here, while its counterpart img_btn_backward_pressed, one
	 * higher at 2130837556, and the other img_btn_ fields are assigned in the static block.
	 */
	public static final int img_btn_backward = 2130837555;
	public static final int wifi = 2130837736;
	public static final int bundles = 2130837524;
	/**
	 * tts_off and tts_on hold consecutive values 2130837733 and 2130837734, with tts_selector
	 * following at 2130837735 further down.
	 */
	public static final int tts_off = 2130837733;
	public static final int tts_on = 2130837734;
	public static final int rl_add = 2130837597;
	public static final int rl_goto = 2130837603;
	public static final int rl_show_route = 2130837611;
	public static final int tp_settings_normal = 2130837717;
	public static final int tp_show_map_normal = 2130837724;
	public static final int logo = 2130837591;
	public static final int rl_min = 2130837609;
	public static final int ic_menu_notifications = 2130837546;
	public static final int rl_info_new = 2130837607;
	public static final int tp_scan_normal = 2130837703;
	public static final int apptours_splash = 2130837505;
	public static final int sp_app_tours = 2130837641;
	public static final int gwmt_title = 2130837537;
	public static final int adele = 2130837504;
	public static final int skyline_architecture = 2130837632;
	public static final int tp_continue_route_normal = 2130837689;

	public static final int ic_big = 2130837541;

	public static final int tp_how_it_works_small = 2130837697;
	public static final int tp_search_route_small = 2130837711;
	public static final int tp_settings_small = 2130837718;
	public static final int tp_show_map_small = 2130837725;
	public static final int sp_walkingbox = 2130837645;
	public static final int sp_bikingbox = 2130837642;
	public static final int tp_scan_small = 2130837704;
	public static final int btn_shuffle = 2130837522;
	public static final int btn_playlist = 2130837518;
	public static final int btn_previous = 2130837519;
	/**
	 * btn_pause and btn_play sit among literal-initialized neighbours but are blank finals. The
	 * static block gives them 2130837516 and 2130837517, between btn_next at 2130837515 and
	 * btn_playlist at 2130837518.
	 */
	public static final int btn_pause;
	public static final int btn_play;
	public static final int btn_next = 2130837515;
	public static final int ic_continue = 2130837542;
	/**
	 * This blue is unrelated to ColorRes.blue, which holds 2131296293; code that uses both must
	 * qualify the name with its class.
	 */
	public static final int blue = 2130837510;
	public static final int btn_forward = 2130837514;
	public static final int ic_arrived = 2130837540;

	public static final int rl_search = 2130837610;
	public static final int track_info_bg = 2130837732;
	public static final int seekbar_progress = 2130837626;
	public static final int settings_input = 2130837629;
	public static final int sc_add = 2130837621;
	/**
	 * Declared without a value, so it is read at run time. The static block gives it 2130837608,
	 * between rl_info_new at 2130837607 and rl_min at 2130837609.
	 */
	public static final int rl_list_selector;
	public static final int list_view_shape = 2130837590;
	public static final int sc_min = 2130837622;
	public static final int nav_poi = 2130837592;
	public static final int seekbar_progress_bg = 2130837627;
	public static final int list_divider = 2130837587;
	public static final int bluemarker = 2130837511;
	public static final int btn_repeat = 2130837520;
	public static final int btn_shuffle_focused = 2130837523;
	public static final int btn_repeat_focused = 2130837521;
	/**
	 * The turn icons fill 2130837547 to 2130837554 in alphabetical order of name, from
	 * ic_roundabout up to ic_u_turn, not in the order they are declared here.
	 */
	public static final int ic_sharp_left = 2130837548;
	public static final int ic_turn_right = 2130837553;
	public static final int ic_turn_left = 2130837552;
	public static final int ic_sharp_right = 2130837549;
	public static final int ic_u_turn = 2130837554;
	public static final int ic_slight_right = 2130837551;
	public static final int ic_slight_left = 2130837550;
	public static final int ic_roundabout = 2130837547;
	public static final int seek_handler = 2130837625;

	/**
	 * The four flag fields hold the consecutive values 2130837530 to 2130837533.
	 */
	public static final int flag_france = 2130837530;
	public static final int flag_germany = 2130837531;
	public static final int flag_netherlands = 2130837532;
	public static final int flag_united_kingdom = 2130837533;
	public static final int golden = 2130837534;
	public static final int gradient_bg = 2130837535;
	public static final int gradient_bg_hover = 2130837536;
	public static final int ic_action_search = 2130837539;
	public static final int ic_empty = 2130837544;
	/**
	 * Each language_gradient set runs base, pressed, selector in three consecutive numbers. For
	 * example, deutch is 2130837575, 2130837576 and 2130837577, and the selector fields are the
	 * ones assigned later in the static block.
	 */
	public static final int language_gradient_deutch = 2130837575;
	public static final int language_gradient_deutch_pressed = 2130837576;
	public static final int language_gradient_dutch = 2130837578;
	public static final int language_gradient_dutch_pressed = 2130837579;
	public static final int language_gradient_english = 2130837581;
	public static final int language_gradient_english_pressed = 2130837582;
	public static final int language_gradient_french = 2130837584;
	public static final int language_gradient_french_pressed = 2130837585;
	public static final int list_item_route = 2130837588;
	public static final int list_selector = 2130837589;
	public static final int poi_nearby_overlay_bg_selector = 2130837594;
	public static final int poi_overlay_focused = 2130837595;
	public static final int poi_overlay_unfocused = 2130837596;
	public static final int rl_bike = 2130837599;
	public static final int rl_black_rounded_border = 2130837600;
	public static final int rl_car = 2130837601;
	public static final int rl_family = 2130837602;
	public static final int rl_gradient_bg = 2130837604;
	public static final int rl_gradient_bg_hover = 2130837605;
	public static final int rl_info = 2130837606;
	public static final int rl_walk = 2130837613;
	public static final int ro_back = 2130837614;
	public static final int ro_navigate = 2130837615;
	public static final int ro_rounded_border = 2130837616;
	public static final int ro_settings = 2130837617;
	public static final int ro_show_route = 2130837618;
	public static final int ro_where_am_i = 2130837619;
	public static final int ro_where_am_i_selected = 2130837620;
	public static final int sp_bikingbox_big = 2130837643;
	public static final int sp_bikingbox_small = 2130837644;
	/**
	 * The st_ navigator images come in active, disabled, normal and tapped sets for audio, home,
	 * images, reply and video. The active, disabled and tapped sets carry literals here, while the
	 * normal set is assigned in the static block, for example st_normal_audio as 2130837671.
	 */
	public static final int st_active_audio = 2130837646;
	public static final int st_active_home = 2130837647;
	public static final int st_active_images = 2130837648;
	public static final int st_active_reply = 2130837649;
	public static final int st_active_video = 2130837650;
	public static final int st_disabled_audio = 2130837653;
	public static final int st_disabled_home = 2130837654;
	public static final int st_disabled_images = 2130837655;
	public static final int st_disabled_reply = 2130837656;
	public static final int st_disabled_video = 2130837657;
	public static final int st_externe_links_backward_arrow = 2130837658;
	public static final int st_externe_links_forward_arrow = 2130837659;
	public static final int st_image_description_background = 2130837662;
	public static final int st_navigator_audio_selector = 2130837665;
	public static final int st_navigator_external_links_selector = 2130837666;
	public static final int st_navigator_home_selector = 2130837667;
	public static final int st_navigator_images_selector = 2130837668;
	public static final int st_navigator_video_selector = 2130837669;
	public static final int st_next = 2130837670;
	public static final int st_previous = 2130837678;
	public static final int st_tapped_audio = 2130837680;
	public static final int st_tapped_home = 2130837681;
	public static final int st_tapped_images = 2130837682;
	public static final int st_tapped_reply = 2130837683;
	public static final int st_tapped_video = 2130837684;
	public static final int tp_continue_route_gradient = 2130837685;
	public static final int tp_continue_route_gradient_pressed = 2130837686;
	/**
	 * Each gradient_selector value is one above its pressed counterpart, as with
	 * tp_continue_route_gradient_pressed at 2130837686 and this field at 2130837687.
	 */
	public static final int tp_continue_route_gradient_selector = 2130837687;
	public static final int tp_how_it_works_gradient = 2130837692;
	public static final int tp_how_it_works_gradient_pressed = 2130837693;
	public static final int tp_how_it_works_gradient_selector = 2130837694;
	public static final int tp_scan_gradient = 2130837699;
	public static final int tp_scan_gradient_pressed = 2130837700;
	public static final int tp_scan_gradient_selector = 2130837701;
	public static final int tp_search_route_gradient = 2130837706;
	public static final int tp_search_route_gradient_pressed = 2130837707;
	public static final int tp_search_route_gradient_selector = 2130837708;
	public static final int tp_settings_gradient = 2130837713;
	public static final int tp_settings_gradient_pressed = 2130837714;
	public static final int tp_settings_gradient_selector = 2130837715;
	public static final int tp_show_map_gradient = 2130837720;
	public static final int tp_show_map_gradient_pressed = 2130837721;
	public static final int tp_show_map_gradient_selector = 2130837722;
	public static final int tp_skyline = 2130837727;
	public static final int tp_skyline_black = 2130837728;
	public static final int tp_skyline_with_logo = 2130837731;
	public static final int tts_selector = 2130837735;

	/**
	 * Each blank final from here down, plus btn_pause, btn_play and rl_list_selector above, must
	 * be assigned exactly once in the static block. Leaving one out, or assigning one twice, is a
	 * compile error.
	 */
	public static final int default_category;
	public static final int ic_dialog_alert;
	public static final int apptours_splash_rainbow;
	public static final int apptours_splash_skyline;
	public static final int rl_add_new;
	public static final int img_btn_shuffle_pressed;
	public static final int tp_skyline_toepassing;
	public static final int skyline_black;
	public static final int skyline_facts_and_figures;
	public static final int skyline_stories;
	public static final int skyline_nature;
	public static final int skyline_person;
	public static final int skyline_general;
	public static final int st_close;
	public static final int st_info;
	public static final int tp_show_map_large;
	public static final int tp_show_map_xlarge;
	public static final int show_route;
	public static final int rl_show_route_new;
	public static final int tp_settings_large;
	public static final int tp_settings_xlarge;
	public static final int scan;
	public static final int bg;
	public static final int st_normal_audio;
	public static final int st_normal_home;
	public static final int st_normal_images;
	public static final int btn_backward;
	public static final int st_normal_reply;
	public static final int img_btn_shuffle;
	public static final int st_normal_video;
	public static final int tp_how_it_works_large;
	public static final int tp_how_it_works_xlarge;
	public static final int img_btn_pause;
	public static final int img_btn_pause_pressed;
	public static final int bonuspack_bubble;
	public static final int tp_skyline_normal;
	public static final int sky_small;
	public static final int st_poi_image_description;
	public static final int tp_search_route_large;
	public static final int tp_search_route_xlarge;
	public static final int direction_arrow_gray;
	public static final int direction_arrow;
	/**
	 * direction_arow and direction_arrow are separate fields holding different numbers, 2130837527
	 * and 2130837528, so code choosing one by name gets a different value from the other.
	 */
	public static final int direction_arow;
	public static final int tp_scan_large;
	public static final int tp_scan_xlarge;
	public static final int img_btn_forward_pressed;
	public static final int img_btn_next_pressed;
	public static final int img_btn_forward;
	public static final int img_btn_play_pressed;
	public static final int img_btn_next;
	public static final int img_btn_play;
	public static final int img_btn_playlist_pressed;
	public static final int img_btn_playlist;
	public static final int img_btn_previous_pressed;
	public static final int img_btn_previous;
	public static final int img_seekbar_bg;
	public static final int img_seekbar_progress_blue;
	public static final int tp_continue_route_large;
	public static final int tp_continue_route_xlarge;
	public static final int tp_continue_route_small;
	public static final int img_btn_repeat_pressed;
	public static final int img_btn_backward_pressed;
	public static final int language_gradient_deutch_selector;
	public static final int language_gradient_dutch_selector;
	public static final int language_gradient_french_selector;
	public static final int language_gradient_english_selector;
	public static final int person;
	public static final int img_btn_repeat;
	public static final int st_general_background;
	public static final int st_stories_background;
	public static final int st_person_background;
	public static final int st_nature_background;
	public static final int st_architecture_background;
	public static final int st_facts_and_figures_background;
	public static final int skyline_architecture_normal;
	public static final int skyline_black_old;

	static {
		// Assignments here may come in any order, because none reads another field. The block runs
		// once, when the class is first initialized. That happens on the first read of a
		// blank-final field, since reads of the literal-initialized constants are inlined and do
		// not initialize the class.
		default_category = 2130837526;
		ic_dialog_alert = 2130837543;
		apptours_splash_rainbow = 2130837506;
		apptours_splash_skyline = 2130837507;
		rl_add_new = 2130837598;
		img_btn_shuffle_pressed = 2130837572;

		tp_skyline_toepassing = 2130837730;
		skyline_black = 2130837634;
		skyline_facts_and_figures = 2130837636;
		skyline_stories = 2130837640;
		skyline_nature = 2130837638;
		skyline_person = 2130837639;
		skyline_general = 2130837637;
		st_close = 2130837652;
		st_info = 2130837663;
		tp_show_map_large = 2130837723;
		tp_show_map_xlarge = 2130837726;
		show_route = 2130837630;
		rl_show_route_new = 2130837612;
		tp_settings_large = 2130837716;
		tp_settings_xlarge = 2130837719;
		scan = 2130837623;
		bg = 2130837508;
		st_normal_audio = 2130837671;
		st_normal_home = 2130837672;
		// btn_pause and btn_play are assigned in the middle of the st_normal run; a field's place
		// in this block has no effect on its value.
		btn_pause = 2130837516;
		btn_play = 2130837517;
		st_normal_images = 2130837673;
		btn_backward = 2130837513;
		st_normal_reply = 2130837674;
		img_btn_shuffle = 2130837571;
		st_normal_video = 2130837675;
		tp_how_it_works_large = 2130837695;
		tp_how_it_works_xlarge = 2130837698;
		img_btn_pause = 2130837561;
		img_btn_pause_pressed = 2130837562;
		bonuspack_bubble = 2130837512;
		tp_skyline_normal = 2130837729;
		sky_small = 2130837631;
		st_poi_image_description = 2130837677;
		tp_search_route_large = 2130837709;
		tp_search_route_xlarge = 2130837712;


		// The three direction arrow values are consecutive, 2130837527 to 2130837529, in the
		// alphabetical order of the names direction_arow, direction_arrow and
		// direction_arrow_gray.
		direction_arrow_gray = 2130837529;
		direction_arrow = 2130837528;
		direction_arow = 2130837527;

		tp_scan_large = 2130837702;
		tp_scan_xlarge = 2130837705;

		// Each img_btn_ base and pressed pair uses adjacent numbers with the pressed one higher,
		// for example img_btn_forward 2130837557 and img_btn_forward_pressed 2130837558.
		img_btn_forward_pressed = 2130837558;
		img_btn_next_pressed = 2130837560;
		img_btn_forward = 2130837557;
		img_btn_play_pressed = 2130837564;
		img_btn_next = 2130837559;
		img_btn_play = 2130837563;
		img_btn_playlist_pressed = 2130837566;
		img_btn_playlist = 2130837565;
		img_btn_previous_pressed = 2130837568;
		img_btn_previous = 2130837567;
		img_seekbar_bg = 2130837573;
		img_seekbar_progress_blue = 2130837574;

		// These three complete the tp_continue_route run with its declared gradient and normal
		// fields. The run goes from gradient 2130837685 to xlarge 2130837691, with large
		// 2130837688, normal 2130837689 and small 2130837690.
		tp_continue_route_large = 2130837688;
		tp_continue_route_xlarge = 2130837691;
		tp_continue_route_small = 2130837690;
		img_btn_repeat_pressed = 2130837570;
		img_btn_backward_pressed = 2130837556;

		language_gradient_deutch_selector = 2130837577;
		language_gradient_dutch_selector = 2130837580;
		language_gradient_french_selector = 2130837586;
		language_gradient_english_selector = 2130837583;

		person = 2130837593;

		img_btn_repeat = 2130837569;

		// These values follow the names, not the assignment order: st_architecture_background is
		// lowest at 2130837651 and st_stories_background highest at 2130837679.
		st_general_background = 2130837661;
		st_stories_background = 2130837679;
		st_person_background = 2130837676;
		st_nature_background = 2130837664;
		st_architecture_background = 2130837651;
		st_facts_and_figures_background = 2130837660;
		skyline_architecture_normal = 2130837633;
		skyline_black_old = 2130837635;

		// rl_list_selector is declared near the top among literal-initialized fields but is
		// assigned last here. Moving this line elsewhere in the block would not change its value.
		rl_list_selector = 2130837608;
	}
}
