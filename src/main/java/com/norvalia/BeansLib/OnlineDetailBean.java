package com.norvalia.BeansLib;

/**
 * Plain holder; fields stay null or 0 until a caller sets them.
 */
public class OnlineDetailBean {
    public String id;
    public String name;
    public String code;
    public String value;
    public String info;
    public String status;
    public int iconResId;
    public String imageName;
    public String type;
    public String link;
    public String remark;
    public String detailText;
    public String detailNote;
}
