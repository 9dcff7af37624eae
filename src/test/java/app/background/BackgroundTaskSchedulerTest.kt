package app.background

import analytics3.BrazeService
import android.content.Context
import android.location.Location
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.core.AnimationFileCache
import app.di4.AppWorkerFactory
import app.di4.FinderModule
import app.di4.MultiWorkerFactory
import app.diagnostics.LocationReporter
import app.tracking.CrashHelper
import com.evtetec.wdpro.analytics.AnalyticsHelper
import com.evtetec.wdpro.commons.ParkAppConfiguration
import com.evtetec.wdpro.commons.monitor.LocationMonitor
import com.evtetec.wdpro.park.httpclient.proxy.HttpUrlConnectionCustomClientAdapter
import com.evtetec.wdpro.park.settings.ParkLibSecretConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import parkapi.ParkApiStandIn
import java.io.File
import java.lang.reflect.Proxy
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Background jobs, run by WorkManager as the app initializes it (BaseApplication.initWorkManager
 * with FinderModule's configuration over the graph's worker factories: AppWorkerFactory builds
 * the workers): the splash animation download that FinderActivity queues
 * (BackgroundTaskScheduler.enqueueDownloadFile, DownLoadFileWorker) into AnimationFileCache, from
 * the park API stand-in, and the location report (startLocationUpdates, LocationUpdateWorker over
 * LocationReporter). The device's network is connected and validated.
 */
@RunWith(RobolectricTestRunner::class)
class BackgroundTaskSchedulerTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val cache = AnimationFileCache(context)
    private lateinit var server: ParkApiStandIn
    private lateinit var scheduler: BackgroundTaskScheduler

    private val here = Location("gps").apply { latitude = 22.3130; longitude = 114.0413 }
    private val reported = CopyOnWriteArrayList<Pair<Location, Boolean>>()

    private fun <T> outside(type: Class<T>, answer: (String, Array<Any?>) -> Any? = { _, _ -> null }): T =
        type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args -> answer(method.name, args ?: arrayOf()) })

    @Before
    fun setUp() {
        server = ParkApiStandIn.start(0)
        server.route("GET", "/animations/castle.json") { ParkApiStandIn.Answer(200, "{\"v\":\"5.7.4\",\"layers\":[]}") }
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        val validated = ShadowNetworkCapabilities.newInstance()
        shadowOf(validated).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, validated)

        val appConfiguration = ParkAppConfiguration.Builder().withAppId("app").withAppVersionName("8.12.0")
            .withDestinationCode("hkdl").withAppBuildInfo("build").withIsRelease(false).withAppVersionCode(812)
            .withAppNameResource(0x7f010001).build()
        val secrets = ParkLibSecretConfig(context, appConfiguration)
        val workers = AppWorkerFactory(
            LocationReporter(context,
                outside(BrazeService::class.java) { name, args ->
                    if (name == "setLastKnownLocation") reported += args[0] as Location to args[1] as Boolean
                    null
                },
                outside(AnalyticsHelper::class.java), CrashHelper(),
                outside(LocationMonitor::class.java) { name, _ -> if (name == "getLocation") here else null }),
            HttpUrlConnectionCustomClientAdapter(secrets, secrets), cache)
        WorkManager.initialize(context, FinderModule().provideWorkManagerConfiguration(MultiWorkerFactory(setOf(workers))))
        scheduler = BackgroundTaskScheduler(context, workers)
    }

    @After
    fun tearDown() = server.stop()

    /** Runs the main looper (WorkManager's results arrive there) until [done], for up to 10 s. */
    private fun await(what: String, done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
        throw AssertionError("$what not done")
    }

    private fun download(url: String): WorkInfo {
        var last: WorkInfo? = null
        scheduler.enqueueDownloadFile(url).observeForever { last = it }
        await("download of $url") { last?.state?.isFinished == true }
        return last!!
    }

    /** WorkManager is set up once per process, so both jobs are run in one test. */
    @Test
    fun theAnimationIsDownloadedIntoTheCacheAndTheLocationIsReported() {
        val url = server.baseUrl() + "animations/castle.json"
        assertEquals(WorkInfo.State.SUCCEEDED, download(url).state)
        assertEquals("{\"v\":\"5.7.4\",\"layers\":[]}", File(cache.getCachedFilePath(url)).readText())
        assertEquals(true, cache.isCached(url))

        val missing = server.baseUrl() + "animations/parade.json"
        assertEquals(WorkInfo.State.FAILED, download(missing).state)
        assertFalse(cache.isCached(missing))

        // The 12-hour location report (AppStartupInitializer starts it): its first run reports the
        // device's fix to Braze with an immediate flush, as a background report.
        scheduler.startLocationUpdates()
        await("location report") { reported.isNotEmpty() }
        assertEquals(listOf(here to true), reported)
    }
}
