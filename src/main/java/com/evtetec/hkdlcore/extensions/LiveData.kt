/*
 * Re-exposes the lifecycle distinctUntilChanged transformation; the import alias keeps the call
 * unambiguous.
 */
package com.evtetec.hkdlcore.extensions

import androidx.lifecycle.LiveData
import androidx.lifecycle.distinctUntilChanged as distinctUntilChangedTransformation

fun <T> LiveData<T>.distinctUntilChanged(): LiveData<T> = this.distinctUntilChangedTransformation()
