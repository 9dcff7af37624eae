/*
 * Contract for a handler that takes search tokens, resets, and tracks events with string data.
 */
package app.search.events

open interface SearchEventHandler {
    public abstract fun handleToken(token: String): Unit

    public abstract fun reset(): Unit

    public abstract fun trackEvent(from: String, data: Map<String, String>): Boolean
}
