// Stands in for the background step R8 merged under this name (com.cashfree.pg.core.api.ui): kind
// 5 asks the back-end for the members of the logged-in retailer (the member-to-member transfer
// screen's list); the reply goes to the screen's member list handler.
package com.cashfree.pg.core.api.ui;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.dradazo.W2WRTMemberList;
import com.norvalia.BasePage;

public final class i implements Runnable {
    public final W2WRTMemberList a;
    public final boolean b;
    public final int c;

    public i(W2WRTMemberList list, boolean refresh, int kind) {
        this.a = list;
        this.b = refresh;
        this.c = kind;
    }

    @Override
    public void run() {
        String body = BasePage.buildSoapEnvelope("<MRREQ><REQTYPE>GML</REQTYPE><MOBILENO>" + com.norvalia.SessionGlobals.mobileNo.trim()
                + "</MOBILENO><SMSPWD>" + com.norvalia.SessionGlobals.smsPin.trim() + "</SMSPWD></MRREQ>", "GetMemberList");
        AndroidNetworking.post(com.norvalia.AppSettings.baseUrl.concat("service.asmx"))
                .setContentType("application/soap+xml").addByteBody(body.getBytes()).setTag("GetMemberList")
                .setPriority(Priority.HIGH).build().getAsString(new androidx.core.text.g(a, b, 8));
    }
}
