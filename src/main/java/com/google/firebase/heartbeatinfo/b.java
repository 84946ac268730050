package com.google.firebase.heartbeatinfo;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.components.t;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.concurrent.Executor;

/**
 * Component factory whose int picks the product: 0 builds the heartbeat controller, and every
 * other value gives the FirebaseMessaging instance.
 */
public final class b implements com.google.firebase.components.f {
    public final int a;
    public final t b;

    public b(t registrar, int i) {
        this.a = i;
        this.b = registrar;
    }

    @Override
    public final Object g(com.norvalia.AsyncLib.KycDocumentHandler container) {
        int i = this.a;
        switch (i) {
            case 0:
                // The executor is fetched from the container under the key kept in b, so the
                // controller's tasks run wherever that key resolves.
                return new d(
                        (Context) container.a(Context.class),
                        ((FirebaseApp) container.a(FirebaseApp.class)).getPersistenceKey(),
                        container.e(t.a(e.class)),
                        container.d(com.google.firebase.platforminfo.b.class),
                        (Executor) container.g(this.b));
            default:
                // The messaging component: the app's one FirebaseMessaging.
                return FirebaseMessaging.getInstance();
        }
    }
}
