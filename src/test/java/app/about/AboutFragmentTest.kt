/*
 * Builds the About screen inside a test activity and checks what it shows and what it calls. The
 * ReplicatedDatabase rule opens a store with the dashboard and experience channels, and the test
 * saves a help document into it. The fragment's dependencies come from one HomeGraph over that
 * store, and the fragment is attached to Host. The main looper is then idled until the first
 * callback arrives. Host records every callback in `calls`, so both the title and the
 * secret-settings call can be checked in order.
 */
package app.about

import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import app.R
import app.config3.MobileFeature
import app.dashboard.HomeGraph
import app.di4.DatabaseViewModelFactory
import app.viewmodel2.ViewModelFactory2
import com.couchbase.lite.MutableDocument
import com.evtetec.wdpro.valdelio.DeepLinkNavigationEntry
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import syncgateway.ReplicatedDatabase
import javax.inject.Provider

/**
 * The About screen as the app joins it: AboutFragment with FinderModule's AboutViewModel over the
 * content store's `help` document of the experience channel, the app's version from its
 * configuration, in a screen that takes its title and secret-settings calls as AboutActivity does.
 */
@RunWith(RobolectricTestRunner::class)
class AboutFragmentTest {

    @get:Rule
    val db = ReplicatedDatabase("finder", listOf(MobileFeature.DASHBOARD, MobileFeature.EXPERIENCE))

    /** AboutActivity's part here: the page title and the secret settings. */
    class Host : FragmentActivity(), AboutFragment.AboutCallback {
        // Titles and the unlock marker share one list, so their order is checked as well as their
        // count.
        val calls = mutableListOf<String?>()
        override fun setTitle(title: String?, accessibility: String?) { calls.add(title) }
        override fun unlockSecretSettings() { calls.add("secret settings") }
    }

    @Test
    fun theHelpDocumentAndTheAppVersionAreShownAndTheFeedbackLinkOpens() {
        val home = HomeGraph(db)
        // The id and channel must match the key the experience repository reads for this app;
        // otherwise no header arrives and the wait below runs out.
        db.manager.getDatabase().defaultCollection.save(MutableDocument("hkdl.experience.8_12.en_US.help", mapOf(
            "channels" to listOf("hkdl.experience.8_12.en_US"), "header" to mapOf("text" to "About this app"),
            "appName" to "Park App", "versionLabel" to "Version", "buildLabel" to "Build", "copyright" to "(c) Park",
            "feedback" to "We'd love to hear from you", "feedbackCta" to mapOf("title" to mapOf("text" to "Email us"),
                "url" to "hkdl://feedback"))))
        val fragment = AboutFragment().apply {
            home.injectBase(this)
            // AboutViewModel comes from DatabaseViewModelFactory over the same graph's finder and
            // manager, so it reads the document just saved.
            viewModelFactory = ViewModelFactory2(mapOf<Class<out ViewModel>, Provider<ViewModel>>(AboutViewModel::class.java to
                Provider { DatabaseViewModelFactory.provideViewModelProvider(home.finder, home.manager) }))
            parkAppConfiguration = home.parkConfig
            experienceRepository = home.experience
            appVersionUtils = home.checker
        }
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val page = fragment.requireView()
        // Loading is asynchronous: up to 100 rounds of idling plus 50 ms sleeps, about 5 s,
        // stopping once Host has a call; on timeout the assertions below fail instead.
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (host.calls.isNotEmpty()) break
            Thread.sleep(50)
        }
        fun text(id: Int) = page.requireViewById<TextView>(id).text.toString()

        // Exactly one title call, carrying the document's header text.
        assertEquals(listOf("About this app"), host.calls)
        // The document's versionLabel and buildLabel texts don't appear; the version reads
        // "8.12.0" and the build row "build".
        assertEquals(listOf("Park App", "8.12.0", "build", "(c) Park"),
            listOf(text(R.id.txt_app_name), text(R.id.version_name), text(R.id.build_name), text(R.id.txt_copyright)))
        assertEquals("Email us", text(R.id.btn_email_us))
        page.requireViewById<View>(R.id.btn_email_us).performClick()
        // The click hands the graph a deep-link navigation whose target is the feedbackCta url.
        assertEquals(listOf(Uri.parse("hkdl://feedback")), home.navigations.map { (it as DeepLinkNavigationEntry).target })

        // Ten taps on the logo unlock the secret settings.
        repeat(10) { page.requireViewById<View>(R.id.about_logo).performClick() }
        // The taps add only the unlock call; no second title is set.
        assertEquals(listOf("About this app", "secret settings"), host.calls)
    }
}
