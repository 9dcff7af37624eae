/*
 * Builds web view URLs for profile screens by joining a base URL, usually the current
 * LocaleUtility locale, and a fixed route. Parcelize stores only the constructor properties, so
 * path is rebuilt on restore with the locale at that moment.
 */
package com.evtetec.hkdlprofile.webview

import android.os.Parcelable
import com.evtetec.hkdlcore.utilities.LocaleUtility
import kotlinx.parcelize.Parcelize

/**
 * Path defines the entry point of the web view.
 *
 */
sealed class ProfileWebViewEntryPoint(
    open val baseUrl: String,
    val path: String
) : Parcelable {
    /**
     * With base "B" and locale "en", path becomes "B/en/pages/20a-campaign".
     */
    @Parcelize
    data class A20DigitalDownload(override val baseUrl: String) :
        ProfileWebViewEntryPoint(baseUrl, "$baseUrl/${LocaleUtility.locale}/pages/20a-campaign")

    @Parcelize
    data class MagicAccessTicketUpgrade(override val baseUrl: String) :
        ProfileWebViewEntryPoint(baseUrl, "$baseUrl/${LocaleUtility.locale}/plan/magic-access/ticketupgrade-store-list")

    /**
     * This is the only entry point without a locale segment; transactionId is appended as a query
     * parameter.
     */
    @Parcelize
    data class MagicAccessRegistration(override val baseUrl: String, val transactionId: String) :
        ProfileWebViewEntryPoint(baseUrl, "$baseUrl/plan/magic-access/registration/?transactionId=$transactionId")

    @Parcelize
    data class MagicAccessViewCards(override val baseUrl: String) :
        ProfileWebViewEntryPoint(baseUrl, "$baseUrl/${LocaleUtility.locale}/profile/magic-access-cards")
}
