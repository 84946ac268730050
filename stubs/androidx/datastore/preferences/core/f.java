// Stands in for androidx.datastore's PreferenceDataStoreFactory.create shortcut under its R8 name
// (androidx.datastore.preferences.core): a store with the given corruption handler and file, run
// on the IO dispatcher.
package androidx.datastore.preferences.core;

import androidx.datastore.core.DataStore;
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler;

import java.util.Collections;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

public final class f {
    public static DataStore a(ReplaceFileCorruptionHandler corruptionHandler, Function0 produceFile) {
        return PreferenceDataStoreFactory.INSTANCE.create(corruptionHandler, Collections.emptyList(),
                CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(SupervisorKt.SupervisorJob(null))), produceFile);
    }
}
