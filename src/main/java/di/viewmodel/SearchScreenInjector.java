package di.viewmodel;

import dagger.android.AndroidInjector;
import lorletra.FtueStepByStepFragment;

/**
 * Serves FtueStepByStepFragment; the builder's type argument must match this one.
 */
public interface SearchScreenInjector extends AndroidInjector<FtueStepByStepFragment>  {

    interface SearchScreenInjectorBuilder extends AndroidInjector.Factory<FtueStepByStepFragment> {

	}
}
