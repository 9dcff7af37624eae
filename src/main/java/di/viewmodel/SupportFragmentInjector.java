package di.viewmodel;

import b30.b_2;
import com.evtetec.wdpro.support.activities.SwipeToDismissActivity2;

/**
 * Serves SwipeToDismissActivity2, an activity; the builder's type argument must match.
 */
public interface SupportFragmentInjector extends b_2<SwipeToDismissActivity2> {

    interface SupportFragmentInjectorBuilder extends b_2.a_2<SwipeToDismissActivity2> {
    }
}
