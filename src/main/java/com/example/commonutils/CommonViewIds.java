package com.example.commonutils;

/**
 * View and menu-item ids copied from R. The fields are not final, so they are read at run time.
 */
public abstract class CommonViewIds {
    public static int action_clearchat = R.id.action_clearchat;
    public static int action_recharge_status = R.id.action_recharge_status;
    public static int action_signout = R.id.action_signout;
    public static int imageViewPager = R.id.imageViewPager;
}
