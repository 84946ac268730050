/*
 * Collects enquiry details in text fields and sends clicks on the member type view and the submit
 * button to EnquiryClickListener, with modes 0 and 1. The member type view is kept in a static
 * field so other code can reach it, and onDestroy clears that field.
 */
package com.dradazo;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.norvalia.LocationPermissionActivity;

public class Enquiry extends LocationPermissionActivity {
    public EditText firstNameField, lastNameField, firmField, emailField, cityField, refMobileField, mobileField;
    public Button btnSubmit;
    public String firstNameValue = "", lastNameValue = "", firmValue = "", emailValue = "", mobileValue = "", refMobileValue = "", cityValue = "";
    /**
     * Static, so this value and the view are shared by all Enquiry instances; the value is kept
     * after the activity ends.
     */
    public static String memberType = "";
    /**
     * This static field holds a view of a live activity, which is why onDestroy clears it.
     */
    public static TextView memberTypeView;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResources.enquiry);

        com.norvalia.NPSession.hideKeyboard(this);

        memberTypeView = (TextView) findViewById(ViewIds.enquiry_mtype);
        firstNameField = (EditText) findViewById(ViewIds.fname);
        lastNameField = (EditText) findViewById(ViewIds.lname);
        firmField = (EditText) findViewById(ViewIds.firm);
        emailField = (EditText) findViewById(ViewIds.email);
        mobileField = (EditText) findViewById(ViewIds.mobile);
        refMobileField = (EditText) findViewById(ViewIds.ref_mobile);
        cityField = (EditText) findViewById(ViewIds.city);
        btnSubmit = (Button) findViewById(ViewIds.btnSubmit);
        new BaseActivity();
        // The view starts out showing the select_member_type prompt text.
        memberTypeView.setText(""+getString(AppStrings.select_member_type));

        memberTypeView.setOnClickListener(new EnquiryClickListener(this, 0));
        btnSubmit.setOnClickListener(new EnquiryClickListener(this, 1));

    }

    @Override
    public void onDestroy() {
        // The field is cleared only when the view belongs to this instance, so a newer Enquiry
        // that has already stored its own view keeps it.
        if (memberTypeView != null && memberTypeView.getContext() == this) {
            memberTypeView = null;
        }
        super.onDestroy();
    }
}
