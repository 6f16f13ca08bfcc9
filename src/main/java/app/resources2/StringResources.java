/*
 * Holds integer ids for string resources, one public static final int per string, so other code
 * can look text up through the platform's resource API by id rather than by literal. Part of the
 * fields get their id inline and are compile-time constants. The rest are blank finals that get
 * their single value in the static initializer when the class is first initialized. Callers read
 * both kinds the same way. Names are grouped by prefix, such as abc_,
 * common_google_play_services_, exo_, color_, finishing_, hair_ and dialog_, and within the runs
 * shown the ids rise in the same order as the names.
 */
package app.resources2;

/**
 * Declared final and holding only static fields, so it serves as a namespace: callers write
 * StringResources.name and never need an instance.
 */
public final class StringResources {
    /**
     * The abc_ names take consecutive ids from 2131820556 to 2131820582, each one more than the
     * name before it. For example, abc_action_mode_done is the fourth entry, so its id is
     * 2131820556 + 3 = 2131820559.
     */
    public static final int abc_action_bar_home_description = 2131820556;
    public static final int abc_action_bar_up_description = 2131820557;
    public static final int abc_action_menu_overflow_description = 2131820558;
    public static final int abc_action_mode_done = 2131820559;
    public static final int abc_activity_chooser_view_see_all = 2131820560;
    public static final int abc_activitychooserview_choose_application = 2131820561;
    public static final int abc_capital_off = 2131820562;
    public static final int abc_capital_on = 2131820563;
    public static final int abc_menu_alt_shortcut_label = 2131820564;
    public static final int abc_menu_ctrl_shortcut_label = 2131820565;
    public static final int abc_menu_delete_shortcut_label = 2131820566;
    public static final int abc_menu_enter_shortcut_label = 2131820567;
    public static final int abc_menu_function_shortcut_label = 2131820568;
    public static final int abc_menu_meta_shortcut_label = 2131820569;
    public static final int abc_menu_shift_shortcut_label = 2131820570;
    public static final int abc_menu_space_shortcut_label = 2131820571;
    public static final int abc_menu_sym_shortcut_label = 2131820572;
    public static final int abc_prepend_shortcut_label = 2131820573;
    public static final int abc_search_hint = 2131820574;
    public static final int abc_searchview_description_clear = 2131820575;
    public static final int abc_searchview_description_query = 2131820576;
    public static final int abc_searchview_description_search = 2131820577;
    public static final int abc_searchview_description_submit = 2131820578;
    public static final int abc_searchview_description_voice = 2131820579;
    public static final int abc_shareactionprovider_share_with = 2131820580;
    public static final int abc_shareactionprovider_share_with_application = 2131820581;
    public static final int abc_toolbar_collapse_description = 2131820582;
    /**
     * A blank final: Java requires exactly one assignment, and that assignment is 2131820603 in
     * the static block. Because it is not a constant variable, a class that reads it fetches the
     * field at run time, which first runs this class's static initializer.
     */
    public static final int app_name;
    /**
     * Sits at 2131820605, between app_name (2131820603) and apply (2131820606). Inline and
     * static-block ids therefore share one numbering, and two names given the same value would
     * fetch the same string.
     */
    public static final int appbar_scrolling_view_behavior = 2131820605;
    public static final int apply;
    public static final int bottom_sheet_behavior = 2131820656;
    public static final int btn_dismiss = 2131820669;
    public static final int btn_view_my_wishlist;
    public static final int cart_add;
    public static final int cart_checkout;
    /**
     * Among the category_ names, blush (2131820708) is inline while brow through eyeshadow
     * (2131820709 to 2131820712) are assigned in the static block. The number alone does not show
     * which kind a field is; only its declaration does.
     */
    public static final int category_blush = 2131820708;
    public static final int category_brow;
    public static final int category_contour;
    public static final int category_eyeliner;
    public static final int category_eyeshadow;
    public static final int category_foundation;
    public static final int category_highlight = 2131820717;
    public static final int category_hotlooks;
    public static final int category_lipliner;
    public static final int category_lipsticker;
    public static final int category_lower_eyeliner = 2131820721;
    public static final int category_mascara;
    public static final int change_photo = 2131820726;
    public static final int character_counter_content_description = 2131820727;
    public static final int character_counter_pattern = 2131820728;
    public static final int clear;
    public static final int collapse;
    /**
     * The 21 color_ names, beige through white, are all assigned in the static block with
     * consecutive ids 2131820899 to 2131820919. 2131820919 - 2131820899 + 1 = 21 matches the
     * count.
     */
    public static final int color_beige;
    public static final int color_berry;
    public static final int color_black;
    public static final int color_blue;
    public static final int color_bold;
    public static final int color_brown;
    public static final int color_cool;
    public static final int color_coral;
    public static final int color_gold;
    public static final int color_green;
    public static final int color_neutral;
    public static final int color_nude;
    public static final int color_orange;
    public static final int color_others;
    public static final int color_peach;
    public static final int color_pink;
    public static final int color_purple;
    public static final int color_red;
    public static final int color_silver;
    public static final int color_warm;
    public static final int color_white;
    /**
     * These Google Play Services ids run inline from 2131820944 to 2131820958. The following
     * common_open_on_phone and common_signin_button_* continue the sequence at 2131820959 to
     * 2131820961.
     */
    public static final int common_google_play_services_enable_button = 2131820944;
    public static final int common_google_play_services_enable_text = 2131820945;
    public static final int common_google_play_services_enable_title = 2131820946;
    public static final int common_google_play_services_install_button = 2131820947;
    public static final int common_google_play_services_install_text = 2131820948;
    public static final int common_google_play_services_install_title = 2131820949;
    public static final int common_google_play_services_notification_channel_name = 2131820950;
    public static final int common_google_play_services_notification_ticker = 2131820951;
    public static final int common_google_play_services_unknown_issue = 2131820952;
    public static final int common_google_play_services_unsupported_text = 2131820953;
    public static final int common_google_play_services_update_button = 2131820954;
    public static final int common_google_play_services_update_text = 2131820955;
    public static final int common_google_play_services_update_title = 2131820956;
    public static final int common_google_play_services_updating_text = 2131820957;
    public static final int common_google_play_services_wear_update_text = 2131820958;
    public static final int common_open_on_phone = 2131820959;
    public static final int common_signin_button_text = 2131820960;
    public static final int common_signin_button_text_long = 2131820961;
    /**
     * The delete_ trio takes 2131820982 to 2131820984 in the static block. A class using these
     * reads them live, so they cannot appear as switch case labels or annotation values, which
     * need constants.
     */
    public static final int delete_alert;
    public static final int delete_cancel;
    public static final int delete_ok;
    public static final int dialog_leave_picker_content;
    public static final int dialog_leave_picker_title;
    /**
     * The four dialog_login_ ids (2131820987 to 2131820990) are inline. The dialog_leave_picker_
     * ids just before them and the dialog_maxlook_ ids just after are assigned in the static
     * block.
     */
    public static final int dialog_login_btn = 2131820987;
    public static final int dialog_login_cancel = 2131820988;
    public static final int dialog_login_content = 2131820989;
    public static final int dialog_login_title = 2131820990;
    public static final int dialog_maxlook_cancel;
    public static final int dialog_maxlook_content;
    public static final int dialog_maxlook_title;
    public static final int dialog_no_makeup_btn;
    public static final int dialog_no_makeup_content;
    public static final int dialog_no_makeup_title;
    public static final int dialog_wishlist_btn;
    public static final int dialog_wishlist_cancel;
    public static final int dialog_wishlist_content;
    public static final int dialog_wishlist_title;
    public static final int done = 2131821002;
    /**
     * The 32 exo_ names take consecutive inline ids 2131821035 to 2131821066. Being constants,
     * their values are copied into any class that uses them when that class is compiled.
     */
    public static final int exo_controls_fastforward_description = 2131821035;
    public static final int exo_controls_fullscreen_description = 2131821036;
    public static final int exo_controls_next_description = 2131821037;
    public static final int exo_controls_pause_description = 2131821038;
    public static final int exo_controls_play_description = 2131821039;
    public static final int exo_controls_previous_description = 2131821040;
    public static final int exo_controls_repeat_all_description = 2131821041;
    public static final int exo_controls_repeat_off_description = 2131821042;
    public static final int exo_controls_repeat_one_description = 2131821043;
    public static final int exo_controls_rewind_description = 2131821044;
    public static final int exo_controls_shuffle_description = 2131821045;
    public static final int exo_controls_stop_description = 2131821046;
    public static final int exo_download_completed = 2131821047;
    public static final int exo_download_description = 2131821048;
    public static final int exo_download_downloading = 2131821049;
    public static final int exo_download_failed = 2131821050;
    public static final int exo_download_notification_channel_name = 2131821051;
    public static final int exo_download_removing = 2131821052;
    public static final int exo_item_list = 2131821053;
    public static final int exo_track_bitrate = 2131821054;
    public static final int exo_track_mono = 2131821055;
    public static final int exo_track_resolution = 2131821056;
    public static final int exo_track_selection_auto = 2131821057;
    public static final int exo_track_selection_none = 2131821058;
    public static final int exo_track_selection_title_audio = 2131821059;
    public static final int exo_track_selection_title_text = 2131821060;
    public static final int exo_track_selection_title_video = 2131821061;
    public static final int exo_track_stereo = 2131821062;
    public static final int exo_track_surround = 2131821063;
    public static final int exo_track_surround_5_point_1 = 2131821064;
    public static final int exo_track_surround_7_point_1 = 2131821065;
    public static final int exo_track_unknown = 2131821066;
    public static final int fab_transformation_scrim_behavior = 2131821067;
    public static final int fab_transformation_sheet_behavior = 2131821068;
    /**
     * filter and the three filter_by_ names get 2131821087 to 2131821090 in the static block.
     * filter_show_my_fav follows inline at 2131821091.
     */
    public static final int filter;
    public static final int filter_by_brand;
    public static final int filter_by_colour;
    public static final int filter_by_finish;
    public static final int filter_show_my_fav = 2131821091;
    /**
     * The twelve finishing_ names, glitter to shimmer, are assigned 2131821094 to 2131821105 in
     * the static block.
     */
    public static final int finishing_glitter;
    public static final int finishing_glossy;
    public static final int finishing_highshine;
    public static final int finishing_illuminating;
    public static final int finishing_luminous;
    public static final int finishing_matte;
    public static final int finishing_metallic;
    public static final int finishing_natural;
    public static final int finishing_pearl;
    public static final int finishing_satin;
    public static final int finishing_sheer;
    public static final int finishing_shimmer;
    public static final int function_name = 2131821149;
    public static final int g_e_connect;
    public static final int g_e_connect_title;
    public static final int g_e_server;
    public static final int g_e_server_title;
    /**
     * hairAr_book_title (2131821182) comes before hair_color_auburn (2131821186) because uppercase
     * 'A' sorts before '_' in ASCII. This is the ordering the ids follow here.
     */
    public static final int hairAr_book_title;
    public static final int hairAr_lable_hairBook = 2131821183;
    public static final int hairAr_lable_hot = 2131821184;
    public static final int hairAr_title;
    /**
     * The 15 hair_color_ names are inline and consecutive, 2131821186 to 2131821200.
     */
    public static final int hair_color_auburn = 2131821186;
    public static final int hair_color_black = 2131821187;
    public static final int hair_color_blonde = 2131821188;
    public static final int hair_color_blue = 2131821189;
    public static final int hair_color_bold = 2131821190;
    public static final int hair_color_brown = 2131821191;
    public static final int hair_color_copper = 2131821192;
    public static final int hair_color_dark_brown = 2131821193;
    public static final int hair_color_green = 2131821194;
    public static final int hair_color_light_brown = 2131821195;
    public static final int hair_color_others = 2131821196;
    public static final int hair_color_pink = 2131821197;
    public static final int hair_color_purple = 2131821198;
    public static final int hair_color_red = 2131821199;
    public static final int hair_color_silver = 2131821200;
    public static final int hair_filter_formulation_cream = 2131821201;
    public static final int hair_filter_formulation_foam = 2131821202;
    public static final int hair_filter_formulation_gel = 2131821203;
    public static final int hair_filter_formulation_liquid = 2131821204;
    public static final int hair_filter_formulation_others = 2131821205;
    public static final int hair_filter_formulation_spray = 2131821206;
    public static final int hair_filter_ingredient_ammoniafree = 2131821207;
    public static final int hair_filter_ingredient_ceramide = 2131821208;
    public static final int hair_filter_ingredient_plantderivedoil = 2131821209;
    public static final int hair_filter_ingredient_prokeratin = 2131821210;
    public static final int hair_filter_ingredient_watersolublecollagen = 2131821211;
    public static final int hair_filter_look_glossy = 2131821212;
    public static final int hair_filter_look_matte = 2131821213;
    public static final int hair_filter_type_bleach = 2131821214;
    public static final int hair_filter_type_demiperm = 2131821215;
    /**
     * Within hair_filter_type_, formulation, ingredient, look and product_type are set in the
     * static block, and the other five are inline. All nine still interleave by name: demiperm
     * 2131821215, formulation 2131821216, look 2131821218, permanent 2131821219, product_type
     * 2131821220.
     */
    public static final int hair_filter_type_formulation;
    public static final int hair_filter_type_ingredient;
    public static final int hair_filter_type_look;
    public static final int hair_filter_type_permanent = 2131821219;
    public static final int hair_filter_type_product_type;
    public static final int hair_filter_type_semiperm = 2131821221;
    public static final int hair_filter_type_temporary = 2131821222;
    public static final int hide_bottom_view_on_scroll_behavior = 2131821223;
    public static final int hotlooks_original;
    public static final int landing_banner = 2131821276;
    public static final int landing_home = 2131821278;
    public static final int landing_picker_lower = 2131821279;
    public static final int landing_picker_upper = 2131821280;
    public static final int landing_snap_lower = 2131821281;
    public static final int landing_snap_upper = 2131821282;
    public static final int landing_try_on_lower = 2131821283;
    public static final int landing_try_on_upper = 2131821284;
    public static final int leave_alert_content = 2131821286;
    public static final int leave_alert_title = 2131821287;
    public static final int leave_cancel;
    public static final int leave_confirm;
    public static final int leave_to_cart_alert_content = 2131821290;
    public static final int leave_to_cart_alert_title = 2131821291;
    /**
     * msg_added_to_wishlist (2131821421) and msg_video_min_length (2131821423) are not adjacent.
     * No field in this class holds 2131821422.
     */
    public static final int msg_added_to_wishlist;
    public static final int msg_video_min_length;
    public static final int mtrl_chip_close_icon_content_description = 2131821424;
    public static final int my_look_retake_photo;
    public static final int my_look_retake_video;
    /**
     * mylooks (2131821744) sorts after my_look_retake_photo and my_look_retake_video (2131821736,
     * 2131821737) because '_' comes before 'l' in ASCII. mylooks_saved follows inline at
     * 2131821745.
     */
    public static final int mylooks;
    public static final int mylooks_saved = 2131821745;
    public static final int password_toggle_content_description = 2131821898;
    public static final int path_password_eye = 2131821899;
    public static final int path_password_eye_mask_strike_through = 2131821900;
    public static final int path_password_eye_mask_visible = 2131821901;
    public static final int path_password_strike_through = 2131821902;
    /**
     * The six permission_ ids are set in the static block. permission_setting jumps from
     * permission_confirm's 2131821907 to 2131821911, and no field here takes the values in
     * between.
     */
    public static final int permission_album_content;
    public static final int permission_album_title;
    public static final int permission_camera_content;
    public static final int permission_camera_title;
    public static final int permission_confirm;
    public static final int permission_setting;
    public static final int picker_title;
    /**
     * picker_tutorial_1 to picker_tutorial_3 are inline at 2131821913 to 2131821915, right after
     * picker_title, which is set in the static block to 2131821912.
     */
    public static final int picker_tutorial_1 = 2131821913;
    public static final int picker_tutorial_2 = 2131821914;
    public static final int picker_tutorial_3 = 2131821915;
    public static final int remove = 2131822197;
    public static final int reset = 2131822199;
    public static final int save = 2131822207;
    public static final int search_brand = 2131822212;
    public static final int search_menu_title = 2131822213;
    /**
     * see_all (2131822214) directly follows the inline search_menu_title (2131822213).
     */
    public static final int see_all;
    public static final int selectphoto_title;
    public static final int snap_title;
    public static final int snap_tutorial_1 = 2131822232;
    public static final int snap_tutorial_2 = 2131822233;
    public static final int status_bar_notification_info_overflow = 2131822238;
    public static final int takephoto_title;
    public static final int try_on_title;
    /**
     * The warning_Image_ trio, set in the static block to 2131822282 to 2131822284, carries the
     * highest ids in the class.
     */
    public static final int warning_Image_confirm;
    public static final int warning_Image_content;
    public static final int warning_Image_title;

