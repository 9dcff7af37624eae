/*
 * Registers fragment injectors for the profile screens, the same way as the activity module: every
 * abstract method marked @ContributesAndroidInjector lets dagger.android generate a subcomponent
 * for its return type. A fragment of a listed type can then be member-injected. A fragment type
 * not listed here has no injector from this module.
 */
package com.evtetec.hkdlprofile.di

import com.evtetec.hkdlprofile.common.HKDLBaseFragment
import com.evtetec.hkdlprofile.forgotpassword.views.ForgotPasswordFragment
import com.evtetec.hkdlprofile.forgotpassword.views.ForgotPasswordResetFragment
import com.evtetec.hkdlprofile.forgotpassword.views.ForgotPasswordSuccessFragment
import com.evtetec.hkdlprofile.forgotpassword.views.ForgotPasswordVerifyFragment
import com.evtetec.hkdlprofile.login.views.LoginFragment
import com.evtetec.hkdlprofile.profile.views.ProfileViewQrCodeFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class ProfileFragmentBuilderModule {
    @ContributesAndroidInjector
    abstract fun contributesHKDLBaseFragment(): HKDLBaseFragment

    @ContributesAndroidInjector
    abstract fun contributesLoginFragment(): LoginFragment

    @ContributesAndroidInjector
    abstract fun contributesProfileViewQrCodeFragment(): ProfileViewQrCodeFragment

    @ContributesAndroidInjector
    abstract fun contributesForgotPasswordSuccessFragment(): ForgotPasswordSuccessFragment

    /**
     * Each of the four forgot-password fragments needs its own entry, because injectors are keyed
     * by the returned type.
     */
    @ContributesAndroidInjector
    abstract fun contributesForgotPasswordFragment(): ForgotPasswordFragment

    @ContributesAndroidInjector
    abstract fun contributesForgotPasswordVerifyFragment(): ForgotPasswordVerifyFragment

    @ContributesAndroidInjector
    abstract fun contributesForgotPasswordResetFragment(): ForgotPasswordResetFragment
}
