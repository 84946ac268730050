/*
 * Reacts to a toggle on one of two screens, chosen by type. Types 0 and 1 switch a CheckOperator
 * screen between customer-id entry and mobile entry: both inputs are cleared, the earlier operator
 * result is hidden, and operatorType and operatorStatus are set; OperatorResponseListener later
 * passes these to loadOperators. Any other type switches a New_KYCUpload screen between using the
 * session member code and picking a member.
 */
package com.dradazo;

import android.view.View;
import android.widget.CompoundButton;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener
{
    public final int type;
    public final BaseActivity target;

    /**
     * The target must be a CheckOperator for types 0 and 1 and a New_KYCUpload for any other type,
     * or the cast in onCheckedChanged throws ClassCastException.
     */
    public CheckedChangeListener(BaseActivity target, int type)
    {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked)
    {
        switch (type)
        {
            case 0:
                // In the operator modes only the check event acts, and an uncheck changes nothing,
                // so the screen keeps the state set by the listener that received the check.
                if (!isChecked) break;
                CheckOperator co = (CheckOperator) target;

                co.mobileLayout.setVisibility(View.GONE);
                co.customerIdLayout.setVisibility(View.VISIBLE);
                co.mobileInput.setText("");
                co.customerIdInput.setText("");
                co.operatorView.setVisibility(View.GONE);
                co.operatorType = "d";
                co.operatorStatus = "2";
                break;

            case 1:
                if (!isChecked) break;
                CheckOperator co2 = (CheckOperator) target;

                co2.mobileLayout.setVisibility(View.VISIBLE);
                co2.customerIdLayout.setVisibility(View.GONE);
                co2.mobileInput.setText("");
                co2.customerIdInput.setText("");
                co2.operatorView.setVisibility(View.GONE);
                co2.operatorType = "pr";
                co2.operatorStatus = "1";
                break;

            // Unlike types 0 and 1, this branch acts on both states: checking hides the member
            // picker and takes the session member code, and unchecking shows the picker and
            // empties userId so a member has to be chosen.
            default:
                New_KYCUpload kyc = (New_KYCUpload) target;
                if (isChecked) {
                    kyc.firmLabel.setVisibility(View.GONE);
                    kyc.memberAutoComplete.setVisibility(View.GONE);
                    kyc.userId = com.norvalia.SessionGlobals.memberCode;
                } else {
                    kyc.firmLabel.setVisibility(View.VISIBLE);
                    kyc.memberAutoComplete.setVisibility(View.VISIBLE);
                    kyc.userId = "";
                }
                break;
        }
    }
}
