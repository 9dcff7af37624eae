package com.evtetec.hkdlcore.domain

import com.evtetec.hkdlcore.data.repository.StandardRemoteAssetsRepository

import javax.inject.Inject

import kotlinx.coroutines.f1_2
import kotlinx.coroutines.withContext

class StandardRemoteAssetsUseCase @Inject constructor(
    private val standardRemoteAssetsRepository: StandardRemoteAssetsRepository
) {
    suspend fun getTextFromUrl(url: String?): String {
        // The fetch runs in withContext(f1_2.b()), so callers need not switch context themselves.
        return withContext(f1_2.b()) {
            standardRemoteAssetsRepository.getTextFromUrl(url)
        }
    }
}
