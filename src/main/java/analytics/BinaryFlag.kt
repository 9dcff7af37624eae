/*
 * Turns a boolean into the "1" or "0" form used in analytics values.
 */
package analytics

internal object BinaryFlag {
    @JvmStatic
    fun toFlag(value: Boolean): String = if (value) "1" else "0"
}
