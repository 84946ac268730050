package com.dradazo;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.norvalia.model.UserType;

public final class ChatKeyListener implements View.OnKeyListener {
    public final Chat_main_Activity chatActivity;

    public ChatKeyListener(Chat_main_Activity chatActivity) {
        this.chatActivity = chatActivity;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        // Only an Enter key press is consumed. Key releases and other keys return false, so the
        // EditText handles them normally.
        if ((event.getAction() != KeyEvent.ACTION_DOWN) || (keyCode != KeyEvent.KEYCODE_ENTER)) {
            return false;
        }

        EditText editText = (EditText) view;
        if (view == this.chatActivity.chatEditText) {
            Chat_main_Activity.sendMessage(this.chatActivity, editText.getText().toString(), UserType.OTHER);
        }
        // The field is cleared on every Enter press, even when the view is not chatEditText and
        // nothing was sent.
        this.chatActivity.chatEditText.setText("");
        return true;
    }
}
