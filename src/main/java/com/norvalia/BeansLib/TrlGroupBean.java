package com.norvalia.BeansLib;

/**
 * Plain holder; fields stay null or 0 until a caller sets them.
 */
public class TrlGroupBean {
    public String a;
    public String b;
    public java.util.ArrayList c;
    public boolean d;
}
