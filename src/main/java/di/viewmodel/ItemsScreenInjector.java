package di.viewmodel;

import b30.b_2;
import support.bottombar.BottomNavigationFragment;

/**
 * Serves BottomNavigationFragment; the builder below must carry the same type argument.
 */
public interface ItemsScreenInjector extends b_2<BottomNavigationFragment> {

  interface ItemsScreenInjectorBuilder extends b_2.a_2<BottomNavigationFragment> {

  }
}
