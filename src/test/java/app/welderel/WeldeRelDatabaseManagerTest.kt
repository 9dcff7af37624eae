/*
 * Opens the guest's private database twice through WeldeRelDatabaseManager, once for each app
 * version name, and compares the passwords of the encryption keys used. Each keyOpenedBy call
 * builds a new DatabaseManager and configuration, and only the version name given to AppConfig
 * changes between the two calls. Equal passwords therefore show that the key does not depend on
 * that name. The guest's user data and token are saved once, so both openings use the same auth
 * manager.
 */
package app.welderel

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.config3.MobileFeature
import app.sync.DatabaseManager
import app.sync.SyncGatewayConfig
import app.tracking.CrashHelper
import com.couchbase.lite.CouchbaseLite
import com.couchbase.lite.EncryptionKey
import com.evtetec.wdpro.commons.AppConfig
import com.evtetec.wdpro.commons.AppIdentifier
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager
import com.evtetec.wdpro.httpclient.authentication.guestAuthenticationManager
import locale.LocaleKey
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Optional

/**
 * The signed-in guest's own database is opened with the key it was made with, also after the app is updated.
 */
@RunWith(RobolectricTestRunner::class)
class WeldeRelDatabaseManagerTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun anUpdatedAppOpensTheGuestsDatabaseWithTheSameKey() {
        // Couchbase Lite has to be initialized before any database is opened.
        CouchbaseLite.init(context)
        val auth = guestAuthenticationManager(context, null)
        auth.saveUserData("{guest}", "guest@example.com", null)
        auth.setAuthToken(AuthenticationManager.GUEST_TOKEN, "token")

        // 8.12.0 first, then 8.13.0; the later opening's key has to equal the earlier one.
        assertEquals(keyOpenedBy("8.12.0", auth), keyOpenedBy("8.13.0", auth))
    }

    private fun keyOpenedBy(version: String, auth: AuthenticationManager): Any? {
        val databases = DatabaseManager(context)
        // The Sync Gateway settings play no part in the assertion, which reads only the local
        // database's key.
        val environment = object : SyncGatewayConfig {
            override fun getSyncGatewayUrl() = ""
            override fun getSyncGatewayUser() = ""
            override fun getSyncGatewayPass() = ""
            override fun getSyncGatewayDBSuffix() = ""
        }
        // Only setAppVersionName differs between the two calls; every other setting is the same.
        val appConfig = AppConfig.Builder().setAppId("app").setAppVersionName(version).setDestinationCode("hkdl")
            .setBuildInfo("build").setRelease(false).setAppVersionCode(812).setAppNameResource(0x7f010001)
            .setBuildConfig(Any()).setAppIdentifier(AppIdentifier.HKDL).build()
        val sessions = object : SessionIdSource {
            override val sessionId = "session"
        }
        // WeldeRelConfig names the database dashPrivate, the name getDatabase looks up right after
        // openDatabase.
        WeldeRelDatabaseManager(context, CrashHelper(), environment, LocaleKey("en", "US"),
            WeldeRelConfig("dashPrivate", listOf(MobileFeature.USERDATA), true), databases, auth, appConfig,
            Optional.empty(), SessionProvider(sessions, auth)).openDatabase()
        val key = databases.getDatabase("dashPrivate").database.config.encryptionKey
        // getPassword is called by reflection with access forced; what it returns is compared
        // across the two versions.
        return EncryptionKey::class.java.getDeclaredMethod("getPassword").apply { isAccessible = true }.invoke(key)
    }
}
