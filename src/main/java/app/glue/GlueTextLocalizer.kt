package app.glue

import app.facility4.LiveConfigurations
import app.tracking.CrashHelper
import javax.inject.Inject

/**
 * Resolves keys of the form "section.textKey" against the live glue text map. Every failed lookup
 * yields "".
 */
class GlueTextLocalizer @Inject constructor(
    private val liveConfigurations: LiveConfigurations,
    private val crashHelper: CrashHelper
) {
    private val DOT = '.'
    private val BLANK = ""
    private val ANALYTICS_EVENT_TYPE = "GlueTextLocalization"
    private val ANALYTICS_EVENT_NAME = "MissingLocalizeString"
    private val ANALYTICS_KEY = "key"
    private val ANALYTICS_REASON = "reason"
    private val ANALYTICS_REASON_MISSING_KEY = "MissingKey"
    private val ANALYTICS_REASON_MISSING_SECTION = "MissingSection"
    private val ANALYTICS_REASON_INVALID_KEY_FORMAT = "InvalidKeyFormat"

    /**
     * Report a lookup failure to [CrashHelper].
     *
     * @param key The key being looked up.
     * @param reason The reason for the failure.
     * @return The result of [CrashHelper.recordCustomEvent]
     */
    private fun reportLookupFailure(key: String?, reason: String?): Boolean {
        val attributes: MutableMap<String, String?> = hashMapOf(
            ANALYTICS_KEY to key,
            ANALYTICS_REASON to reason
        )

        return crashHelper.recordCustomEvent(ANALYTICS_EVENT_TYPE, ANALYTICS_EVENT_NAME, attributes)
    }

    /**
     * Look up a localized text.
     *
     * @param key The key to look up.
     * @return The localized text. If not present, then an empty string.
     */
    private fun lookupText(key: String?): String {
        // Short-circuit if the key is null
        if (key == null) {
            return BLANK
        }

        // Extract and parse the section and text key
        if (!key.contains(DOT)) {
            reportLookupFailure(key, ANALYTICS_REASON_INVALID_KEY_FORMAT)
            return BLANK
        }

        val split = key.split(DOT)
        // Exactly one dot is required, so "a.b.c" is rejected even though it contains a dot.
        if (split.size != 2) {
            reportLookupFailure(key, ANALYTICS_REASON_INVALID_KEY_FORMAT)
            return BLANK
        }

        // Lookup the text; without a text map nothing is reported
        val textMap = liveConfigurations.glueText?.buildTextMap()
        val section: Map<String, String>? = textMap?.get(split[0])
        val text: String?
        if (textMap == null) {
            text = null
        } else if (section == null || section.isEmpty()) {
            reportLookupFailure(key, ANALYTICS_REASON_MISSING_SECTION)
            text = null
        } else {
            val textKey = split[1]
            if (section.containsKey(textKey)) {
                text = section[textKey]
            } else {
                reportLookupFailure(key, ANALYTICS_REASON_MISSING_KEY)
                text = null
            }
        }

        // Don't return a null text
        if (text == null) {
            return BLANK
        }

        return text
    }

    /**
     * Never returns null. A failed lookup gives "" and may also record a custom event.
     */
    fun getText(key: String): String = lookupText(key)
    fun getTextOrDefault(key: String, default: String?): String {
        val lookupText = lookupText(key)

        // Whitespace-only text counts as missing: a missing "home.title" with default "Home" gives
        // "Home", while a null default gives "".
        return if (lookupText.isNullOrBlank())
            if (default == null) {
                BLANK
            } else {
                default
            }
        else
            lookupText
    }
}