    // Assigned here rather than inline so these ids are not compile-time constants.
    static {
        // Runs once, on first initialization of the class. Reading an inline constant such as done
        // never triggers it, because that value was already copied into the caller. No assignment
        // here reads another field, so the order of lines has no effect. Dropping a line, or
        // assigning a field twice, fails to compile.
        app_name = 2131820603;
        apply = 2131820606;
        btn_view_my_wishlist = 2131820687;
        cart_add = 2131820706;
        cart_checkout = 2131820707;
        category_brow = 2131820709;
        category_contour = 2131820710;
        category_eyeliner = 2131820711;
        category_eyeshadow = 2131820712;
        category_foundation = 2131820716;
        category_hotlooks = 2131820718;
        category_lipliner = 2131820719;
        category_lipsticker = 2131820720;
        category_mascara = 2131820722;
        clear = 2131820897;
        collapse = 2131820898;
        // Each color_ id here is one more than the line above it.
        color_beige = 2131820899;
        color_berry = 2131820900;
        color_black = 2131820901;
        color_blue = 2131820902;
        color_bold = 2131820903;
        color_brown = 2131820904;
        color_cool = 2131820905;
        color_coral = 2131820906;
        color_gold = 2131820907;
        color_green = 2131820908;
        color_neutral = 2131820909;
        color_nude = 2131820910;
        color_orange = 2131820911;
        color_others = 2131820912;
        color_peach = 2131820913;
        color_pink = 2131820914;
        color_purple = 2131820915;
        color_red = 2131820916;
        color_silver = 2131820917;
        color_warm = 2131820918;
        color_white = 2131820919;
        delete_alert = 2131820982;
        delete_cancel = 2131820983;
        delete_ok = 2131820984;
        // These two ids and the dialog_maxlook_ ids that follow skip 2131820987 to 2131820990,
        // which belong to the inline dialog_login_ fields.
        dialog_leave_picker_content = 2131820985;
        dialog_leave_picker_title = 2131820986;
        dialog_maxlook_cancel = 2131820991;
        dialog_maxlook_content = 2131820992;
        dialog_maxlook_title = 2131820993;
        dialog_no_makeup_btn = 2131820994;
        dialog_no_makeup_content = 2131820995;
        dialog_no_makeup_title = 2131820996;
        dialog_wishlist_btn = 2131820997;
        dialog_wishlist_cancel = 2131820998;
        dialog_wishlist_content = 2131820999;
        dialog_wishlist_title = 2131821000;
        filter = 2131821087;
        filter_by_brand = 2131821088;
        filter_by_colour = 2131821089;
        filter_by_finish = 2131821090;
        // finishing_ values are consecutive and in name order, so inserting a name in the middle
        // would shift every later id by one.
        finishing_glitter = 2131821094;
        finishing_glossy = 2131821095;
        finishing_highshine = 2131821096;
        finishing_illuminating = 2131821097;
        finishing_luminous = 2131821098;
        finishing_matte = 2131821099;
        finishing_metallic = 2131821100;
        finishing_natural = 2131821101;
        finishing_pearl = 2131821102;
        finishing_satin = 2131821103;
        finishing_sheer = 2131821104;
        finishing_shimmer = 2131821105;
        g_e_connect = 2131821150;
        g_e_connect_title = 2131821151;
        g_e_server = 2131821152;
        g_e_server_title = 2131821153;
        hairAr_book_title = 2131821182;
        hairAr_title = 2131821185;
        // hair_filter_type_look (2131821218) and product_type (2131821220) leave 2131821219 to the
        // inline hair_filter_type_permanent.
        hair_filter_type_formulation = 2131821216;
        hair_filter_type_ingredient = 2131821217;
        hair_filter_type_look = 2131821218;
        hair_filter_type_product_type = 2131821220;
        hotlooks_original = 2131821231;
        leave_cancel = 2131821288;
        leave_confirm = 2131821289;
        msg_added_to_wishlist = 2131821421;
        msg_video_min_length = 2131821423;
        // my_look_retake_photo and my_look_retake_video take 2131821736 and 2131821737. mylooks
        // comes next at 2131821744.
        my_look_retake_photo = 2131821736;
        my_look_retake_video = 2131821737;
        mylooks = 2131821744;
        permission_album_content = 2131821903;
        permission_album_title = 2131821904;
        permission_camera_content = 2131821905;
        permission_camera_title = 2131821906;
        permission_confirm = 2131821907;
        // permission_setting is 2131821911, four above permission_confirm's 2131821907.
        permission_setting = 2131821911;
        picker_title = 2131821912;
        see_all = 2131822214;
        selectphoto_title = 2131822215;
        snap_title = 2131822231;
        takephoto_title = 2131822274;
        try_on_title = 2131822276;
        // These three are the final assignments. Once they run, every blank final in the class
        // holds its id.
        warning_Image_confirm = 2131822282;
        warning_Image_content = 2131822283;
        warning_Image_title = 2131822284;
    }
}
