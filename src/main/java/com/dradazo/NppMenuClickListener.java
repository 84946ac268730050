/*
 * Opens one of three money-transfer screens from the NppMoneyTransferHome menu, and the index
 * given at construction picks the target. 0 opens NPPMTSend, 1 opens NPPMTReport and any other
 * value opens NPPMTRefund.
 */
package com.dradazo;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.solritra.nppmoneytransfer.NPPMTRefund;
import com.solritra.nppmoneytransfer.NPPMTReport;
import com.solritra.nppmoneytransfer.NPPMTSend;

public final class NppMenuClickListener implements View.OnClickListener {

    public final int index;
    public final NppMoneyTransferHome home;

    public NppMenuClickListener(NppMoneyTransferHome home, int index) {
        this.index = index;
        this.home = home;
    }

    @Override
    public final void onClick(View v) {
        // The home activity itself is the Context for each explicit Intent, so a plain
        // startActivity is enough to open the screen.
        Context host = home;
        switch (index) {
            case 0: {
                int requestCode = NppMoneyTransferHome.defaultMode;
                host.startActivity(new Intent(host, NPPMTSend.class));
                break;
            }
            case 1: {
                int requestCode = NppMoneyTransferHome.defaultMode;
                host.startActivity(new Intent(host, NPPMTReport.class));
                break;
            }
            default: {
                int requestCode =  NppMoneyTransferHome.defaultMode;
                host.startActivity(new Intent(host, NPPMTRefund.class));
                break;
            }
        }
    }
}
