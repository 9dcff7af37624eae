/*
 * Supplies MmdpSelectYourDesignDynamicContentToScreenContentModelMapper objects to Dagger. Each
 * get or newInstance call constructs a new mapper with no arguments, and create returns one shared
 * factory object.
 */
package com.evtetec.wdpro.mmdp.data.repositories.content.selectdesign.mappers;

import dagger.internal.Factory;

public final class MmdpSelectYourDesignDynamicContentToScreenContentModelMapper_Factory implements Factory<MmdpSelectYourDesignDynamicContentToScreenContentModelMapper> {
  @Override
  public MmdpSelectYourDesignDynamicContentToScreenContentModelMapper get() {
    return newInstance();
  }

  public static MmdpSelectYourDesignDynamicContentToScreenContentModelMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MmdpSelectYourDesignDynamicContentToScreenContentModelMapper newInstance() {
    return new MmdpSelectYourDesignDynamicContentToScreenContentModelMapper();
  }

  /**
   * INSTANCE is built once, when create first touches this holder class.
   */
  private static final class InstanceHolder {
    private static final MmdpSelectYourDesignDynamicContentToScreenContentModelMapper_Factory INSTANCE = new MmdpSelectYourDesignDynamicContentToScreenContentModelMapper_Factory();
  }
}
