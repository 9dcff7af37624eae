package app.di4;

import app.about.HealthGuidelinesFragment;

/**
 * Builder must keep HealthGuidelinesFragment as its type argument, matching the outer interface.
 */
public interface HealthGuidelinesFragmentInjector extends b30.b_2<HealthGuidelinesFragment> {

    public interface Builder extends b30.b_2.a_2<HealthGuidelinesFragment> {

    }
}
