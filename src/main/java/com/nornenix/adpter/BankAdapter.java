package com.nornenix.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.nornenix.IdRes;
import com.nornenix.BeansLib.BankBean;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Bank suggestions of the AEPS screens' bank field: each row shows a bank name. Typing narrows the
 * rows to the banks whose name contains the text; items holds the rows shown, in their positions
 * (the click listeners read the picked bank from it), banks all of them.
 */
public class BankAdapter extends ArrayAdapter<BankBean> {
    public final ArrayList<BankBean> items;
    public final ArrayList<BankBean> banks;
    public final int layoutResId;

    public BankAdapter(Context context, int layoutResId, ArrayList<BankBean> banks) {
        this(context, layoutResId, banks, new ArrayList<BankBean>(banks));
    }

    private BankAdapter(Context context, int layoutResId, ArrayList<BankBean> banks, ArrayList<BankBean> shown) {
        super(context, layoutResId, shown);
        this.items = shown;
        this.banks = banks;
        this.layoutResId = layoutResId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(layoutResId, parent, false);
        TextView desc = row.findViewById(IdRes.desc);
        desc.setText(getItem(position).bankName);
        return row;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getView(position, convertView, parent);
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                ArrayList<BankBean> matches = new ArrayList<BankBean>();
                String text = constraint == null ? "" : constraint.toString().toLowerCase(Locale.ROOT);
                for (BankBean bank : banks) {
                    if (bank.bankName != null && bank.bankName.toLowerCase(Locale.ROOT).contains(text)) {
                        matches.add(bank);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = matches;
                results.count = matches.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                clear();
                addAll((ArrayList<BankBean>) results.values);
                notifyDataSetChanged();
            }

            @Override
            public CharSequence convertResultToString(Object resultValue) {
                return ((BankBean) resultValue).bankName;
            }
        };
    }
}
