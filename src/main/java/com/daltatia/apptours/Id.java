/*
 * Holds named int constants in a final class with no methods, so other code can use a name instead
 * of the raw number. Every field is a compile-time constant, so a class that reads one has the
 * number copied in when that class is compiled, and changing a value here without recompiling
 * those readers leaves them on the old number. Declaration order does not follow value order, so a
 * value cannot be inferred from where a field sits.
 */
package com.daltatia.apptours;

/**
 * Some names here recur in Strings or Layout with other values: action_settings is 0x7f0c00bd here
 * but 0x7f060001 in Strings, and ok is 0x7f0c005c here but 0x7f060042 in Strings. A field must
 * therefore be read through its class name to get the intended number.
 */
public final class Id {
    /**
     * The table fields form one consecutive run from 0x7f0c009e to 0x7f0c00a4, in the order
     * TableLayout01, TableRow01, Button01, Button02, TableRow02, Button03, Button04. That is why
     * Button02 ends in a1 and Button03 skips to a3.
     */
    public static final int Button01=0x7f0c00a0;
    public static final int Button02=0x7f0c00a1;
    public static final int Button03=0x7f0c00a3;
    public static final int Button04=0x7f0c00a4;
    public static final int TableLayout01=0x7f0c009e;
    public static final int TableRow01=0x7f0c009f;
    public static final int TableRow02=0x7f0c00a2;
    /**
     * about_id belongs to a run from 0x7f0c00b5 to 0x7f0c00bf that is spread across this class:
     * menu_settings, settings_id, about_id, languages_id, in_app_test_id, superuser,
     * set_as_normal_user, set_as_super_user, action_settings, item_info_route, item_add_route.
     */
    public static final int about_id=0x7f0c00b7;
    public static final int action_settings=0x7f0c00bd;
    public static final int add_id=0x7f0c0035;
    public static final int apptours_id=0x7f0c000d;
    public static final int apptours_rainbow_id=0x7f0c000f;
    public static final int apptours_skyline_id=0x7f0c000e;
    public static final int deleteButton=0x7f0c0062;
    /**
     * By last two hex digits, flags and languages interleave: language_layout 00, tableRow1 01,
     * language_dutch 02, flag_nederlands 03, language_english 04, flag_united_kingdom 05,
     * tableRow2 06, language_french 07, flag_france 08, language_german 09, flag_germany 0a. Each
     * language field sits just below its flag.
     */
    public static final int flag_france=0x7f0c0008;
    public static final int flag_germany=0x7f0c000a;
    public static final int flag_nederlands=0x7f0c0003;
    public static final int flag_united_kingdom=0x7f0c0005;
    public static final int info_id=0x7f0c0033;
    public static final int invisible_id=0x7f0c002c;
    public static final int language_dutch=0x7f0c0002;
    public static final int language_english=0x7f0c0004;
    public static final int language_french=0x7f0c0007;
    public static final int language_german=0x7f0c0009;
    public static final int language_layout=0x7f0c0000;
    public static final int maplayoutcontainer=0x7f0c0024;
    public static final int menu_settings=0x7f0c00b5;
    public static final int more_back=0x7f0c007a;
    public static final int more_forward=0x7f0c007b;
    public static final int next=0x7f0c0088;
    public static final int poi_view_id=0x7f0c0030;
    public static final int previous=0x7f0c0084;
    public static final int rl_add=0x7f0c0040;
    public static final int rl_price=0x7f0c0034;
    public static final int rl_route_tools_id=0x7f0c003e;
    public static final int scroll=0x7f0c00a7;
    public static final int set_as_normal_user=0x7f0c00bb;
    public static final int set_as_super_user=0x7f0c00bc;
    public static final int settings_activity_layout=0x7f0c0015;
    public static final int settings_id=0x7f0c00b6;
    public static final int settings_layout=0x7f0c0016;
    /**
     * The settings fields run consecutively from settings_activity_layout 15 and settings_layout
     * 16 through location_update_time 17, location_update_distance 18, poi_show_up_distance 19,
     * navigate_zoom_level 1a, email 1b and settings_skyline_layout 1c. So update_time precedes
     * update_distance by value even though it is declared after it.
     */
    public static final int settings_location_update_distance=0x7f0c0018;
    public static final int settings_location_update_time=0x7f0c0017;
    public static final int settings_navigate_zoom_level=0x7f0c001a;
    public static final int settings_poi_show_up_distance=0x7f0c0019;
    public static final int settings_skyline_layout=0x7f0c001c;
    public static final int skyline_layout=0x7f0c000b;
    /**
     * st_close (0x7f0c0077) is not Layout.st_close (0x7f03001d). Here it opens a run to 0x7f0c0089
     * holding st_close_links, poi_more, more_back, more_forward, st_skyline, speek_button, tv,
     * st_image_in_flow, titleId, subtileId, poi_image_pager, big_picture_layout, previous, the
     * three poi_image fields, next and home.
     */
    public static final int st_close=0x7f0c0077;
    public static final int st_close_hoofd=0x7f0c00b4;
    public static final int st_close_links=0x7f0c0078;
    public static final int st_close_video=0x7f0c009d;
    public static final int st_skyline=0x7f0c007c;
    public static final int tableRow1=0x7f0c0001;
    public static final int tableRow2=0x7f0c0006;
    public static final int tableRow3=0x7f0c00ad;
    public static final int timerDisplay=0x7f0c0074;
    public static final int toepassingen_buttons_layout=0x7f0c00b0;
    public static final int toepassing_layout=0x7f0c00a5;
    /**
     * The tp fields share a run from 0x7f0c00a5 to 0x7f0c00b1 with toepassing_layout, scroll,
     * tableRow3 and toepassingen_buttons_layout; tp_show_map is a9 while tp_show_map_tv is b1.
     * Each tp name here also exists in Strings with an unrelated value, for example tp_body is
     * 0x7f0c00a8 here against 0x7f06004b there.
     */
    public static final int tp_body=0x7f0c00a8;
    public static final int tp_continue_route=0x7f0c00af;
    public static final int tp_heading=0x7f0c00a6;
    public static final int tp_how_it_works=0x7f0c00ab;
    public static final int tp_scan=0x7f0c00ac;
    public static final int tp_search_route=0x7f0c00aa;
    public static final int tp_settings=0x7f0c00ae;
    public static final int tp_show_map=0x7f0c00a9;
    public static final int tp_show_map_tv=0x7f0c00b1;
    public static final int trash_id=0x7f0c0036;
    public static final int walking=0x7f0c0049;

