/*
 * Checks the foundation flow view model's early exits. stateOf builds a fresh view model for each
 * call, with an app at version "8.12.0", a chosen minimum digital pass version and a chosen CMS
 * document. It then runs loadDigitalPassData, idles the main looper and returns the resulting
 * state. The authentication manager is signed out. The eligibility use case only raises a flag, so
 * the test can require that none of these exits reaches it. recorded is shared across stateOf
 * calls within one test, which is why later checks read its last entry.
 */
package com.evtetec.wdpro.mmdp.foundation

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.glue.AppVersionChecker
import app.tracking.CrashHelper
import com.evtetec.wdpro.commons.AppConfig
import com.evtetec.wdpro.commons.AppIdentifier
import com.evtetec.wdpro.httpclient.AuthenticationAnalyticsHelper
import com.evtetec.wdpro.httpclient.authentication.AuthConfig
import com.evtetec.wdpro.httpclient.authentication.AuthEnvironment
import com.evtetec.wdpro.httpclient.authentication.AuthenticationApiClient
import com.evtetec.wdpro.httpclient.authentication.AuthenticationDataProvider
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager
import com.evtetec.wdpro.httpclient.authentication.AuthenticatorListener
import com.evtetec.wdpro.httpclient.authentication.DisneyAccountManager
import com.evtetec.wdpro.httpclient.authentication.SharedPrefUserDataStorage
import com.evtetec.wdpro.ma.support.core.result.Result
import com.evtetec.wdpro.mmdp.data.dynamic_data.MmdpDynamicData
import com.evtetec.wdpro.mmdp.data.dynamic_data.cms.MmdpCMSDocument
import com.evtetec.wdpro.mmdp.data.model.configuration.MmdpEnrollmentStatusPreCachingConfiguration
import com.evtetec.wdpro.mmdp.data.repositories.content.configuration.MmdpConfigurationProvider
import com.evtetec.wdpro.mmdp.data.use_case.configuration.MmdpIsDigitalPassEnabledForAppVersionUseCase
import com.evtetec.wdpro.mmdp.data.use_case.eligibility.MmdpCheckEligibilityAndPasses
import com.evtetec.wdpro.mmdp.data.use_case.eligibility.MmdpCheckEligibilityAndPassesUseCase
import com.evtetec.wdpro.mmdp.errors.DigitalPassContentValidationException
import com.evtetec.wdpro.mmdp.errors.DigitalPassDisabledException
import com.evtetec.wdpro.mmdp.errors.DigitalPassNoContentException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The gate of the manage-passes screen (MmdpFoundationFlowActivity): an app below the digital
 * pass version closes the flow, missing or incomplete CMS content shows the error, and neither
 * asks for the guest's eligibility.
 */
@RunWith(RobolectricTestRunner::class)
class MmdpFoundationFlowViewModelTest {

    /**
     * Application context for the account manager, user data storage and authentication manager.
     */
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val recorded = mutableListOf<Throwable>()
    /**
     * Set by the eligibility use case if the view model ever calls it.
     */
    private var eligibilityAsked = false

