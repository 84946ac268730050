/*
 * Shows the signed-in member's profile from SessionGlobals and lets the user fill in only what is
 * still missing. onCreate copies each session value into its field, then enables a field only when
 * that value is empty, so values already on record cannot be changed here. The state spinner is
 * filled from loadStateList, set to the member's state and then disabled. The profile picture is
 * loaded from a file in a folder named after the app, and the back button, edit button and picture
 * each get a click listener.
 */
package com.dradazo;

import android.os.Bundle;
import android.os.Environment;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.norvalia.AdapterLib.ItemArrayAdapter;
import com.norvalia.BeansLib.StateBean;
import com.norvalia.HelperLib.DatabaseHelper;
import com.norvalia.LayoutIds;
import com.norvalia.ModuleViewIds;
import com.norvalia.customView.SmartInputField;
import com.crashlytics.android.Crashlytics;
import com.example.commonutils.CommonIds;
import com.example.commonutils.StringResourceIds;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

public class EditProfile extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;
    public TextView firmView, emailView;
    public SmartInputField firstNameField, lastNameField, addressField, panField, aadhaarField, pincodeField, cityField;
    public String firmValue = "", firstNameValue = "", lastNameValue = "", addressValue = "";
    public String aadhaarValue = "", panValue = "", pincodeValue = "", cityValue = "";
    public ArrayList stateList;
    public Spinner stateSpinner;
    public ItemArrayAdapter stateAdapter;
    public ImageView profileImage;
    public String imageDirPath = "";
    public String imageFileName = "";
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResources.editprofile);
        showTitleBar(getResources().getString(StringResourceIds.editprofile));
        ((ImageView) findViewById(ModuleViewIds.back)).setOnClickListener(new EditProfileClickListener(this, 0));

        profileImage = (ImageView) findViewById(ViewIds.profile_pic1);
        firmView = (TextView) findViewById(ViewIds.editpro_firm);
        emailView = (TextView) findViewById(ViewIds.editpro_email);
        firstNameField = (SmartInputField) findViewById(ViewIds.editpro_fname);
        lastNameField = (SmartInputField) findViewById(ViewIds.editpro_lname);
        addressField = (SmartInputField) findViewById(ViewIds.address);
        panField = (SmartInputField) findViewById(ViewIds.pancard);
        cityField = (SmartInputField) findViewById(ViewIds.txtcityname);
        aadhaarField = (SmartInputField) findViewById(ViewIds.aadharno);
        pincodeField = (SmartInputField) findViewById(ViewIds.pincode);
        stateSpinner = (Spinner) findViewById(ViewIds.sState);
        Button editBtn = (Button) findViewById(ViewIds.btn_editpro);

        // The string fields start as empty strings but are replaced here by the session values.
        firmValue = com.norvalia.SessionGlobals.firmName;
        firstNameValue = com.norvalia.SessionGlobals.firstName;
        lastNameValue = com.norvalia.SessionGlobals.lastName;
        addressValue = com.norvalia.SessionGlobals.address;
        aadhaarValue = com.norvalia.SessionGlobals.aadhaarNo;
        panValue = com.norvalia.SessionGlobals.panNo;
        pincodeValue = com.norvalia.SessionGlobals.pincode;
        cityValue = com.norvalia.SessionGlobals.city;

        firmView.setText(firmValue);
        firstNameField.setText(firstNameValue);
        lastNameField.setText(lastNameValue);
        addressField.setText(addressValue);
        aadhaarField.setText(aadhaarValue);
        panField.setText(panValue);
        pincodeField.setText(pincodeValue);
        cityField.setText(cityValue);

        // The email view is given no enable rule below, unlike the other fields.
        com.norvalia.RequestTextHelpers.appendBothAndShow(new StringBuilder(), com.norvalia.SessionGlobals.email, "", emailView);
        // A value already on record locks its field; for example, a non-empty PAN disables
        // panField while an empty city leaves cityField editable.
        firmView.setEnabled(firmValue.isEmpty());
        firstNameField.setEnabled(firstNameValue.isEmpty());
        lastNameField.setEnabled(lastNameValue.isEmpty());
        addressField.setEnabled(addressValue.isEmpty());
        aadhaarField.setEnabled(aadhaarValue.isEmpty());
        panField.setEnabled(panValue.isEmpty());
        pincodeField.setEnabled(pincodeValue.isEmpty());
        cityField.setEnabled(cityValue.isEmpty());

        // Creating adapter for spinner
        stateList = new ArrayList();

        int spinnerID = ViewIds.sState;
        // The empty list created just above is replaced by loadStateList's result.
        stateList = loadStateList(this);
        // If building the adapter fails, the exception is printed and sent to Crashlytics, and the
        // selection code below still runs.
        try {
            stateAdapter = new ItemArrayAdapter(LayoutIds.listview_raw, this, stateList);
            stateAdapter.notifyDataSetChanged();
            stateSpinner.setAdapter(stateAdapter);
        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.logException(e);
        }

        // Finds the first state whose stateId equals the session stateId; pos stays 0 when none
        // matches, so the first entry is selected. With states at ids 5, 9 and 12 and a session id
        // of 9, pos becomes 1 and the loop stops.
        int i, pos;
        boolean flag = false;
        pos = 0;
        for (i = 0; i < stateList.size(); i++) {
            if (com.norvalia.SessionGlobals.stateId == ((StateBean) stateList.get(i)).stateId) {
                pos = i;
                flag = true;
            }
            if (flag) {
                break;
            }
        }

        stateSpinner.setSelection(pos);
        // The spinner is disabled right after the selection, so the state is shown but cannot be
        // changed here.
        stateSpinner.setEnabled(false);
        editBtn.setOnClickListener(new EditProfileClickListener(this, 1));

        // The file name is built from the prefix p, the session member id and .png, so it differs
        // per member.
        imageFileName = com.norvalia.StringJoin.appendAndGet(new StringBuilder("p"), com.norvalia.SessionGlobals.memberId, ".png");
        // Set the path to the app-specific folder that holds the profile image
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            imageDirPath = Environment.getExternalStorageDirectory().toString()
                    + "/" + com.norvalia.AppSettings.appName;
        } else {
            imageDirPath = Environment.getDataDirectory().toString() + "/" + com.norvalia.AppSettings.appName;
        }

        File image = new File(imageDirPath+ "/" + imageFileName);

        // Both caches are skipped so a newly saved image with the same file name is shown rather
        // than an older copy; fit() scales it to the view, and the placeholder shows while it
        // loads.
        Picasso.get().load(image).networkPolicy(NetworkPolicy.NO_CACHE).memoryPolicy(MemoryPolicy.NO_CACHE).fit().placeholder(CommonIds.profileimagenotavailable).into(profileImage);
        profileImage.setOnClickListener(new KycDocumentClickListener(0));

    }
}
