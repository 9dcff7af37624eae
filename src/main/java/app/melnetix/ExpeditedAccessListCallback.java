/*
 * Immutable holder passed to fetchExpeditedAccess when forecasts are already cached. Despite its
 * name, the facets field receives that forecast list, alongside the fragment and the completion
 * callback.
 */
package app.melnetix;

import java.util.List;

public final class ExpeditedAccessListCallback implements FacilityDetailFragment.ExpeditedAccessCallback {

    public final FacilityDetailFragment fragment;

    public final List facets;
    public final Callback2 callback;

    public ExpeditedAccessListCallback(
            FacilityDetailFragment fragment, List facets, Callback2 callback) {
        this.fragment = fragment;
        this.facets = facets;
        this.callback = callback;
    }
}
