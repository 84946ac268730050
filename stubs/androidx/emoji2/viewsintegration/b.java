// Stands in for emoji2's EmojiEditableFactory under its R8 name (androidx.emoji2.viewsintegration):
// one shared factory (b, made under lock a); c is the platform's DynamicLayout watcher class when
// there is one.
package androidx.emoji2.viewsintegration;

import android.text.Editable;
import android.text.SpannableStringBuilder;

public final class b extends Editable.Factory {
    public static final Object a = new Object();
    public static volatile b b;
    public static Class c;

    @Override
    public Editable newEditable(CharSequence source) {
        return new SpannableStringBuilder(source);
    }
}
