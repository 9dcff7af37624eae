/*
 * Immutable holder passed to ExpeditedAccessDataProvider.fetchExpeditedAccess when no forecasts
 * are cached. It keeps the fragment, the facility id and the completion callback, and does nothing
 * else.
 */
package app.melnetix;

public final class ExpeditedAccessIdCallback implements FacilityDetailFragment.ExpeditedAccessCallback {

    public final FacilityDetailFragment fragment;

    public final String facilityId;
    public final Callback2 callback;

    public ExpeditedAccessIdCallback(
            FacilityDetailFragment fragment, String facilityId, Callback2 callback) {
        this.fragment = fragment;
        this.facilityId = facilityId;
        this.callback = callback;
    }
}
