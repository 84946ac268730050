/*
 * Shows a bank list fetched from the AEPS1Service endpoint and lets the user send further requests
 * to the same endpoint. onCreate shows progress and posts Method=101 asynchronously. populateBanks
 * turns a parsed reply of that service into bankList, then either binds it to the rv_bankList
 * RecyclerView or hides the txt_bankname header. postAepsRequest posts a caller-supplied query
 * string to the same service with 120-second timeouts. Views looked up through findCachedViewById
 * stay in viewCache for the life of the activity.
 */
package com.nornenix;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.ClickHandler;
import com.norvalia.kmpautotextview.KMPAutoTextItemClickListener;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.dradazo.ReportListAdapter;
import com.nornenix.BeansLib.PayrechargeItem;
import com.nornenix.adpter.AutoCompleteAdapter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import com.norvalia.NPSession;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class NPSelfBank extends MainActivity {
    /**
     * Maps a boxed view id to the View found for it. findCachedViewById fills it lazily, and
     * nothing here clears it.
     */
    public final LinkedHashMap viewCache = new LinkedHashMap<>();
    /**
     * Null until populateBanks sees STCODE 0. It is then rebuilt from scratch on each such reply.
     */
    public ArrayList bankList;
    public AutoCompleteTextView bankListView;
    public AutoCompleteAdapter bankAdapter;
    public final ArrayList pendingItems = new ArrayList<>();
    public String requestParams = "";
    public String requestBody = "";
    public String serviceId = "7";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_npselfbank);
        // Color.parseColor throws IllegalArgumentException for a string it cannot read as a
        // colour, so NPSession.themeColour must hold a valid colour before this screen opens.
        int color = Color.parseColor(NPSession.themeColour);
        ColorDrawable cd = new ColorDrawable(color);
        // getSupportActionBar returns null when the theme has no action bar, so this line relies
        // on the theme supplying one.
        getSupportActionBar().setBackgroundDrawable(cd);

        bankListView = (AutoCompleteTextView) findViewById(R.id.np_edtbankList);

        showProgress(this);
        String url = "https://api.rechargehub.example/NPWAPI/AEPS1Service.ashx?&Method=101";
        // The POST runs asynchronously and onCreate returns before any reply, so bankList is still
        // null when the click listeners below are attached.
        AndroidNetworking.post(url)
                .setPriority(Priority.MEDIUM)
                .addBodyParameter("")
                .build()
                .getAsString(new com.dradazo.giftCard.ResponseHandler(this, 7));

        bankListView.setOnItemClickListener(new KMPAutoTextItemClickListener(this, 1));


        ((Button) findCachedViewById(com.nornenix.R.id.btn_npsumbit)).setOnClickListener(new ClickHandler(this, 27));

    }

    /**
     * The caller's url is appended after '?', so it should be a bare query string without a
     * leading '?'. Example: "a=1&b=2" gives ...AEPS1Service.ashx?a=1&b=2. params is sent as a
     * single body parameter.
     */
    public final void postAepsRequest(String url, String params) {
        showProgress(this);
        String serviceUrl = "https://api.rechargehub.example/NPWAPI/AEPS1Service.ashx?" + url;
        // Each call builds a new OkHttpClient whose connect, read and write phases may each wait
        // up to 120 seconds.
        OkHttpClient timeoutClient = new OkHttpClient().newBuilder().connectTimeout(120, TimeUnit.SECONDS).readTimeout(120, TimeUnit.SECONDS).writeTimeout(120, TimeUnit.SECONDS).build();
        AndroidNetworking.post(serviceUrl)
                .setPriority(Priority.MEDIUM)
                .setContentType("application/text")
                .addBodyParameter(params)
                .setOkHttpClient(timeoutClient)
                .build()
                .getAsString(new com.journeyapps.barcodescanner.f((Object) this, 12));
    }

    /**
     * STCODE 0 means success, and STMSG then holds either an array of banks or a single bank
     * object, each with BKID and BKNM. Any other STCODE means STMSG is error text, which is shown
     * in an alert.
     */
    public static final void populateBanks(NPSelfBank activity, JSONObject response) {
        try {
            // getInt throws JSONException if STCODE is missing or not numeric; the catch below
            // handles it.
            if (response.getInt("STCODE") == 0) {
                activity.bankList = new ArrayList();
                Object stmsg = response.get("STMSG");
                if (stmsg instanceof JSONArray) {
                    JSONArray array = response.getJSONArray("STMSG");
                    // A "Select" placeholder with id 0 is added before the first bank, and only in
                    // the array branch. Example: a two-bank array gives three entries with
                    // "Select" first. An empty array adds nothing, so bankList stays empty and the
                    // header is hidden.
                    int i = 0;
                    while (i < array.length()) {
                        if (i == 0) {
                            PayrechargeItem item = new PayrechargeItem();
                            item.id = 0;
                            item.name = "Select";
                            activity.bankList.add(item);
                        }
                        JSONObject bank = array.getJSONObject(i);
                        PayrechargeItem item = new PayrechargeItem();
                        item.id = bank.getInt("BKID");
                        item.name = bank.getString("BKNM");
                        activity.bankList.add(item);
                        i++;
                    }
                } else if (stmsg instanceof JSONObject) {
                    JSONObject bank = response.getJSONObject("STMSG");
                    PayrechargeItem item = new PayrechargeItem();
                    item.id = bank.getInt("BKID");
                    item.name = bank.getString("BKNM");
                    activity.bankList.add(item);
                }
                // bankList cannot be null here because it was just assigned, so the size alone
                // decides. An STMSG that is neither an array nor an object leaves the list empty,
                // and the header is hidden.
                ArrayList list = activity.bankList;
                if (list != null && list.size() > 0) {
                    ReportListAdapter adapter = new ReportListAdapter(list, 2);
                    // rv_bankList comes from the cache, so the three calls below reuse the same
                    // View without a new lookup.
                    RecyclerView recyclerView = (RecyclerView) activity.findCachedViewById(R.id.rv_bankList);
                    recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
                    ((RecyclerView) activity.findCachedViewById(R.id.rv_bankList)).setItemAnimator(new DefaultItemAnimator());
                    ((RecyclerView) activity.findCachedViewById(R.id.rv_bankList)).setAdapter(adapter);
                    ((TextView) activity.findCachedViewById(R.id.txt_bankname)).setVisibility(View.VISIBLE);
                } else {
                    ((TextView) activity.findCachedViewById(R.id.txt_bankname)).setVisibility(View.GONE);
                }
            } else {
                // getString throws JSONException if STMSG is absent, which skips the alert.
                String msg = response.getString("STMSG");
                MainActivity.showAlert(R.drawable.nperror, activity, msg);
            }
        } catch (JSONException e) {
            // A missing key or a wrong type stops parsing here. bankList may be left partly filled
            // and the RecyclerView is not updated.
            e.printStackTrace();
        }
    }

    /**
     * findViewById is called only on a cache miss, and only non-null results are stored. An id
     * with no view returns null and is looked up again on the next call.
     */
    public final View findCachedViewById(int id) {
        LinkedHashMap cache = this.viewCache;
        View existing = (View) cache.get(id);
        if (existing == null) {
            existing = this.findViewById(id);
            if (existing != null) cache.put(id, existing);
        }
        return existing;
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed finishes this activity first, and then a new NPHomePage is started
        // with a slide transition.
        Intent intent = new Intent(NPSelfBank.this, NPHomePage.class);
        startActivity(intent);
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
    }
}
