/*
 * Loads vouchers for a set of codes and a POI code, authorised with the current profile session
 * token.
 */
package com.evtetec.commerce.hkdlcommercelib.domain

import com.evtetec.commerce.hkdlcommercelib.data.repository.ProfileSessionRepository
import com.evtetec.commerce.hkdlcommercelib.data.repository.VoucherRepository
import com.evtetec.commerce.hkdlcommercelib.domain.entity.VoucherEntity
import com.evtetec.hkdlcore.data.datasource.entity.SessionExpiredError
import javax.inject.Inject

class VoucherUseCase @Inject constructor(
    private val voucherRepository: VoucherRepository,
    private val profileSessionRepository: ProfileSessionRepository
) {
    @Throws(SessionExpiredError::class)
    suspend fun getVoucherList(voucherCodeList: List<String>, poiCode: String): List<VoucherEntity> =
        voucherRepository.getVoucherList(
            profileSessionRepository.getSessionToken() ?: throw SessionExpiredError(),
            voucherCodeList,
            poiCode
        )
}
