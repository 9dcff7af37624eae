/*
 * Gives fragments a view model that is created in onAttach from the injected factory. Subclasses
 * supply createViewModel and may override onBeforeViewModelInit, which runs just before it.
 */
package app.viewmodel2

import androidx.lifecycle.ViewModelProvider
import com.evtetec.wdpro.commons.BaseFragment
import javax.inject.Inject

abstract class BaseViewModelFragment<V : Any> : BaseFragment() {

  abstract fun createViewModel(factory: ViewModelProvider.Factory): V

  @Inject
  lateinit var viewModelFactory: ViewModelProvider.Factory

  /**
   * Reading viewModel before onAttach throws UninitializedPropertyAccessException.
   */
  private lateinit var viewModelImpl: V

  protected val viewModel: V
    get() = viewModelImpl

  override fun onAttach(context: android.content.Context) {
    super.onAttach(context)

    onBeforeViewModelInit()

    // viewModelFactory is lateinit, so it must be injected before this line runs.
    viewModelImpl = createViewModel(viewModelFactory)
  }

  open fun onBeforeViewModelInit() {}
}
