/*
 * Opens the per-user synchronized database and reports its availability to registered listeners.
 * openDatabase prefixes each configured channel with the user's swid and builds a continuous,
 * bidirectional sync manager whose encryption password comes from the swid. It then registers the
 * manager under the configured database name and starts sync, and any exception sets the state to
 * FAILED. The isDBAvailable code is shared by openDatabase and the listener methods. addListener
 * replays the current state to each new listener, and notifyCurrentState replays it to all of
 * them. The database property reads whatever DatabaseManager holds under the configured name,
 * which openDatabase sets.
 */
package app.welderel

import android.content.Context
import app.crypto.PhraseXorCipher
import app.dash.DashConfigValidator
import app.sync.DatabaseManager
import app.sync.DatabaseSyncManager
import app.sync.DocumentIdsListener
import app.sync.SyncGatewayConfig
import app.tracking.CrashHelper
import com.evtetec.wdpro.commons.AppConfig
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager
import java.security.spec.InvalidKeySpecException
import java.util.Optional
import javax.inject.Inject
import locale.LocaleKey

/**
 * This class manages opening the user specific database.
 *
 * <p>
 * If the user is not logged in, it will fail. Make sure that you open it only when a user is logged
 * in.
 *
 * <p>
 * Please ensure that you only open the database once throughout the app using {@link #openDatabase()}
 *
 * Database can be accessed using [database]
 */
class WeldeRelDatabaseManager @Inject constructor(
    private val context: Context,
    private val crashHelper: CrashHelper,
    private val couchBaseEnvironment: SyncGatewayConfig,
    private val disneyLocale: LocaleKey,
    private val weldeRelConfig: WeldeRelConfig,
    private val databaseManager: DatabaseManager,
    private val authenticationManager: AuthenticationManager,
    private val parkAppConfiguration: AppConfig,
    private val collectionChangeListeners: Optional<Set<DocumentIdsListener>>,
    private val sessionProvider: SessionProvider
) : WeldeRelDatabaseHolder {

    /**
     * Holds one of the companion state codes and starts as NOT_INITIALIZED, a state for which
     * notifyListener calls nothing.
     */
    private var isDBAvailable = NOT_INITIALIZED

    override val database: DatabaseSyncManager
        get() = databaseManager.getDatabase(weldeRelConfig.databaseName)

    companion object {
        const val NOT_INITIALIZED = 0
        const val AVAILABLE = 1
        const val PENDING = 2
        const val FAILED = 3
    }

    /**
     * A LinkedHashSet keeps insertion order for notifications and ignores duplicates, but
     * addListener still replays the state to a listener that is added twice.
     */
    private val onAvailableListeners = LinkedHashSet<DatabaseStateListener>()

    override fun isAvailable(): Boolean =
        isDBAvailable == AVAILABLE

    override fun openDatabase() {
        try {
            // Make sure that user is logged in and swid is not null
            assert(authenticationManager.isUserAuthenticated)
            val userSwid = authenticationManager.getUserSwid()
            assert(userSwid != null)

            DashConfigValidator.validatePrivateDatabaseEnabled(weldeRelConfig)

            // The swid is prepended with an empty separator, so swid "abc" and channel name "news"
            // give "abcnews".
            val channelNotLanguageSpecific =
                weldeRelConfig.channels.map { appendPrefixToChannel(it, authenticationManager.getUserSwid()!!) }

            // The offline query update interval is 3 * 60 * 1000 = 180000 ms, which is three
            // minutes.
            val databaseSyncManager =
                DatabaseSyncManager.SyncConfigBuilder(context, crashHelper).setDbName(
                    weldeRelConfig.databaseName
                ).enableContinuous()
                    .enableBidirectional().setOfflineQueryUpdateInMillis(3 * 60 * 1000).enableMetrics()
                    .setSessionUrl(
                        couchBaseEnvironment.privateSessionUrl
                    ).setSessionProvider(sessionProvider).setSyncGatewayUrl(
                        couchBaseEnvironment.privateSyncGatewayUrl
                    ).setChannels(channelNotLanguageSpecific)
                    .setLanguageAndRegion(disneyLocale.language, disneyLocale.region).setEncryptionPassword(derivePassphrase())
                    .enableExpirationListener()

            // Collection change listeners are set on the builder before build(), and only when the
            // injected Optional holds a set.
            collectionChangeListeners.ifPresent(databaseSyncManager::setCollectionChangeListeners)

            databaseSyncManager
                .build()
                .also {
                    // Adding the manager under the same name that the database property looks up
                    // lets later callers reach this instance.
                    databaseManager.add(weldeRelConfig.databaseName, it)

                    it.startSyncAsync()
                    // Availability is reported as soon as startSyncAsync returns, not when a sync
                    // completes.
                    notifyAvailable()
                }
        } catch (e: Exception) {
            // Exceptions from validation, from building, or from a null swid in derivePassphrase
            // all end here and report FAILED to every listener.
            notifyUnavailable()
        }
    }

    override fun notifyCurrentState() {
        onAvailableListeners.forEach { listener -> notifyListener(listener) }
    }

    /**
     * Registers the listener and then tells it the current state at once, so a listener added
     * after opening still learns of an earlier success or failure.
     */
    override fun addListener(listener: DatabaseStateListener) {
        onAvailableListeners.add(listener)
        notifyListener(listener)
    }

    override fun removeListener(listener: DatabaseStateListener) {
        onAvailableListeners.remove(listener)
    }

    @Throws(InvalidKeySpecException::class)
    private fun derivePassphrase(): String {
        return PhraseXorCipher.encrypt(
            authenticationManager.getUserSwid()!!, "com.evtetec.wdpro.commons"
        )
    }

    private fun notifyAvailable() {
        // The state is set before the loop, so a listener that calls isAvailable() from its
        // callback already sees true.
        isDBAvailable = AVAILABLE
        onAvailableListeners.forEach { listener ->
            listener?.onAvailable()
        }
    }

    private fun notifyUnavailable() {
        // The state is set before notifying, so later addListener or notifyCurrentState calls
        // replay onFailed.
        isDBAvailable = FAILED
        onAvailableListeners.forEach { listener ->
            listener?.onFailed()
        }
    }

    private fun notifyListener(listener: DatabaseStateListener?) {

        // Maps the state code to a callback; NOT_INITIALIZED matches no branch, so nothing is
        // called.
        when (isDBAvailable) {
            AVAILABLE -> listener?.onAvailable()
            PENDING -> listener?.onPending()
            FAILED -> listener?.onFailed()
        }
    }
}
