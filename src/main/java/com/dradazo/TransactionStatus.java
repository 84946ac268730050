package com.dradazo;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;

import com.norvalia.CommonViewIds;
import com.norvalia.customView.SmartInputField;
import com.example.commonutils.StringResourceIds;
import com.dradazo.CrashingReport.ExceptionHandler;

/**
 * Form with a transaction-number field and a customer-mobile field. The status button uses
 * TransactionStatusClickListener mode 1 and the back arrow uses mode 0.
 */
public class TransactionStatus extends BaseActivity {
    public String activityName;
    public SmartInputField transactionNumberInput;
    public SmartInputField customerMobileInput;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResources.transactionstatus);

        // Installs the crash handler only if no ExceptionHandler is already the default.
        final Thread.UncaughtExceptionHandler currentHandler = Thread.getDefaultUncaughtExceptionHandler();
        if (!(currentHandler instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
        }
        showTitleBar(getResources().getString(StringResourceIds.trnstatus));

        // This is null when the launching intent did not set activity_name.
        this.activityName = getIntent().getStringExtra("activity_name");

        ImageView back = (ImageView) findViewById(CommonViewIds.back);
        back.setOnClickListener(new TransactionStatusClickListener(this, 0));
        transactionNumberInput = (SmartInputField)findViewById(ViewIds.trnno);
        customerMobileInput = (SmartInputField)findViewById(ViewIds.trn_custMob);
        Button statusButton = (Button) findViewById(ViewIds.btn_trnstatus);
        statusButton.setOnClickListener(new TransactionStatusClickListener(this, 1));
    }


}
