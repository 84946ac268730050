package com.norvalia.BeansLib;

/**
 * One state of the state list (STID, STNM), also kept in the StateInfo table.
 */
public final class StateBean {
    public int stateId;
    public String stateName;

    public void setSTATEID(int stateId) {
        this.stateId = stateId;
    }

    public void setSTATENAME(String stateName) {
        this.stateName = stateName;
    }
}
