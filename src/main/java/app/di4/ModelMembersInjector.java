/*
 * Dagger subcomponent that injects a DashboardFragment's members and is created through the nested
 * AndroidInjector factory.
 */
package app.di4;

import dagger.Subcomponent;
import app.dashboard.DashboardFragment;

import dagger.android.AndroidInjector;

@Subcomponent
public interface ModelMembersInjector extends AndroidInjector<DashboardFragment> {

  @Subcomponent.Factory
  interface Builder extends AndroidInjector.Factory<DashboardFragment> {}
}
