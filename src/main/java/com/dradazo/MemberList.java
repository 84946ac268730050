/*
 * Lists the child users returned by BasePage.loadChildUsers in a vertical RecyclerView, with a
 * search field above it. Typing in the field is handled by SearchTextWatcher kind 4, and the back
 * arrow by MultiScreenClickListener kind 1.
 */
package com.dradazo;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.BasePage;
import com.norvalia.ModuleViewIds;
import com.norvalia.customView.SmartInputField;
import com.crashlytics.android.Crashlytics;
import com.example.commonutils.StringResourceIds;
import com.dradazo.CrashingReport.ExceptionHandler;
import com.dradazo.adapter.AdapterMemberList;

import java.util.ArrayList;

public class MemberList extends BaseActivity {
    public MemberList() {
    }

    public SmartInputField searchField;

    /**
     * onCreate replaces this with the loaded child users, and the adapter is built on that list.
     */
    public ArrayList members = new ArrayList();
    public RecyclerView recyclerView;
    public AdapterMemberList adapter;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(LayoutResources.memberlist);
        // The handler is set only when the default is not already an ExceptionHandler.
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
        }

        this.showTitleBar(this.getResources().getString(StringResourceIds.lbl_memberlst));
        ((ImageView)this.findViewById(ModuleViewIds.back)).setOnClickListener(new MultiScreenClickListener(MemberList.this, 1));
        this.members = new ArrayList();
        this.recyclerView = this.findViewById(ViewIds.listMemberlist);
        searchField = this.findViewById(ViewIds.dialog_et_member);
        searchField.addTextWatcher(new SearchTextWatcher(MemberList.this, 4));

        // Any exception from loading or binding is printed and sent to Crashlytics. The steps
        // after the failing one are skipped, including making the list visible.
        try {
            this.members = BasePage.loadChildUsers(this);

            this.adapter = new AdapterMemberList(this, this.members, LayoutResources.memberlist_custom_row);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            this.recyclerView.setLayoutManager(layoutManager);
            this.recyclerView.setItemAnimator(new DefaultItemAnimator());
            this.recyclerView.setAdapter(this.adapter);
            this.recyclerView.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.logException(e);
        }

    }
}
