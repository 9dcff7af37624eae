/*
 * Forwards each LogSink severity to the LogInstrumentation call with the same letter, passing tag
 * and message through unchanged.
 */
package app.logging

import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation

@Instrumented
class LogcatLogger : LogSink {
    override fun d(tag: String, message: String, exception: Throwable?) {
        // A non-null exception selects the three-argument overload; when it is null, the Elvis
        // branch calls the two-argument form, so no null Throwable is passed on.
        exception?.let {
            LogInstrumentation.d(tag, message, exception)
        } ?: LogInstrumentation.d(tag, message)
    }

    override fun e(tag: String, message: String, exception: Throwable?) {
        exception?.let {
            LogInstrumentation.e(tag, message, exception)
        } ?: LogInstrumentation.e(tag, message)
    }

    override fun i(tag: String, message: String, exception: Throwable?) {
        exception?.let {
            LogInstrumentation.i(tag, message, exception)
        } ?: LogInstrumentation.i(tag, message)
    }

    override fun v(tag: String, message: String, exception: Throwable?) {
        exception?.let {
            LogInstrumentation.v(tag, message, exception)
        } ?: LogInstrumentation.v(tag, message)
    }

    override fun w(tag: String, message: String, exception: Throwable?) {
        exception?.let {
            LogInstrumentation.w(tag, message, exception)
        } ?: LogInstrumentation.w(tag, message)
    }
}
