/*
 * Builds SingleExperienceAvailabilityResponseForGuestsMapper, which has no dependencies, so a
 * single factory object serves all users.
 */
package com.evtetec.wdpro.ma.das.domain.repositories.availability.mapper;

import dagger.internal.Factory;

public final class SingleExperienceAvailabilityResponseForGuestsMapper_Factory implements Factory<SingleExperienceAvailabilityResponseForGuestsMapper> {
    @Override
    public SingleExperienceAvailabilityResponseForGuestsMapper get() {
        // Returns a fresh mapper on each call; the factory is shared, but what it produces is not.
        return newInstance();
    }

    public static SingleExperienceAvailabilityResponseForGuestsMapper_Factory create() {
        // The nested holder class is initialized only when first referenced, so the shared factory
        // is created on the first create call.
        return InstanceHolder.INSTANCE;
    }

    public static SingleExperienceAvailabilityResponseForGuestsMapper newInstance() {
        return new SingleExperienceAvailabilityResponseForGuestsMapper();
    }

    private static final class InstanceHolder {
        private static final SingleExperienceAvailabilityResponseForGuestsMapper_Factory INSTANCE = new SingleExperienceAvailabilityResponseForGuestsMapper_Factory();
    }
}
