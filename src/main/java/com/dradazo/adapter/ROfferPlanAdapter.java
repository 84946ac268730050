/*
 * Lists offer plans with a rupee-prefixed amount and a description, and passes the tapped plan to
 * an optional listener. A tap goes from the row's click lambda through handlePlanSelected, which
 * does nothing when the adapter was built with a null listener.
 */
package com.dradazo.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.BeansLib.ROfferPlan;
import com.dradazo.ViewIds;
import com.dradazo.LayoutResources;

import java.util.ArrayList;

public class ROfferPlanAdapter extends RecyclerView.Adapter<ROfferPlanAdapter.PlanHolder> {
    private final ArrayList<ROfferPlan> planList;
    private final OnPlanClickListener listener;

    /**
     * Receives the plan object that was bound to the tapped row.
     */
    public interface OnPlanClickListener {
        void onPlanSelected(ROfferPlan plan);
    }

    public ROfferPlanAdapter(ArrayList<ROfferPlan> planList, OnPlanClickListener listener) {
        this.planList = planList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public PlanHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutResources.item_roffer_plans, parent, false);
        return new PlanHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PlanHolder holder, int position) {
        ROfferPlan plan = planList.get(position);
        holder.txtAmount.setText("₹" + plan.amount);
        holder.txtDescription.setText(plan.description);

        // The lambda captures the plan object bound now, not the position. A later rebind of this
        // holder replaces the lambda with one for the new plan.
        holder.itemView.setOnClickListener(view -> handlePlanSelected(plan, view));
    }

    /**
     * With a null listener, taps are ignored.
     */
    public void handlePlanSelected(ROfferPlan plan, View view) {
        if (listener != null) {
            listener.onPlanSelected(plan);
        }
    }

    @Override
    public int getItemCount() {
        // The list must be non-null. It is read directly, with no empty fallback.
        return planList.size();
    }

    public static class PlanHolder extends RecyclerView.ViewHolder {
        TextView txtAmount, txtDescription;

        public PlanHolder(View itemView) {
            super(itemView);
            txtAmount = itemView.findViewById(ViewIds.txtAmount);
            txtDescription = itemView.findViewById(ViewIds.txtDescription);
        }
    }
}
