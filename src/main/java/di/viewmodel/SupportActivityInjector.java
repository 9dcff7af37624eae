package di.viewmodel;

import dagger.android.AndroidInjector;
import com.evtetec.wdpro.support.activities.SwipeToDismissActivity;

/**
 * Serves SwipeToDismissActivity; the builder's type argument must match this one.
 */
public interface SupportActivityInjector extends AndroidInjector<SwipeToDismissActivity> {

    interface SupportActivityInjectorBuilder extends AndroidInjector.Factory<SwipeToDismissActivity> {
    }
}
