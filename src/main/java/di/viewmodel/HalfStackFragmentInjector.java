/*
 * Dagger subcomponent that injects the members of a HalfStackFragment.
 */
package di.viewmodel;

import app.zalnotix.halfstack.HalfStackFragment;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface HalfStackFragmentInjector extends AndroidInjector<HalfStackFragment> {

    /**
     * Creates this subcomponent from the fragment instance to inject.
     */
    @Subcomponent.Factory
    interface HalfStackFragmentInjectorBuilder extends AndroidInjector.Factory<HalfStackFragment> {

    }
}
