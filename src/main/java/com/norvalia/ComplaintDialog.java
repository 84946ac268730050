/*
 * Dialog that shows a transaction number and a mobile number and offers a fixed list of complaint
 * remarks in a spinner above a submit button. The remark spinner and the submit button get
 * SpinnerSelectionListener and ClickHandler, each built with this dialog and type 0, so they can
 * reach its fields. The values shown come from the constructor and are final.
 */
package com.norvalia;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.norvalia.CustomSpinners.CustomSpinner;
import com.norvalia.CustomSpinners.CustomSpinnerAdapter;

public final class ComplaintDialog extends Dialog {
    public final String mobileNo;
    public TextView mobileView;
    public CustomSpinner remarkSpinner;
    public TextView trnNoView;
    /**
     * Starts as an empty string, and nothing in this class changes it afterwards, so any selected
     * remark has to be written by other code that holds this dialog.
     */
    public String remark = "";
    public Button submitButton;
    public final String trnNo;
    public final Context context;

    public ComplaintDialog(Context context3, String str, String str2) {
        super(context3);
        context = context3;
        trnNo = str;
        mobileNo = str2;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The views only exist after setContentView, so every findViewById below depends on
        // running after it; called earlier, they would return null.
        setContentView(LayoutIds.custom_complaint_dialog);
        setTitle("Complaint");
        trnNoView = (TextView) findViewById(ViewIds.trnno);
        mobileView = (TextView) findViewById(ViewIds.mobileno);
        submitButton = (Button) findViewById(ViewIds.btnSubmit);
        remarkSpinner = (CustomSpinner) findViewById(ViewIds.number_spinner);
        trnNoView.setText(trnNo);
        mobileView.setText(mobileNo);
        // The order here is the dropdown order after the hint, so positions 1 to 8 map to
        // remarks[0] to remarks[7].
        String[] remarks = {"Customer Not Get Balance", "Wrong Operator Recharge", "Wrong Sub ID Recharge", "Wrong Number Recharge", "Wrong Amount Recharge", "Late Recharge Success", "Wrong Benefit Recharge", "Double Recharge Success"};
        CustomSpinner spinner = remarkSpinner;
        // The hint entry goes first, followed by the remarks
        (spinner.customAdapter = new CustomSpinnerAdapter(spinner.getContext(), android.R.layout.simple_spinner_dropdown_item))
                .add("--- Select Remark ---");
        // addAll appends after the hint entry. For example, "Wrong Operator Recharge" (remarks[1])
        // ends up at spinner position 2.
        spinner.customAdapter.addAll(remarks);
        spinner.setAdapter(spinner.customAdapter);
        remarkSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this, 0));
        submitButton.setOnClickListener(new ClickHandler(this, 0));
    }
}
