/*
 * Wraps one AllMenuActivity reference in a small immutable holder.
 */
package com.dradazo;

public final class ActivityHolder {

    public final AllMenuActivity activity;

    public ActivityHolder(AllMenuActivity activity) {
        this.activity = activity;
    }
}
