/*
 * Creates a fragment's view binding on demand and caches it for the current view. At construction
 * it observes the fragment lifecycle. On fragment create, it starts watching each new view
 * lifecycle owner and attaches an observer to it that clears the cache when that view is
 * destroyed. On fragment destroy, it stops watching. getValue builds the binding from the current
 * view through the factory and reuses it while the view stays the same.
 */
package app.ui.utils

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * System that allows to implicitly get a ViewBinding Instance on a fragment.
 *
 * The binding is created for the fragment's current view and cached until that view's lifecycle is destroyed.
 */
class FragmentViewBindingDelegate<T: ViewBinding> (
    val fragment: Fragment,
    private val viewBindingFactory: (View) -> T
): ReadOnlyProperty<Fragment, T> {

    private var binding: T? = null
    /**
     * Records the view the cached binding came from, so a recreated view gets a new binding even
     * if the clearing callback has not run yet.
     */
    private var bindedView: View? = null

    /**
     * Receives null once the view is gone; only non-null owners get the observer that clears the
     * cache.
     */
    private val viewLifecycleOwnerLiveDataObserver =
        Observer<LifecycleOwner?> { viewLifecycleOwner ->
            viewLifecycleOwner?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    this@FragmentViewBindingDelegate.binding = null
                    this@FragmentViewBindingDelegate.bindedView = null
                }
            })
        }

    init {
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                // Registered in onCreate, before any view exists, so the first view owner is not
                // missed.
                fragment.viewLifecycleOwnerLiveData.observeForever(viewLifecycleOwnerLiveDataObserver)
            }

            override fun onDestroy(owner: LifecycleOwner) {
                fragment.viewLifecycleOwnerLiveData.removeObserver(viewLifecycleOwnerLiveDataObserver)
            }
        })
    }

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        val cachedBinding= binding
        // requireView throws when the fragment currently has no view.
        val currentView = thisRef.requireView()

        // The cache is used only when the binding was built for this exact view instance.
        if (cachedBinding != null && bindedView == currentView)
            return cachedBinding

        if (fragment.viewLifecycleOwner.lifecycle.currentState >= Lifecycle.State.INITIALIZED){
            // Rebinding replaces any binding left over from an earlier view.
            binding = viewBindingFactory(currentView)
            bindedView=currentView
            return binding!!
        }
        else throw IllegalStateException("Should not attempt to get bindings when Fragment views are destroyed.")
    }
}
