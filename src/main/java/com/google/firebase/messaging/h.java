/*
 * One class implements several callback interfaces, and the int a passed to the constructor
 * selects what the switching methods do. then maps a task to a fixed code. apply serializes a
 * client event extension to bytes. g builds platform-info or session objects from a component
 * resolver. onFailure logs or forwards an exception. apply and the two click handlers behave the
 * same for every selector.
 */
package com.google.firebase.messaging;

import android.content.Context;
import android.util.Log;

import com.norvalia.AsyncLib.KycDocumentHandler;
import com.google.android.datatransport.TransportFactory;
import com.google.android.datatransport.Transformer;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.annotations.concurrent.Background;
import com.google.firebase.annotations.concurrent.Blocking;
import com.google.firebase.installations.FirebaseInstallationsApi;
import com.google.firebase.sessions.DaggerFirebaseSessionsComponent;
import com.google.firebase.sessions.FirebaseSessionsComponent;
import com.dradazo.Beans.RTWalletTransReport;
import com.dradazo.adapter.RTWalletTransReportAdapter;
import com.nornenix.awesomedialoglibrary.interfaces.DialogCallback;
import com.payu.otpparser.OtpHandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Set;

import kotlinx.coroutines.CoroutineDispatcher;

public final class h implements Continuation, Transformer, com.google.firebase.components.f,
        RTWalletTransReportAdapter.OnTopUpClickListener, OnFailureListener, DialogCallback {

    public final int a;

    public h(int i) {
        this.a = i;
    }

    @Override
    public final Object then(Task task) {
        // The task's result is ignored. Only selector 0 produces 403, which is the value g.java
        // gets from h(0), and every other selector returns -1.
        switch (a) {
            case 0:
                return 403;
        }
        return -1;

    }

    @Override
    public Object apply(Object obj) {
        com.google.firebase.messaging.reporting.MessagingClientEventExtension event = (com.google.firebase.messaging.reporting.MessagingClientEventExtension) obj;

        // Calling getClass on a null event throws NullPointerException here, before any encoding
        // starts.
        event.getClass();
        com.cashfree.pg.image_caching.b encoder = o.a_4;
        encoder.getClass();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            encoder.encode(event, out);
        } catch (IOException e) {
        }
        return out.toByteArray();
    }

    @Override
    public Object g(KycDocumentHandler resolver) {

        switch (a) {
            case 4:
                // Selector 4 collects every component registered under the platforminfo a type
                // into one set.
                Set versions = resolver.e(com.google.firebase.components.t.a(com.google.firebase.platforminfo.a.class));
                com.google.firebase.platforminfo.c registry = com.google.firebase.platforminfo.c.c_3;
                // This is double-checked lazy creation. The second read inside the lock stops two
                // racing threads from each creating and storing their own registry.
                if (registry == null) {
                    synchronized (com.google.firebase.platforminfo.c.class) {
                        registry = com.google.firebase.platforminfo.c.c_3;
                        if (registry == null) {
                            registry = new com.google.firebase.platforminfo.c(0);
                            com.google.firebase.platforminfo.c.c_3 = registry;
                        }
                    }
                }
                return new com.google.firebase.platforminfo.b(versions, registry);
            case 6:
                return ((FirebaseSessionsComponent) resolver.a(FirebaseSessionsComponent.class)).getFirebaseSessions();
            // Every selector except 4 and 6 builds a new sessions component. Each dependency is
            // looked up in the resolver. The two dispatchers are told apart by pairing the
            // Background or Blocking annotation with the CoroutineDispatcher type.
            default:
                return DaggerFirebaseSessionsComponent.builder()
                        .appContext((Context) resolver.a(Context.class))
                        .backgroundDispatcher((CoroutineDispatcher) resolver.g(new com.google.firebase.components.t(Background.class, CoroutineDispatcher.class)))
                        .blockingDispatcher((CoroutineDispatcher) resolver.g(new com.google.firebase.components.t(Blocking.class, CoroutineDispatcher.class)))
                        .firebaseApp((FirebaseApp) resolver.a(FirebaseApp.class))
                        .firebaseInstallationsApi((FirebaseInstallationsApi) resolver.a(FirebaseInstallationsApi.class))
                        .transportFactoryProvider((com.google.firebase.inject.Provider) resolver.d(TransportFactory.class)::get)
                        .build();
        }
    }

    /**
     * This handler does nothing for any selector.
     */
    @Override
    public void onButtonClick() {
    }

    @Override
    public void onTopUpClick(RTWalletTransReport rTWalletTransReport, int i) {
    }

    @Override
    public void onFailure(Exception exc) {
        // Selectors 9 and 10 log different messages under the AppUpdateManager tag. Every other
        // selector hands the exception to OtpHandler.a instead.
        switch (a) {
            case 9:
                Log.e("AppUpdateManager", "Unable to check update", exc);
                break;
            case 10:
                Log.e("AppUpdateManager", "Unable to complete update", exc);
                break;
            default:
                OtpHandler.a(exc);
                break;
        }
    }
}
