/*
 * Shows a vertical list of plans from the arguments bundle. "plan_list" supplies the items and
 * "section" a string, and both are passed to PlanAdapter together with the static
 * planClickListener.
 */
package com.dradazo.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dradazo.Interfaces.OnPlanClickListener;
import com.dradazo.LayoutIds;
import com.dradazo.ViewIds;
import com.dradazo.adapter.PlanAdapter;

import java.util.ArrayList;

public class PlansFragment extends Fragment {

    /**
     * Static, so every instance shares one listener. It must be assigned before onCreateView runs,
     * because the adapter receives whatever value it holds at that moment.
     */
    public static OnPlanClickListener planClickListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(LayoutIds.fragments_plans, container, false);
        RecyclerView recyclerView = view.findViewById(ViewIds.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // getArguments() returns null when no bundle was set. Callers must supply one that holds a
        // Serializable ArrayList under "plan_list" and a string under "section".
        ArrayList planList = (ArrayList) getArguments().getSerializable("plan_list");
        String data = getArguments().getString("section");

        PlanAdapter adapter = new PlanAdapter(requireActivity(), planList,planClickListener,data);
        recyclerView.setAdapter(adapter);
        return view;
    }
}
