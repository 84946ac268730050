/*
 * Opens the money transfer home screen. It sets the layout and title, installs the app crash
 * handler if it is not already the default, and sends taps on the back image to
 * MultiScreenClickListener in mode 14.
 */
package com.dradazo;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dradazo.CrashingReport.ExceptionHandler;

public class RPAMoneyTransferHome extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResources.rpa_mt_home);

        Thread.UncaughtExceptionHandler defaultExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();

        // The instanceof check stops the app handler from being replaced by a new one each time
        // this screen opens.
        if (!(defaultExceptionHandler instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
        }
        ImageView imgback = findViewById(com.norvalia.ViewIds.back);
        imgback.setOnClickListener(new MultiScreenClickListener(this, 14));

        showTitleBar(getResources().getString(com.example.commonutils.StringResourceIds.mtransfer4));

        LinearLayout llReport = (LinearLayout)findViewById(ViewIds.llreport);
        LinearLayout llRefund = (LinearLayout)findViewById(ViewIds.llrefund);
        LinearLayout llSend = (LinearLayout)findViewById(ViewIds.llsend);
    }
}
