/*
 * Dagger subcomponent that injects a ParkEarlyAdmissionFragment, taking all bindings besides the
 * instance from its parent component.
 */
package app.di4;

import dagger.Subcomponent;
import app.about.ParkEarlyAdmissionFragment;

@Subcomponent
public interface DashboardSubcomponent extends dagger.android.AndroidInjector<ParkEarlyAdmissionFragment> {
  @Subcomponent.Factory
  interface Builder extends dagger.android.AndroidInjector.Factory<ParkEarlyAdmissionFragment>{
  }
}
