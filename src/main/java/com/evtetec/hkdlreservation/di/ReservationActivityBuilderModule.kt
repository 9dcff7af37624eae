/*
 * A Dagger module that makes dagger.android generate an injector subcomponent for each of the six
 * reservation activities. Each activity can then have its fields injected. No extra modules are
 * installed in them.
 */
package com.evtetec.hkdlreservation.di

import com.evtetec.hkdlreservation.activities.ReservationHybridWebViewActivity
import com.evtetec.hkdlreservation.camera.BaseCameraActivity
import com.evtetec.hkdlreservation.camera.ReservationCameraActivity
import com.evtetec.hkdlreservation.camera.ReservationQRCodeScanActivity
import com.evtetec.hkdlreservation.view.scanner.ScannerActivity
import com.evtetec.hkdlreservation.view.web.WebViewActivity
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * The abstract methods are only read by Dagger's annotation processor and are never called
 * directly.
 */
@Suppress("unused")
@Module
abstract class ReservationActivityBuilderModule {

    /**
     * Empty parentheses mean the subcomponent gets no modules of its own, only bindings from its
     * parent.
     */
    @ContributesAndroidInjector()
    abstract fun contributesWebViewActivity(): WebViewActivity

    @ContributesAndroidInjector()
    abstract fun contributesReservationQRCodeScanActivity(): ReservationQRCodeScanActivity

    @ContributesAndroidInjector()
    abstract fun contributesScannerActivity(): ScannerActivity

    @ContributesAndroidInjector()
    abstract fun contributesReservationCameraActivity(): ReservationCameraActivity

    /**
     * BaseCameraActivity gets its own injector, distinct from the one for
     * ReservationCameraActivity.
     */
    @ContributesAndroidInjector()
    abstract fun contributesBaseCameraActivity(): BaseCameraActivity

    @ContributesAndroidInjector()
    abstract fun contributesReservationHybridWebViewActivity(): ReservationHybridWebViewActivity

}
