package app.di4;

import app.dashboard.DashboardFragment;

import dagger.android.AndroidInjector;

public interface ModelMembersInjector extends AndroidInjector<DashboardFragment> {

  /**
   * The Builder's type argument must stay DashboardFragment, matching this injector.
   */
  interface Builder extends AndroidInjector.Factory<DashboardFragment> {}
}
