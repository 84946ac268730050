/*
 * Runs a money-transfer screen that looks up a customer by mobile number, lists their
 * beneficiaries, and drives the send, OTP, registration and eKYC dialogs. Each server call posts a
 * SOAP envelope to DMRService.asmx, and the async listener classes write their results back into
 * this activity's public fields. Button and spinner listeners are shared classes told apart by an
 * integer action code, so each code must match a case in SendScreenClickListener or
 * NPPMTSendItemSelectedListener. For eKYC, the service-discovery result leads to a fingerprint
 * capture, and the checked PID XML is stored Base64-encoded in pidData. submitEkyc then sends
 * pidData together with the location cached in SessionGlobals.
 */
package com.solritra.nppmoneytransfer;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Base64;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvalia.AdapterLib.ItemArrayAdapter;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.StateBean;
import com.norvalia.LibLayoutIds;
import com.norvalia.LibViewIds;
import com.norvalia.LocationPermissionActivity;
import com.norvalia.customView.SmartInputField;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.example.commonutils.OptionRes;
import com.example.commonutils.ResInfoCodes;
import com.example.commonutils.StringResourceIds;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dradazo.SpinnerItemSelectedListener2;
import com.solritra.dmrcmnmoneytransfer.LocationFetchCallback;
import com.solritra.nppmoneytransfer.Interface.TransferCallback;
import com.solritra.nppmoneytransfer.adapter.RecipientAdapter;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Objects;

/**
 * Implements TransferCallback, whose three overrides below receive either a list position or a
 * refreshed beneficiary list, and update the dialogs and the adapter from it.
 */
public class NPPMTSend extends LocationPermissionActivity implements TransferCallback {

    public static String sharedCode;
    public final String TAG = NPPMTSend.class.getSimpleName();
    public BasePage basePage;
    public String statusText;
    public String otpReference = "";
    public int counter = 0;
    /**
     * Set to 2 by onResponse when the server asks for a beneficiary OTP, and reset to 0 when the
     * response completes without one.
     */
    public int operationState = 0;
    public Dialog tradeConfirmDialog;
    /**
     * Holds the tag of the most recent TransferCallback.onResponse call.
     */
    public String lastTag;
    public SwipeRefreshLayout swipeRefresh;
    public int pendingAction;
    public RecipientAdapter beneficiaryAdapter;
    /**
     * Master list of RecipientRecord objects, copied into beneficiaryAdapter.items whenever it is
     * replaced. Positions handed to onItemDeleted index into this list, so its order must match
     * the adapter's.
     */
    public ArrayList beneficiaries;
    public com.solritra.nppmoneytransfer.Beans.RecipientRecord selectedBeneficiary;
    public ArrayList stateList;
    public String[] locationPermissions2;
    public Spinner bankSpinner;
    public BottomSheetDialog sendDialog, otpDialog, registrationDialog;
    public SmartInputField sendAmountField, smsPinField, senderMobileRegField, beneficiaryOtpField,
            senderFirstNameField, senderLastNameField, senderAddress1Field,
            senderAddress2Field, senderAddress3Field, senderPincodeField, senderCityField;
    public Spinner senderStateSpinner;
    public RadioButton impsRadio, neftRadio;
    public TextView recipientNameView, recipientAccountView;
    public Button addButton, submitButton, submitKycButton;
    public NPPBasePage nppBase;
    public SmartInputField senderMobileField, senderOtpField;
    public TextView senderNameView, senderMobileView, senderLimitView, usedView, remainingView, notFoundView, resendOtpView, resendDbOtpView;
    public LinearLayout senderInputLayout, senderDetailLayout;
    /**
     * Preferences wrapper whose NEFT and IMPS status ints decide which transfer modes the send
     * dialog offers. A missing key reads as 0, which means disabled.
     */
    public TransferPrefs sessionStore;
    /**
     * pidData holds the raw PID XML from a capture app, then its Base64 form once the capture has
     * been checked, and is emptied on any failure. rdServicePackage is the package that the
     * fingerprint capture intent is sent to.
     */
    public String pidData = "", rdServicePackage = "";
    /**
     * wadhToken is written into the wadh attribute of the PidOptions XML built in
     * onActivityResult.
     */
    public final String encodedToken = "mtDVz0PM/HvMAWSkCkjcxW+KhNWk2nfbUhfZwLl2faw=",
            wadhToken = "18f4CEiXeXcfGXvgWA/blxD+w2pw7hfQPY45JMytkPw=";
    public String lastResponse = "";
    public int selectedIndex;
    /**
     * Request codes: the location code is matched in onRequestPermissionsResult, while the
     * discovery, fingerprint and XML codes are matched in onActivityResult. Code 2 and permission
     * code 101 appear there as literals rather than fields.
     */
    public final int LOCATION_PERMISSION_REQUEST = 5000;
    public final int serviceDiscoveryRequest = 7006;
    public final int fingerprintCaptureRequest = 7000;
    public final int xmlCaptureRequest = 100;
    public final int imageCaptureRequest = 102;
    public boolean isProcessing = false;
    /**
     * Both maps are filled in showKycDialog from pairs of parallel string arrays. kycTypeIds maps
     * a displayed KYC type to its id, and serviceTypePackages maps a displayed capture service to
     * its package.
     */
    public HashMap kycTypeIds, serviceTypePackages;
    public Spinner kycStatusSpinner, serviceOptionSpinner;
    public TextView customerNoView, kycServiceText;
    public SmartInputField aadhaarField;
    public Dialog kycDialog;
    public LinearLayout fingerCaptureLayout, faceCaptureLayout;
    public ImageView fingerDoneIcon, faceDoneIcon;

