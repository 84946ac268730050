/*
 * Processes the reply for the wallet-to-wallet transaction report and fills the owning
 * W2WTransReport screen. It clears the screen's reportList, cuts the JSON out of the raw body and
 * reads MRRESP. A STCODE of 0 turns STMSG, either one object or an array, into RTWalletTransReport
 * rows; any other code posts an ErrorMessageRunnable. On the STCODE 0 path it switches between the
 * list and the no-data view and installs a new adapter. Exceptions are passed to an object run on
 * the UI thread.
 */
package com.dradazo;

import android.view.View;

import com.ecommerce.modulelib.NonScrollingLayoutManager;
import com.dradazo.Beans.RTWalletTransReport;
import com.dradazo.adapter.RTWalletTransReportAdapter;

import org.json.JSONArray;
import org.json.JSONObject;

public final class W2WTransReportResultTask implements Runnable {
    public final ApiCallbackHandler owner;
    public final String responseBody;

    public W2WTransReportResultTask(ApiCallbackHandler owner, String responseBody) {
        this.owner = owner;
        this.responseBody = responseBody;
    }

    @Override
    public final void run() {
        // owner.target must be a W2WTransReport, otherwise this cast throws a ClassCastException
        // outside the try block.
        W2WTransReport report = (W2WTransReport) owner.target;
        // The list is cleared before any check, so an empty body leaves the list empty without
        // touching the views.
        report.reportList.clear();
        String response = responseBody;

        if (!response.isEmpty()) {
            try {
                // The JSON runs from the first '{' to the last '}' inclusive, so surrounding text
                // is dropped: for a body like <r>{"MRRESP":{...}}</r>, only the braced part is
                // parsed. A body with no '{' makes substring throw, which ends in the catch below.
                int start = response.indexOf("{");
                int end = response.lastIndexOf("}");

                String jsonString = response.substring(start, end + 1);

                JSONObject root = new JSONObject(jsonString);

                JSONObject data = root.getJSONObject("MRRESP");
                // getInt throws if STCODE is missing or not numeric, which routes to the catch.
                int s = data.getInt("STCODE");

                if (s == 0) {
                    // STMSG is read untyped so that both a single object and an array can be
                    // handled.
                    Object msgObj = data.get("STMSG");

                    // ===== Handle JSONObject case =====
                    if (msgObj instanceof JSONObject) {

                        JSONObject txn = data.getJSONObject("STMSG");

                        // Every field uses optString with a "" default, so a missing key gives an
                        // empty string rather than an exception. The argument order must match the
                        // RTWalletTransReport constructor.
                        report.reportList.add(new RTWalletTransReport(
                                txn.optString("TRNID", ""),
                                txn.optString("FMID", ""),
                                txn.optString("TMID", ""),
                                txn.optString("TRNDTE", ""),
                                txn.optString("WTYPE", ""),
                                txn.optString("ST", ""),
                                txn.optString("AMT", ""),
                                txn.optString("CHRGE", ""),
                                txn.optString("CHRGEGST", ""),
                                txn.optString("NTAMT", ""),
                                txn.optString("COMMISSION", ""),
                                txn.optString("REMARKS", ""),
                                txn.optString("FNAME", ""),
                                txn.optString("TNAME", "")
                        ));
                    }

                    // ===== Handle JSONArray case =====
                    else if (msgObj instanceof JSONArray) {

                        JSONArray txnHistory = data.getJSONArray("STMSG");

                        // An empty array adds no rows, which leads to the no-data view below.
                        for (int i = 0; i < txnHistory.length(); i++) {
                            JSONObject txn = txnHistory.getJSONObject(i);

                            report.reportList.add(new RTWalletTransReport(
                                    txn.optString("TRNID", ""),
                                    txn.optString("FMID", ""),
                                    txn.optString("TMID", ""),
                                    txn.optString("TRNDTE", ""),
                                    txn.optString("WTYPE", ""),
                                    txn.optString("ST", ""),
                                    txn.optString("AMT", ""),
                                    txn.optString("CHRGE", ""),
                                    txn.optString("CHRGEGST", ""),
                                    txn.optString("NTAMT", ""),
                                    txn.optString("COMMISSION", ""),
                                    txn.optString("REMARKS", ""),
                                    txn.optString("FNAME", ""),
                                    txn.optString("TNAME", "")
                            ));
                        }

                    } else {
                        // STMSG is neither an object nor an array
                        report.runOnUiThread(new ErrorMessageRunnable(this, data, 0));
                    }

                    // This check also runs when STMSG is neither an object nor an array. In that
                    // case an ErrorMessageRunnable with mode 0 has been posted and the empty list
                    // shows the no-data view.
                    if (report.reportList.isEmpty()) {
                        report.reportRecycler.setVisibility(View.GONE);
                        report.noDataView.setVisibility(View.VISIBLE);
                    } else {
                        report.noDataView.setVisibility(View.GONE);
                        report.reportRecycler.setVisibility(View.VISIBLE);

                        // A new adapter and layout manager are set on every STCODE 0 reply. The
                        // adapter gets the same reportList instance filled above.
                        RTWalletTransReportAdapter adapter = new RTWalletTransReportAdapter(
                                report,
                                report.reportList,
                                false,
                                new com.google.firebase.messaging.h(8)
                        );

                        report.reportRecycler.setLayoutManager(new NonScrollingLayoutManager(report, 2));
                        report.reportRecycler.setAdapter(adapter);
                    }
                } else {
                    // A non-zero STCODE posts ErrorMessageRunnable mode 1 with the MRRESP object
                    // and leaves the views unchanged.
                    report.runOnUiThread(new ErrorMessageRunnable(this, data, 1));
                }

                // Posted after both the STCODE 0 branch and the error-code branch, but not when
                // parsing throws.
                report.runOnUiThread(new androidx.emoji2.text.o(4));

            } catch (Exception e) {
                // Any exception while parsing, including a missing MRRESP or STCODE, is passed
                // with this task to an object run on the UI thread.
                report.runOnUiThread(new androidx.core.app.c(this, e, 20, false));
            }
        }
    }
}
