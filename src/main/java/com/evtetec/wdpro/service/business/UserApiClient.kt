/*
 * Declares guest profile operations: compact and full profiles, affiliations for a guest or for
 * managed guests on a site, JWTs with chosen claims, avatars, user ids and name parts. It extends
 * UserErrorHandler, so updateProfile's exception types and input-name constants come with the
 * interface. Most read methods are marked @Cacheable, while getJWT, updateAvatar and updateProfile
 * carry @CacheEvict.
 */
package com.evtetec.wdpro.service.business

import com.evtetec.wdpro.midichlorian.CacheContextModifier
import com.evtetec.wdpro.midichlorian.annotations.CacheEvict
import com.evtetec.wdpro.midichlorian.annotations.Cacheable
import com.evtetec.wdpro.service.model.Affiliations
import com.evtetec.wdpro.service.model.Avatar
import com.evtetec.wdpro.service.model.CompactProfile
import com.evtetec.wdpro.service.model.GuestAffiliations
import com.evtetec.wdpro.service.model.ManagedGuestAffiliation
import com.evtetec.wdpro.service.model.NameParts
import com.evtetec.wdpro.service.model.Profile
import com.evtetec.wdpro.service.model.ProfileGuestBody
import com.evtetec.wdpro.service.model.ProfileResponse
import com.evtetec.wdpro.service.model.UserIdentification

import app.tracking.ActivityTracking

import java.io.IOException
import java.util.EnumSet

import org.json.JSONException

interface UserApiClient : CacheContextModifier<UserApiClient>, UserErrorHandler {

    /**
     * JWT claim types
     */
    enum class JwtClaim
    /**
     * @param value the claim string, such as "swid", "access_token"
     */
        (val value: String) {
        SWID("swid"),
        ACCESS_TOKEN("access_token"),
        EMAIL("email");

        // Returns the claim string, so ACCESS_TOKEN.toString() gives access_token rather than
        // ACCESS_TOKEN.
        override fun toString(): String = value
    }


    /**
     * Get compact profile
     */

    @Throws(IOException::class)
    fun getCompactProfile(swid: String): CompactProfile

    @Throws(IOException::class)
    fun getCompactProfile(swid: String, jwt: Array<String>?): CompactProfile

    /**
     * Get affiliations
     */

    @Cacheable
    @Throws(IOException::class)
    fun getAffiliations(swid: String): Affiliations?

    @Throws(IOException::class)
    fun getAffiliationsSummaryCompact(swid: String): EnumSet<Affiliations.Affiliation.AffiliationType>


    /**
     * The result may be null, and callers must handle that case; the same holds for the
     * site-scoped getAffiliations and getGuestAffiliations below, which are keyed by swid and xid
     * respectively.
     */
    @Cacheable
    @Throws(IOException::class)
    fun getManagedGuestsAffiliations(swid: String, site: String): List<ManagedGuestAffiliation>?

    @Cacheable
    @Throws(IOException::class)
    fun getAffiliations(swid: String, site: String): Affiliations?

    @Cacheable
    @Throws(IOException::class)
    fun getGuestAffiliations(xid: String, site: String): GuestAffiliations?

    /**
     * Get JWT token of a guest.
     *
     * @param jwtClaims JWT claim types to include in the token
     */
    @ActivityTracking
    @Throws(IOException::class)
    @CacheEvict
    fun getJWT(swid: String, vararg jwtClaims: JwtClaim): String?


    @Cacheable
    @ActivityTracking
    @Throws(IOException::class)
    fun getAllAvatars(): List<Avatar>

    @Cacheable
    @Throws(IOException::class)
    fun getAllAvatars(destination: String): List<Avatar>


    @Throws(JSONException::class, IOException::class)
    @CacheEvict
    fun updateAvatar(swid: String, avatarId: String)

    @Cacheable
    @ActivityTracking
    @Throws(IOException::class)
    fun getProfile(swid: String): Profile?

    @Throws(
        IOException::class,
        UserErrorHandler.InvalidAddressException::class,
        UserErrorHandler.InvalidValueFilthyException::class,
        UserErrorHandler.UserAlreadyExistException::class,
        UserErrorHandler.IncrementalRegistrationKidException::class
    )
    /**
     * Failures other than IOException arrive as the nested UserErrorHandler exceptions, such as
     * InvalidAddressException, whose flags separate billing address errors from shipping address
     * errors.
     */
    @CacheEvict
    fun updateProfile(swid: String, profileGuestBody: ProfileGuestBody): ProfileResponse?

    @Throws(IOException::class)
    @Cacheable
    fun getUserIds(swid: String): UserIdentification


    /**
     * Takes no arguments, so nothing in the signature ties the result to one guest.
     */
    @Throws(IOException::class)
    @Cacheable
    fun getNameParts(): NameParts

}
