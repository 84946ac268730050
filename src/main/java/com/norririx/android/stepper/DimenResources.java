/*
 * Holds a flat table of named integer values as public static fields of an abstract class, with no
 * methods and no logic of its own. Other code reads a value by naming the field; for example,
 * DimenResources.stepper_progress_spacing yields 2131166959. The fields are not final, so the
 * compiler does not inline them into callers. Each read fetches the field's current value at run
 * time, and any code that writes a field changes it for every later reader. The field initialisers
 * set all values once, when the class is first initialised, so no call order is needed beyond
 * that.
 */
package com.norririx.android.stepper;

/**
 * Being abstract stops direct construction with new, but a subclass could still be instantiated.
 * No instance is ever needed, because every member is static and is read through the class name.
 */
public abstract class DimenResources {

	/**
	 * Values rise strictly with declaration order across the whole table and no two are equal;
	 * this first block steps by one, from 2131165845 here to 2131165850 at
	 * abc_action_bar_elevation_material. Because the fields are not final, they are not constant
	 * expressions, so a switch cannot use them as case labels; callers must compare with if and ==
	 * instead.
	 */
	public static int abc_action_bar_content_inset_material = 2131165845;
	public static int abc_action_bar_content_inset_with_nav = 2131165846;
	public static int abc_action_bar_default_height_material = 2131165847;
	public static int abc_action_bar_default_padding_end_material = 2131165848;
	public static int abc_action_bar_default_padding_start_material = 2131165849;
	public static int abc_action_bar_elevation_material = 2131165850;
	public static int abc_action_bar_icon_vertical_padding_material = 2131165851;
	public static int abc_action_bar_overflow_padding_end_material = 2131165852;
	public static int abc_action_bar_overflow_padding_start_material = 2131165853;
	public static int abc_action_bar_stacked_max_height = 2131165854;
	public static int abc_action_bar_stacked_tab_max_width = 2131165855;
	public static int abc_action_bar_subtitle_bottom_margin_material = 2131165856;
	public static int abc_action_bar_subtitle_top_margin_material = 2131165857;
	public static int abc_action_button_min_height_material = 2131165858;
	public static int abc_action_button_min_width_material = 2131165859;
	public static int abc_action_button_min_width_overflow_material = 2131165860;
	public static int abc_alert_dialog_button_bar_height = 2131165861;
	public static int abc_alert_dialog_button_dimen = 2131165862;
	public static int abc_button_inset_horizontal_material = 2131165863;
	public static int abc_button_inset_vertical_material = 2131165864;
	public static int abc_button_padding_horizontal_material = 2131165865;
	public static int abc_button_padding_vertical_material = 2131165866;
	public static int abc_cascading_menus_min_smallest_width = 2131165867;
	public static int abc_config_prefDialogWidth = 2131165868;
	public static int abc_control_corner_material = 2131165869;
	public static int abc_control_inset_material = 2131165870;
	public static int abc_control_padding_material = 2131165871;
	public static int abc_dialog_corner_radius_material = 2131165872;
	public static int abc_dialog_fixed_height_major = 2131165873;
	public static int abc_dialog_fixed_height_minor = 2131165874;
	public static int abc_dialog_fixed_width_major = 2131165875;
	public static int abc_dialog_fixed_width_minor = 2131165876;
	public static int abc_dialog_list_padding_bottom_no_buttons = 2131165877;
	public static int abc_dialog_list_padding_top_no_title = 2131165878;
	public static int abc_dialog_min_width_major = 2131165879;
	public static int abc_dialog_min_width_minor = 2131165880;
	public static int abc_dialog_padding_material = 2131165881;
	public static int abc_dialog_padding_top_material = 2131165882;
	public static int abc_dialog_title_divider_material = 2131165883;
	public static int abc_disabled_alpha_material_dark = 2131165884;
	public static int abc_disabled_alpha_material_light = 2131165885;
	public static int abc_dropdownitem_icon_width = 2131165886;
	public static int abc_dropdownitem_text_padding_left = 2131165887;
	public static int abc_dropdownitem_text_padding_right = 2131165888;
	public static int abc_edit_text_inset_bottom_material = 2131165889;
	public static int abc_edit_text_inset_horizontal_material = 2131165890;
	public static int abc_edit_text_inset_top_material = 2131165891;
	public static int abc_floating_window_z = 2131165892;
	public static int abc_list_item_height_large_material = 2131165893;
	public static int abc_list_item_height_material = 2131165894;
	public static int abc_list_item_height_small_material = 2131165895;
	public static int abc_list_item_padding_horizontal_material = 2131165896;
	public static int abc_panel_menu_list_width = 2131165897;
	public static int abc_progress_bar_height_material = 2131165898;
	public static int abc_search_view_preferred_height = 2131165899;
	public static int abc_search_view_preferred_width = 2131165900;
	public static int abc_seekbar_track_background_height_material = 2131165901;
	public static int abc_seekbar_track_progress_height_material = 2131165902;
	public static int abc_select_dialog_padding_start_material = 2131165903;
	/**
	 * The sequence skips here: the previous field holds 2131165903 and this one holds 2131165907.
	 * A value therefore cannot be worked out by adding an offset to a neighbouring field; look up
	 * each one by its own name.
	 */
	public static int abc_switch_padding = 2131165907;
	public static int abc_text_size_body_1_material = 2131165908;
	public static int abc_text_size_body_2_material = 2131165909;
	public static int abc_text_size_button_material = 2131165910;
	public static int abc_text_size_caption_material = 2131165911;
	public static int abc_text_size_display_1_material = 2131165912;
	public static int abc_text_size_display_2_material = 2131165913;
	public static int abc_text_size_display_3_material = 2131165914;
	public static int abc_text_size_display_4_material = 2131165915;
	public static int abc_text_size_headline_material = 2131165916;
	public static int abc_text_size_large_material = 2131165917;
	public static int abc_text_size_medium_material = 2131165918;
	public static int abc_text_size_menu_header_material = 2131165919;
	public static int abc_text_size_menu_material = 2131165920;
	public static int abc_text_size_small_material = 2131165921;
	public static int abc_text_size_subhead_material = 2131165922;
	public static int abc_text_size_subtitle_material_toolbar = 2131165923;
	public static int abc_text_size_title_material = 2131165924;
	public static int abc_text_size_title_material_toolbar = 2131165925;
	/**
	 * Another skip follows the last abc_text_size entry. 2131165925 is followed by 2131165931, so
	 * the order of declarations does not imply consecutive numbers.
	 */
	public static int appcompat_dialog_background_inset = 2131165931;
	/**
	 * The three cardview_ entries run consecutively, from 2131165962 to 2131165964, after a gap of
	 * 31 from the field above.
	 */
	public static int cardview_compat_inset_shadow = 2131165962;
	public static int cardview_default_elevation = 2131165963;
	public static int cardview_default_radius = 2131165964;
	/**
	 * The compat_ block is consecutive from 2131166001 to 2131166007; def_drawer_elevation below
	 * then resumes at 2131166009, one value past a skipped slot.
	 */
	public static int compat_button_inset_horizontal_material = 2131166001;
	public static int compat_button_inset_vertical_material = 2131166002;
	public static int compat_button_padding_horizontal_material = 2131166003;
	public static int compat_button_padding_vertical_material = 2131166004;
	public static int compat_control_corner_material = 2131166005;
	public static int compat_notification_large_icon_max_height = 2131166006;
	public static int compat_notification_large_icon_max_width = 2131166007;
	public static int def_drawer_elevation = 2131166009;
	/**
	 * The design_ entries are mostly consecutive, but design_bottom_navigation_margin jumps from
	 * 2131166036 to 2131166038, and design_navigation_max_width skips 2131166056. Code that
	 * iterates by increment would land on values with no field here.
	 */
	public static int design_appbar_elevation = 2131166028;
	public static int design_bottom_navigation_active_item_max_width = 2131166029;
	public static int design_bottom_navigation_active_item_min_width = 2131166030;
	public static int design_bottom_navigation_active_text_size = 2131166031;
	public static int design_bottom_navigation_elevation = 2131166032;
	public static int design_bottom_navigation_height = 2131166033;
	public static int design_bottom_navigation_icon_size = 2131166034;
	public static int design_bottom_navigation_item_max_width = 2131166035;
	public static int design_bottom_navigation_item_min_width = 2131166036;
	public static int design_bottom_navigation_margin = 2131166038;
	public static int design_bottom_navigation_shadow_height = 2131166039;
	public static int design_bottom_navigation_text_size = 2131166040;
	public static int design_bottom_sheet_elevation = 2131166041;
	public static int design_bottom_sheet_modal_elevation = 2131166042;
	public static int design_bottom_sheet_peek_height_min = 2131166043;
	public static int design_fab_border_width = 2131166044;
	public static int design_fab_elevation = 2131166045;
	public static int design_fab_image_size = 2131166046;
	public static int design_fab_size_mini = 2131166047;
	public static int design_fab_size_normal = 2131166048;
	public static int design_fab_translation_z_hovered_focused = 2131166049;
	public static int design_fab_translation_z_pressed = 2131166050;
	public static int design_navigation_elevation = 2131166051;
	public static int design_navigation_icon_padding = 2131166052;
	public static int design_navigation_icon_size = 2131166053;
	public static int design_navigation_item_horizontal_padding = 2131166054;
	public static int design_navigation_item_icon_padding = 2131166055;
	public static int design_navigation_max_width = 2131166057;
	public static int design_navigation_padding_bottom = 2131166058;
	public static int design_navigation_separator_vertical_padding = 2131166059;
	public static int design_snackbar_action_inline_max_width = 2131166060;
	public static int design_snackbar_action_text_color_alpha = 2131166061;
	public static int design_snackbar_background_corner_radius = 2131166062;
	public static int design_snackbar_elevation = 2131166063;
	public static int design_snackbar_extra_spacing_horizontal = 2131166064;
	public static int design_snackbar_max_width = 2131166065;
	public static int design_snackbar_min_width = 2131166066;
	public static int design_snackbar_padding_horizontal = 2131166067;
	public static int design_snackbar_padding_vertical = 2131166068;
	public static int design_snackbar_padding_vertical_2lines = 2131166069;
	public static int design_snackbar_text_size = 2131166070;
	public static int design_tab_max_width = 2131166071;
	public static int design_tab_scrollable_min_width = 2131166072;
	public static int design_tab_text_size = 2131166073;
	public static int design_tab_text_size_2line = 2131166074;
	public static int design_textinput_caption_translate_y = 2131166075;
	/**
	 * The values jump from 2131166075 to 2131166088 between the design_ block and this pair.
	 */
	public static int disabled_alpha_material_dark = 2131166088;
	public static int disabled_alpha_material_light = 2131166089;
	/**
	 * The fastscroll_ entries take three consecutive values, 2131166095 to 2131166097.
	 */
	public static int fastscroll_default_thickness = 2131166095;
	public static int fastscroll_margin = 2131166096;
	public static int fastscroll_minimum_range = 2131166097;
	/**
	 * The highlight_ and hint_ alpha entries form one unbroken run from 2131166103 to 2131166109.
	 */
	public static int highlight_alpha_material_colored = 2131166103;
	public static int highlight_alpha_material_dark = 2131166104;
	public static int highlight_alpha_material_light = 2131166105;
	public static int hint_alpha_material_dark = 2131166106;
	public static int hint_alpha_material_light = 2131166107;
	public static int hint_pressed_alpha_material_dark = 2131166108;
	public static int hint_pressed_alpha_material_light = 2131166109;
	/**
	 * The item_touch_helper_ entries are consecutive, 2131166114 to 2131166116. They are followed
	 * by the largest gap in the table: material_emphasis_disabled starts at 2131166533, 417
	 * higher.
	 */
	public static int item_touch_helper_max_drag_scroll_per_frame = 2131166114;
	public static int item_touch_helper_swipe_escape_max_velocity = 2131166115;
	public static int item_touch_helper_swipe_escape_velocity = 2131166116;
	/**
	 * material_emphasis_high_type is 2131166535, two above material_emphasis_disabled, so
	 * 2131166534 has no field in this table.
	 */
	public static int material_emphasis_disabled = 2131166533;
	public static int material_emphasis_high_type = 2131166535;
	public static int material_emphasis_medium = 2131166536;
	/**
	 * The mtrl_ block is the longest in the table and runs from 2131166559 to 2131166750. Its
	 * internal skips include 2131166566 between the badge entries, 2131166589 between
	 * mtrl_btn_letter_spacing and mtrl_btn_padding_bottom, and 2131166595 before
	 * mtrl_btn_stroke_size.
	 */
	public static int mtrl_alert_dialog_background_inset_bottom = 2131166559;
	public static int mtrl_alert_dialog_background_inset_end = 2131166560;
	public static int mtrl_alert_dialog_background_inset_start = 2131166561;
	public static int mtrl_alert_dialog_background_inset_top = 2131166562;
	public static int mtrl_alert_dialog_picker_background_inset = 2131166563;
	public static int mtrl_badge_horizontal_edge_offset = 2131166564;
	public static int mtrl_badge_long_text_horizontal_padding = 2131166565;
	public static int mtrl_badge_text_horizontal_edge_offset = 2131166567;
	public static int mtrl_badge_text_size = 2131166568;
	public static int mtrl_bottomappbar_fabOffsetEndMode = 2131166572;
	public static int mtrl_bottomappbar_fab_bottom_margin = 2131166573;
	public static int mtrl_bottomappbar_fab_cradle_margin = 2131166574;
	public static int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 2131166575;
	public static int mtrl_bottomappbar_fab_cradle_vertical_offset = 2131166576;
	public static int mtrl_bottomappbar_height = 2131166577;
	public static int mtrl_btn_corner_radius = 2131166578;
	public static int mtrl_btn_dialog_btn_min_width = 2131166579;
	public static int mtrl_btn_disabled_elevation = 2131166580;
	public static int mtrl_btn_disabled_z = 2131166581;
	public static int mtrl_btn_elevation = 2131166582;
	public static int mtrl_btn_focused_z = 2131166583;
	public static int mtrl_btn_hovered_z = 2131166584;
	public static int mtrl_btn_icon_btn_padding_left = 2131166585;
	public static int mtrl_btn_icon_padding = 2131166586;
	public static int mtrl_btn_inset = 2131166587;
	public static int mtrl_btn_letter_spacing = 2131166588;
	public static int mtrl_btn_padding_bottom = 2131166590;
	public static int mtrl_btn_padding_left = 2131166591;
	public static int mtrl_btn_padding_right = 2131166592;
	public static int mtrl_btn_padding_top = 2131166593;
	public static int mtrl_btn_pressed_z = 2131166594;
	public static int mtrl_btn_stroke_size = 2131166596;
	public static int mtrl_btn_text_btn_icon_padding = 2131166597;
	public static int mtrl_btn_text_btn_padding_left = 2131166598;
	public static int mtrl_btn_text_btn_padding_right = 2131166599;
	public static int mtrl_btn_text_size = 2131166600;
	public static int mtrl_btn_z = 2131166601;
	/**
	 * The mtrl_calendar_ entries form one run without gaps, from 2131166603 to 2131166643, which
	 * is 41 fields for 41 values.
	 */
	public static int mtrl_calendar_action_height = 2131166603;
	public static int mtrl_calendar_action_padding = 2131166604;
	public static int mtrl_calendar_bottom_padding = 2131166605;
	public static int mtrl_calendar_content_padding = 2131166606;
	public static int mtrl_calendar_day_corner = 2131166607;
	public static int mtrl_calendar_day_height = 2131166608;
	public static int mtrl_calendar_day_horizontal_padding = 2131166609;
	public static int mtrl_calendar_day_today_stroke = 2131166610;
	public static int mtrl_calendar_day_vertical_padding = 2131166611;
	public static int mtrl_calendar_day_width = 2131166612;
	public static int mtrl_calendar_days_of_week_height = 2131166613;
	public static int mtrl_calendar_dialog_background_inset = 2131166614;
	public static int mtrl_calendar_header_content_padding = 2131166615;
	public static int mtrl_calendar_header_content_padding_fullscreen = 2131166616;
	public static int mtrl_calendar_header_divider_thickness = 2131166617;
	public static int mtrl_calendar_header_height = 2131166618;
	public static int mtrl_calendar_header_height_fullscreen = 2131166619;
	public static int mtrl_calendar_header_selection_line_height = 2131166620;
	public static int mtrl_calendar_header_text_padding = 2131166621;
	public static int mtrl_calendar_header_toggle_margin_bottom = 2131166622;
	public static int mtrl_calendar_header_toggle_margin_top = 2131166623;
	public static int mtrl_calendar_landscape_header_width = 2131166624;
	public static int mtrl_calendar_maximum_default_fullscreen_minor_axis = 2131166625;
	public static int mtrl_calendar_month_horizontal_padding = 2131166626;
	public static int mtrl_calendar_month_vertical_padding = 2131166627;
	public static int mtrl_calendar_navigation_bottom_padding = 2131166628;
	public static int mtrl_calendar_navigation_height = 2131166629;
	public static int mtrl_calendar_navigation_top_padding = 2131166630;
	public static int mtrl_calendar_pre_l_text_clip_padding = 2131166631;
	public static int mtrl_calendar_selection_baseline_to_top_fullscreen = 2131166632;
	public static int mtrl_calendar_selection_text_baseline_to_bottom = 2131166633;
	public static int mtrl_calendar_selection_text_baseline_to_bottom_fullscreen = 2131166634;
	public static int mtrl_calendar_selection_text_baseline_to_top = 2131166635;
	public static int mtrl_calendar_text_input_padding_top = 2131166636;
	public static int mtrl_calendar_title_baseline_to_top = 2131166637;
	public static int mtrl_calendar_title_baseline_to_top_fullscreen = 2131166638;
	public static int mtrl_calendar_year_corner = 2131166639;
	public static int mtrl_calendar_year_height = 2131166640;
	public static int mtrl_calendar_year_horizontal_padding = 2131166641;
	public static int mtrl_calendar_year_vertical_padding = 2131166642;
	public static int mtrl_calendar_year_width = 2131166643;
	public static int mtrl_card_checked_icon_margin = 2131166644;
	public static int mtrl_card_checked_icon_size = 2131166645;
	public static int mtrl_card_corner_radius = 2131166646;
	public static int mtrl_card_dragged_z = 2131166647;
	public static int mtrl_card_elevation = 2131166648;
	public static int mtrl_card_spacing = 2131166649;
	public static int mtrl_chip_pressed_translation_z = 2131166650;
	public static int mtrl_chip_text_size = 2131166651;
	public static int mtrl_exposed_dropdown_menu_popup_elevation = 2131166652;
	public static int mtrl_exposed_dropdown_menu_popup_vertical_offset = 2131166653;
	public static int mtrl_exposed_dropdown_menu_popup_vertical_padding = 2131166654;
	public static int mtrl_extended_fab_bottom_padding = 2131166655;
	public static int mtrl_extended_fab_disabled_elevation = 2131166656;
	public static int mtrl_extended_fab_disabled_translation_z = 2131166657;
	public static int mtrl_extended_fab_elevation = 2131166658;
	public static int mtrl_extended_fab_end_padding = 2131166659;
	public static int mtrl_extended_fab_end_padding_icon = 2131166660;
	public static int mtrl_extended_fab_icon_size = 2131166661;
	public static int mtrl_extended_fab_icon_text_spacing = 2131166662;
	public static int mtrl_extended_fab_min_height = 2131166663;
	public static int mtrl_extended_fab_min_width = 2131166664;
	public static int mtrl_extended_fab_start_padding = 2131166665;
	public static int mtrl_extended_fab_start_padding_icon = 2131166666;
	public static int mtrl_extended_fab_top_padding = 2131166667;
	public static int mtrl_extended_fab_translation_z_base = 2131166668;
	public static int mtrl_extended_fab_translation_z_hovered_focused = 2131166669;
	public static int mtrl_extended_fab_translation_z_pressed = 2131166670;
	public static int mtrl_fab_elevation = 2131166671;
	public static int mtrl_fab_min_touch_target = 2131166672;
	public static int mtrl_fab_translation_z_hovered_focused = 2131166673;
	public static int mtrl_fab_translation_z_pressed = 2131166674;
	public static int mtrl_high_ripple_default_alpha = 2131166675;
	public static int mtrl_high_ripple_focused_alpha = 2131166676;
	public static int mtrl_high_ripple_hovered_alpha = 2131166677;
	public static int mtrl_high_ripple_pressed_alpha = 2131166678;
	public static int mtrl_low_ripple_default_alpha = 2131166679;
	public static int mtrl_low_ripple_focused_alpha = 2131166680;
	public static int mtrl_low_ripple_hovered_alpha = 2131166681;
	public static int mtrl_low_ripple_pressed_alpha = 2131166682;
	public static int mtrl_min_touch_target_size = 2131166683;
	public static int mtrl_navigation_elevation = 2131166686;
	public static int mtrl_navigation_item_horizontal_padding = 2131166687;
	public static int mtrl_navigation_item_icon_padding = 2131166688;
	public static int mtrl_navigation_item_icon_size = 2131166689;
	public static int mtrl_navigation_item_shape_horizontal_margin = 2131166690;
	public static int mtrl_navigation_item_shape_vertical_margin = 2131166691;
	/**
	 * The values jump from 2131166691 to 2131166715 here, and again to 2131166729 at the snackbar
	 * entries.
	 */
	public static int mtrl_shape_corner_size_large_component = 2131166715;
	public static int mtrl_shape_corner_size_medium_component = 2131166716;
	public static int mtrl_shape_corner_size_small_component = 2131166717;
	public static int mtrl_snackbar_action_text_color_alpha = 2131166729;
	public static int mtrl_snackbar_background_corner_radius = 2131166730;
	public static int mtrl_snackbar_background_overlay_color_alpha = 2131166731;
	public static int mtrl_snackbar_margin = 2131166732;
	public static int mtrl_switch_thumb_elevation = 2131166736;
	public static int mtrl_textinput_box_corner_radius_medium = 2131166741;
	public static int mtrl_textinput_box_corner_radius_small = 2131166742;
	public static int mtrl_textinput_box_label_cutout_padding = 2131166743;
	public static int mtrl_textinput_box_stroke_width_default = 2131166744;
	public static int mtrl_textinput_box_stroke_width_focused = 2131166745;
	public static int mtrl_textinput_end_icon_margin_start = 2131166747;
	public static int mtrl_textinput_outline_box_expanded_padding = 2131166748;
	public static int mtrl_textinput_start_icon_margin_end = 2131166749;
	public static int mtrl_toolbar_default_height = 2131166750;
	/**
	 * The notification_ entries are consecutive, from 2131166765 to 2131166779, which is 15
	 * fields.
	 */
	public static int notification_action_icon_size = 2131166765;
	public static int notification_action_text_size = 2131166766;
	public static int notification_big_circle_margin = 2131166767;
	public static int notification_content_margin_start = 2131166768;
	public static int notification_large_icon_height = 2131166769;
	public static int notification_large_icon_width = 2131166770;
	public static int notification_main_column_padding_top = 2131166771;
	public static int notification_media_narrow_margin = 2131166772;
	public static int notification_right_icon_size = 2131166773;
	public static int notification_right_side_padding_top = 2131166774;
	public static int notification_small_icon_background_padding = 2131166775;
	public static int notification_small_icon_size_as_large = 2131166776;
	public static int notification_subtext_size = 2131166777;
	public static int notification_top_pad = 2131166778;
	public static int notification_top_pad_large_text = 2131166779;
	/**
	 * These three are the only entries with the stepper_ prefix, and they run consecutively from
	 * 2131166959 to 2131166961. Every other name shares prefixes such as abc_, design_, mtrl_ or
	 * notification_.
	 */
	public static int stepper_progress_spacing = 2131166959;
	public static int stepper_tab_icon_padding = 2131166960;
	public static int stepper_tab_text_spacing = 2131166961;
	/**
	 * The tooltip_ entries are consecutive, from 2131166978 to 2131166985, and close the table.
	 */
	public static int tooltip_corner_radius = 2131166978;
	public static int tooltip_horizontal_padding = 2131166979;
	public static int tooltip_margin = 2131166980;
	public static int tooltip_precise_anchor_extra_offset = 2131166981;
	public static int tooltip_precise_anchor_threshold = 2131166982;
	public static int tooltip_vertical_padding = 2131166983;
	public static int tooltip_y_offset_non_touch = 2131166984;
	/**
	 * This is the largest value in the table, 2131166985, which is 16316662 below
	 * Integer.MAX_VALUE (2147483647). Adding a larger offset to any of these ints silently wraps
	 * to a negative number instead of failing.
	 */
	public static int tooltip_y_offset_touch = 2131166985;
}
