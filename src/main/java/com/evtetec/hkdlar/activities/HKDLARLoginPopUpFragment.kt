package com.evtetec.hkdlar.activities

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import com.evtetec.hkdlar.databinding.FragmentHkdlarLoginPopupDialogBinding

/**
 * What HKDLARUnityActivity hears from the sign-in pop-up.
 */
interface HKDLARLoginPopUpFragmentListener {
    fun skipClick(fragment: HKDLARLoginPopUpFragment)

    fun loginOrSignUpClick(fragment: HKDLARLoginPopUpFragment)

    fun cancelClick(fragment: HKDLARLoginPopUpFragment)
}

/**
 * Asked before a signed-out guest enters an AR world that wants a sign-in: sign in or sign up,
 * skip and play as a guest, or cancel. Each button closes the pop-up and tells the listener.
 */
class HKDLARLoginPopUpFragment : AppCompatDialogFragment() {

    private var listener: HKDLARLoginPopUpFragmentListener? = null

    fun setListener(listener: HKDLARLoginPopUpFragmentListener) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentHkdlarLoginPopupDialogBinding.inflate(inflater, container, false).apply {
            // Only its buttons close it: each one decides what the AR screen does next.
            isCancelable = false
            signInOrSignUpButton.setOnClickListener {
                dismiss()
                listener?.loginOrSignUpClick(this@HKDLARLoginPopUpFragment)
            }
            skipButton.setOnClickListener {
                dismiss()
                listener?.skipClick(this@HKDLARLoginPopUpFragment)
            }
            cancelButton.setOnClickListener {
                dismiss()
                listener?.cancelClick(this@HKDLARLoginPopUpFragment)
            }
        }.root

    companion object {
        const val TAG = "HKDLARLoginPopUpFragment"
    }
}
