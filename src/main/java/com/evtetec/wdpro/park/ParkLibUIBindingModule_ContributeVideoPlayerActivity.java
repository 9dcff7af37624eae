/*
 * Declares the subcomponent whose Builder is seeded with a VideoPlayerActivity instance and then
 * injects that activity's members.
 */
package com.evtetec.wdpro.park;

import com.evtetec.wdpro.park.activities.VideoPlayerActivity;

import dagger.android.AndroidInjector;

public abstract class ParkLibUIBindingModule_ContributeVideoPlayerActivity {
  public interface VideoPlayerActivitySubcomponent extends AndroidInjector<VideoPlayerActivity> {
    abstract class Builder extends AndroidInjector.Builder<VideoPlayerActivity> {}
  }
}
