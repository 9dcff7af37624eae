/*
 * Holds the two required screen arguments, title and content, and moves them in and out of a
 * Bundle or a SavedStateHandle under the keys "title" and "content". The write methods and the
 * read factories must use the same keys, because the readers reject any input where either key is
 * absent or maps to null. Reading checks title before content, so when both are missing the error
 * names title.
 */
package com.evtetec.commerce.hkdlcommercelib.view

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class TextInstructionFragmentArgs(
    val title: String,
    val content: String
) : NavArgs {

    @Suppress("CREATION_IS_DEPRECATED_DEBUG_ONLY")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("title", title)
        result.putString("content", content)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["title"] = title
        result["content"] = content
        return result
    }

    companion object {

        @JvmStatic
        @Suppress("CREATION_IS_DEPRECATED_DEBUG_ONLY")
        fun fromBundle(bundle: Bundle): TextInstructionFragmentArgs {
            // Lets the bundle resolve classes with this class's loader when it unpacks its
            // contents.
            bundle.classLoader = TextInstructionFragmentArgs::class.java.classLoader
            val __title: String?
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title")
                // A key that exists but holds null is handled apart from an absent key, and both
                // cases throw IllegalArgumentException. Example: a bundle with a title and no
                // content key passes this check, then fails in the content branch with the
                // missing-argument message.
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val __content: String?
            if (bundle.containsKey("content")) {
                __content = bundle.getString("content")
                if (__content == null) {
                    throw IllegalArgumentException("Argument \"content\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"content\" is missing and does not have an android:defaultValue")
            }
            return TextInstructionFragmentArgs(__title, __content)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TextInstructionFragmentArgs {
            // Applies the same present-and-non-null rules as fromBundle, without the class loader
            // step.
            val __title : String?
            if (savedStateHandle.contains("title")) {
                __title = savedStateHandle["title"]
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val __content : String?
            if (savedStateHandle.contains("content")) {
                __content = savedStateHandle["content"]
                if (__content == null) {
                    throw IllegalArgumentException("Argument \"content\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"content\" is missing and does not have an android:defaultValue")
            }
            return TextInstructionFragmentArgs(__title, __content)
        }
    }
}
