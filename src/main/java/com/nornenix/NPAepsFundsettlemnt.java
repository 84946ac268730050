/*
 * Runs a settlement form. On creation it requests the agent bank list through sendRequest, whose
 * answer goes to ResponseHandler mode 4, and it fills the payment-mode spinner from resource
 * arrays. Bank selection is handled by SpinnerSelectionListener mode 3, and submit by ClickHandler
 * mode 24. sendAepsRequest shows progress and posts a request asynchronously, with the reply going
 * to ResponseDispatcher mode 6. findViewCached memoises view lookups in viewCache.
 */
package com.nornenix;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;

import com.norvalia.ClickHandler;
import com.norvalia.SpinnerSelectionListener;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.dradazo.giftCard.ResponseHandler;
import com.nornenix.adpter.SpinnerTextAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;

public final class NPAepsFundsettlemnt extends MainActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_npaepssettlement);
        int color = Color.parseColor(com.norvalia.NPSession.themeColour);
        ColorDrawable colorDrawable = new ColorDrawable(color);
        this.getSupportActionBar().setBackgroundDrawable(colorDrawable);

        paymentModeMap = new HashMap<String, String>();
        String[] paymentModeArray = getResources().getStringArray(AttributeIds.np_paymentmode);
        String[] paymentModeIDArray = getResources().getStringArray(AttributeIds.np_paymentid);
        ArrayList<String> listItems = new ArrayList<String>(Arrays.asList(paymentModeArray));
        try {
            // The bank list is requested before the spinners are wired; any exception is only
            // printed, and the screen still loads without the list.
            this.sendRequest("<REQTYPE>NPWAGABL</REQTYPE>", "NPWA_GetAgentBankList", this, new ResponseHandler(this, 4));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Labels and ids are paired by index; a shorter id array throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < paymentModeArray.length; i++) {
            paymentModeMap.put(paymentModeArray[i], paymentModeIDArray[i]);

        }
        SpinnerTextAdapter payMode= new SpinnerTextAdapter(NPAepsFundsettlemnt.this, LayoutIds.np_listview_raw, IdRes.desc, listItems);
        ((Spinner) findViewCached(IdRes.sp_nppaymentmode)).setAdapter(payMode);
        ((Spinner) findViewCached(IdRes.sp_npbanklist)).setOnItemSelectedListener(new SpinnerSelectionListener(this, 3));
        ((Button) findViewCached(IdRes.btn_fundnpsettsumbit)).setOnClickListener(new ClickHandler(this, 24));
    }

    public String selectedPaymentMode;

    @Override
    public final void onBackPressed() {
        // Goes to the home page after the default back handling, with a slide animation.
        super.onBackPressed();
        Activity activity = this;
        Intent intent = new Intent(activity, NPHomePage.class);
        activity.startActivity(intent);
        overridePendingTransition(AnimationIds.pull_in_left, AnimationIds.push_out_right);
    }

    public int paymentModeIndex;
    public ArrayList bankList;
    public String selectedBankId;

    public NPAepsFundsettlemnt() {
        super();
        this.selectedPaymentMode = "";
        // Default status id "8" is set for each new instance.
        this.defaultStatusId = "8";
        this.viewCache = new LinkedHashMap();
    }

    public HashMap<String, String> paymentModeMap;
    public com.norvalia.AdapterLib.SettlementBankSpinnerAdapter bankAdapter;
    public final LinkedHashMap viewCache;
    public String amount;
    public String defaultStatusId;

    /**
     * The server argument becomes the query string after "?", and request is the whole text body.
     * The reply arrives later on the dispatcher, so this method returns while progress is still
     * shown.
     */
    public final void sendAepsRequest(String server, String request) {
        showProgress(this);
        AndroidNetworking.post("https://api.payservice.example/NPWAPI/AEPS1Service.ashx?" + server)
                .setPriority(Priority.MEDIUM)
                .setContentType("application/text").addBodyParameter(request).build()
                .getAsString(new com.journeyapps.barcodescanner.ResponseDispatcher(this, 6));
    }

    // Looks the view up once and keeps it in the cache for later calls.
    public final View findViewCached(int viewID) {
        // Keyed by the boxed view id. A null lookup is not cached, so a missing view is searched
        // again on each call.
        LinkedHashMap viewCache = this.viewCache;
        Integer viewKey = viewID;
        View cachedView = (View) viewCache.get(viewKey);
        if (cachedView == null) {
            View newView = findViewById(viewID);
            if (newView != null) {
                viewCache.put(viewKey, newView);
                return newView;
            }
            return null;
        }
        return cachedView;
    }

    public String selectedBankName;
}
