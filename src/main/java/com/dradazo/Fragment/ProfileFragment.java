/*
 * Builds the profile screen. onCreateView inflates the layout and binds each TextView and both
 * buttons. It then copies member details from SessionGlobals into the fragment's String fields and
 * writes them to the views, with a fallback for blank values. Aadhaar and PAN numbers pass through
 * AppHelpers.maskNumber before display. The buttons get ProfileClickListener instances with ids 0
 * and 1, which lead to profile editing and the KYC flow.
 */
package com.dradazo.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dradazo.BaseActivity;
import com.dradazo.LayoutResources;
import com.dradazo.ViewIds;

public class ProfileFragment extends Fragment {
    /**
     * These start as empty strings and are overwritten from SessionGlobals each time onCreateView
     * runs, so they hold the session as of the last view creation.
     */
    public String memberId = "", memberCode = "", firmName = "";
    public String fullName = "", birthDate = "", mobile = "", email = "";
    public String address = "", city = "", balance = "", outstanding = "";
    public String commission = "", distributionPattern = "", parentName = "";
    public String aadharNumber = "", panNumber = "";

    /**
     * Bound in onCreateView; they are null until the view has been created.
     */
    public TextView tvMemberId, tvMemberCode, tvFirm, tvName, tvVersion;
    public TextView tvBirthDate, tvMobile, tvEmail, tvAddress, tvCity;
    public TextView tvBalance, tvOutstanding, tvCommission, tvDPattern, tvParent;

    // Aadhar and PAN TextViews
    public TextView tvAadhar, tvPanCard;

    public Button btnMyProfile,btnKyc;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutResources.profile_fregment, container, false);
        BaseActivity commonMethods = new BaseActivity();

        // Lookups must come before the setText calls below; an id missing from the layout makes
        // findViewById return null, and the later setText would then fail.
        tvMemberId = (TextView) view.findViewById(ViewIds.pro_mid);
        tvMemberCode = (TextView) view.findViewById(ViewIds.pro_mcode);
        tvFirm = (TextView) view.findViewById(ViewIds.pro_firm);
        tvName = (TextView) view.findViewById(ViewIds.pro_name);
        tvBirthDate = (TextView) view.findViewById(ViewIds.pro_bdate);
        tvMobile = (TextView) view.findViewById(ViewIds.pro_mobile);
        tvEmail = (TextView) view.findViewById(ViewIds.pro_email);
        tvAddress = (TextView) view.findViewById(ViewIds.pro_address);
        tvCity = (TextView) view.findViewById(ViewIds.pro_city);
        tvBalance = (TextView) view.findViewById(ViewIds.pro_bal);
        tvOutstanding = (TextView) view.findViewById(ViewIds.pro_os);
        tvCommission = (TextView) view.findViewById(ViewIds.pro_commision);
        tvDPattern = (TextView) view.findViewById(ViewIds.pro_dpattern);
        tvParent = (TextView) view.findViewById(ViewIds.pro_parent);
        btnMyProfile = (Button) view.findViewById(ViewIds.btn_myprofile);

        // Initialize Aadhar and Pan TextViews
        tvAadhar = (TextView) view.findViewById(ViewIds.adhar_details);
tvPanCard = (TextView) view.findViewById(ViewIds.PANCard);
        tvVersion = (TextView) view.findViewById(ViewIds.footer_login);
        btnKyc = (Button) view.findViewById(ViewIds.btn_kyc);
        // Load session data
        memberId = com.norvalia.SessionGlobals.memberId;
        memberCode = com.norvalia.SessionGlobals.memberCode;
        firmName = com.norvalia.SessionGlobals.firmName;
        // First and last name are joined with no separator, e.g. "ab" and "cd" give "abcd"; if
        // both are empty the name shows "N/A".
        fullName = com.norvalia.SessionGlobals.firstName + com.norvalia.SessionGlobals.lastName;
        birthDate = com.norvalia.SessionGlobals.dateOfBirth;
        mobile = com.norvalia.SessionGlobals.mobileNo;
        email = com.norvalia.SessionGlobals.email;
        address = com.norvalia.SessionGlobals.address;
        city = com.norvalia.SessionGlobals.city;
        balance = com.norvalia.SessionGlobals.balance;
        outstanding = com.norvalia.SessionGlobals.outstanding;
        distributionPattern = com.norvalia.SessionGlobals.distributionPattern;
        commission = com.norvalia.SessionGlobals.discount;
        parentName = com.norvalia.SessionGlobals.parentName;
        aadharNumber = com.norvalia.SessionGlobals.aadhaarNo;
        panNumber = com.norvalia.SessionGlobals.panNo;

        // Set views with fallback values
        tvMemberId.setText(memberId.isEmpty() ? "N/A" : memberId);
        // The version label is always set, prefixing AppSettings.version with "Version: ".
        tvVersion.setText("Version: " + com.norvalia.AppSettings.version);
        tvMemberCode.setText(memberCode.isEmpty() ? "N/A" : memberCode);
        tvFirm.setText(firmName.isEmpty() ? "N/A" : firmName);
        tvName.setText(fullName.isEmpty() ? "N/A" : fullName);
        tvMobile.setText(mobile.isEmpty() ? "N/A" : mobile);
        tvEmail.setText(email.isEmpty() ? "N/A" : email);
        tvBalance.setText(balance.isEmpty() ? "₹0.00" : balance);
        tvOutstanding.setText(outstanding.isEmpty() ? "₹0.00" : outstanding);
        // The commission label shows SessionGlobals.discount, copied into commission above.
        tvCommission.setText(commission.isEmpty() ? "₹0.00" : commission);
        tvDPattern.setText(distributionPattern.isEmpty() ? "N/A" : distributionPattern);
        tvBirthDate.setText(birthDate.isEmpty() ? "N/A" : birthDate);
        tvAddress.setText(address.isEmpty() ? "N/A" : address);
        tvCity.setText(city.isEmpty() ? "N/A" : city);
        tvParent.setText(parentName.isEmpty() ? "N/A" : parentName);

        // Mask Aadhar and PAN
        tvAadhar.setText(aadharNumber.isEmpty() ? "N/A" : com.norvalia.AppHelpers.maskNumber(2,aadharNumber));
       tvPanCard.setText(panNumber.isEmpty() ? "N/A" : com.norvalia.AppHelpers.maskNumber(3,panNumber));

        // Buttons open profile editing and KYC upload
        btnMyProfile.setOnClickListener(new ProfileClickListener(ProfileFragment.this, 0));
btnKyc.setOnClickListener(new ProfileClickListener(ProfileFragment.this, 1));
        return view;
    }
}
