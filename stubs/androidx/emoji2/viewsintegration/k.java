// Stands in for emoji2's EmojiTextWatcher under its R8 name (androidx.emoji2.viewsintegration):
// once EmojiCompat is loaded, new text typed into the field is processed for emoji.
package androidx.emoji2.viewsintegration;

import android.text.Editable;
import android.text.Spannable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.emoji2.text.EmojiCompat;

public final class k implements TextWatcher {
    public final EditText a;

    public k(EditText editText) {
        this.a = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (a.isInEditMode() || before > count || !(s instanceof Spannable) || !EmojiCompat.isConfigured()) {
            return;
        }
        if (EmojiCompat.get().getLoadState() == EmojiCompat.LOAD_STATE_SUCCEEDED) {
            EmojiCompat.get().process(s, start, start + count, Integer.MAX_VALUE, EmojiCompat.REPLACE_STRATEGY_DEFAULT);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
