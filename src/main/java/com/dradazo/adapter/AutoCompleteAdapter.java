/*
 * Feeds FirmBean suggestions to a dropdown, each showing a firm name and a mobile number. fullList
 * is the list currently shown, and getItem, getCount and getView read from it. mOriginalValues is
 * a copy taken at construction. ArrayFilter builds a result list, and publishResults swaps it into
 * fullList, so the dropdown's contents change only after a filter pass publishes.
 */
package com.dradazo.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.norvalia.BeansLib.FirmBean;
import com.dradazo.LayoutResources;
import com.dradazo.ViewIds;

import java.util.ArrayList;
import java.util.Iterator;

public class AutoCompleteAdapter extends ArrayAdapter<FirmBean>  implements Filterable {
    private ArrayList<FirmBean> fullList;
    private ArrayList<FirmBean> mOriginalValues;
    private ArrayFilter mFilter;


    public FirmBean getItem(int position) {
        return fullList.get(position);
    }

    public AutoCompleteAdapter(Context context, int resource, ArrayList<FirmBean> storeList) {
        super(context, resource, storeList);
        mOriginalValues = null;
        mFilter = null;
        fullList = storeList;
        // The copy keeps the source of later filter results apart from fullList, which
        // publishResults replaces.
        mOriginalValues = new ArrayList(fullList);
    }

    @Override
    public int getCount() {
        return fullList.size();
    }

    public Filter getFilter() {
        // The filter is created on first use and then reused for every later call.
        if (mFilter == null)
            mFilter = new ArrayFilter();
        return mFilter;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater vi = (LayoutInflater) getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // A fixed layout is inflated here. The resource passed to the constructor goes only to
            // the ArrayAdapter superclass.
            convertView = vi.inflate(LayoutResources.autocompletetextview_layout, parent, false);
        }
        FirmBean p = fullList.get(position);

        if (p != null) {
            TextView tvfirm= convertView.findViewById(ViewIds.a_firm);
            TextView tvmob= convertView.findViewById(ViewIds.a_mobno);

           tvfirm.setText(p.firmName);
            tvmob.setText(p.mobileNo);

        }
        return convertView;
    }

    public class ArrayFilter extends Filter {
        private Object lock;
        private ArrayFilter() {
        }

        public Filter.FilterResults performFiltering(CharSequence prefix) {
            Filter.FilterResults results = new Filter.FilterResults();
            ArrayList<FirmBean> list;
            if (mOriginalValues == null) {
                synchronized (lock) {
                    mOriginalValues = new ArrayList<>(fullList);
                }
            }
            // A null prefix, or one shorter than three characters, yields an empty list. For
            // example, "ab" gives zero results, while "abc" gives the whole set returned by
            // autocomplete.
            if (prefix != null && prefix.length() >= 3 && mOriginalValues != null)
                list = autocomplete();
            else
                list = new ArrayList<>();
            results.values = list;
            results.count = list.size();

            return results;
        }


        public void publishResults(CharSequence constraint, Filter.FilterResults results) {
            if (results.values != null) {
                Log.d("results", "" + results.values);
                // The result list becomes the shown list, and getCount and getItem read from it
                // from here on.
                fullList = (ArrayList<FirmBean>) results.values;
                Log.d("fullist", fullList.toString());
            } else {
                fullList = new ArrayList<FirmBean>();
            }
            if (results.count > 0) {
                Log.d("result count", "" + results.count);
                notifyDataSetChanged();
            } else {
                // When there are zero results, the data set is invalidated rather than just
                // reported as changed.
                notifyDataSetInvalidated();
            }
        }

        private ArrayList<FirmBean> autocomplete() {
            // Returns a new list holding every element of mOriginalValues in order. The prefix is
            // not passed in, so no entry is excluded by its text.
            ArrayList<FirmBean> mArrayList = new ArrayList();
            if (mOriginalValues != null) {
                if (mOriginalValues.size() >= 1) {
                    Iterator iterator = mOriginalValues.iterator();

                    while (iterator.hasNext()) {
                        FirmBean temp = (FirmBean) iterator.next();
                        mArrayList.add(temp);
                    }
                }
            }
            return mArrayList;
        }

    }

}
