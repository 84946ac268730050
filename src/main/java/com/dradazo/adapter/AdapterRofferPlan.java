/*
 * Supplies ListView-style rows for ROfferPlan entries through ArrayAdapter. getView inflates the
 * row layout only when no recycled view is passed in, and keeps the two TextViews in a holder
 * stored as the view's tag. On every call it writes the entry's amount and description into those
 * views.
 */
package com.dradazo.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvalia.BasePage;
import com.norvalia.BeansLib.ROfferPlan;
import com.dradazo.ViewIds;

import java.util.ArrayList;

/**
 * Binds ROfferPlan rows (amount and description) for list widgets that use the classic getView
 * contract rather than RecyclerView.
 */
public class AdapterRofferPlan extends ArrayAdapter<ROfferPlan> {
    Context context;
    int layoutResourceId;
    ArrayList<ROfferPlan> data = null;
    /**
     * Shared field that each getView call overwrites, so it only refers to the holder of the row
     * bound last.
     */
    listHolder holder = null;
    String url;
    private final BasePage basePage;

    public AdapterRofferPlan(Context context, int layoutResourceId, ArrayList<ROfferPlan> data) {
        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.data = data;
        basePage = new BasePage();
    }
    @Override
    public ROfferPlan getItem(int i) {
        // Reads the same list given to the super constructor; an index outside 0..size-1 throws
        // IndexOutOfBoundsException.
        return data.get(i);
    }

    public static class listHolder {

        TextView txtAmount;
        TextView txtDescription;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View view, @NonNull ViewGroup parent) {
        View row = view;
        if (row == null) {
            // The constructor's context must be an Activity, or this cast throws
            // ClassCastException on the first inflate.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            row = inflater.inflate(layoutResourceId, parent, false);
            holder = new listHolder();
            holder.txtAmount = (TextView) row.findViewById(ViewIds.amount);
            holder.txtDescription = (TextView) row.findViewById(ViewIds.description);
            row.setTag(holder);
        } else {
            holder = (listHolder) row.getTag();
        }
        ROfferPlan item = data.get(position);
        holder.txtAmount.setText(item.amount);
        holder.txtDescription.setText(item.description);
        return row;
    }

}
