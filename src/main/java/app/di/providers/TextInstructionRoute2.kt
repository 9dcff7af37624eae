/*
 * Carries a title and content URL as a route value, and compares by both fields, so two routes to
 * the same content with the same title are equal.
 */
package app.di.providers

import com.evtetec.hkdlcore.views.bases.route.IRoute

class TextInstructionRoute2(
        val title: String, 
        val contentUrl: String
) : IRoute {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextInstructionRoute2) return false
        if (title != other.title) return false
        if (contentUrl != other.contentUrl) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is built from the same two fields as equals, keeping equal routes in the same
        // hash bucket.
        return 31 * title.hashCode() + contentUrl.hashCode()
    }

    override fun toString(): String {
        return "TextInstructionRoute(title=$title, contentUrl=$contentUrl)"
    }
}
