/*
 * Base for screen view models that run an Input through the suspend reduce and fold the resulting
 * Output into one state value in LiveData through consume. dispatch launches the work in
 * viewModelScope, applies the result with update, then calls onSuccess, and sends failures to
 * onError or to error. A task counter raised around dispatches drives isProcessing. The class is
 * its own LifecycleOwner: it is resumed at construction and destroyed in onCleared.
 */
package com.evtetec.hkdlcore.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.livedata.mapLiveData
import com.evtetec.hkdlcore.analytics.AnalyticsTracker
import com.evtetec.hkdlcore.extensions.distinctUntilChanged
import com.evtetec.hkdlcore.extensions.localize
import com.evtetec.hkdlcore.views.bases.HKDLBaseFragment
import com.evtetec.wdpro.commons.di.CommonsComponent
import com.evtetec.wdpro.commons.di.CommonsComponentProvider
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

abstract class HKDLBaseViewModel<Input, Output, ViewModel>(application: Application) : AndroidViewModel(application),
    LifecycleOwner {

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    private val lifecycleRegistry: LifecycleRegistry by lazy { LifecycleRegistry(this) }

    /**
     * Moves the registry to RESUMED during construction, so observers bound with this view model
     * as owner get values at once.
     */
    init {
        this.lifecycleRegistry!!.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
    }

    /**
     * Lazy so the abstract defaultViewModel, which a subclass sets only after this constructor
     * runs, is read on first access and not during construction.
     */
    private val viewModelData: MutableLiveData<ViewModel> by lazy { MutableLiveData(this@HKDLBaseViewModel.defaultViewModel) }

    protected val viewModel: MutableLiveData<ViewModel>
        get() = this.viewModelData

    protected abstract val defaultViewModel: ViewModel

    protected val jobs: MutableList<Job> by lazy { mutableListOf<Job>() }
    protected val _error: MutableLiveData<Throwable> by lazy { MutableLiveData<Throwable>() }
    val error: LiveData<Throwable>
        get() = _error
    protected val _tasks: MutableLiveData<Int> by lazy { MutableLiveData<Int>(0) }
    val isProcessing: LiveData<Boolean>
        get() = _tasks.mapLiveData { it > 0 }.distinctUntilChanged()

    var fragment: HKDLBaseFragment<*>? = null

    val current: ViewModel
        get() = viewModel.value!!

    val analyticsTracker: AnalyticsTracker
        get() {
            return AnalyticsTracker(this.commonsComponent.analyticsHelper)
        }
    private val commonsComponent: CommonsComponent
        get() = (getApplication<Application>() as CommonsComponentProvider).commonsComponent

    /**
     * only picks a slice of the state, and distinctUntilChanged means observer hears only when
     * that slice changes, not on every update.
     */
    fun <T> observe(only: (ViewModel) -> T = { it as T }, by: LifecycleOwner, observer: Observer<T>) {
        this.viewModel.mapLiveData { only(it) }.distinctUntilChanged().observe(by, observer)
    }

    fun addTaskCount() {
        this._tasks.value = this._tasks.value!! + 1
    }

    fun reduceTaskCount() {
        this._tasks.value = this._tasks.value!! - 1
    }

    fun dispatch(
        input: Input,
        captureLoading: Boolean = false,
        onError: ((Throwable) -> Unit)? = null,
        onSuccess: (Output) -> Unit = {}
    ) {
        if (captureLoading) addTaskCount()
        // Any failure from reduce, update or onSuccess reaches this handler. It goes to onError
        // when one is given, otherwise to error.
        val errorHandler = CoroutineExceptionHandler { _, exception ->
            onError?.invoke(exception) ?: _error.setValue(exception)
        }
        viewModelScope.launch(errorHandler) {
            var job: Job? = null
            try {
                val deferred = async { input.reduce() }.also { job = it; jobs.add(it) }
                deferred.await().also {
                    update(it)
                    onSuccess(it)
                }
            } finally {
                job?.also { jobs.remove(it) }
                if (captureLoading) reduceTaskCount()
            }
        }
    }

    protected fun update(output: Output) {
        this.viewModel.value = this.viewModel.value!!.consume(output)
    }

    protected fun clearAllJobs() {
        for (job in jobs) {
            job.cancel()
        }
        jobs.clear()
    }

    abstract suspend fun Input.reduce(): Output
    abstract fun ViewModel.consume(output: Output): ViewModel

    override fun onCleared() {
        this.lifecycleRegistry!!.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        super.onCleared()
    }

    fun localize(key: String): String = getApplication<Application>().localize(key)
}
