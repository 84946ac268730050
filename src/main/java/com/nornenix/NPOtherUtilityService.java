/*
 * Shows the utility services for one service type, reading them from the local category database
 * and asking the server for the list when nothing is stored. onCreate reads the "sertype" and
 * "pagenm" extras, requests storage permissions if either is missing, then calls loadServices; a
 * non-empty result goes to showServices, which binds a RecyclerView adapter. onCreateOptionsMenu
 * adds the search action only when serviceList already holds entries, so it depends on onCreate
 * having filled it. Back either closes the server session or returns to NPUtilityCategory. Views
 * are looked up through findCachedView, which keeps found views in viewCache.
 */
package com.nornenix;

import android.app.SearchManager;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nornenix.BeansLib.OperatorBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class NPOtherUtilityService extends MainActivity {

    public static final int $stable = 0;

    public final CategoryDbHelper dbHelper;
    public com.cashfree.pg.ui.hidden.checkout.adapter.PaymentOptionAdapter categoryAdapter;
    public String serviceType;
    public String pageName;
    public ArrayList<OperatorBean> serviceList;
    public final LinkedHashMap viewCache;


    public NPOtherUtilityService() {
        // The database name is "NP" followed by the session app name, with the version from the
        // session; the report screen opens its helper with the same name and version.
        this.dbHelper = new CategoryDbHelper(this, "NP".concat(com.norvalia.NPSession.appName), com.norvalia.NPSession.categoryDbVersion);
        this.serviceType = "";
        this.pageName = "";
        this.viewCache = new LinkedHashMap();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.np_utility_services);


        ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor(com.norvalia.NPSession.themeColour));
        this.getSupportActionBar().setBackgroundDrawable(colorDrawable);


        Intent intent = this.getIntent();
        // getStringExtra returns a String, so String.valueOf takes its Object overload and turns a
        // missing extra into the text "null"; serviceType and pageName are therefore never null.
        this.serviceType = String.valueOf(intent.getStringExtra("sertype"));
        this.pageName = String.valueOf(intent.getStringExtra("pagenm"));
        String[] permission = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
        int index = 0;

        // true only when every storage permission is already granted
        boolean result;
        // Walks both permissions in order: the first one whose check is not 0 (PERMISSION_GRANTED)
        // sets result to false and stops, and reaching index 2 means both were granted.
        while (true) {
            if (index < 2) {
                if (ContextCompat.checkSelfPermission(this, permission[index]) == 0) {
                    ++index;
                    continue;
                }

                result = false;
                break;
            }

            result = true;
            break;
        }

        if (!result) {
            // Asks for both permissions together, with request code 1, even if only one of them is
            // missing.
            ActivityCompat.requestPermissions(this, permission, 1);
        }


        ((ImageView) this.findViewById(R.id.img_bbps)).setVisibility(View.GONE);
        // When rows exist, loadServices runs twice, once for the size test and once to keep the
        // list; each call opens and closes its own cursor.
        if (this.loadServices(this.serviceType).size() > 0) {
            this.serviceList = this.loadServices(this.serviceType);
            this.showServices(this.serviceList);
        } else {
            // With no matching enabled rows stored locally, the service list is requested from the
            // server with OU set to 1, and the reply goes to the dispatcher built with this
            // activity.
            String XMLTag = "<REQTYPE>NPWAGSL</REQTYPE><OU>1</OU>";
            sendRequest(XMLTag, "NPWA_GetServiceList", this, new com.journeyapps.barcodescanner.ResponseDispatcher(this, 10));
        }

    }

    /**
     * An empty list shows the service_not_found text and binds no adapter; otherwise the text is
     * hidden and the adapter gets the list and pageName, with the layout manager set before the
     * adapter.
     */
    public final void showServices(ArrayList serviceList) {
        if (serviceList.size() > 0) {
            ((TextView) this.findCachedView(R.id.service_not_found)).setVisibility(View.GONE);


            this.categoryAdapter = new com.cashfree.pg.ui.hidden.checkout.adapter.PaymentOptionAdapter(this, serviceList, this.pageName);
            ((RecyclerView) this.findCachedView(R.id.categorylistrv)).setLayoutManager(new LinearLayoutManager(this));
            com.norvalia.FieldHelpers.useDefaultAnimator(((RecyclerView) this.findCachedView(R.id.categorylistrv)));
            RecyclerView recyclerView = (RecyclerView) this.findCachedView(R.id.categorylistrv);
            com.cashfree.pg.ui.hidden.checkout.adapter.PaymentOptionAdapter adapter = this.categoryAdapter;
            recyclerView.setAdapter(adapter);
        } else {
            ((TextView) this.findCachedView(R.id.service_not_found)).setVisibility(View.VISIBLE);
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        Object service = null;
        // The search menu is inflated only when serviceList holds entries, so if onCreate took the
        // server path, serviceList is not set here and no search action appears.
        if (this.serviceList != null && this.serviceList.size() > 0) {
            this.getMenuInflater().inflate(R.menu.np_search_category, menu);

            MenuItem item = null;
            if (menu != null) {
                item = menu.findItem(R.id.action_search);
            }

            SearchManager searchManager = (SearchManager) this.getSystemService("search");
            if (item != null) {
                service = item.getActionView();
            }

            SearchView searchView = (SearchView) service;

            // The query text listener goes on the action view of the action_search item.
            searchView.setOnQueryTextListener(new com.google.zxing.maxicode.decoder.b(this, 11));
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onBackPressed() {
        // When the session is open and its service type is non-empty, back sends a session close
        // request and goes nowhere here; otherwise it opens NPUtilityCategory with the same page
        // name and slides it in from the left.
        if (com.norvalia.NPSession.open && !com.norvalia.NPSession.serviceType.equals("")) {

            String XMLTag = "<REQTYPE>NPWASC</REQTYPE>";

            sendRequest(XMLTag, "NPWA_SessionClose", this, new com.journeyapps.barcodescanner.f((Object) this, 10));
        } else {
            Intent intent = new Intent(this, NPUtilityCategory.class);
            intent.putExtra("pagenm", this.pageName);
            this.startActivity(intent);
            this.overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
            super.onBackPressed();

        }
    }


    /**
     * Returns the cached view when there is one; a lookup that finds nothing is not stored, so the
     * next call tries findViewById again.
     */
    public final View findCachedView(int i) {

        View findViewById;
        LinkedHashMap map = this.viewCache;
        View view = (View) map.get(i);
        if (view == null) {

            View view2 = this.findViewById(i);
            if (view2 != null) {
                map.put(i, view2);
                findViewById = view2;
            } else {
                findViewById = null;
            }

        } else {
            findViewById = view;
        }

        return findViewById;
    }


    /**
     * Keeps only rows whose UB column equals 1. It returns an empty list when the cursor is
     * null or has no rows.
     */
    public final ArrayList<OperatorBean> loadServices(String serviceType) {
        CategoryDbHelper DB = this.dbHelper;
        // Selects only the rows whose service type column equals the serviceType argument.
        Cursor cursor = DB.queryByColumn(DB.serviceTable, DB.serviceTypeColumn, serviceType);

        ArrayList list = new ArrayList();

        // The count test keeps moveToFirst off an empty cursor; the do-while then reads each row
        // once, the first row included.
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();

            do {
                String sId = cursor.getString(cursor.getColumnIndex(DB.idColumn));
                String sName = cursor.getString(cursor.getColumnIndex(DB.nameColumn));
                String code = cursor.getString(cursor.getColumnIndex(DB.codeColumn));
                OperatorBean operatorBean = new OperatorBean();
                operatorBean.serviceId = sId;
                operatorBean.serviceName = sName;
                operatorBean.serviceCode = code;
                operatorBean.serviceMode = cursor.getString(cursor.getColumnIndex(DB.modeColumn));
                // The status column is read as ubFlag: rows with flags 1, 0 and 1 give a list of
                // two beans.
                operatorBean.ubFlag = cursor.getInt(cursor.getColumnIndex(DB.statusColumn));
                if (operatorBean.ubFlag == 1) {
                    list.add(operatorBean);
                }
            } while (cursor.moveToNext());
        }

        // The cursor is closed whether or not it had rows.
        if (cursor != null) {
            cursor.close();
        }

        return list;
    }
}
