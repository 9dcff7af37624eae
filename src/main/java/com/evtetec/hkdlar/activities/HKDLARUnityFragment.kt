package com.evtetec.hkdlar.activities

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.evtetec.hkdlar.databinding.FragmentUnityBinding
import com.evtetec.hkdlar.unity.HKDLARUnityUtils

/**
 * Shows the Unity player that HKDLARUnityUtils holds for the process: the player's view is moved
 * into this fragment's frame, and it runs while the fragment is resumed.
 */
class HKDLARUnityFragment : Fragment() {

    private var binding: FragmentUnityBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val fragmentBinding = FragmentUnityBinding.inflate(inflater, container, false)
        binding = fragmentBinding
        HKDLARUnityUtils.unityPlayer?.let { player ->
            // The player outlives the activity that made it: take it from its previous frame.
            (player.parent as? ViewGroup)?.removeView(player)
            fragmentBinding.fragmentUnity.addView(player, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        return fragmentBinding.root
    }

    override fun onResume() {
        super.onResume()
        HKDLARUnityUtils.resume()
    }

    override fun onPause() {
        HKDLARUnityUtils.pause()
        super.onPause()
    }

    override fun onDestroyView() {
        binding?.fragmentUnity?.removeAllViews()
        binding = null
        super.onDestroyView()
    }
}
