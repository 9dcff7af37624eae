/*
 * Lists payment types; WEBVIEW is the only constant so far.
 */
package com.evtetec.hkdlcore.models.responses

enum class PaymentType {
    WEBVIEW
}
