/*
 * Declares a one-method callback that takes no arguments and returns nothing.
 */
package app.melnetix

interface Callback2 {
    fun perform()
}
