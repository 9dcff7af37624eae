package com.evtetec.wdpro.profile_ui.ui.activities

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.facility2.ProfileManagerImpl2
import app.injection2.AdobeCampaignController
import app.injection2.LoginEventListener
import app.injection3.AppComponent
import app.injection3.screenComponent
import app.injection3.ComponentHolder
import com.evtetec.hkdlprofile.HKDLProfileConfiguration
import com.evtetec.hkdlprofile.HKDLProfileNavEntriesBuilderProviderImpl
import com.evtetec.hkdlprofile.HKDLProfileServiceProviderImpl
import com.evtetec.hkdlprofile.data.datasource.RemoteCollectableDataSource
import com.evtetec.hkdlprofile.data.datasource.RemoteDashboardDataSource
import com.evtetec.hkdlprofile.data.datasource.RemoteLoginDataSource
import com.evtetec.hkdlprofile.domain.ProfileUseCase
import com.evtetec.hkdlprofile.domain.SignInTestApplication
import com.evtetec.hkdlprofile.model.HKDLUserProfile
import com.evtetec.hkdlprofile.utils.HKDLProfileUtils
import com.evtetec.wdpro.commons.BaseActivity
import com.evtetec.wdpro.commons.BaseFragment
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager
import com.evtetec.wdpro.profile_ui.ProfileConfiguration
import com.evtetec.wdpro.profile_ui.ProfileNavEntriesBuilderProviderImpl
import com.evtetec.wdpro.profile_ui.R
import com.evtetec.wdpro.profile_ui.di.ProfileComponent
import com.evtetec.wdpro.profile_ui.di.ProfileDeepLinkNavigationProvider
import com.evtetec.wdpro.profile_ui.di.ProfileUIComponentProvider
import com.evtetec.wdpro.profile_ui.manager.ProfileManager
import com.evtetec.wdpro.profile_ui.manager.ProfilePluginProvider
import com.evtetec.wdpro.profile_ui.ui.activities.base.ProfileFoundationBaseConfig
import com.evtetec.wdpro.profile_ui.ui.activities.base.ScreenBaymaxDesign
import com.evtetec.wdpro.profile_ui.ui.fragments.MembershipsAndPassesFragment
import com.evtetec.wdpro.profile_ui.ui.fragments.ProfileViewFragment
import com.evtetec.wdpro.valdelio.FragmentNavigationEntry
import com.evtetec.wdpro.valdelio.NavigationEntry
import java.util.Optional
import com.google.gson.Gson
import com.squareup.otto.StickyEventBus
import com.squareup.picasso.Picasso
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import parkapi.ParkApiStandIn
import support.bottombar.BottomNavigationFragment

/**
 * The application as the profile screens read it beside the sign-in's: the profile UI component (the
 * app's profile configuration and its HKDL profile manager, ProfileManagerImpl2, over the signed-in
 * guest's stored profile) and the app component's view-model factory (the bottom bar's).
 */
class ProfileTestApplication : SignInTestApplication(), ProfileUIComponentProvider, ComponentHolder {
    private val plugins = object : ProfilePluginProvider {
        override fun getResetPinIntent(context: Context): Intent? = null
        override fun getLinkMainEntrancePassIntent(context: Context): Intent? = null
        override fun getLinkAnnualPassIntent(context: Context): Intent? = null
        override fun getSignInCancelNavigationEntry(context: Context): NavigationEntry<*> = throw UnsupportedOperationException()
    }
    val configuration: ProfileConfiguration = ProfileConfiguration.Builder()
        .withProfileNavEntriesBuilderProvider(ProfileNavEntriesBuilderProviderImpl(plugins)).build()
    lateinit var manager2: ProfileManager

    /** The guest signed in as HKDL profile stores it: the portal token and the guest's profile. */
    fun signIn(profileJson: String) {
        HKDLProfileUtils.storePortalToken("token", this)
        HKDLProfileUtils.storeHKDLUserProfileObj(Gson().fromJson(profileJson, HKDLUserProfile::class.java), this)
        val useCase = ProfileUseCase(this, RemoteLoginDataSource(network), RemoteDashboardDataSource(network),
            RemoteCollectableDataSource(network))
        val hkdlProfile = HKDLProfileConfiguration.Builder()
            .withHKDLProfileNavEntriesBuilderProvider(HKDLProfileNavEntriesBuilderProviderImpl())
            .withHKDLProfileServiceProvider(HKDLProfileServiceProviderImpl(useCase)).build()
        // The sign-in and sign-out listeners are not reached on these paths.
        val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
        val allocate = unsafe.javaClass.getMethod("allocateInstance", Class::class.java)
        manager2 = ProfileManagerImpl2(this, StickyEventBus(), hkdlProfile,
            allocate.invoke(unsafe, AdobeCampaignController::class.java) as AdobeCampaignController,
            allocate.invoke(unsafe, LoginEventListener::class.java) as LoginEventListener, Optional.empty())
        val authentication = object : AuthenticationManager(this, null, null, null, null, null, null, null) {
            override fun isUserAuthenticated() = HKDLProfileUtils.isLoggedIn(this@ProfileTestApplication)
        }
        inject = {
            (it as? BaseActivity)?.apply { analyticsHelper = commonsComponent.analyticsHelper; authenticationManager = authentication }
            (it as? BaseFragment)?.apply { analyticsHelper = commonsComponent.analyticsHelper; authenticationManager = authentication }
        }
    }

