/*
 * Runs the foundation flow screen for a signed-out guest and checks the banner it ends up showing,
 * then checks how MmdpErrorBannerMessagesDataSource maps each MmdpUiErrors value to CMS copy. The
 * screen test builds its UI component from the base class's Services and puts it on the app before
 * launching the activity. It then advances the main looper until the banner fragment has a view.
 * The mapping test parses small JSON documents with Gson into an in-memory CMS and calls the data
 * source directly, with no screen.
 */
package com.evtetec.wdpro.ma.support.banner

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.evtetec.wdpro.httpclient.authentication.guestAuthenticationManager
import com.evtetec.wdpro.mmdp.MmdpScreenTestBase
import com.evtetec.wdpro.mmdp.MmdpTestApplication
import com.evtetec.wdpro.mmdp.data.dynamic_data.MmdpDynamicData
import com.evtetec.wdpro.mmdp.data.dynamic_data.cms.MmdpCMSDocument
import com.evtetec.wdpro.mmdp.data.repositories.content.common.MmdpCouchbaseErrorMessageContentRepository
import com.evtetec.wdpro.mmdp.data.use_case.eligibility.MmdpCheckEligibilityAndPassesUseCase
import com.evtetec.wdpro.mmdp.allset.di.MmdpAllSetFragmentSubComponent
import com.evtetec.wdpro.mmdp.di.MmdpUiSubComponent
import com.evtetec.wdpro.mmdp.di.header.MmdpActivitySubComponent
import com.evtetec.wdpro.mmdp.errors.banner.MmdpErrorBannerMessagesDataSource
import com.evtetec.wdpro.mmdp.errors.banner.MmdpUiErrors
import com.evtetec.wdpro.mmdp.foundation.MmdpFoundationFlowActivity
import com.evtetec.wdpro.mmdp.landing.di.MmdpLandingFragmentSubComponent
import com.evtetec.wdpro.mmdp.learnmore.di.MmdpLearnMoreFragmentSubComponent
import com.evtetec.wdpro.mmdp.manage.di.MmdpManagePassesSubComponent
import com.evtetec.wdpro.mmdp.partyselection.di.MmdpPartySelectionFragmentSubComponent
import com.evtetec.wdpro.mmdp.stack.MmdpStackFlowActivity
import com.evtetec.wdpro.support.R
import com.evtetec.wdpro.support.dialog.Banner
import com.evtetec.wdpro.support.dialog.ErrorBannerFragment
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * The error banner as the digital pass screens show it (BannerFactory over the part's CMS error copy,
 * MmdpErrorBannerMessagesDataSource), and the message mapping it rests on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MmdpTestApplication::class)
class ErrorBannerScreenTest : MmdpScreenTestBase(0) {

    /**
     * Hides banners after each test so a fragment left by one test is not found by the next.
     */
    @After
    fun hideBanners() = Banner.hideAll()

    /** The foundation flow's components for a signed-out guest, as the part's subcomponents join them. */
    private fun signedOutComponent(): MmdpUiSubComponent = with(Services(guestAuthenticationManager(app, null))) {
        // The activity level only supports injecting MmdpFoundationFlowActivity. Every fragment
        // builder and the stack activity throw UnsupportedOperationException, so reaching any of
        // them fails the test.
        foundationComponent { _, module ->
            object : MmdpActivitySubComponent {
                override fun landingFragmentComponent(): MmdpLandingFragmentSubComponent.Builder = throw UnsupportedOperationException()
                override fun partySelectionFragmentComponent(): MmdpPartySelectionFragmentSubComponent.Builder = throw UnsupportedOperationException()
                override fun managePassesFragmentComponent(): MmdpManagePassesSubComponent.Builder = throw UnsupportedOperationException()
                override fun learnMoreFragmentComponent(): MmdpLearnMoreFragmentSubComponent.Builder = throw UnsupportedOperationException()
                override fun allSetFragmentComponent(): MmdpAllSetFragmentSubComponent.Builder = throw UnsupportedOperationException()
                override fun inject(activity: MmdpStackFlowActivity) = throw UnsupportedOperationException()
                override fun inject(activity: MmdpFoundationFlowActivity) = injectFlow(activity, module, object : MmdpCheckEligibilityAndPassesUseCase {
                    // Throws AssertionError if the flow ever asks for eligibility or passes for
                    // this guest.
                    override suspend fun invoke(swid: String) = throw AssertionError("a signed-out guest has no passes to ask for")
                })
            }
        }
    }

