/*
 * Forwards every click to the held object's f method; the clicked view is ignored.
 */
package com.solritra.dmrcmnmoneytransfer;

import android.view.View;

import com.airbnb.lottie.network.e;

public final class RetryClickListener implements View.OnClickListener {
    public final e dispatcher;

    public RetryClickListener(e dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public final void onClick(View v) {
        dispatcher.f();
    }
}
