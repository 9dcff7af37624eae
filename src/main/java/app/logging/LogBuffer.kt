package app.logging

import java.util.concurrent.LinkedBlockingQueue

/**
 * A helper class for buffering and filtering a set number of log entries. To get the contents of
 * the buffer as a string use:
 *
 * ```
 * buffer.filter(level).fold(StringBuilder()) { contents, entry -> contents.append(entry.toString()) }.toString()
 * ```
 */
internal class LogBuffer(maxSize: Int) {
    private val queue = LinkedBlockingQueue<LogEntry>(maxSize)

    fun add(line: LogEntry): Boolean {
        // Drop the oldest entries until the new one fits.
        while (!queue.offer(line)) {
            queue.remove()
        }

        return true
    }

    /**
     * Returns the [LogEntry]s in the buffer, filtering them to include only entries whose level is
     * at most [filter].
     */
    fun filter(filter: LogLevel2): List<LogEntry> {
        return queue.filter { it.level <= filter }
    }
}
