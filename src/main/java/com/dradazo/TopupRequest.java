/*
 * Lets a member file a top-up request. onCreate fills a payment-mode spinner from the local
 * PaymentMode table, or starts an ApiTask when that table has no rows. It then sets up the radio
 * buttons, the date field, the receipt picker and the submit button, and hands each one a listener
 * built from this activity and an integer selector. The static loadBankList posts a GetBankList
 * SOAP request and routes the reply to TopupRequestCallback. Receipt images come back through the
 * three launchers, and launchCamera records the target Uri in photoUri before launching. The
 * public fields are the state those listener objects work on.
 */
package com.dradazo;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.norvalia.BasePage;
import com.norvalia.ClickHandler;
import com.norvalia.LayoutIds;
import com.norvalia.AsyncLib.ApiTask;
import com.norvalia.HelperLib.DatabaseHelper;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.example.commonutils.CommonIds;
import com.example.commonutils.StringResourceIds;
import com.dradazo.CrashingReport.ExceptionHandler;
import com.dradazo.adapter.SpinnerAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

public class TopupRequest extends BaseActivity {

    public TextView referenceNoLabel;
    public EditText amountField;

    public TextView bankLabel, dateLabel;
    public String extraText = "";
    public Button submitButton;
    public RadioButton adminRadio, parentRadio, regularRadio;
    public LinearLayout walletGroup, radioGroup, uploadLayout;

    public ImageView receiptImage;
    public Spinner bankOptionSpinner, paymentOptionSpinner;

    public EditText remarksField, referenceField, smsPinField;

    /**
     * paymentModes holds mode names in cursor order and backs the payment spinner, so a spinner
     * position is an index into this list.
     */
    public ArrayList paymentModes, bankList;
    /**
     * Read once in onCreate and closed there, so it is not usable after onCreate returns.
     */
    public Cursor paymentModeCursor = null;
    public String statusText, selectedBank;

    /**
     * After the cursor loop these two hold the values of the last row read, not of any selected
     * row.
     */
    public String paymentMode, selectedMode;
    public int paymentModeId;
    public static String defaultText = "";
    /**
     * registerForActivityResult must run before the activity reaches STARTED, so all three
     * launchers are field initializers. They share TopupRequestResultListener, which tells them
     * apart by its second argument: 0 gallery, 1 camera, 2 file.
     */
    public final ActivityResultLauncher galleryLauncher = registerForActivityResult(
            new androidx.activity.result.contract.c(2),
            new TopupRequestResultListener(this, 0));
    public final ActivityResultLauncher cameraLauncher = registerForActivityResult(
            new androidx.activity.result.contract.c(4),
            new TopupRequestResultListener(this, 1));
    /**
     * Keeps the Uri handed to the camera launcher, so the picture's location is still known after
     * launch() returns.
     */
    public Uri photoUri;

    public final ActivityResultLauncher fileLauncher = registerForActivityResult(
            new androidx.activity.result.contract.c(6),
            new TopupRequestResultListener(this, 2));
    public int dayOfMonth;
    public TextView fromDateText;
    /**
     * year, month and dayOfMonth are set in onCreate; month holds Calendar.MONTH plus one, so it
     * runs 1 to 12.
     */
    public int counter = 0, OptionPosition = 1, year, month, defaultIndex = 1;

