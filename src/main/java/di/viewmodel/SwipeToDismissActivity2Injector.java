/*
 * Dagger subcomponent that injects the members of a SwipeToDismissActivity2.
 */
package di.viewmodel;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import com.evtetec.wdpro.support.activities.SwipeToDismissActivity2;

@Subcomponent
public interface SwipeToDismissActivity2Injector extends AndroidInjector<SwipeToDismissActivity2> {

    /**
     * Factory that creates this subcomponent from the activity instance to inject.
     */
    @Subcomponent.Factory
    interface SwipeToDismissActivity2InjectorBuilder extends AndroidInjector.Factory<SwipeToDismissActivity2> {
    }
}
