package di.viewmodel;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import ftue.StepByStepHalfFragment;

/**
 * Serves StepByStepHalfFragment; the builder's type argument must match this one.
 */
@Subcomponent
public interface MapScreenInjector extends AndroidInjector<StepByStepHalfFragment> {

	@Subcomponent.Factory
	interface MapScreenInjectorBuilder extends AndroidInjector.Factory<StepByStepHalfFragment> {

	}
}
