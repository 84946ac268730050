/*
 * Sets up a check-operator form. onCreate binds the mobile and customer-ID inputs, two radio
 * buttons, a submit button and the operator result views, then passes this activity to
 * CheckOperatorClickListener, CheckedChangeListener and SettlementTouchListener, each with an
 * integer argument. A contact result for request code 3 comes back through onActivityResult and
 * fills the mobile field. All fields are public; operatorType starts as "pr", operatorStatus as
 * "1", and pendingOperatorId as null.
 */
package com.dradazo;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.norvalia.LibViewIds;
import com.norvalia.BeansLib.OperatorBean;
import com.example.commonutils.StringResourceIds;
import com.google.android.material.textfield.TextInputLayout;
import com.dradazo.CrashingReport.ExceptionHandler;

import java.util.ArrayList;

public class CheckOperator extends BaseActivity {


    public ArrayList<OperatorBean> operatorList;
    public TextInputLayout customerIdLayout, mobileLayout;
    public LinearLayout operatorView;
    public TextView operatorNameView;

    public String pendingOperatorId = null;
    public String operatorType = "pr";
    public String operatorStatus = "1";
    public RadioButton radioFirst, radioSecond;
    public EditText mobileInput, customerIdInput;
    public ImageView operatorImage;
    public String selectedOperatorCode;
    public String selectedOperatorName;
    public Button submitButton;


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Calling super first keeps the base activity's own result handling. Only request code 3
        // is handled here.
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 3) {
            // -1 is Activity.RESULT_OK, so a cancelled pick (0) leaves the mobile field unchanged.
            if(resultCode == -1) {
                // The number returned by the inherited getContactNumberFromIntent is written to
                // the field as it is.
                String phoneNo = getContactNumberFromIntent(data);

                mobileInput.setText(phoneNo);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(LayoutResources.checkoperator);
      // The handler is installed only when the current default is not already an ExceptionHandler.
      if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
        }

        ImageView imgBack = findViewById(LibViewIds.back);
        // The back view and the submit button share the CheckOperatorClickListener class, created
        // with 0 and 1 respectively.
        imgBack.setOnClickListener(new CheckOperatorClickListener(this, 0));

        showTitleBar(getResources().getString(StringResourceIds.chckopr));
        mobileInput = findViewById(ViewIds.pCustomermobile);
        RadioGroup pprRadioGroup = findViewById(ViewIds.radioGroup1);
        customerIdInput = findViewById(ViewIds.pCustomerid);
        submitButton = findViewById(ViewIds.button4);
        radioFirst = findViewById(ViewIds.radio0);
        radioSecond = findViewById(ViewIds.radio1);


        customerIdLayout = findViewById(ViewIds.customerid);
        mobileLayout = findViewById(ViewIds.mobileid);
        LinearLayout checkOper = findViewById(ViewIds.checkoperinp);
        operatorView = findViewById(ViewIds.operator_view);
        operatorImage = findViewById(ViewIds.oprImage);
        operatorNameView = findViewById(ViewIds.oprName);
        // Each radio button gets its own listener instance with a different integer, 0 for
        // radioFirst and 1 for radioSecond.
        radioFirst.setOnCheckedChangeListener(new CheckedChangeListener(this, 0));
        radioSecond.setOnCheckedChangeListener(new CheckedChangeListener(this, 1));
        // Touches on the mobile field go to SettlementTouchListener mode 2. The field can be filled
        // from a contact result (see onActivityResult).
        mobileInput.setOnTouchListener(new SettlementTouchListener(this, 2));
        submitButton.setOnClickListener(new CheckOperatorClickListener(this, 1));
    }




}
