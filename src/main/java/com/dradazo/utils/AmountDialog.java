package com.dradazo.utils;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.norvalia.customView.SmartInputField;
import com.google.firebase.sessions.CallbackDispatcher;

/**
 * Dialog with an input field, an action button and a message view.
 */
public final class AmountDialog extends Dialog {

    /** The input field. */
    public SmartInputField inputField;

    /** Text view for messages. */
    public TextView messageView;

    /** Button for the primary action. */
    public Button actionButton;

    /** Holds the fragment whose amount text is refreshed after a successful request. */
    public CallbackDispatcher session;

    /** Passed to the error dialog shown when a request fails. */
    public FragmentActivity fragmentManager;

    /**
     * Creates a new AmountDialog.
     *
     * @param context        The context used by the dialog.
     */
    public AmountDialog(Context context) {
        // No field is set here. Callers assign session and fragmentManager before a request
        // finishes; a null session only skips the refresh.
        super(context);
    }
}
