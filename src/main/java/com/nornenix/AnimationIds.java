/*
 * Holds one integer identifier per named animation, each a public static field that other code
 * reads through the class name; nothing in this class computes or changes the values.
 */
package com.nornenix;

/**
 * Declared abstract with no constructor or methods, so it is never instantiated and acts only as a
 * namespace for the constants below.
 */
public abstract class AnimationIds {
    /**
     * The fields are not final, so any class can reassign one at run time and later readers see
     * the new value; values rise in declaration order.
     */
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
     * The numbering jumps here, and again before design_bottom_sheet_slide_in,
     * fragment_fast_out_extra_slow_in, npslide_up_dialog, pull_in_left and
     * ucrop_loader_circle_path, so an identifier cannot be derived from its neighbour by adding an
     * offset.
     */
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
    public static int npslide_up_dialog = 2130772048;
    public static int pull_in_left = 2130772054;
    public static int pull_in_right = 2130772055;
    public static int push_out_left = 2130772056;
    public static int push_out_right = 2130772057;
    public static int rubber_band = 2130772058;
    public static int ucrop_loader_circle_path = 2130772075;
    public static int ucrop_loader_circle_scale = 2130772076;
}
