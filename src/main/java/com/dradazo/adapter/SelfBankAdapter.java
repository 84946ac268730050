/*
 * Supplies bank names to an auto-complete style list that shows only the banks whose name starts
 * with the typed text. The adapter displays filteredBank, not the list given to the superclass,
 * and that list starts empty, so no row appears until the filter has published a result. getFilter
 * hands out a BankFilter over the full list. Its performFiltering builds the matching list, and
 * publishResults copies that list into filteredBank and refreshes the view.
 */
package com.dradazo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.norvalia.BeansLib.BankDetail;
import com.dradazo.ViewIds;

import java.util.ArrayList;

public class SelfBankAdapter extends ArrayAdapter<BankDetail> {
    private final Context context;
    private final ArrayList<BankDetail> bankArray;
    /**
     * Rows currently shown. getItem, getCount and getView all read this list, and only
     * publishResults changes it.
     */
    private final ArrayList<BankDetail> filteredBank = new ArrayList<BankDetail>();
    private final int layoutResource;

    public SelfBankAdapter(Context context, int resource, ArrayList<BankDetail> list) {
        super(context, resource, list);

        this.context = context;
        this.bankArray = list;
        this.layoutResource = resource;
    }

    @Override
    public BankDetail getItem(int position) {
        return filteredBank.get(position);
    }

    @Override
    public int getCount() {
        return filteredBank.size();
    }

    @Override
    public Filter getFilter() {
        // A new filter is made on each call, and every one of them reads the same full bankArray.
        Filter myFilter = new BankFilter(this, bankArray);
        return myFilter;
    }

    public ArrayList<BankDetail> getFilteredBank() {
        return filteredBank;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View row = convertView;
        // Any failure while inflating or binding is printed, and the row is returned as it stands.
        try {
            if (row == null) {
                LayoutInflater inflater = LayoutInflater.from(context);
                row = inflater.inflate(layoutResource, parent, false);
            }

            // The position indexes the filtered list, matching getCount.
            BankDetail item = getFilteredBank().get(position);

            TextView textView = row.findViewById(ViewIds.desc);
            textView.setText(item.bankName);


        } catch (Exception e) {
            e.printStackTrace();
        }
        return row;
    }

    /**
     * Keeps the banks whose name starts with the typed text.
     */
    public class BankFilter extends Filter {
        SelfBankAdapter adapter;
        private Object lock;
        ArrayList<BankDetail> originalList;
        ArrayList<BankDetail> filteredList;

        public BankFilter(SelfBankAdapter adapter, ArrayList<BankDetail> originalList) {

            this.adapter = adapter;
            this.originalList = originalList;
            this.filteredList = new ArrayList<BankDetail>(originalList);
        }

        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            // filteredList is replaced on every call. publishResults copies the list it was given
            // into the adapter, so starting a new one here does not change what is on screen.
            filteredList = new ArrayList<BankDetail>();
            final FilterResults filterResults = new FilterResults();
            // A null or empty input keeps every bank.
            if (constraint == null || constraint.length() == 0) {

                filteredList.addAll(originalList);
            } else {
                // The typed text is upper-cased and trimmed, and each name is upper-cased but not
                // trimmed. So " sb" matches "SBI" and "sbi bank" but not "Axis".
                final String filterPattern = constraint.toString().toUpperCase().trim();

                for (final BankDetail service : originalList) {
                    if (service.bankName.toUpperCase()
                            .startsWith(filterPattern)) {
                        filteredList.add(service);
                    }
                }
            }

            filterResults.values = filteredList;
            filterResults.count = filteredList.size();
            return filterResults;
        }

        @Override
        public void publishResults(CharSequence constraint,
                                      FilterResults results) {
            adapter.filteredBank.clear();
            // Only a non-empty result is copied in; every result triggers a refresh.
            if (results != null && results.count > 0) {
                adapter.filteredBank.addAll((ArrayList) results.values);
            }
            adapter.notifyDataSetChanged();

        }
    }

    public static class ViewHolder {
        TextView autoText;

        private ViewHolder() {}
    }
}
