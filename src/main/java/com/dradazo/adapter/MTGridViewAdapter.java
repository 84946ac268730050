/*
 * Fills a GridView whose cells pair each text with the image resource at the same index in a
 * second array. getView inflates a cell or reuses the one given, then sets its text and image.
 */
package com.dradazo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dradazo.R;

public class MTGridViewAdapter extends BaseAdapter {
    private final Context mContext;
    private final int[] Imageid;
    private final String[] string;

    /**
     * Overwritten by every getView call, so they only hold the views of the latest cell.
     */
    TextView textView;
    ImageView imageView;

    public MTGridViewAdapter(Context context, String[] text, int[] imageid) {
        mContext = context;
        Imageid=imageid;
        string=text;
    }
    @Override
    public int getCount() {
        // The count comes from the text array alone, so imageid must be at least as long as text
        // or getView throws.
        return string.length;
    }

    @Override
    public Object getItem(int i) {
        // getItem and getItemId give no data, so callers cannot get a cell's values through the
        // adapter.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }


    public View getView(int position, View convertView,ViewGroup parent) {
        View grid;
        LayoutInflater myLayoutInflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (convertView == null) {
            grid = new View(mContext);
            // With a null parent the inflater does not apply the layout's root layout parameters.
            grid = myLayoutInflater.inflate(R.layout.mt_gridview_row, null);
        } else {
            grid = (View) convertView;
        }
        // look up the views of this cell, also when it is a recycled one
        textView = (TextView) grid.findViewById(R.id.gridview_text);
        imageView=(ImageView)grid.findViewById(R.id.gridview_image);

        textView.setText(string[position]);
        imageView.setImageResource(Imageid[position]);
        return grid;
    }
}
