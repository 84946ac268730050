/*
 * Drives a multi-step KYC upload screen whose steps come from a navigation graph bound to a
 * stepper view. Step data lives in static fields (kycData, fourteen kyc strings and four LiveData
 * objects), so other classes can fill and observe them without holding the activity. onCreate
 * recreates shared objects when needed, observes completion and status, and sets up an optional
 * member picker. submitKyc sends all collected values as one MemberKYCUpload SOAP request.
 * onDestroy resets the strings and drops shared state only when nothing observes it any longer.
 */
package com.dradazo;

import android.Manifest;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.norririx.android.stepper.StepperNavigationView;
import com.norvalia.AsyncLib.KycDocumentHandler;
import com.norvalia.BasePage;
import com.norvalia.LocationPermissionActivity;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.example.commonutils.CommonIds;
import com.example.commonutils.StringResourceIds;
import com.dradazo.Beans.KYCData;
import com.dradazo.CrashingReport.ExceptionHandler;
import com.dradazo.adapter.MemberAutoCompleteAdapter;

import java.util.ArrayList;

public class New_KYCUpload extends BaseActivity {
    public StepperNavigationView stepper;
    public TextView firmLabel;
    public RadioButton selfRadioButton;
    public AutoCompleteTextView memberAutoComplete;

    /**
     * These LiveData objects are static and become null when onDestroy finds none of them
     * observed. The next onCreate recreates them because completionLiveData is then null.
     */
    public static MutableLiveData uploadResultLiveData = new MutableLiveData<>();
    public static MutableLiveData memberLiveData = new MutableLiveData<>();
    public static MutableLiveData statusLiveData = new MutableLiveData<>();
    public static MutableLiveData completionLiveData = new MutableLiveData<>();

    /**
     * Created anew in each onCreate and read by submitKyc for the first name and category, so
     * submitKyc fails inside its try block if it runs after onDestroy has nulled this field.
     */
    public static KYCData kycData = null;
    public static KycDocumentHandler kycAsyncTask;

    public ArrayList members = null;
    public String userId = "";

    public MemberAutoCompleteAdapter memberAdapter;

    /**
     * Each string holds one collected KYC value between steps. submitKyc passes them in a fixed,
     * interleaved argument order together with its address, city, state and pin, and onDestroy
     * resets each to an empty string.
     */
    public static String kycFieldOne = "";
    public static String kycFieldTwo = "";
    public static String kycFieldThree = "";
    public static String kycFieldFour = "";
    public static String kycFieldFive = "";
    public static String kycFieldSix = "";
    public static String kycFieldSeven = "";
    public static String kycFieldEight = "";
    public static String kycFieldNine = "";
    public static String kycFieldTen = "";
    public static String kycFieldEleven = "";
    public static String kycFieldTwelve = "";
    public static String kycFieldThirteen = "";
    public static String kycFieldFourteen = "";




    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // onDestroy clears the shared LiveData, so a reopened screen needs fresh ones
        if (completionLiveData == null) {
            uploadResultLiveData = new MutableLiveData<>();
            memberLiveData = new MutableLiveData<>();
            statusLiveData = new MutableLiveData<>();
            completionLiveData = new MutableLiveData<>();
        }

