package di.viewmodel;

import dagger.android.AndroidInjector;
import ftue.StepByStepHalfFragment;

/**
 * Serves StepByStepHalfFragment; the builder's type argument must match this one.
 */
public interface MapScreenInjector extends AndroidInjector<StepByStepHalfFragment> {

	interface MapScreenInjectorBuilder extends AndroidInjector.Factory<StepByStepHalfFragment> {

	}
}
