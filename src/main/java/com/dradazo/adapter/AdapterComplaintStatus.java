package com.dradazo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dradazo.R;
import com.norvalia.BeansLib.ComplaintItem;

import java.util.ArrayList;

/**
 * Rows of the complaint status report: id, date, type, description, status and the reply of each
 * complaint (ComplaintItem).
 */
public class AdapterComplaintStatus extends ArrayAdapter {
    private final int layoutRes;
    private final ArrayList items;

    public AdapterComplaintStatus(Context context, int layoutRes, ArrayList items) {
        super(context, layoutRes, items);
        this.layoutRes = layoutRes;
        this.items = items;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(getContext()).inflate(layoutRes, parent, false);
        }
        ComplaintItem item = (ComplaintItem) items.get(position);
        ((TextView) view.findViewById(R.id.complaint_id)).setText(item.complaintId);
        ((TextView) view.findViewById(R.id.complaint_date)).setText(item.complaintDate);
        ((TextView) view.findViewById(R.id.complaint_type)).setText(item.complaintType);
        ((TextView) view.findViewById(R.id.complaint_desc)).setText(item.description);
        ((TextView) view.findViewById(R.id.complaint_state)).setText(item.status);
        ((TextView) view.findViewById(R.id.reply)).setText(item.reply);
        return view;
    }
}
