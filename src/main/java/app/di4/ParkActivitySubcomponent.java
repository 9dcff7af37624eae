/*
 * Dagger subcomponent that injects a DeeplinkLauncherActivity; bindings other than that instance
 * come from the parent component.
 */
package app.di4;

import dagger.Subcomponent;
import com.evtetec.wdpro.park.activities.DeeplinkLauncherActivity;

@Subcomponent
public interface ParkActivitySubcomponent extends dagger.android.AndroidInjector<DeeplinkLauncherActivity> {
  @Subcomponent.Factory
  interface Builder extends dagger.android.AndroidInjector.Factory<DeeplinkLauncherActivity>{
  }
}
