/*
 * Shows gift cards as a horizontal category strip above a two-column grid, and narrows the grid to
 * one category on demand. The card list comes from the "cardsList" intent extra; when that is null
 * or empty, a GGC SOAP request fetches it instead. The reply is parsed on a worker thread, and the
 * result is handed to the main thread. Both setup methods read the shared voucherList field, so
 * they run only after that field holds the final list. filterVouchers needs setupVoucherGrid to
 * have run first, because it changes the adapter that method creates.
 */
package com.dradazo.giftCard;

import android.os.Bundle;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.AdapterLib.MultiViewAdapter;
import com.norvalia.BasePage;
import com.norvalia.MultiTextWatcher;
import com.norvalia.customView.SmartInputField;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.dradazo.BaseActivity;
import com.dradazo.LayoutResources;
import com.dradazo.ViewIds;

import fr.arnaudguyon.xmltojson.XmlToJson;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Shows gift cards from the "cardsList" intent extra as a horizontal category strip above a
 * two-column grid. When that extra is missing or empty the brands are asked of the back-end (GGC).
 */
public class AllVoucherActivity extends BaseActivity {

    // Data
    public ArrayList<Voucher> voucherList = new ArrayList<>();
    /**
     * Created by setupVoucherGrid; filterVouchers swaps its items in place instead of building a
     * new adapter.
     */
    public GiftCardAdapter voucherAdapter;
    public MultiViewAdapter categoryAdapter;
    public static final int defaultSelection = 0;

