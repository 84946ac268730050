/*
 * A Kotlin exception callback that ignores the exception and returns Unit.
 */
package com.dradazo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IgnoreExceptionCallback implements Function1<Exception, Unit>
{
    @Override
    public Unit invoke(Exception error)
    {
        return Unit.INSTANCE;
    }
}
