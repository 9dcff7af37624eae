/*
 * Registers Dagger Android injectors for three activities, including the Unity host and player
 * activities, so that each one can receive its dependencies through a generated subcomponent.
 */
package com.evtetec.hkdlar.di

import com.evtetec.hkdlar.activities.HKDLARUnityActivity
import com.unity3d.player.UnityPlayerActivity
import dagger.Module
import dagger.android.ContributesAndroidInjector
import unity.UnityHostActivity

@Module
abstract class ArActivityBuilderModule {
    @ContributesAndroidInjector
    abstract fun contributesOverrideUnityActivity(): UnityHostActivity

    @ContributesAndroidInjector
    abstract fun contributesUnityPlayerActivity(): UnityPlayerActivity

    @ContributesAndroidInjector
    abstract fun contributesHKDLARUnityActivity(): HKDLARUnityActivity
}
