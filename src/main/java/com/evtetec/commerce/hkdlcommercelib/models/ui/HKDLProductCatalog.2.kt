package com.evtetec.commerce.hkdlcommercelib.models.ui

import android.annotation.SuppressLint
import android.content.Context
import com.evtetec.commerce.hkdlcommercelib.domain.PoiInformationEntity
import com.evtetec.commerce.hkdlcommercelib.domain.ShowInformationSummaryEntity
import com.evtetec.commerce.hkdlcommercelib.domain.entity.response.OnePlatformImportantDetail
import com.evtetec.commerce.hkdlcommercelib.extensions.hhmma
import com.evtetec.commerce.hkdlcommercelib.extensions.readableDuration
import com.evtetec.hkdlcore.extensions.localize

/**
 * Returns null when the map is null, the key is absent or maps to null, or both keys are blank. A
 * single blank key becomes an empty string and is not localized.
 */
fun convertToSectionItem(importantDetailsKey: String, context: Context, importantDetails: Map<String, OnePlatformImportantDetail>?): DPADetailSectionItem? {
    return importantDetails?.run {
        if (containsKey(importantDetailsKey)) {
            val importantDetail = get(importantDetailsKey)
            importantDetail?.let {
                if (it.titleKey.isBlank() && it.descriptionKey.isBlank()) {
                    null
                } else {
                    val title = if(it.titleKey.isBlank()) "" else context.localize(it.titleKey)
                    val content = if(it.descriptionKey.isBlank()) "" else context.localize(it.descriptionKey)
                    DPADetailSectionItem.NormalText(title, content)
                }
            }
        } else {
            null
        }
    }
}

/**
 * Arguments are positional, so their order must match the POIInfo constructor.
 */
private fun com.evtetec.commerce.hkdlcommercelib.models.responses.POIInfo.getPoiInfoFromResponse() = POIInfo(
    name, poiCode, facilityId, type, timeslot, displayOrder, hasSelectableTimeslot
)

/**
 * POIs with a null type are dropped. Groups are keyed by the lowercase type name, sorted
 * alphabetically and ordered by displayOrder. A group keeps its key even when every entry fails
 * conversion and its list is empty.
 */
fun List<POIInfo>.mapToPoiInformationEntityList(context: Context) = groupBy { poi -> poi.type }
    .mapNotNull { if (it.key == null) null else it.key to it.value }.toMap()
    .mapKeys { it.key!!.name.lowercase() }
    .toSortedMap { key1, key2 -> key1.compareTo(key2) }
    .mapValues { typeEntry -> typeEntry.value
        .filter { poi -> poi.type?.name?.lowercase() == typeEntry.key }
        .sortedBy { it.displayOrder }
    }
    .mapValues { typeEntry -> typeEntry.value
        .mapNotNull { poiInfo -> poiInfo.toPoiInformationEntity(context) }
    }

/**
 * Only SHOW entries, ordered by displayOrder. Shows that cannot be converted are dropped.
 */
fun List<POIInfo>.mapToShowInformationSummaryEntityList(context: Context) =
    asSequence().filter { poi -> poi.type == POIType.SHOW }
        .sortedBy { poi -> poi.displayOrder }
        .map { poiInfo -> poiInfo.toShowInformationSummaryEntity(context) }
        .filterNotNull()
        .toList()

/**
 * Null unless the type, detail image, location and name are all present. Duration is filled only
 * for shows.
 */
@SuppressLint("VisibleForTests")
private fun POIInfo.toPoiInformationEntity(context: Context) = facilityInfo(context)?.run {
    this@toPoiInformationEntity.type?.name?.lowercase()?.let { type ->
        detailImageUrl?.let { img ->
            locations?.detailsFromList?.let { loc ->
                name?.let { nme ->
                    PoiInformationEntity(
                        poiCode,
                        type,
                        img,
                        loc,
                        nme,
                        if (this@toPoiInformationEntity.type != POIType.SHOW || duration == null) null else duration?.readableDuration()
                    )
                }
            }
        }
    }
}

@SuppressLint("VisibleForTests")
private fun POIInfo.toShowInformationSummaryEntity(context: Context) =
    if (type != POIType.SHOW) null else facilityInfo(context)?.run {
        // With no schedules, nextShowTime is an empty string and the entity is still built.
        facilitySchedules(context).run {
            detailImageUrl?.let { img ->
                locations?.detailsFromList?.let { loc ->
                    name?.let { nme ->
                        duration?.readableDuration()?.let { duration ->
                            joinToString(", ") { sch -> sch.date.hhmma() }.let { nextShowTime ->
                                ShowInformationSummaryEntity(
                                    poiCode, img, nme, loc, duration, nextShowTime
                                )
                            }
                        }
                    }
                }
            }
        }
    }