    public static final int in_app_test_id=0x7f0c00b9;
    public static final int languages_id=0x7f0c00b8;

    public static final int button_settings=0x7f0c0054;
    public static final int zoom_and_pan=0x7f0c0051;
    /**
     * By last two hex digits, each transport name sits directly below its rl_ field: cycling 47
     * and rl_bike 48, walking 49 and rl_walk 4a, kids 4b and rl_family 4c, car 4d and rl_car 4e.
     */
    public static final int car=0x7f0c004d;
    public static final int overview=0x7f0c005f;
    public static final int regiosListView1=0x7f0c001f;
    public static final int cycling=0x7f0c0047;
    public static final int rl_walk=0x7f0c004a;
    public static final int rl_bike=0x7f0c0048;
    public static final int rl_car=0x7f0c004e;

    public static final int thumbnail=0x7f0c0021;
    public static final int distance=0x7f0c0023;

    /**
     * amount (56) opens a run up to wonId (68) mixing fields declared far apart: scanButton 57,
     * handelaarsCode 58, snapButton 59, bonId 5a, bonPath 5b, ok 5c, route 5d, toDelete 5e,
     * overview 5f, addDeleteL 60, addButton 61, deleteButton 62, sendExitL 63, send 64, exit 65,
     * bonnenL 66, bonnenListId 67.
     */
    public static final int amount=0x7f0c0056;
    public static final int label=0x7f0c0022;
    public static final int scanButton=0x7f0c0057;
    public static final int snapButton=0x7f0c0059;
    public static final int handelaarsCode=0x7f0c0058;
    public static final int bonPath=0x7f0c005b;
    public static final int bonId=0x7f0c005a;
    public static final int routesList=0x7f0c0043;
    public static final int bonnenListId=0x7f0c0067;
    public static final int exit=0x7f0c0065;
    public static final int send=0x7f0c0064;
    public static final int addButton=0x7f0c0061;
    public static final int ok=0x7f0c005c;
    public static final int route=0x7f0c005d;
    public static final int toDelete=0x7f0c005e;

    public static final int infoFrameLayout=0x7f0c0039;
    public static final int rl_info_layout=0x7f0c0038;
    public static final int directionImageId=0x7f0c0028;
    public static final int subtileId=0x7f0c0081;
    public static final int rl_categorie=0x7f0c0031;
    public static final int route_name=0x7f0c0027;
    public static final int route_title=0x7f0c0032;
    public static final int route_separator=0x7f0c0050;
    public static final int titleId=0x7f0c0080;
    public static final int rl_info=0x7f0c003f;
    public static final int poi_more=0x7f0c0079;
    public static final int rl_show_route=0x7f0c0042;
    public static final int rl_min=0x7f0c0041;
    public static final int regioId=0x7f0c001e;
    public static final int poi_image_pager=0x7f0c0082;
    public static final int poi_image_image=0x7f0c0086;
    public static final int poi_image_name=0x7f0c0085;
    public static final int poi_image_description=0x7f0c0087;
    public static final int keywords=0x7f0c0045;
    public static final int kids=0x7f0c004b;
    public static final int email=0x7f0c001b;
    /**
     * rl_route_info here (0x7f0c0037) differs from Layout.rl_route_info (0x7f030010). It sits just
     * below rl_info_layout 38 and infoFrameLayout 39.
     */
    public static final int rl_route_info=0x7f0c0037;
    public static final int rl_route_name=0x7f0c003c;

