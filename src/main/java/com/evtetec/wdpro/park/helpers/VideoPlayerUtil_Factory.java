/*
 * Supplies VideoPlayerUtil objects through one shared, stateless factory. The create method always
 * returns that same factory, while get builds a new VideoPlayerUtil each time.
 */
package com.evtetec.wdpro.park.helpers;

import dagger.internal.Factory;

public final class VideoPlayerUtil_Factory implements Factory<VideoPlayerUtil> {
  private static final VideoPlayerUtil_Factory INSTANCE = new VideoPlayerUtil_Factory();

  @Override
  public VideoPlayerUtil get() {
    return provideInstance();
  }

  public static VideoPlayerUtil provideInstance() {
    return new VideoPlayerUtil();
  }

  public static VideoPlayerUtil_Factory create() {
    return INSTANCE;
  }
}
