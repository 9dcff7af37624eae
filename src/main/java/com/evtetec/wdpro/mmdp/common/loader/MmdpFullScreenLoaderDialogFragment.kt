/*
 * A frameless, translucent dialog whose content is the inflated loader layout. MmdpBaseFragment
 * shows its full-screen loader under TAG in its child fragment manager.
 */
package com.evtetec.wdpro.mmdp.common.loader

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.evtetec.wdpro.mmdp.databinding.MmdpFragmentLoaderBinding

/**
 * The loader shown over the whole screen while a digital pass request runs; the guest cannot
 * dismiss it.
 */
class MmdpFullScreenLoaderDialogFragment : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Neither a back press nor a touch outside cancels it, so only an explicit dismiss closes
        // it.
        isCancelable = false
        // No frame and a translucent theme let the screen below show around the loader layout.
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Translucent_NoTitleBar)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        MmdpFragmentLoaderBinding.inflate(inflater, container, false).root

    companion object {
        const val TAG = "MMDP_FULL_SCREEN_LOADER"

        fun createNewInstance() = MmdpFullScreenLoaderDialogFragment()
    }
}
