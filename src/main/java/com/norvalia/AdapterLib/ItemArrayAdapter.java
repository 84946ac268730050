package com.norvalia.AdapterLib;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.norvalia.BeansLib.StateBean;
import com.norvalia.StringPair;
import com.norvalia.ViewIds;
import com.nornenix.KeyValuePair;
import com.nornenix.IdRes;

import java.util.ArrayList;

/**
 * Adapter whose mode selects the element type and the label it fills: 0 StateBean, 1 this
 * library's StringPair, 2 the nornenix MasterItem (its name), any other value KeyValuePair. Every
 * element must be of the mode's type, or the cast in createItemView throws ClassCastException.
 */
public final class ItemArrayAdapter extends ArrayAdapter {
    public int layoutId;
    public ArrayList items;
    public final int mode;

    /**
     * The same list goes to the superclass and into items, so for mode 0 super.getCount() and
     * items.size() count one list.
     */
    public ItemArrayAdapter(int layoutRes, FragmentActivity activity, ArrayList items) {
        super(activity, layoutRes, items);
        this.items = items;
        this.layoutId = layoutRes;
        this.mode = 0;
    }

    /**
     * This constructor sets neither items nor layoutId; they keep their defaults, null and 0,
     * until assigned.
     */
    public ItemArrayAdapter(Context context, int textViewResId, int mode) {
        super(context, textViewResId);
        this.mode = mode;
    }

    @Override
    public int getCount() {
        // Mode 2 counts the items field, not the superclass's list, so items must be assigned
        // before the adapter is shown.
        switch (mode) {
            case 2:
                return items.size();
            default:
                return super.getCount();
        }
    }

    @Override
    public final View getDropDownView(int position, View convertView, ViewGroup parent) {
        switch (mode) {
            case 0:
                return createItemView(parent, position);
            case 1:
                return createItemView(parent, position);
            case 2:
                return createItemView(parent, position);
            default:
                return createItemView(parent, position);
        }
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        switch (mode) {
            case 0:
                return createItemView(parent, position);
            case 1:
                return createItemView(parent, position);
            case 2:
                return createItemView(parent, position);
            default:
                return createItemView(parent, position);
        }
    }

    /**
     * Inflated with attachToRoot false, so parent only supplies layout params and the caller
     * attaches the returned view. The layout must hold a TextView with ViewIds.desc (modes 0 and
     * 1) or IdRes.desc (mode 2 and default), or setText throws NullPointerException.
     */
    public final View createItemView(ViewGroup parent, int position) {
        switch (mode) {
            case 0: {
                // Step 1: Inflate the view using the custom layout
                View view = ((LayoutInflater) getContext()
                        .getSystemService(getContext().LAYOUT_INFLATER_SERVICE))
                        .inflate(layoutId, parent, false);

                // Step 2: Get the StateBean object from the ArrayList
                StateBean tv = (StateBean) items.get(position);

                // Step 3: Find the desc by its ID and set the Description
                TextView textViewDetails = (TextView) view.findViewById(ViewIds.desc);
                textViewDetails.setText(tv.stateName);
                return view;
            }
            case 1: {
                // Step 1: Inflate the view using the custom layout
                View view = ((LayoutInflater) getContext()
                        .getSystemService(getContext().LAYOUT_INFLATER_SERVICE))
                        .inflate(layoutId, parent, false);

                // Step 2: Get the StringPair object from the ArrayList
                StringPair tv = (StringPair) items.get(position);

                // Step 3: Find the desc by its ID and set the Description
                TextView textViewDetails = (TextView) view.findViewById(ViewIds.desc);
                // Only the first value of the pair is shown.
                textViewDetails.setText(tv.first);
                return view;
            }
            case 2: {
                // Step 1: Inflate the view using the custom layout
                View view = ((LayoutInflater) getContext()
                        .getSystemService(getContext().LAYOUT_INFLATER_SERVICE))
                        .inflate(layoutId, parent, false);

                // Step 2: Get the MasterItem object from the ArrayList
                com.nornenix.MasterItem tv = (com.nornenix.MasterItem) items.get(position);

                // Step 3: Find the desc by its ID and set the Description
                TextView textViewDetails = (TextView) view.findViewById(IdRes.desc);
                textViewDetails.setText(tv.name);
                return view;
            }
            default: {
                // Step 1: Inflate the view using the custom layout
                View view = ((LayoutInflater) getContext()
                        .getSystemService(getContext().LAYOUT_INFLATER_SERVICE))
                        .inflate(layoutId, parent, false);

                // Step 2: Get the KeyValuePair object from the ArrayList
                KeyValuePair tv = (KeyValuePair) items.get(position);

                // Step 3: Find the desc by its ID and set the Description
                TextView textViewDetails = (TextView) view.findViewById(IdRes.desc);
                // The key, not the value, is the displayed text.
                textViewDetails.setText(tv.key);
                return view;
            }
        }
    }

}
