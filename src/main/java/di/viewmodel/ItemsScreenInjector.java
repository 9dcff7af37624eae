package di.viewmodel;

import dagger.android.AndroidInjector;
import support.bottombar.BottomNavigationFragment;

/**
 * Serves BottomNavigationFragment; the builder below must carry the same type argument.
 */
public interface ItemsScreenInjector extends AndroidInjector<BottomNavigationFragment> {

  interface ItemsScreenInjectorBuilder extends AndroidInjector.Factory<BottomNavigationFragment> {

  }
}
