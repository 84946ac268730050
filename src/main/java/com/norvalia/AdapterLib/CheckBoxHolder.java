/*
 * View holder for a RecyclerView row with one checkbox; the constructor leaves checkBox null, so
 * whoever creates the holder must assign it.
 */
package com.norvalia.AdapterLib;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

public final class CheckBoxHolder extends RecyclerView.ViewHolder {
    public AppCompatCheckBox checkBox;

    public CheckBoxHolder(View view) {
        super(view);
    }
}
