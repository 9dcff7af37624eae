/*
 * Reads the two required string arguments for the text icon list screen from a navigation Bundle
 * and wraps them in a data class. fromBundle checks each key in turn, first
 * listOfTripleTitleNameContent and then title. It throws IllegalArgumentException as soon as one
 * key is missing or holds null, so a returned instance always has two non-null strings.
 */
package app.textlist

import android.os.Bundle
import androidx.navigation.NavArgs

data class TextIconListFragmentArgs(

    val listOfTripleTitleNameContent: String,
    val title: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TextIconListFragmentArgs {
            // The bundle's class loader is set to this class's loader before any value is read.
            bundle.classLoader = TextIconListFragmentArgs::class.java.classLoader
            val __listOfTripleTitleNameContent : String?
            if (bundle.containsKey("listOfTripleTitleNameContent")) {
                __listOfTripleTitleNameContent = bundle.getString("listOfTripleTitleNameContent")
                if (__listOfTripleTitleNameContent == null) {
                    throw IllegalArgumentException("Argument \"listOfTripleTitleNameContent\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"listOfTripleTitleNameContent\" is missing and does not have an android:defaultValue")
            }
            val __title : String?
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title")
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            return TextIconListFragmentArgs(__listOfTripleTitleNameContent, __title)
        }
    }
}
