/*
 * Sends a core broadcast action in-process: every action goes out under one fixed intent action,
 * and the enum itself is stored as a Serializable extra under a fixed key.
 */
package com.evtetec.hkdlcore.extensions

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.evtetec.hkdlcore.constants.CoreConstant

/**
 * Extension for LocalBroadcastManager.sendBroadcastAction()
 */
fun LocalBroadcastManager.sendBroadcastAction(action: CoreConstant.BroadcastAction) {
    val intent = Intent("BROADCAST_INTENT_FILTER_ACTION").putExtra(
        "BROADCAST_ACTION_KEY", action,
    )

    sendBroadcast(intent)
}
