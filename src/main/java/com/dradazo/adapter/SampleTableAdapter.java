package com.dradazo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvalia.tablefixheaders.TableAdapter;

/**
 * Table adapter whose cells are text: each cell inflates the layout getLayoutResource names and
 * shows getCellString in its android:id/text1 view.
 */
public abstract class SampleTableAdapter implements TableAdapter {
    private final Context context;

    public SampleTableAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View getView(int row, int column, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(getLayoutResource(row, column), parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(getCellString(row, column));
        return convertView;
    }

    public abstract String getCellString(int row, int column);

    public abstract int getLayoutResource(int row, int column);
}
