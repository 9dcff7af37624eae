package di.viewmodel;

import b30.b_2;
import lorletra.FtueStepByStepFragment;

/**
 * Serves FtueStepByStepFragment; the builder's type argument must match this one.
 */
public interface SearchScreenInjector extends b_2<FtueStepByStepFragment>  {

    interface SearchScreenInjectorBuilder extends b_2.a_2<FtueStepByStepFragment> {

	}
}
