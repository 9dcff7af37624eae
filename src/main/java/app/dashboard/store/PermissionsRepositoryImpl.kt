/*
 * Builds the permission-prompt model for one line of business from a permissions document read
 * through the sync manager in the configured channel. Each call reads the document, caches its
 * default permissions by id and keeps its Android section, then picks the flow whose id matches
 * and turns it into a half, single or multi model. Step lists and actions are looked up in the
 * Android section. Defaults and the Android section must be loaded before any builder runs, so the
 * builders are only reached through getLOB.
 */
package app.dashboard.store

import app.sync.Channel
import app.sync.DatabaseSyncManager
import com.evtetec.wdpro.facility.feature.permissions.PermissionsRepository
import com.evtetec.wdpro.facility.feature.permissions.dto.AndroidDTO
import com.evtetec.wdpro.facility.feature.permissions.dto.FlowDTO
import com.evtetec.wdpro.facility.feature.permissions.dto.MultiDTO
import com.evtetec.wdpro.facility.feature.permissions.dto.OverridesDTO
import com.evtetec.wdpro.facility.feature.permissions.dto.PermissionDTO
import com.evtetec.wdpro.facility.feature.permissions.dto.PermissionsDTO
import com.evtetec.wdpro.facility.feature.permissions.model.ActionModel
import com.evtetec.wdpro.facility.feature.permissions.model.FlowModel
import com.evtetec.wdpro.facility.feature.permissions.model.GradientDirection
import com.evtetec.wdpro.facility.feature.permissions.model.GradientModel
import com.evtetec.wdpro.facility.feature.permissions.model.HalfModel
import com.evtetec.wdpro.facility.feature.permissions.model.MultiModel
import com.evtetec.wdpro.facility.feature.permissions.model.PermissionItemModel
import com.evtetec.wdpro.facility.feature.permissions.model.SingleModel
import com.evtetec.wdpro.facility.feature.permissions.model.StepByStepHalfModel
import com.evtetec.wdpro.facility.feature.permissions.model.StepByStepModel
import com.evtetec.wdpro.facility.feature.permissions.model.StepByStepSingleModel
import com.evtetec.wdpro.facility.feature.permissions.model.StepModel
import com.evtetec.wdpro.facility.feature.permissions.model.TextModel

