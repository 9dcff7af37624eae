/*
 * Serializable schedule entry holding optional content, title and type text.
 */
package app.jaldavo

import java.io.Serializable

data class BrivaNiaSchedule(
    val content: String? = null,
    val title: String? = null,
    val type: String? = null
) : Serializable
