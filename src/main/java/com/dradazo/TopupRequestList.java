/*
 * Lists top-up requests in a vertical RecyclerView whose TRLExpandListAdapter is built over the
 * static TopupRequestList2.requestList. The adapter is also kept in a static field so other code
 * can reach it. The back button uses MultiScreenClickListener with selector 21.
 */
package com.dradazo;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.ModuleViewIds;
import com.norvalia.AsyncLib.TopupRequestList2;
import com.example.commonutils.StringResourceIds;
import com.dradazo.adapter.TRLExpandListAdapter;

public class TopupRequestList extends BaseActivity {
    public static TRLExpandListAdapter expandListAdapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResources.topuprequestlist);
        showTitleBar(getResources().getString(StringResourceIds.topuprequestlist));

        ((ImageView) findViewById(ModuleViewIds.back)).setOnClickListener(new MultiScreenClickListener(TopupRequestList.this, 21));
        final RecyclerView expandList = (RecyclerView) findViewById(ViewIds.exp_list);
        expandListAdapter = new TRLExpandListAdapter(TopupRequestList.this, TopupRequestList2.requestList);
        // false lets the RecyclerView re-measure itself when the adapter's contents change.
        expandList.setHasFixedSize(false);
        LinearLayoutManager layoutManager = new androidx.recyclerview.widget.LinearLayoutManager(this);
        expandList.setLayoutManager(layoutManager);
        expandList.setAdapter(expandListAdapter);

    }

}
