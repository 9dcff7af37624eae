package app.di4;

import app.about.HealthGuidelinesFragment;

/**
 * Builder must keep HealthGuidelinesFragment as its type argument, matching the outer interface.
 */
public interface HealthGuidelinesFragmentInjector extends dagger.android.AndroidInjector<HealthGuidelinesFragment> {

    public interface Builder extends dagger.android.AndroidInjector.Factory<HealthGuidelinesFragment> {

    }
}
