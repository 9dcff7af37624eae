/*
 * Carries the two required string arguments of the text-icon list screen. It converts them to and
 * from a Bundle or a SavedStateHandle under the same two keys, listOfTripleTitleNameContent and
 * title. The to-methods write both keys. The from-methods read them back and throw
 * IllegalArgumentException when a key is absent or holds null, so every instance they return has
 * both values set. The key strings must stay identical on the writing and reading sides, since a
 * key renamed on one side makes the matching read fail as missing.
 */
package com.evtetec.commerce.hkdlcommercelib.view.textIconList

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * listOfTripleTitleNameContent travels as a single string; nothing in this type splits or parses
 * it.
 */
data class TextIconListFragmentArgs(
    val listOfTripleTitleNameContent: String,
    val title: String,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("listOfTripleTitleNameContent", this.listOfTripleTitleNameContent)
        result.putString("title", this.title)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("listOfTripleTitleNameContent", this.listOfTripleTitleNameContent)
        result.set("title", this.title)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TextIconListFragmentArgs {
            // The bundle's class loader is set before any read so that unparcelling uses the
            // loader that loaded this library.
            bundle.classLoader = TextIconListFragmentArgs::class.java.classLoader
            val __listOfTripleTitleNameContent : String?
            if (bundle.containsKey("listOfTripleTitleNameContent")) {
                __listOfTripleTitleNameContent = bundle.getString("listOfTripleTitleNameContent")
                // requireNotNull also throws IllegalArgumentException, so a key holding null and a
                // missing key fail with the same exception type but different messages.
                requireNotNull(__listOfTripleTitleNameContent) {
                    "Argument \"listOfTripleTitleNameContent\" is marked as non-null but was passed a null value."
                }
            } else {
                throw IllegalArgumentException("Required argument \"listOfTripleTitleNameContent\" is missing and does not have an android:defaultValue")
            }
            val __title : String?
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title")
                requireNotNull(__title) {
                    "Argument \"title\" is marked as non-null but was passed a null value."
                }
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            return TextIconListFragmentArgs(
                listOfTripleTitleNameContent = __listOfTripleTitleNameContent,
                title = __title
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TextIconListFragmentArgs {
            // These are the same checks as fromBundle, written as explicit null tests. A handle
            // built by toSavedStateHandle always passes them, because it sets both keys to
            // non-null strings.
            val __listOfTripleTitleNameContent : String?
            if (savedStateHandle.contains("listOfTripleTitleNameContent")) {
                // A key that exists but maps to null is rejected here rather than passed on,
                // because the constructor parameters are non-null.
                __listOfTripleTitleNameContent = savedStateHandle.get<String?>("listOfTripleTitleNameContent")
                if (__listOfTripleTitleNameContent == null) {
                    throw IllegalArgumentException("Argument \"listOfTripleTitleNameContent\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"listOfTripleTitleNameContent\" is missing and does not have an android:defaultValue")
            }
            val __title : String?
            if (savedStateHandle.contains("title")) {
                __title = savedStateHandle.get<String?>("title")
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            return TextIconListFragmentArgs(
                listOfTripleTitleNameContent = __listOfTripleTitleNameContent,
                title = __title
            )
        }
    }
}
