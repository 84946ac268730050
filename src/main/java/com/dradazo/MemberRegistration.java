/*
 * Builds the member registration form: it binds the input fields, fills the state spinner and
 * hands three clickable views to MemberRegistrationClickListener with modes 0, 1 and 2. States
 * come first from BaseActivity.loadStateList. When that returns an empty list, names and IDs are
 * read from two string-array resources instead and paired by position into stateIdMap. Every view
 * and text holder is a public field on the activity instance that each listener receives.
 */
package com.dradazo;

import android.os.Bundle;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.norvalia.AdapterLib.ItemArrayAdapter;
import com.norvalia.LayoutIds;
import com.norvalia.customView.SmartInputField;
import com.crashlytics.android.Crashlytics;
import com.example.commonutils.OptionRes;
import com.dradazo.adapter.SpinnerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class MemberRegistration extends AppCompatActivity {

    /**
     * Static, so the enquiry-type view can be reached without an activity reference; each run of
     * onCreate replaces it.
     */
    public static TextView enquiryTypeView;
    public SmartInputField firstNameField;
    public SmartInputField lastNameField;
    public SmartInputField firmField;
    public SmartInputField emailField;
    public SmartInputField mobileField;
    public SmartInputField refMobileField;
    public SmartInputField cityField;
    public SmartInputField addressField;
    public SmartInputField pincodeField;
    public SmartInputField aadharField;
    public SmartInputField panField;
    public SmartInputField gstField;
    /**
     * The text holders start as empty strings rather than null, and onCreate never writes them.
     */
    public String firstNameText = "";
    public String lastNameText = "";
    public String firmText = "";
    public String emailText = "";
    public String mobileText = "";
    public String refMobileText = "";
    public String cityText = "";
    public String addressText = "";
    public String pincodeText = "";
    public String aadharText = "";
    public String panText = "";
    public Spinner stateSpinner;

    public Button registerButton;
    public CardView supportCard;

    public ItemArrayAdapter stateAdapter;
    public ArrayList itemList;
    /**
     * Maps state name to state ID. It is built only in the resource fallback, so it stays null
     * when loadStateList supplies the states.
     */
    public HashMap stateIdMap;

    public BaseActivity basePage;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutResources.activity_member_registration);

        com.norvalia.NPSession.hideKeyboard(this);

        enquiryTypeView = findViewById(ViewIds.enquiry_mtype);

        firstNameField = findViewById(ViewIds.fname);
        lastNameField = findViewById(ViewIds.lname);
        firmField = findViewById(ViewIds.firm);
        emailField = findViewById(ViewIds.email);
        mobileField = findViewById(ViewIds.mobile);
        refMobileField = findViewById(ViewIds.ref_mobile);
        cityField = findViewById(ViewIds.city);
        addressField = findViewById(ViewIds.address);
        pincodeField = findViewById(ViewIds.pincode);
        aadharField = findViewById(ViewIds.aadharcard);
        panField = findViewById(ViewIds.pancard);
        gstField = findViewById(ViewIds.etGst);
        stateSpinner = findViewById(ViewIds.sState);

        registerButton = findViewById(ViewIds.btnRegistration);

        supportCard = findViewById(ViewIds.cv_support);

        // This BaseActivity instance is used here only to call loadStateList.
        basePage = new BaseActivity();
        itemList = new ArrayList<>();

        // Load States
        itemList = basePage.loadStateList(MemberRegistration.this);
        // A non-empty list from loadStateList is used; otherwise the spinner shows names from the
        // stateOption resource.
        if (!itemList.isEmpty()) {
            try {
                if (itemList != null) {
                    stateAdapter = new ItemArrayAdapter(LayoutIds.listview_raw, this, itemList);
                    stateAdapter.notifyDataSetChanged();
                    stateSpinner.setAdapter(stateAdapter);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                Crashlytics.logException(ex);
            }
        } else {
            stateIdMap = new HashMap();
            String[] states = getResources().getStringArray(OptionRes.stateOption);
            String[] stateIds = getResources().getStringArray(OptionRes.stateID);
            ArrayList<String> stateList = new ArrayList<>(Arrays.asList(states));
            // This local adapter shadows the stateAdapter field, so the field stays null on the
            // fallback path.
            SpinnerAdapter stateAdapter = new SpinnerAdapter(this, LayoutIds.listview_raw, ViewIds.desc, stateList);
            stateSpinner.setAdapter(stateAdapter);
            // Pairs the i-th name with the i-th ID. The stateID array must have at least as many
            // entries as stateOption, or the loop throws ArrayIndexOutOfBoundsException; a
            // repeated name keeps only its last ID.
            for (int i = 0; i < states.length; i++) {
                stateIdMap.put(states[i], stateIds[i]);
            }
        }

        // Listeners are attached after the spinner is set up. All three share this activity and
        // differ only by mode.
        enquiryTypeView.setOnClickListener(new MemberRegistrationClickListener(this, 0));
        supportCard.setOnClickListener(new MemberRegistrationClickListener(this, 1));
        registerButton.setOnClickListener(new MemberRegistrationClickListener(this, 2));
    }
}
