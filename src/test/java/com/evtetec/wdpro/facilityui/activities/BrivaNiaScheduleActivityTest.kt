package com.evtetec.wdpro.facilityui.activities

import android.app.Application
import android.widget.TextView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.config3.MobileFeature
import app.facility5.ScheduleViewModel
import app.sync.Channel
import brivania.BrivaNiaScheduleFragment
import com.evtetec.wdpro.analytics.AnalyticsHelper
import com.evtetec.wdpro.commons.BaseActivity
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import syncgateway.ReplicatedDatabase
import java.lang.reflect.Proxy

/** The application as the schedule screen uses it: the graph injects the screen's analytics and the page's view-model factory. */
class ScheduleTestApplication : Application(), HasAndroidInjector {
    lateinit var viewModels: ViewModelProvider.Factory

    private val analytics = Proxy.newProxyInstance(AnalyticsHelper::class.java.classLoader, arrayOf(AnalyticsHelper::class.java)) { _, _, _ -> null } as AnalyticsHelper

    override fun androidInjector(): AndroidInjector<Any> = AndroidInjector {
        when (it) {
            is BaseActivity -> it.analyticsHelper = analytics
            is BrivaNiaScheduleFragment -> it.viewModelFactory = viewModels
        }
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = ScheduleTestApplication::class)
class BrivaNiaScheduleActivityTest {

    @get:Rule
    val db = ReplicatedDatabase("finder", listOf(MobileFeature.EXPERIENCE))

    @Test
    fun aScheduleLinkShowsThatScheduleOfTheContentStoreUnderItsTitle() {
        val app = RuntimeEnvironment.getApplication() as ScheduleTestApplication
        // As FacilityUiModule provides it: on the finder database's experience channel.
        app.viewModels = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                modelClass.cast(ScheduleViewModel(db.manager, db.manager.getChannel(Channel.ChannelName.EXPERIENCE)))!!
        }
        // The schedule link as FacilityUiModule's deep-link table opens it: the schedule's id comes from the link.
        val screen = facilityUiLinks().open("hkdl://brivania/scheduleInformation?schedule=fireworks", BrivaNiaScheduleActivity::class.java)

        assertEquals("Night Fireworks", screen.stackComponent.toolbar.headerTitle.toString())
        assertEquals("The show starts at park closing.", screen.findViewById<TextView>(dashboard.R.id.content).text.toString().trim())
    }
}
