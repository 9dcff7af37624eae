/*
 * Reads a typed Parcelable, Parcelable list or Serializable value from a Bundle. On API 33
 * (TIRAMISU) and newer it uses the class-checked getter, and on older versions the untyped getter.
 * The reified T supplies the Class argument, so callers only name the type.
 */
package com.evtetec.wdpro.ma.support.core.extensions

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

/**
 * API Compat for the new getParcelableArrayList
 */
inline fun <reified T : Parcelable> Bundle.getParcelableArrayListCompat(key: String): ArrayList<T>? {
  return when {
    android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ->
      getParcelableArrayList(key, T::class.java)
    else ->
      getParcelableArrayList(key)
  }
}

/**
 * API Compat for the new getParcelable
 */
inline fun <reified T : Parcelable> Bundle.getParcelableCompat(key: String): T? {
  return when {
    android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ->
      getParcelable(key, T::class.java)
    else ->
      @Suppress("DEPRECATION") getParcelable(key)
  }
}

/**
 * API Compat for the new getSerializable
 */
inline fun <reified T : Serializable> Bundle.getSerializableCompat(key: String): T? {
  // Below API 33 the untyped result is cast to T?, so a stored value of another type throws
  // ClassCastException instead of returning null.
  return when {
    android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ->
      getSerializable(key, T::class.java)
    else ->
      @Suppress("DEPRECATION") getSerializable(key) as T?
  }
}
