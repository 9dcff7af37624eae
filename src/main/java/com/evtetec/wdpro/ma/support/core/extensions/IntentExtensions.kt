/*
 * Reads a typed Parcelable, Parcelable list or Serializable extra from an Intent. On API 33
 * (TIRAMISU) and newer it uses the class-checked getter, and on older versions the untyped getter.
 * The reified T supplies the Class argument, so callers only name the type.
 */
package com.evtetec.wdpro.ma.support.core.extensions

import android.content.Intent
import android.os.Build
import android.os.Parcelable
import java.io.Serializable

/**
 * API Compat for the new getParcelableArrayListExtra
 */
inline fun <reified T : Parcelable> Intent.getParcelableArrayListExtraCompat(key: String): ArrayList<T>? {
  return when {
    android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ->
      getParcelableArrayListExtra(key, T::class.java)
    else ->
      getParcelableArrayListExtra(key)
  }
}

/**
 * API Compat for the new getParcelableExtra
 */
inline fun <reified T : Parcelable> Intent.getParcelableExtraCompat(key: String): T? {
  return when {
    android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ->
      getParcelableExtra(key, T::class.java)
    else ->
      @Suppress("DEPRECATION") getParcelableExtra(key)
  }
}

/**
 * API Compat for the new getSerializableExtra
 */
inline fun <reified T : Serializable> Intent.getSerializableExtraCompat(key: String): T? {
  // Below API 33 the untyped extra is cast to T?, so a stored value of another type throws
  // ClassCastException instead of returning null.
  return when {
    android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ->
      getSerializableExtra(key, T::class.java)
    else ->
      @Suppress("DEPRECATION") getSerializableExtra(key) as T?
  }
}
