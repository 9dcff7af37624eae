/*
 * Dagger subcomponent that injects members into an AboutActivity; its nested factory's
 * create(activity) returns the injector for that instance.
 */
package app.di4;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import com.evtetec.wdpro.park.activities.AboutActivity;

@Subcomponent
public interface AboutActivitySubcomponent extends AndroidInjector<AboutActivity> {
  @Subcomponent.Factory
  interface AboutActivitySubcomponentBuilder extends AndroidInjector.Factory<AboutActivity> {
  }
}
