/*
 * Reads and updates a guest's affiliations, profiles, avatars, ids and JWTs over HTTP, using
 * `HttpApiClient` request builders aimed at the base URLs held in `ProfileEnvironment`. Each
 * method builds a request from a base URL, path segments and query parameters. It may add the
 * `oneViewEnv` header, then executes the request and cleans the decoded payload: it drops nulls,
 * fills phone country codes and maps "UK" to "GB". `fetchCompactProfile` also stores every
 * returned JWT in `AuthenticationManager` and sends an affiliations analytics event, and
 * `getProfile` reuses it when no cached user data exists. `updateProfile` encodes its body with
 * custom `Phone` and `Address` serializers and turns service error codes into typed
 * `UserErrorHandler` exceptions.
 */
package com.evtetec.wdpro.service.business

import com.evtetec.wdpro.commons.DateUtils
import com.evtetec.wdpro.httpclient.Decoder
import com.evtetec.wdpro.httpclient.Encoder
import com.evtetec.wdpro.httpclient.HttpApiClient
import com.evtetec.wdpro.httpclient.UnSuccessStatusException
import com.evtetec.wdpro.httpclient.SessionEvent
import com.evtetec.wdpro.httpclient.authentication.AuthConfig
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager
import com.evtetec.wdpro.httpclient.authentication.UserDataStorage
import com.evtetec.wdpro.service.model.Address
import com.evtetec.wdpro.service.model.AffiliationSummaryCompactResponse
import com.evtetec.wdpro.service.model.AffiliationSummaryCompactResponseDeserializer
import com.evtetec.wdpro.service.model.Affiliations
import com.evtetec.wdpro.service.model.Affiliations.Affiliation.AffiliationType
import com.evtetec.wdpro.service.model.Avatar
import com.evtetec.wdpro.service.model.AvatarEntries
import com.evtetec.wdpro.service.model.CompactProfile
import com.evtetec.wdpro.service.model.GuestAffiliations
import com.evtetec.wdpro.service.model.GuestBody
import com.evtetec.wdpro.service.model.GuestError
import com.evtetec.wdpro.service.model.JWTResponse
import com.evtetec.wdpro.service.model.ManagedGuestAffiliation
import com.evtetec.wdpro.service.model.NameParts
import com.evtetec.wdpro.service.model.Phone
import com.evtetec.wdpro.service.model.Profile
import com.evtetec.wdpro.service.model.ProfileEnvironment
import com.evtetec.wdpro.service.model.ProfileGuestBody
import com.evtetec.wdpro.service.model.ProfileResponse
import com.evtetec.wdpro.service.model.UserIdentification
import com.evtetec.wdpro.service.model.UserMinimumProfile
import com.evtetec.wdpro.service.util.StringUtils
import com.evtetec.wdpro.service.util.URLUtils
import com.google.common.base.Preconditions
import com.google.common.base.Strings
import com.google.common.collect.Lists
import com.google.common.collect.Sets
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializer
import com.newrelic.agent.android.instrumentation.Instrumented
import locale.LocaleKey
import com.evtetec.wdpro.analytics.AnalyticsHelper
import java.util.EnumSet
import java.util.Locale
import java.util.Objects
import javax.inject.Inject
import org.json.JSONObject

