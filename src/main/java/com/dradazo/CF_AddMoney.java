/*
 * Sets up the add-money screen with an amount field, a QR image, and download, share and submit
 * buttons. Each button and the back image gets a CfAddMoneyClickListener that differs only by
 * action code: 0 for back, 1 for download, 2 for share and 3 for submit. The system back press
 * goes to CfAddMoneyResponseListener with code 0. The views and values are public fields so those
 * listeners can read and fill them.
 */
package com.dradazo;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.app.ActivityCompat;

import com.norvalia.BasePage;
import com.norvalia.LocationPermissionActivity;
import com.dradazo.CrashingReport.ExceptionHandler;

import java.io.File;

public class CF_AddMoney extends BaseActivity {

    public EditText amountField;
    public ImageView qrImage;
    public Button downloadButton, shareButton, submitButton;
    public LinearLayout buttonLayout;
    /**
     * Boxed Double that starts as null until something assigns it.
     */
    public Double amount;
    public File qrFile;

    /**
     * Both payee strings start empty rather than null.
     */
    public String payeeName = "";
    public String payeeCode = "";
    public static final int defaultMode = 0;

    public CF_AddMoney() {
        new BaseActivity();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cf_add_money);
        Thread.UncaughtExceptionHandler currentHandler = Thread.getDefaultUncaughtExceptionHandler();
        if (!(currentHandler instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(CF_AddMoney.this));
        }

        // Registers the back-press handler for this activity, so system back goes through the
        // listener and not straight to finish.
        LocationPermissionActivity.addBackPressedCallback(this, new CfAddMoneyResponseListener(this, 0));

        ImageView iv = findViewById(R.id.back);
        iv.setOnClickListener(new CfAddMoneyClickListener(this, 0));

        showTitleBar(getResources().getString(R.string.txt_qrcode));

        // Both storage permissions are asked for together, with request code 1, only when
        // BasePage.hasPermissions reports they are not held.
        String[] requiredPermissions = new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE};
        if (!BasePage.hasPermissions(this, requiredPermissions))
            ActivityCompat.requestPermissions(this, requiredPermissions, 1);

        // These lookups must follow setContentView above, or findViewById returns null and the
        // listener calls below throw.
        amountField = findViewById(R.id.et_amount);
        qrImage = findViewById(R.id.iv_qrcode);
        downloadButton = findViewById(R.id.btndownload);
        shareButton = findViewById(R.id.btnshare);
        submitButton = findViewById(R.id.btnsubmit);
        buttonLayout = findViewById(R.id.btnlayout);

        downloadButton.setOnClickListener(new CfAddMoneyClickListener(this, 1));


        shareButton.setOnClickListener(new CfAddMoneyClickListener(this, 2));

        submitButton.setOnClickListener(new CfAddMoneyClickListener(this, 3));

    }

}
