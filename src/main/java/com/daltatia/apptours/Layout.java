/*
 * Holds named int constants, one per field, with values running 0x7f030000 through 0x7f030031 and
 * each value used once. Sorting the names alphabetically gives the values in rising order, though
 * the declaration order departs from this near the top.
 */
package com.daltatia.apptours;

public final class Layout {
    public static final int activity_language=0x7f030001;

    public static final int tp_toepassing=0x7f03002f;

    public static final int activity_purchase=0x7f030002;
    public static final int bi_apptours_splash_screen=0x7f030003;
    public static final int bi_bikingbox_splash_screen=0x7f030004;
    /**
     * activity_biking_box holds the lowest value, 0x7f030000, although activity_language and
     * tp_toepassing are declared first and take 01 and 2f.
     */
    public static final int activity_biking_box=0x7f030000;
    public static final int bi_list_item_route=0x7f030005;
    public static final int bi_list_item_routes=0x7f030006;
    public static final int bi_settings=0x7f030007;

    public static final int big_picture=0x7f030008;
    public static final int bundle=0x7f030009;
    public static final int bundles=0x7f03000a;

    public static final int ca_make_photo=0x7f03000b;
    public static final int nav_list_nearby_poi=0x7f03000c;
    public static final int nav_navigate=0x7f03000d;

    public static final int rl_available_route=0x7f03000e;
    public static final int rl_my_route=0x7f03000f;

    public static final int rl_route_info=0x7f030010;
    public static final int rl_routes=0x7f030011;
    public static final int rl_search_routes=0x7f030012;
    public static final int rl_separator=0x7f030013;
    public static final int ro_route_overview=0x7f030014;
    public static final int rounded_corner=0x7f030015;
    public static final int sc_etiket=0x7f030016;

    public static final int sc_etiket_header=0x7f030017;
    public static final int sc_etiket_short=0x7f030018;
    public static final int sc_scan=0x7f030019;
    public static final int st_audio_player_steekkaart=0x7f03001a;

    public static final int st_bg_player_footer=0x7f03001b;
    public static final int st_bg_player_header=0x7f03001c;
    /**
     * st_close here is 0x7f03001d, not Id.st_close (0x7f0c0077). The same name clash exists for
     * rl_route_info (0x7f030010 here) and for bi_settings, which is 0x7f030007 here and 0x7f0b0003
     * in Resources.
     */
    public static final int st_close=0x7f03001d;
    public static final int st_external_links=0x7f03001e;

    public static final int st_hoofd_steekkaart=0x7f03001f;
    public static final int st_image_steekkaart=0x7f030020;
    public static final int st_item_poi_image=0x7f030021;
    public static final int st_links_steekkaart=0x7f030022;
    public static final int st_navigator=0x7f030023;
    public static final int st_player=0x7f030024;
    public static final int st_playlist=0x7f030025;
    public static final int st_playlist_item=0x7f030026;
    public static final int st_poi_image_description=0x7f030027;
    public static final int st_steekkaart=0x7f030028;

    public static final int st_test_steekkaart=0x7f030029;
    public static final int st_video_player=0x7f03002a;

    public static final int st_video_player_steekkaart=0x7f03002b;
    public static final int st_video_test=0x7f03002c;
    public static final int te_test=0x7f03002d;
    /**
     * test here differs from Strings.test (0x7f06003e); equal names in different classes do not
     * share a value.
     */
    public static final int test=0x7f03002e;

    public static final int ug_user_guide=0x7f030030;
    public static final int video_player_2_steekkaart=0x7f030031;
}
