/*
 * Holds named int constants covering 0x7f060000 through 0x7f06005a, each value used by exactly one
 * field, in an order that often departs from value order. Several names match fields in Id or
 * Layout, such as ok, email, action_settings and the tp names, but the values differ, so the class
 * qualifier decides which number a caller gets.
 */
package com.daltatia.apptours;

public final class Strings {

    /**
     * english and dutch are declared first yet take 4e and 4f. With french 50 and deutsch 51
     * further down, they form one consecutive run of four.
     */
    public static final int english=0x7f06004e;
    public static final int dutch=0x7f06004f;

    public static final int acra_crash_toast_text=0x7f060053;

    public static final int app_name=0x7f060000;
    public static final int action_settings=0x7f060001;
    public static final int hello_world=0x7f060002;
    public static final int menu_settings=0x7f060003;
    public static final int title_activity_main=0x7f060004;
    public static final int btn_find_routes_text=0x7f060005;
    public static final int enter_validation_code=0x7f060006;
    public static final int validation_code_hint=0x7f060007;

    public static final int getting_app=0x7f060008;
    public static final int avalailable_routes_ws_in_progress=0x7f060009;
    public static final int failed_to_invoke_avalailable_routes_ws=0x7f06000a;
    public static final int failed_to_invoke_route_ws=0x7f06000b;
    public static final int failed_to_invoke_pois_info_ws=0x7f06000c;
    public static final int failed_to_invoke_poi_info_ws=0x7f06000d;
    public static final int failed_to_invoke_poi_image_info_ws=0x7f06000e;
    public static final int failed_to_invoke_poi_audio_info_ws=0x7f06000f;
    public static final int failed_to_invoke_poi_info_video_ws=0x7f060010;
    public static final int failed_to_invoke_poi_info_link_ws=0x7f060011;
    public static final int failed_to_invoke_poi_info_categories_ws=0x7f060012;
    public static final int failed_to_invoke_submit_consumption_ws=0x7f060013;
    /**
     * failed_to_invoke_route_info_ws takes 17, after the three fields below it at 14, 15 and 16.
     * The failure messages therefore run 0a through 13 and then jump.
     */
    public static final int failed_to_invoke_route_info_ws=0x7f060017;
    public static final int route_info_ws_in_progress=0x7f060014;
    public static final int store_route_in_progress=0x7f060015;
    public static final int sending_tickets=0x7f060016;
    public static final int km=0x7f060019;
    /**
     * Each _hint field is declared above its base field but holds the higher value. For example,
     * maneuvre_show_up_distance is 18 and its hint 1a, with km 19 between; location_update_time is
     * 1b and its hint 1d, with milliseconds 1c between. The same holds for the distance, poi,
     * geofix, zoom and email pairs.
     */
    public static final int maneuvre_show_up_distance_hint=0x7f06001a;
    public static final int maneuvre_show_up_distance=0x7f060018;
    public static final int location_update_time_hint=0x7f06001d;
    public static final int location_update_time=0x7f06001b;
    public static final int milliseconds=0x7f06001c;
    public static final int location_update_distance_hint=0x7f06001f;
    public static final int location_update_distance=0x7f06001e;
    public static final int poi_shows_up_distance_hint=0x7f060021;
    public static final int poi_shows_up_distance=0x7f060020;
    /**
     * creating_map 26 and downloading_tiles 27 leave 22 to 25 open. Near the end,
     * maybe_new_route_info, click_yes_to_load_new_info, move_closer_to_the_route and
     * your_location_is_not_known_yest fill that gap in that order.
     */
    public static final int creating_map=0x7f060026;
    public static final int downloading_tiles=0x7f060027;
    public static final int number_of_geofixes_to_clear_cache_hint=0x7f060029;
    public static final int number_of_geofixes_to_clear_cache=0x7f060028;
    public static final int navigation_not_yet_possible=0x7f06002a;
    public static final int show_nearby_images=0x7f06002b;
    public static final int navigate_zoom_level_hint=0x7f06002d;
    public static final int navigate_zoom_level=0x7f06002c;
    public static final int email_hint=0x7f06002f;
    public static final int email=0x7f06002e;
    public static final int not_calculated=0x7f060030;
    public static final int wait_to_delete=0x7f060031;
    public static final int can_t_continue=0x7f060032;
    public static final int last_navigation_does_not_exist=0x7f060033;
    public static final int no_connection=0x7f060034;
    public static final int my_routes=0x7f060035;
    public static final int available_routes=0x7f060036;
    public static final int info=0x7f060037;
    public static final int already_added=0x7f060038;
    public static final int times=0x7f06003f;
    public static final int test=0x7f06003e;
    public static final int yes=0x7f060040;
    public static final int no=0x7f060041;
    public static final int ok=0x7f060042;
    public static final int alert=0x7f060043;
    public static final int tp_show_map=0x7f060044;
    public static final int tp_search_route=0x7f060045;
    public static final int tp_how_it_works=0x7f060046;
    public static final int tp_scan=0x7f060047;
    public static final int tp_settings=0x7f060048;
    public static final int tp_continue_route=0x7f060049;
    public static final int tp_trash_route=0x7f06004c;
    public static final int tp_body=0x7f06004b;
    public static final int requesting_user_guide=0x7f06004d;
    public static final int french=0x7f060050;
    public static final int deutsch=0x7f060051;
    public static final int more_info=0x7f060054;
    public static final int title_activity_biking_box=0x7f060052;
    /**
     * currency, submission_failed, submitting, a_message_will_be_sent and winner take 3d, 3c, 39,
     * 3b and 3a. They fill the gap below test 3e and times 3f.
     */
    public static final int currency=0x7f06003d;
    public static final int submission_failed=0x7f06003c;
    public static final int submitting=0x7f060039;
    public static final int a_message_will_be_sent=0x7f06003b;
    public static final int winner=0x7f06003a;
    public static final int go_through=0x7f060059;
    public static final int move_closer_to_the_route=0x7f060024;
    public static final int your_location_is_not_known_yest=0x7f060025;
    public static final int maybe_new_route_info=0x7f060022;
    public static final int click_yes_to_load_new_info=0x7f060023;
    public static final int tp_header=0x7f06004a;

    /**
     * handleiding_taal holds 5a, the highest value here. go_through takes 59, and the four fields
     * below take 55 to 58, with OSM at 55 although it is declared after sure_to_delete_message at
     * 56.
     */
    public static final int handleiding_taal=0x7f06005a;

    public static final int sure_to_delete_message=0x7f060056;
    public static final int OSM=0x7f060055;

    public static final int do_delete_route=0x7f060057;
    public static final int do_not_delete_route=0x7f060058;
}