@Instrumented
internal class UserApiClientImpl @Inject constructor(
    private val httpApiClient: HttpApiClient,
    private val environment: ProfileEnvironment,
    private val time: DateUtils,
    private val authConfig: AuthConfig,
    private val disneyLocale: LocaleKey,
    private val authenticationManager: AuthenticationManager,
    private val analyticsHelper: AnalyticsHelper,
    private val userDataStorage: UserDataStorage
) : UserApiClient {

    /**
     * A decoder kept as a field, unlike the fresh `GsonDecoder` built per request elsewhere,
     * because `init` registers a custom deserializer on it and `getAffiliationsSummaryCompact`
     * reuses it.
     */
    private val affiliationSummaryCompactResponseDecoder =
        Decoder.GsonDecoder()

    init {
        // Registers `AffiliationSummaryCompactResponseDeserializer` on the builder this decoder
        // exposes, at construction time, before any summary request can pass the decoder in.
        affiliationSummaryCompactResponseDecoder.gsonBuilder()
            .registerTypeAdapter(
                AffiliationSummaryCompactResponse::class.java,
                AffiliationSummaryCompactResponseDeserializer()
            )
    }

    override fun getAffiliations(swid: String): Affiliations {
        // Delegates with the site value "ALL", which `URLUtils.getSiteParamValue` turns into the
        // query value.
        return getAffiliations(swid, "ALL")
    }

    override fun getAffiliations(swid: String, site: String): Affiliations {
        val builder = httpApiClient.get(
            environment.profileServiceBaseUrl,
            Affiliations::class.java
        )
            .appendEncodedPath("v4/guests")
            .appendPath(swid)
            .appendEncodedPath("affiliations")
            .withParam("includeDisneyStreaming", "true")
            .withParam("site", URLUtils.getSiteParamValue(site))
        // Adds the environment header only when `oneViewEnv` is set; the request is otherwise
        // unchanged.
        addOneViewEnvHeaderToRequest(builder)
        val requestBuilder = builder.withResponseDecoder(Decoder.GsonDecoder())
        val httpRequest = requestBuilder.execute()
        return httpRequest.payload
    }

    override fun getAffiliationsSummaryCompact(swid: String): EnumSet<AffiliationType> {
        val httpPayloadResponse =
            httpApiClient.get(environment.profileServiceBaseUrl, AffiliationSummaryCompactResponse::class.java)
                .appendEncodedPath("v4/guests")
                .appendPath(swid)
                .appendEncodedPath("affiliation-summary")
                .withResponseDecoder(affiliationSummaryCompactResponseDecoder)
                .withParam("compact", "true")
                .withParam("site", URLUtils.getSiteParamValue(environment.site))
                .execute()
        // The response is destructured into keys and subtypes. The subtypes list wins when
        // non-empty; otherwise the plain key list is used.
        val affiliationSummary = httpPayloadResponse.payload
        val (affiliationSummaryKeys, affiliationSummarySubtypes) = affiliationSummary
        var affiliations: MutableSet<AffiliationType> = Sets.newHashSet()
        // Subtype path: nulls are removed first, and entries whose type is null are skipped. Each
        // remaining type has its subtypes copied onto the `AffiliationType` value itself, so the
        // returned set carries them.
        if (affiliationSummarySubtypes != null && !affiliationSummarySubtypes.isEmpty()) {
            val filtered = affiliationSummarySubtypes.toHashSet()
            filtered.removeAll { it == null }
            for (affiliationSummarySubtype in filtered) {
                if (affiliationSummarySubtype!!.type != null) {
                    val type = affiliationSummarySubtype.type!!
                    // Requires `subtypes` to be non-null for every entry that has a type.
                    type.subtypes = affiliationSummarySubtype.subtypes!!
                    affiliations.add(affiliationSummarySubtype.type!!)
                }
            }
        } else {
            // Key path: the keys list must be non-null here; null keys are removed after copying
            // into a hash set.
            affiliations = affiliationSummaryKeys!!.toHashSet()
            affiliations.removeAll { it == null }
        }
        // `EnumSet.copyOf` throws on an empty collection, so an empty result is returned as
        // `noneOf` instead.
        return if (affiliations.isEmpty()) EnumSet.noneOf(AffiliationType::class.java) else EnumSet.copyOf(
            affiliations
        )
    }

    override fun getCompactProfile(swid: String, jwt: Array<String>?): CompactProfile {
        // Passes the optional JWT claim names through to `fetchCompactProfile`, which also stores
        // the returned tokens and posts analytics.
        return fetchCompactProfile(swid, jwt)
    }

    override fun getAllAvatars(): List<Avatar> {
            // Matches the site case-insensitively: "WDW" and "DLR" each map to their own
            // destination string. A null or any other site falls back to the same destination as
            // "WDW".
            return when (environment.site?.lowercase(Locale.ROOT)) {
                "WDW".lowercase(Locale.ROOT) -> {
                    getAllAvatars("80007798;entityType=destination")
                }
                "DLR".lowercase(Locale.ROOT) -> {
                    getAllAvatars("80008297;entityType=destination")
                }
                else -> {
                    getAllAvatars("80007798;entityType=destination")
                }
            }
        }

    /**
     * Reads the full profile for the configured authz client with `no-store` caching. Service
     * errors are decoded as `GuestError`.
     */
    fun getCompleteProfile(swid: String): ProfileResponse {
        val requestBuilder =
            httpApiClient.get(environment.profileServiceBaseUrl, ProfileResponse::class.java)
                .withHeader("Cache-Control", "no-store")
                .appendEncodedPath("v4/clients")
                .appendPath(environment.authzClientId)
                .appendEncodedPath("guests")
                .appendPath(swid)
                .appendEncodedPath("profile")
                .withErrorClass(GuestError::class.java)
                .withResponseDecoder(Decoder.GsonDecoder())
        val httpRequest = requestBuilder.execute()
        val profileResponse = httpRequest.payload
        // Requires `phones` to be non-null. A phone with a null or empty `internationalPrefix`
        // inherits the profile's `countryCode`, e.g. prefix null and profile "US" gives prefix
        // "US" and `countryCode` "US".
        for (phone in profileResponse.phones!!) {
            var countryCode = phone.internationalPrefix
            if (countryCode == null || countryCode.isEmpty()) {
                countryCode = profileResponse.countryCode
                phone.internationalPrefix = countryCode
            }
            // Every phone's `countryCode` ends up equal to its (possibly filled) international
            // prefix.
            phone.countryCode = countryCode
        }
        return profileResponse
    }

    /**
     * Looks up affiliations on the guest-assembly service by xid, passed as the
     * `guest-id-type`/`guest-id-value` query pair.
     */
    override fun getGuestAffiliations(xid: String, site: String): GuestAffiliations {
        val requestBuilder = httpApiClient.get(
            environment.gamAssemblyServiceUrl,
            GuestAffiliations::class.java
        )
            .appendPath("guestAffiliations")
            .withParam("guest-id-type", "xid")
            .withParam("guest-id-value", xid)
            .withParam("site", URLUtils.getSiteParamValue(site))
        addOneViewEnvHeaderToRequest(requestBuilder)
        return requestBuilder.execute().payload
    }

    override fun getManagedGuestsAffiliations(swid: String, site: String): List<ManagedGuestAffiliation> {
        val requestBuilder = httpApiClient.get(
            environment.profileServiceBaseUrl,
            ManagedGuestAffiliations::class.java
        )
            .appendEncodedPath("v4/guests")
            .withResponseDecoder(Decoder.GsonDecoder())
            .appendPath(swid)
            .appendEncodedPath("managed-guests/affiliations")
            .withParam("site", URLUtils.getSiteParamValue(site))
        addOneViewEnvHeaderToRequest(requestBuilder)
        val httpRequest = requestBuilder.execute()
        val managedGuestAffiliationsWrapper = httpRequest.payload
        // A missing `entries` list yields an empty list; null elements inside it are filtered out
        // below.
        val managedGuestAffiliations = managedGuestAffiliationsWrapper.entries ?: return emptyList<ManagedGuestAffiliation>()
        return managedGuestAffiliations.filterNotNull()
    }

    /**
     * This implementation does not support the no-cache variant and always throws.
     */
    override fun noCache(): UserApiClient {
        throw UnsupportedOperationException("Illegal use of method!")
    }

    /**
     * Preloading is likewise unsupported here and always throws.
     */
    override fun preload(): UserApiClient {
        throw UnsupportedOperationException("Illegal use of method!")
    }

    /**
     * Decode target for the managed-guests response. Its `entries` may be null or contain nulls,
     * which `getManagedGuestsAffiliations` handles.
     */
    inner class ManagedGuestAffiliations {
        var entries: List<ManagedGuestAffiliation?>? = null
    }

    /**
     * Fetches the name-parts list from the profile service with the default decoding of the
     * request builder.
     */
    override fun getNameParts(): NameParts =
        httpApiClient.get(environment.profileServiceBaseUrl, NameParts::class.java)
            .appendEncodedPath("lists-service/name-parts")
            .execute().payload

    override fun updateAvatar(swid: String, avatarId: String) {
        // The same id is written to both `avatarId` and `favoriteCharacterId` in the JSON body.
        val payload = JSONObject()
        payload.put("avatarId", avatarId)
        payload.put("favoriteCharacterId", avatarId)
        // The response type is `Void`, so nothing is read from the result after `execute`.
        httpApiClient.post(environment.profileServiceBaseUrl, Void::class.java)
            .appendEncodedPath("v4/guests")
            .appendPath(swid)
            .appendEncodedPath("preference")
            .withBody(payload.toString()).execute()
    }

    @app.tracking.ActivityTracking
    override fun getJWT(swid: String, vararg jwtClaims: UserApiClient.JwtClaim): String? {
        // Accepts between `JWT_MIN_CLAIM` and `JWT_MAX_CLAIM` claims inclusive, i.e. 1 to 3; zero
        // or four claims fail with `IllegalArgumentException`.
        val maxClaims = jwtClaims.size
        Preconditions.checkArgument(
            JWT_MIN_CLAIM <= maxClaims && maxClaims <= JWT_MAX_CLAIM,
            "The jwtClaims size should be 1<X<4"
        )
        // Builds a comma-joined list with a trailing comma, e.g. claims with values A and B give
        // "A,B,". The `substring` below trims it to "A,B", which is safe because at least one
        // claim is guaranteed.
        var claims = ""
        for (claim in jwtClaims) {
            claims += claim.value + ","
        }
        val responseFuture =
            httpApiClient.get(environment.profileServiceBaseUrl, JWTResponse::class.java)
                .appendEncodedPath("v4/clients")
                .appendPath(environment.authzClientId)
                .appendEncodedPath("guests")
                .appendPath(swid)
                .appendEncodedPath("profile")
                .withParam("jwtClaims", claims.substring(0, claims.length - 1))
                .withErrorClass(GuestError::class.java)
                .withResponseDecoder(Decoder.GsonDecoder())
                .execute()
        val jwtResponse = responseFuture.payload
        // Returns the token string from the response, which may be null.
        return jwtResponse.value
    }

    override fun getUserIds(swid: String): UserIdentification {
        // The swid is URL-encoded by hand because it is embedded in an already-encoded path
        // segment of the form `guest/id;swid=<swid>/profile`.
        return httpApiClient.get(
            environment.gamAssemblyServiceUrl,
            UserIdentification::class.java
        )
            .appendEncodedPath("guest/id;swid=" + URLUtils.urlEncode(swid) + "/profile").execute()
            .payload
    }

    override fun getCompactProfile(swid: String): CompactProfile {
        // Convenience overload that requests no JWTs.
        return getCompactProfile(swid, null)
    }

    /**
     * Fetches the aggregated profile with `no-store` caching and the current site. The steps below
     * then add optional params, clean the payload and apply side effects before returning it.
     */
    private fun fetchCompactProfile(swid: String?, jwt: Array<String>?): CompactProfile {
        val requestBuilder =
            httpApiClient.get(environment.profileServiceBaseUrl, CompactProfile::class.java)
                .withHeader("Cache-Control", "no-store")
                .appendEncodedPath("v4/guests")
                .appendPath(swid)
                .appendEncodedPath("profile-aggregated")
                .withParam("site", URLUtils.getSiteParamValue(environment.site))
                .withErrorClass(GuestError::class.java)
                .withResponseDecoder(Decoder.GsonDecoder())

        // `generateJwt` is only sent when `arrayToCSV` returns a value for the given claims.
        val jwtClaimsCSV = StringUtils.arrayToCSV(jwt)
        jwtClaimsCSV?.let {
            requestBuilder.withParam("generateJwt", it)
        }
        var sessionEvent: SessionEvent? = userDataStorage.sessionEvent
        // A `GENERIC` session event is treated as absent, so the `sessionEvent` param is sent only
        // for other events.
        if (sessionEvent == SessionEvent.GENERIC) {
            sessionEvent = null
        }
        sessionEvent?.let { requestBuilder.withParam("sessionEvent", it.name) }
        val httpRequest = requestBuilder.execute()
        val results = httpRequest.payload
        // The subtype list must be non-null. Null entries are removed, then null subtypes inside
        // each remaining entry, mutating the returned payload in place.
        val compactAffiliationsSubtypes = results.compactAffiliationsSubtypes!!
        compactAffiliationsSubtypes.removeAll { it == null }
        compactAffiliationsSubtypes.forEach { subtypes -> subtypes?.subtypes!!.removeIf { Objects.isNull(it) } }
        // Every returned JWT is stored under its key in `AuthenticationManager` before the profile
        // is returned, so callers can use the tokens right after this call.
        val jwtEntries = results.jwtEntries!!
        for (entry in jwtEntries) {
            authenticationManager.setJwtToken(entry.key, entry.value)
        }
        // Sends the compact affiliation summary to analytics on every successful fetch.
        postAffiliationsAnalytic(results.compactAffiliationSummary)
        return results
    }

    override fun updateProfile(swid: String, profileGuestBody: ProfileGuestBody): ProfileResponse {
        try {
            val builder: HttpApiClient.RequestBuilder<ProfileResponse> =
                getUpdateProfileBuilder(swid, profileGuestBody)
            // adding customized encoder/serializer for the phone and address fields, serializing null values
            val gsonEncoder =
                Encoder.GsonEncoder(
                    GsonBuilder()
                        .registerTypeAdapter(Phone::class.java, createPhoneJsonSerializer())
                        .registerTypeAdapter(Address::class.java, createAddressJsonSerializer())
                        .serializeNulls()
                )
            builder.withRequestEncoder(gsonEncoder)
            val addresses = profileGuestBody!!.addresses
            // Address validation is requested only when the body carries at least one address.
            if (addresses != null && !addresses.isEmpty()) {
                builder.withParam(VALIDATE_ADDRESS_KEY, VALIDATE_ADDRESS_VALUE)
            }
            val future = builder.execute()
            return future.payload
        } catch (ex: UnSuccessStatusException) {
            val guestError: GuestError? = ex.getServiceError()
            if (null != guestError && null != guestError.errorData) {
                val errorData = guestError.errorData!!
                // Collects every error's input name first, because the kid and address checks look
                // at all names together.
                val inputNames: MutableList<String> = Lists.newArrayList()
                for (error in errorData.errors) {
                    inputNames.add(error.inputName)
                }
                // The kid check runs before the per-error code checks, so it takes precedence when
                // several errors apply.
                checkIncrementalRegistrationUpdateKidException(inputNames)
                // The first error whose code is `INVALID_VALUE_FILTHY` or `INUSE_VALUE` decides
                // the exception thrown; later errors are not examined.
                for (error in errorData.errors) {
                    if (INVALID_VALUE_FILTHY_ERROR == error.code) {
                        throw UserErrorHandler.InvalidValueFilthyException()
                    } else if (USER_EXIST_ERROR_CODE == error.code) {
                        throw UserErrorHandler.UserAlreadyExistException()
                    }
                }
                // Runs only when no kid error and no filthy or in-use code matched.
                checkInvalidAddressException(inputNames)
            }
            throw ex
        }
    }

    private fun checkInvalidAddressException(inputNames: List<String>) {
        // `InvalidAddressException` classifies the input names itself; it is thrown only when they
        // point at a billing or shipping address.
        val invalidAddressException = UserErrorHandler.InvalidAddressException(inputNames)
        if (invalidAddressException.isBillingAddressError || invalidAddressException.isShippingAddressError) {
            throw invalidAddressException
        }
    }

    private fun checkIncrementalRegistrationUpdateKidException(inputNames: List<String>) {
        // Built from the input names and thrown only if it reports an incremental-registration kid
        // error.
        val kidException = UserErrorHandler.IncrementalRegistrationKidException(inputNames)
        if (kidException.isIncrementalRegistrationUpdateKidError) {
            throw kidException
        }
    }

    private fun createPhoneJsonSerializer(): JsonSerializer<Phone> {
        // A phone without a number is serialized by a plain `Gson`, which omits null fields even
        // though the outer encoder serializes nulls.
        return JsonSerializer { src, _, _ ->
            val jsonTree: JsonElement
            if (src.number == null) {
                jsonTree = GsonBuilder().create().toJsonTree(src)
            } else {
                // Phones with a number are written field by field. `internationalPrefix` is filled
                // from `countryCode`, which `getCompleteProfile` sets equal to the prefix.
                val jsonObject = JsonObject() // Id is sent as null when empty or equal to the phoneGuid
                jsonObject.addProperty(
                    "Id",
                    if (Strings.isNullOrEmpty(src.id) || src.id == src.phoneGuid) null else src.id
                )
                jsonObject.addProperty("internationalPrefix", src.countryCode)
                jsonObject.addProperty("number", src.number)
                jsonObject.addProperty("phoneGuid", src.phoneGuid)
                jsonObject.addProperty("preferred", src.isPreferred)
                jsonObject.addProperty("type", src.type)
                jsonTree = jsonObject
            }
            jsonTree
        }
    }

    private fun createAddressJsonSerializer(): JsonSerializer<Address> {
        // The nested `Gson` instances here handle only the `Address` itself. New addresses (null
        // `id`) omit null fields, while addresses with an `id` are sent with every field, nulls as
        // JSON null.
        return JsonSerializer { src, _, _ ->
            val jsonTree: JsonElement =
                if (src.id == null) {
                    GsonBuilder().create().toJsonTree(src)
                } else {
                    GsonBuilder().serializeNulls().create().toJsonTree(src)
                }
            jsonTree
        }
    }

    private fun getUpdateProfileBuilder(
        swid: String?,
        guestBody: GuestBody?
    ): HttpApiClient.RequestBuilder<ProfileResponse> {
        // Bodies that are not a `ProfileGuestBody` send an empty `countryCode` param.
        var countryCode = ""
        // profile bodies fall back to the default country code when none is set
        if (guestBody is ProfileGuestBody) {
            countryCode =
                guestBody.countryCode ?: PARAM_COUNTRY_CODE_VAL
        }
        // Builds the profile POST with the language preference, the EPC feature flag, the country
        // code and a fixed conversation-id header. `updateProfile` then adds the encoder and
        // optional address validation before executing.
        return httpApiClient.post(environment.profileServiceBaseUrl, ProfileResponse::class.java)
            .withHeader("Cache-Control", "no-store")
            .appendEncodedPath("v4/clients")
            .appendPath(environment.authzClientId)
            .appendEncodedPath("guests")
            .appendPath(swid)
            .appendEncodedPath("profile")
            .withErrorClass(GuestError::class.java)
            .withParam(PARAM_LANG_PREF_KEY, getFormattedLanguagePref())
            .withParam(PARAM_EPC_FEATURE_KEY, PARAM_EPC_FEATURE_VAL)
            .withParam(PARAM_COUNTRY_CODE_KEY, countryCode)
            .withHeader(CONVERSATION_ID_HEADER_KEY, CONVERSATION_ID_HEADER_VALUE)
            .setJsonContentType()
            .withBody(guestBody)
            .withResponseDecoder(Decoder.GsonDecoder())
    }

    override fun getProfile(swid: String): Profile {
        // Avatar and xid come from stored user data when present. Only when none is stored is the
        // compact profile fetched, which also stores JWTs and posts analytics.
        val user: UserMinimumProfile? = authenticationManager.getUserData()
        var avatar: Avatar?
        val xid: String?
        if (user == null) {
            val compactProfile = getCompactProfile(swid)
            avatar = compactProfile.avatar
            xid = compactProfile.xid
        } else {
            avatar = user.avatar
            xid = user.xid
        }

        // The complete profile is always fetched, regardless of which source supplied the avatar
        // and xid.
        val profile = getCompleteProfile(swid!!)
        val characterId = profile.characterVal
        // An extra facility request is made only when no avatar was found and the profile names a
        // character id.
        if (null == avatar && !Strings.isNullOrEmpty(characterId)) {
            avatar = getAvatarFromFacility(characterId!!)
        }
        // The country code of the profile and of each address passes through the "UK" to "GB"
        // mapping; every other field is copied as returned.
        return Profile(
            profile.etag,
            profile.userName,
            profile.dateOfBirth,
            profile.gender,
            profile.email,
            profile.languagePreference,
            profile.status,
            getProfileUnitedKingdomCountryCodeFixed(profile.countryCode),
            profile.name,
            getAddressesForUnitedKingdomCountryCodeFixed(profile.addresses),
            profile.phones,
            profile.registrationDate,
            avatar,
            xid,
            profile.ageBand,
            profile.subscriptions,
            profile.loginType,
            profile.communicationPreference
        )
    }

    /**
     * Fetches one avatar by id from the facility service, scoped to the locale's region.
     */
    private fun getAvatarFromFacility(avatarId: String): Avatar {
        val requestBuilder =
            httpApiClient.get(environment.serviceBaseUrl, Avatar::class.java)
                .appendEncodedPath("facility-service/avatars")
                .appendEncodedPath(avatarId)
                .withParam("region", disneyLocale.region)
                .withResponseDecoder(Decoder.GsonDecoder())
        val httpRequest = requestBuilder.execute()
        return httpRequest.payload
    }

    /**
     * Lists avatars under the given destination, filtered to the "Avatar" type. The `attributes`
     * value is URL-encoded here because it contains parentheses and commas.
     */
    override fun getAllAvatars(destination: String): List<Avatar> {
        val requestBuilder =
            httpApiClient.get(environment.serviceBaseUrl, AvatarEntries::class.java)
                .appendEncodedPath("explorer-service/public/finder/list/ancestor")
                .appendEncodedPath(destination)
                .withResponseDecoder(Decoder.GsonDecoder())
                .withParam("region", disneyLocale.region)
                .withParam("filters", "Avatar")
                .withParam("mobile", "true")
                .withParam(
                    "attributes",
                    URLUtils.urlEncode("Avatar(media,descriptions)")
                )
        val avatars = requestBuilder.execute().payload
        // Default empty avatars are dropped from the payload before the entries are returned.
        val avatarEntries = AvatarEntries(avatars.filterDefaultEmptyAvatars())
        return avatarEntries.getEntries()
    }

    /**
     * Shared by `getAffiliations`, `getGuestAffiliations` and `getManagedGuestsAffiliations`; when
     * `oneViewEnv` is null the header is not sent.
     */
    private fun addOneViewEnvHeaderToRequest(requestBuilder: HttpApiClient.RequestBuilder<*>) {
        val env = environment.oneViewEnv
        if (null != env) {
            requestBuilder.withHeader("X-Disney-Internal-Oneview-Env", env)
        }
    }

    private fun postAffiliationsAnalytic(affiliations: EnumSet<AffiliationType>) {
        // Formats affiliations as a bracketed list with subtypes nested, e.g. type A with subtypes
        // x and y plus type B with none gives "[A[x,y],B[]]". An empty set gives "[]".
        val contextData = mapOf(
            "link.category" to "Global",
            "affiliations" to affiliations.joinToString(
                separator = ",",
                prefix = "[",
                postfix = "]",

                transform = {
                    "${it.value}[${it.subtypes.joinToString(separator = ",") { subtype -> subtype.value }}]"
                })
        )
        analyticsHelper.track("Affiliations", contextData)
    }

    /**
     * Joins language and region with a hyphen, e.g. "en" and "US" give "en-US". `Locale.US` keeps
     * the formatting independent of the device locale.
     */
    private fun getFormattedLanguagePref(): String {
        return String.format(
            Locale.US,
            LANG_PREF_FORMAT,
            disneyLocale.language,
            disneyLocale.region
        )
    }

    /**
     * A null address list yields an empty list. Each address is copied through its builder with
     * only the country changed, and `country` must be non-null.
     */
    private fun getAddressesForUnitedKingdomCountryCodeFixed(addresses: List<Address>?): List<Address> {
        val result: MutableList<Address> = Lists.newArrayList()
        if (addresses != null) {
            for (address in addresses) {
                val builder = Address.AddressBuilder(address)
                val countryCode = address.country!!
                builder.setCountry(getProfileUnitedKingdomCountryCodeFixed(countryCode))
                result.add(builder.build())
            }
        }
        return result
    }

    private fun getProfileUnitedKingdomCountryCodeFixed(countryCode: String?): String? {
        // Exact, case-sensitive match: only "UK" becomes "GB". Null and every other code are
        // returned unchanged.
        return if ("UK" == countryCode) {
            "GB"
        } else countryCode
    }

    companion object {
        private const val LANG_PREF_FORMAT = "%s-%s"
        private const val INPUT_EMAIL_TYPE = "email"
        private const val INPUT_MOBILE_TYPE = "mobile"
        const val USER_EXIST_ERROR_CODE = "INUSE_VALUE"
        private const val VALIDATE_ADDRESS_KEY = "validateAddress"
        private const val VALIDATE_ADDRESS_VALUE = "true"
        private const val PARAM_LANG_PREF_KEY = "langPref"
        private const val ERROR_BAD_REQUEST = 400
        const val INPUT_NAME_LOOKUP_VALUE = "lookupValue"
        private const val INVALID_VALUE_CODE = "INVALID_VALUE"
        private const val INFORMATION_IS_ERROR = "INFORMATION_IS_ERROR"
        private const val SHDR_FORMAT_ERROR_CODE = "FORMAT_ERROR"
        private const val INVALID_VALUE_FILTHY_ERROR = "INVALID_VALUE_FILTHY"
        private const val PARAM_COUNTRY_CODE_KEY = "countryCode"
        private const val PARAM_LANG_PREF_VAL = "en-US"
        private const val PARAM_COUNTRY_CODE_VAL = "US"
        private const val PARAM_EPC_FEATURE_KEY = "feature"
        private const val PARAM_EPC_FEATURE_VAL = "epc-enabled"
        private const val PARAM_EPC_ANDROID_DEFAULT_KEY = "epcAndroidDefault"
        private const val PARAM_EPC_ANDROID_DEFAULT_VALUE = "true"
        private const val CONVERSATION_ID_HEADER_KEY = "X-Conversation-ID"
        private const val CONVERSATION_ID_HEADER_VALUE = "TemporalConversationId"
        private const val SAME_ANSWER_ERROR_CODE = "SAME_ANSWER_FOR_MULTIPLE_QUES"
        private const val SAME_AS_OTHER_FIELDS = "SAME_AS_OTHER_FIELDS"
        /**
         * Inclusive bounds for the number of claims `getJWT` accepts.
         */
        private const val JWT_MIN_CLAIM = 1
        private const val JWT_MAX_CLAIM = 3
        private const val AVATARS_FIELD_PARAM =
            "entries(.(id,name,media(avatarMobileSquare(url),characterTransparent(url),characterBannerMobile(url),characterExtraSmall(url),characterCircle(url),avatarPopCircle(url))))"
    }
}
