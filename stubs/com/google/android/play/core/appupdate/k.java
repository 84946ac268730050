// Stands in for Play Core's AppUpdateOptions under its R8 name (com.google.android.play.core.appupdate).
package com.google.android.play.core.appupdate;

public class k {
    public final int a;

    public k(int type) {
        this.a = type;
    }

    public static k a(int type) {
        return new k(type);
    }
}
