/*
 * Dagger subcomponent that injects the members of a SwipeToDismissActivity.
 */
package di.viewmodel;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import com.evtetec.wdpro.support.activities.SwipeToDismissActivity;

@Subcomponent
public interface SwipeToDismissActivityInjector extends AndroidInjector<SwipeToDismissActivity> {

    /**
     * Factory that creates this subcomponent from the activity instance to inject.
     */
    @Subcomponent.Factory
    interface SwipeToDismissActivityInjectorBuilder extends AndroidInjector.Factory<SwipeToDismissActivity> {
    }
}
