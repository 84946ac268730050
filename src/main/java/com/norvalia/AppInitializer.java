/*
 * Wraps an Android Context and hands it to several consumers. The persistence method a() returns
 * it, and buildComponent wires a provider graph over it. getFilesDirectory returns the internal
 * files directory, creating it on demand. run reacts to the shared session status after items
 * load. The kit constructor refuses a kit with no context, and the Context constructor stores what
 * it is given. The no-argument constructor leaves context null, so buildComponent throws and the
 * other methods need the public field set first.
 */
package com.norvalia;

import android.app.Activity;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.Context;

import com.norvalia.AsyncLib.AsyncServiceTask;
import com.norvalia.InterfaceLib.ItemsCallback;
import com.example.commonutils.CommonIds;

import java.io.File;
import java.util.ArrayList;

public final class AppInitializer implements ItemsCallback, io.fabric.sdk.android.services.persistence.a {
    public Context context;

    /**
     * Throws before anything is stored, so an instance built through this constructor always holds
     * a non-null context.
     */
    public AppInitializer(io.fabric.sdk.android.g initializationKit) {
        if (initializationKit.getContext() == null) {
            throw new IllegalStateException("Cannot get directory before context has been set. Call Fabric.with() first");
        }
        context = initializationKit.getContext();
        initializationKit.getPath();
        context.getPackageName();
    }

    public AppInitializer(Context context3) {
        context = context3;
    }

    @Override
    public Object a() {
        return context;
    }

    /**
     * Fills the component's fields in a fixed order, because each later step reads earlier ones: b
     * before d, d before e, and a and c before the manager. DoubleCheck.provider makes a provider
     * create its value once and then reuse it. Because sharedProvider fills several argument
     * slots, all of those consumers share one cached instance. With a null context this throws
     * IllegalStateException, and the message starts with "android.content.Context".
     */
    public com.google.android.datatransport.runtime.j buildComponent() {
        Context context3 = context;
        if (context3 != null) {
            com.google.android.datatransport.runtime.j component = new com.google.android.datatransport.runtime.j();
            component.a = com.google.android.datatransport.runtime.dagger.internal.DoubleCheck.provider(com.google.android.datatransport.runtime.ExecutionModule_ExecutorFactory.create());
            jmjou.e contextFactory = new jmjou.e(context3, 24);
            component.b = contextFactory;
            com.google.mlkit.common.model.d contextModel = new com.google.mlkit.common.model.d(contextFactory, 25);
            component.c = com.google.android.datatransport.runtime.dagger.internal.DoubleCheck.provider(new com.google.android.datatransport.runtime.backends.f(1,
                    contextFactory, contextModel));
            jmjou.e storedFactory = component.b;
            component.d = new com.airbnb.lottie.network.e(storedFactory, 25);
            javax.inject.Provider networkProvider = com.google.android.datatransport.runtime.dagger.internal.DoubleCheck.provider(new com.airbnb.lottie.network.c(storedFactory,
                    26));
            com.airbnb.lottie.network.e storedNetwork = component.d;
            javax.inject.Provider sharedProvider = com.google.android.datatransport.runtime.dagger.internal.DoubleCheck.provider(new com.google.android.datatransport.runtime.backends.f(2,
                    storedNetwork, networkProvider));
            component.e = sharedProvider;
            com.google.mlkit.common.sdkinternal.b config = new com.google.mlkit.common.sdkinternal.b(11);
            jmjou.e factory = component.b;
            com.cashfree.pg.image_caching.b cacheTask = new com.cashfree.pg.image_caching.b(factory, sharedProvider, config, 18);
            javax.inject.Provider baseProvider = component.a;
            javax.inject.Provider backendProvider = component.c;
            com.airbnb.lottie.manager.a manager = new com.airbnb.lottie.manager.a(baseProvider, backendProvider, cacheTask,
                    sharedProvider, sharedProvider, 7);
            AsyncServiceTask serviceTask = new AsyncServiceTask(factory, backendProvider, sharedProvider, cacheTask, baseProvider,
                    sharedProvider, sharedProvider);
            com.google.firebase.messaging.t messagingTask = new com.google.firebase.messaging.t(baseProvider, sharedProvider,
                    cacheTask, sharedProvider, 14);
            component.f = com.google.android.datatransport.runtime.dagger.internal.DoubleCheck.provider(new com.cashfree.pg.image_caching.b(manager,
                    serviceTask, messagingTask, 17));
            return component;
        }
        String canonicalName = Context.class.getCanonicalName();
        throw new IllegalStateException(canonicalName + " must be set");
    }

    /**
     * Returns null in two cases, each after a log call: the platform gives no directory, or the
     * directory is missing and cannot be created.
     */
    public File getFilesDirectory() {
        File filesDir = context.getFilesDir();
        if (filesDir == null) {
            io.fabric.sdk.android.c.c().b("Fabric", "Null File", null);
            return null;
        } else if (filesDir.exists() || filesDir.mkdirs()) {
            return filesDir;
        } else {
            io.fabric.sdk.android.c.c().f("Fabric", "Couldn't create file", null);
            return null;
        }
    }

    /**
     * Ignores the list argument and decides from SessionGlobals.statusCode. "0" opens the
     * last-recharge dialog, and any other code shows statusMessage in an error dialog. context
     * must be an Activity here, or the cast throws ClassCastException.
     */
    @Override
    public void run(ArrayList arrayList) {
        if (com.norvalia.SessionGlobals.statusCode.equals("0")) {
            FragmentManager fragmentManager = ((Activity) context).getFragmentManager();
            DialogFragment lastRechargeDialog = new LastRechargeDialog(0);
            // Non-cancelable, so back presses and outside taps do not close it and only its own
            // buttons can.
            lastRechargeDialog.setCancelable(false);
            lastRechargeDialog.show(fragmentManager, "dialog");
            return;
        }
        BasePage.showMessageDialog(CommonIds.error, context, com.norvalia.SessionGlobals.statusMessage);
    }

    public AppInitializer() {
    }
}
