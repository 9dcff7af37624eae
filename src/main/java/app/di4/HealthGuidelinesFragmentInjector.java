/*
 * Dagger subcomponent that injects members into HealthGuidelinesFragment; instances are created
 * through the nested Builder factory.
 */
package app.di4;

import dagger.Subcomponent;
import app.about.HealthGuidelinesFragment;

@Subcomponent
public interface HealthGuidelinesFragmentInjector extends dagger.android.AndroidInjector<HealthGuidelinesFragment> {

    @Subcomponent.Factory
    public interface Builder extends dagger.android.AndroidInjector.Factory<HealthGuidelinesFragment> {

    }
}
