/*
 * Supplies MmdpPassInfoToDigitalPassInformationMapper objects, which need no dependencies. get()
 * and newInstance() each build a new mapper, while create() hands back one shared factory.
 */
package com.evtetec.wdpro.mmdp.data.endpoints.mappers;

public final class MmdpPassInfoToDigitalPassInformationMapper_Factory implements dagger.internal.Factory<MmdpPassInfoToDigitalPassInformationMapper> {
    @Override
    public MmdpPassInfoToDigitalPassInformationMapper get() {
        return newInstance();
    }

    public static MmdpPassInfoToDigitalPassInformationMapper_Factory create() {
        // The shared factory lives in InstanceHolder, which the JVM initializes once on first use.
        return InstanceHolder.INSTANCE;
    }

    public static MmdpPassInfoToDigitalPassInformationMapper newInstance() {
        return new MmdpPassInfoToDigitalPassInformationMapper();
    }

    private static final class InstanceHolder {
        private static final MmdpPassInfoToDigitalPassInformationMapper_Factory INSTANCE = new MmdpPassInfoToDigitalPassInformationMapper_Factory();
    }
}
