/*
 * Adapts a Kotlin function to a lifecycle Observer and forwards each value, null included, to that
 * function.
 */
package com.evtetec.commerce.hkdlcommercelib.features.dpa.selection

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverFunctionWrapper<T>(
    private val function: Function1<T?, Unit>
) : Observer<T?>,
    FunctionAdapter {

    override val functionDelegate: Function<*>
        get() = function

    /**
     * Equality and hash code follow the wrapped function, so two wrappers of the same function
     * count as the same observer, for example when one is removed.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun onChanged(value: T?) {
        function.invoke(value)
    }

}
