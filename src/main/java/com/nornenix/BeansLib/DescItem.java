package com.nornenix.BeansLib;

/**
 * Plain holder; fields stay null or 0 until a caller sets them.
 */
public class DescItem {
    public String desc;
}
