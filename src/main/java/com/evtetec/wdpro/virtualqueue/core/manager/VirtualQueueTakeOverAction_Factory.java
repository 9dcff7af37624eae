/*
 * Supplies VirtualQueueTakeOverAction objects with no dependencies. create returns one shared
 * factory held by a lazily initialised nested class, and both get and newInstance construct a
 * separate action on every call.
 */
package com.evtetec.wdpro.virtualqueue.core.manager;

import dagger.internal.Factory;

public final class VirtualQueueTakeOverAction_Factory implements Factory<VirtualQueueTakeOverAction> {
    @Override // javax.inject.Provider
    public VirtualQueueTakeOverAction get() {
        return newInstance();
    }

    public static VirtualQueueTakeOverAction_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static VirtualQueueTakeOverAction newInstance() {
        return new VirtualQueueTakeOverAction();
    }

    private static final class InstanceHolder {
        private static final VirtualQueueTakeOverAction_Factory INSTANCE = new VirtualQueueTakeOverAction_Factory();

        private InstanceHolder() {
        }
    }
}