    @Test
    fun aFlowThatCannotLoadShowsTheGeneralBannerAndItsDismissClosesTheScreen() {
        app.bottomBarWithoutTabs()
        // Set before the activity is built and set up, so that setup can inject the activity from
        // this component.
        app.mmdpUiSubComponent = signedOutComponent()

        val screen = Robolectric.buildActivity(MmdpFoundationFlowActivity::class.java,
            MmdpFoundationFlowActivity.createIntent(app)).setup().get()
        // The banner appears only after the flow has tried and failed to load. The loop advances
        // virtual main-looper time in 100 ms steps until the fragment has a view or 10 s of
        // wall-clock time pass. If the banner never shows, banner()!! below fails.
        val end = System.currentTimeMillis() + 10_000
        // Re-queried on every check because the fragment may be added after an earlier look found
        // nothing.
        fun banner() = screen.supportFragmentManager.findFragmentByTag("MaErrorBannerFactoryTag") as ErrorBannerFragment?
        while (banner()?.view == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }

        // The CMS document has no error copy: the app's own general message shows, without retry.
        val view = banner()!!.requireView()
        assertEquals("Something went wrong", view.findViewById<TextView>(R.id.banner_title).text.toString())
        assertEquals("Your passes could not be loaded. Please try again.", view.findViewById<TextView>(R.id.banner_message).text.toString())
        assertEquals(View.GONE, view.findViewById<View>(R.id.banner_retry).visibility)
        // Checked before the dismiss click, so that the assertTrue afterwards shows the click
        // itself is what finishes the screen.
        assertFalse(screen.isFinishing)

        view.findViewById<View>(R.id.banner_dismiss).performClick()
        // Runs the queued dismiss handling before isFinishing is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun eachErrorTakesItsOwnCopyAndOnlyTheGeneralOneFallsBackToTheAppsText() {
        // Builds a data source over an in-memory document whose only content is errorsBanner =
        // banners. refreshDocument does nothing, so the parsed document stays fixed.
        fun source(banners: String) = MmdpErrorBannerMessagesDataSource(MmdpCouchbaseErrorMessageContentRepository(
            object : MmdpDynamicData<MmdpCMSDocument> {
                override val documentId = "mmdp"
                override val document: MmdpCMSDocument = Gson().fromJson("""{"errorsBanner": $banners}""", MmdpCMSDocument::class.java)
                override fun refreshDocument() {}
            }, app))
        // Each copy's message is its title plus " text". For example, copy("Offline") gives
        // message "Offline text", so a returned title shows which CMS key was used.
        fun copy(title: String) = """{"title": "$title", "message": "$title text"}"""
        val full = source("""{"weakOrNoInternetConnection": ${copy("Offline")}, "failToLoadAnything": ${copy("Failed")},
            "noOneSelected": ${copy("Nobody")}, "cantChangeTheme": ${copy("Theme")}, "failToAddToWallet": ${copy("Wallet")},
            "notAllGuestsWereAbleToBeLoaded": ${copy("Some")}}""")
        // Two errors share one key: MaxPartySelected and General() both expect the
        // failToLoadAnything copy "Failed". NoGuestSelected expects noOneSelected, and
        // CantChangeDesign expects cantChangeTheme.
        val expected = mapOf(MmdpUiErrors.NoGuestSelected to "Nobody", MmdpUiErrors.MaxPartySelected to "Failed",
            MmdpUiErrors.ConnectionError to "Offline", MmdpUiErrors.CantChangeDesign to "Theme",
            MmdpUiErrors.FailToAddToWallet to "Wallet", MmdpUiErrors.SomePassesHaveErrors to "Some", MmdpUiErrors.General() to "Failed")
        for ((error, title) in expected) {
            // The error's toString is the assertion message, so a failure names the error that got
            // the wrong copy.
            assertEquals(error.toString(), BannerContent(title, "$title text"), full.getBannerContentForMessageType(error))
        }

        // An empty copy: the general banner takes the app's text, a specific one has none (the factory then shows nothing).
        val empty = source("""{"failToLoadAnything": {"title": "", "message": ""}, "noOneSelected": {"title": "", "message": null}}""")
        assertEquals(BannerContent("Something went wrong", "Your passes could not be loaded. Please try again."),
            empty.getBannerContentForMessageType(MmdpUiErrors.General()))
        // Here the data source throws instead of returning empty content. BannerFactory records
        // such a throwable and shows no banner, as BannerFactoryTest checks.
        assertTrue(runCatching { empty.getBannerContentForMessageType(MmdpUiErrors.NoGuestSelected) }.isFailure)
    }
}
