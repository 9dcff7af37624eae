package app.checklist

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityManager
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.config3.MobileFeature
import app.dashboard.store.ExpGlueTextRepository
import app.dashboard.HomeGraph
import app.di.AppModule
import app.di.AppModule_ProvideFacilityTypesFactory
import app.di4.FinderModule
import app.di5.ViewModelModule
import app.facility.FacilityTypeResolver
import app.glue.AppVersionChecker
import app.injection3.ViewModelFactoryFactory
import app.sync.Channel
import app.sync.DatabaseManager
import app.tracking.CrashHelper
import app.welderel.DatabaseStateListener
import app.welderel.DatabaseStateRegistry
import app.welderel.WeldeRelConfig
import auth2.UserSessionCache
import checklist.ChecklistViewModel
import com.couchbase.lite.MutableDocument
import com.evtetec.hkdlprofile.domain.SignInTestApplication
import com.evtetec.wdpro.commons.BaseActivity
import com.evtetec.wdpro.commons.BaseFragment
import com.evtetec.wdpro.httpclient.authentication.guestAuthenticationManager
import com.evtetec.wdpro.park.checklist.ChecklistActivity
import com.evtetec.wdpro.park.checklist.ChecklistFragment
import com.google.android.material.tabs.TabLayout
import com.google.common.base.Optional
import com.google.gson.Gson
import dagger.Lazy
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import syncgateway.ReplicatedDatabase
import java.time.Duration
import java.util.Locale
import javax.inject.Provider

/**
 * The checklist screen as hkdl://checklist?id= opens it (FinderModule's deep-link table) for a signed-in guest: the
 * sample's documents on the checklist channel of the content store show under the screen's two tabs, the completed tab
 * first (empty: its placeholder) and the explore tab with the sample's items.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SignInTestApplication::class)
class ChecklistScreenTest {

    @get:Rule
    val db = ReplicatedDatabase("finder", listOf(MobileFeature.CHECKLIST, MobileFeature.USERDATA, MobileFeature.EXPERIENCE,
        MobileFeature.DASHBOARD, MobileFeature.GLUETEXT), destination = MobileFeature.DESTINATION)

    private fun publish(docId: String, json: String) {
        @Suppress("UNCHECKED_CAST")
        val content = Gson().fromJson(json, Map::class.java) as Map<String, Any>
        val id = db.manager.scopeToChannel(docId, db.manager.getChannel(Channel.ChannelName.CHECKLIST))
        db.manager.database.defaultCollection.save(MutableDocument(id, content))
    }

    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    private fun idleUntil(done: () -> Boolean) {
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(50)
        }
    }

    @Test
    fun theChecklistLinkShowsTheSamplesItemsUnderTheExploreTab() {
        val app = RuntimeEnvironment.getApplication() as SignInTestApplication
        val home = HomeGraph(db)
        publish("s1-items-lookup", """{"items":{"ride":{"title":{"text":"Ride"}},"show":{"title":{"text":"Show"}}}}""")
        publish("s1-checklist-ui", """{"header":{"minAppVersion":"1.0.0"}}""")
        publish("s1-explore-list", """{"groups":[{"id":"g1","name":{"text":"Park"},"groupItems":[{"id":"ride"},{"id":"show"}]}]}""")
        val auth = guestAuthenticationManager(app, "{G1}")
        val session = UserSessionCache(auth).apply { isUserAuthenticated.set(true) }
        val open = object : DatabaseStateRegistry {
            override fun addListener(listener: DatabaseStateListener) = listener.onAvailable()
            override fun removeListener(listener: DatabaseStateListener) = true
            override fun start() {}
        }
        val viewModel = Provider { ViewModelModule().provideChecklistViewModel(ChecklistViewModel(Dispatchers.IO, app, db.manager,
            DatabaseManager(app).apply { add("finder", db.manager) }, WeldeRelConfig("finder", listOf(MobileFeature.USERDATA), true),
            auth, open, home.analytics, AppVersionChecker(home.parkConfig), session)) }
        app.inject = {
            if (it is BaseActivity) {
                it.analyticsHelper = home.analytics
                it.crashHelper = CrashHelper()
            }
            if (it is BaseFragment) home.injectBase(it)
            if (it is ChecklistFragment) {
                it.viewModelFactory = ViewModelFactoryFactory.provideViewModelFactory(mapOf(ChecklistViewModel::class.java to viewModel))
                it.liveConfigurations = home.live
                it.glueTextRepository = ExpGlueTextRepository(db.manager, MobileFeature.GLUETEXT)
                it.accessibilityManager = app.getSystemService(AccessibilityManager::class.java)
            }
        }
        app.bottomBarWithoutTabs()

        val resolver = FacilityTypeResolver(AppModule_ProvideFacilityTypesFactory.provideFacilityTypes(AppModule(app, Locale.US)), Optional.absent())
        val links = FinderModule().provideDeepLinkNavigationProvider(app, { error("not read by this link") }, resolver,
            Lazy { error("not read by this link") }, CrashHelper(), home.checker, home.live, null, null, null, null)
        val intent = links.getNavigationEntry(Uri.parse("hkdl://checklist?id=s1"))!!.target as Intent
        assertEquals(ChecklistActivity::class.java.name, intent.component?.className)
        val controller = Robolectric.buildActivity(ChecklistActivity::class.java, intent)
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val screen = controller.setup().get()
        val fragment = screen.supportFragmentManager.fragments.filterIsInstance<ChecklistFragment>().single()
        val tabs = fragment.requireView().findViewById<TabLayout>(databinding.R.id.tabs_vw)
        idleUntil { tabs.tabCount == 2 }

        assertEquals(listOf(ChecklistViewModel.COMPLETED, ChecklistViewModel.EXPLORE), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.tag })
        assertEquals(0, tabs.selectedTabPosition)
        assertEquals(View.VISIBLE, fragment.requireView().findViewById<View>(databinding.R.id.placeholder_container).visibility)
        tabs.getTabAt(1)!!.select()
        val list = fragment.requireView().findViewById<RecyclerView>(databinding.R.id.main_list_rv)
        shadowOf(Looper.getMainLooper()).idle()
        list.measure(0, 0)
        list.layout(0, 0, 1080, 5000)
        val shown = list.texts()
        assertEquals(View.VISIBLE, list.visibility)
        assertEquals(shown.toString(), listOf("Park", "Ride", "Show"), shown.filter { it in setOf("Park", "Ride", "Show") })
    }
}
