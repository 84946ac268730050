/*
 * Implements both payment callbacks of RPPGCommon.OnPaymentInitListener; onPaymentDone has an
 * empty body, so completion is ignored.
 */
package com.dradazo.utils;

import com.norvalia.RPPGCommon;

final class AmountPaymentListener implements RPPGCommon.OnPaymentInitListener {

    @Override
    public void onPaymentInit() {
        // Always fails with a NullPointerException.
        throw null;
    }

    @Override
    public void onPaymentDone() {}
}
