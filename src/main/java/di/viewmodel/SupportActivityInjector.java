package di.viewmodel;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import com.evtetec.wdpro.support.activities.SwipeToDismissActivity;

/**
 * Serves SwipeToDismissActivity; the builder's type argument must match this one.
 */
@Subcomponent
public interface SupportActivityInjector extends AndroidInjector<SwipeToDismissActivity> {

    @Subcomponent.Factory
    interface SupportActivityInjectorBuilder extends AndroidInjector.Factory<SwipeToDismissActivity> {
    }
}
