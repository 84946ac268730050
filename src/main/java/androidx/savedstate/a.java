/*
 * Holds one non-final public static int field, view_tree_saved_state_registry_owner.
 */
package androidx.savedstate;

public abstract class a {
    public static int view_tree_saved_state_registry_owner = 2131364924;
}
