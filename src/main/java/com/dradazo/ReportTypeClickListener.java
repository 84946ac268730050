/*
 * Sends a top-up request from the top-up dialog using its stored amount, order id and the typed
 * remarks; type 0 passes "9" as the last argument and any other type passes "1".
 */
package com.dradazo;

import android.view.View;

public final class ReportTypeClickListener implements View.OnClickListener {
    public final int clickType;
    public final TopupDialog host;

    public ReportTypeClickListener(TopupDialog host, int clickType) {
        this.clickType = clickType;
        this.host = host;
    }


    @Override
    public final void onClick(View view) {
        switch (this.clickType) {
            case 0:
                this.host.sendTopupRequest(this.host.amount, this.host.orderId, this.host.remarksField.getText().toString(), "9");
                break;

            default:

                this.host.sendTopupRequest(this.host.amount, this.host.orderId, this.host.remarksField.getText().toString(), "1");
                break;
        }
    }
}
