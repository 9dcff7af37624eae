/*
 * Puts an enum into a new Bundle under the property's name.
 */
@file:JvmName("EnumBundleKt")

package com.evtetec.hkdlcore.utilities

import android.os.Bundle
import kotlin.reflect.KProperty

fun <T : Enum<T>> T.toBundle(property: KProperty<*>) = Bundle().apply { putSerializable(property.name, this@toBundle) }
