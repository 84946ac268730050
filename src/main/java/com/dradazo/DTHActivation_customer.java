/*
 * Runs a customer-details form for DTH activation with name, email, mobile, pincode, address and
 * city inputs plus a state spinner. onCreate binds the inputs, pairs each state name with its id
 * and fills the spinner.
 */
package com.dradazo;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.norvalia.BasePage;
import com.example.commonutils.ArrayResources;
import com.example.commonutils.DrawableResources;
import com.example.commonutils.StringResources;

import java.util.HashMap;

public class DTHActivation_customer extends BaseActivity {
	

    public EditText firstNameInput;
    public EditText lastNameInput;
    public EditText emailInput;
    public EditText mobileInput;
    public EditText pincodeInput;
    public EditText addressInput;
    public EditText cityInput;

	/**
	 * Display names and their ids come from two parallel resource arrays that must be the same
	 * length.
	 */
	public String[] stateNames;
    public String[] stateIds;
	public Spinner stateSpinner;
    /**
     * Each state name maps to the id at the same index; for duplicate names the last id wins.
     */
    public HashMap<String, String> stateMap;
	public Button submitButton;

    public String firstNameValue;
    public String lastNameValue;
    public String emailValue;
    public String mobileValue;
    public String pincodeValue;
    public String addressValue;
    public String cityValue;
    public String stateValue;


	
	@Override
	public final void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(LayoutResources.dthactivation_customer);

        String dth_activation = getResources().getString(StringResources.dth_activation);


        firstNameInput = (EditText) findViewById(ViewIds.fname);
        lastNameInput = (EditText) findViewById(ViewIds.lname);
        emailInput = (EditText) findViewById(ViewIds.email);
        mobileInput = (EditText) findViewById(ViewIds.mobile);
        pincodeInput = (EditText) findViewById(ViewIds.pincode);
        addressInput = (EditText) findViewById(ViewIds.address);
        cityInput = (EditText) findViewById(ViewIds.city);
        stateSpinner = (Spinner) findViewById(ViewIds.state);
        submitButton = (Button) findViewById(ViewIds.btn_submit);

        stateNames = getResources().getStringArray(ArrayResources.stateOption);
        stateIds = getResources().getStringArray(ArrayResources.stateID);
        stateMap = new HashMap<String, String>();

        // With arrays of unequal length no pairs are stored and an error dialog is shown, but the
        // spinner below still gets every name.
        if(stateNames.length == stateIds.length){
            for(int i = 0 ; i < stateNames.length; i++){
                stateMap.put(stateNames[i], stateIds[i]);
            }
        } else {
            BasePage.showMessageDialog(DrawableResources.error, DTHActivation_customer.this,
                    "Error in State List");
        }

        // Plain single-line rows show the state names in resource order.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, stateNames);
        stateSpinner.setAdapter(adapter);

        // Submit is routed through ActionClickListener2 with tag 18. This screen attaches no
        // other listener.
        submitButton.setOnClickListener(new ActionClickListener2(this,18));

	}
	

}
