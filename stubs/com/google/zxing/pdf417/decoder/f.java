// Stands in for the class R8 merged under this name (com.google.zxing.pdf417.decoder): the money
// transfer send screen's pending transfer, which the beneficiary list's buttons read: e the send
// screen, b the transfer mode, c the amount, d the button that cancels it.
package com.google.zxing.pdf417.decoder;

import android.widget.Button;

import com.solritra.dmrcmnmoneytransfer.DMRCMNBMTSend;

public final class f {
    public final int b;
    public final Object c;
    public final Button d;
    public final Object e;

    public f(DMRCMNBMTSend send, int mode, String amount, Button cancel) {
        this.e = send;
        this.b = mode;
        this.c = amount;
        this.d = cancel;
    }
}
