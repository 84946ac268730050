/*
 * Shows a server error to the user: run reads the "STMSG" text from json and opens an error dialog
 * over the W2WTransReport reached as owner.owner.target. Mode 0 and every other mode take the same
 * steps.
 */
package com.dradazo;

import com.norvalia.BasePage;
import com.example.commonutils.CommonIds;

import org.json.JSONException;
import org.json.JSONObject;

public final class ErrorMessageRunnable implements Runnable {
    public final W2WTransReportResultTask owner;
    public final JSONObject json;
    public final int mode;

    public ErrorMessageRunnable(W2WTransReportResultTask owner, JSONObject json, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.json = json;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                try {
                    // Only JSONException is caught, so a target that is not a W2WTransReport makes
                    // this cast throw ClassCastException out of run.
                    W2WTransReport report = (W2WTransReport) owner.owner.target;
                    // A missing "STMSG" key throws JSONException; the trace is printed and no
                    // dialog appears.
                    String st_msg = json.getString("STMSG");
                    BasePage.showMessageDialog(CommonIds.error, report, st_msg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                break;
            default:
                try {
                    W2WTransReport report = (W2WTransReport) owner.owner.target;
                    String st_msg = json.getString("STMSG");
                    BasePage.showMessageDialog(CommonIds.error, report, st_msg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                break;
        }
    }
}
