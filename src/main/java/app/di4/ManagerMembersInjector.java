package app.di4;

import linking.LinkingHubTabFragment;

/**
 * Injector type for LinkingHubTabFragment. Its builder is the nested SubcomponentBuilder.
 */
@SuppressWarnings("ALL")
public interface ManagerMembersInjector extends dagger.android.AndroidInjector<LinkingHubTabFragment> {

  interface SubcomponentBuilder extends dagger.android.AndroidInjector.Factory<LinkingHubTabFragment> {
  }
}
