/*
 * Shows the change-SMS-PIN screen and sets its title. The back image and the submit button go to
 * SmsPinClickListener with actions 0 and 1.
 */
package com.dradazo;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;

import com.dradazo.CrashingReport.ExceptionHandler;

public class ChangeSmspin extends BaseActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.changesmspin);

        showTitleBar(getResources().getString(R.string.txt_changesmspin));

        ImageView iv = (ImageView) findViewById(R.id.back);
        iv.setOnClickListener(new SmsPinClickListener(this, 0));

        // Here the crash handler goes in after the title and the back listener are set, so an
        // exception thrown before this point reaches the earlier default handler.
        Thread.UncaughtExceptionHandler currentHandler = Thread.getDefaultUncaughtExceptionHandler();
        if (!(currentHandler instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(ChangeSmspin.this));
        }
        Button oButton = (Button) findViewById(R.id.btn_smspin);
        oButton.setOnClickListener(new SmsPinClickListener(this, 1));
    }



}
