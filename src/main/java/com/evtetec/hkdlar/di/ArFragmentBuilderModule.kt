/*
 * Registers Dagger Android injectors for the loading, login pop-up and Unity fragments. Each
 * @ContributesAndroidInjector method makes Dagger generate a subcomponent that fills that
 * fragment's injected fields.
 */
package com.evtetec.hkdlar.di

import com.evtetec.hkdlar.activities.HKDLARLoadingFragment
import com.evtetec.hkdlar.activities.HKDLARLoginPopUpFragment
import com.evtetec.hkdlar.activities.HKDLARUnityFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class ArFragmentBuilderModule {
    @ContributesAndroidInjector()
    abstract fun contributesHKDLARUnityFragment(): HKDLARUnityFragment

    @ContributesAndroidInjector()
    abstract fun contributesHKDLLARLoadingFragment(): HKDLARLoadingFragment

    @ContributesAndroidInjector()
    abstract fun contributesHKDLARLoginPopUpFragment(): HKDLARLoginPopUpFragment

}
