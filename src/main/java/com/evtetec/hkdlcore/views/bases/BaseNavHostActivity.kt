/*
 * Inflates the shared nav-host layout and, once the view exists, sets the graph named by
 * graphResID on the first NavHostFragment in the fragment manager. The start arguments come from
 * the overridable customNavigation hook.
 */
package com.evtetec.hkdlcore.views.bases

import android.os.Bundle
import android.view.LayoutInflater
import androidx.navigation.NavGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.evtetec.hkdlcore.databinding.CoreLoadingBinding
import com.evtetec.hkdlcore.databinding.CoreNavHostBinding

abstract class BaseNavHostActivity: HKDLBaseActivity<CoreNavHostBinding>() {

    //region properties
    abstract val graphResID: Int
    //endregion

    //region override functions
    override fun createViewBinding(layoutInflater: LayoutInflater): CoreNavHostBinding {
        return CoreNavHostBinding.inflate(layoutInflater)
    }

    override fun CoreNavHostBinding.onViewCreated() {
        // firstNotNullOf throws if no NavHostFragment is attached yet, so the layout must already
        // hold the host when this runs.
        val navHost = supportFragmentManager.fragments.firstNotNullOf { it as? NavHostFragment }
        val navController = navHost.findNavController()
        val inflater = navController.navInflater
        val graph = inflater.inflate(graphResID)
        navController.setGraph(graph, graph.customNavigation())
    }
    //endregion

    //region public functions
    open fun NavGraph.customNavigation(): Bundle? {
        return null
    }

    fun getLoadingView(): CoreLoadingBinding {
        return binding.loading
    }
    //endregion
}
