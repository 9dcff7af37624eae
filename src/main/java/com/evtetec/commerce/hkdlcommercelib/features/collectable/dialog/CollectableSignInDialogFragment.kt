package com.evtetec.commerce.hkdlcommercelib.features.collectable.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import com.evtetec.commerce.hkdlcommercelib.databinding.CommerceCollectableSignInDialogFragmentBinding
import com.evtetec.commerce.hkdlcommercelib.features.collectable.model.CollectableListItem

/**
 * Asked before a signed-out guest plays a collectible's experience: sign in first, or skip and
 * open the experience anyway. The cross closes the dialog without either.
 */
class CollectableSignInDialogFragment(
    private val section: CollectableListItem,
    private val listener: CollectableSignInDialogFragmentListener
) : AppCompatDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        CommerceCollectableSignInDialogFragmentBinding.inflate(inflater, container, false).apply {
            playButton.setOnClickListener {
                dismiss()
                listener.signIn(section)
            }
            skipButton.setOnClickListener {
                dismiss()
                listener.skip(section)
            }
            crossButton.setOnClickListener { dismiss() }
        }.root

    companion object {
        const val TAG = "CollectableSignInDialogFragment"
    }
}
