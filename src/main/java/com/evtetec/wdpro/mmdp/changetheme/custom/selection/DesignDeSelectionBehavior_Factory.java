/*
 * Hands out a new DesignDeSelectionBehavior with no dependencies on each get call, while create
 * always returns one shared factory.
 */
package com.evtetec.wdpro.mmdp.changetheme.custom.selection;

import dagger.internal.Factory;

public final class DesignDeSelectionBehavior_Factory implements Factory<DesignDeSelectionBehavior> {

    /**
     * The constant-less enum holds the factory as a static singleton that is initialized on first
     * access through create.
     */
    private enum InstanceHolder {
        ;
        
        private static final DesignDeSelectionBehavior_Factory INSTANCE = new DesignDeSelectionBehavior_Factory();
    }

    public static DesignDeSelectionBehavior_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static DesignDeSelectionBehavior newInstance() {
        return new DesignDeSelectionBehavior();
    }

    @Override // javax.inject.Provider
    public DesignDeSelectionBehavior get() {
        return newInstance();
    }
}
