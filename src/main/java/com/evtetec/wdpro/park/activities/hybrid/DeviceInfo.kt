/*
 * Carries guest, app, device, network and locale details as sixteen strings that can be passed
 * between components as a Parcelable. writeToParcel writes the fields in declaration order, and
 * the creator reads them back in that same order into the constructor. The two lists must
 * therefore stay aligned whenever a field is added, removed or moved, or values land in the wrong
 * properties.
 */
package com.evtetec.wdpro.park.activities.hybrid

import android.os.Parcel
import android.os.Parcelable

data class DeviceInfo(
        val guestFirstName: String,
        val guestLastName: String,
        val email: String,
        val appName: String,
        val appVersion: String,
        val swid: String,
        val deviceName: String,
        val osVersion: String,
        val deviceManufacturer: String,
        val deviceModel: String,
        val osName: String,
        val networkProvider: String,
        val networkStrength: String,
        val batteryLevel: String,
        val language: String,
        val timezone: String): Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(guestFirstName)
        writeString(guestLastName)
        writeString(email)
        writeString(appName)
        writeString(appVersion)
        writeString(swid)
        writeString(deviceName)
        writeString(osVersion)
        writeString(deviceManufacturer)
        writeString(deviceModel)
        writeString(osName)
        writeString(networkProvider)
        writeString(networkStrength)
        writeString(batteryLevel)
        writeString(language)
        writeString(timezone)
    }

    /**
     * Zero declares that the parcel holds no file descriptors or other special objects.
     */
    override fun describeContents() = 0

    companion object {

        /**
         * JvmField exposes CREATOR as a static field, the name under which Android looks up the
         * creator when unparceling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<DeviceInfo> = DeviceInfoCreator()
    }

    internal class DeviceInfoCreator : Parcelable.Creator<DeviceInfo> {

        /**
         * Each read is cast to a non-null String, so a null string in the parcel makes the cast
         * throw instead of producing a DeviceInfo.
         */
        override fun createFromParcel(source: Parcel) = with(source) {
            DeviceInfo(
                    readString() as String,
                    readString() as String,
                    readString() as String,
                    readString() as String,
                    readString() as String,
                    readString() as String,
                    readString() as String,
                    readString() as String,
                    readString() as String,
                    readString() as String,
                    readString() as String,
                    readString() as String,
                    readString() as String,
                    readString() as String,
                    readString() as String,
                    readString() as String)
        }

        override fun newArray(size: Int) = kotlin.arrayOfNulls<DeviceInfo>(size)
    }
}
