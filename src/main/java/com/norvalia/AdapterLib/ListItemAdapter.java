package com.norvalia.AdapterLib;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.solritra.dmrcmnmoneytransfer.Beans.BankItem;

import java.util.ArrayList;

/**
 * Spinner adapter of the money-transfer bank gateways: each row shows the gateway's name, and the
 * selection listener reads the chosen BankItem from items.
 */
public final class ListItemAdapter extends ArrayAdapter {
    public final ArrayList items;

    public ListItemAdapter(Context context, ArrayList items) {
        super(context, android.R.layout.simple_spinner_dropdown_item, items);
        this.items = items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = (TextView) super.getView(position, convertView, parent);
        row.setText(((BankItem) items.get(position)).name);
        return row;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        TextView row = (TextView) super.getDropDownView(position, convertView, parent);
        row.setText(((BankItem) items.get(position)).name);
        return row;
    }
}
