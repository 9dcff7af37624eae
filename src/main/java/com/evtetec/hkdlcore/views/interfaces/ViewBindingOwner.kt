package com.evtetec.hkdlcore.views.interfaces

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding

/**
 * Binding is unset until an owner stores the one createViewBinding returns.
 */
interface ViewBindingOwner<Binding: ViewBinding> {

    var binding: Binding
    // Creates the view binding for this owner
    fun createViewBinding(layoutInflater: LayoutInflater): Binding
}
