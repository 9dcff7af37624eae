/*
 * Subclasses UnityPlayer without adding behaviour, passing the activity and lifecycle listener
 * straight through; it adds only a log tag.
 */
package com.evtetec.hkdlar.unity

import android.app.Activity
import com.unity3d.player.IUnityPlayerLifecycleEvents
import com.unity3d.player.UnityPlayer

class HKDLARCustomUnityPlayer(context: Activity, upl: IUnityPlayerLifecycleEvents) :
    UnityPlayer(context, upl) {

    companion object {
        const val LOG_TAG: String = "CustomUnityPlayer"
    }
}
