/*
 * Builds QueueStateManagementImpl objects without arguments.
 */
package com.evtetec.wdpro.virtualqueue.core.interfaces;

import dagger.internal.Factory;

public final class QueueStateManagementImpl_Factory implements Factory<QueueStateManagementImpl> {
    @Override // javax.inject.Provider
    public QueueStateManagementImpl get() {
        // get does no caching: each call returns a distinct QueueStateManagementImpl.
        return newInstance();
    }

    /**
     * Every caller gets one shared factory, because the holder class creates INSTANCE once, under
     * the JVM's class initialisation lock, when it is first accessed.
     */
    public static QueueStateManagementImpl_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static QueueStateManagementImpl newInstance() {
        return new QueueStateManagementImpl();
    }

    private static final class InstanceHolder {
        private static final QueueStateManagementImpl_Factory INSTANCE = new QueueStateManagementImpl_Factory();

        private InstanceHolder() {
        }
    }
}
