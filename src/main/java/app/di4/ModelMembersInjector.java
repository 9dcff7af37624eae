package app.di4;

import app.dashboard.DashboardFragment;

import b30.b_2;

public interface ModelMembersInjector extends b_2<DashboardFragment> {

  /**
   * The Builder's type argument must stay DashboardFragment, matching this injector.
   */
  interface Builder extends b_2.a_2<DashboardFragment> {}
}
