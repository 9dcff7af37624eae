/*
 * Collects every log call into a 100-entry in-memory buffer and forwards only those at or above
 * the configured severity to a LogSink. Overloads default the exception to null or append a
 * FlowTag's apiName to the caller's tag. All of them funnel into one method per level, which first
 * buffers the entry and then checks its LogLevel2 against level. Sink output always uses the fixed
 * TAG, with the caller's tag wrapped in [[...]] inside the message. Error calls also prefix the
 * message with the error code's name and then reach Infra's loggos once Infra is initialized.
 */
package app.logging

import app.errors.ErrorCode
import com.evdedex.infra.Infra

object EvdeDexLogger {
    private const val TAG: String = "EvdeDex"

    /**
     * Defaults to LogcatLogger; every message that passes the level check is written here under
     * TAG rather than the caller's tag.
     */
    private var sink: LogSink = LogcatLogger()

    /**
     * Keeps the latest 100 entries of every level, including those the sink filters out; LogBuffer
     * drops the oldest entry to make room.
     */
    private val buffer = LogBuffer(100)
    /**
     * Applies to the sink only and is compared by declaration order: at INFO, ERROR, WARNING and
     * INFO entries reach the sink, while DEBUG and VERBOSE are only buffered.
     */
    private var level = LogLevel2.INFO
    private var maskPii = true

    /**
     * Seeds the buffer with a marker entry at the current level; it never reaches the sink and is
     * evicted like any other entry once 100 later entries arrive.
     */
    init {
        buffer.add(
            LogEntry(
                level = level,
                tag = TAG,
                message = "== Start of $TAG Logs ==",
                exception = null

            )
        )
    }

    fun debug(tag: String, message: String) {
        debug(tag = tag, message = message, exception = null)
    }

    fun debug(tag: String, message: String, exception: Throwable?) {
        val msgLevel = LogLevel2.DEBUG
        buffer.add(
            LogEntry(
                level = msgLevel,
                tag = tag,
                message = message,
                exception = exception
            )
        )

        // Example: with level at INFO, DEBUG comes after INFO in LogLevel2, so this is false and
        // the entry lives only in the buffer.
        if (msgLevel <= level)
            sink.d(TAG, "[[${tag}]]  ${message}", exception)
    }

    fun debug(tag: String, flowTag: FlowTag, message: String) {
        // Example: tag "Auth" with LOGIN becomes "Auth::LOGIN_FLOW" both in the buffer and in the
        // sink message.
        val newTag = "${tag}::${flowTag.apiName}"
        debug(
            tag = newTag,
            message = message,
            exception = null
        )
    }

    fun error(tag: String, errCode: ErrorCode, message: String) {
        error(tag = tag, errCode = errCode, message = message, exception = null)
    }

    fun error(tag: String, errCode: ErrorCode, message: String, exception: Throwable?) {
        val msgLevel = LogLevel2.ERROR
        // The buffered message carries the code prefix too, so getEntries shows the same text the
        // sink printed, minus the [[tag]] wrapper.
        buffer.add(
            LogEntry(
                level = msgLevel,
                tag = tag,
                message = "[${errCode.name}] $message",
                exception = exception
            )
        )

        if (msgLevel <= level)
            sink.e(TAG, "[[${tag}]]  [${errCode.name}] $message", exception)

        // This runs whatever the level, after the sink call, and loggos is touched only while
        // Infra reports isInitialized.
        val instance = Infra.instance
        if (instance.isInitialized)
            instance.loggos.d()
    }

    fun error(tag: String, flowTag: FlowTag, errCode: ErrorCode, message: String) {
        val newTag = "${tag}${flowTag.apiName}"
        error(
            tag = newTag,
            errCode = errCode,
            message = message,
            exception = null
        )
    }

    fun error(tag: String, flowTag: FlowTag, errCode: ErrorCode, message: String, exception: Throwable) {
        val newTag = "${tag}${flowTag.apiName}"
        error(
            tag = newTag,
            errCode = errCode,
            message = message,
            exception = exception
        )
    }

    /**
     * Returns buffered entries whose level is at or before the given one in LogLevel2 order;
     * getEntries(WARNING) yields ERROR and WARNING entries but not the INFO start marker.
     */
    fun getEntries(level: LogLevel2) = buffer.filter(level)

    fun info(tag: String, message: String) {
        info(tag = tag, message = message, exception = null)
    }

    fun info(tag: String, message: String, exception: Throwable?) {
        val msgLevel = LogLevel2.INFO
        buffer.add(
            LogEntry(
                level = msgLevel,
                tag = tag,
                message = message,
                exception = exception
            )
        )

        if (msgLevel <= level)
            // Example: info("Auth", "ok") is written as "[[Auth]]  ok" under tag EvdeDex, with two
            // spaces after the brackets.
            sink.i(TAG, "[[${tag}]]  $message", exception)
    }

    fun info(tag: String, flowTag: FlowTag, message: String) {
        val newTag = "${tag}::${flowTag.apiName}"

        info(
            tag = newTag,
            message = message,
            exception = null
        )
    }

    fun info(tag: String, flowTag: FlowTag, message: String, exception: Throwable) {
        val newTag = "${tag}::${flowTag.apiName}"
        info(
            tag = newTag,
            message = message,
            exception = exception
        )
    }

    /**
     * While maskPii is true, null stays null, an empty string stays empty, and any other value
     * becomes a fixed run of asterisks that hides its length, so maskPii(12345) gives "********".
     * Otherwise it returns the value's toString().
     */
    fun maskPii(pii: Any?): String? {
        if (maskPii) {

            val strRep = pii?.toString() ?: return null

            if(strRep.isEmpty())
                return ""

            return "********"
        }

        return pii?.toString()
    }

    fun verbose(tag: String, message: String) {
        verbose(tag = tag, message = message, exception = null)
    }

    fun verbose(tag: String, message: String, exception: Throwable?) {
        val msgLevel = LogLevel2.VERBOSE
        buffer.add(
            LogEntry(
                level = msgLevel,
                tag = tag,
                message = message,
                exception = exception

            )
        )

        if (msgLevel <= level)
            sink.v(TAG, "[[${tag}]]  ${message}", exception)
    }

    fun warn(tag: String, message: String) {
        warn(tag = tag, message = message, exception = null)
    }

    fun warn(tag: String, message: String, exception: Throwable?) {
        val msgLevel = LogLevel2.WARNING
        buffer.add(
            LogEntry(
                level = msgLevel,
                tag = tag,
                message = message,
                exception = exception
            )
        )

        if (msgLevel <= level)
            sink.w(TAG, "[[${tag}]]  $message", exception)
    }

    fun warn(tag: String, flowTag: FlowTag, message: String) {
        val newTag = "${tag}::${flowTag.apiName}"
        warn(
            tag = newTag,
            message = message,
            exception = null
        )
    }

    fun warn(tag: String, flowTag: FlowTag, message: String, exception: Throwable) {
        val newTag = "${tag}::${flowTag.apiName}"
        warn(
            tag = newTag,
            message = message,
            exception = exception
        )
    }
}
