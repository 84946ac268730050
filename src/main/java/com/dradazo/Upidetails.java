package com.dradazo;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.norvalia.BasePage;
import com.norvalia.CommonViewIds;
import com.example.commonutils.StringResourceIds;

/**
 * UPI payment screen. It shows the payee from the launching intent and the current balance, and
 * takes an amount. It also stores the device location as strings: longitude in S, latitude in R,
 * accuracy in T.
 */
public class Upidetails extends BaseActivity implements LocationListener {
    public Button payButton;
    public Button verifyButton;
    public EditText amountInput;
    public TextView balanceText;
    public TextView upiIdText;
    public EditText upiNameInput;
    public String upiData;
    public String userName = "";
    public static final int defaultFlag;
    public AlertDialog.Builder dialogBuilder;
    public double latitude;
    public double longitude;
    public double accuracy;
    public LocationManager locationManager;
    public Location lastLocation;
    public double lastAmount;
    public boolean gpsEnabled = false;

    static {
        defaultFlag = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResources.activity_upidetails);
        ((ImageView) findViewById(CommonViewIds.back)).setOnClickListener(new UpiClickListener(this, 0));
        showTitleBar(getResources().getString(StringResourceIds.scanpay));
        dialogBuilder = new AlertDialog.Builder(this);

        payButton = (Button) findViewById(ViewIds.btn_pay);
        verifyButton = (Button) findViewById(ViewIds.btn_verify);
        amountInput = (EditText) findViewById(ViewIds.amount_edt);
        balanceText = (TextView) findViewById(ViewIds.txt_currentbal);
        upiIdText = (TextView) findViewById(ViewIds.txt_upiid);
        upiNameInput = (EditText) findViewById(ViewIds.txt_upiname);
        ImageView verificationImage = (ImageView) findViewById(ViewIds.img_verify);
        TextView txt_charge = (TextView) findViewById(ViewIds.txt_charge);

        Intent intent = getIntent();
        // A missing upidata or uname extra gives null, which replaces the "" default of userName
        // and shows as empty text.
        this.upiData = intent.getStringExtra("upidata");
        this.userName = intent.getStringExtra("uname");
        boolean vrify = intent.getBooleanExtra("vrify",false);

        balanceText.setText(com.norvalia.SessionGlobals.balance);
        upiIdText.setText(this.upiData);
        this.upiNameInput.setText(this.userName);

        String[] permissions = {
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
        };
        // Request code 1 is used for the location request. When permission is already held,
        // requestLocation runs at once.
        if (!BasePage.hasPermissions(this, permissions)) {
            ActivityCompat.requestPermissions(this, permissions, 1);
        } else {
            requestLocation();
        }

        // This second attempt runs only while all three stored location strings are still empty,
        // for example when the attempt above found no last-known fix.
        if(com.norvalia.SessionGlobals.longitude.isEmpty() && com.norvalia.SessionGlobals.latitude.isEmpty() && com.norvalia.SessionGlobals.accuracy.isEmpty())
        {
            String[] locationPerm = {
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
            };
            if (!BasePage.hasPermissions(this, locationPerm)) {
                ActivityCompat.requestPermissions(this, locationPerm, 1);
            } else {
                requestLocation();
            }
        }

        payButton.setOnClickListener(new UpiClickListener( this,1));
        verifyButton.setOnClickListener(new UpiClickListener(this, 2));
    }

    /**
     * With GPS off, only the settings dialog is offered, even if network location is on. Otherwise
     * a last-known fix is read, network first.
     */
    public final void requestLocation() {
        try {
            this.locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            gpsEnabled = this.locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            boolean networkEnabled = this.locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

            if (!gpsEnabled) {
                showGpsSettingsDialog();
            } else {
                if (networkEnabled) {
                    // Updates arrive no more often than every 60000 ms (one minute) and only after
                    // the device moves 10 metres.
                    this.locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 60000L, 10.0f, this);
                    Log.d("Network", "Network");
                    if (this.locationManager != null) {
                        this.lastLocation = this.locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                        if (this.lastLocation != null) {
                            this.latitude = this.lastLocation.getLatitude();
                            this.longitude = this.lastLocation.getLongitude();
                            this.accuracy = (double) this.lastLocation.getAccuracy();
                            com.norvalia.SessionGlobals.longitude = String.valueOf(this.longitude);
                            com.norvalia.SessionGlobals.latitude = String.valueOf(this.latitude);
                            com.norvalia.SessionGlobals.accuracy = String.valueOf(this.accuracy);
                        }
                    }
                }
                // GPS is asked only when the network provider gave no fix, so a network fix takes
                // priority.
                if (gpsEnabled && this.lastLocation == null) {
                    this.locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 60000L, 10.0f, this);
                    Log.d("GPS Enabled", "GPS Enabled");
                    if (this.locationManager != null) {
                        this.lastLocation = this.locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                        if (this.lastLocation != null) {
                            this.latitude = this.lastLocation.getLatitude();
                            this.longitude = this.lastLocation.getLongitude();
                            this.accuracy = (double) this.lastLocation.getAccuracy();
                            com.norvalia.SessionGlobals.longitude = String.valueOf(this.longitude);
                            com.norvalia.SessionGlobals.latitude = String.valueOf(this.latitude);
                            com.norvalia.SessionGlobals.accuracy = String.valueOf(this.accuracy);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // A SecurityException from a missing permission, or any provider error, is swallowed,
            // and the stored location strings keep their previous values.
            e.printStackTrace();
        }
    }

    public final void showGpsSettingsDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle("GPS settings");
        alertDialogBuilder.setMessage("GPS is not enabled. Do you want to go to settings menu?");
        alertDialogBuilder.setPositiveButton("Settings", new MultiActionDialogListener(this, 20));
        alertDialogBuilder.setNegativeButton("Cancel", new ChoiceClickListener(8));
        alertDialogBuilder.show();
    }

    /**
     * Only the latitude string in R is refreshed here. Longitude and accuracy keep the values from
     * the last-known fix.
     */
    @Override
    public final void onLocationChanged(Location location) {
        this.latitude = location.getAltitude();
        this.latitude = location.getLatitude();
        com.norvalia.SessionGlobals.latitude = String.valueOf(this.latitude);
    }

}
