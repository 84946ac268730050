package com.dradazo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.norvalia.BeansLib.GroupPatternBean;
import com.dradazo.ViewIds;

import java.util.ArrayList;

/**
 * Spinner adapter for the group and pattern lists. Each row shows the bean's name in the desc
 * TextView of the row layout: the pattern name when pattern is true, else the group name; a bean
 * that holds only the other kind of name shows that one.
 */
public class SPPatternGroupAdapter extends ArrayAdapter<GroupPatternBean> {
    ArrayList<GroupPatternBean> data;
    int layoutResourceId;
    boolean pattern;

    public SPPatternGroupAdapter(Context context, int layoutResourceId, ArrayList<GroupPatternBean> rowsData, boolean pattern) {
        super(context, layoutResourceId, rowsData);
        this.data = rowsData;
        this.layoutResourceId = layoutResourceId;
        this.pattern = pattern;
    }

    public View getCustomView(int position, View convertView, ViewGroup parent) {
        View rowView = LayoutInflater.from(getContext()).inflate(layoutResourceId, parent, false);
        TextView title = (TextView) rowView.findViewById(ViewIds.desc);
        GroupPatternBean row = data.get(position);
        String first = pattern ? row.patternName : row.groupName;
        String other = pattern ? row.groupName : row.patternName;
        title.setText(first != null ? first : other);
        return rowView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }
}
