// Stands in for androidx.core's font request failure report under its R8 name (androidx.core.provider):
// tells the waiting font callback why no typeface came.
package androidx.core.provider;

public final class a implements Runnable {
    public final int a;
    public final int b;
    public final com.airbnb.lottie.network.e c;

    public a(int reason, int kind, com.airbnb.lottie.network.e callback) {
        this.a = reason;
        this.b = kind;
        this.c = callback;
    }

    @Override
    public void run() {
        ((androidx.core.content.res.ResourcesCompat.FontCallback) c.b_3).onFontRetrievalFailed(a);
    }
}
