/*
 * Fetches vouchers for a profile token, a list of codes and a POI code from the remote data
 * source, and maps each result to a VoucherEntity with its eligibilities.
 */
package com.evtetec.commerce.hkdlcommercelib.data.repository

import com.evtetec.commerce.hkdlcommercelib.data.datasource.RemoteVoucherDataSource
import com.evtetec.commerce.hkdlcommercelib.domain.entity.EligibilityEntity
import com.evtetec.commerce.hkdlcommercelib.domain.entity.VoucherEntity
import javax.inject.Inject

class VoucherRepository @Inject constructor(
    private val remoteVoucherDataSource: RemoteVoucherDataSource
) {

    suspend fun getVoucherList(profileToken: String?, voucherCodeList: List<String>, poiCode: String?): List<VoucherEntity> {
        // The codes are sent as one comma-joined string, so ["A1", "B2"] becomes "A1,B2". A
        // missing voucher code becomes an empty string and missing eligibilities an empty list, so
        // VoucherEntity never gets null for these.
        return remoteVoucherDataSource.getVoucherList(profileToken, voucherCodeList.joinToString(separator = ","), poiCode).map {
            VoucherEntity(
                code = it.voucherCode ?: "",
                eligibilityList = it.eligibilities?.map { eligibility ->
                    EligibilityEntity(
                        eligibilityId = eligibility.eligibilityId,
                        expiryDate = eligibility.expiryDate,
                        eligibilityTypeId = eligibility.eligibilityTypeId
                    )
                } ?: emptyList()
            )
        }
    }
}
