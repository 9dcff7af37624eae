/*
 * Dagger subcomponent that injects the members of a FtueStepByStepFragment.
 */
package di.viewmodel;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import lorletra.FtueStepByStepFragment;

@Subcomponent
public interface FtueStepByStepFragmentInjector extends AndroidInjector<FtueStepByStepFragment>  {

    /**
     * Creates this subcomponent from the fragment instance to inject.
     */
    @Subcomponent.Factory
    interface FtueStepByStepFragmentInjectorBuilder extends AndroidInjector.Factory<FtueStepByStepFragment> {

	}
}
