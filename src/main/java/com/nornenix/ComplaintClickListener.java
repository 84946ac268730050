/*
 * Handles a button click for a ReceiptAdapter host in one of two modes, and the constructor used
 * fixes the mode: the three-argument constructor sets mode 0 and the two-argument one sets mode 1.
 * A click first checks text fields held on the adapter. If one is empty, it shows an alert with
 * the nperror drawable and a prompt string taken from the screen. Otherwise it builds a
 * tag-delimited payload and passes it to the adapter's MainActivity.sendRequest with a request
 * name, the adapter's context and a callback object. The listener holds only the host, the screen
 * and the mode.
 */
package com.nornenix;

import android.view.View;

public final class ComplaintClickListener implements View.OnClickListener {
    public final NPSerreport screen;
    public final ReceiptAdapter host;
    public final int mode;

    /**
     * Using this overload is what selects mode 0, complaint registration.
     */
    public ComplaintClickListener(ReceiptAdapter host, NPSerreport screen, String label) {
        this.mode = 0;
        this.host = host;
        this.screen = screen;
    }

    /**
     * This overload selects mode 1, the complaint status query.
     */
    public ComplaintClickListener(ReceiptAdapter host, NPSerreport screen) {
        this.mode = 1;
        this.host = host;
        this.screen = screen;
    }

    // mode 0 registers a complaint, any other mode queries a complaint's status
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                ReceiptAdapter adapter = this.host;
                // Fields are checked in order, fromdate first and then amount. The first
                // empty one gets an error alert and focus, and nothing is sent.
                if (String.valueOf(adapter.fromdate.getText()).length() == 0) {
                    String entryPrompt = this.screen.getString(StringRes.plsentertrnrefid);
                    MainActivity activity = adapter.mainActivity;
                    int drawableId = DrawableIds.nperror;
                    activity.getClass();
                    MainActivity.showAlert(drawableId, this.screen, entryPrompt);
                    adapter.fromdate.requestFocus();
                    return;
                }
                if (String.valueOf(adapter.amount.getText()).length() == 0) {
                    String entryPrompt = this.screen.getString(StringRes.plsenterdesc);
                    MainActivity activity = adapter.mainActivity;
                    int drawableId = DrawableIds.nperror;
                    activity.getClass();
                    MainActivity.showAlert(drawableId, this.screen, entryPrompt);
                    adapter.amount.requestFocus();
                    return;
                }
                // The spinner's selected position indexes filterList directly, so the list and the
                // spinner items must stay in the same order for the right reason id to be sent.
                String serressn = ((MasterItem) adapter.filterList.get(adapter.spinner_Cat.getSelectedItemPosition())).id;
                // fromdate fills REFNO, amount fills DESC, and the selected reason's
                // id fills SREAS.
                String payload = "<REQTYPE>NPWAUBRC</REQTYPE><TNO>70285</TNO><REFNO>" + 
                        adapter.fromdate.getText().toString() + 
                        "</REFNO><DESC>" + 
                        adapter.amount.getText().toString() + 
                        "</DESC><SREAS>" + 
                        serressn + 
                        "</SREAS>";
                com.journeyapps.barcodescanner.f cb = new com.journeyapps.barcodescanner.f(adapter, 3);
                // The request name NPWA_UBRegComplaintBA goes with the payload whose REQTYPE is
                // NPWAUBRC.
                adapter.mainActivity.sendRequest(payload, "NPWA_UBRegComplaintBA", adapter.context, cb);
                return;
            default:
                ReceiptAdapter adapter2 = this.host;
                // An empty remarks field stops the status request, shows an alert and puts focus
                // back on the field.
                if (String.valueOf(adapter2.remarks.getText()).length() == 0) {
                    String entryPrompt = this.screen.getString(StringRes.plsentercomplid);
                    MainActivity activity = adapter2.mainActivity;
                    int drawableId = DrawableIds.nperror;
                    activity.getClass();
                    MainActivity.showAlert(drawableId, this.screen, entryPrompt);
                    adapter2.remarks.requestFocus();
                    return;
                }
                // The remarks text is used as the complaint id.
                String cmpId = adapter2.remarks.getText().toString();
                // For example, a remarks value of 123 gives
                // <REQTYPE>NPWAUBCS</REQTYPE><CMPID>123</CMPID>.
                payload = "<REQTYPE>NPWAUBCS</REQTYPE><CMPID>" + cmpId + "</CMPID>";
                com.google.firebase.sessions.CallbackDispatcher callbackDispatcher = new com.google.firebase.sessions.CallbackDispatcher(adapter2, 5);
                // It is sent under the request name NPWA_UBComplaintStatusBA with the adapter's
                // context.
                adapter2.mainActivity.sendRequest(payload, "NPWA_UBComplaintStatusBA", adapter2.context, callbackDispatcher);
                return;
        }
    }
}
