/*
 * Supplies MmdpDigitalPassInformationToPassBodyRequestMapper objects, which need no dependencies.
 * create() always returns one shared factory, while each get() or newInstance() call builds a new
 * mapper.
 */
package com.evtetec.wdpro.mmdp.data.endpoints.mappers;

public final class MmdpDigitalPassInformationToPassBodyRequestMapper_Factory implements dagger.internal.Factory<MmdpDigitalPassInformationToPassBodyRequestMapper> {
    @Override
    public MmdpDigitalPassInformationToPassBodyRequestMapper get() {
        return newInstance();
    }

    public static MmdpDigitalPassInformationToPassBodyRequestMapper_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static MmdpDigitalPassInformationToPassBodyRequestMapper newInstance() {
        return new MmdpDigitalPassInformationToPassBodyRequestMapper();
    }

    /**
     * The JVM initializes this holder once, when INSTANCE is first read, which makes the shared
     * factory lazy and thread-safe.
     */
    private static final class InstanceHolder {
        private static final MmdpDigitalPassInformationToPassBodyRequestMapper_Factory INSTANCE = new MmdpDigitalPassInformationToPassBodyRequestMapper_Factory();
    }
}
