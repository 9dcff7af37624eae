/*
 * Dagger Android module. Each @ContributesAndroidInjector method makes Dagger generate a
 * subcomponent and an AndroidInjector binding for the returned type, so that activity or fragment
 * can have its fields injected through dagger.android. The methods have no bodies and are never
 * called directly. Dagger reads them at compile time, which is why the class suppresses "unused"
 * warnings. The module must be installed in a component for these injectors to exist.
 * AvatarSelectorFragment appears both here and in ProfileComponent.inject, and the fragment's own
 * code injects itself through ProfileComponent.
 */
package com.evtetec.wdpro.profile_ui.di

import com.evtetec.wdpro.profile_ui.avatar_selector.presentation.view.AvatarSelectorFragment
import com.evtetec.wdpro.profile_ui.notification.presentation.view.NotificationPreferencesFragment
import com.evtetec.wdpro.profile_ui.ui.activities.ProfileFoundationActivity
import com.evtetec.wdpro.profile_ui.ui.activities.ProfileSecondLevelActivity
import com.evtetec.wdpro.profile_ui.ui.activities.ProfileStackActivity
import com.evtetec.wdpro.profile_ui.ui.activities.ProfileViewActivity
import com.evtetec.wdpro.profile_ui.ui.activities.ResidencyVerificationActivity
import com.evtetec.wdpro.profile_ui.ui.fragments.MembershipsAndPassesFragment
import com.evtetec.wdpro.profile_ui.ui.fragments.ProfileViewFragment
import com.evtetec.wdpro.profile_ui.wallet.ProfileWalletIdActivity
import com.evtetec.wdpro.profile_ui.wallet.ProfileWalletIdFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Suppress("unused")
@Module
internal abstract class ProfileUIInjectorModule {
    @ContributesAndroidInjector
    abstract fun contributeProfileViewActivity(): ProfileViewActivity

    @ContributesAndroidInjector
    abstract fun contributeProfileViewFragment(): ProfileViewFragment

    @ContributesAndroidInjector
    abstract fun contributeMembershipsAndPassesFragment(): MembershipsAndPassesFragment

    /**
     * ProfileWalletIdActivity, ProfileFoundationActivity, ProfileStackActivity and
     * ProfileSecondLevelActivity have injectors here but no inject method in ProfileComponent.
     */
    @ContributesAndroidInjector
    abstract fun contributeProfileWalletIdActivity(): ProfileWalletIdActivity

    @ContributesAndroidInjector
    abstract fun contributeProfileWalletIdFragment(): ProfileWalletIdFragment

    @ContributesAndroidInjector
    abstract fun contributeProfileFoundationActivity(): ProfileFoundationActivity

    @ContributesAndroidInjector
    abstract fun contributeProfileStackActivity(): ProfileStackActivity

    @ContributesAndroidInjector
    abstract fun contributeProfileSecondLevelActivity(): ProfileSecondLevelActivity

    /**
     * This builds a separate injector path from ProfileComponent.inject(AvatarSelectorFragment).
     */
    @ContributesAndroidInjector
    abstract fun contributeAvatarSelectorFragment(): AvatarSelectorFragment

    @ContributesAndroidInjector
    abstract fun contributeResidencyVerificationActivity(): ResidencyVerificationActivity

    /**
     * An added screen needs its own method like this one before dagger.android can inject it.
     */
    @ContributesAndroidInjector
    abstract fun contributeNotificationPreferencesFragment(): NotificationPreferencesFragment
}
