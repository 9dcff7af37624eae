/*
 * Answers questions about park lists and guest lists through extension functions: counting
 * distinct park and experience ids, returning the single park or experience id when only one
 * exists, and scanning guests for the first match. A null park list behaves like an empty one.
 */
package com.evtetec.wdpro.ma.support.itinerary.cache

/**
 * Parks sharing an id count once, so two entries with the same id give false.
 */
fun List<MAEntitlementParkModel>?.hasMultipleParks(): Boolean = (this?.distinctBy { it.id }?.size ?: 0) > 1
fun List<MAEntitlementParkModel>?.hasMultipleExperiences(): Boolean {
    // Duplicates are removed, so one experience listed under two parks counts once.
    return (this?.flatMap { it.includedExperienceIds.orEmpty() }?.distinct()?.size ?: 0) > 1
}

fun List<MAEntitlementParkModel>?.getUniqueFacilityOrNull(): String? {
    // Nulls are dropped after deduplication, so ids "a" and "a" from two parks give "a", while "a"
    // and "b" give null.
    return this?.flatMap { it.includedExperienceIds.orEmpty() }?.distinct()?.filterNotNull()?.let {
        if (it.size == 1) it[0] else null
    }
}

fun List<MAEntitlementParkModel>?.hasAtleastOneExperience(): Boolean {
    // Null ids are not filtered here, so a lone null id still counts.
    return this?.flatMap { it.includedExperienceIds.orEmpty() }?.distinct()?.isNotEmpty() ?: false
}

fun List<MAEntitlementParkModel>?.getParkIdIfUniqueOrNull(): String? {
    return this?.distinctBy { it.id }?.let { if (it.size == 1) it[0].id else null }
}

fun List<MAEntitlementGuestDetails>.canCancel(): Boolean {
    var result = false
    for (guest in this) {
        if (guest.canCancel) {
            result = true
            break
        }
    }
    return result
}

fun List<MAEntitlementGuestDetails>.hasAtleastOneUseRemaining(): Boolean {
    var result = false
    for (guest in this) {
        // A null count is treated as zero.
        if ((guest.usesRemaining ?: 0) > 0) {
            result = true
            break
        }
    }
    return result
}

fun List<MAEntitlementGuestDetails>.hasEntitlement(id: String): Boolean {
    var result = false
    for (guest in this) {
        if (guest.planId == id) {
            result = true
            break
        }
    }
    return result
}
