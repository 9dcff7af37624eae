/*
 * Access to the user-specific sync database, its availability, state listeners and the one-time
 * call that opens it.
 */
package app.welderel

import app.sync.DatabaseSyncManager

interface WeldeRelDatabaseHolder {

    val database: DatabaseSyncManager

    fun isAvailable(): Boolean

    fun removeListener(listener: DatabaseStateListener)

    fun addListener(listener: DatabaseStateListener)

    fun openDatabase()

    fun notifyCurrentState()
}
