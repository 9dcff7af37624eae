/*
 * Lists the two kinds a ScannerConfig type can be: WebView and DeepLink.
 */
package com.evtetec.hkdlreservation.domain.entity

enum class ScannerConfigType {
    WebView,
    DeepLink
}