        setContentView(com.dradazo.LayoutResources.layout_new_kycupload);
        // The handler is installed only when the current default is not already an
        // ExceptionHandler, so opening several screens does not stack handlers.
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
        }

        LocationPermissionActivity.addBackPressedCallback(this, new KycUploadListener(this));

        //set title bar
        showTitleBar(getResources().getString(StringResourceIds.kyc_upload));
        ImageView imgback = findViewById(com.norvalia.ViewIds.back);
        imgback.setOnClickListener(new MultiScreenClickListener(this, 5));

        // The camera permission is requested with request code 1 only when BasePage.hasPermissions
        // reports it missing.
        String[] permissions = new String[]{Manifest.permission.CAMERA};
        if (!BasePage.hasPermissions(this, permissions)) {
            ActivityCompat.requestPermissions(this, permissions, 1);
        }

        kycData = new KYCData();
        stepper = findViewById(ViewIds.stepper);

        // The KYC graph is set at runtime and then bound to the stepper, so the stepper follows
        // navigation between destinations. If the host fragment is not found, only an error is
        // logged and the stepper stays unbound.
        NavHostFragment navHostFragment = ((NavHostFragment) getSupportFragmentManager().findFragmentById(ViewIds.nav_host_fragment_kyc));
        if (navHostFragment != null) {
            NavController navController = navHostFragment.getNavController();
            navController.setGraph(navController.getNavInflater().inflate(NavGraphIds.nav_graph_kyc), null);
            stepper.setupWithNavController(navController);
        } else {
            Log.e("Error->", "onCreate: null host");
        }

        firmLabel = findViewById(ViewIds.tv_lbl_firm);
        selfRadioButton = findViewById(ViewIds.rdbSelf);
        memberAutoComplete = findViewById(ViewIds.autoCompleteMember);
        LinearLayout memberLayout = findViewById(ViewIds.memberLayou);

        // The session member code is sent as activity.userId in submitKyc, alongside the userId
        // argument that names the member being submitted.
        userId = com.norvalia.SessionGlobals.memberCode;

        // The member picker is shown only when c.R equals c.S - 1. Its list is loaded once with an
        // empty search text, and suggestions start after three typed characters.
        if (com.google.mlkit.vision.common.internal.c.R == (com.google.mlkit.vision.common.internal.c.S - 1)) {
            memberLayout.setVisibility(View.VISIBLE);
            members = searchChildUsers(this,"");
            memberAdapter = new MemberAutoCompleteAdapter(this, LayoutResources.autocompletetextview_layout, members);
            memberAutoComplete.setThreshold(3);
            memberAutoComplete.setAdapter(memberAdapter);


            selfRadioButton.setOnCheckedChangeListener(new CheckedChangeListener(this, 2));
            memberAutoComplete.setOnItemClickListener(new ListItemClickListener(this, 2));
        } else {
            memberLayout.setVisibility(View.GONE);
        }

        // Both observers are bound to this activity's lifecycle, and onDestroy also removes them
        // by hand.
        completionLiveData.observe(this, new KycUploadObserver(this, 0));
        statusLiveData.observe(this, new KycUploadObserver(this, 1));
        kycAsyncTask = new KycDocumentHandler(this, new com.google.mlkit.common.sdkinternal.b(25));
        

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The strings are reset every time, even when the shared LiveData objects below survive.
        kycFieldOne = "";
        kycFieldTwo = "";
        kycFieldThree = "";
        kycFieldFour = "";
        kycFieldFive = "";
        kycFieldSix = "";
        kycFieldSeven = "";
        kycFieldEight = "";
        kycFieldNine = "";
        kycFieldTen = "";
        kycFieldEleven = "";
        kycFieldTwelve = "";
        kycFieldThirteen = "";
        kycFieldFourteen = "";

        uploadResultLiveData.removeObservers(this);
        memberLiveData.removeObservers(this);
        statusLiveData.removeObservers(this);
        completionLiveData.removeObservers(this);
        // Shared objects are dropped only when no owner observes any of the four LiveData. If any
        // observer remains, the LiveData, kycAsyncTask and kycData all stay, and the next onCreate
        // keeps them because completionLiveData is not null.
        if (!uploadResultLiveData.hasObservers() && !memberLiveData.hasObservers()
                && !statusLiveData.hasObservers() && !completionLiveData.hasObservers()) {
            uploadResultLiveData = null;
            memberLiveData = null;
            statusLiveData = null;
            completionLiveData = null;
            kycAsyncTask = null;
            kycData = null;
        }

        NavHostFragment navHostFragment = ((NavHostFragment) getSupportFragmentManager().findFragmentById(ViewIds.nav_host_fragment_kyc));
        if (navHostFragment != null) {
            NavController navController = navHostFragment.getNavController();
            // The back stack is popped to the graph's start destination, and that destination is
            // kept.
            if (navController.popBackStack(navController.getGraph().getStartDestinationId(), false)) {
                return;
            }
        }

    }

    /**
     * Static so that listeners can call it with the activity. Without a network it only shows a
     * dialog. Otherwise it shows a progress dialog and posts the request, with the reply going to
     * KycUploadListener. Any exception, including one from a null kycData, is printed and
     * swallowed.
     */
    public static void submitKyc(New_KYCUpload activity, String userId, String address, String city, String state,String pin) {
        try {
            if (!BasePage.isNetworkConnected(activity)) {
                String message = activity.getResources().getString(StringResourceIds.checkinternet);
                BasePage.showMessageDialog(
                        CommonIds.error,
                        activity,
                        message);
            } else {
                BasePage.showProgressDialog(activity);
                String envelope = BasePage.buildSoapEnvelope(
                        com.google.mlkit.vision.common.internal.c.t(activity.userId, userId, kycFieldOne, kycFieldEight,
                                address, kycFieldTwo, kycFieldNine, kycFieldSix, kycFieldFourteen, pin, kycFieldThree,
                                kycFieldTen, city, kycFieldFour, kycFieldEleven, state, kycFieldFive, kycFieldTwelve,
                                kycData.getFName(), kycData.getCategory(), kycFieldThirteen, kycFieldSeven),
                        "MemberKYCUpload");

                AndroidNetworking.post("https://b2b.merchantpay.example/mRechargeWSA/Service.asmx")
                        .setContentType("application/soap+xml")
                        .addByteBody(envelope.getBytes())
                        .setTag("MemberKYCUpload")
                        .setPriority(Priority.HIGH)
                        .build()
                        .getAsString(new KycUploadListener(activity));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
