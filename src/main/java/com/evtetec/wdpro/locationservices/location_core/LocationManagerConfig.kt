/*
 * Carries the app context through a weak reference, which may be cleared.
 */
package com.evtetec.wdpro.locationservices.location_core

import android.content.Context
import java.lang.ref.WeakReference

data class LocationManagerConfig(
    val appContext: WeakReference<Context>,
)
