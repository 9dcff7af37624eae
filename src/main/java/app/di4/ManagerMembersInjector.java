package app.di4;

import linking.LinkingHubTabFragment;

/**
 * Injector type for LinkingHubTabFragment. Its builder is the nested SubcomponentBuilder.
 */
@SuppressWarnings("ALL")
public interface ManagerMembersInjector extends b30.b_2<LinkingHubTabFragment> {

  interface SubcomponentBuilder extends b30.b_2.a_2<LinkingHubTabFragment> {
  }
}
