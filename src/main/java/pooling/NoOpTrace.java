/*
 * Tracing hooks that do nothing: sectionDepth always returns -1, and every other method ignores
 * its arguments, so a call costs only the call itself.
 */
package pooling;

public final class NoOpTrace {
    public static int sectionDepth(String name) {
        return -1;
    }

    public static void logCount(String name, int increment) {
    }

    public static void logEvent(String name, Object value, Object period) {
    }

    public static void logEvent(String name, Object value, Object type, Object delay) {
    }

    public static void beginSection(String name) {
    }

    public static void endAll() {
    }
}
