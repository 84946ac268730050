/*
 * Adapter over strings that can be narrowed by a case-insensitive substring filter.
 * mOriginalValues holds the unfiltered copy that every filter pass searches. fullList holds the
 * rows currently exposed by getCount, getItem and so getView. ArrayFilter replaces fullList with
 * each result, and refresh replaces both lists together, which also drops any active filter.
 */
package com.dradazo.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import java.util.ArrayList;
import java.util.Locale;

public class SpinnerAdapter extends ArrayAdapter<String> implements Filterable {

    /**
     * fullList can be a filter result at any moment, while mOriginalValues is a separate copy that
     * filtering never changes.
     */
    private ArrayList<String> fullList, mOriginalValues;
    private SpinnerAdapter.ArrayFilter mFilter;

    /**
     * Reads fullList, not the list handed to super, so positions line up with the filtered rows.
     */
    @Override
    public String getItem(int i){
        return fullList.get(i);
    }


    public SpinnerAdapter(Context context, int textViewResourceId, int textViewResourceId1, ArrayList<String> objects) {
        super(context, textViewResourceId, textViewResourceId1, objects);
        this.fullList = objects;
        mOriginalValues = new ArrayList<String>(this.fullList);
    }

    @Override
    public int getCount() {
        return fullList.size();
    }


    @Override
    public Filter getFilter() {
        // Created once on first request and reused, so every call returns the same filter
        // instance.
        if (mFilter == null) {
            mFilter = new SpinnerAdapter.ArrayFilter();
        }
        return mFilter;
    }

    /**
     * The new list is kept by reference as fullList, but mOriginalValues gets its own copy, so
     * later filtering cannot shrink the caller's data.
     */
    public void refresh(ArrayList<String> data) {
        this.fullList = data;
        mOriginalValues = new ArrayList<String>(this.fullList);

        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // super.getView fetches each row through getItem, which is overridden above, so the drawn
        // rows follow fullList.
        return super.getView(position, convertView, parent);
    }

    public class ArrayFilter extends Filter {
        private final Object lock = new Object();

        private ArrayFilter() {}

        /**
         * Filter runs this on a worker thread and hands the result to publishResults on the UI
         * thread.
         */
        @Override
        public FilterResults performFiltering(CharSequence prefix) {
            FilterResults results = new FilterResults();

            if (mOriginalValues == null) {
                synchronized (lock) {
                    mOriginalValues = new ArrayList<String>(fullList);
                }
            }

            // A null or empty prefix returns a copy of every original value, undoing any earlier
            // filter.
            if (prefix == null || prefix.length() == 0) {
                synchronized (lock) {
                    ArrayList<String> list = new ArrayList<String>(mOriginalValues);
                    results.values = list;
                    results.count = list.size();
                }
            } else {
                // Matching uses contains, not startsWith, after lower-casing both sides in the
                // default locale: "an" keeps both "Andheri" and "Bangalore".
                String prefixString = prefix.toString().toLowerCase(Locale.getDefault());

                ArrayList<String> values = mOriginalValues;
                int count = values.size();

                ArrayList<String> newValues = new ArrayList<>(count);

                for (int i = 0; i < count; i++) {
                    String value = values.get(i);
                    String valueText = value.toLowerCase(Locale.getDefault());

                    if (valueText.contains(prefixString)) {
                        newValues.add(value);
                    }
                }

                results.values = newValues;
                results.count = newValues.size();
            }

            return results;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            //noinspection unchecked
            if (results.values != null) {
                // A null results.values leaves an empty list. Zero matches invalidates the data
                // set instead of reporting a change.
                fullList = (ArrayList<String>) results.values;
            } else {
                fullList = new ArrayList<>();
            }
            if (results.count > 0)
                notifyDataSetChanged();
            else
                notifyDataSetInvalidated();
        }
    }
}
