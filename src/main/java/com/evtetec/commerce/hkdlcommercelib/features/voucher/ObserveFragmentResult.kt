/*
 * Registers a fragment result listener for requestKey, tied to the current lifecycle owner, and
 * forwards each matching Bundle to onResult. Disposal, or a change of owner or key, removes the
 * listener.
 */
package com.evtetec.commerce.hkdlcommercelib.features.voucher

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.compose.LocalLifecycleOwner

@Composable
fun ObserveFragmentResult(
    fragmentManager: FragmentManager,
    requestKey: String,
    onResult: (Bundle) -> Unit
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    DisposableEffect(lifecycleOwner, requestKey) {
        fragmentManager.setFragmentResultListener(requestKey, lifecycleOwner) { resultKey, bundle ->
            if (resultKey == requestKey) {
                onResult(bundle)
            }
        }
        onDispose {
            fragmentManager.clearFragmentResultListener(requestKey)
            // Clearing the stored result as well drops any result that is still pending, so a
            // later listener for this key does not receive it.
            fragmentManager.clearFragmentResult(requestKey)
        }
    }
}
