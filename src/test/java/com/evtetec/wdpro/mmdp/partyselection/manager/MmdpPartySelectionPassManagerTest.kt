/*
 * Builds an MmdpPartySelectionPassManager over in-memory repositories that read the test's mutable
 * fields passes, passErrors and signedInSwid each time they are called, and that record every
 * saved pass in saved; the themes cache holds blue and red cards. Each test sets those fields
 * before or between manager() calls, because the manager sees their values when init or
 * saveAllPasses runs, not when it is built. The last test skips the manager and drives the
 * party-selection analytics helper through a reflective AnalyticsHelper proxy that records tracked
 * action names.
 */
package com.evtetec.wdpro.mmdp.partyselection.manager

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.tracking.CrashHelper
import com.evtetec.wdpro.analytics.AnalyticsHelper
import com.evtetec.wdpro.httpclient.AuthenticationAnalyticsHelper
import com.evtetec.wdpro.httpclient.authentication.AuthConfig
import com.evtetec.wdpro.httpclient.authentication.AuthEnvironment
import com.evtetec.wdpro.httpclient.authentication.AuthenticationApiClient
import com.evtetec.wdpro.httpclient.authentication.AuthenticationDataProvider
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager
import com.evtetec.wdpro.httpclient.authentication.AuthenticatorListener
import com.evtetec.wdpro.httpclient.authentication.DisneyAccountManager
import com.evtetec.wdpro.httpclient.authentication.SharedPrefUserDataStorage
import com.evtetec.wdpro.ma.support.banner.BannerContent
import com.evtetec.wdpro.ma.support.banner.datasource.BannerMessagesDataSource
import com.evtetec.wdpro.ma.support.core.result.Result
import com.evtetec.wdpro.mmdp.changetheme.easter.MmdpEasterStateMachine
import com.evtetec.wdpro.mmdp.common.analytics.affiliations.MmdpAnalyticsAffiliationsMapper
import com.evtetec.wdpro.mmdp.common.exceptions.MmdpNoPasses
import com.evtetec.wdpro.mmdp.common.exceptions.MmdpUserNotLoggedIn
import com.evtetec.wdpro.mmdp.common.mapper.MmdpMmdpDigitalPassInformationToPassUiModelMapper
import com.evtetec.wdpro.mmdp.common.mapper.MmdpPassUiModelToDigitalPassInformationMapper
import com.evtetec.wdpro.mmdp.common.mapper.MmdpUiPassToAnalyticsPassMapper
import com.evtetec.wdpro.mmdp.common.model.FlowType
import com.evtetec.wdpro.mmdp.data.dynamic_data.cms.MmdpDocumentAffiliation
import com.evtetec.wdpro.mmdp.data.dynamic_data.cms.MmdpDocumentCard
import com.evtetec.wdpro.mmdp.data.dynamic_data.cms.MmdpDocumentMediaAsset
import com.evtetec.wdpro.mmdp.data.model.guests.MmdpGuest
import com.evtetec.wdpro.mmdp.data.model.passes.MmdpDigitalPassInformation
import com.evtetec.wdpro.mmdp.data.model.passes.MmdpDigitalPassInformation.DigitalPassAccountType
import com.evtetec.wdpro.mmdp.data.model.passes.MmdpDigitalPassInformation.DigitalPassStatus
import com.evtetec.wdpro.mmdp.data.model.passes.MmdpDigitalPassInformation.DigitalProvisionStatus
import com.evtetec.wdpro.mmdp.data.model.passes.MmdpGuestPassesDetail
import com.evtetec.wdpro.mmdp.data.model.passes.MmdpPassError
import com.evtetec.wdpro.mmdp.data.repositories.content.partyselection.MmdpPartySelectionContentRepository
import com.evtetec.wdpro.mmdp.data.repositories.passes.MmdpGuestDigitalPassInformationRepository
import com.evtetec.wdpro.mmdp.data.repositories.passes.MmdpGuestPassesDetailRepository
import com.evtetec.wdpro.mmdp.data.repositories.themes.MmdpThemeVisibilityConfiguration
import com.evtetec.wdpro.mmdp.data.repositories.themes.MmdpThemesCache
import com.evtetec.wdpro.mmdp.data.utils.AssetUrlHelper
import com.evtetec.wdpro.mmdp.errors.banner.MmdpUiErrors
import com.evtetec.wdpro.mmdp.partyselection.analytics.MmdpPartySelectionEnrollmentAnalyticsHelper
import com.evtetec.wdpro.mmdp.partyselection.manager.MmdpPassManager.InitializationResult
import com.evtetec.wdpro.mmdp.partyselection.manager.MmdpPassManager.PassEvent
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The guest and pass choice of digital pass enrollment (party selection): which passes start
 * selected, when loading fails, which pass a new theme goes to before the passes are saved, and how a
 * failed save to the wallet is tracked.
 */
