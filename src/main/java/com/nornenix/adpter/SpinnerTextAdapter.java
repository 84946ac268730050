package com.nornenix.adpter;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * Spinner adapter for plain text options: each row is the given layout, the option's text goes
 * into the TextView with the given id, in the closed spinner and in its drop-down alike.
 */
public class SpinnerTextAdapter extends ArrayAdapter<String> {

    public SpinnerTextAdapter(Context context, int layoutResId, int textViewResId, List<String> items) {
        super(context, layoutResId, textViewResId, items);
        setDropDownViewResource(layoutResId);
    }
}
