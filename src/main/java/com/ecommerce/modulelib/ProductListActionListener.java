/*
 * Handles the product list screen's clickable actions through one listener class, where the
 * actionId passed at construction picks the action. An actionId of 0 asks the activity to fetch
 * categories, and 1 starts voice search once microphone permission is held. An actionId of 2 opens
 * the cart screen, and any other value shows a single-choice sort dialog. Each branch works on the
 * same ProductListActivity reference held by the listener.
 */
package com.ecommerce.modulelib;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.norvalia.docReader.DialogClickListener;

public final class ProductListActionListener implements View.OnClickListener {
    /**
     * Fixed per instance; only 0, 1 and 2 have their own branches, so every other value, including
     * negatives, opens the sort dialog.
     */
    public final int actionId;

    public final ProductListActivity activity;

    public ProductListActionListener(ProductListActivity productListActivity, int i) {
        this.actionId = i;
        this.activity = productListActivity;
    }

    @Override
    public final void onClick(View view) {
        ProductListActivity activity = this.activity;
        switch (actionId) {
            case 0: {
                String[] sortOptions = ProductListActivity.SORT_OPTIONS;
                activity.fetchCategories();
                return;
            }
            case 1: {
                String[] sortOptions = ProductListActivity.SORT_OPTIONS;
                activity.getClass();
                // A result of 0 means PERMISSION_GRANTED; otherwise this click only requests the
                // permission, and Android reports the user's answer to the activity under request
                // code 200.
                if (ContextCompat.checkSelfPermission(activity, "android.permission.RECORD_AUDIO") != 0) {
                    ActivityCompat.requestPermissions(activity, new String[]{"android.permission.RECORD_AUDIO"}, 200);
                    return;
                } else {
                    activity.startVoiceSearch();
                    return;
                }
            }
            case 2: {
                String[] sortOptions = ProductListActivity.SORT_OPTIONS;
                activity.getClass();
                activity.startActivity(new Intent(activity, CartActivity.class));
                return;
            }
            default: {
                String[] sortOptions = ProductListActivity.SORT_OPTIONS;
                // The checked item starts at activity.sortMode, so that value must be a valid
                // index into SORT_OPTIONS; Cancel has no listener and just closes the dialog.
                new AlertDialog.Builder(activity)
                        .setTitle("Sort By")
                        .setSingleChoiceItems(ProductListActivity.SORT_OPTIONS, activity.sortMode, new DialogClickListener(activity, 2))
                        .setNegativeButton("Cancel", null)
                        .show();
                return;
            }
        }
    }
}
