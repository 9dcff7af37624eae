/*
 * Runs the repository's text fetch on the IO dispatcher, so blocking network work stays off the
 * caller's thread.
 */
package com.evtetec.commerce.hkdlcommercelib.features.textinstuction

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StandardRemoteAssetsUseCase @Inject constructor(
    private val standardRemoteAssetsRepository: StandardRemoteAssetsRepository
) {
    /**
     * The return type is the repository's String, and the caller suspends until the fetch
     * completes.
     */
    suspend fun getTextFromUrl(url: String) = withContext(Dispatchers.IO) {
        standardRemoteAssetsRepository.getTextFromUrl(url)
    }
}
