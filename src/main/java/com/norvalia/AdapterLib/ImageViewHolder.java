/*
 * RecyclerView holder with a public imageView field that the constructor leaves null until
 * something assigns it.
 */
package com.norvalia.AdapterLib;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class ImageViewHolder extends RecyclerView.ViewHolder {

    public ImageView imageView;

    public ImageViewHolder(View view) {
        super(view);
    }
}
