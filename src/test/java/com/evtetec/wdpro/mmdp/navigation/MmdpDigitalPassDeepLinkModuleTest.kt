/*
 * Builds the digital-pass deep-link provider over a real app-version checker for app version
 * 8.12.0 and a configuration that answers only with a minimum app version. It then checks which
 * activity each link opens and that the link requires login, or that no entry is returned at all.
 * The second test refreshes a home card source collection whose digital pass source wraps
 * DisabledDigitalPass, and reads back its flags.
 */
package com.evtetec.wdpro.mmdp.navigation

import android.content.Context
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import app.device.DigitalPassEnrollmentSource
import app.di4.FinderModule
import app.glue.AppVersionChecker
import com.evtetec.wdpro.commons.AppConfig
import com.evtetec.wdpro.commons.AppIdentifier
import com.evtetec.wdpro.commons.deeplink.DigitalPassLink
import com.evtetec.wdpro.mmdp.data.model.configuration.MmdpEnrollmentStatusPreCachingConfiguration
import com.evtetec.wdpro.mmdp.data.repositories.content.configuration.MmdpConfigurationProvider
import com.evtetec.wdpro.mmdp.data.use_case.configuration.MmdpIsDigitalPassEnabledForAppVersionUseCase
import com.evtetec.wdpro.mmdp.foundation.MmdpFoundationFlowActivity
import com.evtetec.wdpro.mmdp.stack.MmdpStackFlowActivity
import com.evtetec.wdpro.support.dashboard.Constraints
import kotlinx.coroutines.runBlocking
import onboarding2.ClientCardSources
import onboarding2.DisabledDigitalPass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * How the digital pass is reached: the app's deep links (app.di.DeepLinkModule includes this module) open enrollment
 * in the stack flow and manage passes in the foundation flow, behind sign-in, only while the configured minimum app
 * version allows the pass; the home onboarding card's digital pass item reads the app's DigitalPass, which the app
 * binds to the disabled gate (app.di.DigitalPassModule), so that item stays hidden.
 */
@RunWith(RobolectricTestRunner::class)
class MmdpDigitalPassDeepLinkModuleTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    /**
     * Only the minimum app version varies between calls; the other configuration answers are null,
     * zero or a throw, so resolving a link here must not ask for the enrollment pre-caching
     * configuration.
     */
    private fun links(minAppVersion: String) = MmdpDigitalPassDeepLinkModule().provideDigitalPassDeepLink(context,
        MmdpIsDigitalPassEnabledForAppVersionUseCase(AppVersionChecker(AppConfig.Builder().setAppId("app")
            .setAppVersionName("8.12.0").setDestinationCode("hkdl").setBuildInfo("build").setRelease(false)
            .setAppVersionCode(812).setAppNameResource(0x7f010001).setBuildConfig(Any()).setAppIdentifier(AppIdentifier.HKDL).build()),
            object : MmdpConfigurationProvider {
                override fun isViewGooglePassesCtaEnabled(): Boolean? = null
                override fun isEnrollmentStatusApiEnabled(): Boolean? = null
                override fun getMaxPartySizeForSelection() = 0
                override fun getMinAppVersionForDigitalPass() = minAppVersion
                override fun getEnrollmentStatusPreCachingConfiguration(): MmdpEnrollmentStatusPreCachingConfiguration =
                    throw UnsupportedOperationException()
            }))

    /**
     * Each link's path is appended to the hkdl scheme to form the URI passed to
     * getNavigationEntry.
     */
    private fun uri(link: DigitalPassLink) = Uri.parse("hkdl://" + link.link)

    @Test
    fun theDigitalPassLinksOpenTheFlowsAfterSignInOnlyFromTheConfiguredAppVersion() {
        // A minimum of 8.0.0 is met by the app's 8.12.0, so both links resolve, and the !! makes a
        // missing entry fail the test at once.
        val enabled = links("8.0.0")
        val enrollment = enabled.getNavigationEntry(uri(DigitalPassLink.ENROLLMENT))!!
        assertEquals(MmdpStackFlowActivity::class.java, enrollment.internalTargetClass)
        assertTrue(enrollment.isLoginRequired)
        val manage = enabled.getNavigationEntry(uri(DigitalPassLink.FOUNDATION))!!
        assertEquals(MmdpFoundationFlowActivity::class.java, manage.internalTargetClass)
        assertTrue(manage.isLoginRequired)

        // A minimum of 9.0.0 is above the app's 8.12.0, so both links give null instead of an
        // entry.
        val belowMinimum = links("9.0.0")
        assertNull(belowMinimum.getNavigationEntry(uri(DigitalPassLink.ENROLLMENT)))
        assertNull(belowMinimum.getNavigationEntry(uri(DigitalPassLink.FOUNDATION)))
    }

    @Test
    fun theDisabledDigitalPassKeepsTheHomeCardsDigitalPassItemHidden() {
        // The source map holds a single entry under digital_pass, built by FinderModule over an
        // enrollment source that wraps DisabledDigitalPass.
        val sources = ClientCardSources(mapOf("digital_pass" to
            FinderModule().provideDigitalPassClientCardSource(DigitalPassEnrollmentSource(DisabledDigitalPass(context)))))

        // refresh is a suspending call, run to completion here for an authenticated guest who is
        // on property.
        runBlocking { sources.refresh(Constraints.Builder().isAuthenticated(true).onProperty(true).build()) }

        assertFalse(sources.getSource("digital_pass").isEnabled)
        assertFalse(sources.getSource("digital_pass").isOptedIn)
    }
}
