// Stands in for the Cashfree payment SDK's GooglePlayIntegrityHandler (com.cashfree.pg.core.hidden.payment.handler):
// hands the Play Integrity token, or why there is none, to the waiting callback.
package com.cashfree.pg.core.hidden.payment.handler;

import java.util.concurrent.TimeoutException;

public final class GooglePlayIntegrityHandler {
    public final IntegrityCallback a;

    public GooglePlayIntegrityHandler(IntegrityCallback callback) {
        this.a = callback;
    }

    public interface IntegrityCallback {
        void onIntegrityToken(String token);

        void onIntegrityFailure(Exception e);
    }

    /** The integrity token arrived. */
    public static void a(IntegrityCallback callback, com.google.android.play.core.integrity.IntegrityTokenResponse response) {
        callback.onIntegrityToken(response.token());
    }

    /** The integrity request failed. */
    public static void b(GooglePlayIntegrityHandler handler, Exception e) {
        handler.a.onIntegrityFailure(e);
    }

    /** No integrity answer came in time. */
    public static void c(GooglePlayIntegrityHandler handler) {
        handler.a.onIntegrityFailure(new TimeoutException("Integrity check timed out"));
    }
}
