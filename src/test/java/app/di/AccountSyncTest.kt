package app.di

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import androidx.test.core.app.ApplicationProvider
import com.evtetec.wdpro.commons.sync.DummyProvider
import com.evtetec.wdpro.commons.sync.SyncAdapter
import com.evtetec.wdpro.commons.sync.SyncService
import com.evtetec.wdpro.commons.sync.SyncService_MembersInjector
import com.evtetec.wdpro.hkdl.sync.SyncOperations
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.xmlpull.v1.XmlPullParser
import java.util.Locale

/** The application as the sync service uses it: the graph injects SyncService with the adapter over the app's operations. */
class SyncTestApplication : Application(), HasAndroidInjector {
    val adapter by lazy { SyncAdapter(this, SyncOperations()) }

    override fun androidInjector() = AndroidInjector<Any> { SyncService_MembersInjector.injectSyncAdapter(it as SyncService, adapter) }
}

/**
 * The sync that the app requests on each resume (AppLifecycleObserver, with AppModule's account settings) is the one
 * the manifest's sync adapter serves: an account type that the app's authenticator declares, DummyProvider's
 * authority, and SyncService, bound by the sync framework, hands over its injected adapter.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SyncTestApplication::class)
class AccountSyncTest {

    private val app = ApplicationProvider.getApplicationContext<SyncTestApplication>()

    private fun attribute(xmlId: Int, name: String): String {
        val xml = app.resources.getXml(xmlId)
        while (xml.eventType != XmlPullParser.START_TAG) xml.next()
        return xml.getAttributeValue("http://schemas.android.com/apk/res/android", name)
    }

    @Test
    fun theAppsSyncRequestReachesTheManifestsSyncAdapter() {
        val settings = AppModule(app, Locale.US).provideAccountConfig()
        val pm = app.packageManager
        val adapterXml = pm.getServiceInfo(ComponentName(app, SyncService::class.java), PackageManager.GET_META_DATA)
            .metaData.getInt("android.content.SyncAdapter")
        assertEquals(settings.accountType, attribute(adapterXml, "accountType"))
        assertEquals(settings.contentAuthority, attribute(adapterXml, "contentAuthority"))
        assertEquals(DummyProvider::class.java.name, pm.resolveContentProvider(settings.contentAuthority, 0)!!.name)
        val authenticated = pm.queryIntentServices(Intent("android.accounts.AccountAuthenticator"), PackageManager.GET_META_DATA)
            .map { attribute(it.serviceInfo.metaData.getInt("android.accounts.AccountAuthenticator"), "accountType") }
        assertTrue(authenticated.toString(), settings.accountType in authenticated)

        val bind = Intent("android.content.SyncAdapter")
        val binder = Robolectric.buildService(SyncService::class.java, bind).create().get().onBind(bind)
        assertSame(app.adapter.syncAdapterBinder, binder)
    }
}
