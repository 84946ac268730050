package com.nornenix;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.nornenix.BeansLib.FormFieldModel;

import com.norvalia.NPSession;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Bill details and payment screen of a utility service, opened from the service list.
 */
public final class NPUtilityDetails extends MainActivity {
    /** Bill amount, extra amount and their total, summed by MultiTextWatcher kind 14. */
    public EditText amountInput, extraAmountInput;
    public TextView totalAmountView;
    /** The service paid for (extra "serid"), sent as SID. */
    public String serviceId;
    /** The form's values as sent in DATA, set by the input checks; empty while the form has no fields, which the payment refuses. */
    public String billData = "";
    /** The amount options the user ticked, sent comma-separated as AMTLST. */
    public ArrayList selectedAmounts = new ArrayList();
    /** The form's fields as the server listed them (FieldsResponseCallback). */
    public ArrayList<FormFieldModel> formFields = new ArrayList<>();
    /** Tag and view of the field the bill verify fills in (ISAF 1). */
    public String autoFieldTag;
    public EditText autoFieldInput;
    /** The choice spinners' entries (KeyValuePair) in a_4, and the adapter that shows them. */
    public OptionList optionHolder = new OptionList();
    public ArrayAdapter optionAdapter;
    /** The bill summary last shown for confirmation before paying. */
    public String confirmMessage;

    public static final class OptionList {
        public final ArrayList a_4 = new ArrayList();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.np_utility_details);
        serviceId = getIntent().getStringExtra("serid");
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor(NPSession.themeColour)));
        rechargeView = findViewById(R.id.nprecharge_btn);
        // The form's fields come from the server (FieldsResponseCallback 0); verify fetches the bill, pay pays it.
        findViewById(R.id.npverify_btn).setOnClickListener(new BillActionClickListener(this, 0));
        rechargeView.setOnClickListener(new BillActionClickListener(this, 1));
        sendRequest("<REQTYPE>NPWAUBGFL</REQTYPE><SID>" + serviceId + "</SID>", "NPWA_UBGetFieldList", this, new FieldsResponseCallback(this, 0));
    }

    /** Adds a text field named name to the form, tagged "FIELD" plus the field id. */
    public void addInputField(String name, int inputType, int maxLength, String fieldId) {
        EditText field = new EditText(this);
        field.setHint(name);
        field.setInputType(inputType);
        field.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        field.setTag("FIELD" + fieldId);
        ((LinearLayout) findCachedViewById(IdRes.detail_container)).addView(field);
    }

    /** Adds a spinner named name to the form, tagged "spinner" plus the field id, showing the options. */
    public void addChoiceField(String name, String fieldId) {
        Spinner spinner = new Spinner(this);
        spinner.setPrompt(name);
        spinner.setTag("spinner" + fieldId);
        optionAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(optionAdapter);
        ((LinearLayout) findCachedViewById(IdRes.detail_container)).addView(spinner);
    }

    /** Whether every mandatory text field of the form is filled; the first empty one is named in an alert. */
    public boolean isPaymentInputValid() {
        return checkFields(false);
    }

    /** As isPaymentInputValid, but the field the verify fills in (ISAF 1) may still be empty. */
    public boolean isVerifyInputValid() {
        return checkFields(true);
    }

    /** Also sets billData to the form's typed values, "FLDID|value$FLDID|value". */
    private boolean checkFields(boolean skipAutoField) {
        LinearLayout form = (LinearLayout) findCachedViewById(IdRes.detail_container);
        StringBuilder data = new StringBuilder();
        for (FormFieldModel field : formFields) {
            EditText input = (EditText) form.findViewWithTag("FIELD" + field.fieldId);
            if (field.mandatory && !(skipAutoField && field.afFlag == 1) && input != null && input.getText().toString().trim().length() == 0) {
                MainActivity.showAlert(DrawableIds.nperror, this, "Enter " + field.fieldName);
                return false;
            }
            data.append(data.length() == 0 ? "" : "$").append(field.fieldId).append("|").append(input != null ? input.getText().toString().trim() : "");
        }
        billData = data.toString();
        return true;
    }

    /** Reply to NPWA_UBBillPayment: STMSG is shown as success on STCODE 0, else as error. */
    public static void handleResponse(NPUtilityDetails activity, JSONObject result) {
        activity.dismissProgress();
        try {
            int icon = result.getInt("STCODE") == 0 ? DrawableIds.npsuccess : DrawableIds.nperror;
            MainActivity.showAlert(icon, activity, result.getString("STMSG"));
        } catch (JSONException e) {
            e.printStackTrace();
            MainActivity.showAlert(DrawableIds.nperror, activity, "Data Parsing Error");
        }
    }

    public static final int DEFAULT_FLAG = 0;
    /** The recharge controls, shown once a bill fetch succeeds; in this layout the recharge button. */
    public View rechargeView;

    /**
     * Bill fetch reply with amount options (AMTOPT: one AMTNM/AMTVAL object or an array of them).
     * The bill's fields head a dialog listing the options; the ticked AMTVALs collect in
     * selectedAmounts, and OK sends them under reqId (backends.f onClick).
     */
    public void showAmountOptions(JSONObject bill, Object amountOptions, final String reqId, JSONObject message) throws JSONException {
        JSONArray options = amountOptions instanceof JSONArray ? (JSONArray) amountOptions : new JSONArray().put(amountOptions);
        StringBuilder details = new StringBuilder();
        Iterator<String> keys = bill.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            details.append(key.replace("-", " ")).append(" : ").append(bill.getString(key)).append("\n");
        }
        String[] labels = new String[options.length()];
        final String[] values = new String[options.length()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = options.getJSONObject(i).getString("AMTNM") + " : " + options.getJSONObject(i).getString("AMTVAL");
            values[i] = options.getJSONObject(i).getString("AMTVAL");
        }
        selectedAmounts.clear();
        TextView title = new TextView(this);
        title.setText(details.toString());
        new AlertDialog.Builder(this).setCustomTitle(title)
                .setMultiChoiceItems(labels, null, (dialog, which, checked) -> {
                    if (checked) selectedAmounts.add(values[which]); else selectedAmounts.remove(values[which]);
                })
                .setPositiveButton(StringRes.dialog_ok_button, (dialog, which) ->
                        new com.google.android.datatransport.runtime.backends.f(0, this, reqId).onButtonClick())
                .show();
    }
}
