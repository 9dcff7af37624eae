/*
 * Carries guest identity, app version, and device, network, battery and locale details, all as
 * strings; @Parcelize generates the Parcelable code, so an instance can travel in an Intent or
 * Bundle.
 */
package device.info

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DeviceInfo(
        val guestFirstName:String,
        val guestLastName:String,
        val email:String,
        val appName:String,
        val appVersion:String,
        val swid:String,
        val deviceName:String,
        val osVersion:String,
        val deviceManufacturer:String,
        val deviceModel:String,
        val osName:String,
        val networkProvider:String,
        val networkStrength:String,
        val batteryLevel:String,
        val language:String,
        val timezone:String
):Parcelable
