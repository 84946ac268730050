/*
 * Shows the money-transfer home menu. Three layouts route taps through NppMenuClickListener with
 * modes 0, 1 and 2 for send, reports and refund, and the back button uses MultiScreenClickListener
 * mode 8.
 */
package com.dradazo;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.commonutils.StringResourceIds;
import com.dradazo.CrashingReport.ExceptionHandler;

public class NppMoneyTransferHome extends BaseActivity {

    public static final int defaultMode = 0;
    public LinearLayout reportsLayout;
    public LinearLayout refundLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(com.dradazo.LayoutResources.fio_mt_home);

        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
        }

        ImageView imgback = findViewById(com.norvalia.ViewIds.back);
        imgback.setOnClickListener(new MultiScreenClickListener(this, 8));
        // The title comes from the static c.d_3. When that is null or empty, it is set to the
        // mtransfer string and kept there, so later readers of d_3 see that default.
        String title = com.google.mlkit.vision.common.internal.c.d_3;
        if (title == null || title.isEmpty()) {
            com.google.mlkit.vision.common.internal.c.d_3 = getResources().getString(StringResourceIds.mtransfer);
        }
        showTitleBar(com.google.mlkit.vision.common.internal.c.d_3);
        reportsLayout = findViewById(ViewIds.ll_reports);
        refundLayout = findViewById(ViewIds.ll_refund);
        LinearLayout sendLayout = findViewById(ViewIds.ll_send);

        sendLayout.setOnClickListener(new NppMenuClickListener(this, 0));

        reportsLayout.setOnClickListener(new NppMenuClickListener(this, 1));

        refundLayout.setOnClickListener(new NppMenuClickListener(this, 2));
    }
}
