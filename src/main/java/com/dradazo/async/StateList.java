/*
 * Holds only the Context it is given and has no other members.
 */
package com.dradazo.async;

import android.content.Context;

public class StateList {
    private final Context context;

    public StateList(Context context) {
        this.context = context;
    }
}
