/*
 * Parcelable guest purchase with a QR string and POIs split into available and used lists;
 * toPoiFullList merges the two lists.
 */
package com.evtetec.commerce.hkdlcommercelib.models.responses

import android.os.Parcelable
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import kotlinx.parcelize.Parcelize

@Instrumented
@Parcelize
class MyPurchaseProductGuest(
    val vid: String,
    val availablePoi: List<MyPurchaseProductPOI>,
    val usedPoi: List<MyPurchaseProductPOI>? = listOf(),
    val base64QrCode: String
) :
    Parcelable {

    /**
     * Sets flags on the POI objects themselves, not on copies; used entries keep whatever position
     * they already had.
     */
    fun toPoiFullList() : List<MyPurchaseProductPOI>{
        val poiList : MutableList<MyPurchaseProductPOI> = mutableListOf()

        LogInstrumentation.v("availablePoi", "${availablePoi.size}")
        // Three available POIs get positions 0, 1 and 2, ahead of any used ones.
        availablePoi.forEachIndexed { index, myPurchaseProductPOI ->
            myPurchaseProductPOI.position = index
        }
        poiList.addAll(availablePoi)
        LogInstrumentation.v("usedPoi", "${usedPoi?.size}")
        // A null usedPoi adds nothing, so the result holds only the available entries.
        usedPoi?.forEach {
            it.isUsed = true
            poiList.add(it)
        }
        return poiList
    }
}
