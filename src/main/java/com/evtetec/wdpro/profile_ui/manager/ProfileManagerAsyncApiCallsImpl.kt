/*
 * Implements ProfileManagerAsyncApiCalls by making each request on the calling thread and wrapping
 * its outcome in an already-completed Guava future. Every override hands a lambda to execute, and
 * that lambda calls UserApiClient or PaymentApiClient. A thrown exception becomes a failed future,
 * so callers see it when they call Future.get(), not when they make the call. The injected
 * AppConfig is read only when fetching avatars.
 */
package com.evtetec.wdpro.profile_ui.manager

import com.evtetec.wdpro.commons.AppConfig
import com.evtetec.wdpro.service.business.PaymentApiClient
import com.evtetec.wdpro.service.business.UserApiClient
import com.evtetec.wdpro.service.model.Affiliations
import com.evtetec.wdpro.service.model.Avatar
import com.evtetec.wdpro.service.model.ManagedGuestAffiliation
import com.evtetec.wdpro.service.model.Profile
import com.evtetec.wdpro.service.model.ProfileGuestBody
import com.evtetec.wdpro.service.model.ProfileResponse
import com.evtetec.wdpro.service.model.payment.PaymentAccountsResult
import com.google.common.util.concurrent.Futures

import app.tracking.ActivityTracking

import java.util.concurrent.Callable
import java.util.concurrent.Future

import javax.inject.Inject

class ProfileManagerAsyncApiCallsImpl @Inject constructor(
    private val parkAppConfiguration: AppConfig,
    private val userApiClient: UserApiClient,
    private val paymentApiClient: PaymentApiClient,
) : ProfileManagerAsyncApiCalls {

    /**
     * Runs the callable right away and blocks until it returns. For example, if the client throws
     * an IOException, immediateFailedFuture stores it, and get() then throws an ExecutionException
     * whose cause is that IOException. Only Exception is caught, so an Error still escapes from
     * this method directly.
     */
    private fun <T> execute(callable: Callable<T>): Future<T> {
        return try {
            val result = callable.call()
            Futures.immediateFuture(result)
        } catch (e: Exception) {
            Futures.immediateFailedFuture(e)
        }
    }

    override fun getProfileAsync(swid: String): Future<Profile> {
        return execute { userApiClient.getProfile(swid) }
    }

    override fun getAffiliations(
        swid: String,
        site: String
    ): Future<Affiliations> {
        return execute {
            // Both affiliation requests first go through userApiClient.noCache(), while the
            // profile, avatar and update calls use userApiClient as it is.
            userApiClient.noCache().getAffiliations(swid, site)
        }
    }

    override fun getManagedGuestsAffiliations(
        swid: String,
        site: String
    ): Future<List<ManagedGuestAffiliation>> {
        return execute {
            userApiClient.noCache().getManagedGuestsAffiliations(swid, site)
        }
    }

    @ActivityTracking
    override fun getPaymentAccounts(
        swid: String,
        chargeAccountId: String?,
    ): Future<PaymentAccountsResult> {
        return execute {
            paymentApiClient.getPaymentAccounts(swid, chargeAccountId)
        }
    }

    override fun updateProfileAsync(
        swid: String,
        profileGuestBody: ProfileGuestBody,
    ): Future<ProfileResponse> {
        return execute {
            userApiClient.updateProfile(swid, profileGuestBody)
        }
    }

    override fun getAllAvatars(): Future<List<Avatar>> {
        return execute {
            // The avatar request is scoped by the destinationId read from the injected AppConfig.
            userApiClient.getAllAvatars(parkAppConfiguration.destinationId)
        }
    }
}
