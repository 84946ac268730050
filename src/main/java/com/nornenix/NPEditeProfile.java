package com.nornenix;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Window;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.core.util.Pair;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.cashfree.pg.ui.hidden.checkout.subview.payment.r;
import com.journeyapps.barcodescanner.f;
import com.journeyapps.barcodescanner.ResponseDispatcher;
import com.norvalia.SpinnerSelectionListener;
import com.nornenix.adpter.SpinnerTextAdapter;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;

import kotlin.jvm.internal.Ref;

import com.norvalia.NPSession;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Profile and KYC screen of the NP module, opened from the home menu (extra "pagenm").
 */
public final class NPEditeProfile extends MainActivity {
    /** The RD service app chosen in the service spinner; the capture intents go to it. */
    public String rdServicePackage = "";
    /** Log tag of the eKYC replies. */
    public final String tag = "NPEditeProfile";
    /** The eKYC dialog while it is open; null until it is first shown. */
    public Dialog ekycDialog;
    /** The captured eKYC data; cleared when the server answers with an error. */
    public String ekycData = "";
    public final int fingerprintRequestCode = 7000;
    public final int faceRequestCode = 100;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_npediteprofile);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor(NPSession.themeColour)));
        stateSpinner = findViewById(R.id.sp_npstate);
        stateSpinner.setAdapter(new SpinnerTextAdapter(this, R.layout.np_listview_raw, R.id.desc,
                Arrays.asList(getResources().getStringArray(R.array.npstateOption))));
        findViewById(R.id.btn_npeditpro).setOnClickListener(v -> saveProfile());
        findViewById(R.id.npbtn_kyc).setOnClickListener(v -> submitKyc());
        findViewById(R.id.npbtn_ekyc).setOnClickListener(v -> showEkycDialog());
        // The reply (ResponseDispatcher kind 7) fills the form and shows the buttons the KYC status allows.
        sendRequest("<REQTYPE>NPWAGAP</REQTYPE>", "NPWA_GetAgentProfile", this, new ResponseDispatcher(this, 7));
    }

    private String text(int id) {
        return ((EditText) findViewById(id)).getText().toString().trim();
    }

    /** Sends the edited profile; STTID is the id (npstateID) of the chosen state. Once taken (f kind 7) the screen is built again. */
    public void saveProfile() {
        String stateId = getResources().getStringArray(R.array.npstateID)[stateSpinner.getSelectedItemPosition()];
        sendRequest("<REQTYPE>NPWAUAP</REQTYPE><FRNM>" + TextUtils.htmlEncode(text(R.id.npeditpro_fname)) + "</FRNM><ADD>" + TextUtils.htmlEncode(text(R.id.npeditpro_address1))
                + "</ADD><CITY>" + TextUtils.htmlEncode(text(R.id.npeditpro_city)) + "</CITY><STTID>" + stateId + "</STTID><PINCD>" + text(R.id.edt_nppincode)
                + "</PINCD><EMLID>" + text(R.id.npedt_emailiD) + "</EMLID>", "NPWA_UpdateAgentProfile", this, new f((Object) this, 7));
    }

    /** Sends the PAN and Aadhaar numbers for KYC; once taken (f kind 7) the screen is built again with the new KYC status. */
    public void submitKyc() {
        sendRequest("<REQTYPE>NPWAUAKYC</REQTYPE><PANNO>" + text(R.id.edt_nppancard) + "</PANNO><ADRNO>" + text(R.id.edt_npaadharno)
                + "</ADRNO>", "NPWA_UpdateAgentKYC", this, new f((Object) this, 7));
    }

    /**
     * The eKYC dialog: capture type, RD device and the capture button share the device spinner (the type hides it
     * for face capture, r kind 16 starts the capture the spinner's state asks for).
     */
    public void showEkycDialog() {
        ekycDialog = new Dialog(this, R.style.NPDialogAnimation);
        ekycDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ekycDialog.setContentView(R.layout.npdialog_ekyc);
        Ref.ObjectRef<Spinner> device = new Ref.ObjectRef<>();
        device.element = ekycDialog.findViewById(R.id.npserviceOption);
        String[] names = getResources().getStringArray(R.array.NPRDserviceType);
        String[] packages = getResources().getStringArray(R.array.NPRDservicePackage);
        HashMap<String, String> servicePackages = new HashMap<>();
        for (int i = 0; i < names.length; i++) servicePackages.put(names[i], packages[i]);
        device.element.setAdapter(new SpinnerTextAdapter(this, R.layout.np_listview_raw, R.id.desc, Arrays.asList(names)));
        device.element.setOnItemSelectedListener(new ServiceSpinnerListener(device, this, servicePackages));
        Spinner kycType = ekycDialog.findViewById(R.id.sp_np_kyc_type);
        kycType.setAdapter(new SpinnerTextAdapter(this, R.layout.np_listview_raw, R.id.desc,
                Arrays.asList(getResources().getStringArray(R.array.npkyctypeoption))));
        kycType.setOnItemSelectedListener(new SpinnerSelectionListener(device, 4));
        ekycDialog.findViewById(R.id.btnCapture).setOnClickListener(new r(16, device, this));
        ekycDialog.show();
    }

    /**
     * The RD app's answers: under fingerprintRequestCode first the device info (the capture is then asked for under the
     * same code), then the PID block; under faceRequestCode the face PID block. A PID block is sent as the eKYC.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            if (requestCode == fingerprintRequestCode) {
                MainActivity.showAlert(R.drawable.nperror, this, "Fingerprint capture failed! , please try again");
            } else if (requestCode == faceRequestCode) {
                MainActivity.showAlert(R.drawable.nperror, this, "Face capture failed! , please try again");
            }
            return;
        }
        if (data == null || data.getExtras() == null) return;
        Bundle extras = data.getExtras();
        if (requestCode == fingerprintRequestCode) {
            ekycData = extras.getString("PID_DATA", "");
            if (ekycData.isEmpty()) {
                String info = extras.getString("RD_SERVICE_INFO", "");
                if (info.isEmpty() || info.contains("NOTREADY")) {
                    MainActivity.showAlert(R.drawable.nperror, this, getString(R.string.nprdservicestatus));
                    return;
                }
                Intent capture = new Intent("in.gov.uidai.rdservice.fp.CAPTURE");
                capture.setPackage(rdServicePackage);
                capture.putExtra("PID_OPTIONS", "<PidOptions ver=\"1.0\" env=\"P\"><Opts fCount=\"1\" fType=\"2\" iCount=\"0\" iType=\"0\" pCount=\"0\" pType=\"0\" format=\"0\" pidVer=\"2.0\" timeout=\"10000\" otp=\"\" wadh=\"\" posh=\"UNKNOWN\" /><CustOpts><Param name=\"txnId\" value=\"76435891\"/><Param name=\"purpose\" value=\"auth\"/><Param name=\"language\" value=\"en\"/></CustOpts></PidOptions>");
                startActivityForResult(Intent.createChooser(capture, "Select app for fingerprint capture"), fingerprintRequestCode);
                return;
            }
        } else if (requestCode == faceRequestCode) {
            ekycData = extras.getString("response", "");
            Pair parsed = com.norvalia.AppHelpers.readPidResult(ekycData);
            if (parsed == null || !"0".equals(parsed.first)) {
                ekycData = "";
                MainActivity.showAlert(R.drawable.nperror, this, parsed == null ? "Failed to parse XML Data" : (String) parsed.second);
                return;
            }
        } else {
            return;
        }
        ekycData = TextUtils.htmlEncode(ekycData);
        postEkycRequest();
    }

    /** Sends the captured eKYC to the AEPS switch (Method 6); the answer goes to CallbackDispatcher kind 9. */
    public void postEkycRequest() {
        JSONObject payload = new JSONObject();
        try {
            payload.put("SSNID", NPSession.sessionId);
            payload.put("ASKEY", NPSession.accessKey);
            payload.put("Method", "6");
            payload.put("UID", aadharNo);
            payload.put("CNO", mobileNo);
            payload.put("LAT", NPSession.latitude);
            payload.put("LNG", NPSession.longitude);
            payload.put("RDCI", ekycData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        showProgress(this);
        AndroidNetworking.post("https://api.paymentgateway.example/NPWAPIWH/AEPS1Service.ashx?&Method=6")
                .setPriority(Priority.MEDIUM)
                .addBodyParameter("CData", Base64.encodeToString(payload.toString().getBytes(StandardCharsets.UTF_8), Base64.DEFAULT))
                .build().getAsString(new com.google.firebase.sessions.CallbackDispatcher(this, 9));
    }

    /** Reply to a profile request: the progress closes and the screen is built again. */
    public static void refreshProfile(NPEditeProfile page) {
        page.dismissProgress();
        page.recreate();
    }

    @Override
    public final void onBackPressed() {
        // The home page finished when it opened this screen, so back starts it again.
        super.onBackPressed();
        startActivity(new Intent(this, NPHomePage.class));
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
    }

    public static final int DEFAULT_FLAG = 0;
    /** The profile as the server last sent it (NPWA profile reply); stateId is the state spinner's position. */
    public String firmName, agentCode, agentName, mobileNo, address, stateId, city, pinCode, panNo, aadharNo;
    public String kycStatus, kycStatusMessage, emailId, panName, panDob;
    public Spinner stateSpinner;
}
