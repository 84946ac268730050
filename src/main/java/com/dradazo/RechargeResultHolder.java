package com.dradazo;

/**
 * Where a recharge result goes back to: the click listener of the prepaid screen that sent it,
 * and which of its two requests it was.
 */
public final class RechargeResultHolder {
    public final PrepaidClickListener holder;
    public final int kind;

    public RechargeResultHolder(PrepaidClickListener holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }
}
