package com.norvalia.BeansLib;

/**
 * Plain holder; fields stay null or 0 until a caller sets them.
 */
public class GroupPatternBean {
    public String groupId;
    public String groupName;
    public String id;
    public String f;
    public String patternId;
    public String patternName;

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setPatternID(String patternId) {
        this.patternId = patternId;
    }

    public void setPatternName(String patternName) {
        this.patternName = patternName;
    }
}
