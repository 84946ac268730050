/*
 * Opens a popup of menu icons when a top-menu entry is tapped. It creates a new dialog on the
 * activity, inflates the recycler layout into it, and sizes the window to full width and content
 * height over a transparent background. It then fills a three-column grid with add-money items
 * when the title matches the add-balance string ignoring case, or with money-transfer items
 * otherwise. The dialog is stored in activity.dialog2 and handed to the adapter.
 */
package com.dradazo;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.ClickHandler;
import com.ecommerce.modulelib.SpanLayoutManager;
import com.example.commonutils.StringResources;
import com.dradazo.adapter.AdapterHomeIcon;
import com.dradazo.adapter.AdapterHomeTopIcon;

import java.util.ArrayList;

public final class HomeMenuDialogListener implements AdapterHomeTopIcon.OnDialogMenuCLickListener {

    private final AllMenuActivity activity;

    public HomeMenuDialogListener(AllMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(String title) {
        // The match ignores case, so a title that differs only in letter case still picks the
        // add-money list.
        boolean isAddBalance = title.equalsIgnoreCase(activity.getString(StringResources.cmn_add_balance));

        ArrayList dialogMenuItems = AllMenuActivity.aeps_menu;

        View dialogLayout;
        ImageView close;
        RecyclerView recyclerView;
        AdapterHomeIcon dialogAdapter;
        TextView dialogTitle;

        // Each tap creates a new Dialog and overwrites activity.dialog2, so only the newest
        // dialog stays referenced.
        activity.dialog2 = new Dialog(activity);
        activity.dialog2.getWindow();

        // It is inflated with a null parent, so no parent layout params apply to the root; the
        // window attributes set below fix the width and height instead.
        dialogLayout = activity.getLayoutInflater().inflate(LayoutResources.dialog_recyclerview, null);
        activity.dialog2.setContentView(dialogLayout);
        Window dialogWindow = activity.dialog2.getWindow();
        // getWindow can return null, in which case the sizing is skipped and the dialog keeps its
        // default window size.
        if (dialogWindow != null) {
            dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(lp);
        }

        dialogTitle = dialogLayout.findViewById(ViewIds.tvTitle);
        close = dialogLayout.findViewById(ViewIds.ivClose);
        recyclerView = dialogLayout.findViewById(ViewIds.recyclerView);

        dialogTitle.setText(title);

        // A fresh list is built on each tap, so items from an earlier dialog never carry over into
        // the new adapter.
        dialogMenuItems = new ArrayList<>();
        if (!isAddBalance){
            dialogMenuItems.addAll(activity.buildMoneyTransferItems());
        }else {
            dialogMenuItems.addAll(activity.buildAddMoneyItems());
        }

        dialogAdapter = new AdapterHomeIcon(activity, dialogMenuItems, activity.dialog2);

        // Sets the column count; for example, six items fill two rows of three.
        int dialogSpanCount = 3;
        recyclerView.setLayoutManager(new SpanLayoutManager(dialogSpanCount, 2));
        RecyclerView.ItemAnimator dialogAnimator = new DefaultItemAnimator();
        recyclerView.setItemAnimator(dialogAnimator);
        recyclerView.setAdapter(dialogAdapter);

        // The close icon gets a ClickHandler built from the activity and code 12, and that handler
        // decides what closing does.
        close.setOnClickListener(new ClickHandler(activity, 12));
        activity.dialog2.show();
    }
}
