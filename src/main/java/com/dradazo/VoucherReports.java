/*
 * Sets up the voucher summary screen: layout, title, and a back arrow handled by
 * MultiScreenClickListener with mode 27. It also installs ExceptionHandler as the default
 * uncaught-exception handler.
 */
package com.dradazo;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ListView;

import com.dradazo.CrashingReport.ExceptionHandler;

public class VoucherReports extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.voucherreports);
        // The instanceof check keeps an already installed ExceptionHandler instead of replacing it
        // on each onCreate.
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
        }
        showTitleBar(getResources().getString(com.example.commonutils.R.string.txt_vouchersummary));

        ImageView ivBack = (ImageView) findViewById(com.norvalia.R.id.back);
        ivBack.setOnClickListener(new MultiScreenClickListener(this, 27));

        String activity_name = getIntent().getStringExtra("activity_name");

        final ListView lv = (ListView) findViewById(R.id.listVoucher);
    }
}
