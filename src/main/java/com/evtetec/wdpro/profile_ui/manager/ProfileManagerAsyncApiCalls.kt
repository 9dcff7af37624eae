/*
 * Declares the backend calls for profile, affiliations, managed-guest affiliations, payment
 * accounts and avatars. Each call is marked @Async and hands its result back as a
 * java.util.concurrent.Future, and ProfileManagerAsyncApiCallsImpl supplies the implementation.
 */
package com.evtetec.wdpro.profile_ui.manager

import com.evtetec.wdpro.midichlorian.annotations.Async
import com.evtetec.wdpro.service.model.Affiliations
import com.evtetec.wdpro.service.model.Avatar
import com.evtetec.wdpro.service.model.ManagedGuestAffiliation
import com.evtetec.wdpro.service.model.Profile
import com.evtetec.wdpro.service.model.ProfileGuestBody
import com.evtetec.wdpro.service.model.ProfileResponse
import com.evtetec.wdpro.service.model.payment.PaymentAccountsResult

import app.tracking.ActivityTracking

import java.util.concurrent.Future

interface ProfileManagerAsyncApiCalls{
    /**
     * Takes the swid explicitly, unlike the no-argument getProfileAsync in ProfileManager, which
     * returns a Single.
     */
    @Async
    fun getProfileAsync(swid: String): Future<Profile>

    /**
     * Both affiliation calls take a site string as well as the swid, and the implementation passes
     * it straight to the client.
     */
    @Async
    fun getAffiliations(
        swid: String,
        site: String
    ): Future<Affiliations>

    @Async
    fun getManagedGuestsAffiliations(
        swid: String,
        site: String
    ): Future<List<ManagedGuestAffiliation>>

    @Async
    fun updateProfileAsync(
        swid: String,
        profileGuestBody: ProfileGuestBody
    ): Future<ProfileResponse>


    @Async
    @ActivityTracking
    fun getPaymentAccounts(swid: String, chargeAccountId: String?): Future<PaymentAccountsResult>

    @Async
    fun getAllAvatars(): Future<List<Avatar>>
}
