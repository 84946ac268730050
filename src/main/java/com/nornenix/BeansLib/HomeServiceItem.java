package com.nornenix.BeansLib;

/**
 * A service of the home menu before it is filtered by the member's rights: title and drawable
 * resource id.
 */
public class HomeServiceItem {
    public String title;
    public int iconRes;
}
