package com.dradazo;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.norvalia.LocationPermissionActivity;

public class Enquiry extends LocationPermissionActivity {
    public EditText fname,lname,firm, emailid, city, refMobileno, mobileno;
    public Button btnSubmit;
    public String strFirstName = "", strLastName = "", strfirmname = "", strEmail = "", strMobile = "", stRefMobile = "", strCity = "";
    /**
     * Static, so this value and the view are shared by all Enquiry instances and kept after the
     * activity ends.
     */
    public static String memType = "";
    public static TextView spinMembringType;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResources.enquiry);

        okhttp3.internal.platform.l.c(this);

        spinMembringType = (TextView) findViewById(ViewIds.enquiry_mtype);
        fname = (EditText) findViewById(ViewIds.fname);
        lname = (EditText) findViewById(ViewIds.lname);
        firm = (EditText) findViewById(ViewIds.firm);
        emailid = (EditText) findViewById(ViewIds.email);
        mobileno = (EditText) findViewById(ViewIds.mobile);
        refMobileno = (EditText) findViewById(ViewIds.ref_mobile);
        city = (EditText) findViewById(ViewIds.city);
        btnSubmit = (Button) findViewById(ViewIds.btnSubmit);
        new BaseActivity();
        // Starts with the prompt text until a member type is chosen.
        spinMembringType.setText(""+getString(AppStrings.select_member_type));

        // Mode 0 opens the member type choice; mode 1 submits the form.
        spinMembringType.setOnClickListener(new EnquiryClickListener(this, 0));
        btnSubmit.setOnClickListener(new EnquiryClickListener(this, 1));

    }
}
