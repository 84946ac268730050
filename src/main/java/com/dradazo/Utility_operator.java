package com.dradazo;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.CommonViewIds;
import com.example.commonutils.OptionRes;
import com.example.commonutils.StringResourceIds;
import com.dradazo.adapter.AdapterUtilityMenu;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Two-column grid of utility services, built from the Utilitymenu string array.
 */
public class Utility_operator extends BaseActivity {

    public RecyclerView operatorRecycler;
    public AdapterUtilityMenu utilityMenuAdapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResources.operator_list);

        ((ImageView) findViewById(CommonViewIds.back)).setOnClickListener(new MultiScreenClickListener(this, 25));
        operatorRecycler = (RecyclerView) findViewById(ViewIds.recycler_view);
        // Span count 2 puts two items in each row, so 5 items fill 3 rows with the last one half
        // empty.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(this, 2);
        operatorRecycler.setLayoutManager(layoutManager);
        com.norvalia.FieldHelpers.useDefaultAnimator(operatorRecycler);

        LinearLayout layCustomScreen = (LinearLayout) findViewById(ViewIds.cust);

        showTitleBar(getResources().getString(StringResourceIds.offlineservices));

        String[] utilityDescriptions = getResources().getStringArray(OptionRes.Utilitymenu);
        String[] utilityIds = getResources().getStringArray(OptionRes.UtilitymenuID);
        ArrayList utilityIdList = new ArrayList<>(Arrays.asList(utilityDescriptions));

        // The adapter gets the description strings in array order.
        utilityMenuAdapter = new AdapterUtilityMenu(this, LayoutResources.gridview_operator_row, utilityIdList);
        utilityMenuAdapter.notifyDataSetChanged();
        operatorRecycler.setAdapter(utilityMenuAdapter);
    }
}
