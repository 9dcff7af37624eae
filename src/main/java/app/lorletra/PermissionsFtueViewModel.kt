/*
 * Drives a single-permission first-run screen. load picks the flow from the repository and
 * resolves its deep-link action, then either completes at once or publishes screen state through
 * content and records analytics. doc and ftueLob are lateinit and set only by a successful load,
 * so onFlowStarted, the override helpers and onBackPressed need that load first. When the action's
 * url is "override", closing the screen stores the current time under MAP_PERMISSION_LAST_SHOWN_AT
 * in PrefsStore.
 */
package app.lorletra

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.zalnotix.ActionModel2
import app.zalnotix.PermissionSettingsRouter
import app.zalnotix.PermissionViewModel
import app.zalnotix.toCtaPair
import app.zalnotix.toSinglePermission
import app.glue.PrefsStore
import com.evtetec.wdpro.analytics.AnalyticsHelper
import com.evtetec.wdpro.commons.DateUtils
import com.evtetec.wdpro.facility.feature.permissions.PermissionsRepository
import com.evtetec.wdpro.facility.feature.permissions.model.FlowModel
import com.evtetec.wdpro.facility.feature.permissions.model.SingleModel

open class PermissionsFtueViewModel(
    private val applicationContext: Context,
    repository: PermissionsRepository,
    ftueActionHelper: PermissionSettingsRouter,
    analyticsHelper: AnalyticsHelper
) : PermissionViewModel(repository, ftueActionHelper, analyticsHelper) {
    private val contentData = MutableLiveData<SinglePermissionState>()

    private var successUrl: String? = null

    val content: LiveData<SinglePermissionState>
        get() = contentData

    /**
     * Recomputed from doc on every read, so it follows any later assignment of doc.
     */
    private val action: ActionModel2
        get() = doc.action.toCtaPair()

    open lateinit var doc: SingleModel
    open lateinit var ftueLob: FlowModel

    public override fun onFlowStarted() {
        updateContent(handleDeepLinkAction(action))
    }

    private fun saveLastShownTime() {
        PrefsStore.putLong(applicationContext, "MAP_PERMISSION_LAST_SHOWN_AT", DateUtils.now().time)
    }

    private fun updateContent(isInState: Boolean) {
        contentData.value = doc.toSinglePermission(isInState)
    }

    fun completeIfOverride() {
        if (doc.action.url == "override") {
            saveLastShownTime()
            finish()
        }
    }

    fun completeIfOverrideAndFinish() {
        if (doc.action.url == "override") {
            saveLastShownTime()
            completeSuccess()
            finish()
        }
    }

    open fun load(lobId: String, successUrl: String?) {
        setSuccessUrl(successUrl)
        // An unknown LOB leaves the flow untouched.
        val lob = getRepository().getLOB(lobId) ?: return
        ftueLob = lob
        // Throws if the repository returns a FlowModel that is not a SingleModel.
        doc = lob as SingleModel

        // If handleDeepLinkAction returns true, the screen finishes as a success without
        // publishing content; otherwise content is built with false and state analytics are sent.
        val complete = handleDeepLinkAction(action)
        if (complete) {
            completeSuccess()
            finish()
        } else {
            updateContent(false)
            trackStateAnalytics(doc.stateAnalytics)
        }
    }

    override fun getFlowModel(): FlowModel = ftueLob

    override fun getSuccessTarget(): String? = successUrl

    open fun setSuccessUrl(url: String?) {
        successUrl = url
    }

    override fun onBackPressed() {
        super.onBackPressed()
        if (doc.action.url == "override") {
            saveLastShownTime()
            getMutableResult().value = 99
        }
    }

    companion object
}
