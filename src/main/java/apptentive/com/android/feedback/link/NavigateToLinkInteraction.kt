/*
 * Describes an interaction that holds a URL or deep link and a Target. Equality and hashing are
 * based on those two values, and a parser turns a raw target string into a Target.
 */
package apptentive.com.android.feedback.link

import apptentive.com.android.feedback.engagement.interactions.Interaction
import apptentive.com.android.feedback.engagement.interactions.InteractionType

/**
 * Corresponds to a type of InteractionData that contains a deep link or url that the SDK should launch when the interaction is invoked
 */
class NavigateToLinkInteraction(
    id: String,
    val url: String,
    val target: Target,
) : Interaction(id, InteractionType.navigateToLink)
{
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other !is NavigateToLinkInteraction) {
            return false
        }

        // The id is not compared, so instances with different ids but equal url and target are
        // equal.
        return when {
            this.url != other.url -> false
            this.target != other.target -> false
            else -> true
        }
    }

    override fun hashCode(): Int {
        var result = url.hashCode()
        // Hashes only url and target, matching equals, so equal instances hash alike.
        result = 31 * result + target.hashCode()
        return result
    }

    override fun toString() =
        "${NavigateToLinkInteraction::class.java.simpleName}(id=$id, url=\"$url\", target=$target)"

    enum class Target {
        new,
        self,
        ;

        companion object {
            fun parse(value: String?) : Target {
                return try {
                    // valueOf is case-sensitive: "self" gives self, while null, "Self" or any
                    // unknown name falls back to new.
                    if(value != null) Target.valueOf(value) else new
                } catch (e: Exception) {
                    new
                }
            }
        }
    }
}
