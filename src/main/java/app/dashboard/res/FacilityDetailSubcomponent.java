package app.dashboard.res;

import brivania.BrivaNiaFragment;

/**
 * Builder is typed on BrivaNiaFragment like the enclosing interface; keep both type arguments in
 * step.
 */
public interface FacilityDetailSubcomponent extends dagger.android.AndroidInjector<BrivaNiaFragment> {

    public interface Builder extends dagger.android.AndroidInjector.Factory<BrivaNiaFragment> {
    }
}
