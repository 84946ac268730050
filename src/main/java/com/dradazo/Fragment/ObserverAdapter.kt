/*
 * Adapts a plain Kotlin function to a LiveData Observer and forwards each change to it. Every kind
 * branch does the same thing, so kind never changes the behavior.
 */
package com.dradazo.Fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ObserverAdapter(
    val function: Function1<Any?, Unit>,
    val kind: Int
) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> function.invoke(value)
            1 -> function.invoke(value)
            else -> function.invoke(value)
        }
    }

    /**
     * Two adapters wrapping the same function are equal and hash alike. Equality also holds
     * against any Observer that is a FunctionAdapter with an equal delegate.
     */
    override fun equals(other: Any?): Boolean = when (kind) {
        0 -> other is Observer<*> && other is FunctionAdapter && function == other.functionDelegate
        1 -> other is Observer<*> && other is FunctionAdapter && function == other.functionDelegate
        else -> other is Observer<*> && other is FunctionAdapter && function == other.functionDelegate
    }

    override fun getFunctionDelegate(): Function<*> = when (kind) {
            0 -> function
            1 -> function
            else -> function
        }

    override fun hashCode(): Int = when (kind) {
        0 -> function.hashCode()
        1 -> function.hashCode()
        else -> function.hashCode()
    }
}