    /**
     * Works only when both fine and coarse location are granted; otherwise it returns without a
     * message. It reads the cached last fix of the best coarse, no-cost provider instead of
     * requesting a fresh one.
     */
    public final void fetchLastLocation() {
        if (androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

            LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            Criteria locationCriteria = new Criteria();
            locationCriteria.setAccuracy(Criteria.ACCURACY_COARSE);
            locationCriteria.setCostAllowed(false);
            // Passing false for enabledOnly lets a disabled provider be chosen, in which case the
            // last known location may be null and the toast below is shown.
            String providerName = locationManager.getBestProvider(locationCriteria, false);

            Location currentLocation = locationManager.getLastKnownLocation(providerName);
            if (currentLocation != null) {
                // Stored as strings because submitEkyc concatenates them straight into its XML
                // request.
                com.norvalia.SessionGlobals.longitude = "" + currentLocation.getLongitude();
                com.norvalia.SessionGlobals.latitude = "" + currentLocation.getLatitude();
                com.norvalia.SessionGlobals.accuracy = "" + currentLocation.getAccuracy();
            } else {
                Toast.makeText(this, "Location not fetched, try again", ResInfoCodes.error).show();
            }
        }
    }

    /**
     * Shows the progress dialog, then posts the NPP_CustomerLogin SOAP call with a body built from
     * the "NCSL" code and the mobile number. The response goes to NPPMTSendResponseListener with
     * the mobile number and mode 1.
     */
    public final void customerLogin(String customerMobile) {
        BasePage.showProgressDialog(this);

        String soapEnvelope = BasePage.buildSoapEnvelope(
                com.google.mlkit.vision.common.internal.c.C("NCSL", customerMobile), "NPP_CustomerLogin");

        // The request tag is the same as the SOAP method name, so each in-flight request can be
        // identified by its operation.
        AndroidNetworking.post(com.norvalia.AppSettings.baseUrl + "DMRService.asmx")
                .setContentType("application/soap+xml")
                .addByteBody(soapEnvelope.getBytes())
                .setTag("NPP_CustomerLogin")
                .setPriority(Priority.HIGH)
                .build()
                .getAsString(new NPPMTSendResponseListener(this, customerMobile, 1));
    }

    /**
     * Posts an already built SOAP payload under the given tag. A synchronous failure while
     * building or queuing the request dismisses the progress dialog, so callers are expected to
     * have shown that dialog first.
     */
    public static void postSoapRequest(NPPMTSend activity, String payload, String tag) {
        try {
            AndroidNetworking.post(com.norvalia.AppSettings.baseUrl + "DMRService.asmx")
                    .setContentType("application/soap+xml")
                    .addByteBody(payload.getBytes())
                    .setTag(tag)
                    .setPriority(Priority.HIGH)
                    .build()
                    .getAsString(new com.journeyapps.barcodescanner.f((Object) activity, 23));
        } catch (Exception e) {
            e.printStackTrace();
            BasePage.dismissProgress();
            NPPBasePage.showErrorDialog(activity, activity.getResources().getString(StringResourceIds.common_error));
        }
    }

