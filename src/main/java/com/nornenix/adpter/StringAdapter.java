package com.nornenix.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.norvalia.kmpautotextview.AutoTextFilter;

import java.util.ArrayList;

/**
 * Suggestion list of plain strings: items holds every entry, filtered the ones matching the typed
 * text (AutoTextFilter kind 1), which the list shows.
 */
public final class StringAdapter extends BaseAdapter implements Filterable {
    public final Context context;
    public final ArrayList items;
    public ArrayList filtered;

    public StringAdapter(Context context, ArrayList items) {
        this.context = context;
        this.items = items;
        this.filtered = items;
    }

    @Override
    public int getCount() {
        return filtered.size();
    }

    @Override
    public Object getItem(int position) {
        return filtered.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        ((TextView) row.findViewById(android.R.id.text1)).setText((String) filtered.get(position));
        return row;
    }

    @Override
    public Filter getFilter() {
        return new AutoTextFilter(this, 1);
    }
}
