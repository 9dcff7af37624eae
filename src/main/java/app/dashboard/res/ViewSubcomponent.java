package app.dashboard.res;

import app.facility.map2.GenericMapFragment;

/**
 * Declares nothing of its own. The Builder's type argument must stay GenericMapFragment, matching
 * the outer interface.
 */
public interface ViewSubcomponent extends b30.b_2<GenericMapFragment> {
    interface Builder extends b30.b_2.a_2<GenericMapFragment> {

    }
}
