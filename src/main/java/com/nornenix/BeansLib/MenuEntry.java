package com.nornenix.BeansLib;

/**
 * One tile of a menu grid: its title and its drawable resource id.
 */
public class MenuEntry {
    public String title;
    public int iconRes;
}
