/*
 * Lets callers subscribe to database state changes and start the state tracking.
 */
package app.welderel

interface DatabaseStateRegistry {

    fun addListener(listener: DatabaseStateListener)

    fun removeListener(listener: DatabaseStateListener): Boolean

    fun start()
}
