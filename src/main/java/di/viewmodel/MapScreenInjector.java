package di.viewmodel;

import b30.b_2;
import ftue.StepByStepHalfFragment;

/**
 * Serves StepByStepHalfFragment; the builder's type argument must match this one.
 */
public interface MapScreenInjector extends b_2<StepByStepHalfFragment> {

	interface MapScreenInjectorBuilder extends b_2.a_2<StepByStepHalfFragment> {

	}
}
