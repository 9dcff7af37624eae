/*
 * Property delegate that reads a Parcelable from a Fragment's arguments or an Activity's intent
 * extras, under the delegated property's name.
 */
package com.evtetec.hkdlcore.utilities

import android.app.Activity
import android.os.Parcelable
import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class ParcelableBundle<T : Parcelable> : ReadOnlyProperty<Any, T> {
    override operator fun getValue(thisRef: Any, property: KProperty<*>): T {
        val bundle = when {
            thisRef is Fragment -> thisRef.requireArguments()
            thisRef is Activity -> thisRef.intent.extras
            else -> null
        }   ?: throw Exception("Cannot find bundle in $thisRef")

        val parcelable = bundle.getParcelable<Parcelable>(property.name)
        // A missing key makes the !! throw a NullPointerException.
        return parcelable!! as T
    }
}
