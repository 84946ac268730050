package com.google.firebase.sessions;

/**
 * The name the callers use for CallbackDispatcher: new t(target, kind) runs its handlers. b_3 and
 * a_4 are its target and kind under the names the callers read.
 */
public final class t extends CallbackDispatcher {

    public final int a_4;
    public final Object b_3;

    public t(Object target, int kind) {
        super(target, kind);
        this.a_4 = kind;
        this.b_3 = target;
    }
}
