/*
 * Checks that LiveConfigurations keeps its finder configuration in step with the query result it
 * is handed. The test wraps a one-model result list in a FinderConfigSource and builds the
 * configurations with a real AppVersionChecker and CacheTtlConfigUtil, with proxies that answer
 * null for the other sources. It then swaps the list's content and fires each registered listener
 * by hand. Results only records listeners, so nothing changes until the test announces it.
 */
package app.facility4

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.facility.data.DashboardSource
import app.facility.data.ExperienceSource
import app.facility.data.FinderConfigSource
import app.glue.AppVersionChecker
import app.glue.PrefsAccessor
import app.ui.list2.ObservableArrayList
import app.ui.list2.ObservableList
import app.ui.list2.ResultCallback
import com.evtetec.wdpro.analytics.AnalyticsHelper
import com.evtetec.wdpro.commons.AppConfig
import com.evtetec.wdpro.commons.AppIdentifier
import com.evtetec.wdpro.facility.model.FinderConfigurationModel
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The live configuration that the loading screens and the finder read follows the content store: a
 * configuration document that changes after it was first read replaces the one read before.
 */
@RunWith(RobolectricTestRunner::class)
class LiveConfigurationsTest {

    /** The finder configuration's query result, whose change listeners the test calls. */
    private class Results : ObservableArrayList<FinderConfigurationModel>() {
        /**
         * Holds whatever the configurations register, so the test decides when a change is heard;
         * removal drops a listener, so only listeners still registered get the change.
         */
        val listeners = mutableListOf<ResultCallback<ObservableList<FinderConfigurationModel>>>()
        override fun addChangeListener(listener: ResultCallback<ObservableList<FinderConfigurationModel>>) {
            listeners.add(listener)
        }

        override fun removeChangeListener(listener: ResultCallback<ObservableList<FinderConfigurationModel>>) {
            listeners.remove(listener)
        }
    }

    /**
     * A java.lang.reflect.Proxy for interface T in which every call returns null; reified T
     * supplies the class at runtime, so T must be an interface, and a method with a primitive
     * return type would throw when called.
     */
    private inline fun <reified T> absent(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    @Test
    fun aChangedFinderConfigurationReplacesTheOneReadBefore() {
        val context: Context = ApplicationProvider.getApplicationContext()
        val results = Results().apply { add(FinderConfigurationModel()) }
        val finderSource = object : FinderConfigSource {
            override fun getFinderConfiguration(): ObservableList<FinderConfigurationModel> = results
        }
        val appConfig = AppConfig.Builder().setAppId("app").setAppVersionName("8.12.0").setDestinationCode("hkdl")
            .setBuildInfo("build").setRelease(false).setAppVersionCode(812).setAppNameResource(0x7f010001)
            .setBuildConfig(Any()).setAppIdentifier(AppIdentifier.HKDL).build()
        // Dispatchers.Unconfined runs a coroutine on the calling thread up to its first
        // suspension, so work started on it during construction is done before the first
        // assertion.
        val configurations = LiveConfigurations(absent<ExperienceSource>(), finderSource, null, absent<DashboardSource>(),
            AppVersionChecker(appConfig), CacheTtlConfigUtil(context, PrefsAccessor()), absent<AnalyticsHelper>(), context,
            Dispatchers.Unconfined)
        val first = results[0]
        // assertSame compares identity: the configuration must be the very model in the list, not
        // an equal copy.
        assertSame(first, configurations.finderConfiguration)

        val changed = FinderConfigurationModel()
        results.clear()
        results.add(changed)
        // The listeners are copied first, so one that unregisters during onResult doesn't change
        // the list being walked; each is handed the list that now holds only changed.
        results.listeners.toList().forEach { it.onResult(results) }

        assertSame(changed, configurations.finderConfiguration)
    }
}
