package com.nornenix.awesomedialoglibrary;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.example.commonutils.AnimRes;
import com.nornenix.awesomedialoglibrary.interfaces.DialogCallback;
import com.norvalia.LayoutIds;
import com.norvalia.ViewIds;

/**
 * Info dialog with a coloured circle, an icon, a title, a message and up to two buttons. The
 * buttons stay hidden until their text is set; pressing one runs its action, if any, and closes
 * the dialog. The setters return the builder, so calls can be chained.
 */
public class AwesomeDialogBuilder {
    public final View dialogView;
    public final AlertDialog dialog;
    private final Context context;
    private final RelativeLayout coloredCircle;
    private final ImageView icon;
    private final TextView titleView;
    private final TextView messageView;
    private final Button positiveButton;
    private final Button negativeButton;

    public AwesomeDialogBuilder(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        this.context = builder.getContext();
        this.dialogView = LayoutInflater.from(this.context).inflate(LayoutIds.dialog_info, null);
        this.dialog = builder.setView(dialogView).create();
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        coloredCircle = dialogView.findViewById(ViewIds.colored_circle);
        icon = dialogView.findViewById(ViewIds.dialog_icon);
        titleView = dialogView.findViewById(ViewIds.dialog_title);
        messageView = dialogView.findViewById(ViewIds.dialog_message);
        positiveButton = dialogView.findViewById(ViewIds.btDialogYes);
        negativeButton = dialogView.findViewById(ViewIds.btDialogNo);
        positiveButton.setVisibility(View.GONE);
        negativeButton.setVisibility(View.GONE);
        setPositiveButtonClick(null);
        setNegativeButtonClick(null);
    }

    public AwesomeDialogBuilder setTitle(String title) {
        titleView.setText(title);
        return this;
    }

    public AwesomeDialogBuilder setMessage(String message) {
        messageView.setText(message);
        return this;
    }

    public AwesomeDialogBuilder setColoredCircle(int colorRes) {
        coloredCircle.getBackground().setColorFilter(context.getColor(colorRes), PorterDuff.Mode.SRC_IN);
        return this;
    }

    public AwesomeDialogBuilder setDialogIconAndColor(int drawableRes, int colorRes) {
        icon.startAnimation(android.view.animation.AnimationUtils.loadAnimation(context, AnimRes.rubber_band));
        Drawable drawable = context.getDrawable(drawableRes);
        if (drawable != null) {
            drawable.setColorFilter(context.getColor(colorRes), PorterDuff.Mode.SRC_IN);
        }
        icon.setImageDrawable(drawable);
        return this;
    }

    public AwesomeDialogBuilder setPositiveButtonText(String text) {
        positiveButton.setText(text);
        positiveButton.setVisibility(View.VISIBLE);
        return this;
    }

    public AwesomeDialogBuilder setNegativeButtonText(String text) {
        negativeButton.setText(text);
        negativeButton.setVisibility(View.VISIBLE);
        return this;
    }

    public AwesomeDialogBuilder setPositiveButtonTextColor(int colorRes) {
        positiveButton.setTextColor(context.getColor(colorRes));
        return this;
    }

    public AwesomeDialogBuilder setNegativeButtonTextColor(int colorRes) {
        negativeButton.setTextColor(context.getColor(colorRes));
        return this;
    }

    public AwesomeDialogBuilder setPositiveButtonBackgroundColor(int colorRes) {
        positiveButton.getBackground().setColorFilter(context.getColor(colorRes), PorterDuff.Mode.SRC_IN);
        return this;
    }

    public AwesomeDialogBuilder setNegativeButtonBackgroundColor(int colorRes) {
        negativeButton.getBackground().setColorFilter(context.getColor(colorRes), PorterDuff.Mode.SRC_IN);
        return this;
    }

    public AwesomeDialogBuilder setPositiveButtonClick(final DialogCallback action) {
        positiveButton.setOnClickListener(v -> {
            if (action != null) {
                action.onButtonClick();
            }
            dialog.dismiss();
        });
        return this;
    }

    public AwesomeDialogBuilder setNegativeButtonClick(final DialogCallback action) {
        negativeButton.setOnClickListener(v -> {
            if (action != null) {
                action.onButtonClick();
            }
            dialog.dismiss();
        });
        return this;
    }

    public AwesomeDialogBuilder setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public void show() {
        dialog.show();
    }
}
