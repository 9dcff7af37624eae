/*
 * Forwards a QR code request for a profile session and a width and height to the remote data
 * source, and returns its response unchanged.
 */
package com.evtetec.hkdlprofile.domain

import com.evtetec.hkdlprofile.data.datasource.RemoteQrCodeDataSource
import com.evtetec.hkdlprofile.profile.apimodels.GetQrCodeResponse

import javax.inject.Inject

class ProfileResourceUseCase @Inject constructor(
    private val remoteQrCodeDataSource: RemoteQrCodeDataSource
) {
    suspend fun qrCode(profileSession: String, width: Int, height: Int): GetQrCodeResponse =
        remoteQrCodeDataSource.qrCode(profileSession, width, height)
}
