/*
 * Sets up a top-up form screen. It loads the layout, wires the back button and sets the title. It
 * then creates one themed AlertDialog.Builder and finds the amount and remarks fields and the
 * submit button. Back and submit both use OnlineTopupClickListener, told apart by mode 0 and 1.
 */
package com.dradazo;

import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;

import com.norvalia.LibViewIds;
import com.norvalia.customView.SmartInputField;
import com.example.commonutils.StringResourceIds;
import com.example.commonutils.StyleResIds;

public class OnlineTopup extends BaseActivity {

    public static final int DEFAULT_TYPE = 0;

    /**
     * These string fields are public, so code outside this class can read or set them; onCreate
     * does not assign them.
     */
    public String amountValue;
    public String remarksValue;
    public String chargeAmount, merchantName;

    public AlertDialog.Builder alertBuilder;

    public Button submitButton;
    public SmartInputField amountField;
    public SmartInputField remarksField;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResources.activity_razerpay);

        ((ImageView) findViewById(LibViewIds.back)).setOnClickListener(new OnlineTopupClickListener(this, 0));
        showTitleBar(getResources().getString(StringResourceIds.rzrpay));

        // One builder is kept in a field for the life of the activity and uses the
        // MyAlertDialogTheme style.
        alertBuilder = new AlertDialog.Builder(this, StyleResIds.MyAlertDialogTheme);

        submitButton = (Button) findViewById(ViewIds.btnSubmit);
        amountField = (SmartInputField) findViewById(ViewIds.et_amount);
        remarksField = (SmartInputField) findViewById(ViewIds.et_remarks);

        // Submit uses mode 1 of the same listener class whose mode 0 serves the back button.
        submitButton.setOnClickListener(new OnlineTopupClickListener(this, 1));
    }
}
