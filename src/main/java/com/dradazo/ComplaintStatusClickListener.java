/*
 * Handles the buttons of a ComplaintStatus screen, chosen by action. Mode 0 closes the screen when
 * AppHelpers.allowClick() allows it, and mode 1 clears the complaint ID and the date. Mode 2
 * passes the activity and a new e(22) object to c.X. Any other value checks the ID, date and
 * checkbox combination, and when connected starts a request carrying both strings. The date lives
 * in the static ComplaintStatus.statusDateView, so every ComplaintStatus instance shares it.
 */
package com.dradazo;

import android.view.View;

import com.norvalia.BasePage;
import com.crashlytics.android.Crashlytics;
import com.example.commonutils.CommonIds;
import com.example.commonutils.StringResourceIds;

public final class ComplaintStatusClickListener implements View.OnClickListener {
    /**
     * Branch selector. Values 0, 1 and 2 have their own cases, and every other value runs the
     * query branch.
     */
    public final int action;
    public final ComplaintStatus activity;

    public ComplaintStatusClickListener(ComplaintStatus complaintStatus, int i) {
        this.action = i;
        this.activity = complaintStatus;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                if (com.norvalia.AppHelpers.allowClick()) {
                    this.activity.finish();
                    return;
                }
                return;
            case 1:
                // The hint is restored after the text is emptied, so the date view reads Select
                // Date again.
                this.activity.complaintIdInput.clearText();
                ComplaintStatus.statusDateView.setText("");
                ComplaintStatus.statusDateView.setHint("Select Date");
                return;
            case 2:
                com.google.firebase.heartbeatinfo.e pickerCallback = new com.google.firebase.heartbeatinfo.e(22);
                com.google.mlkit.vision.common.internal.c.X(this.activity, pickerCallback);
                return;
            default:
                ComplaintStatus complaintStatus = this.activity;
                String complaintId = complaintStatus.complaintIdInput.getText().toString();
                String complaintDate = ComplaintStatus.statusDateView.getText().toString();
                // With notRemindCheckBox unchecked, exactly one of ID and date must be given. With
                // it checked, both must be empty. For example, ID 123 with no date passes when
                // unchecked but fails when checked.
                if (!complaintStatus.notRemindCheckBox.isChecked()) {
                    if (complaintId.isEmpty() && complaintDate.isEmpty()) {
                        BasePage.showMessageDialog(CommonIds.error, complaintStatus, "Please fill any one from Complaint ID  OR Complaint Date ");
                        complaintStatus.complaintIdInput.requestFocus();
                        return;
                    } else if (!complaintId.isEmpty() && !complaintDate.isEmpty()) {
                        BasePage.showMessageDialog(CommonIds.error, complaintStatus, "Please fill only one from Complaint ID  OR Complaint Date ");
                        complaintStatus.complaintIdInput.requestFocus();
                        return;
                    }
                } else if (!complaintId.isEmpty() || !complaintDate.isEmpty()) {
                    BasePage.showMessageDialog(CommonIds.error, complaintStatus, "Please Remove the value of Complaint ID AND Complaint Date");
                    complaintStatus.complaintIdInput.requestFocus();
                    return;
                }
                if (!complaintDate.isEmpty()) {
                    BasePage.validateDateRange(complaintStatus, 0, 0, 0, 0, 0, 0);
                }
                try {
                    if (BasePage.isNetworkConnected(complaintStatus)) {
                        // The ID and date go out as entered, one of them possibly empty, with a
                        // ResponseHandler2 in mode 9 built around this listener.
                        new com.airbnb.lottie.manager.a(complaintStatus, complaintId, complaintDate, new ResponseHandler2(this, 9)).c();
                        return;
                    }
                    String string = complaintStatus.getResources().getString(StringResourceIds.checkinternet);
                    BasePage.showMessageDialog(CommonIds.error, complaintStatus, string);
                    return;
                } catch (Exception e) {
                    // Failures are printed and reported to Crashlytics, and no dialog is shown.
                    e.printStackTrace();
                    Crashlytics.logException(e);
                    return;
                }
        }
    }
}
