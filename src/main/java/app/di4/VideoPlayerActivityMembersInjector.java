/*
 * Dagger subcomponent that injects members into a ParkLibVideoPlayerActivity and is created for
 * each activity through its nested AndroidInjector factory interface.
 */
package app.di4;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import com.evtetec.wdpro.park.activities.ParkLibVideoPlayerActivity;

@Subcomponent
public interface VideoPlayerActivityMembersInjector extends
    AndroidInjector<ParkLibVideoPlayerActivity> {

  @Subcomponent.Factory
  interface Builder extends AndroidInjector.Factory<ParkLibVideoPlayerActivity> {}
}
