/*
 * Dagger subcomponent for LinkingHubTabFragment; its nested Factory creates the injector for a
 * given fragment instance.
 */
package app.di4;

import dagger.Subcomponent;
import linking.LinkingHubTabFragment;

@SuppressWarnings("ALL")
@Subcomponent
public interface ManagerMembersInjector extends dagger.android.AndroidInjector<LinkingHubTabFragment> {

  @Subcomponent.Factory
  interface SubcomponentBuilder extends dagger.android.AndroidInjector.Factory<LinkingHubTabFragment> {
  }
}
