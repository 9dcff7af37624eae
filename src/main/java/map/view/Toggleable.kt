/*
 * Reports whether something is enabled; it can be given as a lambda.
 */
package map.view

fun interface Toggleable {
    fun isEnabled(): Boolean
}
