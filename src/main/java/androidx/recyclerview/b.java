/*
 * Declares public static int fields named for compat button, fast scroll, item touch helper and
 * notification sizes and margins, each with a fixed value read by name elsewhere.
 */
package androidx.recyclerview;

/**
 * The class is abstract and has no members besides these non-final fields, so any of the values
 * can be reassigned at run time.
 */
public abstract class b {
    /**
     * Values rise with the names, and within each prefix group they are consecutive; for example
     * the seven compat_ fields run from 2131166001 to 2131166007.
     */
    public static int compat_button_inset_horizontal_material = 2131166001;
    public static int compat_button_inset_vertical_material = 2131166002;
    public static int compat_button_padding_horizontal_material = 2131166003;
    public static int compat_button_padding_vertical_material = 2131166004;
    public static int compat_control_corner_material = 2131166005;
    public static int compat_notification_large_icon_max_height = 2131166006;
    public static int compat_notification_large_icon_max_width = 2131166007;
    /**
     * The fastscroll_ trio and the item_touch_helper_ trio each take three consecutive values,
     * with gaps between the groups.
     */
    public static int fastscroll_default_thickness = 2131166095;
    public static int fastscroll_margin = 2131166096;
    public static int fastscroll_minimum_range = 2131166097;
    public static int item_touch_helper_max_drag_scroll_per_frame = 2131166114;
    public static int item_touch_helper_swipe_escape_max_velocity = 2131166115;
    public static int item_touch_helper_swipe_escape_velocity = 2131166116;
    /**
     * The fifteen notification_ fields run without gaps from 2131166765 to 2131166779.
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
}
