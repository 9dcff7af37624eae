/*
 * Supplies a DateTimeHelper built by LocationRegionsStorageModule.provideDateTimeHelper from a
 * DeviceTime and a millisecond time limit. get resolves the DeviceTime first, then the boxed Long
 * limit, and passes both to the static provide method, which takes the limit as a primitive long.
 * Each call queries both providers again and keeps nothing.
 */
package com.evtetec.wdpro.locationservices.location_regions.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.evtetec.wdpro.locationservices.location_regions.commons.DeviceTime;
import com.evtetec.wdpro.locationservices.location_regions.data.storage.common.DateTimeHelper;

public final class LocationRegionsStorageModule_ProvideDateTimeHelperFactory implements Factory<DateTimeHelper> {
    private final LocationRegionsStorageModule module;

    private final Provider<com.evtetec.wdpro.locationservices.location_regions.commons.DeviceTime> deviceTimeProvider;

    /**
     * The boxed limit is unboxed when get passes it on. A null from this provider throws
     * NullPointerException during unboxing, before the module is called.
     */
    private final Provider<Long> millisTimeLimitProvider;

    @Override
    public DateTimeHelper get() {
        return provideDateTimeHelper(module, deviceTimeProvider.get(), millisTimeLimitProvider.get());
    }

    private LocationRegionsStorageModule_ProvideDateTimeHelperFactory(LocationRegionsStorageModule module,
            Provider<com.evtetec.wdpro.locationservices.location_regions.commons.DeviceTime> deviceTimeProvider,
            Provider<Long> millisTimeLimitProvider) {
        this.module = module;
        this.deviceTimeProvider = deviceTimeProvider;
        this.millisTimeLimitProvider = millisTimeLimitProvider;
    }

    public static LocationRegionsStorageModule_ProvideDateTimeHelperFactory create(LocationRegionsStorageModule module,
            Provider<com.evtetec.wdpro.locationservices.location_regions.commons.DeviceTime> deviceTimeProvider,
            Provider<Long> millisTimeLimitProvider) {
        return new LocationRegionsStorageModule_ProvideDateTimeHelperFactory(module, deviceTimeProvider, millisTimeLimitProvider);
    }

    /**
     * The module's result is checked by checkNotNullFromProvides, which throws
     * NullPointerException instead of returning null.
     */
    public static DateTimeHelper provideDateTimeHelper(LocationRegionsStorageModule instance, DeviceTime deviceTime,
            long millisTimeLimit) {
        return Preconditions.checkNotNullFromProvides(instance.provideDateTimeHelper(deviceTime, millisTimeLimit));
    }
}
