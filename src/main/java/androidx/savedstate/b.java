/*
 * Registers itself as a saved-state provider in its constructor and, on each save, writes the
 * contents of set a as a string list under classes_to_restore.
 */
package androidx.savedstate;

import android.os.Bundle;

import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashSet;

import kotlin.collections.CollectionsKt;

import com.norvalia.NPSession;

public final class b implements SavedStateRegistry.SavedStateProvider {
    /**
     * Insertion-ordered set, so duplicates collapse and the saved list keeps the order in which
     * entries were first added.
     */
    public final LinkedHashSet a = new LinkedHashSet<>();

    public b(SavedStateRegistry savedStateRegistry) {
        savedStateRegistry.registerSavedStateProvider("androidx.savedstate.Restarter", this);
    }

    @Override
    public final Bundle saveState() {
        Bundle g = com.norvalia.AppHelpers.bundleOf(Arrays.copyOf(new kotlin.Pair[0], 0));
        g.putStringArrayList("classes_to_restore", NPSession.listOf((Collection) kotlin.collections.CollectionsKt.toList(this.a)));
        return g;
    }
}
