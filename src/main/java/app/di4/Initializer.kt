/*
 * Declares a single no-argument initialize step for implementers.
 */
package app.di4

interface Initializer {
    fun initialize()
}