    private fun stateOf(minAppVersion: String, cmsDocument: MmdpCMSDocument?): MmdpFoundationFlowViewModel.FoundationFlowState? {
        // Version "8.12.0" is what AppVersionChecker compares against the minimum: "99.0.0" is
        // above it and "1.0.0" below it.
        val appConfig = AppConfig.Builder().setAppId("app").setAppVersionName("8.12.0").setDestinationCode("hkdl")
            .setBuildInfo("build").setRelease(false).setAppVersionCode(812).setAppNameResource(0x7f010001)
            .setBuildConfig(Any()).setAppIdentifier(AppIdentifier.HKDL).build()
        // Only the minimum app version is read here; the pre-caching configuration throws if
        // anything asks for it.
        val configuration = object : MmdpConfigurationProvider {
            override fun isViewGooglePassesCtaEnabled(): Boolean? = null
            override fun isEnrollmentStatusApiEnabled(): Boolean? = null
            override fun getMaxPartySizeForSelection() = 0
            override fun getMinAppVersionForDigitalPass() = minAppVersion
            override fun getEnrollmentStatusPreCachingConfiguration(): MmdpEnrollmentStatusPreCachingConfiguration =
                throw UnsupportedOperationException()
        }
        // The document is the CMS content under test; null means no content at all.
        val cms = object : MmdpDynamicData<MmdpCMSDocument> {
            override val documentId = "mmdp"
            override val document = cmsDocument
            override fun refreshDocument() {}
        }
        // Records that eligibility was asked and fails, though the test requires that it is never
        // reached.
        val eligibility = object : MmdpCheckEligibilityAndPassesUseCase {
            override suspend fun invoke(swid: String): Result<MmdpCheckEligibilityAndPasses> {
                eligibilityAsked = true
                return Result.Failure(IllegalStateException())
            }
        }
        val crashHelper = object : CrashHelper() {
            override fun recordHandledException(throwable: Throwable) {
                recorded += throwable
            }
        }
        val environment = object : AuthEnvironment {
            override fun getAuthzServiceUrl() = "http://127.0.0.1:1/authz/"
            override fun getAuthzClientId() = "HKDL-APP"
        }
        val listener = object : AuthenticatorListener {
            override fun showSignIn() {}
            override fun onNewUserData() {}
        }
        // The authentication data provider reports signed out with no swid or token.
        val signedOut = object : AuthenticationDataProvider {
            override fun isUserLoggedIn() = false
            override fun provideUserSwid(): String? = null
            override fun provideAuthZJwtToken(): String? = null
        }
        val analytics = AuthenticationAnalyticsHelper(crashHelper)
        val accountManager = DisneyAccountManager(context, AuthConfig(), listener, analytics, SharedPrefUserDataStorage(context))
        // The authentication API client is given no HTTP client.
        val authenticationManager = AuthenticationManager(context, accountManager, environment,
            AuthenticationApiClient(null, environment, AuthConfig()), listener, signedOut, null, analytics)

        val viewModel = MmdpFoundationFlowViewModel(authenticationManager, eligibility,
            MmdpIsDigitalPassEnabledForAppVersionUseCase(AppVersionChecker(appConfig), configuration), crashHelper, cms)
        // Idling the main looper lets posted LiveData updates land before the value is read.
        viewModel.loadDigitalPassData()
        ShadowLooper.idleMainLooper()
        return viewModel.foundationFlowActionsLiveData.value
    }

    @Test
    fun anAppBelowTheDigitalPassVersionClosesTheFlowAndMissingOrIncompleteContentShowsTheError() {
        // Minimum "99.0.0" disables the flow and records exactly one DigitalPassDisabledException
        // at this point.
        assertEquals(MmdpFoundationFlowViewModel.FoundationFlowState.DigitalPassDisabled, stateOf("99.0.0", null))
        assertTrue(recorded.single() is DigitalPassDisabledException)

        // With a passing version but a null document, the error state follows and a
        // DigitalPassNoContentException is recorded.
        assertEquals(MmdpFoundationFlowViewModel.FoundationFlowState.ErrorLoadingDataState, stateOf("1.0.0", null))
        assertTrue(recorded.last() is DigitalPassNoContentException)

        // A document whose thirteen fields are all null fails validation and records a
        // DigitalPassContentValidationException.
        val incomplete = MmdpCMSDocument(null, null, null, null, null, null, null, null, null, null, null, null, null)
        assertEquals(MmdpFoundationFlowViewModel.FoundationFlowState.ErrorLoadingDataState, stateOf("1.0.0", incomplete))
        assertTrue(recorded.last() is DigitalPassContentValidationException)
        // None of the three cases may have asked for eligibility.
        assertFalse(eligibilityAsked)
    }
}
