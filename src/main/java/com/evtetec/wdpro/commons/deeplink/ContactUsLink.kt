package com.evtetec.wdpro.commons.deeplink

private const val CALL_DIALOG_ROOT = "call_dialog"
private const val CONTACT_US_ROOT = "contactus"

/**
 * Contact us deep link root and the sub sections of the root.
 */
enum class ContactUsLink(override val link: String) : DeepLinkTarget {
    /**
     * There are two independent roots: CALL_DIALOG is "call_dialog", not under "contactus".
     */
    CONTACT_US(CONTACT_US_ROOT),
    CONTACT_US_EMAIL(joinPath(CONTACT_US_ROOT, "email")),
    CONTACT_US_ZENDESK(joinPath(CONTACT_US_ROOT, "zendesk")),
    CALL_DIALOG(CALL_DIALOG_ROOT);

    companion object {
        const val PHONE_KEY = "phone"
        const val FOUNDATION_PARAM = "foundation"
        const val VARIANT_PARAM = "variant"
    }
}