class PermissionsRepositoryImpl(
    private val database: DatabaseSyncManager,
    private val channel: Channel
) : PermissionsRepository {
    /**
     * Keyed by permission id and refilled on each build. A later entry with the same id replaces
     * an earlier one, and entries from earlier calls stay in the map.
     */
    private val defaults = mutableMapOf<String, PermissionDTO>()
    /**
     * Set on each build before any step or action lookup; loadSteps and findActionModel read it.
     */
    private lateinit var android: AndroidDTO

    /**
     * Any exception while building yields null. This covers an unknown lob, a missing default, a
     * missing action id, a flow with no type, or a missing document.
     */
    override fun getLOB(lob: String?): FlowModel? {
        return try {
            buildFlowModel(lob)
        } catch (_:Exception) {
            null
        }
    }

    private fun buildFlowModel (lob: String?): FlowModel? {
        val permissionsDto = fetchPermissions() ?: return null
        for (permission in permissionsDto.defaults)
            defaults[permission.id] = permission

        android = permissionsDto.android
        // Throws NoSuchElementException when no flow id equals lob; getLOB turns that into null.
        val flow = permissionsDto.lobs.first { it.id == lob }

        // Order decides the type. A flow that sets both half and single becomes a HalfModel, and
        // multi is used only when neither is set.
        return when {
            flow.half != null -> buildHalfModel(
                resolvePermission(flow.half, flow.overrides),
                flow
            )
            flow.single != null -> buildSingleModel(
                resolvePermission(flow.single, flow.overrides),
                flow
            )
            flow.multi != null -> buildMultiModel(
                flow.id,
                flow.multi
            )
            else -> error("no flow type defined")
        }
    }

    private fun fetchPermissions(): PermissionsDTO? {
        val data = database.getDocument2<PermissionsDTO>(
            database.scopeToChannel("permissions", channel),
            PermissionsDTO::class.java,
            null
        )

        // The exception is caught right away, so an empty query result makes this return null
        // instead of throwing.
        return data.firstOrNull() ?: try {
            throw IllegalStateException("FTUE_DEBUG: No document found for: permissions in channel: $channel")
        } catch (_:Exception) {
            null
        }
    }

    /**
     * Fails with IllegalStateException when the key is not among the cached defaults. When
     * overrides are given, the default is passed through override before it is returned.
     */
    private fun resolvePermission (key: String, overrides: OverridesDTO?): PermissionDTO {
        val permission = defaults[key] ?: error("Defaults permission not found: $key")
        return if (overrides != null) permission.override(overrides) else permission
    }

    /**
     * Inside the step-by-step lambda, dto is the step-by-step permission, not the outer one. The
     * cast keeps the result only when the builder returns a StepByStepSingleModel and yields null
     * otherwise. action2 is resolved only when the DTO provides it.
     */
    private fun buildSingleModel (dto: PermissionDTO, flow: FlowDTO): SingleModel {
        return SingleModel(
            flow.id,
            dto.permissionType,
            dto.gradient.let {
                // The gradient direction is fixed to top-to-bottom whatever the DTO holds.
                GradientModel(
                    it.startColor,
                    it.endColor,
                    GradientDirection.TOP_TO_BOTTOM
                )
            },
            dto.media.url,
            dto.title,
            dto.description,
            buildStepByStepModel(dto.stepByStep, flow.overrides) { dto, steps ->
                StepByStepSingleModel(
                    dto.gradient
                        .let {
                            GradientModel(
                                it.startColor,
                                it.endColor,
                                GradientDirection.TOP_TO_BOTTOM
                            )
                        },
                    dto.permissionType,
                    dto.media.url,
                    dto.title,
                    dto.description,
                    steps,
                    findActionModel(dto.action, dto.permissionType, flow.overrides),
                    dto.stateAnalytics
                )
            } as? StepByStepSingleModel,
            findActionModel(dto.action, dto.permissionType, flow.overrides),
            dto.action2?.let { findActionModel(it, dto.permissionType, flow.overrides) },
            dto.stateAnalytics
        )
    }

    /**
     * Items have no per-flow overrides here, so each item's steps and actions come straight from
     * the defaults and the Android section.
     */
    private fun buildMultiModel (lob: String, dto: MultiDTO): MultiModel {
        // Keep only the items enabled for Android or for all platforms
        dto.permissions.removeIf { it.osEnabled != "Android" && it.osEnabled != "All" }

        return MultiModel(
            lob,
            dto.media.url,
            dto.gradient.let {
                GradientModel(
                    it.startColor,
                    it.endColor,
                    GradientDirection.TOP_TO_BOTTOM
                )
            },
            dto.title,
            dto.description,
            dto.permissions.map {
                // The item's action is built directly with empty text and the item's analytics,
                // not looked up through findActionModel.
                PermissionItemModel(
                    it.required,
                    it.permissionType,
                    it.title,
                    it.description,
                    buildStepByStepModel(it.stepByStep, null) { dto, steps ->
                        StepByStepSingleModel(
                            dto.gradient
                                .let { gradient ->
                                    GradientModel(
                                        gradient.startColor,
                                        gradient.endColor,
                                        GradientDirection.TOP_TO_BOTTOM
                                    )
                                },
                            dto.permissionType,
                            dto.media.url,
                            dto.title,
                            dto.description,
                            steps,
                            findActionModel(dto.action, dto.permissionType, null),
                            dto.stateAnalytics
                        )
                    } as? StepByStepSingleModel,
                    ActionModel(
                        "",
                        TextModel(),
                        TextModel(),
                        it.permissionType,
                        it.actionAnalytics
                    )
                )
            },
            dto.action,
            dto.stateAnalytics
        )
    }

    /**
     * Builds the same shape as the single model, with a dismiss value in place of a gradient.
     */
    private fun buildHalfModel (dto: PermissionDTO, flow: FlowDTO): HalfModel {
        return HalfModel(
            flow.id,
            dto.permissionType,
            dto.dismiss,
            dto.media.url,
            dto.title,
            dto.description,
            buildStepByStepModel(dto.stepByStep, flow.overrides) { dto, steps ->
                StepByStepHalfModel(
                    dto.dismiss,
                    dto.permissionType,
                    dto.media.url,
                    dto.title,
                    dto.description,
                    steps,
                    findActionModel(dto.action, dto.permissionType, flow.overrides),
                    dto.stateAnalytics
                )
            } as? StepByStepHalfModel,
            findActionModel(dto.action, dto.permissionType, flow.overrides),
            dto.stateAnalytics
        )
    }

    /**
     * Returns null when the key is null, when it is not a cached default, or when the Android
     * section has no step list for it. Otherwise the lambda gets the overridden DTO and the steps.
     */
    private fun buildStepByStepModel (
        stepByStep: String?,
        overrides: OverridesDTO?,
        lambda: (PermissionDTO, List<StepModel>) -> StepByStepModel
    ): StepByStepModel? {
        if (stepByStep == null) return null
        val defaultStepByStep = defaults[stepByStep] ?: return null
        val stepByStepDTO = if (overrides != null) defaultStepByStep.override(overrides) else defaultStepByStep
        // Steps are found by the default's id, so overrides never change which step list is used.
        val steps = loadSteps(defaultStepByStep.id)
        if (steps == null) {
            // Result is not used; no steps means no step-by-step model
            PERMISSIONS.contains(defaultStepByStep.permissionType)
            return null
        }
        return lambda(stepByStepDTO, steps)
    }

    /**
     * Returns null when no Android step entry has the given id. Otherwise it maps each step to its
     * title and media url.
     */
    private fun loadSteps (
        defaultStepByStep: String
    ): List<StepModel>? {
        return android.steps.firstOrNull { defaultStepByStep == it.id }?.let { stepsDto ->
            stepsDto.steps.map {
                StepModel(
                    it.title,
                    it.media.url
                )
            }
        }
    }

    /**
     * Throws NoSuchElementException when no Android action has the id. Analytics overrides are
     * applied only when overrides carry analytics.
     */
    private fun findActionModel (
        defaultAction: String,
        permissionType: String,
        overrides: OverridesDTO?
    ) : ActionModel {
        return android.actions.first {
            defaultAction == it.id }.let {
                // The copy puts the permission type into url. For example, type "camera" gives an
                // action whose url is "camera".
                if (overrides?.analytics != null) it.override(overrides.analytics) else it
            }.copy(url = permissionType)
    }

    companion object {
        /**
         * Read only by the step-by-step builder, where the lookup result is discarded.
         */
        private val PERMISSIONS = setOf("location", "bluetooth", "camera", "microphone", "photos", "override")
    }
}
