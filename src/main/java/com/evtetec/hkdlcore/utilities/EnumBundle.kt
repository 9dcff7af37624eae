/*
 * Property delegate that reads an enum from a Fragment's arguments or an Activity's intent extras,
 * keyed by the delegated property's name.
 */
package com.evtetec.hkdlcore.utilities

import android.app.Activity
import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class EnumBundle<T : Enum<*>> : ReadOnlyProperty<Any, T> {
    override operator fun getValue(thisRef: Any, property: KProperty<*>): T {
        val bundle = when {
            thisRef is Fragment -> thisRef.requireArguments()
            thisRef is Activity -> thisRef.intent.extras
            else -> null
        }   ?: throw Exception("Cannot find bundle in $thisRef")

        val enum = bundle.getSerializable(property.name)
        return enum as T
    }
}
