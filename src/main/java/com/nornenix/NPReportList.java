/*
 * Builds the report menu from eight report types, each with a title, an icon and a code, keeps
 * only those named in NPSession.menuRights, and shows them in a one-column list. onCreate first
 * maps each code to a ReportMenuItem, then packs the enabled entries to the front of the title and
 * icon arrays, then turns each slot with a non-zero icon into a MenuEntry for ReportListAdapter.
 * getMenuCodes, getMenuTitles and the icon array share one order, so index i ties a code to its
 * title and icon. Back either closes the server session or returns to NPHomePage and finishes.
 */
package com.nornenix;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.AdapterLib.ReportListAdapter;
import com.nornenix.BeansLib.MenuEntry;
import com.nornenix.BeansLib.ReportMenuItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;

public final class NPReportList extends MainActivity {

    public static final int $stable = 0;
    public ReportMenuItem currentMenuItem;
    public HashMap menuMap;
    public ArrayList menuItems;
    public int[] menuIcons;
    public final LinkedHashMap viewCache;
    /** The menu titles getMenuTitles reads from the resources. */
    public String utilityReportTitle, otherUtilityReportTitle, walletReportTitle, creditReportTitle, aepsReportTitle, settlementReportTitle, aadharPayReportTitle;

    public NPReportList() {
        this.viewCache = new LinkedHashMap();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.npactivity_reportlist);


        ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor(com.norvalia.NPSession.themeColour));
        this.getSupportActionBar().setBackgroundDrawable(colorDrawable);


        this.menuMap = new HashMap();
        String[] menuTitle = this.getMenuTitles();

        String[] menuCode;

        int i;


        // Entry i gets title i and icon i and is keyed by code i: code "917" gets the second title
        // and icnp_other.
        for (i = 0; i < 8; ++i) {
            this.currentMenuItem = new ReportMenuItem();

            this.currentMenuItem.title = menuTitle[i];
            int[] iconArray = new int[]{R.drawable.np_billreport, R.drawable.icnp_other, R.drawable.walletreport, R.drawable.icnp_creditcard, R.drawable.np_aepsrpt,
                    R.drawable.np_settlemnetrpt, R.drawable.np_adhar, R.drawable.icnp_paytmupi};
            this.currentMenuItem.icon = iconArray[i];

            menuCode = this.getMenuCodes();
            this.menuMap.put(menuCode[i], this.currentMenuItem);
        }


        // A fresh title array is reused as the output buffer; slots past count keep their original
        // titles but are skipped below because their icons stay 0.
        menuTitle = this.getMenuTitles();
        this.menuIcons = new int[8];

        Log.e("SET_FUNCTION_MENU-->", "setFunctions: " + com.norvalia.NPSession.menuRights);

        // keep only the menus enabled for this user, packed to the front
        int count = 0;
        // Example: with rights holding only "912" and "921", count ends at 2, menuIcons starts
        // with walletreport and icnp_paytmupi, and the rest stay 0.
        for (i = 0; i < 8; ++i) {
            String[] arrFun = com.norvalia.NPSession.menuRights;

            String chkMenu = this.getMenuCodes()[i];
            // The rights are copied into a list and searched with equals, so a code matches only
            // as an exact string.
            if (kotlin.collections.CollectionsKt.listOf(Arrays.copyOf(arrFun, arrFun.length)).contains(chkMenu)) {
                ReportMenuItem newMenuItem = (ReportMenuItem) this.menuMap.get(this.getMenuCodes()[i]);
                menuTitle[count] = newMenuItem.title;
                this.menuIcons[count] = newMenuItem.icon;
                ++count;
            }
        }


        this.menuItems = new ArrayList();

        // Slots never filled keep the int default of 0 and are dropped, so the list holds one
        // entry per enabled menu in code order.
        for (i = 0; i < 8; ++i) {
            if (this.menuIcons[i] != 0) {
                MenuEntry entry = new MenuEntry();
                fieldList = entry;
                entry.title = menuTitle[i];
                entry.iconRes = this.menuIcons[i];
                this.menuItems.add(entry);
            }
        }

        Iterator menuIterator = this.menuItems.iterator();


        while (menuIterator.hasNext()) {
            Object item = menuIterator.next();


            Log.e("MENU_LIST-->", ((MenuEntry) item).title + " ");
        }

        Log.e("MENU_LIST-->", this.menuItems.size() + " ");
        ArrayList menuLIST = this.menuItems;
        ReportListAdapter adapterGridViewReport = null;
        if (menuLIST != null) {
            adapterGridViewReport = new ReportListAdapter(this, menuLIST);
        }

        ((RecyclerView) this.findCachedView(R.id.other_recycler_view)).setLayoutManager(new GridLayoutManager(this, 1));
        com.norvalia.FieldHelpers.useDefaultAnimator(((RecyclerView) this.findCachedView(R.id.other_recycler_view)));
        ((RecyclerView) this.findCachedView(R.id.other_recycler_view)).setAdapter(adapterGridViewReport);

    }

    @Override
    public void onBackPressed() {
        // When the session is open and its service type is non-empty, back sends a session close
        // request; otherwise it opens NPHomePage and finishes this screen.
        if (com.norvalia.NPSession.open && !com.norvalia.NPSession.serviceType.equals("")) {
            Log.e("TAG", "onBackPressed: LOGOUT");
            String XMLTag = "<REQTYPE>NPWASC</REQTYPE>";
            sendRequest(XMLTag, "NPWA_SessionClose", this, new com.journeyapps.barcodescanner.ResponseDispatcher(this, 11));
        } else {
            Intent intent = new Intent(this, NPHomePage.class);
            this.startActivity(intent);
            this.overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
            this.finish();
        }

    }


    /**
     * The codes follow the same order as the titles and the icon array.
     */
    public final String[] getMenuCodes() {
        return new String[]{"911", "917", "912", "920", "913", "918", "919", "921"};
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
     * Also stores the first seven titles in fields; the eighth, for the UPI report, is kept only
     * in the returned array.
     */
    public final String[] getMenuTitles() {
        this.utilityReportTitle = this.getResources().getString(R.string.utilityreport);
        otherUtilityReportTitle = this.getResources().getString(R.string.otherutilityreport);
        this.walletReportTitle = this.getResources().getString(R.string.walletreport);
        creditReportTitle = this.getResources().getString(R.string.np_creditippayrpt);
        aepsReportTitle = this.getResources().getString(R.string.aepsreport);
        settlementReportTitle = this.getResources().getString(R.string.np_settlemntrpt);
        aadharPayReportTitle = this.getResources().getString(R.string.np_aadharpayrpt);
        String paytmupiReport = this.getResources().getString(R.string.np_paytmupirpt);
        return new String[]{this.utilityReportTitle, otherUtilityReportTitle, this.walletReportTitle, creditReportTitle, aepsReportTitle, settlementReportTitle, aadharPayReportTitle, paytmupiReport};
    }

    public static final int DEFAULT_FLAG = 0;
}
