/*
 * Reads the UI configuration from the repository's local store. The nullable result is passed
 * through unchanged.
 */
package com.evtetec.commerce.hkdlcommercelib.domain

import com.evtetec.commerce.hkdlcommercelib.data.repository.UiConfigRepository
import com.evtetec.commerce.hkdlcommercelib.domain.entity.response.OnePlatformUiConfig
import javax.inject.Inject

class UiConfigUseCase @Inject constructor(private val uiConfigRepository: UiConfigRepository) {

    fun getUiConfig(): OnePlatformUiConfig? = uiConfigRepository.getLocalUiConfig()
}
