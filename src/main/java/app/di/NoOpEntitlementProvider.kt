/*
 * Implements the facility detail screen's expedited access provider with no data at all: callers
 * always get a null model, and fetch never calls its callback.
 */
package app.di

import app.melnetix.ExpeditedAccessDataModel
import app.melnetix.FacilityDetailFragment

/** Returns no expedited access and ignores fetch requests. */
class NoOpEntitlementProvider : FacilityDetailFragment.ExpeditedAccessDataProvider {
    override fun getExpeditedAccess(): ExpeditedAccessDataModel? = null
    override fun fetchExpeditedAccess(entitlementId: String, callback: FacilityDetailFragment.ExpeditedAccessCallback) {}
}
