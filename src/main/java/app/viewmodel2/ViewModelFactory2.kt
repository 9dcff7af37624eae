package app.viewmodel2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import javax.inject.Provider

class ViewModelFactory2
@Inject
constructor(
    private val providers: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>,
) : ViewModelProvider.Factory {

  @Suppress("UNCHECKED_CAST")
  override fun <T : ViewModel> create(modelClass: Class<T>): T {
    // Falls back to the first registered provider whose class is a subtype of the requested one.
    val provider =
        providers[modelClass]
            ?: providers.entries.find { (key, _) -> modelClass.isAssignableFrom(key) }?.value
    // Throws NullPointerException when no provider is registered for the exact class or for any of
    // its subtypes. The cast to T is unchecked.
    return provider!!.get() as T
  }
}
