/*
 * Wraps an AlertDialog built from the info layout and keeps its views in Object fields, which each
 * method casts back to the widget type it needs. The constructor inflates and styles the views.
 * The setters later change text, visibility and click handling. putAutoMetadata and build() read
 * the same fields as event properties passed to h, so what they hold depends on how the object was
 * filled.
 */
package com.norvalia.awesomedialoglibrary;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;

import com.norvalia.LayoutIds;
import com.norvalia.ViewIds;
import com.norvalia.awesomedialoglibrary.interfaces.DialogActionListener;
import com.example.commonutils.ColorRes;
import com.example.commonutils.CommonIds;
import com.google.android.datatransport.runtime.h;
import com.google.android.datatransport.runtime.EncodedPayload;

import java.util.HashMap;

public final class InfoDialog {
    public Object coloredCircle;
    public Object yesButton;
    public Object noButton;
    public Object dialog;
    public Object icon;
    public Object titleView;
    public Object messageView;
    public Object message2View;
    public Object view;
    public Object context;

    /**
     * context must be stored before the styling calls at the end, because each of them resolves
     * colours or drawables through it. A view id missing from the layout leaves its field null,
     * and those helpers skip it.
     */
    public InfoDialog(Context context) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        this.view = LayoutInflater.from(dialogBuilder.getContext()).inflate(LayoutIds.dialog_info, null);
        this.dialog = dialogBuilder.setView((View)this.view).create();

        // The transparent background lets the inflated layout draw the visible background, and the
        // title feature is dropped. Both steps are skipped when the dialog has no window.
        if (((android.app.Dialog)this.dialog).getWindow() != null) {
            ((android.app.Dialog)this.dialog).getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            ((android.app.Dialog)this.dialog).getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }

        this.icon = ((View)this.view).findViewById(ViewIds.dialog_icon);
        this.titleView = ((View)this.view).findViewById(ViewIds.dialog_title);
        this.messageView = ((View)this.view).findViewById(ViewIds.dialog_message);
        this.message2View = ((View)this.view).findViewById(ViewIds.dialog_message2);
        this.coloredCircle = ((View)this.view).findViewById(ViewIds.colored_circle);
        this.context = context;
        this.yesButton = ((View)this.view).findViewById(ViewIds.btDialogYes);
        this.noButton = ((View)this.view).findViewById(ViewIds.btDialogNo);

        tintCircle(ColorRes.dialogInfoBackgroundColor);
        animateIcon(CommonIds.ic_dialog_info, ColorRes.white);
        setYesButtonBackground();
        setNoButtonBackground();
        ((AlertDialog)this.dialog).setCancelable(true);
    }

    /**
     * Adds a pair to the map held in message2View. If that field is null, an IllegalStateException
     * naming autoMetadata is thrown. A repeated key replaces the earlier value, as HashMap.put
     * does.
     */
    public void putAutoMetadata(String key, String value) {
        HashMap metadata = (HashMap) message2View;
        if (metadata == null) {
            throw new IllegalStateException("Property \"autoMetadata\" has not been set");
        }
        metadata.put(key, value);
    }

    // Builds the event, listing every required property that is still unset.
    public h build() {
        // Each property name carries its own leading space. For example, with dialog and icon null
        // and the rest set, missing becomes " transportName encodedPayload" and the exception
        // reads "Missing required properties: transportName encodedPayload".
        String missing;
        if (dialog == null) {
            missing = " transportName";
        } else {
            missing = "";
        }
        if (icon == null) {
            missing = missing.concat(" encodedPayload");
        }
        if (titleView == null) {
            missing = com.norvalia.StringJoin.join(missing, " eventMillis");
        }
        if (messageView == null) {
            missing = com.norvalia.StringJoin.join(missing, " uptimeMillis");
        }
        if (message2View == null) {
            missing = com.norvalia.StringJoin.join(missing, " autoMetadata");
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missing));
        }
        // Only dialog, icon, titleView, messageView and message2View are checked. The other five
        // fields are passed as they are, each cast to the type that h's constructor takes in that
        // position.
        return new h((String) dialog, (Integer) view, (EncodedPayload) icon, (Long) titleView, (Long) messageView,
                (HashMap) message2View, (Integer) coloredCircle, (String) context, (byte[]) yesButton,
                (byte[]) noButton);
    }

    public void tintCircle(int colorRes) {
        if (((RelativeLayout)coloredCircle) != null) {
            int color = androidx.core.content.ContextCompat.getColor(((Context)context), colorRes);
            ((RelativeLayout)coloredCircle).getBackground().setColorFilter(color, android.graphics.PorterDuff.Mode.SRC_IN);
        }
    }

    /**
     * The tint is applied only when getDrawable returns a drawable. Whatever it returned is then
     * set on the icon after the rubber_band animation starts.
     */
    public void animateIcon(int drawableRes, int tintColor) {
        if (((ImageView)icon) != null) {
            android.view.animation.Animation rubberBand = android.view.animation.AnimationUtils.loadAnimation(((Context)context), com.example.commonutils.AnimRes.rubber_band);
            ((ImageView)icon).startAnimation(rubberBand);
            ImageView imageView = ((ImageView)icon);
            Context dialogContext = (Context)this.context;
            Drawable drawable = dialogContext.getDrawable(drawableRes);

            if (drawable != null) {
                int color = androidx.core.content.ContextCompat.getColor(dialogContext, tintColor);
                drawable.setColorFilter(color, android.graphics.PorterDuff.Mode.SRC_IN);
            }

            imageView.setImageDrawable(drawable);
        }
    }

    /**
     * Among the methods shown, this is the only one that makes the no button visible.
     */
    public void showNoButton() {
        if (((Button)noButton) != null) {
            ((Button)noButton).setTextColor(((Context)context).getColor(com.example.commonutils.ColorRes.white));
            ((Button)noButton).setVisibility(View.VISIBLE);
        }
    }

    public void setNoButtonBackground() {
        if (((Button)noButton) != null) {
            ((Button)noButton).setBackground(((Context)context).getDrawable(CommonIds.ic_btn_bg));
        }
    }



    /**
     * Button type 0 selects DialogClickListener's first branch.
     */
    public void setYesClickListener(final DialogActionListener dialogActionListener) {
        DialogClickListener dialogClickListener = new DialogClickListener(InfoDialog.this, dialogActionListener, 0);
        ((Button)yesButton).setOnClickListener(dialogClickListener);
    }

    /**
     * Setting the text also makes the yes button visible, so callers need no separate show call.
     */
    public void setYesText(String str) {
        if (((Button)yesButton) != null) {
            ((Button)yesButton).setText(str);
            ((Button)yesButton).setVisibility(View.VISIBLE);
        }
    }

    public void styleYesButton() {
        if (((Button)yesButton) != null) {
            ((Button)yesButton).setTextColor(((Context)context).getColor(com.example.commonutils.ColorRes.white));
        }
    }

    public void setYesButtonBackground() {
        if (((Button)yesButton) != null) {
            ((Button)yesButton).setBackground(((Context)context).getDrawable(CommonIds.ic_btn_bg));
        }
    }

    /**
     * Leaves every field null, so putAutoMetadata throws and the null-checking view helpers do
     * nothing.
     */
    public InfoDialog() {}
}
