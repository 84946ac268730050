/*
 * Holds one row of an expandable top-up list: a type tag plus either child or group data, with an
 * expanded flag that callers toggle through setExpanded.
 */
package com.dradazo.Beans;

import com.norvalia.BeansLib.TopupChildBean;
import com.norvalia.BeansLib.TopupGroupBean;

public class TopupItem {
    /**
     * Values for type. The two constructors store the tag as the caller gives it and do not check
     * it against the data they receive.
     */
    public static final int TYPE_GROUP = 0;
    public static final int TYPE_CHILD = 1;

    int type;
    TopupChildBean childData;
    TopupGroupBean groupData;
    boolean isExpanded;

    /**
     * Leaves groupData null and isExpanded at its default of false.
     */
    public TopupItem(int type, TopupChildBean childData) {
        this.type = type;
        this.childData = childData;
    }

    public TopupItem(int type, TopupGroupBean groupData) {
        this.type = type;
        this.groupData = groupData;
        this.isExpanded = false;
    }

    public int getType() {
        return type;
    }

    public TopupChildBean getChildData() {
        return childData;
    }
    public TopupGroupBean getGroupData() {
        return groupData;
    }
    public boolean isExpanded() {
        return isExpanded;
    }

    public void setChildData(TopupChildBean childData) {
        this.childData = childData;
    }
    public void setExpanded(boolean expanded) {
        isExpanded = expanded;
    }
    public void setGroupData(TopupGroupBean groupData) {
        this.groupData = groupData;
    }
    public void setType(int type) {
        this.type = type;
    }
}
