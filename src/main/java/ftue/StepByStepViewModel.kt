/*
 * Loads a flow document by id, takes its step-by-step part, and publishes it as LiveData content
 * with a completion flag derived from the part's deep-link action. loadDocument must run first,
 * because it fills the lateinit fields that onFlowStarted and getFlowModel read; calling those
 * earlier throws. onFlowStarted repeats the deep-link check on the stored part and republishes it.
 * The success URL is only kept so that getSuccessTarget can return it.
 */
package ftue

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.zalnotix.PermissionSettingsRouter
import app.zalnotix.PermissionViewModel
import app.zalnotix.toCtaPair
import app.zalnotix.toStepByStepHalf

import com.evtetec.wdpro.analytics.AnalyticsHelper

import com.evtetec.wdpro.facility.feature.permissions.PermissionsRepository
import com.evtetec.wdpro.facility.feature.permissions.model.FlowModel
import com.evtetec.wdpro.facility.feature.permissions.model.HalfModel
import com.evtetec.wdpro.facility.feature.permissions.model.StepByStepHalfModel

class StepByStepViewModel(
    repository: PermissionsRepository,
    ftueActionHelper: PermissionSettingsRouter,
    analyticsHelper: AnalyticsHelper
) : PermissionViewModel(repository, ftueActionHelper, analyticsHelper) {

    /**
     * Set on every loadDocument call, even when the lookup then fails.
     */
    private var successUrl: String? = null

    lateinit var ftueLob: FlowModel
    lateinit var doc: StepByStepHalfModel

    private val _content = MutableLiveData<StepByStepHalfModel2>()
    val content: LiveData<StepByStepHalfModel2>
        get() = _content

    private fun updateContent(isComplete: Boolean) {
        _content.value = doc.toStepByStepHalf (isComplete)
    }

    override fun onFlowStarted() {
        val stepCta = doc.action.toCtaPair()
        val isComplete = handleDeepLinkAction(stepCta)
        updateContent(isComplete)
    }

    override fun getSuccessTarget(): String? = successUrl

    fun loadDocument(lobId: String, successUrl: String?) {
        setSuccessUrl(successUrl)
        // The local doc shadows the property, hence this.doc below; a null lookup returns before
        // ftueLob or doc are set.
        val doc = getRepository().getLOB(lobId) ?: return
        ftueLob = doc

        // Only HalfModel documents are accepted; any other type, or a missing or differently typed
        // stepByStep, throws IllegalStateException.
        when (doc) {
            is HalfModel -> {
                val stepByStep = doc.stepByStep as? StepByStepHalfModel
                checkNotNull(stepByStep) { "Must define Step by Step" }
                this.doc = stepByStep
                val stepCta = this.doc.action.toCtaPair()
                val isComplete = handleDeepLinkAction(stepCta)
                updateContent(isComplete)
                trackStateAnalytics(this.doc.stateAnalytics)
            }
            else -> error("Unknown document type ${doc::class.simpleName}")
        }
    }

    fun setSuccessUrl(url: String?) {
        successUrl = url
    }

    override fun getFlowModel(): FlowModel = ftueLob
}
