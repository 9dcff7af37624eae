/*
 * Looks up a LOB by id in the permissions repository and publishes a DocArg through startLob,
 * which observers use to decide how to present the FTUE. startFlow picks a FlowStyle from the
 * action string and the LOB's model class. An unknown action, an unknown model class or a missing
 * LOB throws, and in those cases nothing is published.
 */
package app.zalnotix

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evtetec.wdpro.facility.feature.permissions.PermissionsRepository
import com.evtetec.wdpro.facility.feature.permissions.model.FlowModel
import com.evtetec.wdpro.facility.feature.permissions.model.HalfModel
import com.evtetec.wdpro.facility.feature.permissions.model.MultiModel
import com.evtetec.wdpro.facility.feature.permissions.model.SingleModel

class FtueViewModel(private val repository: PermissionsRepository) :
    ViewModel() {

    /**
     * The value is set directly, so startFlow must run on the main thread, because
     * LiveData.setValue requires it.
     */
    private val _startLob = MutableLiveData<DocArg>()

    val startLob: LiveData<DocArg>
        get() = _startLob

    /**
     * Initial entry point for the FTUE flow. Launches the provided LOB flow, either as a whole
     * ("ftue_start_lob") or step by step ("ftue_step_by_step").
     */
    fun startFlow(
        action: String,
        lobId: String,
        successUrl: String?,
        permissionId: String?,
        ignoreOptionals: Boolean
    ) {
        val lob: FlowModel? = repository.getLOB(lobId)
        if (lob != null) {
            // Only MultiModel forwards ignoreOptionals; Single and Half flows keep the DocArg
            // default of true. No style here receives a permissionId.
            when (action) {
                "ftue_start_lob" ->
                    _startLob.value = when (lob) {
                        is SingleModel -> DocArg(FlowStyle.FULL_SINGLE, lob.id, successUrl)
                        is HalfModel -> DocArg(FlowStyle.HALF_STACK, lob.id, successUrl)
                        is MultiModel -> DocArg(
                            FlowStyle.FULL_MULTIPLE,
                            lob.id,
                            successUrl,
                            ignoreOptionals = ignoreOptionals
                        )
                        else -> throw IllegalStateException("Unknown repository class $lob")
                    }

                "ftue_step_by_step" ->
                    _startLob.value = if (lob is HalfModel) {
                        // Only the step-by-step styles carry permissionId, so the flow can begin
                        // at a specific permission.
                        DocArg(FlowStyle.STEP_BY_STEP_HALF, lob.id, successUrl, permissionId)
                    } else {
                        // Every model that is not a HalfModel, MultiModel included, runs as a
                        // single step-by-step flow.
                        DocArg(FlowStyle.STEP_BY_STEP_SINGLE, lob.id, successUrl, permissionId)
                    }

                else -> throw IllegalArgumentException("unexpected action: $action")
            }
        }
        // This check comes after the when block, so a missing LOB skips publishing and then throws
        // with the requested id.
        if (lob == null) {
            throw IllegalArgumentException("LOB not found: $lobId")
        }
    }
}
