/*
 * Hands out MmdpPartySelectionDynamicContentToScreenContentModelMapper objects through Dagger's
 * Factory. get delegates to newInstance, which takes no dependencies and constructs a new mapper
 * each time, and create returns a single factory shared by all callers.
 */
package com.evtetec.wdpro.mmdp.data.repositories.content.partyselection.mappers;

import dagger.internal.Factory;

public final class MmdpPartySelectionDynamicContentToScreenContentModelMapper_Factory implements Factory<MmdpPartySelectionDynamicContentToScreenContentModelMapper> {
  @Override
  public MmdpPartySelectionDynamicContentToScreenContentModelMapper get() {
    return newInstance();
  }

  public static MmdpPartySelectionDynamicContentToScreenContentModelMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MmdpPartySelectionDynamicContentToScreenContentModelMapper newInstance() {
    return new MmdpPartySelectionDynamicContentToScreenContentModelMapper();
  }

  /**
   * The JVM initializes this holder, and so INSTANCE, once, on first access from create.
   */
  private static final class InstanceHolder {
    private static final MmdpPartySelectionDynamicContentToScreenContentModelMapper_Factory INSTANCE = new MmdpPartySelectionDynamicContentToScreenContentModelMapper_Factory();
  }
}
