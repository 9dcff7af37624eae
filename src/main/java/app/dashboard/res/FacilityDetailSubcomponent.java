package app.dashboard.res;

import brivania.BrivaNiaFragment;

/**
 * Builder is typed on BrivaNiaFragment like the enclosing interface; keep both type arguments in
 * step.
 */
public interface FacilityDetailSubcomponent extends b30.b_2<BrivaNiaFragment> {

    public interface Builder extends b30.b_2.a_2<BrivaNiaFragment> {
    }
}
