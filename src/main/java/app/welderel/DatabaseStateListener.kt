/*
 * Callbacks that report the user database as pending, failed or available.
 */
package app.welderel

interface DatabaseStateListener {

    fun onPending()

    fun onFailed()

    fun onAvailable()
}
