package com.dradazo.upiCollectDialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import kotlin.jvm.internal.Ref;

/**
 * Button of the UPI collect-link dialog. Kind 1 ("Share") offers the link held in the ref to the
 * apps that take plain text.
 */
public final class UpiCollectClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Ref.ObjectRef<String> link;
    public final Activity activity;

    public UpiCollectClickListener(int kind, Ref.ObjectRef<String> link, Activity activity) {
        this.kind = kind;
        this.link = link;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (kind == 1) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, link.element);
            activity.startActivity(Intent.createChooser(intent, "Share"));
        }
    }
}
