/*
 * Stores a PrepaidClickListener together with an int kind, both final and set once in the
 * constructor.
 */
package com.dradazo;

public final class PrepaidClickListenerHolder {
    public final PrepaidClickListener holder;
    public final int kind;

    public PrepaidClickListenerHolder(PrepaidClickListener holder, int i) {
        this.kind = i;
        this.holder = holder;
    }
}
