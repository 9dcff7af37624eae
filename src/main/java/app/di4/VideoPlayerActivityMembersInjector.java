package app.di4;

import dagger.android.AndroidInjector;

import com.evtetec.wdpro.park.activities.ParkLibVideoPlayerActivity;

public interface VideoPlayerActivityMembersInjector extends
    AndroidInjector<ParkLibVideoPlayerActivity> {

  /**
   * The Builder's type argument must stay ParkLibVideoPlayerActivity, matching this injector.
   */
  interface Builder extends AndroidInjector.Factory<ParkLibVideoPlayerActivity> {}
}
