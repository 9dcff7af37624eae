/*
 * Caches the selected primary id in SharedPreferences along with the day it was stored, so reads
 * return it only on that same day. Set writes both values through one editor, and invalidate
 * removes both.
 */
package com.evtetec.wdpro.ma.das.domain.cache.primary

import android.content.SharedPreferences
import app.tracking.CrashHelper
import com.evtetec.wdpro.commons.DateUtils
import com.evtetec.wdpro.ma.das.cms.dynamicdata.di.DasSharedPreferences
import com.evtetec.wdpro.ma.support.core.extensions.toLocalDate
import com.evtetec.wdpro.ma.support.core.result.MAResultExtensions
import com.evtetec.wdpro.ma.support.core.result.Result
import java.time.LocalDate
import javax.inject.Inject

class DasSharedPrefsSelectedPartyCache @Inject constructor(@DasSharedPreferences val sharedPreferences: SharedPreferences, val time: DateUtils, val crashHelper: CrashHelper ): DasSelectedPartyCache, MAResultExtensions {


    override suspend fun getSelectedPrimaryId(): Result<String?> = runCatchingWith(crashHelper) {
        // The date is stored with LocalDate.toString() and read back with LocalDate.parse. A
        // stored value that fails to parse throws inside runCatchingWith instead of yielding null.
        val selectedPartyDate = sharedPreferences.getString(STORED_PARTY_DATE, null)?.let { LocalDate.parse(it) }
        val selectedPartyId = sharedPreferences.getString (STORED_PARTY_ID, null)

        // cache is valid only for the current day
        if (selectedPartyDate == time.toLocalDate() && selectedPartyId != null) {
            selectedPartyId
        } else {
            // A missing date, a missing id or an id stored on an earlier day all give null, so an
            // id set yesterday reads as null today.
            null
        }
    }


    override fun invalidate() {
        val editor = sharedPreferences.edit()

        editor.remove(STORED_PARTY_DATE)
        editor.remove(STORED_PARTY_ID)
        // apply queues the disk write, and both removals land together.
        editor.apply()

    }

    override suspend fun setSelectedPrimaryId(id: String): Result<Boolean?> = runCatchingWith(crashHelper){
        val editor = sharedPreferences.edit()

        editor.putString(STORED_PARTY_DATE, time.toLocalDate().toString())
        editor.putString(STORED_PARTY_ID, id)
        editor.apply()
        true
    }

    companion object {
        private const val STORED_PARTY_DATE = "STORED_PARTY_DATE"
        private const val STORED_PARTY_ID = "STORED_PRIMARY_ID"
    }


}
