/*
 * Binds settlement-bank spinner rows through one shared method: getView and getDropDownView both
 * forward to bindView. bindView inflates a row only when no recycled view is given, and otherwise
 * reuses the TextViewHolder stored in the view's tag. Mode 0 renders SpinnerItem rows and mode 1
 * renders PayrechargeItem names, each into its own desc id.
 */
package com.norvalia.AdapterLib;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.norvalia.BeansLib.SpinnerItem;
import com.norvalia.ViewIds;
import com.nornenix.BeansLib.PayrechargeItem;
import com.nornenix.IdRes;

import java.util.ArrayList;
import java.util.List;

/**
 * Bank spinner of the AEPS settlement screens (AEPSSettlement, NPAepsFundsettlemnt).
 * Mode comes from the constructor's argument order. (context, resource, list) gives mode 0 with
 * SpinnerItem rows; (context, list, resource) gives mode 1 with PayrechargeItem rows.
 */
public final class SettlementBankSpinnerAdapter extends ArrayAdapter {
    // 0: spinner items with detail line, 1: recharge items
    public final int mode;
    public int layoutRes;
    public Context context;
    public ArrayList items;

    /**
     * The context must be an Activity, because bindView casts it to get the layout inflater.
     */
    public SettlementBankSpinnerAdapter(Context context, int resource, ArrayList arrayList) {
        super(context, resource, arrayList);
        this.mode = 0;
        this.layoutRes = resource;
        this.context = context;
        this.items = arrayList;
    }

    public final View bindView(int position, View view, ViewGroup viewGroup) {
        switch (this.mode) {
            case 0:
                TextViewHolder textViewHolder;
                // On first use, the row is inflated and its text view cached in the tag so later
                // recycles skip findViewById; a recycled view is assumed to carry a TextViewHolder
                // tag from this adapter.
                if (view == null) {
                    view = ((Activity) this.context).getLayoutInflater().inflate(this.layoutRes, viewGroup, false);
                    textViewHolder = new TextViewHolder();
                    textViewHolder.desc = (TextView) view.findViewById(ViewIds.desc);
                    view.setTag(textViewHolder);
                } else {
                    textViewHolder = (TextViewHolder) view.getTag();
                }
                // oprName must not be null, since equalsIgnoreCase is called on it. For oprName
                // Bank A and block 0012, the row reads Bank A with 0012 on the next line.
                SpinnerItem spinnerItem = (SpinnerItem) this.items.get(position);
                // The "select" placeholder (any case) shows its bank name alone. Other items show the bank
                // name and the account number on two lines.
                if (spinnerItem.oprName.equalsIgnoreCase("select")) {
                    textViewHolder.desc.setText(spinnerItem.oprName);
                } else {
                    textViewHolder.desc.setText(spinnerItem.oprName + "\n" + spinnerItem.block);
                }
                return view;
            default:
                TextViewHolder descViewHolder;
                if (view == null) {
                    // Mode 1 looks up desc from a different resource class than mode 0, so its
                    // layout must define that id.
                    view = ((Activity) this.context).getLayoutInflater().inflate(this.layoutRes, viewGroup, false);
                    descViewHolder = new TextViewHolder();
                    descViewHolder.desc = (TextView) view.findViewById(IdRes.desc);
                    view.setTag(descViewHolder);
                } else {
                    descViewHolder = (TextViewHolder) view.getTag();
                }
                descViewHolder.desc.setText(((PayrechargeItem) this.items.get(position)).name);
                return view;
        }
    }

    @Override
    public final View getDropDownView(int position, View view, ViewGroup viewGroup) {
        // Both cases call bindView, so the closed spinner and its open list render identical rows.
        switch (this.mode) {
            case 0:
                return bindView(position, view, viewGroup);
            default:
                return bindView(position, view, viewGroup);
        }
    }

    @Override
    public final View getView(int position, View view, ViewGroup viewGroup) {
        switch (this.mode) {
            case 0:
                return bindView(position, view, viewGroup);
            default:
                return bindView(position, view, viewGroup);
        }
    }

    /**
     * The list is cast to ArrayList for the items field, so passing any other List type throws
     * ClassCastException here.
     */
    public SettlementBankSpinnerAdapter(Context context, final List list, int resource) {
        super(context, resource, list);
        this.mode = 1;
        this.layoutRes = resource;
        this.context = context;
        this.items = (ArrayList) list;
    }
}
