/*
 * Output target with one method per severity; EvdeDexLogger passes its fixed tag, formatted
 * message and optional exception.
 */
package app.logging

interface LogSink {
    fun d(tag: String, message: String, exception: Throwable?)

    fun e(tag: String, message: String, exception: Throwable?)

    fun i(tag: String, message: String, exception: Throwable?)

    fun v(tag: String, message: String, exception: Throwable?)

    fun w(tag: String, message: String, exception: Throwable?)
}
