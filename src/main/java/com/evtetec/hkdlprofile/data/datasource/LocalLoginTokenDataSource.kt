/*
 * Reads and writes login tokens kept encrypted under the PREFERENCE_KEY_PROFILE preference name,
 * with separate keys for the newer access token and the older portal session token. The instance
 * methods bind the injected application context and forward to the companion functions, which any
 * caller holding a Context can also use directly. A session token is found by decoding the JSON
 * payload of the stored access token, or by reading the old stored token when there is no access
 * token.
 */
package com.evtetec.hkdlprofile.data.datasource

import android.content.Context
import android.util.Base64
import com.evtetec.hkdlprofile.entity.data.AuthorizeDetailData
import com.evtetec.hkdlprofile.utils.HKDLProfileUtils
import com.evtetec.hkdlprofile.utils.getDecryptedFromSharedPreference
import com.evtetec.hkdlprofile.utils.saveEncryptedToSharedPreference
import com.google.gson.Gson
import javax.inject.Inject

/**
 * Locally store/retrieve the profile session token/access token
 */
class LocalLoginTokenDataSource @Inject constructor(
    private val applicationContext: Context
) {

    suspend fun getOldProfileSessionToken() = getOldProfileSessionToken(applicationContext)
    suspend fun storeProfileA2SAccessToken(accessToken: String) {
        storeProfileA2SAccessToken(applicationContext, accessToken)
    }

    suspend fun cleanOldToken() = HKDLProfileUtils.cleanOldPortalTokenIfNeeded(applicationContext)


    companion object {

        private fun getOldProfileSessionToken(context: Context): String? {
            return context.getDecryptedFromSharedPreference(
                "PREFERENCE_KEY_PROFILE",
                "PREFERENCE_KEY_PROFILE_PORTAL_TOKEN",
                String::class.java
            )
        }

        fun getProfileA2SAccessToken(context: Context): String? {
            return context.getDecryptedFromSharedPreference(
                "PREFERENCE_KEY_PROFILE",
                "PREFERENCE_KEY_PROFILE_A2S_ACCESS_TOKEN",
                String::class.java
            )
        }

        fun getProfileSessionToken(context: Context): String? {
            // A stored access token always wins over an old session token, and the old token is
            // read only when the access-token lookup returns null.
            val profileA2SAccessToken = getProfileA2SAccessToken(context) ?: return getOldProfileSessionToken(context)
            return getProfileSessionTokenFromProfileA2SAccessToken(profileA2SAccessToken)
        }

        fun getProfileSessionTokenFromProfileA2SAccessToken(accessToken: String): String {
            // Index 1 is the dot-separated payload segment. A token with no dot throws here, and
            // so does malformed JSON in fromJson, instead of falling back.
            val payload = String(Base64.decode(accessToken.split(".")[1], Base64.URL_SAFE))
            return Gson().fromJson(payload, AuthorizeDetailData::class.java).identityProfile.profileSessionToken
        }

        fun storeProfileA2SAccessToken(context: Context, profileA2SAccessToken: String) {
            context.saveEncryptedToSharedPreference("PREFERENCE_KEY_PROFILE", "PREFERENCE_KEY_PROFILE_A2S_ACCESS_TOKEN", profileA2SAccessToken)
        }
    }
}
