/*
 * A flat table of named integer ids for colors, one public static field per name, with no methods
 * and no logic. Callers read a field and pass the number on. Field names are sorted as strings,
 * and the values rise strictly in that same order, with gaps between some neighbours. Many names
 * come in dark and light pairs or in parallel blocks, and their ids follow fixed patterns. That
 * makes the numbering easy to check by eye, but nothing in the class links one entry to another.
 */
package com.norririx.android.stepper;

/**
 * Like the animation table, these fields are static and non-final rather than constants. A switch
 * cannot use them as case labels, and a write to any field is seen by every reader afterwards,
 * since the class holds the only copy.
 */
public abstract class ColorResources {
  /**
   * Many entries are pairs ending in _dark and _light whose values differ by exactly one, dark
   * first: 2131099648 here and 2131099649 on the next line. The pairing is only a naming and
   * numbering pattern, so a caller must name the exact field it wants.
   */
  public static int abc_background_cache_hint_selector_material_dark = 2131099648;
  public static int abc_background_cache_hint_selector_material_light = 2131099649;
  public static int abc_btn_colored_borderless_text_material = 2131099650;
  public static int abc_btn_colored_text_material = 2131099651;
  public static int abc_color_highlight_material = 2131099652;
  public static int abc_decor_view_status_guard = 2131099653;
  public static int abc_decor_view_status_guard_light = 2131099654;
  public static int abc_hint_foreground_material_dark = 2131099655;
  public static int abc_hint_foreground_material_light = 2131099656;
  public static int abc_primary_text_disable_only_material_dark = 2131099657;
  public static int abc_primary_text_disable_only_material_light = 2131099658;
  public static int abc_primary_text_material_dark = 2131099659;
  public static int abc_primary_text_material_light = 2131099660;
  public static int abc_search_url_text = 2131099661;
  public static int abc_search_url_text_normal = 2131099662;
  public static int abc_search_url_text_pressed = 2131099663;
  public static int abc_search_url_text_selected = 2131099664;
  public static int abc_secondary_text_material_dark = 2131099665;
  public static int abc_secondary_text_material_light = 2131099666;
  public static int abc_tint_btn_checkable = 2131099667;
  public static int abc_tint_default = 2131099668;
  public static int abc_tint_edittext = 2131099669;
  public static int abc_tint_seek_thumb = 2131099670;
  public static int abc_tint_spinner = 2131099671;
  public static int abc_tint_switch_track = 2131099672;
  public static int accent_material_dark = 2131099673;
  public static int accent_material_light = 2131099674;
  /**
   * Numbering jumps here from 2131099674 to 2131099690. A range test such as id >= first && id <=
   * last would therefore also accept numbers that no field holds.
   */
  public static int androidx_core_ripple_material_light = 2131099690;
  public static int androidx_core_secondary_text_default_material_light = 2131099691;
  public static int background_floating_material_dark = 2131099693;
  public static int background_floating_material_light = 2131099694;
  public static int background_material_dark = 2131099695;
  public static int background_material_light = 2131099696;
  public static int bright_foreground_disabled_material_dark = 2131099729;
  public static int bright_foreground_disabled_material_light = 2131099730;
  public static int bright_foreground_inverse_material_dark = 2131099731;
  public static int bright_foreground_inverse_material_light = 2131099732;
  public static int bright_foreground_material_dark = 2131099733;
  public static int bright_foreground_material_light = 2131099734;
  public static int button_material_dark = 2131099751;
  public static int button_material_light = 2131099752;
  public static int cardview_dark_background = 2131099755;
  public static int cardview_light_background = 2131099756;
  public static int cardview_shadow_end_color = 2131099757;
  public static int cardview_shadow_start_color = 2131099758;
  /**
   * This entry has no dark or light twin in the table, and its neighbours jump from 2131099758 to
   * here and on to 2131099915.
   */
  public static int color_stepper_default = 2131099852;
  public static int design_bottom_navigation_shadow_color = 2131099915;
  public static int design_box_stroke_color = 2131099916;
  /**
   * The thirteen design_dark_default_color_ entries mirror the thirteen design_default_color_
   * entries starting at 2131099930, with the same suffixes in the same order. Each dark id is
   * exactly 13 below its counterpart: background is 2131099917 against 2131099930, and surface is
   * 2131099929 against 2131099942.
   */
  public static int design_dark_default_color_background = 2131099917;
  public static int design_dark_default_color_error = 2131099918;
  public static int design_dark_default_color_on_background = 2131099919;
  public static int design_dark_default_color_on_error = 2131099920;
  public static int design_dark_default_color_on_primary = 2131099921;
  public static int design_dark_default_color_on_secondary = 2131099922;
  public static int design_dark_default_color_on_surface = 2131099923;
  public static int design_dark_default_color_primary = 2131099924;
  public static int design_dark_default_color_primary_dark = 2131099925;
  public static int design_dark_default_color_primary_variant = 2131099926;
  public static int design_dark_default_color_secondary = 2131099927;
  public static int design_dark_default_color_secondary_variant = 2131099928;
  public static int design_dark_default_color_surface = 2131099929;
  public static int design_default_color_background = 2131099930;
  public static int design_default_color_error = 2131099931;
  public static int design_default_color_on_background = 2131099932;
  public static int design_default_color_on_error = 2131099933;
  public static int design_default_color_on_primary = 2131099934;
  public static int design_default_color_on_secondary = 2131099935;
  public static int design_default_color_on_surface = 2131099936;
  public static int design_default_color_primary = 2131099937;
  public static int design_default_color_primary_dark = 2131099938;
  public static int design_default_color_primary_variant = 2131099939;
  public static int design_default_color_secondary = 2131099940;
  public static int design_default_color_secondary_variant = 2131099941;
  public static int design_default_color_surface = 2131099942;
  public static int design_error = 2131099943;
  public static int design_fab_shadow_end_color = 2131099944;
  public static int design_fab_shadow_mid_color = 2131099945;
  public static int design_fab_shadow_start_color = 2131099946;
  public static int design_fab_stroke_end_inner_color = 2131099947;
  public static int design_fab_stroke_end_outer_color = 2131099948;
  public static int design_fab_stroke_top_inner_color = 2131099949;
  public static int design_fab_stroke_top_outer_color = 2131099950;
  public static int design_icon_tint = 2131099951;
  public static int design_snackbar_background_color = 2131099952;
  public static int dim_foreground_disabled_material_dark = 2131099961;
  public static int dim_foreground_disabled_material_light = 2131099962;
  public static int dim_foreground_material_dark = 2131099963;
  public static int dim_foreground_material_light = 2131099964;
  public static int error_color_material_dark = 2131099966;
  public static int error_color_material_light = 2131099967;
  public static int foreground_material_dark = 2131099971;
  public static int foreground_material_light = 2131099972;
  public static int highlighted_text_material_dark = 2131100009;
  public static int highlighted_text_material_light = 2131100010;
  /**
   * The blue_grey shades take 2131100515 to 2131100517. The next number is skipped before the two
   * deep_teal ids, 2131100519 and 2131100520.
   */
  public static int material_blue_grey_800 = 2131100515;
  public static int material_blue_grey_900 = 2131100516;
  public static int material_blue_grey_950 = 2131100517;
  public static int material_deep_teal_200 = 2131100519;
  public static int material_deep_teal_500 = 2131100520;
  /**
   * Names sort as strings, not as numbers, so material_grey_50 falls between 300 and 600. The ids
   * follow that string order (2131100595, 2131100596, 2131100597), so a larger id does not mean a
   * larger shade number in the name.
   */
  public static int material_grey_100 = 2131100595;
  public static int material_grey_300 = 2131100596;
  public static int material_grey_50 = 2131100597;
  public static int material_grey_600 = 2131100598;
  public static int material_grey_800 = 2131100599;
  public static int material_grey_850 = 2131100600;
  public static int material_grey_900 = 2131100601;
  /**
   * These nine ids form a three-by-three block with no gaps, from 2131100606 to 2131100614. For
   * each of background, primary and surface, the disabled, emphasis_high_type and emphasis_medium
   * variants follow in that order.
   */
  public static int material_on_background_disabled = 2131100606;
  public static int material_on_background_emphasis_high_type = 2131100607;
  public static int material_on_background_emphasis_medium = 2131100608;
  public static int material_on_primary_disabled = 2131100609;
  public static int material_on_primary_emphasis_high_type = 2131100610;
  public static int material_on_primary_emphasis_medium = 2131100611;
  public static int material_on_surface_disabled = 2131100612;
  public static int material_on_surface_emphasis_high_type = 2131100613;
  public static int material_on_surface_emphasis_medium = 2131100614;
  /**
   * The mtrl_ entries span 2131100683 to 2131100737. Ids 703 to 704, 710 to 713, 718 and 723 to
   * 726 (last three digits) are unused, so the 44 fields here cover a range of 55 numbers and a
   * field count gives no span.
   */
  public static int mtrl_btn_bg_color_selector = 2131100683;
  public static int mtrl_btn_ripple_color = 2131100684;
  public static int mtrl_btn_stroke_color_selector = 2131100685;
  public static int mtrl_btn_text_btn_bg_color_selector = 2131100686;
  public static int mtrl_btn_text_btn_ripple_color = 2131100687;
  public static int mtrl_btn_text_color_disabled = 2131100688;
  public static int mtrl_btn_text_color_selector = 2131100689;
  public static int mtrl_btn_transparent_bg_color = 2131100690;
  public static int mtrl_calendar_item_stroke_color = 2131100691;
  public static int mtrl_calendar_selected_range = 2131100692;
  public static int mtrl_card_view_foreground = 2131100693;
  public static int mtrl_card_view_ripple = 2131100694;
  public static int mtrl_chip_background_color = 2131100695;
  public static int mtrl_chip_close_icon_tint = 2131100696;
  public static int mtrl_chip_surface_color = 2131100697;
  public static int mtrl_chip_text_color = 2131100698;
  public static int mtrl_choice_chip_background_color = 2131100699;
  public static int mtrl_choice_chip_ripple_color = 2131100700;
  public static int mtrl_choice_chip_text_color = 2131100701;
  /**
   * The next field jumps from 2131100702 to 2131100705, one of the gaps inside the mtrl_ block.
   */
  public static int mtrl_error = 2131100702;
  public static int mtrl_fab_ripple_color = 2131100705;
  public static int mtrl_filled_background_color = 2131100706;
  public static int mtrl_filled_icon_tint = 2131100707;
  public static int mtrl_filled_stroke_color = 2131100708;
  public static int mtrl_indicator_text_color = 2131100709;
  /**
   * The three navigation_item entries are consecutive, 2131100714 to 2131100716, after a gap from
   * 2131100709.
   */
  public static int mtrl_navigation_item_background_color = 2131100714;
  public static int mtrl_navigation_item_icon_tint = 2131100715;
  public static int mtrl_navigation_item_text_color = 2131100716;
  public static int mtrl_on_primary_text_btn_text_color_selector = 2131100717;
  public static int mtrl_outlined_icon_tint = 2131100719;
  public static int mtrl_outlined_stroke_color = 2131100720;
  public static int mtrl_popupmenu_overlay_color = 2131100721;
  public static int mtrl_scrim_color = 2131100722;
  public static int mtrl_tabs_colored_ripple_color = 2131100727;
  public static int mtrl_tabs_icon_color_selector = 2131100728;
  public static int mtrl_tabs_icon_color_selector_colored = 2131100729;
  public static int mtrl_tabs_legacy_text_color_selector = 2131100730;
  public static int mtrl_tabs_ripple_color = 2131100731;
  public static int mtrl_text_btn_text_color_selector = 2131100732;
  public static int mtrl_textinput_default_box_stroke_color = 2131100733;
  public static int mtrl_textinput_disabled_color = 2131100734;
  public static int mtrl_textinput_filled_box_default_background_color = 2131100735;
  public static int mtrl_textinput_focused_box_stroke_color = 2131100736;
  public static int mtrl_textinput_hovered_box_stroke_color = 2131100737;
  /**
   * The two notification_ ids, 2131100742 and 2131100743, sit alone between the mtrl_ block and
   * the primary_ pairs at 2131100859.
   */
  public static int notification_action_color_filter = 2131100742;
  public static int notification_icon_bg_color = 2131100743;
  /**
   * In primary_dark_material_dark, the first dark belongs to the base name and the last is the
   * suffix that pairs with _light. This pair (2131100859, 2131100860) is separate from
   * primary_material_dark and _light (2131100861, 2131100862).
   */
  public static int primary_dark_material_dark = 2131100859;
  public static int primary_dark_material_light = 2131100860;
  public static int primary_material_dark = 2131100861;
  public static int primary_material_light = 2131100862;
  public static int primary_text_default_material_dark = 2131100863;
  public static int primary_text_default_material_light = 2131100864;
  public static int primary_text_disabled_material_dark = 2131100865;
  public static int primary_text_disabled_material_light = 2131100866;
  public static int ripple_material_dark = 2131100938;
  public static int ripple_material_light = 2131100939;
  public static int secondary_text_default_material_dark = 2131100941;
  public static int secondary_text_default_material_light = 2131100942;
  public static int secondary_text_disabled_material_dark = 2131100943;
  public static int secondary_text_disabled_material_light = 2131100944;
  /**
   * Three dark and light pairs sit back to back with no gaps, from 2131100958 to 2131100963, in
   * the order disabled, plain and normal.
   */
  public static int switch_thumb_disabled_material_dark = 2131100958;
  public static int switch_thumb_disabled_material_light = 2131100959;
  public static int switch_thumb_material_dark = 2131100960;
  public static int switch_thumb_material_light = 2131100961;
  public static int switch_thumb_normal_material_dark = 2131100962;
  public static int switch_thumb_normal_material_light = 2131100963;
  /**
   * This final pair holds the largest values in the table. The ids therefore range from 2131099648
   * on the first field to 2131100982 here.
   */
  public static int tooltip_background_dark = 2131100981;
  public static int tooltip_background_light = 2131100982;
}
