package di.viewmodel;

import dagger.android.AndroidInjector;
import com.evtetec.wdpro.support.activities.SwipeToDismissActivity2;

/**
 * Serves SwipeToDismissActivity2, an activity; the builder's type argument must match.
 */
public interface SupportFragmentInjector extends AndroidInjector<SwipeToDismissActivity2> {

    interface SupportFragmentInjectorBuilder extends AndroidInjector.Factory<SwipeToDismissActivity2> {
    }
}
