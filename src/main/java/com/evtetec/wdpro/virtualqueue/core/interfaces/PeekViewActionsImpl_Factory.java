/*
 * Supplies PeekViewActionsImpl objects, which need no dependencies. The JVM initialises the nested
 * holder on its first access, so create always returns the same factory, while get and newInstance
 * build a new object on each call.
 */
package com.evtetec.wdpro.virtualqueue.core.interfaces;

import dagger.internal.Factory;

public final class PeekViewActionsImpl_Factory implements Factory<PeekViewActionsImpl> {
    @Override // javax.inject.Provider
    public PeekViewActionsImpl get() {
        return newInstance();
    }

    public static PeekViewActionsImpl_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static PeekViewActionsImpl newInstance() {
        return new PeekViewActionsImpl();
    }

    private static final class InstanceHolder {
        private static final PeekViewActionsImpl_Factory INSTANCE = new PeekViewActionsImpl_Factory();

        private InstanceHolder() {
        }
    }
}
