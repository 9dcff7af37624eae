/*
 * Dagger factory for VirtualQueueStatusStrategy. It holds a Context provider and builds a new
 * strategy on each get, pulling the Context at construction time.
 */
package com.evtetec.wdpro.facilityui.business;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VirtualQueueStatusStrategy_Factory implements Factory<VirtualQueueStatusStrategy> {
  private final Provider<Context> contextProvider;

  public VirtualQueueStatusStrategy_Factory(Provider<Context> contextProvider) {  
    this.contextProvider = contextProvider;
  }

  @Override 
  public VirtualQueueStatusStrategy get() {  
    return provideInstance(contextProvider);
  }

  public static VirtualQueueStatusStrategy provideInstance(Provider<Context> contextProvider) {  
    // The provider is asked for a Context on every construction, not once when the factory is
    // created.
    return new VirtualQueueStatusStrategy(contextProvider.get());
  }

  public static VirtualQueueStatusStrategy_Factory create(Provider<Context> contextProvider) {  
    return new VirtualQueueStatusStrategy_Factory(contextProvider);
  }
}
