// Stands in for the task listeners R8 merged under this name (androidx.core.view): with a callback,
// a failure is handed to it; kind 8 ends the in-app review flow, which needs nothing more.
package androidx.core.view;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;

public final class k implements OnFailureListener, OnCompleteListener {
    public final int a;
    public final kotlin.jvm.functions.Function1 b;

    public k(kotlin.jvm.functions.Function1 callback) {
        this.a = 0;
        this.b = callback;
    }

    public k(int kind) {
        this.a = kind;
        this.b = null;
    }

    @Override
    public void onFailure(Exception e) {
        if (b != null) {
            b.invoke(e);
        }
    }

    @Override
    public void onComplete(Task task) {
    }
}
