package app.viewmodel

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Observer that forwards each value to a function; two such observers are equal when they wrap the same function
private class FunctionObserver<T>(private val function: (T?) -> Unit) : Observer<T>,
        FunctionAdapter {

    override fun onChanged(value: T) = function(value)

    /**
     * Equality and hash both use the wrapped function, so two wrappers of one lambda count as the
     * same observer.
     */
    override fun equals(other: Any?): Boolean =
            other is Observer<*> && other is FunctionAdapter &&
                    functionDelegate == other.functionDelegate

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int = functionDelegate.hashCode()

}
