/*
 * Product catalogue screen. It loads the product list over SOAP when created, builds one checkable
 * chip per distinct category, and shows a filtered and sorted subset in a two-column grid. All
 * narrowing happens in applyFilters, which rebuilds displayedProducts from allProducts using
 * selectedCategory, searchQuery and sortMode; the sort dialog just sets sortMode and calls it. The
 * static cartItems list and resultLiveData carry the cart across screens, and the toolbar badge
 * shows the sum of item quantities. Voice search fills the search box from the speech recognizer's
 * first result.
 */
package com.ecommerce.modulelib;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.AppController;
import com.norvalia.BasePage;
import com.norvalia.MultiTextWatcher;
import com.norvalia.SoapRequest;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.ecommerce.modulelib.EcommAdapter.ProductAdapter;
import com.ecommerce.modulelib.EcommBeans.BuyModeResult;
import com.ecommerce.modulelib.EcommBeans.CartItem;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.stream.Collectors;

public class ProductListActivity extends BasePage {

    /**
     * Each request code pairs a startActivityForResult or permission request with its callback,
     * and both callbacks ignore any other code.
     */
    private static final int VOICE_REQUEST_CODE = 1001;
    private static final int MIC_PERMISSION_REQUEST_CODE = 200;
    public EditText etSearch;
    public ChipGroup chipGroupCategories;
    public RecyclerView rvProducts;
    public ProgressBar progressBar;
    public TextView tvResultCount;
    public TextView tvError;
    public View btnRetry;
    public ImageView ivVoice;

    public ProductAdapter productAdapter;
    /**
     * Holds the full list from the last load; showProducts replaces the reference rather than
     * copying into it.
     */
    public ArrayList<BuyModeResult> allProducts = new ArrayList<>();
    /**
     * This is the same list instance the adapter displays, so it is cleared and refilled in place
     * rather than reassigned, and final keeps that link.
     */
    public final ArrayList<BuyModeResult> displayedProducts = new ArrayList<>();

    // ── Filter / Sort state ───────────────────────────────────────────────────
    public String selectedCategory = "All";
    /**
     * Lowercased at filter time; an empty string means no text filter.
     */
    public String searchQuery = "";
    /**
     * Index into SORT_OPTIONS, written by the sort dialog. applyFilters acts on 1 to 5, and 0
     * keeps load order.
     */
    public int sortMode = 0;
    public static final String[] SORT_OPTIONS = {
            "Default",
            "Price: Low → High",
            "Price: High → Low",
            "A → Z",
            "Z → A",
            "Trending"
    };

    /**
     * Shared by all instances. Each onCreate observes it with the activity as lifecycle owner, so
     * values reach only started screens.
     */
    public static final MutableLiveData<ArrayList<CartItem>> resultLiveData =
            new MutableLiveData<>();

    /**
     * Static cart that outlives any single activity instance; onResume recounts the badge from it.
     */
    public static final ArrayList<CartItem> cartItems = new ArrayList<>();

    /**
     * Static, so it takes the activity explicitly. showLoading(false) runs first because it hides
     * the error views, which are then shown again here.
     */
    public static void showError(ProductListActivity productListActivity, String message) {
        productListActivity.showLoading(false);
        productListActivity.tvError.setText(message);
        productListActivity.tvError.setVisibility(View.VISIBLE);
        productListActivity.btnRetry.setVisibility(View.VISIBLE);
        productListActivity.rvProducts.setVisibility(View.GONE);
    }

