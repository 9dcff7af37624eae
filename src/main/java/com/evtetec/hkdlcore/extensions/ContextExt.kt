package com.evtetec.hkdlcore.extensions

import android.content.Context
import android.content.pm.PackageManager

fun Context.isDeviceHasCamera(): Boolean {
    // FEATURE_CAMERA_ANY matches front, back or external cameras, not only a rear one.
    return packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)
}
