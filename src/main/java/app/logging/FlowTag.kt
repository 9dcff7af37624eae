/*
 * Names flows whose apiName EvdeDexLogger appends to log tags.
 */
package app.logging

enum class FlowTag(val apiName: String) {
    DIALOGS("MULTI_DIALOG_FLOW"),

    LOGIN("LOGIN_FLOW"),

    DECRYPTION("DECRYPTION"),

    QUICK_REPLIES("QuickReplies")
}
