/*
 * Shows the money-transfer home screen. It inflates the layout, installs the crash handler if none
 * is set, sends back-image clicks to ActionClickListener2 with action 11, and puts the transfer
 * title in the title bar.
 */
package com.dradazo;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dradazo.CrashingReport.ExceptionHandler;

public class CFMoneyTransferHome extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cf_mt_home);
        // A new ExceptionHandler is set only when the current default is not one already, so an
        // installed handler is kept.
        Thread.UncaughtExceptionHandler currentHandler = Thread.getDefaultUncaughtExceptionHandler();
        if (!(currentHandler instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(CFMoneyTransferHome.this));
        }
        ImageView iv = (ImageView) findViewById(R.id.back);

        iv.setOnClickListener(new ActionClickListener2(this,11));

        showTitleBar(getResources().getString(R.string.mtransfer3));


        LinearLayout llReport = findViewById(R.id.llreport);
        LinearLayout llSend = findViewById(R.id.llsend);
    }
}