    /**
     * Static so callers outside the activity can start it with any TopupRequest instance. t
     * chooses the request shape: 0 sends only the mobile number and PIN, and any other value adds
     * a TYPE element holding t as decimal text, so t = 3 adds <TYPE>3</TYPE>.
     */
    public static void loadBankList(TopupRequest activity, int t) {

        try {
            if (BasePage.isNetworkConnected(activity)) {
                BasePage.showProgressDialog(activity);

                // Both session values are trimmed. A null mobile number or PIN throws
                // NullPointerException here, which the catch below prints, and nothing is posted.
                String xmlString1;
                if (t == 0) {
                    xmlString1 = "<MRREQ><REQTYPE>GBL</REQTYPE><MOBILENO>" + com.norvalia.SessionGlobals.mobileNo.trim() + "</MOBILENO><SMSPWD>" + com.norvalia.SessionGlobals.smsPin.trim() + "</SMSPWD></MRREQ>";
                } else {
                    xmlString1 = "<MRREQ><REQTYPE>GBL</REQTYPE><MOBILENO>" + com.norvalia.SessionGlobals.mobileNo.trim() + "</MOBILENO><SMSPWD>" + com.norvalia.SessionGlobals.smsPin.trim() + "</SMSPWD><TYPE>" + t + "</TYPE></MRREQ>";
                }


                // The inner MRREQ XML is passed to BasePage.buildSoapEnvelope with the GetBankList
                // operation name before posting.
                String xmlString = BasePage.buildSoapEnvelope(xmlString1, "GetBankList");
                // The body is sent as the string's bytes in the platform default charset. The tag
                // names the request so AndroidNetworking can cancel it by tag. The reply goes to
                // TopupRequestCallback.
                AndroidNetworking.post("https://b2b.merchantpay.example/mRechargeWSA/Service.asmx")
                        .setContentType("application/soap+xml")
                        .addByteBody(xmlString.getBytes())
                        .setPriority(Priority.HIGH)
                        .setTag("GetBankList")
                        .build()
                        .getAsString(new TopupRequestCallback(activity));
            } else {
                // Without a connection no progress dialog is opened; only the error dialog is
                // shown.
                String error = activity.getResources().getString(StringResourceIds.checkinternet);
                BasePage.showMessageDialog(CommonIds.error, activity, error);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getFileName(Context context, Uri uri) {
        String result = null;
        if (uri.getScheme().equals("content")) {
            Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
            try {
                if (cursor != null && cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                    if (index >= 0) {
                        result = cursor.getString(index);
                    }
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        if (result == null) {
            result = uri.getLastPathSegment();
            if (result != null && result.contains("/")) {
                int slashIndex = result.lastIndexOf('/');
                result = result.substring(slashIndex + 1);
            }
        }
        return result;
    }

    /**
     * Order matters here. The layout is set before any findViewById call. The cursor is read into
     * paymentModes before the spinner adapter is built. The checked-change listeners are attached
     * before the radios are checked.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Load layout
        setContentView(LayoutResources.topup_request);

        // Set title
        showTitleBar(getResources().getString(StringResourceIds.topuprequest));

        // Database & data structures
        DatabaseHelper mDH = new DatabaseHelper(this);
        paymentModeCursor = mDH.queryAll("PaymentMode");
        paymentModes = new java.util.ArrayList();
        bankList = new java.util.ArrayList();

        // Initialize views
        bankLabel = (TextView) findViewById(ViewIds.banklable);
        paymentOptionSpinner = (Spinner) findViewById(ViewIds.paymentOption);
        bankOptionSpinner = (Spinner) findViewById(ViewIds.bankOption);
        amountField = (EditText) findViewById(ViewIds.et_amount);
        radioGroup = (LinearLayout) findViewById(ViewIds.radioGroup);
        remarksField = (EditText) findViewById(ViewIds.et_remarks);
        referenceField = (EditText) findViewById(ViewIds.et_reference);
        EditText etBankReference = (EditText) findViewById(ViewIds.et_bankreference);
        submitButton = (Button) findViewById(ViewIds.btnSubmit);
        parentRadio = (RadioButton) findViewById(ViewIds.rd_parent);
        regularRadio = (RadioButton) findViewById(ViewIds.rd_regular);
        uploadLayout = (LinearLayout) findViewById(ViewIds.upload_layout);
        adminRadio = (RadioButton) findViewById(ViewIds.rd_admin);
        walletGroup = (LinearLayout) findViewById(ViewIds.walletGroup);
        receiptImage = (ImageView) findViewById(ViewIds.receipt_image);
        fromDateText = (TextView) findViewById(ViewIds.setTrnFromdate);
        smsPinField = (EditText) findViewById(ViewIds.et_smspin);

        // Reference and date labels
        referenceNoLabel = (TextView) findViewById(ViewIds.tv_lbl_ref_no);
        dateLabel = (TextView) findViewById(ViewIds.lbl_date);

        // If any of these is missing they are requested with code 1. The request is asynchronous,
        // so onCreate carries on without waiting for the answer.
        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA};
        if (!BasePage.hasPermissions(this, permissions)) {
            ActivityCompat.requestPermissions(this, permissions, 1);
        }


        // Each row appends its name to paymentModes and maps name to ID in BasePage.requestCache,
        // which is replaced by a new map first. A duplicate name is listed twice but keeps only
        // the later ID: rows (1,"Cash") and (4,"Cash") give the list ["Cash","Cash"] and the map
        // entry Cash to 4.
        if (paymentModeCursor != null && paymentModeCursor.getCount() > 0) {
            BasePage.requestCache = new HashMap<>();
            // A fresh cursor sits before its first row. getCount() > 0 guarantees moveToFirst
            // succeeds before the do-while reads.
            paymentModeCursor.moveToFirst();
            do {
                paymentModeId = paymentModeCursor.getInt(paymentModeCursor.getColumnIndex("ID"));
                paymentMode = paymentModeCursor.getString(paymentModeCursor.getColumnIndex("PaymentMode"));
                paymentModes.add(paymentMode);
                BasePage.requestCache.put(paymentMode, paymentModeId);
            } while (paymentModeCursor.moveToNext());
        } else {
            // With no local modes, an ApiTask is started with TopupRequestCallback. If starting it
            // throws, the error is printed and ExceptionHandler becomes the default uncaught
            // handler.
            try {
                new ApiTask(TopupRequest.this, new TopupRequestCallback(this)).execute();
            } catch (Exception e) {
                e.printStackTrace();
                Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(TopupRequest.this));
            }
        }


        // All values were already copied into paymentModes and the cache, so the cursor can be
        // closed here.
        if (paymentModeCursor != null) {
            paymentModeCursor.close();
        }

        // Setup UI based on hierarchy level
        if (com.google.mlkit.vision.common.internal.c.R == com.google.mlkit.vision.common.internal.c.S - 2) {
            parentRadio.setText("Distributor");
        }
        if (com.google.mlkit.vision.common.internal.c.R == com.google.mlkit.vision.common.internal.c.S - 1) {
            parentRadio.setText("Super Distributor");
        }

        // Radio button listeners
        adminRadio.setOnCheckedChangeListener(new SpinnerResetListener(this, 0));

        parentRadio.setOnCheckedChangeListener(new SpinnerResetListener(this, 1));

        // Current date and date picker
        final Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so March comes back as 2 and is stored as 3.
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH) + 1;
        dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        // The text shown in the date field comes from a separate helper, not from year, month and
        // dayOfMonth.
        String stringOfDate = com.google.mlkit.vision.common.internal.c.r();
        fromDateText.setText(stringOfDate);
        // PickerClickListener selector 0 is the date field; selector 1 is used for the receipt
        // image below.
        fromDateText.setOnClickListener(new PickerClickListener(this, 0));

        // Setup payment option spinner
        SpinnerAdapter bankSpinnerAdapter =
                new SpinnerAdapter(this, LayoutIds.listview_raw, ViewIds.desc, paymentModes);
        paymentOptionSpinner.setAdapter(bankSpinnerAdapter);

        // Wallet mode visibility
        if (com.norvalia.SessionGlobals.wallets == 2) {
            walletGroup.setVisibility(View.GONE);
        } else {
            walletGroup.setVisibility(View.GONE);
        }

        // Member types "2" and "3" see both recipients; every other type sees only adminRadio. In
        // both cases adminRadio starts checked.
        if (com.norvalia.SessionGlobals.memberType.equals("2") || com.norvalia.SessionGlobals.memberType.equals("3")) {
            adminRadio.setVisibility(View.VISIBLE);
            parentRadio.setVisibility(View.VISIBLE);
            adminRadio.setChecked(true);
        } else {
            adminRadio.setVisibility(View.VISIBLE);
            adminRadio.setChecked(true);
            parentRadio.setVisibility(View.GONE);
        }

        // This runs after adminRadio was checked, so checking parentRadio here comes later and its
        // listener fires too, while the whole choice row is hidden.
        if (com.norvalia.SessionGlobals.topupRequestTo > 1) {
            radioGroup.setVisibility(View.GONE);
            parentRadio.setChecked(true);
        }

        // Payment option spinner selection
        paymentOptionSpinner.setOnItemSelectedListener(
                new SpinnerItemSelectedListener(TopupRequest.this, 6));

        receiptImage.setOnClickListener(new PickerClickListener(this, 1));


        // Submit button click
        submitButton.setOnClickListener(
                new ClickHandler(TopupRequest.this, 18));
    }


    /**
     * Code 100 expects camera at index 0 and storage at index 1, and only both granted lead to
     * launchCamera. Code 200 needs storage at index 0 and then opens the external image picker
     * through galleryLauncher. Denials show a toast. An empty result array or any other request
     * code does nothing.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 100) { // Camera + Storage permission
            if (grantResults.length > 0) {
                boolean cameraPermission = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                boolean storagePermission = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                if (cameraPermission && storagePermission) {
                    launchCamera();
                } else {
                    Toast.makeText(TopupRequest.this,
                            "Please Enable Camera and Storage Permissions",
                            Toast.LENGTH_LONG).show();
                }

            }

        } else if (requestCode == 200) { // Gallery permission
            if (grantResults.length > 0) {
                boolean storagePermission = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                if (storagePermission) {
                    Intent pickIntent = new Intent(Intent.ACTION_PICK,
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    galleryLauncher.launch(pickIntent);
                } else {
                    Toast.makeText(TopupRequest.this,
                            "Please Enable Storage Permissions",
                            Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    /**
     * Without camera permission it asks with code 8 and returns at once, so the capture does not
     * start by itself after the answer. Otherwise it builds a cache-directory file and launches
     * the camera on its FileProvider Uri.
     */
    public final void launchCamera() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA},
                    8);
            return;
        }

        // Naming the file after the current milliseconds keeps separate captures from sharing a
        // name. The file is only named here; the camera writes to it through the Uri.
        String fileName = "IMG_" + System.currentTimeMillis() + ".jpg";
        File cacheDir = getCacheDir();
        File photoFile = new File(cacheDir, fileName);
        // The authority must equal the package name plus ".provider" and match a manifest provider
        // that exposes the cache directory. Otherwise getUriForFile throws
        // IllegalArgumentException.
        photoUri = FileProvider.getUriForFile(
                this, getPackageName() + ".provider", photoFile
        );
        cameraLauncher.launch(photoUri);
    }

}
