package com.norvalia.BeansLib;

/**
 * Plain holder; fields stay null or 0 until a caller sets them.
 */
public class ServiceItem {
    public String title;
    public int icon;
}
