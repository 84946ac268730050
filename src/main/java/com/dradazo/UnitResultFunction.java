/*
 * A Kotlin Function0 whose invoke only returns Unit.INSTANCE, so it serves as a no-op callback.
 */
package com.dradazo;

import kotlin.jvm.functions.Function0;

public final class UnitResultFunction implements Function0 {
    @Override
    public final Object invoke() {
        return kotlin.Unit.INSTANCE;
    }
}
