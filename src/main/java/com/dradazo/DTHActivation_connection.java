/*
 * Runs the DTH activation form: operator, box type, connection type, language and offer spinners
 * plus customer details and a state picker. Selections are handled by DthSpinnerSelectionListener
 * with tags 0 to 4. The chosen values live in static fields of c, which sendRequest reads to ask
 * the server for spinner data through ApiTask and a DthSpinnerPopulator. When a child screen
 * started with request code 89 returns RESULT_OK, the static selections and dependent spinners are
 * reset for a new activation.
 */
package com.dradazo;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.norvalia.AsyncLib.ApiTask;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.DthTypeBean;
import com.norvalia.BeansLib.DthOfferItem;
import com.norvalia.LibLayoutResources;
import com.norvalia.LibViewIds;
import com.norvalia.customView.SmartInputField;
import com.example.commonutils.ArrayResources;
import com.example.commonutils.DrawableResources;
import com.example.commonutils.StringResources;
import com.dradazo.adapter.SPAdapterRecharge;
import com.dradazo.adapter.SpinnerAdapterDTHBox_Type;
import com.dradazo.adapter.SpinnerAdapterDTHConnection_Type;
import com.dradazo.adapter.SpinnerAdapterDTHLanguange;
import com.dradazo.adapter.SpinnerAdapterDTHOffer;

import java.util.ArrayList;
import java.util.HashMap;

public class DTHActivation_connection extends BaseActivity {

    public static final int initialValue = 0;
    /**
     * Request code that onActivityResult matches before resetting the form.
     */
    public final int REQUEST_CODE = 89;
    /**
     * This code prefixes error messages shown by this screen; a submit replaces it with the chosen
     * state's id, which the activation request sends.
     */
    public String errorCode = "855";
    public TextView offerView;
    public TextView offerAmountView;
    public TextView discountView;
    public SmartInputField firstName;
    public SmartInputField lastName;
    public SmartInputField email;
    public SmartInputField mobile;
    public SmartInputField pincode;
    public SmartInputField address;
    public SmartInputField city;
    public String[] stateNames;
    public String[] stateIds;
    public Spinner stateSpinner;
    /**
     * Maps each displayed state name to the state id at the same index.
     */
    public HashMap<String, String> stateMap;
    public Button submitButton;

    public Spinner operatorSpinner;
    public String serviceId;

    public String selectedOperator;
    public ArrayList operatorList;
    public SPAdapterRecharge operatorAdapter;
    public String selectedState;
    public String selectedStateCode;


    public Spinner boxTypeSpinner;
    public Spinner connectionTypeSpinner;
    public Spinner offerSpinner;
    public Spinner languageSpinner;


    public SpinnerAdapterDTHBox_Type              boxTypeAdapter;
    public SpinnerAdapterDTHConnection_Type       connectionTypeAdapter;
    public SpinnerAdapterDTHLanguange             languageAdapter;
    public SpinnerAdapterDTHOffer                            offerAdapter;


    public DthTypeBean boxData;
    public DthTypeBean connectionData;
    public DthTypeBean offerData;

    public String selectedBoxType;
    public String selectedConnectionType;
    public String selectedLanguage;
    public String selectedOffer;
    public String selectedPack;

    public LinearLayout offerLayout;

