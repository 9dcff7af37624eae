/*
 * Builds FdsAvailabilityResponseMapper, which takes no dependencies. create hands back one shared
 * factory held in InstanceHolder, created when that holder class is first loaded; get still
 * constructs a new mapper on every call.
 */
package com.evtetec.wdpro.ma.das.domain.repositories.availability.mapper;

import dagger.internal.Factory;

public final class FdsAvailabilityResponseMapper_Factory implements Factory<FdsAvailabilityResponseMapper> {
    @Override
    public FdsAvailabilityResponseMapper get() {
        return newInstance();
    }

    public static FdsAvailabilityResponseMapper_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static FdsAvailabilityResponseMapper newInstance() {
        return new FdsAvailabilityResponseMapper();
    }

    private static final class InstanceHolder {
        private static final FdsAvailabilityResponseMapper_Factory INSTANCE = new FdsAvailabilityResponseMapper_Factory();
    }
}
