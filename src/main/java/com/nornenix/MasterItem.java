package com.nornenix;

/**
 * Plain holder; fields stay null or 0 until a caller sets them.
 */
public class MasterItem {
    public String id;
    public String name;
}
