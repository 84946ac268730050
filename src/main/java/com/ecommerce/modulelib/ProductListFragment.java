/*
 * Shows the products of one category inside a RecyclerView. onCreateView binds the views, reads
 * the category id from the "cat_id" argument and calls fetchProducts. fetchProducts posts the
 * "ECOM_GetProductList" SOAP call to service.asmx through the app-wide request queue, passing this
 * fragment to both callbacks. showProducts rebuilds the adapter from the static products list and
 * shows either the list or the empty message. Because products is static, every instance of this
 * fragment shares the same list.
 */
package com.ecommerce.modulelib;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.AppController;
import com.norvalia.BasePage;
import com.norvalia.SoapRequest;
import com.ecommerce.modulelib.EcommAdapter.ProductAdapter;
import com.norvalia.AppSettings;

import java.util.ArrayList;

public class ProductListFragment extends Fragment {

    public RecyclerView productRecycler;
    public TextView emptyText;
    public LinearLayout progressLayout;

    public int categoryId;
    public ProductAdapter adapter;
    public int pageIndex = 0;
    /**
     * Raw static list read by showProducts; it must hold this category's results before
     * showProducts runs, or another instance's data is shown.
     */
    public static ArrayList products;

    @Override
    public final View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {

        View v = inflater.inflate(
                LayoutIdConstants.module_product_fragment_layout,
                container,
                false);

        productRecycler = v.findViewById(ViewIdConstants.rvProdList);
        emptyText = v.findViewById(ViewIdConstants.tv_empty_trn);
        progressLayout = v.findViewById(ViewIdConstants.llProgressScreen);

        // Throws if the fragment was created without an arguments Bundle; a missing "cat_id" key
        // yields 0.
        categoryId = getArguments().getInt("cat_id");

        new BasePage();
        // The request runs asynchronously, so the view is returned before any products arrive.
        fetchProducts();

        return v;
    }

    public final void fetchProducts() {
        try {
            String url = AppSettings.baseUrl.concat("service.asmx");
            String method = "ECOM_GetProductList";

            // The envelope carries the category id, so the server returns products for that
            // category only.
            String xml = BasePage.buildSoapEnvelope(com.google.mlkit.vision.common.internal.c.F(categoryId, 0), method);


            SoapRequest volleyRequest = new SoapRequest(
                    url,
                    new com.airbnb.lottie.network.e(this, 23),
                    new com.google.firebase.platforminfo.c(this, 24),
                    xml,
                    8
            );

            volleyRequest.setRetryPolicy(new com.android.volley.e(60000));


            AppController.getInstance().addToRequestQueue(volleyRequest, "CategoryList_Req");


        } catch (Exception ex) {
            // A failure while building or queuing the request is only logged; no request is sent
            // and the screen is left unchanged.
            ex.printStackTrace();
        }
    }



    public final void showProducts() {


        // Skips the update when the fragment is detached or its views were never bound, since
        // requireActivity would throw and the views would be null.
        if (!isAdded() || productRecycler == null) return;
        // A new adapter is built on each call from whatever products holds at that moment.
        adapter = new ProductAdapter(
                LayoutIdConstants.row_products,
                requireActivity(),
                products
        );

        productRecycler.setHasFixedSize(false);

        requireActivity();
        productRecycler.setLayoutManager(new SpanLayoutManager(2, 0));
        productRecycler.setAdapter(adapter);



        // A null or empty list, for example zero results for the category, hides the RecyclerView
        // and shows the empty text instead.
        if (products == null || products.isEmpty()) {
            emptyText.setVisibility(View.VISIBLE);
            productRecycler.setVisibility(View.GONE);
        } else {
            emptyText.setVisibility(View.GONE);
            productRecycler.setVisibility(View.VISIBLE);
        }
    }

}
