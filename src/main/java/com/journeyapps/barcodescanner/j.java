package com.journeyapps.barcodescanner;

/**
 * The name the callers use for ResponseDispatcher: new j(target, kind) runs its handlers. b_3 and
 * a_4 are its target and kind under the names the callers read.
 */
public final class j extends ResponseDispatcher {

    public final int a_4;
    public final Object b_3;

    public j(Object target, int kind) {
        super(target, kind);
        this.a_4 = kind;
        this.b_3 = target;
    }
}
