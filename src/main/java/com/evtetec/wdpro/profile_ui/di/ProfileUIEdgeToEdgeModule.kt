/*
 * Dagger module supplying two named sets of activity classes for edge-to-edge handling:
 * "ExcludedActivities" is always empty and "IncludedActivities" lists five profile activities.
 * Both providers are @JvmStatic on an object, so Dagger can call them without a module instance;
 * consumers choose a set by its @Named qualifier.
 */
package com.evtetec.wdpro.profile_ui.di

import android.app.Activity

import com.evtetec.wdpro.profile_ui.ui.activities.ProfileFoundationActivity
import com.evtetec.wdpro.profile_ui.ui.activities.ProfileSecondLevelActivity
import com.evtetec.wdpro.profile_ui.ui.activities.ProfileStackActivity
import com.evtetec.wdpro.profile_ui.ui.activities.ProfileViewActivity
import com.evtetec.wdpro.profile_ui.ui.activities.ResidencyVerificationActivity

import javax.inject.Named

import dagger.Module
import dagger.Provides

@Module
object ProfileUIEdgeToEdgeModule {
    @Provides
    @JvmStatic
    @Named("ExcludedActivities")
    fun provideEdgeToEdgeExcludedActivities(): Set<Class<out Activity>> = emptySet()

    @Provides
    @JvmStatic
    @Named("IncludedActivities")
    fun provideEdgeToEdgeIncludedActivities(): Set<Class<out Activity>> =
        setOf(
            ProfileStackActivity::class.java,
            ProfileFoundationActivity::class.java,
            ProfileSecondLevelActivity::class.java,
            ProfileViewActivity::class.java,
            ResidencyVerificationActivity::class.java
        )
}
