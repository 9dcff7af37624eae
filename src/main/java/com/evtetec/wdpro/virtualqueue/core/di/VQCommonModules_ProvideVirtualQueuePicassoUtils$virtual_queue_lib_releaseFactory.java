/*
 * Supplies a PicassoUtils by passing a Context from the context provider to
 * VQCommonModules.provideVirtualQueuePicassoUtils$virtual_queue_lib_release; the static provide
 * method makes the call and does the null check.
 */
package com.evtetec.wdpro.virtualqueue.core.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.virtualqueue.ui.common.PicassoUtils;

import javax.inject.Provider;

public final class VQCommonModules_ProvideVirtualQueuePicassoUtils$virtual_queue_lib_releaseFactory implements Factory<PicassoUtils> {
  private final VQCommonModules module;

  private final Provider<Context> contextProvider;

  public VQCommonModules_ProvideVirtualQueuePicassoUtils$virtual_queue_lib_releaseFactory(
      VQCommonModules module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PicassoUtils get() {
    // A Context is requested and the module is asked again on every call; no PicassoUtils is kept
    // here.
    return provideVirtualQueuePicassoUtils$virtual_queue_lib_release(module, contextProvider.get());
  }

  public static VQCommonModules_ProvideVirtualQueuePicassoUtils$virtual_queue_lib_releaseFactory create(
      VQCommonModules module, Provider<Context> contextProvider) {
    return new VQCommonModules_ProvideVirtualQueuePicassoUtils$virtual_queue_lib_releaseFactory(module, contextProvider);
  }

  public static PicassoUtils provideVirtualQueuePicassoUtils$virtual_queue_lib_release(
      VQCommonModules instance, Context context) {
    // If the module method returns null, checkNotNullFromProvides throws NullPointerException
    // instead of letting null be injected.
    return Preconditions.checkNotNullFromProvides(instance.provideVirtualQueuePicassoUtils$virtual_queue_lib_release(context));
  }
}
