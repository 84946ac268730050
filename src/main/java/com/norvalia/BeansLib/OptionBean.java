package com.norvalia.BeansLib;

/**
 * Plain holder; fields stay null or 0 until a caller sets them.
 */
public class OptionBean {
    public String discountId;
    public String groupId;
    public String schemeId;
}
