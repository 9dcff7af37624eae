/*
 * Provides SingleExperienceAvailabilityResponseMapper instances through a factory with no
 * dependencies. create returns the one INSTANCE from InstanceHolder instead of allocating a new
 * factory for each caller.
 */
package com.evtetec.wdpro.ma.das.domain.repositories.availability.mapper;

import dagger.internal.Factory;

public final class SingleExperienceAvailabilityResponseMapper_Factory implements Factory<SingleExperienceAvailabilityResponseMapper> {
    @Override
    public SingleExperienceAvailabilityResponseMapper get() {
        // Mappers are not reused: every call goes through newInstance and allocates another
        // SingleExperienceAvailabilityResponseMapper.
        return newInstance();
    }

    public static SingleExperienceAvailabilityResponseMapper_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static SingleExperienceAvailabilityResponseMapper newInstance() {
        return new SingleExperienceAvailabilityResponseMapper();
    }

    private static final class InstanceHolder {
        private static final SingleExperienceAvailabilityResponseMapper_Factory INSTANCE = new SingleExperienceAvailabilityResponseMapper_Factory();
    }
}
