/*
 * Clipboard listener that, on each change, reads the first clip item as text and finds the first
 * standalone run of four to six digits. It posts that run to the main thread. SmartInputField
 * registers it through its OTP helper and unregisters it when detached.
 */
package com.norvalia.customView;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.activity.s;

import com.google.firebase.messaging.t;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class OtpClipboardListener implements ClipboardManager.OnPrimaryClipChangedListener {

    /**
     * Its b_3 field is cast to the ClipboardManager, and c_3 to the Context used to coerce clip
     * text.
     */
    public final t helper;

    public OtpClipboardListener(t helper) {
        this.helper = helper;
    }

    @Override
    public void onPrimaryClipChanged() {
        ClipboardManager cm = (ClipboardManager) helper.b_3;

        if (!cm.hasPrimaryClip()) return;

        ClipData clip = cm.getPrimaryClip();
        if (clip != null && clip.getItemCount() > 0) {
            CharSequence text = clip.getItemAt(0).coerceToText((Context) helper.c_3);
            if (text != null) {
                String clipboardText = text.toString();
                // Word boundaries mean "Code 482913." yields "482913", while a seven-digit run
                // such as "1234567" yields no match.
                Pattern pattern = Pattern.compile("\\b(\\d{4,6})\\b");
                Matcher matcher = pattern.matcher(clipboardText);
                if (matcher.find()) {
                    String otp = matcher.group(1);

                    // hand the OTP over on the main thread
                    new Handler(Looper.getMainLooper()).post(new s(4, this, otp));
                }
            }
        }
    }
}
