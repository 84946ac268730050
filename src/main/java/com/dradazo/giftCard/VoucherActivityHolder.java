/*
 * Carries an AllVoucherActivity. The voucher adapter stores one of these in its extra.
 */
package com.dradazo.giftCard;

public final class VoucherActivityHolder {
    public final AllVoucherActivity activity;

    public VoucherActivityHolder(AllVoucherActivity activity) {
        this.activity = activity;
    }
}
