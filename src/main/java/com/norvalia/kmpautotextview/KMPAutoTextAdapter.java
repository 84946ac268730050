package com.norvalia.kmpautotextview;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Popup rows of a KMPAutoComplTextView: the matching texts, the typed part in the highlight colour.
 */
public class KMPAutoTextAdapter extends BaseAdapter implements Filterable {
    public ArrayList items = new ArrayList();
    public final KMPAutoComplTextView owner;

    public KMPAutoTextAdapter(KMPAutoComplTextView owner) {
        this.owner = owner;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = (TextView) convertView;
        if (row == null) {
            row = (TextView) LayoutInflater.from(parent.getContext())
                    .inflate(android.R.layout.simple_dropdown_item_1line, parent, false);
        }
        String text = (String) items.get(position);
        SpannableString shown = new SpannableString(text);
        if (owner.filteredSuggestions != null && position < owner.filteredSuggestions.size()) {
            Suggestion match = owner.filteredSuggestions.get(position);
            shown.setSpan(new ForegroundColorSpan(owner.highlightColor), match.start, match.end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        row.setText(shown);
        row.setTextColor(owner.completionTextColor);
        if (owner.completionTextSize > 0) {
            row.setTextSize(TypedValue.COMPLEX_UNIT_PX, owner.completionTextSize);
        }
        return row;
    }

    @Override
    public Filter getFilter() {
        return new AutoTextFilter(this, 0);
    }
}
