package com.evtetec.wdpro.service.business

import com.evtetec.wdpro.midichlorian.CacheContextModifier
import com.evtetec.wdpro.midichlorian.annotations.Cacheable
import com.evtetec.wdpro.service.model.payment.PaymentAccountsResult

import app.tracking.ActivityTracking

import java.io.IOException

/**
 * Payment account lookups by swid, guid or charge account. The implementation throws from preload
 * and noCache, so only the plain calls can be used.
 */
@ActivityTracking
interface PaymentApiClient : CacheContextModifier<PaymentApiClient> {

    /**
     * @param chargeAccountId if chargeAccountId is not null or empty it return its associated payment accounts.
     * if chargeAccountId is null or empty return guests payment accounts.
     */
    @Cacheable
    @ActivityTracking
    @Throws(IOException::class)
    fun getPaymentAccounts(swid: String?, chargeAccountId: String?): PaymentAccountsResult

    /**
     * Returns the same result type as getPaymentAccounts, keyed by the guest guid.
     */
    @Cacheable
    @ActivityTracking
    @Throws(IOException::class)
    fun getPaymentAccountsByGuid(guid: String): PaymentAccountsResult

    @Cacheable
    @ActivityTracking
    @Throws(IOException::class)
    fun getPaymentAccountsBySwid(swid: String): PaymentAccountsResult

    companion object {
        const val MILLENIUM = 2000
    }
}
