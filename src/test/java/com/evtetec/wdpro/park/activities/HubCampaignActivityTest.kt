package com.evtetec.wdpro.park.activities

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import app.about.HubCampaignFragment
import app.about.HubCampaignFragment2
import app.config3.MobileFeature
import app.dashboard.HomeGraph
import app.di5.ViewModelModule
import app.injection3.ViewModelFactoryFactory
import app.tracking.CrashHelper
import com.evtetec.wdpro.commons.DateUtils
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager
import com.evtetec.wdpro.park.R
import com.evtetec.wdpro.park.hubcampaign.HubCampaignViewModel
import com.evtetec.wdpro.park.hubcampaign.hubCampaignViewModel
import com.evtetec.wdpro.support.dashboard.CardAdapter
import com.evtetec.wdpro.support.dashboard.HubDisclaimerCardItem
import com.evtetec.wdpro.support.dashboard.HubFacilityCardItem
import com.evtetec.wdpro.support.dashboard.HubMainCopyCardItem
import com.evtetec.wdpro.valdelio.IntentNavigationEntry
import com.evtetec.wdpro.valdelio.ScreenType
import com.squareup.otto.StickyEventBus
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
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
import javax.inject.Provider

/** The application as the hub campaign screen uses it: the graph injects the fragment's collaborators and its view-model factory. */
class HubCampaignTestApplication : Application(), HasAndroidInjector {
    lateinit var graph: HomeGraph
    lateinit var viewModels: Map<Class<out ViewModel>, Provider<ViewModel>>

    override fun androidInjector(): AndroidInjector<Any> = AndroidInjector {
        when (it) {
            is HubCampaignActivity -> {
                it.analyticsHelper = graph.analytics
                it.authenticationManager = graph.auth
                it.crashHelper = CrashHelper()
                it.bus = StickyEventBus()
                it.time = DateUtils()
            }
            is HubCampaignFragment2 -> {
                graph.injectBase(it)
                it.liveConfigurations = graph.live
                it.brazeHelper = graph.braze
                it.viewModelFactory = ViewModelFactoryFactory.provideViewModelFactory(viewModels)
            }
            // the campaign's tab pages
            is HubCampaignFragment -> {
                graph.injectBase(it)
                it.viewModelFactory = ViewModelFactoryFactory.provideViewModelFactory(viewModels)
            }
        }
    }
}

/**
 * The hub campaign screen as a hub link opens it (HubCampaignActivity.createIntent): HubCampaignFragment2 gets its
 * view model from the app's view-model factory over the graph's "view_models" map (ViewModelModule's entry), and
 * shows the campaign of the content store's hub channel, replicated from the Sync Gateway stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HubCampaignTestApplication::class)
class HubCampaignActivityTest {

    @get:Rule
    val db = ReplicatedDatabase("finder", listOf(MobileFeature.HUB, MobileFeature.EXPERIENCE), destination = MobileFeature.DESTINATION)

    @Test
    fun aSignedInGuestsHubLinkShowsTheCampaignsCardsOnTheScreen() {
        val app = RuntimeEnvironment.getApplication() as HubCampaignTestApplication
        val graph = HomeGraph(db)
        app.graph = graph
        app.viewModels = mapOf(HubCampaignViewModel::class.java to
            Provider { ViewModelModule().provideHubCampaignViewModel(hubCampaignViewModel(app, graph.auth, db)) })
        graph.auth.saveUserData("{guest}", "guest@example.com", null)
        graph.auth.setAuthToken(AuthenticationManager.GUEST_TOKEN, "token")

        // Opened as a stack screen: as a foundation screen (the hub link's default) it also shows the bottom bar, whose
        // tabs and view model this test does not set up.
        val intent = HubCampaignActivity.createIntent(app, "summer", null).putExtra(IntentNavigationEntry.EXTRA_ACTIVITY_TYPE, ScreenType.STACK)
        val screen = Robolectric.buildActivity(HubCampaignActivity::class.java, intent).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.module_listvw)
        val adapter = list.adapter as CardAdapter
        val end = System.currentTimeMillis() + 20_000
        while (adapter.itemCount < 3 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        val cards = (0 until adapter.itemCount).map { adapter.getCardViewItem(it).cardItem }
        assertEquals(3, cards.size)
        assertEquals("Summer is here", (cards[0] as HubMainCopyCardItem).header?.text)
        assertEquals("Splash Ride", (cards[1] as HubFacilityCardItem).title?.text)
        assertEquals("Times may change", (cards[2] as HubDisclaimerCardItem).multilineText.text)
        assertEquals(View.VISIBLE, list.visibility)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.error_page).visibility)
    }
}
