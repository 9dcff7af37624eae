/*
 * Builds a DeviceTime from injected TimeZone and Locale; the constructor takes the locale first,
 * then the time zone.
 */
package com.evtetec.wdpro.ma.services.di

import com.evtetec.wdpro.ma.services.commons.DeviceTime
import java.util.Locale
import java.util.TimeZone
import javax.inject.Singleton

class MAServicesModule {
    @Singleton
    fun provideDeviceTime(timeZone: TimeZone, locale: Locale): DeviceTime {
        return DeviceTime(locale, timeZone)
    }
}
