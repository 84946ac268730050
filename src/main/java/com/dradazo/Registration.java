/*
 * Drives a member registration form. onCreate binds the fields, fills the state spinner from
 * loadStateList, and loads the discount and group lists through loadPatternList and loadGroupList.
 * When both lists have items, their spinners are bound at once, and submitRegistration runs only
 * when c.R equals c.S minus 1; otherwise the progress dialog is dismissed. When either list is
 * empty and the network is up, SchemeLoadTask starts with RegistrationCallback mode 0. Clicks go
 * to RegistrationClickListener by mode, and the date picker reports back through d, which writes
 * the birth date.
 */
package com.dradazo;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.norvalia.BasePage;
import com.crashlytics.android.Crashlytics;
import com.dradazo.CrashingReport.ExceptionHandler;
import com.dradazo.adapter.SPPatternGroupAdapter;
import com.dradazo.adapter.SpinnerSchemeAdapter;

import java.util.ArrayList;
import java.util.Calendar;

public class Registration extends BaseActivity implements
        com.borax12.materialdaterangepicker.date.e {

    public TextView birthDateView, schemeTextView;
    public EditText firstNameInput;
    public EditText lastNameInput;
    public EditText aadharInput;
    public EditText addressInput;
    /**
     * Static, like the spinners below, so these references are shared across instances; each
     * onCreate assigns them again.
     */
    public static Spinner schemeSpinner;
    public EditText emailInput;
    public EditText mobileInput;
    public EditText panInput;
    public EditText middleNameInput;
    public EditText cityInput;
    public EditText firmInput;
    public EditText pincodeInput;
    public Button registerButton;
    public Button panVerifyButton;
    public static Spinner stateSpinner, groupSpinner, discountSpinner;
    public com.norvalia.AdapterLib.ItemArrayAdapter stateAdapter;
    public SPPatternGroupAdapter groupAdapter, discountAdapter;
    public SpinnerSchemeAdapter schemeAdapter;
    public ArrayList discountList, groupList, pendingItems, stateList;
    public com.norvalia.AsyncLib.SchemeLoadTask schemeTask;
    public com.norvalia.AsyncLib.AsyncServiceTask stateTask;
    public Calendar calendar14;
    public String  tempStringY = "", tempStringT, tempStringV, tempStringW, tempStringX
            , tempStringR, tempStringU, tempStringZ, tempStringS;
    public String tempTextA, tempTextB, tempTextC, tempTextD;
    public boolean isVerified = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutResources.registration);

        Thread.UncaughtExceptionHandler defaultExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();

        if (!(defaultExceptionHandler instanceof ExceptionHandler)) {
            // The app crash handler is installed only when the default handler is not already one.
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
        }

        showTitleBar(getResources().getString(com.example.commonutils.StringResourceIds.txt_Registration));

        ImageView imgBack = findViewById(com.norvalia.ViewIds.back);
        imgBack.setOnClickListener(new RegistrationClickListener(this, 0));

        new com.norvalia.HelperLib.DatabaseHelper(this);

        firstNameInput = findViewById(ViewIds.fname);
        lastNameInput = findViewById(ViewIds.lname);
        middleNameInput = findViewById(ViewIds.mname);
        birthDateView = findViewById(ViewIds.bdate);
        addressInput = findViewById(ViewIds.etadress);
        cityInput = findViewById(ViewIds.etcity);
        firmInput = findViewById(ViewIds.firm);
        emailInput = findViewById(ViewIds.email);
        mobileInput = findViewById(ViewIds.mobile);
        panInput = findViewById(ViewIds.pancard);
        aadharInput = findViewById(ViewIds.aadharno);
        pincodeInput = findViewById(ViewIds.pincode);
        panVerifyButton = findViewById(ViewIds.btn_panverify);
        registerButton = findViewById(ViewIds.btnRegister);
        discountSpinner = findViewById(ViewIds.sDiscount);
        groupSpinner = findViewById(ViewIds.sGroup);
        schemeSpinner = findViewById(ViewIds.sScheme);
        schemeTextView = findViewById(ViewIds.txtScheme);
        stateSpinner = findViewById(ViewIds.sState);

        try {
            // Both session strings must be non-empty before they are parsed into c.R and c.S. A
            // non-numeric value throws at that assignment, is logged to Crashlytics, and onCreate
            // carries on.
            if (!com.norvalia.SessionGlobals.memberType.equalsIgnoreCase("") && !com.norvalia.SessionGlobals.retailerMemberType.equalsIgnoreCase("")) {
                com.google.mlkit.vision.common.internal.c.R = Integer.parseInt(com.norvalia.SessionGlobals.memberType);
                com.google.mlkit.vision.common.internal.c.S = Integer.parseInt(com.norvalia.SessionGlobals.retailerMemberType);
            }
        }
        catch (NumberFormatException e) {
            e.printStackTrace();
            Crashlytics.logException(e);
        }
        int mYear;
        int mMonth;
        int mDay;
        // Reads today's year, zero-based month and day from the current calendar.
        calendar14 = Calendar.getInstance();
        mYear = calendar14.get(Calendar.YEAR);
        mMonth = calendar14.get(Calendar.MONTH);
        mDay = calendar14.get(Calendar.DAY_OF_MONTH);

        panVerifyButton.setOnClickListener(new RegistrationClickListener(this, 1));

        birthDateView.setOnClickListener(new RegistrationClickListener(this, 2));

        /*****************************Group and Pattern Load********************************/

        discountList = new ArrayList<>();
        groupList = new ArrayList<>();
        pendingItems = new ArrayList<>();
        stateList = new ArrayList<>();

        int cnt = com.norvalia.HelperLib.DatabaseHelper.NO_FLAG;
        // These results replace the empty lists created just above.
        discountList = loadPatternList(this);
        groupList = loadGroupList(this);
        stateList = loadStateList(this);


        try {
            // Any failure while building or setting the state adapter is logged, and the state
            // spinner is left without an adapter.
            stateAdapter = new com.norvalia.AdapterLib.ItemArrayAdapter(com.norvalia.LayoutIds.listview_raw, this, stateList);
            stateAdapter.notifyDataSetChanged();
            stateSpinner.setAdapter(stateAdapter);
        } catch (Exception ex) {
            ex.printStackTrace();
            Crashlytics.logException(ex);
        }


        // Both lists must hold at least one item. For example, three discounts and no groups fall
        // through to the network branch below.
        if ((discountList.size() > 0) && !groupList.isEmpty()) {
            bindDiscountSpinner();
            bindGroupSpinner();

            // For example, c.R of 4 with c.S of 5 submits at once; any other pair only dismisses
            // the progress dialog.
            if (com.google.mlkit.vision.common.internal.c.R == (com.google.mlkit.vision.common.internal.c.S - 1)) {
                submitRegistration();
            } else {
                BasePage.dismissProgress();
            }
        } else {
            if (BasePage.isNetworkConnected(this)) {
                try {
                    // Both tasks are built with their own callback modes, 0 and 1, but only
                    // schemeTask is started here, with startRequest(0).
                    schemeTask = new com.norvalia.AsyncLib.SchemeLoadTask(this, new RegistrationCallback(this, 0));
                    stateTask = new com.norvalia.AsyncLib.AsyncServiceTask(this, new RegistrationCallback(this, 1));

                    schemeTask.startRequest(0);
                } catch (Exception e) {
                    e.printStackTrace();
                    Crashlytics.logException(e);
                }
            } else {
                // Offline, the check-internet message is shown and no task starts.
                String checkintstr = getResources().getString(com.example.commonutils.StringResourceIds.checkinternet);
                BasePage.showMessageDialog(com.example.commonutils.CommonIds.error, this, checkintstr);
            }
        }


        // A view holds one click listener, so this replaces the mode 2 listener set earlier; taps
        // on the birth date reach mode 3.
        birthDateView.setOnClickListener(new RegistrationClickListener(this, 3));

        registerButton.setOnClickListener(new RegistrationClickListener(this, 4));
    }

    @Override
    public final void d(int year, int monthOfYear, int dayOfMonth, int yearEnd, int monthOfYearEnd, int dayOfMonthEnd) {
        final String selectedDate = dayOfMonth + "/" + (monthOfYear + 1) + "/"
                + year;

        birthDateView.setText(selectedDate);
    }

    /**
     * When online, dispatches KycDocumentHandler with RegistrationCallback mode 3, and exceptions
     * are logged to Crashlytics. When offline, it only shows the check-internet message.
     */
    public final void submitRegistration() {
        if (BasePage.isNetworkConnected(this)) {
            try {
                com.norvalia.AsyncLib.KycDocumentHandler task = new com.norvalia.AsyncLib.KycDocumentHandler(
                        this, new RegistrationCallback(this, 3));
                task.dispatchRequest();
            } catch (Exception ex) {
                ex.printStackTrace();
                Crashlytics.logException(ex);
            }
        } else {
            String checkintstr = getResources().getString(com.example.commonutils.StringResourceIds.checkinternet);
            BasePage.showMessageDialog(com.example.commonutils.CommonIds.error, this, checkintstr);
        }
    }

    /**
     * Skipped when groupList is null. The group adapter is built with false as its last argument,
     * while the discount adapter below is built with true.
     */
    public final void bindGroupSpinner() {
        try {
            if (groupList != null) {
                groupAdapter = new SPPatternGroupAdapter(this, com.norvalia.LayoutIds.listview_raw, groupList, false);
                groupAdapter.notifyDataSetChanged();
                groupSpinner.setAdapter(groupAdapter);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            Crashlytics.logException(ex);
        }
    }

    /**
     * Skipped when discountList is null, and any adapter failure is logged rather than thrown.
     */
    public final void bindDiscountSpinner() {
        try {
            if (discountList != null) {
                discountAdapter = new SPPatternGroupAdapter(this, com.norvalia.LayoutIds.listview_raw, discountList, true);
                discountAdapter.notifyDataSetChanged();
                discountSpinner.setAdapter(discountAdapter);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            Crashlytics.logException(ex);
        }
    }

}
