/*
 * A Dagger module that makes dagger.android generate an injector for
 * ReservationCameraScanFragment. It installs no extra modules.
 */
package com.evtetec.hkdlreservation.di

import com.evtetec.hkdlreservation.camera.ReservationCameraScanFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Suppress("unused")
@Module
abstract class ReservationFragmentBuilderModule {

    @ContributesAndroidInjector()
    abstract fun contributesReservationCameraScanFragment() : ReservationCameraScanFragment

}
