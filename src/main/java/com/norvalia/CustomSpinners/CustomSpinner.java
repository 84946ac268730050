package com.norvalia.CustomSpinners;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

/**
 * Spinner that keeps the adapter its screen fills in customAdapter.
 */
public class CustomSpinner extends AppCompatSpinner {
    public CustomSpinnerAdapter customAdapter;

    public CustomSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
