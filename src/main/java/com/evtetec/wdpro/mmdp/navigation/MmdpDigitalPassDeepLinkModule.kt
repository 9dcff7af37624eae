/*
 * Dagger module that contributes a deep-link registry to a multibound set of
 * NavigationEntryProvider. When the digital pass is enabled for this app version, the registry
 * maps the enrollment link to the stack flow activity and the foundation link to the foundation
 * flow activity, each entry requiring login. Otherwise it contributes an empty registry, so those
 * links resolve to nothing.
 */
package com.evtetec.wdpro.mmdp.navigation

import android.content.Context
import com.evtetec.wdpro.valdelio.IntentNavigationEntry
import com.evtetec.wdpro.commons.deeplink.DigitalPassLink
import com.evtetec.wdpro.commons.deeplink.NavigationEntryProvider
import com.evtetec.wdpro.commons.deeplink.NavigationRegistry
import com.evtetec.wdpro.mmdp.data.use_case.configuration.MmdpIsDigitalPassEnabledForAppVersionUseCase
import com.evtetec.wdpro.mmdp.foundation.MmdpFoundationFlowActivity
import com.evtetec.wdpro.mmdp.stack.MmdpStackFlowActivity
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import javax.inject.Singleton

@Module
class MmdpDigitalPassDeepLinkModule {

    private fun getEnrollNavigationEntry(context: Context): IntentNavigationEntry {
        return IntentNavigationEntry.Builder(MmdpStackFlowActivity.createIntent(context))
            .withLoginCheck()
            .build()
    }

    private fun getFoundationNavigationEntry(context: Context): IntentNavigationEntry {
        return IntentNavigationEntry.Builder(MmdpFoundationFlowActivity.createIntent(context))
            .withLoginCheck()
            .build()
    }

    /**
     * Singleton scope means the enabled check runs once per component, when the provider is first
     * built, so later changes in the use case's answer are not picked up.
     */
    @Singleton
    @Provides
    @IntoSet
    @JvmName("provideDigitalPassDeepLink\$mmdp_lib_release")
    internal fun provideDigitalPassDeepLink(
        context: Context,
        isDigitalPassEnabledForAppVersion: MmdpIsDigitalPassEnabledForAppVersionUseCase,
    ): NavigationEntryProvider = if (!isDigitalPassEnabledForAppVersion()) {
        NavigationRegistry()
    } else {
        NavigationRegistry().apply {
            register(DigitalPassLink.ENROLLMENT.link) { getEnrollNavigationEntry(context) }
            register(DigitalPassLink.FOUNDATION.link) { getFoundationNavigationEntry(context) }
        }
    }
}
