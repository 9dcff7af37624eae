/*
 * Acts as a no-argument factory function that creates a new MmdpFullScreenLoaderDialogFragment on
 * every call.
 */
package com.evtetec.wdpro.mmdp.common

import com.evtetec.wdpro.mmdp.common.loader.MmdpFullScreenLoaderDialogFragment

internal object MmdpBaseFragmentFullScreenLoader : () -> MmdpFullScreenLoaderDialogFragment {
    override fun invoke() = MmdpFullScreenLoaderDialogFragment.createNewInstance()
}