    /**
     * Holds a single offer item.
     */
    public DthOfferItem rechargeBean;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResources.dthactivation_connection);

        showTitleBar(getResources().getString(StringResources.dth_activation));

        ImageView back = findViewById(LibViewIds.back);
        // Tag 0 is the back action; tag 1 is used for submit.
        back.setOnClickListener(new DthActivationClickListener(this,0));

        boxTypeSpinner = findViewById(ViewIds.boxType);
        connectionTypeSpinner = findViewById(ViewIds.connectionType);
        offerSpinner = findViewById(ViewIds.offerPack);
        languageSpinner = findViewById(ViewIds.languange);
        offerLayout = findViewById(ViewIds.offer_layout);
        offerView = findViewById(ViewIds.offer);
        offerAmountView = findViewById(ViewIds.oamount);
        discountView = findViewById(ViewIds.odisc);
        firstName = findViewById(ViewIds.fname);
        lastName = findViewById(ViewIds.lname);
        email = findViewById(ViewIds.email);
        mobile = findViewById(ViewIds.mobile);
        pincode = findViewById(ViewIds.pincode);
        address = findViewById(ViewIds.address);
        city = findViewById(ViewIds.city);
        stateSpinner = findViewById(ViewIds.state);
        submitButton = findViewById(ViewIds.btn_submit);

        stateNames = getResources().getStringArray(ArrayResources.stateOption);
        stateIds = getResources().getStringArray(ArrayResources.stateID);
        stateMap = new HashMap<String, String>();
        operatorSpinner = findViewById(ViewIds.oprList);
        BaseActivity ga = new BaseActivity();
        offerLayout.setVisibility(View.GONE);

        serviceId = getResources().getString(StringResources.dthserviceid);
        // Sets static field M to "1" before operators load; resetSelections later sets it back to
        // "".
        com.google.mlkit.vision.common.internal.c.M = "1";

        loadOperatorSpinner();

        // Operator selection uses tag 0; tags 1 to 4 cover box type, connection type, language and
        // offer.
        operatorSpinner.setOnItemSelectedListener(new DthSpinnerSelectionListener(this, 0));


        // Names and ids are paired by index only when the arrays are the same length: two names
        // and two ids give two entries. A duplicate name keeps its last id. On a mismatch the map
        // stays empty and an error dialog appears, but the spinner still lists the names.
        if (stateNames.length == stateIds.length) {
            for (int i = 0; i < stateNames.length; i++) {
                stateMap.put(stateNames[i], stateIds[i]);
            }
        } else {
            BasePage.showMessageDialog(DrawableResources.error, this, "Error in State List");
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, stateNames);
        stateSpinner.setAdapter(adapter);

        boxTypeSpinner.setBackground(getResources().getDrawable(DrawableResources.white_background_border, null));
        boxTypeSpinner.setOnItemSelectedListener(new DthSpinnerSelectionListener(this, 1));
        connectionTypeSpinner.setOnItemSelectedListener(new DthSpinnerSelectionListener(this, 2));
        languageSpinner.setOnItemSelectedListener(new DthSpinnerSelectionListener(this, 3));
        offerSpinner.setOnItemSelectedListener(new DthSpinnerSelectionListener(this, 4));


        submitButton.setOnClickListener(new DthActivationClickListener(this, 1));

    }

    /**
     * Empties the old list before replacing it, so an adapter still holding that list shows no
     * stale operators. A new list is then loaded for the DTH service and wrapped in a fresh
     * adapter.
     */
    public final void loadOperatorSpinner() {

        if (operatorList != null && operatorList.size() > 0) {
            operatorList.clear();
        }
        operatorList = loadOperators(this, serviceId, "d");
        operatorAdapter = new SPAdapterRecharge(DTHActivation_connection.this,
                LibLayoutResources.rpa_spinner_item_row, operatorList, "d");
        operatorSpinner.setAdapter(operatorAdapter);
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Resets only when the screen started with code 89 reports success; a cancelled or other
        // result leaves the form as it is.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            resetSelections();
            resetSpinners();
        }
    }

    /**
     * Nulls the four object selections and blanks the six string selections in c, so a later
     * sendRequest reads empty ids; the offer panel is hidden as well.
     */
    public final void resetSelections() {

        com.google.mlkit.vision.common.internal.c.N = null;
        com.google.mlkit.vision.common.internal.c.P_2 = null;
        com.google.mlkit.vision.common.internal.c.O = null;
        com.google.mlkit.vision.common.internal.c.Q = null;

        com.google.mlkit.vision.common.internal.c.H = "";
        com.google.mlkit.vision.common.internal.c.I_2 = "";
        com.google.mlkit.vision.common.internal.c.J = "";

        com.google.mlkit.vision.common.internal.c.K = "";
        com.google.mlkit.vision.common.internal.c.L = "";
        com.google.mlkit.vision.common.internal.c.M = "";

        offerLayout.setVisibility(View.GONE);
    }

    public final void resetSpinners() {

        // Moves the operator back to its first entry. A null adapter empties each dependent
        // spinner until new data fills it.
        operatorSpinner.setSelection(0);

        boxTypeSpinner.setAdapter(null);
        connectionTypeSpinner.setAdapter(null);
        languageSpinner.setAdapter(null);
        offerSpinner.setAdapter(null);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Same handling as the DTH screen: code 1 only. A grant reloads the operators, and a
        // failure shows an error built from errorCode's current value and " - ".
        switch (requestCode) {
            case 1: {

                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    try {
                        loadOperatorSpinner();
                    } catch (Exception e) {
                        StringBuilder errorBuilder = new StringBuilder().append(errorCode).append(" - ");
                        String syserrorcode = com.norvalia.RequestTextHelpers.appendString(getResources(), StringResources.error_occured, errorBuilder);
                        BasePage.showMessageDialog(DrawableResources.error, DTHActivation_connection.this, syserrorcode);
                        e.printStackTrace();
                    }


                } else {
                    BasePage.showMessageDialog(DrawableResources.error, DTHActivation_connection.this, "Permission Compulsary for Image Save");
                }
            }
        }
    }

    /**
     * Does nothing without a network connection. Otherwise it reads the session, box type and
     * connection type ids from c at call time and starts an ApiTask whose results go to a
     * DthSpinnerPopulator. Any exception is printed and dropped, so the caller gets no error back.
     */
    public static void sendRequest(DTHActivation_connection activity) {
        try {
            if (BasePage.isNetworkConnected(activity)) {

                DthSpinnerPopulator     dshSpinnerPopulator = new DthSpinnerPopulator(activity, initialValue);
                String sessionId = com.google.mlkit.vision.common.internal.c.H;
                String btId = com.google.mlkit.vision.common.internal.c.I_2;
                String ctId = com.google.mlkit.vision.common.internal.c.J;

                ApiTask getData = new ApiTask();
                getData.response = "";
                getData.context = activity;
                getData.activity = dshSpinnerPopulator;
                getData.sessionId = sessionId;
                getData.btId = btId;
                getData.ctId = ctId;
                getData.execute();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
