package com.dradazo;

import android.view.View;
import android.widget.CompoundButton;

/**
 * One listener shared by several screens. The type decides which activity the target is cast to,
 * so a type that does not match the target throws ClassCastException.
 */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener
{
    public final int type;
    public final BaseActivity target;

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
            // Switches the form to customer-ID entry. Both inputs are cleared and the operator
            // panel hidden so no earlier lookup result stays on screen.
            case 0:
                CheckOperator co = (CheckOperator) target;

                co.mbllayout.setVisibility(View.GONE);
                co.cuslayout.setVisibility(View.VISIBLE);
                co.etMobileNumber.setText("");
                co.etcustId.setText("");
                co.operatorlayout.setVisibility(View.GONE);
                co.operator_Type = "d";
                co.operator_Stype = "2";
                break;

            // Same as case 0, but for mobile-number entry with its own type codes.
            case 1:
                CheckOperator co2 = (CheckOperator) target;

                co2.mbllayout.setVisibility(View.VISIBLE);
                co2.cuslayout.setVisibility(View.GONE);
                co2.etMobileNumber.setText("");
                co2.etcustId.setText("");
                co2.operatorlayout.setVisibility(View.GONE);
                co2.operator_Type = "pr";
                co2.operator_Stype = "1";
                break;

            default:
                New_KYCUpload kyc = (New_KYCUpload) target;
                // When checked, the extra inputs are hidden and userId is taken from a shared
                // value. Unchecking shows them again and empties userId.
                if (isChecked) {
                    kyc.tv2.setVisibility(View.GONE);
                    kyc.act3.setVisibility(View.GONE);
                    kyc.userId = com.google.firebase.b.g;
                } else {
                    kyc.tv2.setVisibility(View.VISIBLE);
                    kyc.act3.setVisibility(View.VISIBLE);
                    kyc.userId = "";
                }
                break;
        }
    }
}
