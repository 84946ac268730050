/*
 * Function of one argument whose branch is picked by the int tag a given at construction; tags 0
 * to 3 have their own branch and any other value runs the default.
 */
package androidx.savedstate.serialization;

import android.util.Log;

import androidx.savedstate.serialization.serializers.p;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineDispatcher;

public final class d implements Function1 {
    public final int a;

    public d(int i) {
        this.a = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.a) {
            case 0:
                // CollectionsKt.first throws NoSuchElementException on an empty list.
                return new p((kotlinx.serialization.a) kotlin.collections.CollectionsKt.first((List) obj));
            case 1:
                Log.d("AppUpdateManager", "Update installation started");
                return Unit.INSTANCE;
            case 2:
                // Random value of at least 65536
                return kotlin.random.Random.Default.nextInt(2147418112) + 65536;
            case 3:
                // Returns a Boolean that is true only for null.
                return obj == null;
            default:
                kotlin.coroutines.CoroutineContext.Element element = (kotlin.coroutines.CoroutineContext.Element) obj;
                // Elements that are not a CoroutineDispatcher map to null instead of throwing.
                return element instanceof CoroutineDispatcher ? (CoroutineDispatcher) element : null;
        }
    }
}
