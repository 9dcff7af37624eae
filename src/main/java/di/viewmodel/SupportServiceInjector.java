package di.viewmodel;

import dagger.android.AndroidInjector;
import com.evtetec.wdpro.support.activities.SwipeToDismissWithHeaderActivity;

/**
 * Serves SwipeToDismissWithHeaderActivity, an activity; the builder's type argument must match.
 */
public interface SupportServiceInjector extends AndroidInjector<SwipeToDismissWithHeaderActivity> {

    interface SupportServiceInjectorBuilder extends AndroidInjector.Factory<SwipeToDismissWithHeaderActivity> {
    }
}
