/*
 * Builds the complaint registration form. Complaint type names from a string resource array fill a
 * spinner through SpinnerAdapter. Each name is mapped in typeCodeMap to its array index as a
 * string, and typeNames keeps the names in array order. The PIN field shows or hides according to
 * a session flag. The next button passes the spinner, the details field and the PIN field to
 * FormClickListener.
 */
package com.dradazo;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;

import com.norvalia.LibLayouts;
import com.norvalia.LibViewIds;
import com.norvalia.customView.SmartInputField;
import com.example.commonutils.OptionRes;
import com.example.commonutils.StringResourceIds;
import com.dradazo.CrashingReport.ExceptionHandler;
import com.dradazo.adapter.SpinnerAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public class ComplaintRegister extends BaseActivity {
    public SpinnerAdapter complaintAdapter;
    /**
     * Raw map from complaint type name to the text of that name's array index.
     */
    public final HashMap typeCodeMap = new HashMap<>();
    /**
     * Raw list of the type names in resource order; it is the data given to the spinner adapter.
     */
    public final ArrayList typeNames = new ArrayList<>();
    public String selectedComplaintType;

    public String selectedComplaint;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResources.complaintregister);
        showTitleBar(getResources().getString(StringResourceIds.txt_complaint));
        ImageView imgBack = findViewById(LibViewIds.back);
        // The back view uses ActionClickListener2 created with 14.
        imgBack.setOnClickListener(new ActionClickListener2(this, 14));
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
        }
        typeCodeMap.clear();
        Spinner complaintTypeSpinner = findViewById(ViewIds.compspinner);
        SmartInputField complaintLayout = findViewById(ViewIds.compdtls);
        SmartInputField pinLayout = findViewById(ViewIds.ePin);
        // The PIN field is shown only when com.norvalia.SessionGlobals.smsPinRequired is true; otherwise it is
        // removed from the layout.
        if(com.norvalia.SessionGlobals.smsPinRequired) {
            pinLayout.setVisibility(View.VISIBLE);
        }
        else{
            pinLayout.setVisibility(View.GONE);
        }

        String[] complaintTypes = getResources().getStringArray(OptionRes.complaintType);
        // For an array {"A","B","C"}, the map gets A→"0", B→"1", C→"2" and typeNames gets A, B, C,
        // so spinner position i matches code String.valueOf(i). A duplicate name keeps only the
        // later index in the map but appears twice in the list.
        for (int i = 0; i < complaintTypes.length; i++) {
            typeCodeMap.put(complaintTypes[i],
                    String.valueOf(i));
            typeNames.add(complaintTypes[i]);
        }
        complaintAdapter = new SpinnerAdapter(this, LibLayouts.listview_raw, ViewIds.desc, typeNames);
        complaintTypeSpinner.setAdapter(complaintAdapter);
        // The spinner is made clickable only after its adapter is set.
        complaintTypeSpinner.setClickable(true);
        Button nextButton = findViewById(ViewIds.button1);
        nextButton.setOnClickListener(new FormClickListener(this, complaintTypeSpinner, complaintLayout, pinLayout));
    }
}
