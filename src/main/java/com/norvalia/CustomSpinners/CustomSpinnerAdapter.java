package com.norvalia.CustomSpinners;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * Text rows of a CustomSpinner, each shown in the given row layout.
 */
public class CustomSpinnerAdapter extends ArrayAdapter<String> {

    public CustomSpinnerAdapter(Context context, int resource) {
        super(context, resource);
    }
}
