/*
 * Enumerates user-action event names, each carrying the string AnalyticsEvent.getApiName returns
 * for an event named by it.
 */
package app.analytics2

enum class ActionType(val apiName: String) {
    REQUEST_CONVERSATION("action_request_conversation"),
    START_NEW_CONVERSATION ("action_new_conversation_started"),
    SHOW_PROACTIVE_MESSAGE_IN_CONVERSATION ("action_show_proactive_conversation_message"),
    CLICK_STRUCTURED_CONTENT ("action_click_sc"),
    LOAD_SC_IMAGE_FAILED ("action_load_sc_img_failed")
}
