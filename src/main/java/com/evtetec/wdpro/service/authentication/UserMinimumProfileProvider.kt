/*
 * Builds the signed-in user's minimum profile from a base profile and an access token by fetching
 * the aggregated guest profile over HTTP, then filling gaps from other sources. provideUserData
 * drives the flow: it fetches the compact profile, stores it in userDataStorage, reports
 * affiliations to analytics, hands every returned JWT to the account manager, then resolves the
 * xid and avatar before building the result. fetchCompactProfile is shared with refreshJwtToken
 * and consumes a one-shot session event kept in userDataStorage, which refreshJwtToken sets just
 * before calling it.
 */
package com.evtetec.wdpro.service.authentication

import com.evtetec.wdpro.analytics.AnalyticsHelper
import com.evtetec.wdpro.httpclient.Decoder
import com.evtetec.wdpro.httpclient.HttpApiClient
import com.evtetec.wdpro.httpclient.SessionEvent
import com.evtetec.wdpro.httpclient.authentication.DisneyAccountManager
import com.evtetec.wdpro.httpclient.authentication.UserDataProvider
import com.evtetec.wdpro.httpclient.authentication.UserDataStorage
import com.evtetec.wdpro.httpclient.authentication.model.UserBaseProfile
import com.evtetec.wdpro.service.business.APIConstants
import com.evtetec.wdpro.service.model.Affiliations.Affiliation.AffiliationType
import com.evtetec.wdpro.service.model.Avatar
import com.evtetec.wdpro.service.model.CompactProfile
import com.evtetec.wdpro.service.model.GuestError
import com.evtetec.wdpro.service.model.ProfileEnvironment
import com.evtetec.wdpro.service.model.UserMinimumProfile
import com.evtetec.wdpro.service.util.URLUtils
import java.io.IOException
import java.util.EnumSet
import javax.inject.Inject
import locale.LocaleKey

