/*
 * Dagger subcomponent that injects members into HealthAdvisoryFragment; instances come from the
 * nested Builder factory.
 */
package app.di4;

import dagger.Subcomponent;
import app.about.HealthAdvisoryFragment;

@Subcomponent
public interface HealthAdvisoryFragmentInjector extends dagger.android.AndroidInjector<HealthAdvisoryFragment>{

    @Subcomponent.Factory
    public interface Builder extends dagger.android.AndroidInjector.Factory<HealthAdvisoryFragment> {
    }
}
