/*
 * Sets up the online wallet top-up screen. It inflates the layout, installs the crash handler
 * once, and finds the amount, remarks and UPI views. It shows the recharge-mode radio group only
 * when the session reports exactly two wallets. The UPI button is wired to ActionClickListener2
 * with index 0, which receives this activity.
 */
package com.dradazo;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.norvalia.customView.SmartInputField;
import com.example.commonutils.StringResourceIds;
import com.dradazo.CrashingReport.ExceptionHandler;

public class ADDMoneyRoboticsActivity extends BaseActivity {


    public SmartInputField amountInput;

    public SmartInputField remarksInput;
    public String amountText, remarksText;
public Button  upiButton;

    public double amountValue;

public RadioButton regularRadio;
    /**
     * Starts as "1"; nothing in onCreate changes it, even when the radio group is shown.
     */
    public String rechargeMode = "1";
    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(AppLayoutIds.add_moneyrobotic_activity);
        Thread.UncaughtExceptionHandler currentHandler = Thread.getDefaultUncaughtExceptionHandler();
        // Keeps an already installed ExceptionHandler rather than replacing it each time the
        // activity is created again.
        if (!(currentHandler instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(ADDMoneyRoboticsActivity.this));
        }
        showTitleBar(getString(StringResourceIds.onlinewallet));


        amountInput = (SmartInputField) findViewById(ViewIds.et_amount);
        remarksInput = (SmartInputField) findViewById(ViewIds.et_remarks);
        upiButton = (Button) findViewById(ViewIds.upibtn);
        regularRadio = (RadioButton) findViewById(ViewIds.rd_reguler);
        LinearLayout radioGroup = (LinearLayout) findViewById(ViewIds.radioGroup);
        // Any value other than exactly 2, such as 0 or 3, hides the group with GONE, so it takes
        // no space.
        if(com.norvalia.SessionGlobals.wallets==2)
        {
            radioGroup.setVisibility(View.VISIBLE);
        }
        else{
            radioGroup.setVisibility(View.GONE);
        }
        upiButton.setOnClickListener(new ActionClickListener2(this, 0));
    }

}
