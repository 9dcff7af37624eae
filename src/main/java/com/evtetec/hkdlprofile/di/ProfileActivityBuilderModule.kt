/*
 * Registers activity injectors for the profile screens. Each @ContributesAndroidInjector method
 * makes Dagger generate a subcomponent and an injector factory for the returned type, so an
 * instance of that type can have its @Inject members filled through dagger.android. The methods
 * are never called. Only their return types matter.
 */
package com.evtetec.hkdlprofile.di

import com.evtetec.hkdlprofile.HKDLHybridWebViewActivity
import com.evtetec.hkdlprofile.WebViewLifecyclePluginActivity
import com.evtetec.hkdlprofile.common.HKDLBaseActivity
import com.evtetec.hkdlprofile.login.views.SignInActivity
import com.evtetec.hkdlprofile.profile.views.ProfileQrCodeActivity
import com.evtetec.hkdlprofile.webview.HKDLProfileWebServices
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class ProfileActivityBuilderModule {
    /**
     * Adding a new injectable activity means adding another abstract method like this one that
     * returns its type.
     */
    @ContributesAndroidInjector
    abstract fun contributesSignInActivity(): SignInActivity

    @ContributesAndroidInjector
    abstract fun contributesProfileQrCodeActivity(): ProfileQrCodeActivity

    @ContributesAndroidInjector
    abstract fun contributesHKDLBaseActivity(): HKDLBaseActivity

    @ContributesAndroidInjector
    abstract fun contributesWebViewLifecyclePluginActivity(): WebViewLifecyclePluginActivity

    @ContributesAndroidInjector
    abstract fun contributesHKDLHybridWebViewActivity(): HKDLHybridWebViewActivity

    @ContributesAndroidInjector
    abstract fun contributesHKDLProfileWebServices(): HKDLProfileWebServices
}