@RunWith(RobolectricTestRunner::class)
class MmdpPartySelectionPassManagerTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * This guest's id equals the default signedInSwid, and an ENROLLMENT init starts with only
     * this guest's pass, pass-1, selected.
     */
    private val primary = MmdpGuest("guest-1", "Ana", "Ruiz", DigitalPassAccountType.PRIMARY)
    private val managed = MmdpGuest("guest-2", "Leo", "Ruiz", DigitalPassAccountType.MANAGED)
    /**
     * Both passes start on the blue theme; the field is a var so that a test can empty it before
     * calling manager().
     */
    private var passes = listOf(pass("pass-1", primary), pass("pass-2", managed))
    /**
     * Any error listed here turns a successful ENROLLMENT init into SuccessfulWithWarnings.
     */
    private var passErrors = emptyList<MmdpPassError>()
    /**
     * Returned by the authentication manager's getLoggedInUserSwid; null makes init fail with
     * MmdpUserNotLoggedIn.
     */
    private var signedInSwid: String? = "guest-1"
    /**
     * Collects every list handed to savePasses, across all managers built in one test.
     */
    private val saved = mutableListOf<MmdpDigitalPassInformation>()

    /**
     * Every test pass is ACTIVE, has provision status NEW and is themed blue.
     */
    private fun pass(id: String, guest: MmdpGuest) =
        MmdpDigitalPassInformation(guest, id, DigitalPassStatus.ACTIVE, DigitalProvisionStatus.NEW, "blue")

    /**
     * Every text field of the card except the color is the theme id, and each card carries one png
     * media asset.
     */
    private fun card(themeId: String, color: String) =
        MmdpDocumentCard(themeId, themeId, themeId, color, themeId, true, listOf(MmdpDocumentMediaAsset("1", "https://cdn/$themeId", "png")))

    /**
     * Builds a new manager and a new themes cache on each call, sharing only the test's fields.
     */
    private fun manager(): MmdpPartySelectionPassManager {
        val crashHelper = CrashHelper()
        val themesCache = MmdpThemesCache(
            object : AssetUrlHelper {
                // Returns the URL unchanged, whatever the density or type.
                override fun modifyUrlBasedOnDPIAndType(url: String?, type: String) = url
            },
            crashHelper,
            object : MmdpThemeVisibilityConfiguration {
                // Every theme counts as visible, and refresh does nothing.
                override fun isVisible(themeId: String) = true
                override fun refresh() {}
            }
        )
        // The cache knows only the blue and red cards, under one default affiliation; green, used
        // later, has no card.
        themesCache.refresh(listOf(MmdpDocumentAffiliation("default", "Default", null, true, listOf(card("blue", "#0000FF"), card("red", "#FF0000")))))
        // Party-selection content always fails, so the easter state machine is built over a
        // repository that never returns content.
        val noEasterEgg = object : MmdpPartySelectionContentRepository {
            override fun getPartySelectionContent(screenVariation: MmdpPartySelectionContentRepository.ScreenVariation) =
                Result.Failure(IllegalStateException("no content"))
        }
        val environment = object : AuthEnvironment {
            override fun getAuthzServiceUrl() = "http://127.0.0.1:1/authz/"
            override fun getAuthzClientId() = "HKDL-APP"
        }
        val listener = object : AuthenticatorListener {
            override fun showSignIn() {}
            override fun onNewUserData() {}
        }
        // This provider reports a signed-out user, but getLoggedInUserSwid is overridden below, so
        // the swid comes from signedInSwid.
        val signedOut = object : AuthenticationDataProvider {
            override fun isUserLoggedIn() = false
            override fun provideUserSwid(): String? = null
            override fun provideAuthZJwtToken(): String? = null
        }
        val analytics = AuthenticationAnalyticsHelper(crashHelper)
        // The account manager, the API client and the analytics helper are built only to be passed
        // to the AuthenticationManager constructor.
        val accountManager = DisneyAccountManager(context, AuthConfig(), listener, analytics, SharedPrefUserDataStorage(context))
        val authenticationManager = object : AuthenticationManager(context, accountManager, environment,
            AuthenticationApiClient(null, environment, AuthConfig()), listener, signedOut, null, analytics) {
            override fun getLoggedInUserSwid(): String? = signedInSwid
        }
        // The manager gets both repositories, the authentication manager, both pass mappers and
        // the shared themes cache; its easter state machine is always given the first
        // ScreenVariation value.
        return MmdpPartySelectionPassManager(
            object : MmdpGuestPassesDetailRepository {
                // guestIds is ignored, and every call succeeds with the current passes and
                // passErrors.
                override suspend fun getGuestPassesDetail(guestIds: List<String>) =
                    Result.Success(MmdpGuestPassesDetail(passes, passErrors))
            },
            object : MmdpGuestDigitalPassInformationRepository {
                // Records the passes and returns a fixed save URL, which the theme test compares
                // with the result of saveAllPasses.
                override suspend fun savePasses(guests: List<MmdpDigitalPassInformation>): Result<String?> {
                    saved += guests
                    return Result.Success("https://pay.google.com/save/pass")
                }

                // Theme updates succeed without being recorded.
                override suspend fun updatePassTheme(payload: List<MmdpDigitalPassInformation>): Result<Unit?> =
                    Result.Success(Unit)
            },
            authenticationManager,
            MmdpMmdpDigitalPassInformationToPassUiModelMapper(themesCache),
            MmdpPassUiModelToDigitalPassInformationMapper(),
            themesCache,
            MmdpEasterStateMachine(themesCache, { MmdpPartySelectionContentRepository.ScreenVariation.values().first() }, noEasterEgg)
        )
    }

    @Test
    fun enrollmentStartsWithThePrimaryGuestsPassSelectedAndReportsPassErrorsAsWarnings() = runBlocking {
        val enrollment = manager()
        // init returns Success carrying Successful, and of the two loaded passes only pass-1
        // starts selected.
        assertEquals(InitializationResult.Successful, (enrollment.init(FlowType.ENROLLMENT) as Result.Success).data)
        assertEquals(listOf("pass-1"), enrollment.selectedPasses.map { it.id })

        val manage = manager()
        // In the MANAGE flow, no pass starts selected.
        manage.init(FlowType.MANAGE)
        assertTrue(manage.selectedPasses.isEmpty())

        // The error names pass-3, which is not among the loaded passes, yet it still makes the
        // result SuccessfulWithWarnings.
        passErrors = listOf(MmdpPassError("pass-3", "Mia Ruiz"))
        assertEquals(InitializationResult.SuccessfulWithWarnings, (manager().init(FlowType.ENROLLMENT) as Result.Success).data)
    }

    @Test
    fun noPassesOrNoSignedInGuestFailTheLoading() = runBlocking {
        // An empty pass list fails init with MmdpNoPasses.
        passes = emptyList()
        assertTrue((manager().init(FlowType.ENROLLMENT) as Result.Failure).exception is MmdpNoPasses)

        // passes is still empty here, so a missing swid is reported as MmdpUserNotLoggedIn ahead
        // of the empty list.
        signedInSwid = null
        assertTrue((manager().init(FlowType.ENROLLMENT) as Result.Failure).exception is MmdpUserNotLoggedIn)
    }

    @Test
    fun aNewThemeGoesToThePassPickedForItAndOnlySelectedPassesAreSaved() = runBlocking {
        val manager = manager()
        manager.init(FlowType.ENROLLMENT)

        // A theme change made before any pass is picked for it leaves both passes blue.
        manager.onPassEvent(PassEvent.PassThemeChanged("red"))
        assertEquals(listOf("blue", "blue"), manager.completePassList.map { it.theme.themeId })

        // Once pass-2 is picked, green (which has no card in the cache) and then red are applied,
        // and red is the theme that reaches the save.
        manager.onPassEvent(PassEvent.PassSelectedForThemeChange("pass-2"))
        manager.onPassEvent(PassEvent.PassThemeChanged("green"))
        manager.onPassEvent(PassEvent.PassThemeChanged("red"))
        // pass-2 is selected and pass-1 is unselected, so pass-2 alone is saved.
        manager.onPassEvent(PassEvent.PassSelected("pass-2"))
        manager.onPassEvent(PassEvent.PassUnselected("pass-1"))

        // saveAllPasses returns the URL from savePasses, and saved holds only pass-2 with the red
        // theme.
        assertEquals("https://pay.google.com/save/pass", (manager.saveAllPasses() as Result.Success).data)
        assertEquals(listOf("pass-2" to "red"), saved.map { it.passId to it.themeId })
    }

    @Test
    fun aSaveToTheWalletThatFailsIsTrackedUnderItsOwnActionName() {
        val tracked = mutableListOf<String?>()
        // The proxy answers every AnalyticsHelper call with null, and it records the first
        // argument of trackAction only when the second argument is a Map.
        val analytics = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AnalyticsHelper::class.java)) { _, method, args ->
            if (method.name == "trackAction" && args?.getOrNull(1) is Map<*, *>) tracked.add(args[0] as String?)
            null
        } as AnalyticsHelper
        val banners = object : BannerMessagesDataSource<MmdpUiErrors> {
            override fun getBannerContentForMessageType(errorType: MmdpUiErrors) = BannerContent("Sorry", "Try again")
        }
        // Tracking FailToAddToWallet with code 500, with MmdpPartySelectionFragment as the calling
        // class, must record exactly one action, SelectGuests_FailToAddToWallet.
        MmdpPartySelectionEnrollmentAnalyticsHelper("MmdpPartySelectionFragment", MmdpAnalyticsAffiliationsMapper(), banners, analytics,
            MmdpUiPassToAnalyticsPassMapper()).trackError(MmdpUiErrors.FailToAddToWallet, 500)
        assertEquals(listOf("SelectGuests_FailToAddToWallet"), tracked)
    }
}
