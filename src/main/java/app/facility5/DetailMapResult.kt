/*
 * Bundles an optional MelneTixModel with optional POI ancestor facility items, grouped by string
 * key.
 */
package app.facility5

import app.facility.list.FacilityItem
import app.melnetix.MelneTixModel
import com.google.common.collect.ImmutableListMultimap

data class DetailMapResult(
    val melneTixModel: MelneTixModel? = null,
    val poiAncestors: ImmutableListMultimap<String, FacilityItem>? = null,
)
