/*
 * Carries the two required string arguments of the text instruction screen and moves them in and
 * out of a Bundle or a SavedStateHandle under the keys "title" and "contentUrl". Writing with
 * toBundle or toSavedStateHandle and reading back with the matching factory gives an equal object.
 * Both readers throw IllegalArgumentException when a key is absent or holds null, with a different
 * message for each case.
 */
package com.evtetec.commerce.hkdlcommercelib.features.textinstuction

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class TextInstructionFragmentArgs(
    val title: String,
    val contentUrl: String,
) : NavArgs {
    fun toBundle(): Bundle {
        return Bundle().apply {
            // These key strings must stay identical to the ones read in fromBundle and
            // fromSavedStateHandle, or every round trip fails as a missing argument.
            putString("title", this@TextInstructionFragmentArgs.title)
            putString("contentUrl", this@TextInstructionFragmentArgs.contentUrl)
        }
    }

    fun toSavedStateHandle(): SavedStateHandle {
        return SavedStateHandle().apply {
            this["title"] = this@TextInstructionFragmentArgs.title
            this["contentUrl"] = this@TextInstructionFragmentArgs.contentUrl
        }
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TextInstructionFragmentArgs {
            // Set before any getString call so the bundle unparcels its contents with this class's
            // loader.
            bundle.classLoader = TextInstructionFragmentArgs::class.java.classLoader
            val title: String?
            if (bundle.containsKey("title")) {
                title = bundle.getString("title")
                // A present key holding null fails here, while an absent key takes the else
                // branch, so the two cases produce different messages.
                requireNotNull(title) { "Argument \"title\" is marked as non-null but was passed a null value." }
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val contentUrl: String?
            if (bundle.containsKey("contentUrl")) {
                contentUrl = bundle.getString("contentUrl")
                requireNotNull(contentUrl) { "Argument \"contentUrl\" is marked as non-null but was passed a null value." }
            } else {
                throw IllegalArgumentException("Required argument \"contentUrl\" is missing and does not have an android:defaultValue")
            }
            // Both values are smart-cast to String because each branch either assigns a non-null
            // value or throws.
            return TextInstructionFragmentArgs(title, contentUrl)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TextInstructionFragmentArgs {
            val title: String?
            if (savedStateHandle.contains("title")) {
                title = savedStateHandle["title"]
                // Same contract as fromBundle: null and missing both throw, with different
                // messages, and no default value applies.
                if (title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val contentUrl: String?
            if (savedStateHandle.contains("contentUrl")) {
                contentUrl = savedStateHandle["contentUrl"]
                if (contentUrl == null) {
                    throw IllegalArgumentException("Argument \"contentUrl\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"contentUrl\" is missing and does not have an android:defaultValue")
            }
            return TextInstructionFragmentArgs(title, contentUrl)
        }
    }
}