class UserMinimumProfileProvider @Inject constructor(
    private val httpApiClient: HttpApiClient,
    private val profileEnvironment: ProfileEnvironment,
    private val disneyLocale: LocaleKey,
    private val accountManager: DisneyAccountManager,
    private val analyticsHelper: AnalyticsHelper,
    private val userDataStorage: UserDataStorage
) : UserDataProvider<UserMinimumProfile> {

    companion object {
        /**
         * Prefix for the Authorization header; the trailing space separates it from the token,
         * giving "BEARER <token>".
         */
        private const val BEARER: String = "BEARER "
        /**
         * Placeholder xid that provideUserData treats the same as a missing one.
         */
        private const val DUMMY_XID: String = "DUMMYXID-0000-0000-0000-000000000000"
    }

    @Throws(IOException::class)
    override fun provideUserData(baseProfile: UserBaseProfile, authToken: String): UserMinimumProfile {
        // Requests only the async-messaging JWT; if the fetch throws IOException, nothing below
        // runs, so nothing is stored or reported.
        val compactProfile = fetchCompactProfile(
            baseProfile.swid,
            authToken, listOf("async-messaging")
        )
        userDataStorage.storeCompactProfile(compactProfile)
        postAffiliationsAnalytic(compactProfile.compactAffiliationSummary)
        // jwtEntries is asserted non-null, so a profile without that map throws here after it has
        // already been stored and reported to analytics.
        compactProfile.jwtEntries!!.forEach { accountManager.setJwtToken(it.key, it.value) }

        val xid = with(compactProfile.xid) {
            when {
                // A null or placeholder xid falls back to the xid of the user data the account
                // manager already holds, which must be a UserMinimumProfile; with no stored data
                // the xid stays null.
                this == null || this == DUMMY_XID -> {
                    accountManager.userData?.data?.let { (it as UserMinimumProfile).xid }
                }
                else -> this
            }
        }
        // The profile's own avatar wins; a fetch happens only when it is absent and characterVal
        // is non-empty, otherwise the avatar is null.
        val avatar: Avatar? = compactProfile.avatar
            ?: baseProfile.characterVal?.takeIf(CharSequence::isNotEmpty)?.let {
                // Without an avatar in the profile, fall back to fetching one by the character value
                fetchAvatar(baseProfile.characterVal, authToken)
            }
        return getUserMinimumProfile(baseProfile, xid, avatar, compactProfile.compactAffiliationSummary)
    }

    @Throws(IOException::class)
    private fun fetchAvatar(characterVal: String, authToken: String): Avatar {
        // Builds GET <serviceBaseUrl>/facility-service/avatars/<characterVal> with the locale's
        // region as a query parameter and decodes the JSON body as an Avatar.
        return httpApiClient.get(profileEnvironment.serviceBaseUrl, Avatar::class.java)
            .withHeader("Authorization", "$BEARER$authToken")
            .appendEncodedPath("facility-service/avatars")
            .appendEncodedPath(characterVal)
            .withParam(APIConstants.UrlParams.REGION, disneyLocale.region)
            .acceptsJson()
            .withResponseDecoder(Decoder.JsonDecoder())
            .execute()
            .payload
    }

    @Throws(IOException::class)
    private fun fetchCompactProfile(
        swid: String,
        authToken: String,
        jwtTokenNames: List<String>
    ): CompactProfile {
        // Builds GET <profileServiceBaseUrl>/v4/guests/<swid>/profile-aggregated, asking for the
        // given JWTs as one comma-joined generateJwt value, e.g. listOf("a", "b") sends
        // generateJwt=a,b.
        val request = httpApiClient.get(profileEnvironment.profileServiceBaseUrl, CompactProfile::class.java)
            .withHeader("Authorization", "$BEARER$authToken")
            .appendEncodedPath("v4/guests")
            .appendPath(swid)
            .appendEncodedPath("profile-aggregated")
            .withParam(APIConstants.UrlParams.SITE, URLUtils.getSiteParamValue(profileEnvironment.site))
            .withParam("generateJwt", jwtTokenNames.joinToString(","))
            .withErrorClass(GuestError::class.java as Class<Any>)
            .acceptsJson()
            .withResponseDecoder(Decoder.JsonDecoder())

        var profileSessionEvent: SessionEvent? = userDataStorage.getSessionEvent()
        // GENERIC is the resting value and is never sent; only another event, such as the REFRESH
        // set by refreshJwtToken, is added as a parameter.
        if (profileSessionEvent == SessionEvent.GENERIC){
            profileSessionEvent = null
        }
        profileSessionEvent?.let {
            request.withParam("sessionEvent", it.name)
            // Resetting to GENERIC before the request runs means the event goes out with one
            // request only, even if that request fails.
            userDataStorage.setSessionEvent(SessionEvent.GENERIC)
        }

        return request.execute().payload
    }

    private fun getUserMinimumProfile(
        userBaseProfile: UserBaseProfile,
        xid: String?,
        avatar: Avatar?,
        affiliations: EnumSet<AffiliationType>,
    ): UserMinimumProfile {
        return UserMinimumProfile.Builder()
            .swid(userBaseProfile.swid)
            .xid(xid)
            .title(userBaseProfile.title)
            .firstName(userBaseProfile.firstName)
            .middleName(userBaseProfile.middleName)
            .lastName(userBaseProfile.lastName)
            .suffix(userBaseProfile.suffix)
            .adult(userBaseProfile.isAdult)
            .characterVal(userBaseProfile.characterVal)
            .avatar(avatar)
            .compactAffiliationsSubtypes(affiliations)
            .build()
    }

    private fun postAffiliationsAnalytic(affiliations: EnumSet<AffiliationType>) {
        // Sends the affiliations as one string: each type's value followed by its subtype values
        // in brackets, e.g. type A with subtypes x and y plus type B with none gives
        // "[A[x,y],B[]]".
        analyticsHelper.trackAction(APIConstants.Analytics.ACTION_AFFILIATIONS,
            mapOf(
                APIConstants.Analytics.LINK_CATEGORY to APIConstants.Analytics.LINK_CATEGORY_GLOBAL,
                APIConstants.Analytics.AFFILIATIONS to affiliations.joinToString(",", "[","]")
                { type -> type.value + "[" + type.subtypes.joinToString(",") { it.value } + "]" }
            )
        )
    }

    @Throws(IOException::class)
    override fun refreshJwtToken(swid: String, accessToken: String, jwtTokenName: String): String {
        // Marks the fetch as a refresh so fetchCompactProfile sends sessionEvent=REFRESH once and
        // then resets it.
        userDataStorage.setSessionEvent(SessionEvent.REFRESH)
        // Returns the named token from the fresh profile; a missing map or missing entry throws
        // rather than returning null. Unlike provideUserData, this path neither stores the profile
        // nor passes tokens to the account manager.
        return fetchCompactProfile(swid, accessToken, listOf(jwtTokenName))
            .jwtEntries!!.firstOrNull { it.key == jwtTokenName }?.value!!
    }
}
