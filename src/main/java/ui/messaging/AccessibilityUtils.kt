/*
 * Builds the text a screen reader announces for a chat message by choosing, per message type,
 * between the message content, the given text, or both, and marks views as accessibility headings.
 */
package ui.messaging

import accessibility2.getAccessibilityAnnouncement
import android.content.Context
import android.view.View
import app.conversation.ChatMessage
import app.errors.ErrorCode
import app.logging.MessagingLogger
import org.json.JSONObject

/**
 * Any failure to parse the content leaves text null, so the result is then an empty string; for
 * example, a form whose content has title "Survey", with given text "Form", yields "Survey. Form".
 */
fun ChatMessage.getAccessibilityText(accessibilityText: String, context: Context): String {
    var text: String? = accessibilityText

    when (messageType()) {
        ChatMessage.MessageType.AGENT_FORM -> {
            text = runCatching {
                JSONObject(content()).getString("title") + ". " + accessibilityText
            }.onFailure { jsonException ->
                MessagingLogger.instance.error("AccessibilityUtils", ErrorCode.ERR_000000A2, "JSONException while unpacking Agent Form.", jsonException)
            }.getOrNull()
        }

        ChatMessage.MessageType.AGENT_STRUCTURED_CONTENT -> {
            text = runCatching {
                getAccessibilityAnnouncement(JSONObject(content()), context)
            }.onFailure { jsonException ->
                MessagingLogger.instance.error("AccessibilityUtils", ErrorCode.ERR_000000A2, "JSONException while unpacking Structure content.", jsonException)
            }.getOrNull()
        }

        ChatMessage.MessageType.AGENT_URL -> {
            text = content() + ". " + accessibilityText
        }

        ChatMessage.MessageType.AGENT_MARKDOWN_HYPERLINK -> {
            // the given text is kept as it is
        }

        else -> {
            // Types not listed above replace the given text with the raw content.
            text = content()
        }
    }

    return text ?: ""
}

fun View.setAccessibilityHeading(isHeading: Boolean) {
    isAccessibilityHeading = isHeading
}