    public static final int lblHeader=0x7f0c0011;
    public static final int lblDistance=0x7f0c0012;
    public static final int lblDescription=0x7f0c0013;
    public static final int routeSummeryView=0x7f0c0014;
    public static final int tv=0x7f0c007e;
    public static final int speek_button=0x7f0c007d;
    public static final int st_image_in_flow=0x7f0c007f;

    public static final int rotating_view=0x7f0c0025;
    public static final int rotate_map_id=0x7f0c0026;

    public static final int invisible_id2=0x7f0c002d;
    public static final int proxi_invisible=0x7f0c002a;
    public static final int proxi_id=0x7f0c002b;
    public static final int info_layout=0x7f0c006a;
    public static final int info_skyline=0x7f0c003a;

    public static final int bigPicture=0x7f0c001d;

    public static final int searchLayout=0x7f0c0044;
    public static final int routeSpinner=0x7f0c0055;
    public static final int searchRoute=0x7f0c0046;
    public static final int btnPlaylist=0x7f0c0090;
    public static final int videoPlayer=0x7f0c0098;
    public static final int videoTitle=0x7f0c0099;
    public static final int videoDescription=0x7f0c0097;
    public static final int videoProgressBar=0x7f0c009a;

    /**
     * Player controls run from btnPrevious 6e through btnBackward, btnPlay, btnForward and btnNext
     * 72. Then come songProgressBar 73, timerDisplay 74 and the two song duration labels at 75 and
     * 76.
     */
    public static final int btnPlay=0x7f0c0070;
    public static final int btnBackward=0x7f0c006f;
    public static final int btnForward=0x7f0c0071;
    public static final int btnPrevious=0x7f0c006e;
    public static final int btnShuffle=0x7f0c0093;
    public static final int btnRepeat=0x7f0c0092;
    public static final int songThumbnail=0x7f0c0091;

    public static final int player_header_bg=0x7f0c006b;
    public static final int player_footer_bg=0x7f0c006d;

    public static final int songTitle=0x7f0c006c;
    public static final int songCurrentDurationLabel=0x7f0c0075;
    public static final int songTotalDurationLabel=0x7f0c0076;
    public static final int songProgressBar=0x7f0c0073;

    public static final int surface_view=0x7f0c00b3;

    /**
     * From here to the end the fields are declared alphabetically, so their values jump around.
     * Among them, balloon_item_more_images 8a, audio 8b, video 8c and external_links 8d are
     * consecutive by value, followed by nearby_poi_show_on_map 8e and st_navigator_close 8f.
     */
    public static final int addDeleteL=0x7f0c0060;
    public static final int balloon_item_audio=0x7f0c008b;
    public static final int balloon_item_external_links=0x7f0c008d;
    public static final int balloon_item_more_images=0x7f0c008a;
    public static final int balloon_item_video=0x7f0c008c;
    public static final int big_picture_layout=0x7f0c0083;
    public static final int bonnenL=0x7f0c0066;
    public static final int box_splash_layout=0x7f0c0010;
    public static final int btnNext=0x7f0c0072;
    public static final int button_exit=0x7f0c002f;
    public static final int button_map=0x7f0c0052;
    public static final int button_my_location=0x7f0c0053;
    public static final int captureFront=0x7f0c0020;
    public static final int directionTextId=0x7f0c0029;
    public static final int home=0x7f0c0089;
    public static final int item_add_route=0x7f0c00bf;
    public static final int item_info_route=0x7f0c00be;
    public static final int mapPreview=0x7f0c003d;
    public static final int navigator_layout=0x7f0c0069;
    public static final int nearby_poi_show_on_map=0x7f0c008e;
    public static final int progressBar=0x7f0c004f;
    public static final int progressBar1=0x7f0c000c;
    public static final int rl_close=0x7f0c003b;
    public static final int rl_family=0x7f0c004c;
    public static final int sendExitL=0x7f0c0063;
    public static final int sign_id=0x7f0c002e;
    public static final int st_image_description=0x7f0c0095;
    public static final int st_navigator_close=0x7f0c008f;
    public static final int st_poi_image_id=0x7f0c0094;
    public static final int superuser=0x7f0c00ba;
    public static final int userGuide=0x7f0c00b2;
    public static final int videoCurrentDurationLabel=0x7f0c009b;
    public static final int videoName=0x7f0c0096;
    public static final int videoTotalDurationLabel=0x7f0c009c;
    public static final int wonId=0x7f0c0068;
}
