package com.evtetec.wdpro.facilityui.activities

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.dashboard.res.FacilityUiModule
import app.di4.FinderModule_ProvideInvocationCallableFactoryFactory
import app.di4.InvocationProxyFactory
import app.facility.FacilityDataService
import app.facility.FinderData
import app.config3.MobileFeature
import app.dashboard.store.ExpGlueTextRepository
import app.facility4.CacheTtlConfigUtil
import app.facility4.LiveConfigurations
import app.glue.GlueTextLocalizer
import app.glue.PrefsAccessor
import app.sync.Channel
import app.tracking.CrashHelper
import kotlinx.coroutines.Dispatchers
import com.evtetec.wdpro.commons.deeplink.NavigationEntryProvider
import com.evtetec.wdpro.midichlorian.CacheSpec
import com.evtetec.wdpro.midichlorian.InvocationCache
import com.evtetec.wdpro.midichlorian.ProxyFactory
import com.evtetec.wdpro.midichlorian.SimpleInvocationCacheLoader
import com.evtetec.wdpro.midichlorian.UIThreadEnforcer
import com.squareup.otto.StickyEventBus
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** FacilityUiModule's deep-link table as the app's graph provides it (the links opened here read no facility). */
internal fun facilityUiLinks(): NavigationEntryProvider =
    FacilityUiModule().provideDeepLinkRegistry(ApplicationProvider.getApplicationContext()) { error("not read by this link") }

/** The screen that [link] opens through this deep-link table: its entry's intent names [screen], started on the app's theme. */
internal fun <T : Activity> NavigationEntryProvider.open(link: String, screen: Class<T>): T {
    val intent = getNavigationEntry(Uri.parse(link))!!.target as Intent
    assertEquals(screen.name, intent.component?.className)
    val controller = Robolectric.buildActivity(screen, intent)
    controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
    return controller.setup().get().also { shadowOf(Looper.getMainLooper()).idle() }
}

/** FinderModule's proxies, answering on the screen's [bus], and its proxy of the finder's data manager. */
internal fun FinderData.proxiedOn(bus: StickyEventBus): Pair<ProxyFactory, FacilityDataService> {
    val proxies = ProxyFactory(FinderModule_ProvideInvocationCallableFactoryFactory.provideInvocationCallableFactory(home.finder, bus,
        InvocationCache(SimpleInvocationCacheLoader(), CacheSpec("maximumSize=100,expireAfterWrite=5m"))), UIThreadEnforcer())
    return proxies to InvocationProxyFactory.provideInvocationProxy(home.finder, proxies, data)
}

/** Runs the main looper (loaders, the live data's 500 ms debounce, answers of background threads) until [done]. */
internal fun idleUntil(done: () -> Boolean) {
    for (i in 0 until 100) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        if (done()) return
        Thread.sleep(50)
    }
}

/** The texts this view shows, in layout order. */
internal fun View.texts(): List<String> = when (this) {
    is TextView -> listOf(text.toString())
    is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
    else -> emptyList()
}

/** The content store's glue texts [sections] as the app reads them (AppModule's ExpGlueTextRepository, LiveConfigurations). */
internal fun FinderData.glueOf(sections: Map<String, Map<String, String>>): GlueTextLocalizer {
    save(Channel.ChannelName.GLUETEXT, "exp-glue-text", sections)
    return GlueTextLocalizer(LiveConfigurations(home.experience, home.finderConfig, ExpGlueTextRepository(home.manager, MobileFeature.GLUETEXT),
        home.dashboard, home.checker, CacheTtlConfigUtil(home.context, PrefsAccessor()), home.analytics, home.context, Dispatchers.Unconfined), CrashHelper())
}
