/*
 * Holds a flat table of named int constants and no methods, so the only behaviour is reading a
 * field to get its fixed number. The values rise in step with the alphabetical order of the names,
 * from 2131165185 in the first field to 2131165471 in the last. No value repeats, so a number
 * found at run time maps back to exactly one name. Most fields carry their value inline, but five
 * blank finals are filled by the static block at the end, and that changes how other classes
 * compile against them.
 */
package app.resources2;

/**
 * Final and holding only static fields, so it cannot be subclassed and an instance would carry no
 * state of its own. The implicit constructor is still public, because the class is public, so new
 * Dimens() compiles even though it yields nothing useful.
 */
public final class Dimens {
    /**
     * The abc_ fields run without a gap from 2131165185 here to 2131165262, each one greater than
     * the field above. Putting a new name in the middle of this block without moving later values
     * would give it a number that a neighbour already uses.
     */
    public static final int abc_action_bar_content_inset_material = 2131165185;
    public static final int abc_action_bar_content_inset_with_nav = 2131165186;
    public static final int abc_action_bar_default_height_material = 2131165187;
    public static final int abc_action_bar_default_padding_end_material = 2131165188;
    public static final int abc_action_bar_default_padding_start_material = 2131165189;
    public static final int abc_action_bar_elevation_material = 2131165190;
    public static final int abc_action_bar_icon_vertical_padding_material = 2131165191;
    public static final int abc_action_bar_overflow_padding_end_material = 2131165192;
    public static final int abc_action_bar_overflow_padding_start_material = 2131165193;
    public static final int abc_action_bar_stacked_max_height = 2131165194;
    public static final int abc_action_bar_stacked_tab_max_width = 2131165195;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131165196;
    public static final int abc_action_bar_subtitle_top_margin_material = 2131165197;
    public static final int abc_action_button_min_height_material = 2131165198;
    public static final int abc_action_button_min_width_material = 2131165199;
    public static final int abc_action_button_min_width_overflow_material = 2131165200;
    public static final int abc_alert_dialog_button_bar_height = 2131165201;
    public static final int abc_alert_dialog_button_dimen = 2131165202;
    public static final int abc_button_inset_horizontal_material = 2131165203;
    public static final int abc_button_inset_vertical_material = 2131165204;
    public static final int abc_button_padding_horizontal_material = 2131165205;
    public static final int abc_button_padding_vertical_material = 2131165206;
    public static final int abc_cascading_menus_min_smallest_width = 2131165207;
    public static final int abc_config_prefDialogWidth = 2131165208;
    public static final int abc_control_corner_material = 2131165209;
    public static final int abc_control_inset_material = 2131165210;
    public static final int abc_control_padding_material = 2131165211;
    public static final int abc_dialog_corner_radius_material = 2131165212;
    public static final int abc_dialog_fixed_height_major = 2131165213;
    public static final int abc_dialog_fixed_height_minor = 2131165214;
    public static final int abc_dialog_fixed_width_major = 2131165215;
    public static final int abc_dialog_fixed_width_minor = 2131165216;
    public static final int abc_dialog_list_padding_bottom_no_buttons = 2131165217;
    public static final int abc_dialog_list_padding_top_no_title = 2131165218;
    public static final int abc_dialog_min_width_major = 2131165219;
    public static final int abc_dialog_min_width_minor = 2131165220;
    public static final int abc_dialog_padding_material = 2131165221;
    public static final int abc_dialog_padding_top_material = 2131165222;
    public static final int abc_dialog_title_divider_material = 2131165223;
    public static final int abc_disabled_alpha_material_dark = 2131165224;
    public static final int abc_disabled_alpha_material_light = 2131165225;
    public static final int abc_dropdownitem_icon_width = 2131165226;
    public static final int abc_dropdownitem_text_padding_left = 2131165227;
    public static final int abc_dropdownitem_text_padding_right = 2131165228;
    public static final int abc_edit_text_inset_bottom_material = 2131165229;
    public static final int abc_edit_text_inset_horizontal_material = 2131165230;
    public static final int abc_edit_text_inset_top_material = 2131165231;
    public static final int abc_floating_window_z = 2131165232;
    public static final int abc_list_item_height_large_material = 2131165233;
    public static final int abc_list_item_height_material = 2131165234;
    public static final int abc_list_item_height_small_material = 2131165235;
    public static final int abc_list_item_padding_horizontal_material = 2131165236;
    public static final int abc_panel_menu_list_width = 2131165237;
    public static final int abc_progress_bar_height_material = 2131165238;
    public static final int abc_search_view_preferred_height = 2131165239;
    public static final int abc_search_view_preferred_width = 2131165240;
    public static final int abc_seekbar_track_background_height_material = 2131165241;
    public static final int abc_seekbar_track_progress_height_material = 2131165242;
    public static final int abc_select_dialog_padding_start_material = 2131165243;
    public static final int abc_switch_padding = 2131165244;
    public static final int abc_text_size_body_1_material = 2131165245;
    public static final int abc_text_size_body_2_material = 2131165246;
    public static final int abc_text_size_button_material = 2131165247;
    public static final int abc_text_size_caption_material = 2131165248;
    public static final int abc_text_size_display_1_material = 2131165249;
    public static final int abc_text_size_display_2_material = 2131165250;
    public static final int abc_text_size_display_3_material = 2131165251;
    public static final int abc_text_size_display_4_material = 2131165252;
    public static final int abc_text_size_headline_material = 2131165253;
    public static final int abc_text_size_large_material = 2131165254;
    public static final int abc_text_size_medium_material = 2131165255;
    public static final int abc_text_size_menu_header_material = 2131165256;
    public static final int abc_text_size_menu_material = 2131165257;
    public static final int abc_text_size_small_material = 2131165258;
    public static final int abc_text_size_subhead_material = 2131165259;
    public static final int abc_text_size_subtitle_material_toolbar = 2131165260;
    public static final int abc_text_size_title_material = 2131165261;
    public static final int abc_text_size_title_material_toolbar = 2131165262;
    public static final int activity_horizontal_margin = 2131165263;
    public static final int activity_vertical_margin = 2131165264;
    /**
     * Jumps from 2131165264 to 2131165267, and no field holds 2131165265 or 2131165266, so the
     * values are not a dense index. This is the 81st field, yet 2131165267 minus 2131165185 is 82,
     * so subtracting the first value does not give a position in the list.
     */
    public static final int camera_button_size = 2131165267;
    public static final int cardview_compat_inset_shadow = 2131165268;
    public static final int cardview_default_elevation = 2131165269;
    public static final int cardview_default_radius = 2131165270;
    public static final int color_bar_height = 2131165271;
    /**
     * Sixteen numbers, 2131165272 through 2131165287, have no field, so the compat_ fields start
     * at 2131165288 and run to 2131165294.
     */
    public static final int compat_button_inset_horizontal_material = 2131165288;
    public static final int compat_button_inset_vertical_material = 2131165289;
    public static final int compat_button_padding_horizontal_material = 2131165290;
    public static final int compat_button_padding_vertical_material = 2131165291;
    public static final int compat_control_corner_material = 2131165292;
    public static final int compat_notification_large_icon_max_height = 2131165293;
    public static final int compat_notification_large_icon_max_width = 2131165294;
    /**
     * Fourteen numbers, 2131165295 through 2131165308, are skipped here. The 44 design_ fields
     * then take 2131165309 to 2131165352 with no gap.
     */
    public static final int design_appbar_elevation = 2131165309;
    public static final int design_bottom_navigation_active_item_max_width = 2131165310;
    public static final int design_bottom_navigation_active_item_min_width = 2131165311;
    public static final int design_bottom_navigation_active_text_size = 2131165312;
    public static final int design_bottom_navigation_elevation = 2131165313;
    public static final int design_bottom_navigation_height = 2131165314;
    public static final int design_bottom_navigation_icon_size = 2131165315;
    public static final int design_bottom_navigation_item_max_width = 2131165316;
    public static final int design_bottom_navigation_item_min_width = 2131165317;
    public static final int design_bottom_navigation_margin = 2131165318;
    public static final int design_bottom_navigation_shadow_height = 2131165319;
    public static final int design_bottom_navigation_text_size = 2131165320;
    public static final int design_bottom_sheet_modal_elevation = 2131165321;
    public static final int design_bottom_sheet_peek_height_min = 2131165322;
    public static final int design_fab_border_width = 2131165323;
    public static final int design_fab_elevation = 2131165324;
    public static final int design_fab_image_size = 2131165325;
    public static final int design_fab_size_mini = 2131165326;
    public static final int design_fab_size_normal = 2131165327;
    public static final int design_fab_translation_z_hovered_focused = 2131165328;
    public static final int design_fab_translation_z_pressed = 2131165329;
    public static final int design_navigation_elevation = 2131165330;
    public static final int design_navigation_icon_padding = 2131165331;
    public static final int design_navigation_icon_size = 2131165332;
    public static final int design_navigation_item_horizontal_padding = 2131165333;
    public static final int design_navigation_item_icon_padding = 2131165334;
    public static final int design_navigation_max_width = 2131165335;
    public static final int design_navigation_padding_bottom = 2131165336;
    public static final int design_navigation_separator_vertical_padding = 2131165337;
    public static final int design_snackbar_action_inline_max_width = 2131165338;
    public static final int design_snackbar_background_corner_radius = 2131165339;
    public static final int design_snackbar_elevation = 2131165340;
    public static final int design_snackbar_extra_spacing_horizontal = 2131165341;
    public static final int design_snackbar_max_width = 2131165342;
    public static final int design_snackbar_min_width = 2131165343;
    public static final int design_snackbar_padding_horizontal = 2131165344;
    public static final int design_snackbar_padding_vertical = 2131165345;
    public static final int design_snackbar_padding_vertical_2lines = 2131165346;
    public static final int design_snackbar_text_size = 2131165347;
    public static final int design_tab_max_width = 2131165348;
    public static final int design_tab_scrollable_min_width = 2131165349;
    public static final int design_tab_text_size = 2131165350;
    public static final int design_tab_text_size_2line = 2131165351;
    public static final int design_textinput_caption_translate_y = 2131165352;
    public static final int disabled_alpha_material_dark = 2131165353;
    public static final int disabled_alpha_material_light = 2131165354;
    public static final int exo_media_button_height = 2131165355;
    public static final int exo_media_button_width = 2131165356;
    public static final int fab_margin = 2131165357;
    public static final int fastscroll_default_thickness = 2131165358;
    public static final int fastscroll_margin = 2131165359;
    public static final int fastscroll_minimum_range = 2131165360;
    public static final int filter_divider_margin = 2131165361;
    public static final int highlight_alpha_material_colored = 2131165362;
    public static final int highlight_alpha_material_dark = 2131165363;
    public static final int highlight_alpha_material_light = 2131165364;
    public static final int hint_alpha_material_dark = 2131165365;
    public static final int hint_alpha_material_light = 2131165366;
    public static final int hint_pressed_alpha_material_dark = 2131165367;
    public static final int hint_pressed_alpha_material_light = 2131165368;
    /**
     * A blank final with no initializer; the static block gives it 2131165369, the one number
     * between the 2131165368 above and the 2131165370 below. Its value exists only once the class
     * is initialized, so a read from another class triggers that initialization. Reading an inline
     * neighbour such as hot_look_item_stroke_width_unselected does not trigger it, because that
     * value is copied into the reader at compile time.
     */
    public static final int hot_look_item_stroke_width_selected;
    public static final int hot_look_item_stroke_width_unselected = 2131165370;
    /**
     * Skips 2131165371 and 2131165372; no field in this class holds either number.
     */
    public static final int item_touch_helper_max_drag_scroll_per_frame = 2131165373;
    public static final int item_touch_helper_swipe_escape_max_velocity = 2131165374;
    public static final int item_touch_helper_swipe_escape_velocity = 2131165375;
    public static final int loading_layout_elevation = 2131165376;
    /**
     * Skips 2131165377 through 2131165379. The 48 mtrl_ fields then run unbroken from 2131165380
     * to 2131165427.
     */
    public static final int mtrl_bottomappbar_fabOffsetEndMode = 2131165380;
    public static final int mtrl_bottomappbar_fab_cradle_margin = 2131165381;
    public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 2131165382;
    public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 2131165383;
    public static final int mtrl_bottomappbar_height = 2131165384;
    public static final int mtrl_btn_corner_radius = 2131165385;
    public static final int mtrl_btn_dialog_btn_min_width = 2131165386;
    public static final int mtrl_btn_disabled_elevation = 2131165387;
    public static final int mtrl_btn_disabled_z = 2131165388;
    public static final int mtrl_btn_elevation = 2131165389;
    public static final int mtrl_btn_focused_z = 2131165390;
    public static final int mtrl_btn_hovered_z = 2131165391;
    public static final int mtrl_btn_icon_btn_padding_left = 2131165392;
    public static final int mtrl_btn_icon_padding = 2131165393;
    public static final int mtrl_btn_inset = 2131165394;
    public static final int mtrl_btn_letter_spacing = 2131165395;
    public static final int mtrl_btn_padding_bottom = 2131165396;
    public static final int mtrl_btn_padding_left = 2131165397;
    public static final int mtrl_btn_padding_right = 2131165398;
    public static final int mtrl_btn_padding_top = 2131165399;
    public static final int mtrl_btn_pressed_z = 2131165400;
    public static final int mtrl_btn_stroke_size = 2131165401;
    public static final int mtrl_btn_text_btn_icon_padding = 2131165402;
    public static final int mtrl_btn_text_btn_padding_left = 2131165403;
    public static final int mtrl_btn_text_btn_padding_right = 2131165404;
    public static final int mtrl_btn_text_size = 2131165405;
    public static final int mtrl_btn_z = 2131165406;
    public static final int mtrl_card_elevation = 2131165407;
    public static final int mtrl_card_spacing = 2131165408;
    public static final int mtrl_chip_pressed_translation_z = 2131165409;
    public static final int mtrl_chip_text_size = 2131165410;
    public static final int mtrl_fab_elevation = 2131165411;
    public static final int mtrl_fab_translation_z_hovered_focused = 2131165412;
    public static final int mtrl_fab_translation_z_pressed = 2131165413;
    public static final int mtrl_navigation_elevation = 2131165414;
    public static final int mtrl_navigation_item_horizontal_padding = 2131165415;
    public static final int mtrl_navigation_item_icon_padding = 2131165416;
    public static final int mtrl_snackbar_background_corner_radius = 2131165417;
    public static final int mtrl_snackbar_margin = 2131165418;
    public static final int mtrl_textinput_box_bottom_offset = 2131165419;
    public static final int mtrl_textinput_box_corner_radius_medium = 2131165420;
    public static final int mtrl_textinput_box_corner_radius_small = 2131165421;
    public static final int mtrl_textinput_box_label_cutout_padding = 2131165422;
    public static final int mtrl_textinput_box_padding_end = 2131165423;
    public static final int mtrl_textinput_box_stroke_width_default = 2131165424;
    public static final int mtrl_textinput_box_stroke_width_focused = 2131165425;
    public static final int mtrl_textinput_outline_box_expanded_padding = 2131165426;
    public static final int mtrl_toolbar_default_height = 2131165427;
    /**
     * This field and the next are blank finals set by the static block to 2131165428 and
     * 2131165429, the two numbers between the 2131165427 above and the 2131165430 below. Because
     * they are not constant expressions, they cannot be case labels: case
     * Dimens.my_look_item_width fails to compile, while case Dimens.notification_action_icon_size
     * compiles.
     */
    public static final int my_look_item_margin;
    public static final int my_look_item_width;
    /**
     * The fifteen notification_ fields take consecutive values from 2131165430 to 2131165444, with
     * no gap.
     */
    public static final int notification_action_icon_size = 2131165430;
    public static final int notification_action_text_size = 2131165431;
    public static final int notification_big_circle_margin = 2131165432;
    public static final int notification_content_margin_start = 2131165433;
    public static final int notification_large_icon_height = 2131165434;
    public static final int notification_large_icon_width = 2131165435;
    public static final int notification_main_column_padding_top = 2131165436;
    public static final int notification_media_narrow_margin = 2131165437;
    public static final int notification_right_icon_size = 2131165438;
    public static final int notification_right_side_padding_top = 2131165439;
    public static final int notification_small_icon_background_padding = 2131165440;
    public static final int notification_small_icon_size_as_large = 2131165441;
    public static final int notification_subtext_size = 2131165442;
    public static final int notification_top_pad = 2131165443;
    public static final int notification_top_pad_large_text = 2131165444;
    public static final int padding_extra_small = 2131165445;
    public static final int product_color_circle_size = 2131165446;
    public static final int style_bar_height = 2131165447;
    /**
     * Blank finals again, set by the static block to 2131165448 and 2131165449, between
     * style_bar_height and subtitle_corner_radius. Other classes read these two at run time, so a
     * new value here reaches them without recompiling them. A new value for an inline field such
     * as style_bar_height does not reach them, because its old value is already copied into each
     * compiled caller.
     */
    public static final int style_button_stroke_width_selected;
    public static final int style_button_stroke_width_unselected;
    public static final int subtitle_corner_radius = 2131165450;
    public static final int subtitle_outline_width = 2131165451;
    public static final int subtitle_shadow_offset = 2131165452;
    public static final int subtitle_shadow_radius = 2131165453;
    public static final int take_photo_button_size = 2131165454;
    /**
     * The order follows spelling, not size, so the numbers say nothing about which text size is
     * larger. For example, text_size_large is 2131165455 and text_size_small is 2131165457, and
     * normal falls between them at 2131165456.
     */
    public static final int text_size_large = 2131165455;
    public static final int text_size_normal = 2131165456;
    public static final int text_size_small = 2131165457;
    public static final int text_size_xlarge = 2131165458;
    public static final int text_size_xsmall = 2131165459;
    public static final int text_size_xxlarge = 2131165460;
    /**
     * Names sort by character code, so text_size_xxxXlarge (2131165461) comes before
     * text_size_xxxlarge (2131165462): at the fourth letter, uppercase X orders before lowercase
     * l.
     */
    public static final int text_size_xxxXlarge = 2131165461;
    public static final int text_size_xxxlarge = 2131165462;
    /**
     * No field holds 2131165463. The tooltip_ fields then run without a gap to 2131165471.
     */
    public static final int tooltip_corner_radius = 2131165464;
    public static final int tooltip_horizontal_padding = 2131165465;
    public static final int tooltip_margin = 2131165466;
    public static final int tooltip_precise_anchor_extra_offset = 2131165467;
    public static final int tooltip_precise_anchor_threshold = 2131165468;
    public static final int tooltip_vertical_padding = 2131165469;
    public static final int tooltip_y_offset_non_touch = 2131165470;
    /**
     * Ends the table at the largest value. The range 2131165185 to 2131165471 spans 287 numbers,
     * and 38 of them are skipped across six gaps, which leaves the 249 fields declared.
     */
    public static final int tooltip_y_offset_touch = 2131165471;

    // Assigned here rather than inline so these are not compile-time constants.
    static {
        // Each value must fit the slot its field holds in the ascending order above; for example
        // 2131165369 sits between 2131165368 and 2131165370. A blank static final must be assigned
        // exactly once here, so removing one of these lines is a compile error, and so is
        // assigning the same field twice.
        hot_look_item_stroke_width_selected = 2131165369;
        my_look_item_margin = 2131165428;
        my_look_item_width = 2131165429;
        style_button_stroke_width_selected = 2131165448;
        style_button_stroke_width_unselected = 2131165449;
    }
}
