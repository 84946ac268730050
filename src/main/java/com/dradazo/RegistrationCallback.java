/*
 * Serves the Registration screen in two roles. As a string-request listener, it reads MRRESP from
 * a reply and, on STCODE 0, fills the first, middle and last name fields from STMSG. A field is
 * locked only when its value is non-empty. As a ListCallback, run branches on actionId. Case 0
 * builds and sends a group-list request through the screen's stateTask. Case 1 reloads the pattern
 * and group lists and binds both spinners. Any other value shows the scheme spinner only when
 * SessionGlobals.statusCode is "0". Each path through onResponse and onError closes the progress
 * indicator.
 */
package com.dradazo;

import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.norvalia.AsyncLib.AsyncServiceTask;
import com.norvalia.BasePage;
import com.norvalia.HelperLib.DatabaseHelper;
import com.norvalia.InterfaceLib.ListCallback;
import com.norvalia.LayoutIds;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.example.commonutils.CommonIds;
import com.example.commonutils.StringResourceIds;
import com.dradazo.adapter.SpinnerSchemeAdapter;

import java.util.ArrayList;

import org.json.JSONObject;

public final class RegistrationCallback implements ListCallback, StringRequestListener {


    /**
     * Read only by run. onResponse and onError ignore it.
     */
    public final int actionId;
    public final Registration registration;


    public RegistrationCallback(Registration registration, int i) {
        this.actionId = i;
        this.registration = registration;
    }

    @Override
    public void onError(ANError anError) {
        // A non-zero error code is logged through RequestTextHelpers. A zero code logs only the
        // error detail. The error dialog follows in both cases.
        if (anError.getErrorCode() != 0) {
            com.norvalia.RequestTextHelpers.logError(anError, new StringBuilder(), "-", "-", "PayUMoneySDK Sample");
        } else {
            Log.d("PayUMoneySDK Sample", anError.getErrorDetail());
        }
        BasePage.dismissProgress();
        AppCompatActivity appCompatActivity = this.registration;
        BasePage.showMessageDialog(CommonIds.error, appCompatActivity, appCompatActivity.getResources().getString(StringResourceIds.error_occured));
    }

    @Override
    public void onResponse(String string) {
        Registration registration = this.registration;
        if (string.isEmpty()) {
            // An empty body closes the progress indicator and shows the generic error dialog.
            BasePage.dismissProgress();
            BasePage.showMessageDialog(CommonIds.error, registration, registration.getResources().getString(StringResourceIds.error_occured));
            return;
        }
        try {
            // The text between the first '{' and the last '}' is parsed. Missing braces or a
            // missing MRRESP throw and reach the generic catch, which closes progress and shows
            // the error dialog.
            JSONObject resp = new JSONObject(string.substring(string.indexOf("{"), string.lastIndexOf("}") + 1)).getJSONObject("MRRESP");
            int cd = resp.getInt("STCODE");
            // STMSG is read as a string before the branch so the error path has its message. On
            // code 0 the same key is read again as an object holding FNAME, MNAME and LNAME.
            String message = resp.getString("STMSG");
            if (cd == 0) {
                JSONObject st = resp.getJSONObject("STMSG");
                registration.firstNameInput.setText(st.getString("FNAME"));
                registration.middleNameInput.setText(st.getString("MNAME"));
                registration.lastNameInput.setText(st.getString("LNAME"));
                // Only a non-empty value disables a field, so name parts the server leaves empty
                // stay editable.
                if (!st.getString("FNAME").equals("")) {
                    registration.firstNameInput.setEnabled(false);
                }
                if (!st.getString("MNAME").equals("")) {
                    registration.middleNameInput.setEnabled(false);
                }
                if (!st.getString("LNAME").equals("")) {
                    registration.lastNameInput.setEnabled(false);
                }
            } else {
                BasePage.showMessageDialog(CommonIds.error, registration, message);
                BasePage.dismissProgress();
            }
            // Runs on both branches, so the error branch closes progress twice.
            BasePage.dismissProgress();
        } catch (Exception e) {
            BasePage.dismissProgress();
            e.printStackTrace();
            BasePage.showMessageDialog(CommonIds.error, registration, registration.getResources().getString(StringResourceIds.error_occured));
        }

    }

    @Override
    public void run(ArrayList arrayList) {
        AsyncServiceTask asyncServiceTask;
        Registration registration = this.registration;
        switch (this.actionId) {
            case 0:
                // Case 0 sets the static request name and data on AsyncServiceTask before
                // sendGroupListRequest, which therefore sees them. The task's context is cast to
                // Registration for the DatabaseHelper.
                asyncServiceTask = registration.stateTask;
                AsyncServiceTask.groupListRequest = "GetGroupList";
                new BasePage();
                asyncServiceTask.preferencesHolder = new DatabaseHelper((Registration) asyncServiceTask.context);
                ArrayList arrayList2 = new ArrayList<>();
                asyncServiceTask.beansHolder = arrayList2;
                // Starts beansHolder as a new, empty list before the request.
                arrayList2.clear();
                StringBuilder sb = new StringBuilder();
                sb.append("<MRREQ><REQTYPE>GGL</REQTYPE><MOBILENO>");
                com.norvalia.AppHelpers.appendMobileNo(sb, "</MOBILENO><SMSPWD>");
                // The SMS PIN is trimmed before it is placed in the XML. The request body is
                // wrapped with the "GetGroupList" name and stored in the static groupListData.
                AsyncServiceTask.groupListData = BasePage.buildSoapEnvelope(sb.append(com.norvalia.SessionGlobals.smsPin.trim()).append("</SMSPWD></MRREQ>").toString(), AsyncServiceTask.groupListRequest);
                try {
                    asyncServiceTask.sendGroupListRequest();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            case 1:
                int readfromDB = DatabaseHelper.NO_FLAG;
                registration.discountList = registration.loadPatternList(registration);
                registration.groupList = registration.loadGroupList(registration);
                // Both spinners are bound only after both lists are loaded.
                registration.bindDiscountSpinner();
                registration.bindGroupSpinner();
                // Depending on this comparison, the registration is submitted and progress is left
                // to that path, or progress is closed.
                if (com.google.mlkit.vision.common.internal.c.R == com.google.mlkit.vision.common.internal.c.S - 1) {
                    registration.submitRegistration();
                    return;
                } else {
                    BasePage.dismissProgress();
                    return;
                }
            default:
                // The status is compared without case. On "0" the received list becomes
                // pendingItems and backs the static schemeSpinner. Otherwise the spinner and its
                // label are hidden and isVerified is cleared.
                if (com.norvalia.SessionGlobals.statusCode.equalsIgnoreCase("0")) {
                    registration.pendingItems = arrayList;
                    registration.schemeAdapter = new SpinnerSchemeAdapter(registration, LayoutIds.listview_raw, registration.pendingItems);
                    Registration.schemeSpinner.setAdapter(registration.schemeAdapter);
                    Registration.schemeSpinner.setVisibility(View.VISIBLE);
                    registration.schemeTextView.setVisibility(View.VISIBLE);
                    registration.isVerified = true;
                } else {
                    Registration.schemeSpinner.setVisibility(View.GONE);
                    registration.schemeTextView.setVisibility(View.GONE);
                    registration.isVerified = false;
                }
                // Progress closes on both branches of the status check.
                BasePage.dismissProgress();
                return;
        }
    }

}
