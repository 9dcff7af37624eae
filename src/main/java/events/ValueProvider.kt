/*
 * Supplies an Int value on demand through readValue.
 */
package events

interface ValueProvider {
    fun readValue(): Int
}
