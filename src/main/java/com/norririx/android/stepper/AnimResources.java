/*
 * A table of named integer ids for animations, one public static field per name, read directly by
 * any code that needs the number. The class declares no methods and is abstract, so it cannot be
 * instantiated itself and serves only to group these values; nothing here loads or runs an
 * animation.
 */
package com.norririx.android.stepper;

/**
 * The fields are static but not final, so they are not compile-time constants. They cannot be used
 * as case labels in a switch, and assigning to one changes the value every later reader sees.
 */
public abstract class AnimResources {
  public static int abc_fade_in = 2130771968;
  public static int abc_fade_out = 2130771969;
  public static int abc_grow_fade_in_from_bottom = 2130771970;
  public static int abc_popup_enter = 2130771971;
  public static int abc_popup_exit = 2130771972;
  public static int abc_shrink_fade_out_from_bottom = 2130771973;
  public static int abc_slide_in_bottom = 2130771974;
  public static int abc_slide_in_top = 2130771975;
  public static int abc_slide_out_bottom = 2130771976;
  public static int abc_slide_out_top = 2130771977;
  public static int abc_tooltip_enter = 2130771978;
  public static int abc_tooltip_exit = 2130771979;
  /**
   * Values rise in declaration order but are not consecutive: abc_tooltip_exit is 2130771979 and
   * this field is 2130771984. Code must never derive one id from another by adding an offset.
   */
  public static int anim_slide_left_enter = 2130771984;
  public static int anim_slide_left_exit = 2130771985;
  public static int anim_slide_right_enter = 2130771986;
  public static int anim_slide_right_exit = 2130771987;
  public static int btn_checkbox_to_checked_box_inner_merged_animation = 2130771990;
  public static int btn_checkbox_to_checked_box_outer_merged_animation = 2130771991;
  public static int btn_checkbox_to_checked_icon_null_animation = 2130771992;
  public static int btn_checkbox_to_unchecked_box_inner_merged_animation = 2130771993;
  public static int btn_checkbox_to_unchecked_check_path_merged_animation = 2130771994;
  public static int btn_checkbox_to_unchecked_icon_null_animation = 2130771995;
  public static int btn_radio_to_off_mtrl_dot_group_animation = 2130771996;
  public static int btn_radio_to_off_mtrl_ring_outer_animation = 2130771997;
  public static int btn_radio_to_off_mtrl_ring_outer_path_animation = 2130771998;
  public static int btn_radio_to_on_mtrl_dot_group_animation = 2130771999;
  public static int btn_radio_to_on_mtrl_ring_outer_animation = 2130772000;
  public static int btn_radio_to_on_mtrl_ring_outer_path_animation = 2130772001;
  public static int design_bottom_sheet_slide_in = 2130772004;
  public static int design_bottom_sheet_slide_out = 2130772005;
  public static int design_snackbar_in = 2130772006;
  public static int design_snackbar_out = 2130772007;
  public static int fragment_fast_out_extra_slow_in = 2130772009;
  public static int mtrl_bottom_sheet_slide_in = 2130772041;
  public static int mtrl_bottom_sheet_slide_out = 2130772042;
  public static int mtrl_card_lowers_interpolator = 2130772043;
  public static int nav_default_enter_anim = 2130772044;
  public static int nav_default_exit_anim = 2130772045;
  public static int nav_default_pop_enter_anim = 2130772046;
  public static int nav_default_pop_exit_anim = 2130772047;
}
