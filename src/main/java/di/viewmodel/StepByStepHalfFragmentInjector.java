/*
 * Dagger subcomponent that injects the members of a StepByStepHalfFragment.
 */
package di.viewmodel;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import ftue.StepByStepHalfFragment;

@Subcomponent
public interface StepByStepHalfFragmentInjector extends AndroidInjector<StepByStepHalfFragment> {

	/**
	 * Creates this subcomponent from the fragment instance to inject.
	 */
	@Subcomponent.Factory
	interface StepByStepHalfFragmentInjectorBuilder extends AndroidInjector.Factory<StepByStepHalfFragment> {

	}
}
