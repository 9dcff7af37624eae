/*
 * Registers each drawable factory in a Dagger map keyed by the spec class it handles.
 * MADrawableFactoryProvider receives that map and looks up a factory by the runtime class of the
 * spec it is given. A new spec type needs a matching entry here, otherwise the provider records a
 * missing-binding exception and returns null.
 */
package com.evtetec.wdpro.ma.support.images.drawable.spec.di

import com.evtetec.wdpro.ma.support.images.drawable.spec.factory.MAColorDrawableFactory
import com.evtetec.wdpro.ma.support.images.drawable.spec.factory.MAColorDrawableSpec
import com.evtetec.wdpro.ma.support.images.drawable.spec.factory.MADrawableFactory
import com.evtetec.wdpro.ma.support.images.drawable.spec.factory.MAGradientDrawableFactory
import com.evtetec.wdpro.ma.support.images.drawable.spec.factory.MAGradientDrawableSpec
import com.evtetec.wdpro.ma.support.images.drawable.spec.factory.MAPeptasiaDrawableFactory
import com.evtetec.wdpro.ma.support.images.drawable.spec.factory.MAPeptasiaDrawableSpec

import dagger.Module
import dagger.Provides
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

@Module
class MADrawableSpecModule {

    /**
     * Lookup uses the spec's exact class, so the key must be the concrete spec type, not a
     * supertype.
     */
    @Provides
    @IntoMap
    @ClassKey(MAGradientDrawableSpec::class)
    @JvmName("provideBackgroundDrawableSpec\$ma_images_release")
    internal fun provideBackgroundDrawableSpec(
        backgroundDrawableFactory: MAGradientDrawableFactory
    ): MADrawableFactory<*> = backgroundDrawableFactory

    @Provides
    @IntoMap
    @ClassKey(MAPeptasiaDrawableSpec::class)
    @JvmName("providePeptasiaDrawableFactory\$ma_images_release")
    internal fun providePeptasiaDrawableFactory(
        peptasiaDrawableFactory: MAPeptasiaDrawableFactory
    ): MADrawableFactory<*> = peptasiaDrawableFactory

    @Provides
    @IntoMap
    @ClassKey(MAColorDrawableSpec::class)
    @JvmName("provideColorDrawableFactory\$ma_images_release")
    internal fun provideColorDrawableFactory(
        colorDrawableFactory: MAColorDrawableFactory
    ): MADrawableFactory<*> = colorDrawableFactory
}
