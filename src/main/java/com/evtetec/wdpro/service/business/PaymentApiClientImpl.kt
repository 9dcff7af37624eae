/*
 * Fetches payment accounts from the xbms service by swid or guid, or from the charge-account
 * service when a charge account id is given, and returns a PaymentAccountsResult in every case.
 * The two id lookups share one request builder and differ only in the path prefix. Charge account
 * details are converted through asPaymentAccountsResult.
 */
package com.evtetec.wdpro.service.business

import com.evtetec.wdpro.httpclient.Decoder
import com.evtetec.wdpro.httpclient.HttpApiClient
import com.evtetec.wdpro.service.model.ProfileEnvironment
import com.evtetec.wdpro.service.model.payment.ChargeAccountDetails
import com.evtetec.wdpro.service.model.payment.PaymentAccountsResult
import com.evtetec.wdpro.service.util.URLUtils

import app.tracking.ActivityTracking

import java.io.IOException

import javax.inject.Inject

@ActivityTracking
class PaymentApiClientImpl
@Inject constructor(private val client: HttpApiClient, private val environment: ProfileEnvironment) : PaymentApiClient {

    // The cache-context switches of CacheContextModifier are not supported here; calling either
    // one on this class always throws.
    override fun preload(): PaymentApiClient {
        throw UnsupportedOperationException("Illegal use of method!")
    }

    override fun noCache(): PaymentApiClient {
        throw UnsupportedOperationException("Illegal use of method!")
    }

    @Throws(IOException::class)
    private fun getPaymentAccountsRequest(paramId: String, guestId: String): PaymentAccountsResult {
        // The path is the prefix plus the URL-encoded id, so a guid abc gives id;guid=abc; the
        // X-Origin-System-ID header carries the authz client id.
        val response = client.get(environment.xbmsServiceUrl, PaymentAccountsResult::class.java)
            .withHeader("X-Origin-System-ID", environment.authzClientId)
            .withHeader("Cache-Control", "no-store")
            .appendEncodedPath(paramId + URLUtils.urlEncode(guestId))
            .withResponseDecoder(Decoder.JsonDecoder())
            .execute()
        return response.payload
    }

    @ActivityTracking
    @Throws(IOException::class)
    override fun getPaymentAccounts(swid: String?, chargeAccountId: String?): PaymentAccountsResult {
        // A null or empty charge account id falls back to the swid lookup, where a null swid
        // throws NullPointerException.
        return if (chargeAccountId.isNullOrEmpty()) getPaymentAccountsBySwid(swid!!) else getChargeAccountDetails(chargeAccountId)
    }

    @ActivityTracking
    @Throws(IOException::class)
    override fun getPaymentAccountsByGuid(guid: String): PaymentAccountsResult {
        return getPaymentAccountsRequest(PARAMETER_GUID, guid)
    }

    @ActivityTracking
    @Throws(IOException::class)
    override fun getPaymentAccountsBySwid(swid: String): PaymentAccountsResult {
        return getPaymentAccountsRequest(PARAMETER_SWID, swid)
    }

    @Throws(IOException::class)
    private fun getChargeAccountDetails(chargeAccountId: String): PaymentAccountsResult {
        // The charge account id is sent as the chargeAccountId request parameter, not in the path.
        val response = client.get(environment.chargeAccountWebvanUrl, ChargeAccountDetails::class.java)
            .withHeader("Cache-Control", "no-store")
            .withParam(CHARGE_ACCOUNT_ID, chargeAccountId)
            .withResponseDecoder(Decoder.JsonDecoder())
            .execute()
        return response.payload.asPaymentAccountsResult
    }

    companion object {
        private const val PARAMETER_SWID = "id;swid="
        private const val PARAMETER_GUID = "id;guid="
        private const val CHARGE_ACCOUNT_ID = "chargeAccountId"
    }


}
