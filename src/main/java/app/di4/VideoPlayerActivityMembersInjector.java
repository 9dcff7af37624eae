package app.di4;

import b30.b_2;

import com.evtetec.wdpro.park.activities.ParkLibVideoPlayerActivity;

public interface VideoPlayerActivityMembersInjector extends
    b_2<ParkLibVideoPlayerActivity> {

  /**
   * The Builder's type argument must stay ParkLibVideoPlayerActivity, matching this injector.
   */
  interface Builder extends b_2.a_2<ParkLibVideoPlayerActivity> {}
}
