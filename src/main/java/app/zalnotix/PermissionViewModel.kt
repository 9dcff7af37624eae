/*
 * Holds the shared state of a permission flow screen as LiveData streams that the UI observes:
 * dismissal, finishing, success target, activity result, location status and permanent denial.
 * Subclasses supply the flow model and success target and call the protected helpers as the flow
 * moves forward. The permission result callback updates the location and denial streams from the
 * first map entries. The success path emits at most once per instance because of a flag. LiveData
 * value setters are used throughout, so these methods must run on the main thread.
 */
package app.zalnotix

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evtetec.wdpro.analytics.AnalyticsHelper
import com.evtetec.wdpro.facility.feature.permissions.PermissionsRepository
import com.evtetec.wdpro.facility.feature.permissions.model.FlowModel
import com.evtetec.wdpro.facility.model.DynamicAnalytics
import com.evtetec.wdpro.support.dashboard.Action
import permission.Permission

abstract class PermissionViewModel(
    private val repository: PermissionsRepository,
    private val ftueActionHelper: PermissionSettingsRouter,
    private val analyticsHelper: AnalyticsHelper,
) : ViewModel() {
    /**
     * Nullable, so an observer may receive null as well as true.
     */
    private val shouldFinish: MutableLiveData<Boolean?> = MutableLiveData()
    private val isDismissed: MutableLiveData<Boolean> = MutableLiveData()
    private val locationPermissionRequested: MutableLiveData<Boolean> = MutableLiveData()
    private val onSuccess: MutableLiveData<String> = MutableLiveData()
    private val result: MutableLiveData<Int> = MutableLiveData()
    private val hasLocation: MutableLiveData<Boolean> = MutableLiveData()
    private val permanentlyDenied: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Guards completeSuccess so the success target and RESULT_OK are emitted at most once.
     */
    private var successDone = false

    open fun onFlowStarted() {}

    /**
     * Reads only the first entry of each map; when either map is empty it returns false and
     * changes no state. For example, {LOCATION: false} with rationale {LOCATION: false} sets
     * permanentlyDenied to true and returns false.
     */
    open fun onPermissionsResult(isGranted: Map<String, Boolean>, shouldShowRationale: Map<String, Boolean>): Boolean {
        if (isGranted.isNotEmpty() && shouldShowRationale.isNotEmpty()) {
            val entryGranted = isGranted.entries.first()
            if (entryGranted.value) {
                markLocationGranted(isGranted)
            }
            if (!entryGranted.value && !shouldShowRationale.entries.first().value) {
                permanentlyDenied.value = true
            }
            return entryGranted.value
        }
        return false
    }

    /**
     * hasLocation becomes true only when the first granted key is the location permission and the
     * router also reports the "location" action as satisfied; otherwise it is left unchanged
     * rather than set to false.
     */
    private fun markLocationGranted(isGranted: Map<String, Boolean>) {
        val firstEntry = isGranted.entries.first()
        if (firstEntry.key == Permission.LOCATION.permissionName && ftueActionHelper.isActionSatisfied("location")) {
            hasLocation.value = true
        }
    }

    /**
     * A null analytics object logs nothing, and a missing action name is logged as "not set".
     */
    fun trackAnalytics(analytics: DynamicAnalytics?) {
        analytics?.let {
            analyticsHelper.logAction(analytics.action ?: "not set", analytics.data)
        }
    }

    /**
     * The state is tagged with the runtime subclass's canonical name, not PermissionViewModel.
     */
    protected fun trackStateAnalytics(analytics: DynamicAnalytics?) {
        analytics?.let {
            analyticsHelper.logState(
                analytics.state ?: "not set",
                this::class.java.canonicalName,
                analytics.data
            )
        }
    }

    abstract fun getSuccessTarget(): String?

    protected fun handleDeepLinkAction(action: ActionModel2): Boolean {
        val deepLink = action.getContent().action as? Action.DeepLink
        val url = if (deepLink != null) deepLink.url else ""
        return ftueActionHelper.isActionSatisfied(url)
    }

    /**
     * Dismisses without completing success, so no result or success target is emitted.
     */
    open fun onBackPressed() {
        isDismissed.value = true
    }


    /**
     * Success is completed before dismissal, so observers see the result before the dismissed
     * signal.
     */
    open fun finishWithSuccess() {
        completeSuccess()
        dismiss()
    }

    protected fun dismiss() {
        isDismissed.value = true
    }

    /**
     * Uses a separate stream from dismiss, so observers can treat finishing and dismissing
     * differently.
     */
    protected fun finish() {
        shouldFinish.value = true
    }

    /**
     * A null success target skips onSuccess but still sets the flag and RESULT_OK, so a later call
     * emits nothing.
     */
    fun completeSuccess() {
        if (!successDone) {
            getSuccessTarget()?.let { onSuccess.setValue(it) }
            successDone = true
            result.value = Activity.RESULT_OK
        }
    }

    fun markLocationPermissionRequested() {
        locationPermissionRequested.value = true
    }

    abstract fun getFlowModel(): FlowModel

    fun getShouldFinish(): LiveData<Boolean?> {
        return this.shouldFinish
    }

    fun getDismissed(): LiveData<Boolean> {
        return this.isDismissed
    }

    fun getLocationPermissionRequested(): LiveData<Boolean> {
        return this.locationPermissionRequested
    }

    fun getHasLocation(): LiveData<Boolean> {
        return this.hasLocation
    }

    fun getOnSuccess(): LiveData<String> {
        return this.onSuccess
    }

    fun getResult(): LiveData<Int> {
        return this.result
    }

    /**
     * Returns the same object as getResult, so subclass writes reach every result observer.
     */
    protected fun getMutableResult(): MutableLiveData<Int> {
        return this.result
    }

    fun getPermanentlyDenied(): LiveData<Boolean> {
        return this.permanentlyDenied
    }

    protected fun getRepository(): PermissionsRepository {
        return this.repository
    }
}
