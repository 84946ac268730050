/*
 * Sets up a screen with the mtransfer title and a back button, and makes sure ExceptionHandler is
 * the default handler for uncaught exceptions.
 */
package com.dradazo;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.norvalia.ModuleViewIds;
import com.example.commonutils.StringResourceIds;
import com.dradazo.CrashingReport.ExceptionHandler;

public class EkoMTHome extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResources.eko_mt_home);

        // The instanceof check installs a new ExceptionHandler only when a different kind of
        // handler is current, so reopening this screen does not replace one already set.
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
        }

        ((ImageView) findViewById(ModuleViewIds.back)).setOnClickListener(new ActionClickListener2(this, 21));
        showTitleBar(getResources().getString(StringResourceIds.mtransfer));

        LinearLayout llreport = (LinearLayout) findViewById(ViewIds.llreport);
        LinearLayout llrefund = (LinearLayout) findViewById(ViewIds.llrefund);
        EditText mobileNo = (EditText)findViewById(ViewIds.m_mobileno);
        Button mtBtn = (Button)findViewById(ViewIds.btn_submit);

    }
}
