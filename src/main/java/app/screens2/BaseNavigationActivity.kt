/*
 * Hosts a navigation graph: once the view exists it finds the NavHostFragment, inflates the graph
 * from getGraphResID and sets it with the start arguments that customNavigation returns.
 */
package app.screens2

import android.os.Bundle
import android.view.LayoutInflater
import androidx.annotation.CallSuper
import androidx.annotation.NavigationRes
import androidx.navigation.NavGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.evtetec.hkdlcore.views.bases.HKDLBaseActivity
import app.ui.binding.FragmentHostBinding
import app.ui.binding.SpinnerBinding

abstract class BaseNavigationActivity : HKDLBaseActivity<FragmentHostBinding>() {

    override fun createViewBinding(layoutInflater: LayoutInflater) =
        FragmentHostBinding.inflate(layoutInflater)

    @CallSuper
    override fun FragmentHostBinding.onViewCreated() {
        // Start up the navigation for the main fragment
        val navFragment =
            supportFragmentManager.fragments.firstNotNullOf { it as? NavHostFragment }
        navFragment.findNavController().apply {
            navInflater.inflate(getGraphResID()).also { setGraph(it, it.customNavigation()) }
        }
    }

    fun getLoadingView(): SpinnerBinding = binding.header

    /**
     * Override and return the Resource ID of the Navigation Graph to inflate in the NavHost.
     */
    @NavigationRes
    abstract fun getGraphResID(): Int

    /**
     * Returns no start arguments by default; because it is a NavGraph extension, overrides can
     * also modify the graph before setGraph runs.
     */
    open fun NavGraph.customNavigation(): Bundle? = null
}
