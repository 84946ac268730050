package com.dradazo.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvalia.BeansLib.OperatorBean;
import com.dradazo.ViewIds;

import java.util.ArrayList;

/**
 * Operator spinner of the recharge screens: each row shows the operator name and, when the app
 * has one, the operator's image, named by the screen's tag ("d" DTH, "po" postpaid, "pr"
 * prepaid) followed by the operator code.
 */
public class SPAdapterRecharge extends ArrayAdapter<OperatorBean> {

    private final Activity context;
    private final int layoutResourceId;
    private final String tag;

    public SPAdapterRecharge(Activity context, int layoutResourceId, ArrayList list, String tag) {
        super(context, layoutResourceId, list);
        this.context = context;
        this.layoutResourceId = layoutResourceId;
        this.tag = tag;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, parent);
    }

    public View getCustomView(int position, ViewGroup parent) {
        View row = context.getLayoutInflater().inflate(layoutResourceId, parent, false);
        OperatorBean operator = getItem(position);
        TextView title = (TextView) row.findViewById(ViewIds.item_text);
        if (title != null) {
            title.setText(operator.operatorName);
        }
        ImageView icon = (ImageView) row.findViewById(ViewIds.item_image);
        if (icon != null) {
            int image = context.getResources().getIdentifier(tag + operator.operatorCode, "drawable", context.getPackageName());
            if (image != 0) {
                icon.setImageResource(image);
            } else {
                icon.setVisibility(View.GONE);
            }
        }
        return row;
    }
}
