package com.norvalia.BeansLib;

/**
 * Plain holder; fields stay null or 0 until a caller sets them.
 */
public class TrlItemBean {
    public String f;
    public String a;
    public String k;
    public String c;
    public String d;
    public String e;
    public String g;
    public String j;
    public String b;
    public String i;
    public String h;
}
