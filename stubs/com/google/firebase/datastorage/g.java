// Stands in for Firebase's JavaDataStorage under its R8 name (com.google.firebase.datastorage): a
// preferences DataStore (c, named a) edited and read synchronously; b_3 marks an edit under way on
// this thread.
package com.google.firebase.datastorage;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.PreferenceDataStoreFile;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.PreferenceDataStoreFactory;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKt;

import java.io.File;
import java.util.Collections;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;

public final class g {
    public final String a;
    public final ThreadLocal b_3 = new ThreadLocal();
    public final DataStore c;

    public g(final Context context, final String name) {
        this.a = name;
        this.c = PreferenceDataStoreFactory.INSTANCE.create(null, Collections.emptyList(),
                kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()),
                new Function0() {
                    @Override
                    public Object invoke() {
                        return PreferenceDataStoreFile.preferencesDataStoreFile(context, name);
                    }
                });
    }

    /** Runs the edit on the stored preferences and waits for it to be written. */
    public Preferences a(final Function1 edit) {
        if (Boolean.TRUE.equals(b_3.get())) {
            throw new IllegalStateException("Don't call JavaDataStorage.edit() from within an existing edit() callback.");
        }
        b_3.set(Boolean.TRUE);
        try {
            return (Preferences) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new Function2() {
                @Override
                public Object invoke(Object scope, Object continuation) {
                    return PreferencesKt.edit(c, new Function2() {
                        @Override
                        public Object invoke(Object preferences, Object inner) {
                            edit.invoke((MutablePreferences) preferences);
                            return Unit.INSTANCE;
                        }
                    }, (Continuation) continuation);
                }
            });
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        } finally {
            b_3.set(Boolean.FALSE);
        }
    }

    /** The stored preferences as a map. */
    public Map b() {
        try {
            Preferences preferences = (Preferences) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new Function2() {
                @Override
                public Object invoke(Object scope, Object continuation) {
                    return FlowKt.firstOrNull(c.getData(), (Continuation) continuation);
                }
            });
            return preferences == null ? Collections.emptyMap() : preferences.asMap();
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }
}
