package androidx.savedstate;

/**
 * This is a single-method callback that receives the recreated owner as an i.
 */
public interface d {
    void onRecreated(i owner);
}
