/*
 * Builds the change-mobile-number form with SMS PIN, old number and new number fields plus a
 * submit button. The back image and the submit button both use ChangeMobNoClickListener, with
 * actions 0 and 1. The fields and DatabaseHelper are public so that listener can read them. Unlike
 * most screens here, the crash handler is given the extra name "ChangeMobileNo".
 */
package com.dradazo;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvalia.HelperLib.DatabaseHelper;
import com.dradazo.CrashingReport.ExceptionHandler;

public class ChangeMobNo extends BaseActivity {

    public Button oButton;
    public DatabaseHelper helper;
    public EditText smsPinField, oldMobNoField, newMobNoField;
    public TextView smslabel;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.changemobno);
        // The handler is installed only if the current default is not already an ExceptionHandler,
        // so one set by an earlier screen is kept.
        Thread.UncaughtExceptionHandler currentHandler = Thread.getDefaultUncaughtExceptionHandler();
        if (!(currentHandler instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(
                    ChangeMobNo.this,"ChangeMobileNo"));
        }

        showTitleBar(getResources().getString(R.string.changemobileno));
        ImageView iv = (ImageView) findViewById(R.id.back);
        iv.setOnClickListener(new ChangeMobNoClickListener(this, 0));

        oButton = (Button) findViewById(R.id.btn_changemobno);

        smsPinField = (EditText) findViewById(R.id.smspin);
        oldMobNoField = (EditText) findViewById(R.id.oldmobno);
        newMobNoField = (EditText) findViewById(R.id.newmobno);

        smslabel = (TextView) findViewById(R.id.tv_lbl_sms);


        // The helper is created with this activity as its context before submit is wired at the
        // end, so it exists by the time the listener runs.
        helper = new DatabaseHelper(this);

        // The PIN field and its label show only when SessionGlobals.smsPinRequired is set. GONE removes them from the
        // layout, so they take no space.
        if (com.norvalia.SessionGlobals.smsPinRequired) {
            smsPinField.setVisibility(View.VISIBLE);
            smslabel.setVisibility(View.VISIBLE);
        } else {
            smsPinField.setVisibility(View.GONE);
            smslabel.setVisibility(View.GONE);
        }

        oButton.setOnClickListener(new ChangeMobNoClickListener(this,1));
    }


}
