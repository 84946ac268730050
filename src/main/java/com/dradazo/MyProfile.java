package com.dradazo;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvalia.LibViewIds;
import com.example.commonutils.StringResourceIds;

/**
 * Read-only profile screen. Values are copied from static fields once in onCreate. Later changes
 * to those fields are not shown until the screen is recreated.
 */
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
    public Button updateButton;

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

        midText = com.google.firebase.b.r_2;
        mcodeText = com.google.firebase.b.g;
        firmText = com.google.firebase.b.c_3;
        // The two parts are joined with no separator between them, so "A" and "B" show as "AB".
        nameText = com.google.firebase.b.h_3 + com.google.firebase.b.i_3;
        birthDateText = com.google.firebase.b.j_2;
        mobileText = com.google.firebase.b.a_4;
        emailText = com.google.firebase.b.f_2;
        addressText = com.google.firebase.b.z;
        cityText = com.google.firebase.b.A;
        balanceText = com.google.firebase.b.e_2;
        distPatternText = com.google.firebase.b.B;
        commissionText = com.google.firebase.b.y_2;
        parentText = com.google.firebase.b.C_2;

        // Each view shows its matching string as it is. A null value leaves the view empty.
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

        // Mode 1 handles the update button, and mode 0 above handles back.
        updateButton.setOnClickListener(new MyProfileClickListener(this, 1));
    }
}