    public RecyclerView categoryRecycler;
    public RecyclerView voucherRecycler;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResources.activity_all_voucher);
        showTitleBar("Gift Cards");
        // Can be null when the extra is absent; the check below treats null like an empty list.
        voucherList = getIntent().getParcelableArrayListExtra("cardsList");
        categoryRecycler = findViewById(ViewIds.rvCategories);
        voucherRecycler = findViewById(ViewIds.rvVouchers);

        SmartInputField etSearchGift = findViewById(ViewIds.etSearchGift);
        // The search field gets a MultiTextWatcher built with this activity and code 11.
        etSearchGift.addTextWatcher(new MultiTextWatcher(this, 11));

        // With no network connection, no request is sent and neither list is set up. The home
        // tile passes no list at all, which counts as empty.
        if (voucherList == null || voucherList.isEmpty()) {
            try {
                if (BasePage.isNetworkConnected(AllVoucherActivity.this)) {
                    String requestData = "<MRREQ>" +
                            "<REQTYPE>GGC</REQTYPE>" +
                            "<MOBILENO>" + com.norvalia.SessionGlobals.mobileNo.trim() + "</MOBILENO>" +
                            "<SMSPWD>" + com.norvalia.SessionGlobals.smsPin.trim() + "</SMSPWD>" +
                            "</MRREQ>";

                    String url = com.norvalia.AppSettings.baseUrl.concat("AppService.asmx");
                    String soapAction = "GetGiftCard";
                    String envelope = BasePage.buildSoapEnvelope(requestData, soapAction);
                    AndroidNetworking.post(url)
                            .setContentType("application/soap+xml")
                            .addByteBody(envelope.getBytes())
                            .setTag(soapAction)
                            .setPriority(Priority.HIGH)
                            .build()
                            .getAsString(new StringRequestListener() {
                                @Override
                                public void onResponse(String response) {
                                    // Process on a background thread, then update the UI on the main thread
                                    new Thread(() -> {
                                        try {
                                            // The brands come as the gift-card service's document:
                                            // one GG under Document/byBrand/SearchGiftCard each, an
                                            // object when there is only one.
                                            JSONObject document = new XmlToJson.Builder(response).build().toJson().getJSONObject("Document");
                                            // Any missing level in Document/byBrand/SearchGiftCard
                                            // makes getJSONObject throw, which ends in the "Error
                                            // processing data" toast.
                                            Object cards = document.getJSONObject("byBrand").getJSONObject("SearchGiftCard").get("GG");
                                            // Wraps a lone object in an array so the loop handles
                                            // one card and many cards the same way.
                                            JSONArray rows = cards instanceof JSONArray ? (JSONArray) cards : new JSONArray().put(cards);
                                            ArrayList<Voucher> vouchers = new ArrayList<>();
                                            for (int i = 0; i < rows.length(); i++) {
                                                JSONObject row = rows.getJSONObject(i);
                                                Voucher voucher = new Voucher();
                                                // getInt and getString throw when a key is missing
                                                // or GCID is not numeric, so one bad row drops the
                                                // whole list. GCDSC alone is optional and falls back
                                                // to "".
                                                voucher.id = row.getInt("GCID");
                                                voucher.code = row.getString("OPCODE");
                                                voucher.name = row.getString("COSAP");
                                                voucher.imageUrl = row.getString("IC");
                                                voucher.category = row.getString("CATN");
                                                voucher.discount = row.getString("GWP");
                                                voucher.description = row.optString("GCDSC", "");
                                                vouchers.add(voucher);
                                            }
                                            runOnUiThread(() -> {
                                                // The parsed list is assigned on the main thread, so
                                                // both setup methods read it on the same thread that
                                                // draws the views.
                                                voucherList = vouchers;
                                                // Category list
                                                setupCategoryList();

                                                // Voucher grid
                                                setupVoucherGrid();
                                            });

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            runOnUiThread(() -> {
                                                Toast.makeText(AllVoucherActivity.this, "Error processing data", Toast.LENGTH_LONG).show();
                                            });
                                        }
                                    }).start();
                                }

                                @Override
                                public void onError(ANError anError) {
                                    runOnUiThread(() -> {
                                        Toast.makeText(AllVoucherActivity.this, anError.getMessage(), Toast.LENGTH_LONG).show();
                                    });
                                }
                            });

                }
            } catch (Exception e) {
                BasePage.dismissProgress();
                e.printStackTrace();
            }
        } else {
            // Category list
            setupCategoryList();

            // Voucher grid
            setupVoucherGrid();
        }
    }

    public final void setupCategoryList() {
        // A LinkedHashSet drops repeated categories but keeps first-seen order after the leading
        // "All". For categories Food, Travel, Food the strip reads All, Food, Travel. The set is
        // case-sensitive, so "Food" and "food" become two chips.
        Set<String> categorySet = new LinkedHashSet<>();
        categorySet.add("All");
        for (Voucher gv : voucherList) {
            categorySet.add(gv.category);
        }
        ArrayList<String> categoryList = new ArrayList<>(categorySet);

        LinearLayoutManager categoryLayout = new LinearLayoutManager(
                this,
                RecyclerView.HORIZONTAL,
                false
        );
        categoryRecycler.setLayoutManager(categoryLayout);
        categoryAdapter = new MultiViewAdapter(
                this,
                categoryList,
                new VoucherActivityHolder(this)
        );
        categoryRecycler.setAdapter(categoryAdapter);
    }

    public final void setupVoucherGrid() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        voucherRecycler.setLayoutManager(gridLayoutManager);
        // Passes a copy, so the adapter's list and voucherList are separate lists; filterVouchers
        // always filters from the full voucherList.
        voucherAdapter = new GiftCardAdapter(this, new ArrayList<>(voucherList), new VoucherActivityHolder(this));
        voucherRecycler.setAdapter(voucherAdapter);
    }

    public final void filterVouchers(String category) {
        ArrayList<Voucher> filteredList = new ArrayList<>();
        // "All" brings back every card. Other categories match without regard to case, so a chip
        // "food" also selects cards tagged "Food".
        if ("All".equals(category)) {
            filteredList.addAll(voucherList);
        } else {
            for (Voucher gv : voucherList) {
                if (gv.category.equalsIgnoreCase(category)) {
                    filteredList.add(gv);
                }
            }
        }
        // Replaces the adapter's list and redraws the whole grid. voucherList itself is never
        // narrowed.
        voucherAdapter.items = filteredList;
        voucherAdapter.notifyDataSetChanged();
    }
}
