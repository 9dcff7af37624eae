/*
 * Keeps one eligibility response in SharedPreferences, tied to the swid it was stored for and the
 * local time it was stored at. storeResponse overwrites all four keys, getCachedEligibility hands
 * the value back only while both the user and the age check still match, and invalidate removes
 * the same four keys. The TTL comes from the config document each time it is read, so a config
 * change applies to entries already stored. All three public methods are synchronized on this
 * instance, so a read through it cannot see a half-written entry.
 */
package com.evtetec.wdpro.ma.das.domain.repositories.eligibility.cache

import android.annotation.SuppressLint
import android.content.SharedPreferences
import com.evtetec.wdpro.commons.DateUtils
import com.evtetec.wdpro.ma.das.cms.dynamicdata.FdsConfigDocument
import com.evtetec.wdpro.ma.das.cms.dynamicdata.di.DasSharedPreferences
import com.evtetec.wdpro.ma.das.domain.model.FdsUserEligibilityResponse
import com.evtetec.wdpro.ma.support.core.extensions.toLocalDateTime
import com.evtetec.wdpro.ma.support.couchbase.dynamicdata.MagicAccessDynamicData
import java.time.Duration
import java.time.LocalDateTime
import javax.inject.Inject

class FdsUserEligibilityCache @Inject constructor(
    @DasSharedPreferences private val sharedPreferences: SharedPreferences,
    private val time: DateUtils,
    private val configDynamicData: MagicAccessDynamicData<FdsConfigDocument>
) {

    // The cached value only applies to the same user and while it is younger than the configured TTL
    @Synchronized
    fun getCachedEligibility(swid: String): FdsUserEligibilityResponse? =
        if (swid != sharedPreferences.getString(FDS_LAST_CHECKED_SWID, "")) null else
            sharedPreferences.getString(FDS_LAST_CHECKED_LOCAL_DATE_TIME, null)?.let {
                // Age is the gap in milliseconds from the stored time to now. With a TTL of 300 s
                // (300000 ms), a value stored at 10:00:00 is returned at 10:04:59 (299000 <
                // 300000) and dropped at 10:05:00, because equal is not less. When the TTL is 0,
                // any non-negative age is a miss.
                Duration.between(LocalDateTime.parse(it), time.toLocalDateTime()).toMillis().let { diff ->
                    if (diff < Duration.ofSeconds(getTTLForEligibilityCache()).toMillis())
                        // The response is rebuilt from the stored keys, with false and a null park
                        // as defaults if a key is missing.
                        FdsUserEligibilityResponse(
                            sharedPreferences.getBoolean(FDS_ELIGIBILITY, false),
                            sharedPreferences.getString(FDS_ELIGIBLE_PARK, null)
                        ) else null
                }
            }

    @Synchronized
    @SuppressLint("ApplySharedPref")
    fun storeResponse(swid: String, eligibilityResponse: FdsUserEligibilityResponse) {
        with(sharedPreferences.edit()) {
            putString(FDS_LAST_CHECKED_SWID, swid)
            putString(FDS_LAST_CHECKED_LOCAL_DATE_TIME, time.toLocalDateTime().toString())
            putBoolean(FDS_ELIGIBILITY, eligibilityResponse.eligible)
            putString(FDS_ELIGIBLE_PARK, eligibilityResponse.parkId)
            // commit() writes synchronously, so the entry is persisted before the method returns
            // and a later read sees it; the lint suppression covers this choice over apply().
            commit()
        }
    }

    @Synchronized
    @SuppressLint("ApplySharedPref")
    fun invalidate() {
        with(sharedPreferences.edit()) {
            remove(FDS_LAST_CHECKED_SWID)
            remove(FDS_LAST_CHECKED_LOCAL_DATE_TIME)
            remove(FDS_ELIGIBILITY)
            remove(FDS_ELIGIBLE_PARK)
            // Commits synchronously for the same reason as storeResponse, so a read right after
            // invalidation misses.
            commit()
        }
    }

    /**
     * The TTL is in seconds; a missing document or field yields 0.
     */
    private fun getTTLForEligibilityCache(): Long = configDynamicData.document?.eligibilityCacheTimeInSeconds ?: 0L

    companion object {
        private const val FDS_LAST_CHECKED_SWID = "FDS_LAST_CHECKED_SWID"
        private const val FDS_LAST_CHECKED_LOCAL_DATE_TIME = "FDS_LAST_CHECKED_LOCAL_DATE_TIME"
        private const val FDS_ELIGIBILITY = "FDS_ELIGIBILITY"
        private const val FDS_ELIGIBLE_PARK = "FDS_ELIGIBLE_PARK"
    }

}
