/*
 * Base fragment showing a RecyclerView inside a SwipeRefreshLayout. Subclasses must give an
 * adapter. A refresh listener they may give switches pull-to-refresh on, and a view model they may
 * give has its isProcessing state drive the spinner. The layout's toolbar is made visible only
 * when getHKDLToolbar is called.
 */
package com.evtetec.commerce.hkdlcommercelib.features.base

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.evtetec.commerce.hkdlcommercelib.databinding.CommerceBaseRecyclerViewBinding
import com.evtetec.hkdlcore.extensions.visible
import com.evtetec.hkdlcore.viewmodels.HKDLBaseViewModel
import com.evtetec.hkdlcore.views.bases.HKDLBaseFragment
import com.evtetec.hkdlcore.views.components.HKDLToolbar

abstract class BaseRecyclerViewFragment : HKDLBaseFragment<CommerceBaseRecyclerViewBinding>() {

  open val viewModel: HKDLBaseViewModel<*, *, *>? = null
  open val refreshListener: SwipeRefreshLayout.OnRefreshListener? = null

  override fun createViewBinding(layoutInflater: LayoutInflater): CommerceBaseRecyclerViewBinding =
      CommerceBaseRecyclerViewBinding.inflate(layoutInflater)

  abstract fun getAdapter(): RecyclerView.Adapter<*>

  override fun CommerceBaseRecyclerViewBinding.onViewCreated() {
    recyclerView.adapter = getAdapter()
    // Without a listener, pulling is disabled, so the spinner appears only when isProcessing sets
    // isRefreshing.
    refresher.isEnabled = refreshListener != null
    refresher.setOnRefreshListener(refreshListener)
  }

  fun getHKDLToolbar(): HKDLToolbar {
    return this.binding.toolBar.apply { visible() }
  }

  override fun observeViewModel() {
    super.observeViewModel()
    // With no view model, nothing is observed and the spinner never shows from here.
    viewModel?.isProcessing?.observe(this) { show ->
      // refresh state
      binding.refresher.isRefreshing = show
    }
  }
}
