/*
 * Base fragment for a refreshable list: it supplies the toolbar list binding, attaches the
 * subclass adapter and refresh listener once the view exists, and mirrors the optional view
 * model's processing flag into the refresh spinner.
 */
package app.screens2

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.evtetec.hkdlcore.viewmodels.HKDLBaseViewModel
import com.evtetec.hkdlcore.views.bases.HKDLBaseFragment
import app.ui.binding.ToolbarListBinding

abstract class BaseListFragment : HKDLBaseFragment<ToolbarListBinding>() {

    override fun createViewBinding(layoutInflater: LayoutInflater) =
        ToolbarListBinding.inflate(layoutInflater)

    override fun ToolbarListBinding.onViewCreated() {
        recyclerView.adapter = adapter
        // Pull-to-refresh is disabled when no listener is supplied, so the gesture does nothing.
        swipeRefresh.isEnabled = refreshListener != null
        swipeRefresh.setOnRefreshListener(refreshListener)
    }

    /**
     * Read during onViewCreated; a null value leaves the list without an adapter.
     */
    abstract val adapter: RecyclerView.Adapter<*>?
    open val viewModel: HKDLBaseViewModel<*, *, *>? = null
    open val refreshListener: SwipeRefreshLayout.OnRefreshListener? = null

    override fun observeViewModel() {
        super.observeViewModel()

        viewModel?.apply {
            // Nothing is observed when viewModel is null, so the spinner is never driven.
            isProcessing.observe(this@BaseListFragment) {
                binding.swipeRefresh.isRefreshing = it
            }
        }
    }
}
