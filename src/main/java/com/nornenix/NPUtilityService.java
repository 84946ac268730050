/*
 * Lists the enabled services of one service type, taken from the sertype extra, with a search box
 * over them. onCreate first requests the two storage permissions if either is missing. It then
 * reads the local database through loadServicesByType, and if there are no enabled rows it asks
 * the server for NPWA_GetServiceList instead. showServices either binds a list to categorylistrv
 * or shows the not-found text. Back either sends a session-close request or returns to
 * NPUtilityCategory. finishWithResult ends the screen with a RESULT_OK intent.
 */
package com.nornenix;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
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

import com.norvalia.NPSession;

public final class NPUtilityService extends MainActivity {
    /**
     * Maps a boxed view id to the View found for it. findCachedViewById fills it on first lookup.
     */
    public final LinkedHashMap viewCache = new LinkedHashMap<>();
    /**
     * Built in the field initializer, so NPSession.appName and categoryDbVersion must be set
     * before the activity is constructed. concat throws NullPointerException if appName is null.
     */
    public final NPDatabaseHelper serviceDb =
           new NPDatabaseHelper(NPUtilityService.this, "NP".concat(NPSession.appName), NPSession.categoryDbVersion);
    /**
     * Stays null if the local database has no enabled rows. In that case onCreateOptionsMenu adds
     * no search item.
     */
    public ArrayList serviceItems;
    /** Message of the session-close reply, handed back with the result. */
    public String storedText1;
    public String serviceType = "";
    public String pageTitle = "";
    public com.cashfree.pg.ui.hidden.checkout.adapter.PaymentOptionAdapter serviceAdapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.np_utility_services);

        int color = Color.parseColor(NPSession.themeColour);
        ColorDrawable cd = new ColorDrawable(color);
        getSupportActionBar().setBackgroundDrawable(cd);

        Intent i = getIntent();
        // String.valueOf turns a missing extra into the text "null", so these fields are never
        // null.
        serviceType = String.valueOf(i.getStringExtra("sertype"));
        pageTitle = String.valueOf(i.getStringExtra("pagenm"));

        boolean hasCameraPermission;
        String[] permissions = {
                "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE"
        };
        Boolean granted = Boolean.TRUE;
        // Checks both permissions. The first one not granted (checkSelfPermission returns 0 only
        // for granted) stops the loop, and one request then covers both.
        for (int idx = 0; idx < 2; idx++) {
            if (ContextCompat.checkSelfPermission(NPUtilityService.this, permissions[idx]) != 0) {
                granted = Boolean.FALSE;
                break;
            }
        }
        hasCameraPermission = granted;
        if (!hasCameraPermission) {
            // The request is asynchronous with request code 1, and the service loading below does
            // not wait for the answer.
            ActivityCompat.requestPermissions(NPUtilityService.this, permissions, 1);
        }

        ((ImageView) findCachedViewById(R.id.img_bbps)).setVisibility(View.VISIBLE);

        // When enabled rows exist, the database is read a second time to keep them. With none, the
        // server request below runs instead.
        if (!loadServicesByType(serviceType).isEmpty()) {
            serviceItems = loadServicesByType(serviceType);
            showServices(serviceItems);
        } else {
            String requestPayload = "<REQTYPE>NPWAGSL</REQTYPE><OU>0</OU>";
            sendRequest(requestPayload, "NPWA_GetServiceList", this, new com.google.zxing.maxicode.decoder.b(this, 16));
        }
    }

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
        // While the session flag is set and NPSession.serviceType is not empty, back sends NPWA_SessionClose and
        // stays here. Otherwise it returns to the category screen with the same sertype and
        // pagenm.
        if (NPSession.open && !NPSession.serviceType.equals("")) {
            String reqType = "<REQTYPE>NPWASC</REQTYPE>";
            sendRequest(reqType, "NPWA_SessionClose", this, new com.journeyapps.barcodescanner.ResponseDispatcher(this, 15));
        } else {
            Intent intent = new Intent(NPUtilityService.this, NPUtilityCategory.class);
            intent.putExtra("sertype", serviceType);
            intent.putExtra("pagenm", pageTitle);
            startActivity(intent);
            overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
            super.onBackPressed();
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // If serviceItems is still null or empty when the menu is built, no search menu is
        // inflated.
        if (serviceItems != null && serviceItems.size() > 0)             {
            this.getMenuInflater().inflate(R.menu.np_search_category, menu);
            MenuItem searchItem = menu != null ? menu.findItem(R.id.action_search) : null;
            SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
            SearchView searchView = searchItem != null ? (SearchView) searchItem.getActionView() : null;
            searchView.setOnQueryTextListener(new com.dradazo.giftCard.ResponseHandler(this, 9));
        }
        return super.onCreateOptionsMenu(menu);
    }

    public final void showServices(ArrayList services) {
        // An empty list shows service_not_found and leaves any adapter set earlier in place.
        if (services.size() > 0) {
            ((TextView) findCachedViewById(com.nornenix.R.id.service_not_found)).setVisibility(View.GONE);
            // Each call creates a new adapter, with pageTitle, that replaces the previous one.
            serviceAdapter = new com.cashfree.pg.ui.hidden.checkout.adapter.PaymentOptionAdapter(NPUtilityService.this, services,pageTitle);
            ((RecyclerView) findCachedViewById(com.nornenix.R.id.categorylistrv)).setLayoutManager(new LinearLayoutManager(this));
            com.norvalia.FieldHelpers.useDefaultAnimator((RecyclerView) findCachedViewById(com.nornenix.R.id.categorylistrv));
            ((RecyclerView) findCachedViewById(com.nornenix.R.id.categorylistrv)).setAdapter(serviceAdapter != null ? serviceAdapter : null);
        } else {
            ((TextView) findCachedViewById(com.nornenix.R.id.service_not_found)).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns only rows whose UB column equals 1. The result is never null: a null or empty
     * cursor gives an empty list.
     */
    public final ArrayList loadServicesByType(String type) {
        NPDatabaseHelper serviceDb = this.serviceDb;
        Cursor cursor = serviceDb.queryByColumn(serviceDb.serviceTable, serviceDb.serviceTypeColumn, type);

        ArrayList list = new ArrayList();
        if (cursor != null && cursor.getCount() > 0) {
            // moveToFirst positions the cursor on the first row, and the do-while reads that row
            // before the first moveToNext, so each row is read once.
            cursor.moveToFirst();
            do {
                // getColumnIndex returns -1 for a column the cursor lacks, and reading index -1
                // throws.
                String idIdx = cursor.getString(cursor.getColumnIndex(serviceDb.idColumn));
                String nameIdx = cursor.getString(cursor.getColumnIndex(serviceDb.nameColumn));
                String codeIdx = cursor.getString(cursor.getColumnIndex(serviceDb.codeColumn));

                OperatorBean servBean = new OperatorBean();
                servBean.serviceId = idIdx;
                servBean.serviceName = nameIdx;
                servBean.serviceCode = codeIdx;
                servBean.serviceMode = cursor.getString(cursor.getColumnIndex(serviceDb.modeColumn));

                // The balanceColumn value is read as an int and stored in ubFlag, which decides
                // inclusion below.
                int enabledInt = cursor.getInt(cursor.getColumnIndex(serviceDb.balanceColumn));
                servBean.ubFlag = enabledInt;

                if (servBean.ubFlag == 1) {
                    list.add(servBean);
                }
            } while (cursor.moveToNext());
        }
        // The cursor is closed whenever one was returned, including when it had no rows.
        if (cursor != null) {
            cursor.close();
        }
        return list;
    }

    /**
     * Static, so a callback holding only the activity reference can end it. If storedText1 was
     * never set, the msg extra is null.
     */
    public static final void finishWithResult(NPUtilityService activity) {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("msg", activity.storedText1);
        returnIntent.putExtra("Sertype", NPSession.serviceType);
        activity.setResult(Activity.RESULT_OK, returnIntent);
        // Bypasses the override, which would send another close request while the session flag is
        // still set.
        activity.superOnBackPressed();
    }

    // Lets the static callback reach the inherited back handling.
    private void superOnBackPressed() {
        super.onBackPressed();
    }
}
