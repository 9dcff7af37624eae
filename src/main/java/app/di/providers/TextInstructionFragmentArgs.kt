/*
 * Holds the title and content URL that a text instruction screen receives as navigation arguments.
 * The Factory rebuilds them from a Bundle, and instances compare by value.
 */
package app.di.providers

import android.os.Bundle
import androidx.navigation.NavArgs

class TextInstructionFragmentArgs(
        val title: String, 
        val contentUrl: String
) : NavArgs {
    companion object Factory {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TextInstructionFragmentArgs {
            // The bundle's class loader is set to this class's loader before any value is read
            // from it.
            bundle.classLoader = TextInstructionFragmentArgs::class.java.classLoader
            // Both keys are required. A missing key and a key holding null each throw
            // IllegalArgumentException, with different messages so the two cases can be told
            // apart.
            val title = if (bundle.containsKey("title")) {
                bundle.getString("title") ?: throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val contentUrl = if (bundle.containsKey("contentUrl")) {
                bundle.getString("contentUrl") ?: throw IllegalArgumentException("Argument \"contentUrl\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"contentUrl\" is missing and does not have an android:defaultValue")
            }
            return TextInstructionFragmentArgs(title, contentUrl)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextInstructionFragmentArgs) return false
        if (title != other.title) return false
        if (contentUrl != other.contentUrl) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash combines the same two fields that equals compares, so two args with equal title
        // and contentUrl always hash alike.
        return 31 * title.hashCode() + contentUrl.hashCode()
    }

    override fun toString(): String {
        return "TextInstructionFragmentArgs(title=$title, contentUrl=$contentUrl)"
    }
}
