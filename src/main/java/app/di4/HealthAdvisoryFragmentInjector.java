package app.di4;

import app.about.HealthAdvisoryFragment;

/**
 * Builder must keep HealthAdvisoryFragment as its type argument, matching the outer interface.
 */
public interface HealthAdvisoryFragmentInjector extends dagger.android.AndroidInjector<HealthAdvisoryFragment>{

    public interface Builder extends dagger.android.AndroidInjector.Factory<HealthAdvisoryFragment> {
    }
}
