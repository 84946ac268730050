/*
 * Scans QR codes and barcodes from the camera for a payment form. onCreate binds the form views
 * and asks for the camera permission if it is missing. It gives each clickable view a
 * ScanQRBarcodeClickListener whose mode number picks that view's action. Each onResume builds a
 * new BarcodeDetector and CameraSource, hooks the camera to the SurfaceView through
 * CameraSurfaceCallback and sends detections to BarcodeDetectorProcessor. onPause releases that
 * camera source, so the two calls must keep alternating.
 */
package com.dradazo;

import android.Manifest;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.SurfaceView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.customView.SmartInputField;
import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;

import java.util.Calendar;

public class ScanQRBarcodeActivity extends BaseActivity {
    public SurfaceView surfaceView;
    public TextView barcodeValueText;
    public BarcodeDetector barcodeDetector;
    public CameraSource cameraSource;
    public Button submitButton;
    public TextView verifyText;
    public SmartInputField upiField;
    public LinearLayout scanDataLayout, scanTextLayout;
    public SmartInputField nameField,senderNameField,amountField;
    public SmartInputField pinField, mobileField;
    public static final int SCAN_MODE = 0;
    public Calendar calendar15;
    public AlertDialog.Builder dialogBuilder;
    public Boolean clickable = true;
    public ImageView closeImage;
    /**
     * Both start as empty strings rather than null, so string methods can be called on them before
     * any scan.
     */
    public String scannedValue = "";
    public String barcodeText = "";
    public double amount;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResources.scan_qrbarcocde);
        ImageView back = findViewById(com.norvalia.ViewIds.back);
        back.setOnClickListener(new ScanQRBarcodeClickListener(this, 0));
        showTitleBar(getResources().getString(com.example.commonutils.StringResourceIds.scanpay));

        // The request is only started here. The answer arrives asynchronously under request code
        // 10, and onCreate goes on binding views without waiting for it.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED){
            // Permission is not granted
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA},
                    10);
        }
        dialogBuilder = new AlertDialog.Builder(this, com.example.commonutils.StyleResIds.MyAlertDialogTheme);
        calendar15 = Calendar.getInstance();
        int yearC = calendar15.get(Calendar.YEAR);
        int monthC = calendar15.get(Calendar.MONTH);
        int dayC = calendar15.get(Calendar.DAY_OF_MONTH);

        surfaceView = findViewById(ViewIds.surfaceView);
        mobileField = findViewById(ViewIds.sender_mobile);
        pinField = findViewById(ViewIds.etPin);
        senderNameField = findViewById(ViewIds.sender_name);
        upiField = findViewById(ViewIds.et_upi);
        amountField = findViewById(ViewIds.et_amount);
        verifyText = findViewById(ViewIds.tv_verify);
        nameField = findViewById(ViewIds.et_name);
        RecyclerView bankListViews = findViewById(ViewIds.recyclerview);
        barcodeValueText = findViewById(ViewIds.txtBarcodeValue);
        submitButton = findViewById(ViewIds.btnSubmit);

        scanDataLayout = findViewById(ViewIds.layout_scandata);
        scanTextLayout = findViewById(ViewIds.layout_scantext);
        closeImage=findViewById(ViewIds.imgclose);

        // Modes in use: 0 for back, 1 for the scan text row, 2 for the close icon, 3 for verify
        // and 4 for submit. One listener class serves all five views.
        scanTextLayout.setOnClickListener(new ScanQRBarcodeClickListener(this, 1));
        closeImage.setOnClickListener(new ScanQRBarcodeClickListener(this, 2));
        // clickable starts true, so on this path verifyText is always made clickable. Attaching
        // the click listener just below would also make it clickable.
        if(clickable)
        {
            verifyText.setClickable(true);
        }
        verifyText.setOnClickListener(new ScanQRBarcodeClickListener(this, 3));
        submitButton.setOnClickListener(new ScanQRBarcodeClickListener(this, 4));


    }


    @Override
    public final void onPause() {
        super.onPause();
        // cameraSource is created only in onResume, which always runs before onPause, so it is
        // non-null here. Releasing it frees the camera while the screen is not in front.
        cameraSource.release();

    }

    @Override
    public final void onResume() {
        super.onResume();
        Toast.makeText(getApplicationContext(), "Barcode scanner started",
                Toast.LENGTH_SHORT).show();
        // ALL_FORMATS lets the detector report every barcode type it supports, not only QR codes.
        barcodeDetector = new BarcodeDetector.Builder(this)
                .setBarcodeFormats(Barcode.ALL_FORMATS)
                .build();

        // Asks for a 1920 by 1080 preview with autofocus, and feeds the frames to the detector
        // built just above.
        cameraSource = new CameraSource.Builder(this, barcodeDetector)
                .setRequestedPreviewSize(1920, 1080)
                .setAutoFocusEnabled(true)

                .build();

        surfaceView.getHolder().addCallback(new CameraSurfaceCallback(this));
        // The processor is set again on each resume because the detector built above replaces the
        // previous one.
        barcodeDetector.setProcessor(new BarcodeDetectorProcessor(this));


    }


}
