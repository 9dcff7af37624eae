package app.di4;

import app.about.HealthAdvisoryFragment;

/**
 * Builder must keep HealthAdvisoryFragment as its type argument, matching the outer interface.
 */
public interface HealthAdvisoryFragmentInjector extends b30.b_2<HealthAdvisoryFragment>{

    public interface Builder extends b30.b_2.a_2<HealthAdvisoryFragment> {
    }
}
