/*
 * Supplies FeatureListDA objects for injection: each get() call builds a new one through
 * newInstance, while the factory itself holds no state and is shared as a single instance.
 */
package com.evtetec.wdpro.mmdp.landing.adapter;

import dagger.internal.Factory;

public final class FeatureListDA_Factory implements Factory<FeatureListDA> {
    @Override
    public FeatureListDA get() {
        return newInstance();
    }

    public static FeatureListDA_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static FeatureListDA newInstance() {
        return new FeatureListDA();
    }

    private static final class InstanceHolder {
        /**
         * The holder class defers creating the shared factory until create() first touches it, and
         * JVM class initialization makes that one-time creation thread-safe.
         */
        private static final FeatureListDA_Factory INSTANCE = new FeatureListDA_Factory();
    }
}
