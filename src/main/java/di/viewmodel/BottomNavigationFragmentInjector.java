/*
 * Dagger subcomponent that injects the members of a BottomNavigationFragment.
 */
package di.viewmodel;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import support.bottombar.BottomNavigationFragment;

@Subcomponent
public interface BottomNavigationFragmentInjector extends AndroidInjector<BottomNavigationFragment> {

  /**
   * Builds this subcomponent from the fragment instance being injected.
   */
  @Subcomponent.Factory
  interface BottomNavigationFragmentInjectorBuilder extends AndroidInjector.Factory<BottomNavigationFragment> {

  }
}
