// Stands in for kotlinx-coroutines-android's HandlerContext under its R8 name
// (kotlinx.coroutines.android): a_4 is the handler its work is posted to.
package kotlinx.coroutines.android;

import android.os.Handler;

public final class c {
    public final Handler a_4;

    public c(Handler handler) {
        this.a_4 = handler;
    }
}
