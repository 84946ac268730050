/*
 * Settings screen that shows a one-column grid holding a single refresh entry. Back either sends a
 * session-close request through sendRequest or starts NPHomePage. finishWithResult packs
 * storedText1 and NPSession.serviceType into a RESULT_OK intent and ends the screen through the
 * inherited back handling, not the override below.
 */
package com.nornenix;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.AdapterLib.ReportListAdapter;
import com.nornenix.BeansLib.MenuEntry;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import com.norvalia.NPSession;

public final class NPSettingsList extends MainActivity {
    /**
     * Maps a boxed view id to the View found for it. findCachedViewById fills it on first lookup.
     */
    public final LinkedHashMap viewCache = new LinkedHashMap<>();
    public ArrayList itemList;
    /** Message of the session-close reply, handed back with the result. */
    public String storedText1;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.npactivity_reportlist);
        int color = Color.parseColor(NPSession.themeColour);
        ColorDrawable cd = new ColorDrawable(color);
        getSupportActionBar().setBackgroundDrawable(cd);

        // The list is built locally with one MenuEntry that takes its title from the nprefresh
        // string and uses the nprefresh icon. fieldList is assigned before it is added.
        itemList = new ArrayList();
        fieldList = new MenuEntry();
        fieldList.title = getResources().getString(R.string.nprefresh);
        fieldList.iconRes = R.drawable.nprefresh;
        itemList.add(fieldList);

        ReportListAdapter rechargeadapter = itemList != null ? new ReportListAdapter((com.nornenix.MainActivity) NPSettingsList.this, itemList) : null;
        ((RecyclerView) findCachedViewById(com.nornenix.R.id.other_recycler_view)).setLayoutManager(new GridLayoutManager(this, 1));
        com.norvalia.FieldHelpers.useDefaultAnimator((RecyclerView) findCachedViewById(com.nornenix.R.id.other_recycler_view));
        ((RecyclerView) findCachedViewById(com.nornenix.R.id.other_recycler_view)).setAdapter(rechargeadapter);
    }

    /**
     * findViewById is called only on a cache miss, and only non-null views are stored. An unknown
     * id returns null each time.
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
        // While the session flag is set and NPSession.serviceType is not empty, back sends NPWA_SessionClose and
        // stays on this screen. The callback decides what happens next.
        if (NPSession.open && !NPSession.serviceType.equals("")) {
            String reqType = "<REQTYPE>NPWASC</REQTYPE>";
            sendRequest(reqType, "NPWA_SessionClose", this, new com.journeyapps.barcodescanner.ResponseDispatcher(this, 12));
        } else {
            startActivity(new Intent(NPSettingsList.this, NPHomePage.class));
            overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
            super.onBackPressed();
        }
    }

    /**
     * Static, so a callback holding only the activity reference can end it. If storedText1 was
     * never set, the msg extra is null.
     */
    public static final void finishWithResult(NPSettingsList activity) {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("msg", activity.storedText1);
        returnIntent.putExtra("Sertype", NPSession.serviceType);
        activity.setResult(Activity.RESULT_OK, returnIntent);
        // Uses the private helper rather than onBackPressed, because the override would send
        // another close request while the session flag is still set.
        activity.superOnBackPressed();
    }

    // Lets the static callback reach the inherited back handling.
    private void superOnBackPressed() {
        super.onBackPressed();
    }
}
