/*
 * Returns an Exception as it is and wraps any other Throwable as the cause of a new Exception.
 */
package app.util

fun Throwable.toException(): Exception {
    return when {
        this is Exception -> this
        else -> Exception(this)
    }
}
