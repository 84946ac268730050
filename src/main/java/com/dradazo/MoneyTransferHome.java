/*
 * Opens the money-transfer home screen from the SPTP and title extras of the intent that launched
 * it, storing both in static fields of c. A missing or empty SPTP ends the screen at once.
 * Otherwise the title falls back to a string resource, the refund row is hidden for payouts, and
 * the send, refund and reports rows get MoneyTransferClickListener modes 0, 1 and 2.
 */
package com.dradazo;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.norvalia.LibViewIds;
import com.example.commonutils.StringResourceIds;
import com.dradazo.CrashingReport.ExceptionHandler;

public class MoneyTransferHome extends BaseActivity {

    public LinearLayout reportsLayout;
    public LinearLayout refundLayout;
    public LinearLayout sendLayout;

    public static final int defaultMode = 0;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutResources.fio_mt_home);

        // The instanceof test installs the crash handler only when one is not already the process
        // default, instead of wrapping it again on every onCreate.
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
        }

        com.google.mlkit.vision.common.internal.c.c_3 = getIntent().getStringExtra("SPTP");
        com.google.mlkit.vision.common.internal.c.d_3 = getIntent().getStringExtra("title");
        boolean isPayout = getIntent().getBooleanExtra("isPayout", false);

        String sptpCode = com.google.mlkit.vision.common.internal.c.c_3;
        // Returning right after finish skips all view setup, so nothing below runs without an SPTP
        // code.
        if (sptpCode == null || sptpCode.isEmpty()) {
            Toast.makeText(this, "Invalid SPTP Value", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        ((ImageView) findViewById(LibViewIds.back)).setOnClickListener(new MultiScreenClickListener(this, 3));

        String screenTitle = com.google.mlkit.vision.common.internal.c.d_3;
        // A null or empty title extra is replaced in the static field itself, so the fallback is
        // what showTitleBar receives.
        if (screenTitle == null || screenTitle.isEmpty()) {
            com.google.mlkit.vision.common.internal.c.d_3 = getResources().getString(StringResourceIds.mtransfer);
        }

        showTitleBar(com.google.mlkit.vision.common.internal.c.d_3);

        reportsLayout = findViewById(ViewIds.ll_reports);
        refundLayout = findViewById(ViewIds.ll_refund);
        sendLayout = findViewById(ViewIds.ll_send);

        // isPayout defaults to false, so the refund row is shown unless the intent sets the extra
        // to true.
        if (isPayout) {
            refundLayout.setVisibility(View.GONE);
        } else {
            refundLayout.setVisibility(View.VISIBLE);
        }

        sendLayout.setOnClickListener(new MoneyTransferClickListener(this, 0));
        refundLayout.setOnClickListener(new MoneyTransferClickListener(this, 1));
        reportsLayout.setOnClickListener(new MoneyTransferClickListener(this, 2));

    }
}
