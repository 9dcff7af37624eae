/*
 * Turns an access token from the remote authorize call into AuthorizeData and keeps that token in
 * local storage. It also migrates an old session token to a new access token. Migration reads two
 * regexes from the common resource manager and fetches the return URL unless the caller supplies
 * one. It then fetches a JWT using the old token, authorizes with that JWT, and clears the old
 * token last.
 */
package com.evtetec.hkdlprofile.data.repository

import android.content.Context
import com.evtetec.hkdlcore.di.managers.HKDLCommonResourceManager
import com.evtetec.hkdlcore.di.managers.StandardRegexKey
import com.evtetec.hkdlprofile.data.datasource.LocalLoginTokenDataSource
import com.evtetec.hkdlprofile.data.datasource.RemoteLoginTokenDataSource
import com.evtetec.hkdlprofile.entity.data.AuthorizeData
import com.evtetec.hkdlprofile.entity.network.AuthorizeRequest
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import javax.inject.Inject

class LoginTokenRepository @Inject constructor(
    private val remoteLoginTokenDataSource: RemoteLoginTokenDataSource,
    private val localLoginTokenDataSource: LocalLoginTokenDataSource,
    private val authTokenGenerationRepository: AuthTokenGenerationRepository,
    private val commonResourceManager: HKDLCommonResourceManager
) {

    suspend fun authorize(request: AuthorizeRequest): AuthorizeData {
        val response = remoteLoginTokenDataSource.authorize(request)
        val token = response.access_token
        // The session token is derived from the fresh access token before that token is stored.
        // The derivation goes through the data source's static companion, not the injected
        // instance.
        val profileSessionToken = LocalLoginTokenDataSource.getProfileSessionTokenFromProfileA2SAccessToken(token)
        localLoginTokenDataSource.storeProfileA2SAccessToken(token)
        return AuthorizeData(token, profileSessionToken)
    }

    suspend fun cleanOldToken() {
        localLoginTokenDataSource.cleanOldToken()
    }

    suspend fun getOldProfileSessionToken(): String {
        return localLoginTokenDataSource.getOldProfileSessionToken()
    }

    suspend fun getProfileA2SAccessToken(context: Context): String {
        return LocalLoginTokenDataSource.getProfileA2SAccessToken(context)
    }

    suspend fun getProfileSessionToken(context: Context): String {
        return LocalLoginTokenDataSource.getProfileSessionToken(context)
    }

    suspend fun getProfileSessionTokenFromProfileA2SAccessToken(accessToken: String): String {
        return LocalLoginTokenDataSource.getProfileSessionTokenFromProfileA2SAccessToken(accessToken)
    }

    suspend fun storeProfileA2SAccessToken(accessToken: String) {
        localLoginTokenDataSource.storeProfileA2SAccessToken(accessToken)
    }

    @Throws(UnsupportedEncodingException::class)
    suspend fun tokenMigration(
        oldToken: String,
        returnUrl: String? = null
    ): AuthorizeData? {
        // A blank JWT regex ends migration with null before any network call is made.
        val regexJWT =
            commonResourceManager.getStandardRegex(StandardRegexKey.MobileGetA2sAuthCodeJwt).takeIf { it.isNotBlank() }
                ?: return null

        // When the caller supplies a return URL, the callback fetch and the return-URL regex are
        // both skipped.
        val urlToUse = returnUrl ?: run {
            val regexReturnUrl =
                commonResourceManager.getStandardRegex(StandardRegexKey.MobileGetA2sReturnUrl).takeIf { it.isNotBlank() }
                    ?: return null
            // The callback is URL-encoded before it is sent. The URL that comes back is decoded
            // inside fetchReturnUrl.
            val callbackUrl = URLEncoder.encode("hkdl://hkdlprofile/login", "utf-8")
            authTokenGenerationRepository.fetchReturnUrl(callbackUrl, regexReturnUrl)
        }

        // The old token is sent in the session-token position of the JWT request.
        val jwtAuthToken = authTokenGenerationRepository.fetchJWT(urlToUse, oldToken, regexJWT)

        // authorize stores the new access token.
        val authorizeData = authorize(AuthorizeRequest(jwtAuthToken))

        // Cleared only after the exchange succeeds, so a failed exchange leaves the old token in
        // place.
        localLoginTokenDataSource.cleanOldToken()

        // Null comes back only when a regex is blank. Failures from fetching, extraction or
        // authorize propagate as exceptions, and the old token is not cleared.
        return authorizeData
    }
}
