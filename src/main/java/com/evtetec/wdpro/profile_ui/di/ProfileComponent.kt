/*
 * Dagger subcomponent for the profile UI. Its properties are provision methods that expose graph
 * objects such as ProfileManager and ProfileConfiguration. Each inject method fills the @Inject
 * fields of the given instance. Because member injection works on the declared parameter type,
 * passing a subclass of ProfileFoundationBaseActivity fills only the fields declared in that type
 * and its supertypes. AvatarSelectorFragment reaches this component through
 * ProfileUIComponentProvider and calls inject on itself.
 */
package com.evtetec.wdpro.profile_ui.di

import dagger.Subcomponent
import com.evtetec.wdpro.profile_ui.ProfileConfiguration
import com.evtetec.wdpro.profile_ui.avatar_selector.presentation.view.AvatarSelectorFragment
import com.evtetec.wdpro.profile_ui.lightbox.LightBoxSessionManager
import com.evtetec.wdpro.profile_ui.manager.CastAsGuestManager
import com.evtetec.wdpro.profile_ui.manager.ProfileManager
import com.evtetec.wdpro.profile_ui.manager.ProfilePluginProvider
import com.evtetec.wdpro.profile_ui.notification.presentation.view.NotificationPreferencesFragment
import com.evtetec.wdpro.profile_ui.ui.activities.ProfileViewActivity
import com.evtetec.wdpro.profile_ui.ui.activities.ResidencyVerificationActivity
import com.evtetec.wdpro.profile_ui.ui.activities.base.ProfileFoundationBaseActivity
import com.evtetec.wdpro.profile_ui.ui.fragments.MembershipsAndPassesFragment
import com.evtetec.wdpro.profile_ui.ui.fragments.ProfileViewFragment
import com.evtetec.wdpro.profile_ui.utils.LoginAnalytics
import com.evtetec.wdpro.profile_ui.wallet.ProfileWalletIdFragment

@Subcomponent
interface ProfileComponent {
    // Inject what needed here

    val castAsGuestManager: CastAsGuestManager
    val profileManager: ProfileManager
    val profileConfiguration: ProfileConfiguration
    val loginAnalytics: LoginAnalytics
    val profilePluginProvider: ProfilePluginProvider
    val lightBoxSessionManager: LightBoxSessionManager

    fun inject(profileViewActivity: ProfileViewActivity)
    fun inject(profileViewFragment: ProfileViewFragment)
    fun inject(membershipsAndPassesFragment: MembershipsAndPassesFragment)
    fun inject(profileWalletIdFragment: ProfileWalletIdFragment)
    /**
     * AvatarSelectorFragment calls this from injectAndExtractArgs, and the call fills its
     * presenter field.
     */
    fun inject(avatarSelectorFragment: AvatarSelectorFragment)
    fun inject(residencyVerificationActivity: ResidencyVerificationActivity)
    fun inject(notificationPreferencesFragment: NotificationPreferencesFragment)
    /**
     * The parameter name aside, this accepts any ProfileFoundationBaseActivity.
     */
    fun inject(baymaxActivity: ProfileFoundationBaseActivity)
}
