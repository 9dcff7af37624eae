package com.evtetec.wdpro.support.dashboard.module.onboarding

import android.bluetooth.BluetoothAdapter
import android.content.Context
import com.evtetec.wdpro.commons.permissions.isPermissionGranted
import com.evtetec.wdpro.commons.permissions.Permissions as PermissionType

open class OptedInState {
    /**
     * Returns a Boolean array of size = [NUM_ONBOARDING_ITEMS] (actual number of onboardable items/platforms - various states in the app such as notifications etc.)
     * Each Boolean value in the array is the opted in state (indicated by true) for [NUM_ONBOARDING_ITEMS] platforms / components / states tracked.
     * If a component is not available to be True at runtime, it will always be returned as False.
     */
    open fun calculateOptedInState(context: Context, getDigitalPassSetting: (context: Context) -> Boolean = { false }): BooleanArray {
        val isBluetoothOn = getBluetoothSetting(context)
        val isLocationOn = getLocationSetting(context)
        // The default getter makes the digital pass slot false unless the caller supplies one.
        val isDigitalPassOn = getDigitalPassSetting.invoke(context)

        // Positions follow the companion index constants, and every slot starts false.
        val booleanArray = BooleanArray(NUM_ONBOARDING_ITEMS) { false }

        booleanArray.apply {
            this[BLUETOOTH_INDEX] = isBluetoothOn
            this[LOCATION_INDEX] = isLocationOn
            this[DIGITAL_PASS_INDEX] = isDigitalPassOn
        }

        return booleanArray
    }

    private fun getBluetoothSetting(context: Context): Boolean {
        val bleAdapter = BluetoothAdapter.getDefaultAdapter()

        // A null default adapter (no Bluetooth hardware) reports Bluetooth as off.
        return if (bleAdapter == null) {
            false
        } else {
            // Adapter state counts only with the BLUETOOTH permission granted; without it the slot
            // is false even if the radio is on.
            val isBleEnabled = if (isPermissionGranted(context, PermissionType.BLUETOOTH)) {
                bleAdapter.isEnabled
            } else {
                false
            }
            isBleEnabled
        }
    }

    /**
     * This reflects only the permission grant, not whether location services are switched on.
     */
    private fun getLocationSetting(context: Context): Boolean =
        isPermissionGranted(context, PermissionType.LOCATION)

    /**
     * NUM_ONBOARDING_ITEMS must be greater than the highest index, or the array writes go out of
     * bounds.
     */
    companion object {
        const val NUM_ONBOARDING_ITEMS = 3
        const val BLUETOOTH_INDEX = 0
        const val LOCATION_INDEX = 1
        const val DIGITAL_PASS_INDEX = 2
    }
}
