/*
 * Returns the local UI config from the repository unchanged, including the null it gives when the
 * read throws.
 */
package com.evtetec.hkdlcore.domain

import com.evtetec.hkdlcore.data.model.OnePlatformUiConfig
import com.evtetec.hkdlcore.data.repository.UiConfigRepository

import javax.inject.Inject

class UiConfigUseCase @Inject constructor(
    private val uiConfigRepository: UiConfigRepository
) {
    fun getUiConfig(): OnePlatformUiConfig? {
        return uiConfigRepository.getLocalUiConfig()
    }
}
