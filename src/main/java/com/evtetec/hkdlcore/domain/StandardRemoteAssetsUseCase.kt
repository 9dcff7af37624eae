package com.evtetec.hkdlcore.domain

import com.evtetec.hkdlcore.data.repository.StandardRemoteAssetsRepository

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StandardRemoteAssetsUseCase @Inject constructor(
    private val standardRemoteAssetsRepository: StandardRemoteAssetsRepository
) {
    suspend fun getTextFromUrl(url: String?): String {
        // The fetch runs in withContext(Dispatchers.IO), so callers need not switch context themselves.
        return withContext(Dispatchers.IO) {
            standardRemoteAssetsRepository.getTextFromUrl(url)
        }
    }
}
