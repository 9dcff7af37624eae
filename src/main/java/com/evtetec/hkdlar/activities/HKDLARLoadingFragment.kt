package com.evtetec.hkdlar.activities

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.evtetec.hkdlar.databinding.FragmentUnityLoadingBinding

/**
 * The native loader that HKDLARUnityActivity lays over its content while the AR world starts; the
 * activity removes it when Unity sends "CloseNativeLoader".
 */
class HKDLARLoadingFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentUnityLoadingBinding.inflate(inflater, container, false).root
}
