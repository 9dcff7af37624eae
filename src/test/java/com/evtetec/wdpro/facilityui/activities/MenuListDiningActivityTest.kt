package com.evtetec.wdpro.facilityui.activities

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.viewpager.widget.ViewPager
import app.dashboard.res.ComponentFactory
import app.dashboard.res.FacilityUiComponent
import app.di4.FinderModule
import app.di4.ProxyFactoryFactory
import com.evtetec.wdpro.analytics.AnalyticsHelper
import com.evtetec.wdpro.commons.BaseActivity
import com.evtetec.wdpro.commons.BaseFragment
import com.evtetec.wdpro.commons.ParkAppConfiguration
import com.evtetec.wdpro.commons.monitor.NetworkMonitor
import com.evtetec.wdpro.commons.utils.AppVersionUtils
import com.evtetec.wdpro.facility.business.MenuApiClientImpl
import com.evtetec.wdpro.facility.model.FacilityEnvironment
import com.evtetec.wdpro.facilityui.R
import com.evtetec.wdpro.httpclient.HttpApiClient
import com.evtetec.wdpro.httpclient.HttpTransport
import com.evtetec.wdpro.httpclient.OAuthApiClient
import com.evtetec.wdpro.httpclient.authentication.AuthConfig
import com.evtetec.wdpro.httpclient.authentication.guestAuthenticationManager
import com.evtetec.wdpro.midichlorian.CacheSpec
import com.evtetec.wdpro.midichlorian.InvocationCallableFactory
import com.evtetec.wdpro.midichlorian.InvocationCache
import com.evtetec.wdpro.midichlorian.SimpleInvocationCacheLoader
import com.evtetec.wdpro.midichlorian.StickyEventPoster
import com.google.android.material.tabs.TabLayout
import com.squareup.otto.StickyEventBus
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import parkapi.ParkApiStandIn
import java.lang.reflect.Proxy

/**
 * The application as the dining-menu screen uses it: the facility UI component's data manager as its module joins it
 * (the menus client on the park API stand-in, behind the app's proxy and event bus), its network monitor (the network
 * is up), and the graph's injection of the bus and analytics into the screen and its pages.
 */
class MenuListDiningTestApplication : Application(), ComponentFactory, HasAndroidInjector {
    val bus = StickyEventBus()
    val server: ParkApiStandIn = ParkApiStandIn.start(0)
    val states = mutableListOf<Pair<String, Map<String, String>>>()

    private val analytics = Proxy.newProxyInstance(AnalyticsHelper::class.java.classLoader, arrayOf(AnalyticsHelper::class.java)) { _, method, args ->
        if (method.name == "trackStateWithSTEM") states.add(args[0] as String to (args[2] as Array<*>).associate { (it as Map.Entry<*, *>).key as String to it.value as String })
        null
    } as AnalyticsHelper

    private val component by lazy {
        val environment = object : FacilityEnvironment {
            override fun getSearchServiceUrl() = server.baseUrl()
            override fun getSite() = "hkdl"
            override fun getServiceBaseUrl() = server.baseUrl()
        }
        val menus = MenuApiClientImpl(OAuthApiClient(guestAuthenticationManager(this, null, server.baseUrl() + "authz/"),
            HttpApiClient.DefaultClient(HttpTransport()), AuthConfig()), environment)
        val appConfiguration = ParkAppConfiguration.Builder().withAppId("hkdl").withAppVersionName("7.0.0").withAppVersionCode(1)
            .withAppNameResource(1).withDestinationCode("hkdl").withAppBuildInfo("test").withIsRelease(false).build()
        // as the app's FinderModule posts the proxies' events: on the main thread, through the sticky bus
        val poster = object : StickyEventPoster {
            override fun getStickyListenerIds(eventClass: Class<*>?): Set<String> = bus.getInstanceEventListerIds(eventClass)
            override fun postEvent(event: Any?, ids: Set<String>?) { Handler(Looper.getMainLooper()).post { bus.postSticky(event, ids) } }
        }
        val proxies = ProxyFactoryFactory.provideProxyFactory(FinderModule(), InvocationCallableFactory(
            InvocationCache(SimpleInvocationCacheLoader(), CacheSpec("maximumSize=100,expireAfterWrite=5m")), poster))
        val facilityUiManager = FacilityUiComponent.FacilityUIManagerModule.provideFacilityUIManager(proxies, this, menus,
            appConfiguration, AppVersionUtils(appConfiguration))
        val monitor = object : NetworkMonitor(this, bus, null) {
            override fun forceRefresh() = bus.post(ReachabilityEvent(true, null))
        }
        Proxy.newProxyInstance(FacilityUiComponent::class.java.classLoader, arrayOf(FacilityUiComponent::class.java)) { _, method, _ ->
            when (method.name) {
                "getMonitor" -> monitor
                "getFacilityUIManager" -> facilityUiManager
                else -> null
            }
        } as FacilityUiComponent
    }

    override fun getFacilityUiComponent(): FacilityUiComponent = component

    override fun androidInjector(): AndroidInjector<Any> = AndroidInjector {
        when (it) {
            is BaseActivity -> it.bus = bus
            is BaseFragment -> { it.bus = bus; it.analyticsHelper = analytics }
        }
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = MenuListDiningTestApplication::class)
class MenuListDiningActivityTest {

    private val app get() = RuntimeEnvironment.getApplication() as MenuListDiningTestApplication

    @After
    fun tearDown() = app.server.stop()

    @Test
    fun theMenuLinkOpensOneTabPerMenuOfTheFacility() {
        val facilityId = "354099;entityType=restaurant"
        app.server.route("GET", "/product-service/orchestration/menus/") { call ->
            if (app.server.isPublicToken(call) && call.path.endsWith("/$facilityId")) ParkApiStandIn.Answer(200, """{"facilityId":"354099",
                "facilityName":"Plaza Inn","menus":[{"id":"m1","menuType":"Breakfast","menuGroups":[]},{"id":"m2","menuType":"Lunch","menuGroups":[]}]}""")
            else ParkApiStandIn.Answer(404, "{}")
        }
        // as app.di4.DeepLinkHandler opens it for finder/viewmenu?facilityId=...: the link names no facility name
        val controller = Robolectric.buildActivity(MenuListDiningActivity::class.java, MenuListDiningActivity.createIntent(app, facilityId, null))
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val screen = controller.setup().get()

        val tabs = screen.findViewById<TabLayout>(R.id.tabLayout)
        // the lookup runs in the background; its event comes back on the main thread
        for (i in 0 until 100) {
            ShadowLooper.idleMainLooper()
            if (tabs.tabCount == 2) break
            Thread.sleep(50)
        }
        assertEquals(listOf("Breakfast", "Lunch"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertEquals(View.VISIBLE, tabs.visibility)

        // the facility's name, which the link does not give, comes with the menus
        screen.findViewById<ViewPager>(R.id.viewPager).currentItem = 1
        val (state, context) = app.states.last()
        assertEquals("content/dining/menu", state)
        assertEquals(mapOf("page.detailName" to "Plaza Inn", "oneSourceId" to "354099", "menu.time" to "Lunch"), context)
    }
}