    /**
     * Opens the non-cancellable send-money bottom sheet for the beneficiary at this position. It
     * stores that beneficiary in selectedBeneficiary for the pay handler, action 2; cancel is
     * action 3.
     */
    @Override
    public final void onItemDeleted(int position) {
        try {
            sendDialog = new BottomSheetDialog(this);
            sendDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            Objects.requireNonNull(sendDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            sendDialog.setContentView(LayoutIds.npp_send_detail_custom_view);
            sendDialog.setCancelable(false);

            Button bottomDialog_cancel = sendDialog.findViewById(ViewIds.bottomDialog_cancel);
            Button bottomDialog_pay = sendDialog.findViewById(ViewIds.bottomDialog_send);

            sendAmountField = sendDialog.findViewById(ViewIds.send_amount);
            smsPinField = sendDialog.findViewById(ViewIds.smsPin);
            neftRadio = sendDialog.findViewById(ViewIds.radioNEFT);
            impsRadio = sendDialog.findViewById(ViewIds.radioIMPS);
            recipientNameView = sendDialog.findViewById(ViewIds.summary_recepient_name);
            recipientAccountView = sendDialog.findViewById(ViewIds.summary_recepient_acno);


            // With both modes disabled, the method shows an error and returns before the sheet is
            // shown or selectedBeneficiary changes.
            if ((sessionStore.preferences.getInt(TransferPrefs.NEFT_STATUS_KEY, 0) == 0) && (sessionStore.preferences.getInt(TransferPrefs.IMPS_STATUS_KEY, 0) == 0)) {
                impsRadio.setChecked(false);
                neftRadio.setChecked(false);
                NPPBasePage.showErrorDialog(this, "Temporary Services Not Available");
                return;
            } else if (sessionStore.preferences.getInt(TransferPrefs.IMPS_STATUS_KEY, 0) == 0) {
                impsRadio.setVisibility(View.GONE);
            } else {
                impsRadio.setVisibility(View.VISIBLE);
            }

            // Each radio button is visible only when its own status flag is non-zero.
            if (sessionStore.preferences.getInt(TransferPrefs.NEFT_STATUS_KEY, 0) == 0) {
                neftRadio.setVisibility(View.GONE);
            } else {
                neftRadio.setVisibility(View.VISIBLE);
            }

            // Picks the default mode. NEFT=0, IMPS=1 checks IMPS; NEFT=1, IMPS=0 checks NEFT; when
            // both are 1, IMPS is checked.
            if (sessionStore.preferences.getInt(TransferPrefs.NEFT_STATUS_KEY, 0) == 0) {
                impsRadio.setChecked(true);
            } else if (sessionStore.preferences.getInt(TransferPrefs.IMPS_STATUS_KEY, 0) == 0) {
                neftRadio.setChecked(true);
            } else {
                impsRadio.setChecked(true);
            }

            // An out-of-range position throws, and the catch below turns that into the common
            // error dialog.
            selectedBeneficiary = (com.solritra.nppmoneytransfer.Beans.RecipientRecord) beneficiaries.get(position);
            recipientNameView.setText(selectedBeneficiary.name + " - " + selectedBeneficiary.mobile);
            recipientAccountView.setText(selectedBeneficiary.bank + " - " + selectedBeneficiary.accountNo);

            bottomDialog_pay.setOnClickListener(new SendScreenClickListener(this, 2));
            bottomDialog_cancel.setOnClickListener(new SendScreenClickListener(this, 3));
            sendDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
            NPPBasePage.showErrorDialog(this, getResources().getString(StringResourceIds.common_error));
        }
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v instanceof EditText) {
                Rect outRect = new Rect();
                v.getGlobalVisibleRect(outRect);
                // Raw event coordinates and the global visible rect are both in screen space, so
                // they can be compared directly.
                if (!outRect.contains((int) event.getRawX(), (int) event.getRawY())) {
                    v.clearFocus();
                    LocationPermissionActivity.hideKeyboard(this);
                }
            }
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        Bundle extras;
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            pidData = "";
            // Request code 2 reloads the beneficiaries by clearing the list and running the
            // customer login again with the mobile number in the field.
            if (requestCode == 2) {
                beneficiaries.clear();
                customerLogin(senderMobileField.getText().toString());
            } else if (requestCode == serviceDiscoveryRequest && data != null && (extras = data.getExtras()) != null) {
                Log.i("", "onRDServiceInfoResponse: Device Info: \nDevice = " + extras.getString("DEVICE_INFO", "") + "\nRDService = " + extras.getString("RD_SERVICE_INFO", ""));
                String rdServiceXml = extras.getString("RD_SERVICE_INFO", "");
                // A discovery result whose service info contains NOTREADY means no device is
                // ready. Empty service info is a separate error, and anything else goes on to
                // start a capture.
                if (rdServiceXml != null && rdServiceXml.contains("NOTREADY")) {
                    BasePage.showMessageDialog(ResInfoCodes.error, this, "YOUR DEVICE IS NOT CONNECTED.or Other error Display");
                } else if (extras.getString("RD_SERVICE_INFO", "").isEmpty()) {
                    BasePage.showMessageDialog(ResInfoCodes.error, this, "Other error Display");
                } else {
                    try {
                        Intent fingerIntent = new Intent("in.gov.uidai.rdservice.fp.CAPTURE");
                        fingerIntent.setPackage(rdServicePackage);
                        getPackageManager().queryIntentActivities(fingerIntent, PackageManager.MATCH_DEFAULT_ONLY);


                        String dtPID;
                        String pidOptionXml;

                        String additionalInfo = "";
                        try {
                            dtPID = extras.getString("DEVICE_INFO", "");
                            // Takes the text between the additional_info tags; 17 is the length of
                            // the opening tag. For "<additional_info>X</additional_info>" the
                            // result is "X". If the closing tag is missing, the second substring
                            // throws, the exception is caught, and additionalInfo keeps all the
                            // text after the opening tag.
                            if (dtPID.contains("<additional_info>")) {
                                additionalInfo = dtPID.substring(dtPID.indexOf("<additional_info>") + 17);
                                additionalInfo = additionalInfo.substring(0, additionalInfo.indexOf("</additional_info>"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                        // Asks for one finger capture with zero iris and photo counts, a timeout
                        // of 50000, and env P. The fixed wadh token goes in the wadh attribute and
                        // the device's additional info goes in CustOpts.
                        pidOptionXml = "<PidOptions ver=\"1.0\">" +
                                "<Opts fCount=\"1\" fType=\"2\" iCount=\"0\" pCount=\"0\" format=\"0\" " +
                                "pidVer=\"2.0\" timeout=\"50000\" wadh=\"" + wadhToken + "\" posh=\"UNKNOWN\" env=\"P\" />" +
                                "<CustOpts>"+ additionalInfo +"</CustOpts>" +
                                "</PidOptions>";

                        try {
                            fingerIntent.putExtra("PID_OPTIONS", pidOptionXml);
                            fingerIntent.setPackage(rdServicePackage);
                            // The capture app's answer comes back to this method under
                            // fingerprintCaptureRequest.
                            startActivityForResult(fingerIntent, fingerprintCaptureRequest);
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                            BasePage.showMessageDialog(ResInfoCodes.error, this, "Device not found");
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            } else if (requestCode == fingerprintCaptureRequest && data != null && (extras = data.getExtras()) != null) {
                // PID_DATA holds the capture XML. readPidResult returns null when the XML cannot
                // be parsed, or else a pair holding an error code and its message.
                pidData = extras.getString("PID_DATA", "");
                if (pidData.isEmpty()) {
                    BasePage.showMessageDialog(ResInfoCodes.error, this, "Empty data capture , please try again");
                } else {
                    androidx.core.util.Pair parseResult = com.norvalia.AppHelpers.readPidResult(pidData);
                    if (parseResult == null) {
                        if (faceDoneIcon != null) {
                            faceDoneIcon.setVisibility(View.GONE);
                        }
                        if (fingerDoneIcon != null) {
                            fingerDoneIcon.setVisibility(View.GONE);
                        }
                        pidData = "";
                        BasePage.showMessageDialog(ResInfoCodes.error, this, "Failed to parse XML Data");
                    } else {
                        String errCode = (String) parseResult.first;
                        String errInfo = (String) parseResult.second;
                        // Any code other than "0" counts as a failed capture. The done icons are
                        // hidden and pidData is emptied so submitEkyc cannot send it.
                        if (!"0".equals(errCode)) {
                            if (faceDoneIcon != null) {
                                faceDoneIcon.setVisibility(View.GONE);
                            }
                            if (fingerDoneIcon != null) {
                                fingerDoneIcon.setVisibility(View.GONE);
                            }
                            pidData = "";
                            BasePage.showMessageDialog(ResInfoCodes.error, this, errInfo);
                        } else {
                            // Location is fetched again if missing, because submitEkyc sends
                            // latitude, longitude and accuracy with the PID.
                            if (com.norvalia.SessionGlobals.latitude.equals("") || com.norvalia.SessionGlobals.longitude.equals("")) {
                                fetchLastLocation();
                            }
                            byte[] byteArray = null;
                            try {
                                byteArray = pidData.getBytes("UTF-8");
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                            // Flag 2 is Base64.NO_WRAP, which keeps the encoded PID on one line
                            // inside the PID XML element.
                            pidData = Base64.encodeToString(byteArray, 2);
                            if (!pidData.isEmpty()) {
                                if (fingerDoneIcon != null) {
                                    fingerDoneIcon.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }
                }
            } else if (requestCode == xmlCaptureRequest && data != null && (extras = data.getExtras()) != null) {
                // The face or XML capture app returns its PID XML in the "response" extra. It goes
                // through the same checks as the fingerprint path, but success shows the face done
                // icon instead.
                pidData = "";
                pidData = extras.getString("response", "");
                if (pidData.isEmpty()) {
                    BasePage.showMessageDialog(ResInfoCodes.error, this, "Empty data capture , please try again");
                } else {
                    androidx.core.util.Pair parseResult = com.norvalia.AppHelpers.readPidResult(pidData);
                    if (parseResult == null) {
                        pidData = "";
                        BasePage.showMessageDialog(ResInfoCodes.error, this, "Failed to parse XML Data");
                    } else {
                        String errCode = (String) parseResult.first;
                        String errInfo = (String) parseResult.second;
                        if (!"0".equals(errCode)) {
                            pidData = "";
                            BasePage.showMessageDialog(ResInfoCodes.error, this, errInfo);
                        } else {
                            if (com.norvalia.SessionGlobals.latitude.isEmpty() || com.norvalia.SessionGlobals.longitude.isEmpty()) {
                                fetchLastLocation();
                            }
                            byte[] byteArray = null;
                            try {
                                byteArray = pidData.getBytes("UTF-8");
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                            pidData = Base64.encodeToString(byteArray, 2);
                            faceDoneIcon.setVisibility(View.VISIBLE);

                        }
                    }
                }
            }
        } else if (requestCode == serviceDiscoveryRequest) {
            BasePage.showMessageDialog(ResInfoCodes.error, this, "Service Discovery Failed! , please try again");
        } else if (requestCode == fingerprintCaptureRequest) {
            BasePage.showMessageDialog(ResInfoCodes.error, this, "Fingerprint capture failed! , please try again");
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.npp_mt_sendmoney);

        com.norvalia.NPSession.hideKeyboard(this);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        LinearLayout ll_balance = findViewById(LibViewIds.ll_balance);
        TextView pageTitle = findViewById(LibViewIds.hometitle);
        ImageView backButton = findViewById(LibViewIds.back);
        ImageView ivnotification = findViewById(LibViewIds.iv_notification);
        ivnotification.setVisibility(View.GONE);

        pageTitle.setText(com.google.mlkit.vision.common.internal.c.d_3 + "");

        TextView tvCode = findViewById(LibViewIds.tvCode);
        tvCode.setText(com.norvalia.SessionGlobals.memberCode + "");
        // Back button uses action code 8.
        backButton.setOnClickListener(new SendScreenClickListener(this, 8));

        submitButton = findViewById(ViewIds.btnSubmit);
        senderMobileField = findViewById(ViewIds.senderMob);
        senderInputLayout = findViewById(ViewIds.senderInputLayout);
        senderDetailLayout = findViewById(ViewIds.senderDetailLayout);
        swipeRefresh = findViewById(ViewIds.swipe_refresh_layout_recycler_view);
        bankSpinner = findViewById(ViewIds.Sp_Banklist);
        bankSpinner.setVisibility(View.GONE);
        ArrayList bankList = new ArrayList();
        addButton = findViewById(ViewIds.btn_add);
        senderNameView = findViewById(ViewIds.sender_name);
        senderMobileView = findViewById(ViewIds.sender_mobile);
        senderLimitView = findViewById(ViewIds.sender_limit);
        usedView = findViewById(ViewIds.tvUsed);
        remainingView = findViewById(ViewIds.tvRemaining);
        notFoundView = findViewById(ViewIds.nofound);
        senderOtpField = findViewById(ViewIds.senderOTP);
        resendOtpView = findViewById(ViewIds.resendOTPTxt);
        basePage = new BasePage();
        sessionStore = new TransferPrefs(this);
        beneficiaries = new ArrayList();
        nppBase = new NPPBasePage();
        stateList = new ArrayList();
        // Replaces the empty list with the loaded states, which showRegistrationDialog later uses
        // for its spinner.
        stateList = basePage.loadStateList(this);
        locationPermissions2 = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

        // Location is requested only when at least one of longitude, latitude or accuracy is still
        // empty. When permission is missing, the result arrives in onRequestPermissionsResult,
        // which then calls fetchLastLocation.
        if (com.norvalia.SessionGlobals.longitude.isEmpty() || com.norvalia.SessionGlobals.latitude.isEmpty() || com.norvalia.SessionGlobals.accuracy.isEmpty()) {
            if (!BasePage.hasPermissions(this, locationPermissions2)) {
                androidx.core.app.ActivityCompat.requestPermissions(this, locationPermissions2, LOCATION_PERMISSION_REQUEST);
            } else {
                fetchLastLocation();
            }
        }
        bankSpinner.setOnItemSelectedListener(new NPPMTSendItemSelectedListener(this, 1));
        addButton.setOnClickListener(new SendScreenClickListener(this, 13));
        submitButton.setOnClickListener(new SendScreenClickListener(this, 14));
        resendOtpView.setOnClickListener(new SendScreenClickListener(this, 15));
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 101) {
            if (grantResults.length > 0) {
                boolean cameraPermitted = grantResults[0] == 0;
                boolean storagePermitted = grantResults[0] == 0;
                int androidVersion = Build.VERSION.SDK_INT;
                if (androidVersion >= 33) {
                    if (storagePermitted) {
                        new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), String.valueOf(System.currentTimeMillis()) + ".jpg");
                        startActivityForResult(new Intent("android.media.action.IMAGE_CAPTURE"), imageCaptureRequest);
                    } else {
                        Toast.makeText(this, "Please Enable Storage Permissions", Toast.LENGTH_LONG).show();
                    }
                } else {
                    // Below API 33 the second result is read, so any request made with code 101
                    // must ask for at least two permissions.
                    boolean cameraPermitted2 = grantResults[1] == 0;
                    if (storagePermitted && cameraPermitted2 && cameraPermitted) {
                        new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), String.valueOf(System.currentTimeMillis()) + ".jpg");
                        startActivityForResult(new Intent("android.media.action.IMAGE_CAPTURE"), imageCaptureRequest);
                    } else {
                        Toast.makeText(this, "Please Enable Storage Permissions", Toast.LENGTH_LONG).show();
                    }
                }
            }
        } else if (requestCode == LOCATION_PERMISSION_REQUEST) {
            // Called whether or not location was granted; fetchLastLocation checks the grant
            // itself and does nothing on denial.
            fetchLastLocation();
        }
    }

    /**
     * Builds an NCEKYC request from the session mobile and trimmed SMS PIN, the customer and
     * address numbers, the current pidData, the KYC type, and the cached location. It posts this
     * as NPP_CustomerEKYC, with the response handled by NPPMTSendResponseListener in mode 0.
     * pidData should hold a checked Base64 capture by this point; otherwise an empty PID element
     * is sent.
     */
    public final void submitEkyc(int kycType, String addressNo, String customerNo) {
        String xmlPayload = "<MRREQ><REQTYPE>NCEKYC</REQTYPE><MOBILENO>" + com.norvalia.SessionGlobals.mobileNo + "</MOBILENO><SMSPWD>" + com.norvalia.SessionGlobals.smsPin.trim() + "</SMSPWD><CUSTOMERNO>" + customerNo + "</CUSTOMERNO><ADRNO>" + addressNo + "</ADRNO><PID>" + pidData + "</PID><KYCTYP>" + kycType + "</KYCTYP><LT>" + com.norvalia.SessionGlobals.latitude + "</LT><LG>" + com.norvalia.SessionGlobals.longitude + "</LG><GAC>" + com.norvalia.SessionGlobals.accuracy + "</GAC><BNKPP></BNKPP></MRREQ>";
        String soapRequest = BasePage.buildSoapEnvelope(xmlPayload, "NPP_CustomerEKYC");
        BasePage.showProgressDialog(this);

        AndroidNetworking.post(com.norvalia.AppSettings.baseUrl + "DMRService.asmx")
                .setContentType("application/soap+xml")
                .addByteBody(soapRequest.getBytes())
                .setTag("NPP_CustomerEKYC")
                .setPriority(Priority.HIGH)
                .build()
                .getAsString(new NPPMTSendResponseListener(this, customerNo, 0));
    }

    @Override
    public final void onListReady(ArrayList updatedBeneficiaries) {
        NPPBasePage.showSuccessDialog(this, "Beneficiary Added Successfully");
        if (updatedBeneficiaries.size() > 0) {
            beneficiaries.clear();
            beneficiaries.addAll(updatedBeneficiaries);
            // The adapter items are cleared and notified before the refill, so the view drops the
            // old rows before the new ones are added.
            beneficiaryAdapter.items.clear();
            beneficiaryAdapter.notifyDataSetChanged();
            beneficiaryAdapter.items.addAll(beneficiaries);
            beneficiaryAdapter.notifyDataSetChanged();
            return;
        }
        notFoundView.setVisibility(View.VISIBLE);
        swipeRefresh.setVisibility(View.GONE);
    }

    @Override
    public final void onResponse(String tag, int dmtResponse, String message, ArrayList resultList) {
        try {
            lastTag = tag;
            if (dmtResponse == 1) {
                operationState = 2;
                showDbOtpDialog(message);
                return;
            }
            operationState = 0;
            NPPBasePage.showSuccessDialog(this, "Beneficiary Deleted Successfully");
            if (resultList.size() > 0) {
                beneficiaries.clear();
                beneficiaries.addAll(resultList);
                beneficiaryAdapter.items.clear();
                beneficiaryAdapter.notifyDataSetChanged();
                beneficiaryAdapter.items.addAll(beneficiaries);
                beneficiaryAdapter.notifyDataSetChanged();
                return;
            }
            notFoundView.setVisibility(View.VISIBLE);
            swipeRefresh.setVisibility(View.GONE);
        } catch (Exception e) {
        }
    }

    /**
     * Builds the non-cancellable OTP bottom sheet, pre-filling its field with the given text.
     * Cancel, submit and resend use action codes 4, 5 and 6. Because show() sits after the try
     * block, the sheet is shown even when setup failed.
     */
    public final void showDbOtpDialog(String customerOtp) {
        try {
            otpDialog = new BottomSheetDialog(this);
            otpDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            Objects.requireNonNull(otpDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            otpDialog.setContentView(LayoutIds.npp_db_otp_custom_layout);
            otpDialog.setCancelable(false);

            Button bottomDialog_cancel = otpDialog.findViewById(ViewIds.bottomDialog_cancel);
            Button bottomDialog_submit = otpDialog.findViewById(ViewIds.bottomDialog_submit);
            beneficiaryOtpField = otpDialog.findViewById(ViewIds.benOTP);
            resendDbOtpView = otpDialog.findViewById(ViewIds.resendDBOTPTxt);
            beneficiaryOtpField.setText(customerOtp);

            bottomDialog_cancel.setOnClickListener(new SendScreenClickListener(this, 4));
            bottomDialog_submit.setOnClickListener(new SendScreenClickListener(this, 5));
            resendDbOtpView.setOnClickListener(new SendScreenClickListener(this, 6));
        } catch (Exception e) {
            e.printStackTrace();
            BasePage.dismissProgress();
            NPPBasePage.showErrorDialog(this, getResources().getString(StringResourceIds.common_error));
        }
        otpDialog.show();
    }

    /**
     * Shows a non-cancellable confirmation dialog with the server message. Submit hands the
     * payload, transfer mode and OTP field to LocationFetchCallback, while resend and cancel use
     * action codes 11 and 12. Only a ClassCastException during setup is caught and reported.
     */
    public static void showTradeConfirm(int transferMode, NPPMTSend activity, String customerOtp, String payload) {
        try {
            activity.tradeConfirmDialog = new Dialog(activity);
            activity.tradeConfirmDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            activity.tradeConfirmDialog.setContentView(LayoutIds.npp_trnconf_dialog);
            Button submitButton = activity.tradeConfirmDialog.findViewById(ViewIds.btn_submit);
            Button cancelButton = activity.tradeConfirmDialog.findViewById(ViewIds.btn_cancel);
            SmartInputField otpField = activity.tradeConfirmDialog.findViewById(ViewIds.edit_otp);
            TextView messageTextView = activity.tradeConfirmDialog.findViewById(ViewIds.txt_msg);
            TextView resendOtpTextView = activity.tradeConfirmDialog.findViewById(ViewIds.txt_resendotp);
            messageTextView.setText(customerOtp);
            submitButton.setOnClickListener(new LocationFetchCallback(activity, payload, transferMode, otpField));
            resendOtpTextView.setOnClickListener(new SendScreenClickListener(activity, 11));
            cancelButton.setOnClickListener(new SendScreenClickListener(activity, 12));
            cancelButton.setVisibility(View.VISIBLE);
            activity.tradeConfirmDialog.setCancelable(false);
            activity.tradeConfirmDialog.show();
        } catch (ClassCastException e) {
            e.printStackTrace();
            String errorMessage = activity.getResources().getString(StringResourceIds.error_occured);
            BasePage.showMessageDialog(ResInfoCodes.error, activity, errorMessage);
        }
    }

    /**
     * Opens the non-cancellable sender registration sheet, pre-filled with the mobile number and
     * the session's city, pincode and state. Register and cancel use action codes 0 and 1; any
     * setup exception is only logged.
     */
    public final void showRegistrationDialog(String mobile) {
        try {
            registrationDialog = new BottomSheetDialog(this);
            registrationDialog.setContentView(LayoutIds.npp_registration_custom_layout);
            registrationDialog.setCancelable(false);

            Button bottomDialog_cancel = registrationDialog.findViewById(ViewIds.bottomDialog_cancel);
            Button bottomDialog_register = registrationDialog.findViewById(ViewIds.bottomDialog_register);
            senderMobileRegField = registrationDialog.findViewById(ViewIds.SenderMob);
            senderFirstNameField = registrationDialog.findViewById(ViewIds.SenderFName);
            senderLastNameField = registrationDialog.findViewById(ViewIds.SenderLName);
            senderAddress1Field = registrationDialog.findViewById(ViewIds.SenderAddr1);
            senderAddress2Field = registrationDialog.findViewById(ViewIds.SenderAddr2);
            senderAddress3Field = registrationDialog.findViewById(ViewIds.SenderAddr3);
            senderPincodeField = registrationDialog.findViewById(ViewIds.SenderPincode);
            senderCityField = registrationDialog.findViewById(ViewIds.SenderCity);
            senderStateSpinner = registrationDialog.findViewById(ViewIds.senderState);
            senderMobileRegField.setText(mobile);

            ItemArrayAdapter stateAdapter = new ItemArrayAdapter(LibLayoutIds.listview_raw, this, stateList);
            stateAdapter.notifyDataSetChanged();
            senderStateSpinner.setAdapter(stateAdapter);

            boolean stateSelected = false;
            // Selects the first state whose id equals the session state id, and also puts its name
            // in the third address field. If no id matches, the spinner keeps its default and that
            // field stays empty.
            for (int i = 0; i < stateList.size(); i++) {
                if (((StateBean) stateList.get(i)).stateId == com.norvalia.SessionGlobals.stateId) {
                    senderAddress3Field.setText(((StateBean) stateList.get(i)).stateName);
                    senderStateSpinner.setSelection(i);
                    stateSelected = true;
                }
                if (stateSelected) {
                    break;
                }
            }
            // Both address lines and the city field are all pre-filled with the session city.
            senderAddress1Field.setText(com.norvalia.SessionGlobals.city);
            senderAddress2Field.setText(com.norvalia.SessionGlobals.city);
            senderCityField.setText(com.norvalia.SessionGlobals.city);
            senderPincodeField.setText(com.norvalia.SessionGlobals.pincode);


            bottomDialog_register.setOnClickListener(new SendScreenClickListener(this, 0));
            bottomDialog_cancel.setOnClickListener(new SendScreenClickListener(this, 1));

            registrationDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Chooses the list layout from the screen width in dp. 1080 px at density 2.625 gives 411 dp
     * and a single column; 2560 px at density 2.0 gives 1280 dp and three columns; 800 to 1199 dp
     * gives two. It then fills a new adapter from beneficiaries and registers the pull-to-refresh
     * colours and listener.
     */
    public static void setupBeneficiaryList(NPPMTSend activity) {
        RecyclerView recyclerView = activity.findViewById(ViewIds.recycler_view_recycler_view);
        int screenWidthDp = (int) (activity.getResources().getDisplayMetrics().widthPixels / activity.getResources().getDisplayMetrics().density);
        if (screenWidthDp >= 1200) {
            recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        } else {
            int screenWidthDp2 = (int) (activity.getResources().getDisplayMetrics().widthPixels / activity.getResources().getDisplayMetrics().density);
            if (screenWidthDp2 >= 800) {
                recyclerView.setLayoutManager(new GridLayoutManager(activity, 2));
            } else {
                recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            }
        }
        activity.beneficiaryAdapter = new RecipientAdapter(activity);
        recyclerView.setAdapter(activity.beneficiaryAdapter);
        activity.beneficiaryAdapter.items.addAll(activity.beneficiaries);
        activity.beneficiaryAdapter.notifyDataSetChanged();
        // The footer item is added and then removed at once, so afterwards items again holds only
        // the beneficiaries. notifyItemRemoved uses the size after removal, which is the index the
        // footer had.
        activity.beneficiaryAdapter.items.add(activity.beneficiaryAdapter.footerItem);
        activity.beneficiaryAdapter.notifyItemInserted(activity.beneficiaryAdapter.items.size() - 1);
        activity.beneficiaryAdapter.items.remove(activity.beneficiaryAdapter.items.size() - 1);
        activity.beneficiaryAdapter.notifyItemRemoved(activity.beneficiaryAdapter.items.size());
        activity.swipeRefresh = activity.findViewById(ViewIds.swipe_refresh_layout_recycler_view);
        activity.swipeRefresh.setColorSchemeResources(ColorIds.google_blue, ColorIds.google_green, ColorIds.google_red, ColorIds.google_yellow);
        activity.swipeRefresh.setOnRefreshListener(new com.google.zxing.maxicode.decoder.b(activity, 21));
    }

    /**
     * Empties pidData so a capture from an earlier dialog cannot be submitted. It then builds the
     * cancellable eKYC dialog and fills the KYC-type and capture-service spinners from paired
     * resource arrays. Face capture, finger capture and submit use action codes 7, 9 and 10.
     */
    public static void showKycDialog(final NPPMTSend activity, String customerNo) {
        activity.pidData = "";
        activity.kycDialog = new Dialog(activity, StyleIds.DialogSlideAnim);
        activity.kycDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        activity.kycDialog.setContentView(LayoutIds.npp_kyc_dialog_layout);
        activity.kycDialog.setCancelable(true);
        // These activity-private preferences are handed to the service-option spinner listener
        // created with code 5.
        SharedPreferences sharedPrefs = activity.getPreferences(Context.MODE_PRIVATE);
        activity.customerNoView = activity.kycDialog.findViewById(ViewIds.edt_cus_no);
        activity.aadhaarField = activity.kycDialog.findViewById(ViewIds.edt_aadhaarcard_no);
        activity.fingerCaptureLayout = activity.kycDialog.findViewById(ViewIds.ll_capture_finger);
        activity.faceCaptureLayout = activity.kycDialog.findViewById(ViewIds.ll_capture_face);

        activity.fingerDoneIcon = activity.kycDialog.findViewById(ViewIds.iv_done_finger);
        activity.faceDoneIcon = activity.kycDialog.findViewById(ViewIds.iv_done_face);

        activity.kycServiceText = activity.kycDialog.findViewById(ViewIds.tv_txt_service);
        activity.submitKycButton = activity.kycDialog.findViewById(ViewIds.submitBtn);
        activity.kycStatusSpinner = activity.kycDialog.findViewById(ViewIds.kyc_status);
        activity.serviceOptionSpinner = activity.kycDialog.findViewById(ViewIds.npp_serviceOption);
        activity.kycTypeIds = new HashMap();

        activity.customerNoView.setText(customerNo);
        TextView ekycTypeLabel = activity.kycDialog.findViewById(ViewIds.txt_kyxtype);
        LinearLayout captureInputLayout = activity.kycDialog.findViewById(ViewIds.layout_caputre);

        String[] kycTypeNames = activity.getResources().getStringArray(AttrIds.kyctypeoption);
        String[] kycTypeValues = activity.getResources().getStringArray(AttrIds.kyctypeid);
        ArrayList kycTypeDisplayList = new ArrayList(Arrays.asList(kycTypeNames));
        // The id array is indexed in step with the name array, so it must have at least as many
        // entries.
        for (int index = 0; index < kycTypeNames.length; index++) {
            activity.kycTypeIds.put(kycTypeNames[index], kycTypeValues[index]);
        }

        ArrayAdapter kycTypeAdapter = new ArrayAdapter(activity, android.R.layout.simple_spinner_dropdown_item, kycTypeDisplayList);
        activity.kycStatusSpinner.setAdapter(kycTypeAdapter);
        // Preselects the third KYC type, so the kyctypeoption array needs at least three entries.
        activity.kycStatusSpinner.setSelection(2);
        activity.serviceOptionSpinner.setOnItemSelectedListener(new SpinnerItemSelectedListener2(activity, sharedPrefs, 5));
        activity.serviceTypePackages = new HashMap();

        String[] serviceTypeLabels = activity.getResources().getStringArray(OptionRes.RDserviceType);
        String[] serviceTypePackagesList = activity.getResources().getStringArray(OptionRes.RDservicePackage);
        ArrayList serviceTypeDisplayList = new ArrayList(Arrays.asList(serviceTypeLabels));
        // The package array is likewise indexed in step with the label array, so each label maps
        // to the package at the same index.
        for (int index = 0; index < serviceTypeLabels.length; index++) {
            activity.serviceTypePackages.put(serviceTypeLabels[index], serviceTypePackagesList[index]);
        }

        ArrayAdapter serviceTypeAdapter = new ArrayAdapter(activity, android.R.layout.simple_spinner_dropdown_item, serviceTypeDisplayList);
        activity.serviceOptionSpinner.setAdapter(serviceTypeAdapter);


        activity.kycStatusSpinner.setOnItemSelectedListener(new NPPMTSendItemSelectedListener(activity, 0));
        activity.faceCaptureLayout.setOnClickListener(new SendScreenClickListener(activity, 7));
        activity.fingerCaptureLayout.setOnClickListener(new SendScreenClickListener(activity, 9));
        activity.submitKycButton.setOnClickListener(new SendScreenClickListener(activity, 10));
        activity.kycDialog.show();
    }
}
