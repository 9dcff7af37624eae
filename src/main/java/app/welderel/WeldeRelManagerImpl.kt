/*
 * Manages database availability and sync for listeners such as SecureResultChannel. At
 * construction it registers on the event bus and, if the user is authenticated, starts the
 * database on the injected dispatcher. Listener add and remove calls, start and network-driven
 * sync changes all lock on this instance, so they do not interleave. start either replays the
 * current state to listeners or opens the database.
 */
package app.welderel

import com.evtetec.wdpro.commons.monitor.NetworkMonitor
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager
import com.squareup.otto.Bus
import com.squareup.otto.Subscribe
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class WeldeRelManagerImpl @Inject constructor(
    private val coroutineDispatcher: CoroutineDispatcher,
    private val weldeRelFactory: WeldeRelDatabaseHolder,
    private val authenticationManager: AuthenticationManager,
    private val bus: Bus
) : DatabaseStateRegistry {
    /**
     * With a SupervisorJob, a failure in one launched coroutine does not cancel the others in this
     * scope.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob())

    init {
        val isAuthenticated = authenticationManager.isUserAuthenticated
        // Registering on the bus lets onNetworkReachabilityEvent receive reachability events.
        bus.register(this)
        if (isAuthenticated) {
            coroutineScope.launch(coroutineDispatcher) {
                start()
            }
        }
    }

    override fun addListener(listener: DatabaseStateListener) {
        synchronized(this) {
            weldeRelFactory.addListener(listener)
        }
    }

    /**
     * The return value is the database's availability after the removal, not whether the listener
     * was found.
     */
    override fun removeListener(listener: DatabaseStateListener): Boolean {
        synchronized(this) {
            weldeRelFactory.removeListener(listener)
            return weldeRelFactory.isAvailable()
        }
    }

    /**
     * An already available database only re-notifies listeners of its current state, so a second
     * start does not open it again.
     */
    override fun start() {
        synchronized(this) {
            weldeRelFactory.isAvailable()
            if (weldeRelFactory.isAvailable()) {
                weldeRelFactory.notifyCurrentState()
            } else {
                weldeRelFactory.openDatabase()
            }
        }
    }

    @Subscribe
    fun onNetworkReachabilityEvent(event: NetworkMonitor.ReachabilityEvent) {
        event.isReachable()
        // If no database exists yet, the event is ignored. When the network is reachable, sync
        // starts only if it is not already running. When it is unreachable, sync is stopped.
        coroutineScope.launch(coroutineDispatcher) {
            synchronized(this@WeldeRelManagerImpl) {
                val databaseSyncManager = weldeRelFactory.database
                if (databaseSyncManager != null) {
                    if (event.isReachable()) {
                        databaseSyncManager.isSyncRunning
                        if (!databaseSyncManager.isSyncRunning) {
                            databaseSyncManager.startSyncAsync()
                        }
                    } else {
                        databaseSyncManager.stopSync()
                    }
                }
            }
        }
    }
}
