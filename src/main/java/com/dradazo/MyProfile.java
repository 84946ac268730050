/*
 * Shows the member details held in SessionGlobals as read-only text. onCreate copies each value
 * into a string field and then into its TextView. The values are a snapshot taken at onCreate, so
 * later changes to SessionGlobals appear only after the activity is created again. The back button
 * and the update button share MyProfileClickListener as modes 0 and 1.
 */
package com.dradazo;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvalia.LibViewIds;
import com.example.commonutils.StringResourceIds;

public class MyProfile extends BaseActivity {

    public TextView midView;
    public TextView mcodeView;
    public TextView firmView;
    public TextView nameView;
    public TextView mobileView;
    public TextView emailView;
    public TextView addressView;
    public TextView cityView;
    public TextView balanceView;
    public TextView commissionView;
    public TextView distPatternView;
    public TextView birthDateView;
    public TextView parentView;
    /**
     * The update button, wired at the end of onCreate once every view has its text.
     */
    public Button updateButton;

    /**
     * Copies of the SessionGlobals values, kept alongside the views that display them.
     */
    public String midText;
    public String mcodeText;
    public String firmText;
    public String nameText;
    public String mobileText;
    public String emailText;
    public String addressText;
    public String cityText;
    public String balanceText;
    public String commissionText;
    public String distPatternText;
    public String birthDateText;
    public String parentText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutResources.myprofile);
        showTitleBar(getResources().getString(StringResourceIds.mydetails));

        ((ImageView) findViewById(LibViewIds.back)).setOnClickListener(new MyProfileClickListener(this, 0));

        midView = findViewById(ViewIds.pro_mid);
        mcodeView = findViewById(ViewIds.pro_mcode);
        firmView = findViewById(ViewIds.pro_firm);
        nameView = findViewById(ViewIds.pro_name);
        birthDateView = findViewById(ViewIds.pro_bdate);
        mobileView = findViewById(ViewIds.pro_mobile);
        emailView = findViewById(ViewIds.pro_email);
        addressView = findViewById(ViewIds.pro_address);
        cityView = findViewById(ViewIds.pro_city);
        balanceView = findViewById(ViewIds.pro_bal);
        commissionView = findViewById(ViewIds.pro_commision);
        distPatternView = findViewById(ViewIds.pro_dpattern);
        parentView = findViewById(ViewIds.pro_parent);
        updateButton = findViewById(ViewIds.btn_myprofile);

        // Each value is read once here; setText treats a null session value as empty text.
        midText = com.norvalia.SessionGlobals.memberId;
        mcodeText = com.norvalia.SessionGlobals.memberCode;
        firmText = com.norvalia.SessionGlobals.firmName;
        nameText = com.norvalia.SessionGlobals.firstName + com.norvalia.SessionGlobals.lastName;
        birthDateText = com.norvalia.SessionGlobals.dateOfBirth;
        mobileText = com.norvalia.SessionGlobals.mobileNo;
        emailText = com.norvalia.SessionGlobals.email;
        addressText = com.norvalia.SessionGlobals.address;
        cityText = com.norvalia.SessionGlobals.city;
        balanceText = com.norvalia.SessionGlobals.balance;
        distPatternText = com.norvalia.SessionGlobals.distributionPattern;
        // commissionText is filled from discount, so the commission view shows
        // SessionGlobals.discount.
        commissionText = com.norvalia.SessionGlobals.discount;
        parentText = com.norvalia.SessionGlobals.parentName;

        // The views are filled in a different order from the one they were bound in. The order has
        // no effect, because each setText call is independent.
        midView.setText(midText);
        mcodeView.setText(mcodeText);
        firmView.setText(firmText);
        nameView.setText(nameText);
        mobileView.setText(mobileText);
        emailView.setText(emailText);
        balanceView.setText(balanceText);
        commissionView.setText(commissionText);
        distPatternView.setText(distPatternText);
        birthDateView.setText(birthDateText);
        addressView.setText(addressText);
        cityView.setText(cityText);
        parentView.setText(parentText);

        // The update button gets mode 1 and the back button mode 0; the listener tells them apart
        // only by this number.
        updateButton.setOnClickListener(new MyProfileClickListener(this, 1));
    }
}
