/*
 * Hands out MmdpAddPassesDynamicContentToScreenContent objects through Dagger's Factory interface.
 * get and newInstance build a new mapper on every call, while create always returns the one
 * factory object kept in the nested holder.
 */
package com.evtetec.wdpro.mmdp.data.repositories.content.partyselection.mappers;

import dagger.internal.Factory;

public final class MmdpAddPassesDynamicContentToScreenContent_Factory implements Factory<MmdpAddPassesDynamicContentToScreenContent> {
  @Override
  public MmdpAddPassesDynamicContentToScreenContent get() {
    return newInstance();
  }

  public static MmdpAddPassesDynamicContentToScreenContent_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MmdpAddPassesDynamicContentToScreenContent newInstance() {
    return new MmdpAddPassesDynamicContentToScreenContent();
  }

  /**
   * Class initialization creates INSTANCE once, on the first call to create.
   */
  private static final class InstanceHolder {
    private static final MmdpAddPassesDynamicContentToScreenContent_Factory INSTANCE = new MmdpAddPassesDynamicContentToScreenContent_Factory();
  }
}
