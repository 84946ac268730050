package androidx.savedstate;

/**
 * This is a single-method callback that receives the recreated owner.
 */
public interface d {
    void onRecreated(SavedStateRegistryOwner owner);
}
