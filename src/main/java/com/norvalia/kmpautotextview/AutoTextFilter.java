/*
 * Gives an Android autocomplete Filter two behaviours, picked by kind. Kind 0 passes a
 * KMPAutoTextAdapter's whole item list through unchanged. Any other kind keeps the StringAdapter
 * items that contain the typed text, ignoring case. performFiltering builds the FilterResults, and
 * the platform runs it off the UI thread. publishResults then stores them and notifies the adapter
 * on the UI thread.
 */
package com.norvalia.kmpautotextview;

import android.widget.BaseAdapter;
import android.widget.Filter;

import com.nornenix.adpter.StringAdapter;

import java.util.ArrayList;
import java.util.Locale;

public final class AutoTextFilter extends Filter {

    /**
     * Picks the branch in both methods. 0 means the adapter must be a KMPAutoTextAdapter, and any
     * other value means a StringAdapter; a mismatch fails at the casts.
     */
    public final int kind;

    public final BaseAdapter adapter;

    public AutoTextFilter(BaseAdapter baseAdapter, int kind) {
        this.kind = kind;
        this.adapter = baseAdapter;
    }

    @Override
    public final Filter.FilterResults performFiltering(CharSequence charSequence) {
        switch (this.kind) {
            case 0:
                Filter.FilterResults filterResults = new Filter.FilterResults();
                KMPAutoTextAdapter textAdapter = (KMPAutoTextAdapter) this.adapter;
                // Creates the list on first use, so the count below is zero instead of a null
                // dereference; this writes the adapter's field from the filtering thread.
                if (textAdapter.items == null) {
                    textAdapter.items = new ArrayList();
                }
                ArrayList itemList = textAdapter.items;
                // The typed text is ignored in this branch, and the results hold the adapter's own
                // list object.
                filterResults.values = itemList;
                filterResults.count = itemList.size();
                return filterResults;
            default:
                Filter.FilterResults stringResults = new Filter.FilterResults();
                if (charSequence == null || charSequence.length() == 0) {
                    throw null;
                }
                // Both sides are lowercased with the default locale, so typing "Ban" becomes "ban"
                // and matches "State Bank" because "state bank" contains "ban".
                String lowerCase = charSequence.toString().toLowerCase(Locale.getDefault());
                ArrayList allItems = ((StringAdapter) this.adapter).items;
                int size = allItems.size();
                // Sized to every item, the most that can match; matches keep the source list's
                // order.
                ArrayList matches = new ArrayList(size);
                for (int index = 0; index < size; index++) {
                    String item = (String) allItems.get(index);
                    if (item.toLowerCase(Locale.getDefault()).contains(lowerCase)) {
                        matches.add(item);
                    }
                }
                stringResults.values = matches;
                stringResults.count = matches.size();
                return stringResults;
        }
    }

    @Override
    public final void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
        switch (this.kind) {
            case 0:
                // Nothing is stored back here because the adapter already owns the list; a count
                // of zero invalidates the data set instead of refreshing it.
                if (filterResults.count > 0) {
                    ((KMPAutoTextAdapter) this.adapter).notifyDataSetChanged();
                    return;
                } else {
                    ((KMPAutoTextAdapter) this.adapter).notifyDataSetInvalidated();
                    return;
                }
            default:
                Object values = filterResults.values;
                StringAdapter stringAdapter = (StringAdapter) this.adapter;
                // A null values object is replaced by an empty list, so filtered is never left
                // null.
                if (values != null) {
                    stringAdapter.filtered = (ArrayList) values;
                } else {
                    stringAdapter.filtered = new ArrayList();
                }
                if (filterResults.count > 0) {
                    stringAdapter.notifyDataSetChanged();
                    return;
                } else {
                    stringAdapter.notifyDataSetInvalidated();
                    return;
                }
        }
    }
}
