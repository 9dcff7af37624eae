/*
 * Declares an AndroidInjector for SwipeToDismissWithHeaderActivity, plus a factory type that
 * creates it.
 */
package di.viewmodel;

import dagger.android.AndroidInjector;
import com.evtetec.wdpro.support.activities.SwipeToDismissWithHeaderActivity;

public interface SwipeToDismissWithHeaderActivityInjector extends AndroidInjector<SwipeToDismissWithHeaderActivity> {

    /**
     * Inherits create, which takes the activity instance and returns its injector.
     */
    interface SwipeToDismissWithHeaderActivityInjectorBuilder extends AndroidInjector.Factory<SwipeToDismissWithHeaderActivity> {
    }
}
