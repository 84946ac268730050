package com.norvalia.AdapterLib;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Tap on an image of a ReportListAdapter pager (mode 0): shows that image full screen; a tap on
 * the full-screen image closes it.
 */
public final class ImageClickListener implements View.OnClickListener {
    public final ReportListAdapter adapter;
    public final int position;

    public ImageClickListener(ReportListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        Context context = (Context) adapter.owner;
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Glide.with(context).load((String) adapter.items.get(position)).into(image);
        dialog.show();
    }
}
