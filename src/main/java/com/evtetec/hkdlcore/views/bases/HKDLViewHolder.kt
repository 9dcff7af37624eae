/*
 * Wraps a view binding as a RecyclerView row that is also a LifecycleOwner, so observers can be
 * scoped to one row. The adapter must call the three hooks to move the row's lifecycle, and the
 * core config is field-injected at construction.
 */
package com.evtetec.hkdlcore.views.bases

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Lifecycle.Event.ON_DESTROY
import androidx.lifecycle.Lifecycle.Event.ON_RESUME
import androidx.lifecycle.Lifecycle.Event.ON_STOP
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.evtetec.hkdlcore.di.HKDLCoreConfig
import com.evtetec.hkdlcore.di.HKDLModuleInjector
import com.evtetec.hkdlcore.di.interfaces.HKDLCoreComponentProvider
import javax.inject.Inject

class HKDLViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root), LifecycleOwner {

    private val lifecycleRegistry by lazy {
        LifecycleRegistry(this)
    }
    @Inject
    lateinit var config: HKDLCoreConfig

    /**
     * Injection only happens when the application context implements HKDLCoreComponentProvider;
     * otherwise config stays unset and reading it throws UninitializedPropertyAccessException.
     */
    init {
        (itemView.context.applicationContext as? HKDLCoreComponentProvider)?.getHKDLCoreComponent()?.inject(this)
    }

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    /**
     * Jumps straight to RESUMED, and LifecycleRegistry walks observers through CREATED and STARTED
     * on the way up.
     */
    fun onBindViewHolder() {
        lifecycleRegistry.handleLifecycleEvent(ON_RESUME)

    }

    fun onViewDetachedFromWindow() {
        lifecycleRegistry.handleLifecycleEvent(ON_DESTROY)
    }

    fun onViewRecycled() {
        lifecycleRegistry.handleLifecycleEvent(ON_STOP)
    }
}