    public static void showProducts(ProductListActivity activity, ArrayList<BuyModeResult> products) {
        activity.showLoading(false);
        activity.allProducts = products;
        // Old chips are removed first, so calling this again does not stack duplicate chips.
        activity.chipGroupCategories.removeAllViews();
        // One chip per category, "All" first
        Set<String> categories = new LinkedHashSet<>();
        categories.add("All");
        // LinkedHashSet keeps first-seen order and drops repeats, so categories Shoes, Bags, Shoes
        // give chips All, Shoes, Bags. Products with a null category get no chip and appear only
        // under All.
        for (BuyModeResult product : activity.allProducts) {
            String category = product.category;
            if (category != null) {
                categories.add(category);
            }
        }
        for (String category : categories) {
            Chip chip = new Chip(activity);
            chip.setText(category);
            chip.setCheckable(true);
            chip.setCheckedIcon(activity.getDrawable(com.example.commonutils.R.drawable.success));
            chip.setBackground(activity.getDrawable(com.example.commonutils.R.drawable.bg_radio));
            // Restores the earlier selection after a rebuild. If that category no longer exists,
            // no chip is checked, but applyFilters still filters by it and shows nothing.
            chip.setChecked(category.equals(activity.selectedCategory));
            chip.setOnClickListener(new com.cashfree.pg.ui.hidden.checkout.subview.payment.r(3, activity, category));
            activity.chipGroupCategories.addView(chip);
        }
        // Filters with the state already chosen, so a reload keeps the category, search and sort.
        activity.applyFilters();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful voice request with data is handled, and the first recognition result
        // replaces the search text.
        if (requestCode == VOICE_REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            ArrayList<String> results =
                    data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            if (results != null && !results.isEmpty()) {
                String spokenText = results.get(0);
                etSearch.setText(spokenText);
                etSearch.setSelection(spokenText.length());
                etSearch.requestFocus();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_list);
        showTitleBarWithBack(getString(com.example.commonutils.R.string.ecommerce));

        etSearch = findViewById(R.id.et_search);
        chipGroupCategories = findViewById(R.id.chip_group_categories);
        rvProducts = findViewById(R.id.rv_products);
        progressBar = findViewById(R.id.progress_bar);
        tvResultCount = findViewById(R.id.tv_result_count);
        tvError = findViewById(R.id.tv_error);
        btnRetry = findViewById(R.id.btn_retry);
        ivVoice = findViewById(R.id.ivVoice);

        btnRetry.setOnClickListener(v -> fetchCategories());
        ivVoice.setOnClickListener(v -> startVoiceSearch());

        // Null values are ignored, and the observer is removed with this activity's lifecycle.
        resultLiveData.observe(this, buyMode -> {
            if (buyMode != null) updateCartCount(buyMode);
        });

        cartLayout.setOnClickListener(v -> {
            Intent intent = new Intent(ProductListActivity.this, CartActivity.class);
            startActivity(intent);
        });

        productAdapter = new ProductAdapter(R.layout.row_products, this, displayedProducts);
        // The grid can change size as the result count changes on every filter.
        rvProducts.setHasFixedSize(false);
        rvProducts.setLayoutManager(new GridLayoutManager(this, 2));
        rvProducts.setAdapter(productAdapter);

        etSearch.addTextChangedListener(new MultiTextWatcher(this, 8));

        // The dialog opens with the current sortMode checked. Tapping an option applies it at once
        // and closes the dialog, with no confirm step.
        findViewById(R.id.btn_sort).setOnClickListener(v -> new AlertDialog.Builder(this)
                .setSingleChoiceItems(SORT_OPTIONS, sortMode, (dialog, which) -> {
                    sortMode = which;
                    applyFilters();
                    dialog.dismiss();
                })
                .show());

        try {
            // The loader is shown before the connection check, so the offline branch relies on
            // showError to hide it again.
            showLoading(true);
            if (BasePage.isNetworkConnected(this)) {
                BasePage.showProgressDialog(this);
                // Builds the same ECOM_GetProductList action as fetchCategories but with arguments
                // (0, 1) instead of (0, 0), and sends it through AndroidNetworking rather than the
                // app-wide request queue.
                String xmlString = BasePage.buildSoapEnvelope(
                        com.google.mlkit.vision.common.internal.c.F(0, 1), "ECOM_GetProductList");
                AndroidNetworking.post(com.norvalia.AppSettings.baseUrl.concat("service.asmx"))
                        .setContentType("application/soap+xml").addByteBody(xmlString.getBytes())
                        .setTag("ECOM_GetProductList").setPriority(Priority.HIGH).build()
                        .getAsString(new com.airbnb.lottie.network.c(this, 25));
            } else {
                showError(this, "No internet connection.");
            }
        } catch (Exception e) {
            // A failure while building or sending the request closes the progress dialog.
            BasePage.dismissProgress();
            e.printStackTrace();
        }
    }


    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                                 @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == MIC_PERMISSION_REQUEST_CODE) {
            // An empty results array, which the system delivers when the permission request is
            // interrupted, counts as denied.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startVoiceSearch();
            } else {
                Toast.makeText(this,
                        "Microphone permission is required for voice search.",
                        Toast.LENGTH_SHORT).show();
            }
        }
    }
    @Override
    public final void onResume() {
        super.onResume();
        // Closes any progress dialog left open and recounts the badge, since the cart may have
        // changed while another screen was in front.
        BasePage.dismissProgress();
        updateCartCount(cartItems);
    }

    public final void applyFilters() {
        // Works on a copy, so allProducts keeps its load order for the Default sort.
        List<BuyModeResult> result = new ArrayList<>(allProducts);
        if (!selectedCategory.equals("All")) {
            result = result.stream()
                    .filter(p -> selectedCategory.equals(p.category))
                    .collect(Collectors.toList());
        }
        // Case-insensitive substring match on PN, description or category, with null fields
        // skipped. For example, query "sh" keeps a product in category Shoes even when its PN
        // lacks it.
        if (!searchQuery.isEmpty()) {
            String query = searchQuery.toLowerCase();
            result = result.stream()
                    .filter(p -> (p.PN != null && p.PN.toLowerCase().contains(query))
                            || (p.description != null && p.description.toLowerCase().contains(query))
                            || (p.category != null && p.category.toLowerCase().contains(query)))
                    .collect(Collectors.toList());
        }

        switch (sortMode) {
            case 1:
                // Ascending by MRP parsed as a number, and a value that fails to parse sorts as 0.
                // For example, MRP 250, "N/A", 99 orders as N/A, 99, 250.
                Collections.sort(result, Comparator.comparingDouble(
                        p -> {
                            try { return Double.parseDouble(String.valueOf(p.MRP)); }
                            catch (Exception e) { return 0; }
                        }));
                break;
            case 2:
                // Descending. A price that fails to parse counts as 0.
                Collections.sort(result, (a, b) -> {
                    double pa, pb;
                    try { pa = Double.parseDouble(String.valueOf(a.MRP)); }
                    catch (Exception e) { pa = 0; }
                    try { pb = Double.parseDouble(String.valueOf(b.MRP)); }
                    catch (Exception e) { pb = 0; }
                    return Double.compare(pb, pa);
                });
                break;
            case 3:
                // Case-insensitive by PN, with a null PN treated as "" and so placed first. Case 4
                // reverses the same key, putting nulls last.
                Collections.sort(result, Comparator.comparing(
                        p -> p.PN != null ? p.PN.toLowerCase() : ""));
                break;
            case 4:
                Collections.sort(result, (a, b) -> {
                    String na = a.PN != null ? a.PN.toLowerCase() : "";
                    String nb = b.PN != null ? b.PN.toLowerCase() : "";
                    return nb.compareTo(na);
                });
                break;
            case 5:
                // Trending filters rather than sorts: it keeps products whose PI equals the string
                // form of some cart item's productId, in their prior order. An empty cart gives an
                // empty list.
                result = result.stream()
                        .filter(p -> cartItems.stream().anyMatch(c -> String.valueOf(c.product.productId).equals(p.PI)))
                        .collect(Collectors.toList());
                break;
        }

        displayedProducts.clear();
        displayedProducts.addAll(result);
        productAdapter.notifyDataSetChanged();

        // Pluralises the count: 0 products, 1 product, 3 products.
        tvResultCount.setText(result.size() + " product" + (result.size() != 1 ? "s" : ""));
        // Any completed filter also clears an earlier error state.
        rvProducts.setVisibility(View.VISIBLE);
        tvError.setVisibility(View.GONE);
        btnRetry.setVisibility(View.GONE);
    }

    /**
     * Reload used by the retry button, and its reply goes to the two callback objects given to
     * SoapRequest. Unlike onCreate, it checks no connectivity and opens no progress dialog.
     */
    public final void fetchCategories() {
        showLoading(true);
        try {
            String url = com.norvalia.AppSettings.baseUrl.concat("service.asmx");

            String xmlString = BasePage.buildSoapEnvelope(
                    com.google.mlkit.vision.common.internal.c.F(0, 0), "ECOM_GetProductList");

            SoapRequest strReq = new SoapRequest(
                    url,
                    new com.google.mlkit.common.model.d(this, 24),
                    new jmjou.e(this, 23),
                    xmlString,
                    9);

            strReq.setRetryPolicy(new com.android.volley.e(60000));
            // The request runs on the app-wide queue from AppController under the tag
            // CategoryList_Req.
            AppController.getInstance().addToRequestQueue(strReq, "CategoryList_Req");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The parameter shadows the static cartItems, so LiveData updates count the list they carry.
     * The badge shows total quantity, not distinct items: quantities 2 and 3 show 5.
     */
    public final void updateCartCount(ArrayList<CartItem> cartItems) {
        int totalQty = 0;
        for (int i = 0; i < cartItems.size(); i++) {
            totalQty += cartItems.get(i).getQuantity();
        }
        cartCountView.setText(String.valueOf(totalQty));
    }

    /**
     * Shows either the spinner or the list and always hides the error views; showError shows them
     * again after calling this with false.
     */
    public final void showLoading(boolean loading) {
        progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        rvProducts.setVisibility(loading ? View.GONE : View.VISIBLE);
        tvError.setVisibility(View.GONE);
        btnRetry.setVisibility(View.GONE);
    }

    /**
     * Launches the system speech recognizer in free-form mode for the device locale, and the text
     * returns through onActivityResult under VOICE_REQUEST_CODE. With no recognizer installed, the
     * user gets a toast instead of a crash.
     */
    public final void startVoiceSearch() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Speak product name");

        try {
            startActivityForResult(intent, VOICE_REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this,
                    "Voice search is not supported on this device.",
                    Toast.LENGTH_SHORT).show();
        }
    }
}
