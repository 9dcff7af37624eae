package com.evtetec.commerce.hkdlcommercelib.features

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.di.HkdlDeepLinkHandler
import app.injection3.AppComponent
import app.injection3.ComponentHolder
import app.injection3.screenComponent
import app.tracking.CrashHelper
import com.evtetec.commerce.hkdlcommercelib.CommerceShopTest
import com.evtetec.commerce.hkdlcommercelib.CommerceTestApplication
import com.evtetec.commerce.hkdlcommercelib.features.card.MagicAccessCardWebActivity
import com.evtetec.hkdlar.HKDLARConfiguration
import com.evtetec.hkdlcore.couchbase.HKDLConfigInfoRepository
import com.evtetec.hkdlcore.data.datasource.RemoteMaintenanceDataSource
import com.evtetec.hkdlcore.data.datasource.RemoteStaticAssetsDataSource
import com.evtetec.hkdlcore.data.repository.StandardRemoteAssetsRepository
import com.evtetec.hkdlcore.di.HKDLCoreComponent
import com.evtetec.hkdlcore.di.HKDLCoreConfig
import com.evtetec.hkdlcore.di.interfaces.HKDLCoreComponentProvider
import com.evtetec.hkdlcore.di.interfaces.HKDLCoreEnvironmentProvider
import com.evtetec.hkdlcore.di.managers.HKDLCoreManager
import com.evtetec.hkdlcore.domain.MaintenanceUseCase
import com.evtetec.hkdlcore.domain.StandardRemoteAssetsUseCase
import com.evtetec.hkdlcore.views.bases.HKDLViewHolder
import com.evtetec.hkdlcore.views.components.EmailMobileTextField
import com.evtetec.hkdlprofile.HKDLProfileConfiguration
import com.evtetec.hkdlprofile.HKDLProfileNavEntriesBuilderProviderImpl
import com.evtetec.hkdlprofile.HKDLProfileServiceProvider
import com.evtetec.wdpro.analytics.AdobeAnalyticsHelper
import com.evtetec.wdpro.analytics.AnalyticsEnvironment
import com.evtetec.wdpro.commons.di.CommonsComponent
import com.evtetec.wdpro.commons.di.CommonsComponentProvider
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager
import com.squareup.picasso.Picasso
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import java.lang.reflect.Proxy
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The commerce test application as the commerce screens read it besides: the app component's analytics helper, which
 * is also the commons component, the core component ([core], on the test's shop), and the injector that the app's graph
 * hands the Magic Access card page (CommerceActivityBuilderModule): the commerce component's resource manager and
 * ProfileModule's profile configuration (its service provider, which only the page's sign-in answers reach, throws).
 */
class CommerceScreenApplication : CommerceTestApplication(), ComponentHolder, CommonsComponentProvider, HKDLCoreComponentProvider,
    HasAndroidInjector {
    private val analytics = AdobeAnalyticsHelper(object : AnalyticsEnvironment {
        override fun getUniqueAppId() = "app"
        override fun getSwid() = ""
        override fun getStatePrefix() = "hkdl"
    }, CrashHelper())
    private val component = screenComponent(analytics)
    lateinit var core: Pair<HKDLCoreEnvironmentProvider, HKDLCoreManager>

    override fun onCreate() {
        super.onCreate()
        // AndroidX's view-model factory keeps the first application it was handed in a static field and makes every
        // AndroidViewModel with it; each test has a new application, so drop it.
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance")
            .apply { isAccessible = true }.set(null, null)
        // The app's start (AppStartupInitializer.initPicasso) sets the image loader before any screen.
        runCatching { Picasso.setSingletonInstance(Picasso.Builder(this).build()) }
    }

    override fun androidInjector() = AndroidInjector<Any> { target ->
        if (target is MagicAccessCardWebActivity) {
            target.commerceResourceManager = hKDLCommerceComponent.commerceResourceManager
            target.hkdlProfileConfiguration = HKDLProfileConfiguration.Builder()
                .withHKDLProfileNavEntriesBuilderProvider(HKDLProfileNavEntriesBuilderProviderImpl())
                .withHKDLProfileServiceProvider(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(HKDLProfileServiceProvider::class.java))
                    { _, method, _ -> throw UnsupportedOperationException(method.name) } as HKDLProfileServiceProvider).build()
        }
    }

    override fun getComponent(): AppComponent = component
    override fun getCommonsComponent(): CommonsComponent = component
    override fun getHKDLCoreComponent(): HKDLCoreComponent = object : HKDLCoreComponent {
        override fun hkdlCoreEnvironment() = core.first
        override fun manager() = core.second
        override fun config() = HKDLCoreConfig()
        override fun inject(viewHolder: HKDLViewHolder) = Unit
        override fun inject(emailMobileTextField: EmailMobileTextField) = Unit
    }
}

/** A test of a commerce screen as the app opens it, from its hkdl:// link through the app's deep-link table. */
@Config(application = CommerceScreenApplication::class)
abstract class CommerceScreenTest : CommerceShopTest() {

    init {
        val network = shop.core.network
        (app as CommerceScreenApplication).core = shop.core.env to HKDLCoreManager(shop.core.commonResources,
            object : HKDLConfigInfoRepository { override fun getHkdlConfig() = throw UnsupportedOperationException() },
            MaintenanceUseCase(RemoteMaintenanceDataSource(network)),
            StandardRemoteAssetsUseCase(StandardRemoteAssetsRepository(RemoteStaticAssetsDataSource(network))))
    }

    /** Starts the screen that the app's deep-link table opens for [link]. */
    @Suppress("UNCHECKED_CAST")
    protected fun <T : Activity> open(link: String): T {
        val intent = HkdlDeepLinkHandler(app, HKDLARConfiguration(null), AuthenticationManager(app, null, null, null, null, null, null, null))
            .getNavigationEntryForHostOnly(Uri.parse(link))!!.target as Intent
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get()
    }

    /** The address that the web view of [screen] (a hybrid page) last loaded. */
    protected fun loadedUrl(screen: Activity): String? = webView(screen.window.decorView)?.let { shadowOf(it).lastLoadedUrl }

    private fun webView(view: View): WebView? = view as? WebView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { webView(group.getChildAt(it)) } }

    protected fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
