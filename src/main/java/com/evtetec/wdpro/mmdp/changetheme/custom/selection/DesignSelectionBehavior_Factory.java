/*
 * Hands out a new DesignSelectionBehavior on every get call, and the dependency-free factory
 * itself is kept as a single shared instance.
 */
package com.evtetec.wdpro.mmdp.changetheme.custom.selection;

import dagger.internal.Factory;

public final class DesignSelectionBehavior_Factory implements Factory<DesignSelectionBehavior> {

    /**
     * The empty enum exists only to hold INSTANCE, which the JVM initializes lazily and once, the
     * first time create reads it.
     */
    private enum InstanceHolder {
        ;
        
        private static final DesignSelectionBehavior_Factory INSTANCE = new DesignSelectionBehavior_Factory();
    }

    public static DesignSelectionBehavior_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static DesignSelectionBehavior newInstance() {
        return new DesignSelectionBehavior();
    }

    @Override // javax.inject.Provider
    public DesignSelectionBehavior get() {
        return newInstance();
    }
}
