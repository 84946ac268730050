/*
 * Handles the clicks of the credit card report screen, with action choosing the button. Action 0
 * closes the screen, and 1 and 2 pass the activity and a new object built with 22 to X. Any other
 * value runs the search: the date, status, card and mobile fields are copied into the activity's
 * mfDate, mtDate, Status, cardno and mobileno, then checked. If they pass, a CCBPTR SOAP request
 * is posted, and its reply goes to ResponseHandler2 with code 11.
 */
package com.dradazo;

import android.view.View;

import com.norvalia.BasePage;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.example.commonutils.CommonIds;
import com.example.commonutils.StringResourceIds;

public final class CreditCardReportClickListener implements View.OnClickListener {
    // Selects which button of the credit card report screen this listener serves
    public final int action;
    /**
     * Screen whose fields are read and written. fromDateView and toDateView are static on
     * CreditCardReort, so they are read through the class rather than through this instance.
     */
    public final CreditCardReort reportActivity;

    public CreditCardReportClickListener(CreditCardReort reportActivity, int action) {
        this.action = action;
        this.reportActivity = reportActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            // The screen finishes only when AppHelpers.allowClick() returns true; otherwise the click does nothing.
            case 0:
                if (com.norvalia.AppHelpers.allowClick())
                    reportActivity.finish();
                return;
            case 1:
                com.google.mlkit.common.internal.model.a fromDateChangeListener = new com.google.mlkit.common.internal.model.a(22);
                com.google.mlkit.vision.common.internal.c.X(reportActivity, fromDateChangeListener);
                return;
            case 2:
                com.google.mlkit.common.sdkinternal.b toDateChangeListener = new com.google.mlkit.common.sdkinternal.b(22);
                com.google.mlkit.vision.common.internal.c.X(reportActivity, toDateChangeListener);
                return;
            default:
                // The dates are copied into mfDate and mtDate before validation, so even a
                // rejected click leaves the activity holding the latest text of both fields.
                String fromDate = CreditCardReort.fromDateView.getText().toString();
                CreditCardReort creditCardReort = reportActivity;
                creditCardReort.mfDate = fromDate;
                creditCardReort.mtDate = CreditCardReort.toDateView.getText().toString();

                // Checks run in order: from date, to date, then status. The first one that fails
                // shows a single error dialog, moves focus to that field and sends no request.
                if (CreditCardReort.fromDateView.getText().toString().isEmpty()) {
                    String message = creditCardReort.getResources().getString(StringResourceIds.selectdate);
                    BasePage.showMessageDialog(CommonIds.error, creditCardReort, message);
                    CreditCardReort.fromDateView.requestFocus();
                } else if (CreditCardReort.toDateView.getText().toString().isEmpty()) {
                    String message = creditCardReort.getResources().getString(StringResourceIds.selectdate);
                    BasePage.showMessageDialog(CommonIds.error, creditCardReort, message);
                    CreditCardReort.toDateView.requestFocus();
                } else if (creditCardReort.statusSpinner.getSelectedItemPosition() < 0) {
                    String message = creditCardReort.getResources().getString(StringResourceIds.plsselectstatusoption);
                    BasePage.showMessageDialog(CommonIds.error, creditCardReort, message);
                    creditCardReort.statusSpinner.requestFocus();
                } else if (creditCardReort.statusSpinner.getSelectedItemPosition() < 0) {
                    String message = creditCardReort.getResources().getString(StringResourceIds.plsselectstatusoption);
                    BasePage.showMessageDialog(CommonIds.error, creditCardReort, message);
                    creditCardReort.statusSpinner.requestFocus();
                } else {
                    // The spinner shows a label, and statusMap turns that label into the code sent
                    // in the STATUS element.
                    String selectedStatus = creditCardReort.statusSpinner.getSelectedItem().toString();
                    creditCardReort.Status = (String) creditCardReort.statusMap.get(selectedStatus);


                    // cardno and mobileno take the field text when I.C returns false. Otherwise
                    // they are cleared.
                    if (!com.norvalia.RequestTextHelpers.isBlank(creditCardReort.cardNoInput)) {
                        creditCardReort.cardno = creditCardReort.cardNoInput.getText().toString();
                    } else {
                        // A blank card number is sent as an empty element, "<CN></CN>". The same
                        // holds for MOBNO below.
                        creditCardReort.cardno = "";
                    }

                    if (!com.norvalia.RequestTextHelpers.isBlank(creditCardReort.mobileNoInput)) {
                        creditCardReort.mobileno = creditCardReort.mobileNoInput.getText().toString();
                    } else {
                        creditCardReort.mobileno = "";
                    }
                    try {
                        // With no connection, only an error dialog appears. The progress dialog is
                        // not shown and nothing is posted.
                        if (!BasePage.isNetworkConnected(creditCardReort)) {
                            String message = creditCardReort.getResources().getString(StringResourceIds.checkinternet);
                            BasePage.showMessageDialog(CommonIds.error, creditCardReort, message);
                        } else {
                            BasePage.showProgressDialog(creditCardReort);
                            // The session mobile number and SMS PIN are trimmed but not escaped.
                            // User-entered values go through escapeXml, so a card number "12&3" is
                            // sent as "<CN>12&amp;3</CN>".
                            String soapRequest = BasePage.buildSoapEnvelope("<MRREQ><REQTYPE>CCBPTR</REQTYPE><MOBILENO>" + com.norvalia.SessionGlobals.mobileNo.trim() + "</MOBILENO><SMSPWD>" + com.norvalia.SessionGlobals.smsPin.trim() + "</SMSPWD><FDT>" + escapeXml(creditCardReort.mfDate) + "</FDT><TDT>" + escapeXml(creditCardReort.mtDate) + "</TDT><STATUS>" + escapeXml(creditCardReort.Status) + "</STATUS><MOBNO>" + escapeXml(creditCardReort.mobileno) + "</MOBNO><CN>" + escapeXml(creditCardReort.cardno) + "</CN></MRREQ>", "CCBPTR_TransactionReport");
                            // The tag lets AndroidNetworking cancel this request by name. The
                            // response goes to ResponseHandler2.
                            AndroidNetworking.post("https://b2b.example/mRechargeWSA/Otherservice.asmx")
                                    .setContentType("application/soap+xml")
                                    .addByteBody(soapRequest.getBytes())
                                    .setPriority(Priority.HIGH)
                                    .setTag("CCBPTR_TransactionReport")
                                    .build()
                                    .getAsString(new ResponseHandler2(creditCardReort, 11));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
        }
    }

    /**
     * Replaces the five XML special characters with entities, e.g. "A&B<1" becomes "A&amp;B&lt;1".
     * Null is returned as null.
     */
    private static String escapeXml(String value) {
        if (value == null) {
            return null;
        }
        // The capacity is only a starting size, and the builder grows when entities lengthen the
        // text. For example, "A&B" has 3 characters and becomes "A&amp;B" with 7.
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            // Each input character is handled once, so text that is already escaped is escaped
            // again: "&lt;" becomes "&amp;lt;".
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&apos;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }
}
