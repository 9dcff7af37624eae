/*
 * View model that resolves a step-by-step document for one feature and permission from the
 * repository and publishes it as FtueContent. loadStepByStep must succeed before onFlowStarted or
 * getFlowModel run, since they read the lateinit doc and ftueLob. Completion comes from
 * handleDeepLinkAction on the document's action and is recomputed each time the flow starts.
 */
package lorletra

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.zalnotix.PermissionSettingsRouter
import app.zalnotix.PermissionViewModel
import app.zalnotix.toCtaPair
import app.zalnotix.toStepByStepSingle
import com.evtetec.wdpro.analytics.AnalyticsHelper
import com.evtetec.wdpro.facility.feature.permissions.PermissionsRepository
import com.evtetec.wdpro.facility.feature.permissions.model.FlowModel
import com.evtetec.wdpro.facility.feature.permissions.model.MultiModel
import com.evtetec.wdpro.facility.feature.permissions.model.SingleModel
import com.evtetec.wdpro.facility.feature.permissions.model.StepByStepSingleModel

/**
 * Loads a step by step document
 */
class StepByStepViewModel(
    repository: PermissionsRepository,
    ftueActionHelper: PermissionSettingsRouter,
    analyticsHelper: AnalyticsHelper
) :
    PermissionViewModel(repository, ftueActionHelper, analyticsHelper) {

    /**
     * Both are set only by loadStepByStep; if the repository returns no document they stay
     * uninitialized and reading them throws UninitializedPropertyAccessException.
     */
    lateinit var doc: StepByStepSingleModel
    var successUrl: String? = null
    lateinit var ftueLob: FlowModel

    /**
     * The mutable source stays private; the fragment observes the read-only content view of it.
     */
    private val _content = MutableLiveData<FtueContent>()
    val content: LiveData<FtueContent>
        get() = _content

    /**
     * Recomputes completion from the document's action and republishes, so restarting the flow
     * refreshes the bound button state.
     */
    override fun onFlowStarted() {
        handleDeepLinkAction(doc.action.toCtaPair()).also {
            updateContent(it)
        }
    }

    override fun getSuccessTarget(): String? = successUrl

    override fun getFlowModel(): FlowModel = ftueLob

    private fun updateContent(isComplete: Boolean) {
        // Uses setValue, so it must run on the main thread.
        _content.value = doc.toStepByStepSingle(isComplete)
    }

    fun loadStepByStep(lobId: String, successUrl: String?, permissionId: String?) {
        // Stored before the lookup, so it is kept even when no document is found.
        this.successUrl = successUrl
        getRepository().getLOB(lobId)?.also { document ->

            ftueLob = document

            // Picks the document by type: SingleModel must carry a StepByStepSingleModel,
            // MultiModel needs a permission whose id equals permissionId (the first match wins if
            // ids repeat), and any other type throws. ftueLob is already assigned when any of
            // these throws.
            doc = when (document) {
                is SingleModel -> document.stepByStep as? StepByStepSingleModel
                    ?: throw IllegalStateException("Single StepByStep not defined")
                is MultiModel -> {
                    val permission = document.permissions
                        .firstOrNull { it.id == permissionId }
                        ?: throw IllegalArgumentException("No match for permissionId=$permissionId")
                    permission.stepByStep ?: throw IllegalStateException("Multi item StepByStep not defined")
                }
                else -> throw IllegalStateException("Unknown document type ${document::class.simpleName}")
            }

            // The Boolean from handleDeepLinkAction becomes isComplete for the first content
            // emission.
            handleDeepLinkAction(doc.action.toCtaPair()).also {
                updateContent(it)
            }

            // Analytics are tracked once per successful load, after content is published.
            trackStateAnalytics(doc.stateAnalytics)
        }
    }
}
