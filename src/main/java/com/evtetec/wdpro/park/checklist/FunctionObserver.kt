/*
 * Wraps a plain function as a LiveData Observer, so a lambda can be registered directly and two
 * wrappers of the same function count as the same observer.
 */
package com.evtetec.wdpro.park.checklist

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

private class FunctionObserver<T>(private val function: Function1<T, Unit>) : Observer<T>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        // Equality and hash both use the wrapped function, so wrappers around one function
        // instance match, and any observer without a function delegate is never equal.
        if (other is Observer<*> && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override fun onChanged(value: T) {
        function.invoke(value)
    }
}
