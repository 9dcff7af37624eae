/*
 * Wraps three remote data sources in suspend calls for login, collectables and dashboard, and
 * saves parts of the results through HKDLProfileUtils using the application context. login stores
 * the returned access token. dashboard builds an avatar and a user profile from the same response,
 * stores both, then returns the raw response. collectable only maps the remote items and stores
 * nothing.
 */
package com.evtetec.hkdlprofile.domain

import android.content.Context

import com.evtetec.hkdlprofile.data.datasource.RemoteCollectableDataSource
import com.evtetec.hkdlprofile.data.datasource.RemoteDashboardDataSource
import com.evtetec.hkdlprofile.data.datasource.RemoteLoginDataSource
import com.evtetec.hkdlprofile.login.apimodels.LoginRequest
import com.evtetec.hkdlprofile.model.Collectable
import com.evtetec.hkdlprofile.model.HKDLAvatar
import com.evtetec.hkdlprofile.model.HKDLUserProfile
import com.evtetec.hkdlprofile.profile.apimodels.ProfileDashboardResponse
import com.evtetec.hkdlprofile.profile.apimodels.ProfileLoginResponse
import com.evtetec.hkdlprofile.utils.HKDLProfileUtils

import javax.inject.Inject

class ProfileUseCase @Inject constructor(
    private val applicationContext: Context,
    private val remoteLoginDataSource: RemoteLoginDataSource,
    private val remoteDashboardDataSource: RemoteDashboardDataSource,
    private val remoteCollectableDataSource: RemoteCollectableDataSource,
) {

    suspend fun login(userName: String, password: String): ProfileLoginResponse {
        val request = LoginRequest(userName, password)
        val ret = remoteLoginDataSource.login(request)
        // The token is stored only after the remote call returns, so if login throws, nothing is
        // saved.
        HKDLProfileUtils.storePortalToken(ret.accessToken, applicationContext)
        return ret
    }

    suspend fun collectable(accessToken: String): List<Collectable> {
        // Only the id and the two timestamps are copied, and an empty remote list yields an empty
        // list.
        var tmpCollectableList = remoteCollectableDataSource.collectable(accessToken).map { collectable ->
            Collectable(
                collectableId = collectable.collectableId,
                createdDateTime = collectable.createdDatetime,
                updatedDateTime = collectable.updatedDatetime
            )
        }
        return tmpCollectableList
    }


    suspend fun dashboard(accessToken: String): ProfileDashboardResponse {
        val ret = remoteDashboardDataSource.dashboard(accessToken)

        // Both stored objects come from one dashboard response, so the avatar and the profile stay
        // consistent with each other.
        val hkdlAvatar = HKDLAvatar(applicationContext, ret)
        HKDLProfileUtils.storeHKDLAvatarObj(hkdlAvatar, applicationContext)

        val hkdlUserProfile = HKDLUserProfile(ret)
        HKDLProfileUtils.storeHKDLUserProfileObj(hkdlUserProfile, applicationContext)
        return ret
    }
}
