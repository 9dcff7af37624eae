/*
 * Dagger subcomponent for the reservation module. It injects members into the hybrid web view
 * activity, the camera activity and the hybrid plugin, and exposes a ScannerComponent from the
 * same graph.
 */
package com.evtetec.hkdlreservation

import dagger.Subcomponent
import com.evtetec.hkdlreservation.activities.ReservationHybridWebViewActivity
import com.evtetec.hkdlreservation.camera.ReservationCameraActivity
import com.evtetec.hkdlreservation.component.ScannerComponent
import com.evtetec.hkdlreservation.plugin.ReservationHybridPlugin

@Subcomponent
interface HKDLReservationComponent {

    fun inject(activity: ReservationHybridWebViewActivity)

    val scannerComponent : ScannerComponent

    fun inject(activityCamera: ReservationCameraActivity)

    fun inject(reservationHybridPlugin: ReservationHybridPlugin)
}
