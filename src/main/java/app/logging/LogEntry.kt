/*
 * Holds one buffered log record and stamps its creation time in timestamp. equals and hashCode
 * compare level, tag, message and exception but not timestamp, so the same message logged at two
 * moments counts as equal. toString renders the time, the level's one-letter abbreviation, the tag
 * and the message. Any formatted exception is appended straight after the message.
 */
package app.logging

import android.text.format.DateFormat
import app.documents.ThrowableFormatter
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * A logged message with its tag and metadata
 */
class LogEntry(
    val level: LogLevel2,
    val tag: String,
    val message: String,
   private val exception: Throwable?) {

    val timestamp: Long = System.currentTimeMillis()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LogEntry) return false

        if (level != other.level) return false
        if (tag != other.tag) return false
        if (message != other.message) return false
        if (exception != other.exception) return false

        return true
    }

    override fun hashCode(): Int {
        var result = level.hashCode()
        result = 31 * result + tag.hashCode()
        result = 31 * result + message.hashCode()
        result = 31 * result + (exception?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val e = exception?.let { ThrowableFormatter.format(it) } ?: ""

        val time = try {
            DateFormat.format("", timestamp)
        } catch (oops: NoClassDefFoundError) {
            SimpleDateFormat("", Locale.US).format(timestamp)
        }

        return "$time [${level.abbreviation}] [$tag] $message$e"
    }

    companion object
}
