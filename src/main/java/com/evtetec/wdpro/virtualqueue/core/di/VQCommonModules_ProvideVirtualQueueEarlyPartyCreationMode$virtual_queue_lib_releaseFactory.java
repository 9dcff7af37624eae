/*
 * Supplies a QueueStateManagement by calling
 * VQCommonModules.provideVirtualQueueEarlyPartyCreationMode$virtual_queue_lib_release. That method
 * takes no arguments, so the factory holds only the module and has no providers to resolve.
 */
package com.evtetec.wdpro.virtualqueue.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.virtualqueue.core.interfaces.QueueStateManagement;

public final class VQCommonModules_ProvideVirtualQueueEarlyPartyCreationMode$virtual_queue_lib_releaseFactory implements Factory<QueueStateManagement> {
  private final VQCommonModules module;

  public VQCommonModules_ProvideVirtualQueueEarlyPartyCreationMode$virtual_queue_lib_releaseFactory(
      VQCommonModules module) {
    this.module = module;
  }

  @Override
  public QueueStateManagement get() {
    // Each get() asks the module again; whether the same QueueStateManagement comes back is up to
    // the module method.
    return provideVirtualQueueEarlyPartyCreationMode$virtual_queue_lib_release(module);
  }

  public static VQCommonModules_ProvideVirtualQueueEarlyPartyCreationMode$virtual_queue_lib_releaseFactory create(
      VQCommonModules module) {
    return new VQCommonModules_ProvideVirtualQueueEarlyPartyCreationMode$virtual_queue_lib_releaseFactory(module);
  }

  public static QueueStateManagement provideVirtualQueueEarlyPartyCreationMode$virtual_queue_lib_release(
      VQCommonModules instance) {
    // A null return from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideVirtualQueueEarlyPartyCreationMode$virtual_queue_lib_release());
  }
}
