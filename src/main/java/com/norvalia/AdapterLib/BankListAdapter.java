package com.norvalia.AdapterLib;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.norvalia.BeansLib.SettlementBank;
import com.norvalia.ViewIds;

import java.util.ArrayList;

/**
 * Spinner adapter of the settlement banks (SettlementBank rows): each row and drop-down row shows
 * the bank name in the layout's desc view.
 */
public final class BankListAdapter extends ArrayAdapter {
    public final int layoutRes;
    public final Context context;
    public final ArrayList items;

    public BankListAdapter(Context context, int resource, ArrayList banks) {
        super(context, resource, banks);
        this.layoutRes = resource;
        this.context = context;
        this.items = banks;
    }

    public final View bindView(int position, View view, ViewGroup viewGroup) {
        TextViewHolder holder;
        if (view == null) {
            view = ((Activity) this.context).getLayoutInflater().inflate(this.layoutRes, viewGroup, false);
            holder = new TextViewHolder();
            holder.desc = (TextView) view.findViewById(ViewIds.desc);
            view.setTag(holder);
        } else {
            holder = (TextViewHolder) view.getTag();
        }
        holder.desc.setText(((SettlementBank) this.items.get(position)).bankName);
        return view;
    }

    @Override
    public final View getView(int position, View view, ViewGroup viewGroup) {
        return bindView(position, view, viewGroup);
    }

    @Override
    public final View getDropDownView(int position, View view, ViewGroup viewGroup) {
        return bindView(position, view, viewGroup);
    }
}
