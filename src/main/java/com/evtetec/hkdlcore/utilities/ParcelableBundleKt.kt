/*
 * Wraps a Parcelable in a new Bundle keyed by the property's name.
 */
@file:JvmName("ParcelableBundleKt")

package com.evtetec.hkdlcore.utilities

import android.os.Bundle
import android.os.Parcelable
import kotlin.reflect.KProperty

fun Parcelable.toBundle(property: KProperty<*>) = Bundle().apply { putParcelable(property.name, this@toBundle) }