    override fun getProfileUiComponent(): ProfileComponent = object : ProfileComponent {
        override val castAsGuestManager get() = throw UnsupportedOperationException()
        override val profileManager get() = manager2
        override val profileConfiguration get() = configuration
        override val loginAnalytics get() = throw UnsupportedOperationException()
        override val profilePluginProvider get() = plugins
        override val lightBoxSessionManager get() = throw UnsupportedOperationException()
        override fun inject(profileViewActivity: ProfileViewActivity) { profileViewActivity.profileConfiguration = configuration }
        override fun inject(profileViewFragment: ProfileViewFragment) { profileViewFragment.profileConfiguration = configuration }
        override fun inject(membershipsAndPassesFragment: MembershipsAndPassesFragment) = Unit
        override fun inject(profileWalletIdFragment: com.evtetec.wdpro.profile_ui.wallet.ProfileWalletIdFragment) = Unit
        override fun inject(avatarSelectorFragment: com.evtetec.wdpro.profile_ui.avatar_selector.presentation.view.AvatarSelectorFragment) = Unit
        override fun inject(residencyVerificationActivity: ResidencyVerificationActivity) = Unit
        override fun inject(notificationPreferencesFragment: com.evtetec.wdpro.profile_ui.notification.presentation.view.NotificationPreferencesFragment) = Unit
        override fun inject(baymaxActivity: ProfileFoundationBaseConfig) = Unit
    }

    override fun getComponent(): AppComponent = screenComponent(commonsComponent.analyticsHelper) { viewModelFactory!! }
}

/**
 * The profile landing as the app's profile/myaccount link opens it (the app's profile configuration: the
 * foundation design with the live bottom bar): the signed-in guest's name and the landing rows, and a
 * row opens its screen (memberships and passes in the foundation screen).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ProfileTestApplication::class)
class ProfileViewActivityTest {
    private val app = ApplicationProvider.getApplicationContext<ProfileTestApplication>()
    private lateinit var server: ParkApiStandIn

    @Before
    fun setUp() {
        server = ParkApiStandIn.start(0)
        app.join(server)
        app.signIn("""{"firstname":"Mei","lastname":"Chan","email":"mei@example.com"}""")
        app.bottomBarWithoutTabs()
        // The app's start (AppStartupInitializer.initPicasso) sets the image loader before any screen.
        runCatching { Picasso.setSingletonInstance(Picasso.Builder(app).build()) }
    }

    @After
    fun tearDown() = server.stop()

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theAccountLinkShowsTheGuestsLandingAndItsMembershipsRowOpensThatScreen() {
        val link = ProfileDeepLinkNavigationProvider(app, app.configuration).getNavigationEntry(Uri.parse("hkdl://profile/myaccount"))!!
        val controller = Robolectric.buildActivity(ProfileViewActivity::class.java, link.target as Intent)
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val screen = controller.setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.rv_profile_ui_landing)
        val deadline = System.currentTimeMillis() + 10_000
        while (list.adapter == null) {
            if (System.currentTimeMillis() > deadline) throw AssertionError("the profile was not shown")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        list.measure(0, 0)
        list.layout(0, 0, 1080, 4000)
        assertTrue(screen.supportFragmentManager.findFragmentById(R.id.tabContainer) is BottomNavigationFragment)
        val shown = texts(list)
        assertTrue(shown.toString(), shown.any { "Mei" in it && "Chan" in it })

        val memberships = screen.getString(R.string.profile_row_memberships_and_magic_keys_header)
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { memberships in texts(it) }
        row.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val opened = shadowOf(screen).nextStartedActivityForResult
        assertEquals(ProfileFoundationActivity::class.java.name, opened.intent.component!!.className)
        assertEquals(123, opened.requestCode)
        assertEquals(ScreenBaymaxDesign.Type.BAYMAX_SCREEN, opened.intent.getSerializableExtra("ProfileBaymaxDesign.ScreenBaymaxConfigKey"))
        @Suppress("DEPRECATION")
        val pending = opened.intent.extras!!.get(ProfileFoundationActivity.PENDING_NAVIGATION) as FragmentNavigationEntry
        assertTrue(pending.target is MembershipsAndPassesFragment)
    }
}
