package com.norvalia;

/**
 * View and menu-item ids copied from R. The fields are not final, so they are read at run time.
 */
public abstract class LibViewIds {
    public static int back = R.id.back;
    public static int hometitle = R.id.hometitle;
    public static int iv_notification = R.id.iv_notification;
    public static int ll_balance = R.id.ll_balance;
    public static int tvCode = R.id.tvCode;
}
