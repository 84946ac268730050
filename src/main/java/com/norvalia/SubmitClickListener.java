/*
 * Handles the submit click on the OSerDynamicDetail screen, reached through a ClickDispatcher
 * whose target is that activity and whose argument is a String code. When charges are selected, it
 * joins them with commas and sends them, together with the code, through a "SaveBAOptionAmount"
 * request. Otherwise it checks the collected fields, the stored location, an optional SMS PIN and
 * connectivity, in that order, before opening PaymentSelectionBottomSheet. Each failed check shows
 * an error dialog and stops.
 */
package com.norvalia;

import android.view.View;
import android.widget.EditText;

import com.crashlytics.android.Crashlytics;

public final class SubmitClickListener implements View.OnClickListener {
    /**
     * The dispatcher's target must be an OSerDynamicDetail and its argument a String, or the casts
     * in onClick throw ClassCastException.
     */
    public final ClickDispatcher page;

    public SubmitClickListener(ClickDispatcher clickDispatcher) {
        this.page = clickDispatcher;
    }

    @Override
    public final void onClick(View view) {
        final ClickDispatcher clickDispatcher = page;
        OSerDynamicDetail oserDynamicDetail = (OSerDynamicDetail) clickDispatcher.target;
        // This branch ends with a return, so the field, location and PIN checks below never run
        // while any charge is selected.
        if (!oserDynamicDetail.selectedCharges.isEmpty()) {
            StringBuilder selectedChargesString = new StringBuilder();
            // A comma follows every element except the last, e.g. ["A","B","C"] becomes "A,B,C".
            for(int i=0; i < oserDynamicDetail.selectedCharges.size() ; i++){
                if(i != oserDynamicDetail.selectedCharges.size() - 1){
                    selectedChargesString.append((String) oserDynamicDetail.selectedCharges.get(i)).append(",");
                }else{
                    selectedChargesString.append((String) oserDynamicDetail.selectedCharges.get(i));
                }
            }

            String charges = selectedChargesString.toString();
            String code = (String) clickDispatcher.argument;

            // Failures while building the request are printed and sent to Crashlytics instead of
            // escaping the click handler.
            try {
                if (BasePage.isNetworkConnected(oserDynamicDetail)) {
                    com.cashfree.pg.api.a cfsh = new com.cashfree.pg.api.a(oserDynamicDetail,new PaymentPinCallback(oserDynamicDetail), charges, code);
                    cfsh.buildRequest("SaveBAOptionAmount");
                } else {
                    String msg = oserDynamicDetail.getResources().getString(com.example.commonutils.StringResourceIds.checkinternet);
                    BasePage.showMessageDialog(com.example.commonutils.CommonIds.error,oserDynamicDetail, msg);
                }
            } catch (Exception e) {
                e.printStackTrace();
                Crashlytics.logException(e);
            }
            return;
        }
        // When collection fails, this method shows no dialog of its own and simply ends.
        if (OSerDynamicDetail.collectFieldData(oserDynamicDetail)) {
            // Any empty location string blocks submission, even when every field is filled.
            if (com.norvalia.SessionGlobals.latitude.isEmpty() || com.norvalia.SessionGlobals.longitude.isEmpty() || com.norvalia.SessionGlobals.accuracy.isEmpty()) {
                BasePage.showMessageDialog(com.example.commonutils.CommonIds.error,oserDynamicDetail,"Location detail not found");
                return;
            }
            if (!oserDynamicDetail.fieldData.isEmpty()) {
                if (com.norvalia.SessionGlobals.smsPinRequired) {
                    // When a PIN is required, a view tagged "FIELDPIN" must exist and be an
                    // EditText; a missing view causes a NullPointerException here.
                    View viewpin = oserDynamicDetail.detailContainer.findViewWithTag("FIELDPIN");
                    String s1 = ((EditText) viewpin).getText().toString();

                    if (!BasePage.isSmsPinValid(oserDynamicDetail, s1)) {
                        String msg = BasePage.lastErrorMessage;
                        BasePage.showMessageDialog(com.example.commonutils.CommonIds.error,oserDynamicDetail, msg);
                        return;
                    }
                }

                if (BasePage.isNetworkConnected(oserDynamicDetail)) {
                    androidx.core.view.inputmethod.a pinCallBack= new androidx.core.view.inputmethod.a(this, 1);
                    // Call and show bottom sheet dialog
                    PaymentSelectionBottomSheet.show(oserDynamicDetail.getSupportFragmentManager(), pinCallBack);
                } else {
                    String msg = oserDynamicDetail.getResources().getString(com.example.commonutils.StringResourceIds.checkinternet);
                    BasePage.showMessageDialog(com.example.commonutils.CommonIds.error,oserDynamicDetail, msg);
                }
            } else {
                // Reached when field collection succeeded but produced no field data.
                String msg = "Fill all require field";
                BasePage.showMessageDialog(com.example.commonutils.CommonIds.error,oserDynamicDetail, msg);
            }
        }
    }

}
