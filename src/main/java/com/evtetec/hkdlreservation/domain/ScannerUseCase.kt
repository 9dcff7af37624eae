/*
 * Walks untyped config-info data along deeplink, scanner, "<subFeature>.mode" and then mode to
 * build a ScannerConfig of key, type and value. A missing or non-map level returns null. At the
 * leaf, each mistyped field becomes null on its own.
 */
package com.evtetec.hkdlreservation.domain

import com.evtetec.hkdlcore.couchbase.HKDLConfigInfo
import com.evtetec.hkdlreservation.domain.entity.ScannerConfig
import com.evtetec.hkdlreservation.domain.entity.ScannerConfigType
import javax.inject.Inject

class ScannerUseCase @Inject constructor() {
    companion object {
        private const val SCANNER_KEY = "scanner"
        private const val MODE_KEY = "mode"
        private const val MODE_DETAIL_TYPE_KEY = "type"
        private const val MODE_DETAIL_KEY = "key"
        private const val MODE_DETAIL_VALUE_KEY = "value"
        private const val WEB_VIEW_KEY = "WEBVIEW"
        private const val DEEP_LINK_KEY = "DEEPLINK"
    }

    fun getDeeplinkConfig(configInfo: HKDLConfigInfo, subFeature: String, mode: String): ScannerConfig? {
        // as? only checks that the value is a Map, not its key or value types.
        val deeplink = configInfo.data["deeplink"] as? Map<String, Any> ?: return null
        val scanner = deeplink[SCANNER_KEY] as? Map<*, *> ?: return null
        // For example, subFeature "ticket" looks up the key "ticket.mode".
        val modeKey = "$subFeature.$MODE_KEY"
        val modeDetailMap = scanner[modeKey] as? Map<*, *> ?: return null
        val modeDetail = modeDetailMap[mode] as? Map<*, *> ?: return null
        return ScannerConfig(
            modeDetail[MODE_DETAIL_KEY] as? String,
            when (modeDetail[MODE_DETAIL_TYPE_KEY]) {
                WEB_VIEW_KEY -> ScannerConfigType.WebView
                DEEP_LINK_KEY -> ScannerConfigType.DeepLink
                else -> null
            },
            modeDetail[MODE_DETAIL_VALUE_KEY] as? String,
        )
    }
}
