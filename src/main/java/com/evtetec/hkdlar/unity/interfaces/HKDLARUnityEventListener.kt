/*
 * Callback contract through which a listener receives JSON messages and scene-load details.
 */
package com.evtetec.hkdlar.unity.interfaces

import com.google.gson.JsonObject

interface  HKDLARUnityEventListener {
    fun onMessage(message: JsonObject)
    fun onSceneLoaded(name: String, buildIndex: Int, isLoaded: Boolean, isValid: Boolean)
}
