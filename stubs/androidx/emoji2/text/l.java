// Stands in for the background step R8 merged under this name (androidx.emoji2.text): kind 10
// asks the back-end for the member-to-member transfers between two dates; the reply goes to the
// report screen's usual handler.
package androidx.emoji2.text;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.dradazo.ApiCallbackHandler;
import com.dradazo.W2WTransReport;
import com.norvalia.BasePage;

public final class l implements Runnable {
    public final W2WTransReport a;
    public final String b;
    public final String c;
    public final int d;

    public l(W2WTransReport report, String fromDate, String toDate, int kind) {
        this.a = report;
        this.b = fromDate;
        this.c = toDate;
        this.d = kind;
    }

    @Override
    public void run() {
        String body = BasePage.buildSoapEnvelope("<MRREQ><REQTYPE>GMTL</REQTYPE><MOBILENO>" + com.norvalia.SessionGlobals.mobileNo
                + "</MOBILENO><SMSPWD>" + com.norvalia.SessionGlobals.smsPin + "</SMSPWD><FDT>" + b + "</FDT><TDT>" + c
                + "</TDT><TYPE>1</TYPE></MRREQ>", "GetM2MTransactionList");
        AndroidNetworking.post(com.norvalia.AppSettings.baseUrl.concat("OtherService.asmx"))
                .setContentType("application/soap+xml").addByteBody(body.getBytes()).setTag("GetM2MTransactionList")
                .setPriority(Priority.HIGH).build().getAsString(new ApiCallbackHandler(a, 16));
    }
}
