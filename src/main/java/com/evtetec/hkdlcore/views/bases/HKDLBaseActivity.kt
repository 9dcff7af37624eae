/*
 * Gives activities a shared setup. onCreate inflates the binding through createViewBinding, shows
 * its root, runs the Binding.onViewCreated hook, then observeViewModel, and registers a local
 * broadcast receiver. That receiver finishes the activity when the back-to-home action arrives,
 * and onDestroy unregisters it, so open activities of this kind close together on that broadcast.
 */
package com.evtetec.hkdlcore.views.bases

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewbinding.ViewBinding
import com.evtetec.hkdlcore.constants.CoreConstant
import com.evtetec.hkdlcore.views.interfaces.ViewBindingOwner
import com.evtetec.wdpro.commons.CommonsBaseActivity

abstract class HKDLBaseActivity<Binding : ViewBinding> : CommonsBaseActivity(), ViewBindingOwner<Binding> {
    /**
     * Assigned in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    override lateinit var binding: Binding

    open fun observeViewModel() {}

    abstract fun Binding.onViewCreated()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = createViewBinding(layoutInflater)
        setContentView(binding.root)
        // Runs after setContentView and before observeViewModel, so the views are set up before
        // any observer touches them.
        binding.onViewCreated()
        observeViewModel()
        LocalBroadcastManager.getInstance(this).registerReceiver(broadCastReceiver, IntentFilter("BROADCAST_INTENT_FILTER_ACTION"))
    }

    /**
     * Unregisters the receiver registered in onCreate().
     */
    open override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadCastReceiver)
    }

    private val broadcastIntentFilter: IntentFilter by lazy {
        IntentFilter("BROADCAST_INTENT_FILTER_ACTION")
    }

    // Finishes this activity when a back-to-home broadcast arrives
    private val broadCastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(contxt: Context?, intent: Intent?) {
            intent?.getSerializableExtra("BROADCAST_ACTION_KEY")
            // Compares the extra with equals against the constant; a null intent or a missing
            // extra gives null, and nothing happens.
            when (intent?.getSerializableExtra("BROADCAST_ACTION_KEY")) {
                CoreConstant.BroadcastAction.BROADCAST_BACK_TO_HOME -> {
                    finish()
                }
            }
        }
    }

}
