// Stands in for Firebase's HeartBeat log types under their R8 name (com.google.firebase.heartbeatinfo).
package com.google.firebase.heartbeatinfo;

public enum g {
    NONE(0),
    SDK(1),
    GLOBAL(2),
    COMBINED(3);

    private final int a;

    g(int code) {
        this.a = code;
    }

    public int getCode() {
        return a;
    }
}
