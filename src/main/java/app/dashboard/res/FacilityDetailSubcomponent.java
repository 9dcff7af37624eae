package app.dashboard.res;

import dagger.Subcomponent;
import brivania.BrivaNiaFragment;

/**
 * Builder is typed on BrivaNiaFragment like the enclosing interface; keep both type arguments in
 * step.
 */
@Subcomponent
public interface FacilityDetailSubcomponent extends dagger.android.AndroidInjector<BrivaNiaFragment> {

    @Subcomponent.Factory
    public interface Builder extends dagger.android.AndroidInjector.Factory<BrivaNiaFragment> {
    }
}
