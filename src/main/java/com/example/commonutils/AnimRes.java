/*
 * Groups named int values, one per animation name. The fields are public static and not final, so
 * any code can reassign them at run time and later readers see the new value. The class is
 * abstract, so it cannot be instantiated directly and only its static fields are read.
 */
package com.example.commonutils;

public abstract class AnimRes {
    public static int alpha = 2130771980;
    public static int alpha2 = 2130771981;
    public static int blink = 2130771988;
    public static int bottom_to_up = 2130771989;
    public static int downup = 2130772008;
    public static int grow_from_bottom = 2130772010;
    public static int grow_from_top = 2130772011;
    public static int pop_win_content_fade_in = 2130772052;
    public static int pop_win_content_fade_out = 2130772053;
    public static int pull_in_left = 2130772054;
    public static int pull_in_right = 2130772055;
    public static int push_out_left = 2130772056;
    public static int push_out_right = 2130772057;
    public static int rubber_band = 2130772058;
    public static int scal = 2130772059;
    public static int scale = 2130772060;
    public static int scale_from_start = 2130772061;
    public static int shake = 2130772062;
    public static int slide_out_down = 2130772066;
    public static int slide_up_dialog = 2130772068;
    public static int sliderout = 2130772071;
    public static int textanimation = 2130772072;
    public static int top_to_bottom = 2130772073;
    public static int translate = 2130772074;
    public static int updown = 2130772077;
}
