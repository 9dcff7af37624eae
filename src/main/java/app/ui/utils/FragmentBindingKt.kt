/*
 * Lets a fragment declare its binding as `by fragmentViewBinding(SomeBinding::bind)`, which
 * returns a FragmentViewBindingDelegate.
 */
package app.ui.utils

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

fun <T : ViewBinding> Fragment.fragmentViewBinding(
    viewBindingFactory: (View) -> T
) = FragmentViewBindingDelegate(this, viewBindingFactory)
