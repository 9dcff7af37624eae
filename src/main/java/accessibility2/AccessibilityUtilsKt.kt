package accessibility2

import android.content.Context
import androidx.annotation.StringRes
import app.resources3.R
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Types that are announced even when they have no tooltip, title or text
 */
private val elementTypes = listOf("map", "image")

/**
 * @return all non-blank announcements of this JSON joined into one string
 */
fun JSONObject.asAccessibilityString(context: Context) =
    listAllAnnouncement(context).filter { it.isNotBlank() }.joinToString()

/**
 * @return JSONArray as a sequence
 */
fun JSONArray.asSequence() = sequence {
    // Items keep their raw types, and callers filter for JSONObject, skipping strings, numbers and
    // JSON nulls.
    repeat(length()) {
        yield(opt(it))
    }
}

/**
 * Builds the announcement of this element from its type and [accessibilityTitle].
 */
fun JSONObject.buildAnnouncement(context: Context, accessibilityTitle: String) : String {
    // A missing type reads as an empty string and falls through to the empty announcement.
    return when (optString("type")) {
        "text" -> "${context.getString(R.string.accessibility_text)}, $accessibilityTitle"
        "navigate" ->
            "$accessibilityTitle, ${context.getString(R.string.accessibility_link)}"
        "button" -> context.buildButtonAnnouncement(accessibilityTitle, hasLink())
        "link" ->
            "$accessibilityTitle, ${context.getString(R.string.accessibility_link)}"
        "image" ->
            context.buildLinkedAnnouncement(R.string.accessibility_image, accessibilityTitle, linkElement())
        "map" -> context.buildLinkedAnnouncement(R.string.accessibility_map, accessibilityTitle, hasLink())
        else -> "" // unknown types are not announced
    }
}

fun Context.buildButtonAnnouncement(title:String, hasLink:Boolean) = StringBuilder().also { out ->
    out.append(title)
    // A button whose click holds a link or navigate action is announced as a link.
    out.append(", ")
    if (hasLink) {
        out.append(getString(R.string.accessibility_link))
    } else {
        out.append(getString(R.string.accessibility_button))
    }
}.toString()

fun Context.buildLinkedAnnouncement(@StringRes resId : Int, title:String, link: JSONObject?) = StringBuilder().also { out ->
    // a. add desc prefix
    out.append(getString(resId))
    // b. add title content if exists
    if (title.isNotBlank() && title != link?.optString("name")) {
        out.append(", ")
        out.append(title)
    }
    // c. add link description if exists
    if (link != null) {
        out.append(", ")
        // A navigate link without a name is described by its coordinates, e.g. la 1.5 and lo 2.0
        // give "1.5 2.0".
        val description = when (link.optString("type")) {
            "link" -> link.optStringOrNull("name") ?: link.optStringOrNull("uri")
            "navigate" -> link.optStringOrNull("name") ?: "${link.optString("la")} ${link.optString("lo")}"
            else -> null
        }
        if (description != null) {
            out.append(description)
        } else {
            // Other action types, or a link with neither name nor uri, fall back to the generic
            // link word.
            out.append(getString(R.string.accessibility_link))
        }
    }
}.toString()

fun Context.buildLinkedAnnouncement(@StringRes resId: Int, title: String, hasLink: Boolean) = StringBuilder().also { out ->
    // a. add desc prefix
    out.append(getString(resId))
    // b. add title content if exists
    if (title.isNotBlank()) {
        out.append(", ")
        out.append(title)
    }
    // c. add link description if exists
    if (hasLink) {
        out.append(", ")
        out.append(getString(R.string.accessibility_link))
    }
}.toString()

fun JSONObject.elementsCount() = optJSONArray("elements")?.length() ?: 0

/**
 * This is false when click or its actions are missing, or no action has type link or navigate.
 */
fun JSONObject.hasLink(): Boolean = optJSONObject("click")?.optJSONArray("actions")?.let { actions ->
    actions.asSequence()
            .filterIsInstance<JSONObject>()
            .map {
                it.optString("type")
            }
            .any { type ->
                type == "link" || type == "navigate"
            }
} ?: false

fun JSONObject.linkElement(): JSONObject? = optJSONObject("click")?.optJSONArray("actions")?.let { actions ->
    actions.asSequence()
            .filterIsInstance<JSONObject>()
            .firstOrNull()
}

fun JSONObject.listAllAnnouncement(context: Context): List<String> =
    listOf(optString("tooltip"), optString("title"), optString("text"))
            .filter { it.isNotBlank() }.let {

                // only the first non-blank of tooltip, title and text is announced
                val didPart = it.take(1).map { title -> buildAnnouncement(context, title) }.toMutableList()
                // if there is no tooltip, title or text, build the announcement
                // from the type of this element alone
                if (didPart.isEmpty() && elementTypes.contains(optString("type"))) {
                    // Map and image are still announced with an empty title, and the blank title
                    // is then left out.
                    didPart.add(buildAnnouncement(context, ""))
                }

                // add all parts of composed elements, if applicable (e.g. carousels)
                didPart + optJSONArray("elements")?.let { compound ->
                    compound.asSequence()
                            .filterIsInstance<JSONObject>()
                            .map { child -> child.listAllAnnouncement(context) }
                            .flatten()
                            .toList()
                }.orEmpty()
            }

/**
 * @return announcement string for this object.
 *
 * if this JSON object is a carousel with elements, the announcement gives the number of elements.
 */
@Throws(JSONException::class)
fun JSONObject.getSCAccessibilityAnnounce(context :Context): String {
    val count = elementsCount()
    return when {
        // A carousel with at least one element announces only the count, not its content.
        isCarousel() -> when {
            // no elements. add content
            count < 1 -> context.getString(R.string.accessibility_structured_content, asAccessibilityString(context))
            // one or more elements
            else -> context.getString(R.string.accessibility_plural_elements, count)
        }
        // all other types
        else -> context.getString(R.string.accessibility_structured_content, asAccessibilityString(context))
    }
}

fun JSONObject.isCarousel() =
        optString("type") == "carousel"

/**
 * Missing or blank values become null, so the ?: fallbacks above apply.
 */
fun JSONObject.optStringOrNull(key: String) = optString(key).takeIf { it.isNotBlank() }
