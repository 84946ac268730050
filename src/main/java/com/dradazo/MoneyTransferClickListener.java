/*
 * Opens the money transfer send, refund or report screen from MoneyTransferHome, picked by kind.
 */
package com.dradazo;

import android.content.Intent;

import com.solritra.dmrcmnmoneytransfer.DMRCMNBMTRefund;
import com.solritra.dmrcmnmoneytransfer.DMRCMNBMTSend;
import com.solritra.dmrcmnmoneytransfer.DMRCMNMTReport;

// Opens the send, refund or report screen of the money transfer module from MoneyTransferHome.
public final class MoneyTransferClickListener implements android.view.View.OnClickListener {

    public final int kind;
    public final MoneyTransferHome home;

    public MoneyTransferClickListener(MoneyTransferHome owner, int kind) { this.home = owner; this.kind = kind; }

    @Override
    public final void onClick(android.view.View v) {
        // Kind 0 opens send and 1 opens refund; any other value opens the report.
        switch (this.kind) {
            case 0:
                home.startActivity(new Intent(home, DMRCMNBMTSend.class));
                break;
            case 1:
                home.startActivity(new Intent(home, DMRCMNBMTRefund.class));
                break;
            default:
                home.startActivity(new Intent(home, DMRCMNMTReport.class));
                break;
        }
    }
}
