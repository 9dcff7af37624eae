/*
 * Sets the VideoPlayerUtil, ReachabilityMonitor and NetworkSpeedMonitor fields of a
 * VideoPlayerActivity by direct assignment. Each method works independently of the others and does
 * no null check.
 */
package com.evtetec.wdpro.park.activities;

import com.evtetec.wdpro.commons.monitor.ReachabilityMonitor;
import com.evtetec.wdpro.park.helpers.VideoPlayerUtil;
import com.evtetec.wdpro.park.monitor.NetworkSpeedMonitor;

public final class VideoPlayerActivity_MembersInjector {
  public static void injectVideoPlayerUtil(VideoPlayerActivity instance,
      VideoPlayerUtil videoPlayerUtil) {
    instance.videoPlayerUtil = videoPlayerUtil;
  }

  public static void injectReachabilityMonitor(VideoPlayerActivity instance,
      ReachabilityMonitor reachabilityMonitor) {
    instance.reachabilityMonitor = reachabilityMonitor;
  }

  /**
   * The NetworkSpeedMonitor is stored under the field name speedTracker, not a name matching its
   * type.
   */
  public static void injectSpeedTracker(VideoPlayerActivity instance,
      NetworkSpeedMonitor speedTracker) {
    instance.speedTracker = speedTracker;
  }
}
