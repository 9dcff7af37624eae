/*
 * Loads a half-style flow by id from the permissions repository, then either completes and
 * finishes at once when handleDeepLinkAction returns true for the flow's action pair, or publishes
 * an incomplete model for the fragment and records state analytics. loadLob must run first: doc
 * and ftueLob stay uninitialized until a flow is found, so onFlowStarted and getFlowModel throw
 * before that.
 */
package app.zalnotix.halfstack

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.zalnotix.PermissionSettingsRouter
import app.zalnotix.PermissionViewModel
import app.zalnotix.toCtaPair
import app.zalnotix.toHalfPermission
import com.evtetec.wdpro.analytics.AnalyticsHelper
import com.evtetec.wdpro.facility.feature.permissions.PermissionsRepository
import com.evtetec.wdpro.facility.feature.permissions.model.FlowModel
import com.evtetec.wdpro.facility.feature.permissions.model.HalfModel
import javax.inject.Inject

class HalfStackViewModel @Inject constructor(
    repository: PermissionsRepository,
    ftueActionHelper: PermissionSettingsRouter,
    analyticsHelper: AnalyticsHelper
) : PermissionViewModel(repository, ftueActionHelper, analyticsHelper) {

    private var successUrl: String? = null

    private val halfStackContent = MutableLiveData<HalfStackModel>()

    private lateinit var doc: HalfModel
    lateinit var ftueLob: FlowModel

    fun getHalfStackContent(): LiveData<HalfStackModel> = halfStackContent

    override fun getSuccessTarget(): String? {
        return successUrl
    }

    override fun getFlowModel() = ftueLob

    override fun onFlowStarted() {
        val pair = doc.action.toCtaPair()
        // Republishes the model, with the completion flag taken from handleDeepLinkAction.
        updateHalfStack(handleDeepLinkAction(pair))
    }

    private fun updateHalfStack(isComplete: Boolean) {
        halfStackContent.value = doc.toHalfPermission(isComplete)
    }

    internal fun loadLob(lobId: String, successTarget: String?) {
        successUrl = successTarget
        val lob = getRepository().getLOB(lobId)
        // When the repository has no flow for the id, nothing is stored or posted.
        lob?.let { model: FlowModel ->
            ftueLob = model
            // A flow model that is not a HalfModel throws ClassCastException here.
            doc = model as HalfModel
            val pair = doc.action.toCtaPair()
            if (handleDeepLinkAction(pair)) {
                completeSuccess()
                super.finish()
            } else {
                updateHalfStack(false)
                super.trackStateAnalytics(doc.stateAnalytics)
            }
        }
    }
}
