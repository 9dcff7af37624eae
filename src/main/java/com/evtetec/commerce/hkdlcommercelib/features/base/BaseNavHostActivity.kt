/*
 * Base activity that inflates the shared nav-host layout. Once its views exist, it loads the
 * subclass's navigation graph into the first NavHostFragment held by the fragment manager.
 * getLoadingView exposes the layout's loading block.
 */
package com.evtetec.commerce.hkdlcommercelib.features.base

import android.os.Bundle
import android.view.LayoutInflater
import androidx.navigation.NavGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.evtetec.commerce.hkdlcommercelib.databinding.CommerceLoadingBinding
import com.evtetec.commerce.hkdlcommercelib.databinding.CommerceNavHostBinding
import com.evtetec.hkdlcore.views.bases.HKDLBaseActivity

abstract class BaseNavHostActivity : HKDLBaseActivity<CommerceNavHostBinding>() {
  override fun createViewBinding(layoutInflater: LayoutInflater): CommerceNavHostBinding =
      CommerceNavHostBinding.inflate(layoutInflater)

  override fun CommerceNavHostBinding.onViewCreated() {
    // firstNotNullOf throws NoSuchElementException when no NavHostFragment has been added, so the
    // layout must already contain one at this point.
    supportFragmentManager.fragments.firstNotNullOf { it as? NavHostFragment }.run {
      val navController = this.findNavController()
      val graph = navController.navInflater.inflate(getGraphResID())
      navController.setGraph(graph, graph.customNavigation())
    }
  }

  abstract fun getGraphResID(): Int

  /**
   * Receives the inflated graph before it is set. The returned Bundle is passed as the start
   * destination's arguments; null gives none.
   */
  open fun NavGraph.customNavigation(): Bundle? = null

  fun getLoadingView(): CommerceLoadingBinding = this.binding.loading
}
