/*
 * Copies a product's copyText to the system clipboard on a long press, using the owning
 * MultiViewAdapter's context for the clipboard service and for the confirmation toasts.
 */
package com.ecommerce.modulelib.EcommAdapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.norvalia.AdapterLib.MultiViewAdapter;
import com.ecommerce.modulelib.EcommBeans.BuyMode;

public final class CopyLongClickListener implements View.OnLongClickListener {
    public final MultiViewAdapter owner;
    public final BuyMode product;

    public CopyLongClickListener(MultiViewAdapter owner, BuyMode product) {
        this.owner = owner;
        this.product = product;
    }

    @Override
    public boolean onLongClick(View view) {
        Context context = ((Context) this.owner.context);
        String text = product.copyText;
        // isBlank treats empty or whitespace-only text as nothing to copy, so the clipboard is
        // left unchanged.
        if (kotlin.text.StringsKt.isBlank(text)) {
            Toast.makeText(context, "Nothing to copy", Toast.LENGTH_SHORT).show();
        } else {
            ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("Copied Text", text);
            clipboardManager.setPrimaryClip(clipData);
            Toast.makeText(context, "Copied to clipboard", Toast.LENGTH_SHORT).show();
        }
        // Returning false leaves the long click unconsumed, so other handling of it can still run.
        return false;
    }
}
