package contract

import android.content.Context
import android.content.Intent

/**
 * Contract for turning an input into an [Intent] to launch, and the result code with its
 * returned [Intent] into a strongly-typed result.
 */
abstract class ResultContract<I, O> {

    /**
     * Create an [Intent] to launch for the given [input].
     */
    abstract fun createIntent(context: Context, input: I): Intent

    /**
     * Convert the result code and returned [Intent] into a corresponding [O] result.
     */
    abstract fun parseResult(resultCode: Int, intent: Intent?): O

    /**
     * Optional synchronous resolution to the call.
     *
     * A non-null [SynchronousResult] is a result available without launching anything.
     *
     * By default, this returns null, but an implementation may override it.
     */
    @Suppress("GetterSetterNames", "NullableCollection")
    open fun getSynchronousResult(
        context: Context,
        input: I
    ): SynchronousResult<O>? = null

    /**
     * The result returned by [getSynchronousResult].
     */
    class SynchronousResult<T>(val value: T)
}
