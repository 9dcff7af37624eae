package di.viewmodel;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import support.bottombar.BottomNavigationFragment;

/**
 * Serves BottomNavigationFragment; the builder below must carry the same type argument.
 */
@Subcomponent
public interface ItemsScreenInjector extends AndroidInjector<BottomNavigationFragment> {

  @Subcomponent.Factory
  interface ItemsScreenInjectorBuilder extends AndroidInjector.Factory<BottomNavigationFragment> {

  }
}
