/*
 * Shows the e-commerce home screen as tabs in a ViewPager with a TabLayout, and asks the SOAP
 * service for the product list when the device is online. onCreate posts an ECOM_GetProductList
 * envelope to baseUrl plus service.asmx and hands the response to a callback built with this
 * activity. loadCategories sends ECOM_GetCategoryList through the AppController request queue
 * instead. Per-tab fragments sit in fragmentMap keyed by tab position, and productList holds one
 * entry per tab, so onResume can refresh whichever tab is showing.
 */
package com.ecommerce.modulelib;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.viewpager.widget.ViewPager;

import com.norvalia.AppController;
import com.norvalia.BasePage;
import com.norvalia.ClickHandler;
import com.norvalia.SoapRequest;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.ecommerce.modulelib.EcommBeans.ItemSummary;
import com.ecommerce.modulelib.EcommBeans.SelectedBeans;
import com.example.commonutils.ActionIds;
import com.example.commonutils.MenuResIds;
import com.example.commonutils.StringResourceIds;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;

public class EcommHomePage extends com.norvalia.BasePage {

    public ViewPager viewPager;
    public TabLayout tabLayout;
    public Handler handler;
    public HashMap fragmentMap;
    /**
     * Static, so one selection object is shared by every instance of this screen and by any code
     * that reads it through the class.
     */
    public static SelectedBeans selectedBeans = new SelectedBeans();
    public ArrayList productList;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIdConstants.ecomm_home_page);
        showTitleBarWithBack(getString(StringResourceIds.ecommerce));
        viewPager = findViewById(ViewIdConstants.viewPager);
        tabLayout = findViewById(ViewIdConstants.viewpagertab);
        fragmentMap = new HashMap();
        handler = new Handler();
        try {
            if (isNetworkConnected(this)) {
                // If building or sending the request throws, the catch below dismisses this
                // dialog; onResume also dismisses it.
                showProgressDialog(EcommHomePage.this);
                String message = com.google.mlkit.vision.common.internal.c.F(0, 1);
                String envelope = BasePage.buildSoapEnvelope(message, "ECOM_GetProductList");
                String url = com.norvalia.AppSettings.baseUrl.concat("service.asmx");

                AndroidNetworking.post(url)
                        .setContentType("application/soap+xml")
                        .addByteBody(envelope.getBytes())
                        .setTag("ECOM_GetProductList")
                        .setPriority(Priority.HIGH)
                        .build()
                        .getAsString(new jmjou.e(this, 21));
            }
        } catch (Exception ex) {
            dismissProgress();
            ex.printStackTrace();
        }

        // cartLayout is inherited, not declared here, and must be non-null after setContentView or
        // this line throws.
        cartLayout.setOnClickListener(new ClickHandler(this, 7));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater mi = getMenuInflater();
        // Either menu is inflated and true is returned in both cases, so a menu is always shown.
        if (com.google.mlkit.vision.common.internal.c.R >= com.google.mlkit.vision.common.internal.c.S)
            mi.inflate(MenuResIds.menu_rt, menu);
        else
            mi.inflate(MenuResIds.menu_signout, menu);

        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Sign-out sends a local "drawer_menu" broadcast with the logout label as menu_name, then
        // closes this screen. Every branch, including unknown ids, returns true, so no item is
        // passed on to the superclass.
        if (id == ActionIds.action_signout) {
            Intent intent = new Intent("drawer_menu");
            intent.putExtra("menu_name", getResources().getString(StringResourceIds.btn_logout));
            androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
            finish();
        } else if (id == ActionIds.action_recharge_status) {
            fetchServerData(this);
        } else if (id == android.R.id.home) {
            finish();
        }
        return true;
    }

    @Override
    public final void onResume() {
        super.onResume();
        dismissProgress();
        // Does nothing more until productList is filled, so a resume before the list arrives only
        // dismisses the progress dialog.
        if (productList != null && !productList.isEmpty()) {

            int currentPosition = viewPager.getCurrentItem();
            // The int position is autoboxed to an Integer key, so fragments must be stored under
            // Integer positions. A missing entry leaves fragment null, and the getView call below
            // then throws.
            ProductListFragment fragment = (ProductListFragment) fragmentMap.get(currentPosition);

            // The tab's count field is used as the category id: a count of 5 becomes "5" here and
            // 5 again at parseInt, so the fragment reloads category 5. No reload happens while the
            // fragment has no view.
            String categoryId = "" + ((ItemSummary) productList.get(viewPager.getCurrentItem())).count;

            if (fragment.getView() != null) {
                fragment.categoryId = Integer.parseInt(categoryId);
                fragment.fetchProducts();
            }
        }
    }


    public final void loadCategories() {
        try {
            String url = com.norvalia.AppSettings.baseUrl.concat("service.asmx");
            String envelope = BasePage.buildSoapEnvelope(com.google.mlkit.vision.common.internal.c.N("ECGCL"), "ECOM_GetCategoryList");

            // Both callbacks are built with this activity and index 22. The request joins
            // AppController's shared queue under the tag CategoryList_Req, with 60000 passed to
            // the retry policy. Exceptions are only printed, and no progress dialog is shown for
            // this request.
            SoapRequest jsonObjReq = new SoapRequest(url, new com.google.firebase.platforminfo.c(this, 22), new com.google.mlkit.common.model.d(this, 22), envelope, 5);
            com.android.volley.e policy = new com.android.volley.e(60000);
            jsonObjReq.setRetryPolicy(policy);
            AppController.getInstance().addToRequestQueue(jsonObjReq, "CategoryList_Req");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

}
