/*
 * Drives a multi-permission flow. loadLob fetches a flow model by id, stores it as both the flow
 * model and the multi-permission document, and then either finishes at once, when the needed
 * actions are already done, or publishes content for the screen. Each permission counts as
 * complete when handleDeepLinkAction returns true for its action. multiContent carries the items
 * together with overall and required-only completion flags. A model must be loaded before
 * onFlowStarted or onContinue, since both read the lateinit document.
 */
package app.zalnotix.permissions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.zalnotix.PermissionSettingsRouter
import app.zalnotix.PermissionViewModel
import app.zalnotix.toCtaPair
import app.zalnotix.toMultiPermission
import app.zalnotix.toPermissionItem
import com.evtetec.wdpro.analytics.AnalyticsHelper
import com.evtetec.wdpro.facility.feature.permissions.PermissionsRepository
import com.evtetec.wdpro.facility.feature.permissions.model.FlowModel
import com.evtetec.wdpro.facility.feature.permissions.model.MultiModel

class PermissionFlowViewModel(
    repository: PermissionsRepository,
    ftueActionHelper: PermissionSettingsRouter,
    analyticsHelper: AnalyticsHelper
) : PermissionViewModel(repository, ftueActionHelper, analyticsHelper) {
    val multiContent: LiveData<MultiPermissionModel>
        get() = mutableMultiContent
    private val mutableMultiContent = MutableLiveData<MultiPermissionModel>()
    override fun getFlowModel(): FlowModel = ftueLob
    override fun getSuccessTarget(): String? = successUrl

    private lateinit var doc: MultiModel
    private lateinit var ftueLob: FlowModel
    private var successUrl: String? = null

    /**
     * Returns true for an empty permission list.
     */
    private fun areAllActionsComplete(): Boolean = doc
        .permissions
        .all { handleDeepLinkAction(it.action.toCtaPair()) }

    /**
     * Only required entries count, so with no required permissions this is true.
     */
    private fun areRequiredActionsComplete(): Boolean = doc
        .permissions
        .filter { it.required }
        .all { handleDeepLinkAction(it.action.toCtaPair()) }

    private fun updateMultiContent(isComplete: Boolean, areRequiredCompleted: Boolean) {
        // Each item gets its own completion check, so handleDeepLinkAction runs once more for
        // every permission here.
        val permissions = doc.permissions.map { it.toPermissionItem(handleDeepLinkAction(it.action.toCtaPair())) }
        mutableMultiContent.value = doc.toMultiPermission(permissions, isComplete, areRequiredCompleted)
    }

    override fun onFlowStarted() {
        updateMultiContent(areAllActionsComplete(), areRequiredActionsComplete())
    }

    /**
     * dismiss runs whether or not success was recorded, so continuing with required items still
     * open closes the flow without completing it.
     */
    fun onContinue() {
        if (areRequiredActionsComplete()) {
            completeSuccess()
        }
        dismiss()
    }

    fun loadLob(lobId: String, successUrl: String?, ignoreOptionals: Boolean) {
        setSuccessUrl(successUrl)
        val lob = getRepository().getLOB(lobId)
        // If no model is found, only the success URL changes and doc stays uninitialized.
        lob?.let {
            setFtueLob(lob)
            // The cast throws if the loaded model is not a MultiModel.
            doc = lob as MultiModel
            //In some cases, permission flows can be started even if all actions are complete. Check for
            //isComplete and finish the flow if it is. With ignoreOptionals set, only the required
            //actions need to be complete.
            val areRequiredComplete = areRequiredActionsComplete()
            // Example: with one required and one optional permission and only the required one
            // done, ignoreOptionals true finishes the flow, while false shows the screen.
            val isComplete =
                if(ignoreOptionals) areRequiredComplete else areAllActionsComplete()
            if(isComplete) {
                completeSuccess()
                finish()
            } else {
                //We aren't complete so show the initial screen of the flow.
                updateMultiContent(false, areRequiredComplete)
                // Screen analytics are tracked only on the path that shows the flow.
                trackStateAnalytics(doc.stateAnalytics)
            }
        }
    }

    fun setFtueLob(ftueLob: FlowModel) {
        this.ftueLob = ftueLob
    }

    fun setSuccessUrl(successUrl: String?) {
        this.successUrl = successUrl
    }
}
