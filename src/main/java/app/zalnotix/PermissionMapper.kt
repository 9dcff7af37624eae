/*
 * Converts permission-screen data models into the view models the permission screens render:
 * single, multi and half-stack screens, plus their optional step-by-step content. Every text field
 * replaces a null text with an empty string, while accessibility values pass through as they are.
 * The caller's isComplete flag is copied unchanged into every model it builds, including nested
 * step-by-step content. toCtaPair is the shared helper that each screen mapper uses for its action
 * button. Multi screens need their items mapped first with toPermissionItem, because
 * toMultiPermission only places the finished list into the model.
 */
package app.zalnotix

import com.evtetec.wdpro.facility.feature.permissions.model.ActionModel
import com.evtetec.wdpro.facility.feature.permissions.model.HalfModel
import com.evtetec.wdpro.facility.feature.permissions.model.MultiModel
import com.evtetec.wdpro.facility.feature.permissions.model.PermissionItemModel
import com.evtetec.wdpro.facility.feature.permissions.model.SingleModel
import com.evtetec.wdpro.facility.feature.permissions.model.StepByStepHalfModel
import com.evtetec.wdpro.facility.feature.permissions.model.StepByStepSingleModel
import com.evtetec.wdpro.facility.feature.permissions.model.StepModel
import com.evtetec.wdpro.support.dashboard.Action
import com.evtetec.wdpro.support.dashboard.CTA
import com.evtetec.wdpro.support.dashboard.ImageDefinition
import com.evtetec.wdpro.support.dashboard.Text
import app.zalnotix.halfstack.HalfStackModel
import app.zalnotix.permissions.MultiPermissionItemModel
import app.zalnotix.permissions.MultiPermissionModel
import app.lorletra.SinglePermissionState
import app.stepbystep.StepByStepItemModel
import ftue.StepByStepHalfModel2
import lorletra.FtueContent

/**
 * Builds the two states of one action button. Each state gets its own label and accessibility
 * text, but both share the same deep link and analytics. A null url becomes a deep link to an
 * empty string, not a missing action.
 */
fun ActionModel.toCtaPair(): ActionModel2 = let { dto -> ActionModel2(
    actionIncomplete = CTA(
        text = Text(dto.incomplete.text ?: "", dto.incomplete.accessibility ?: ""),
        action = Action.DeepLink(dto.url ?: ""),
        dynamicAnalytics = dto.analytics
    ),
    actionComplete = CTA(
        text = Text(dto.complete.text ?: "", dto.complete.accessibility ?: ""),
        action = Action.DeepLink(dto.url ?: ""),
        dynamicAnalytics = dto.analytics
    )
) }

/**
 * Only the title text falls back to empty; the title's accessibility value is passed through
 * unchanged.
 */
fun toStep(dto: StepModel) = StepByStepItemModel(
    imageDefinition = ImageDefinition(dto.image),
    title = Text(dto.title.text ?: "", dto.title.accessibility)
)

/**
 * The title's accessibility text is prefixed with the check state and a space, so a screen reader
 * hears the state first. For example, accessibility "Camera" with isComplete true becomes "Checked
 * Camera". The nested step-by-step and the item's own isComplete get the same flag.
 */
fun PermissionItemModel.toPermissionItem(isComplete: Boolean): MultiPermissionItemModel = let { dto ->
    MultiPermissionItemModel(
        id = dto.id,
        title = CtaWithDescription(
            text = Text(dto.title.text ?: "", (when (isComplete) {
                true -> "Checked"
                false -> "Unchecked"
            } + " " + dto.title.accessibility)),
            icon = dto.title.icon ?: "",
            url = dto.title.url,
            analytics = dto.title.analytics
        ),
        description = Text(dto.description.text ?: "", dto.description.accessibility),
        stepByStep = dto.stepByStep?.toStepByStepSingle(isComplete),
        action = dto.action.toCtaPair(),
        isComplete = isComplete
    ) }

/**
 * The caller decides isComplete and areRequiredCompleted; nothing is derived from the list here.
 * The screen's action uses only the incomplete label. Its analytics are read back from the
 * incomplete button that toCtaPair builds from this same action.
 */
fun MultiModel.toMultiPermission(permissionList: List<MultiPermissionItemModel>,
                      isComplete: Boolean,
                      areRequiredCompleted: Boolean): MultiPermissionModel = let { dto ->
    MultiPermissionModel(
        gradient = dto.gradient,
        title = Text(dto.title.text ?: "", dto.title.accessibility),
        imageDefinition = ImageDefinition(dto.image),
        description = CtaWithDescription(
        Text(dto.description.text ?: "", dto.description.accessibility),
        dto.description.icon,
        dto.description.url,
        dto.description.analytics),
        multiPermission = permissionList,
        action = CTA(text = Text(dto.action.incomplete.text ?: "", dto.action.incomplete.accessibility),
            action = Action.DeepLink(dto.action.url ?: ""),
            analytics = dto.action.toCtaPair().actionIncomplete.analytics
        ),
        isComplete = isComplete,
        areRequiredCompleted = areRequiredCompleted
    ) }

/**
 * Unlike the other mappers, the description also carries descriptionRichText. The opt-out button
 * exists only when action2 is non-null.
 */
fun SingleModel.toSinglePermission(isComplete: Boolean): SinglePermissionState = let { dto ->
    SinglePermissionState(
    gradient = dto.gradient,
    photoLoop = ImageDefinition(dto.image),
    title = Text(dto.title.text ?: "", dto.title.accessibility),
    description = CtaWithDescription(
    Text(dto.description.text ?: "", dto.description.accessibility),
    dto.description.icon,
    dto.description.url,
    dto.description.analytics,
    dto.description.descriptionRichText),
    stepByStep = dto.stepByStep?.let { (it as StepByStepSingleModel).toStepByStepSingle(isComplete)},
    cta = dto.action.toCtaPair(),
    optOut = dto.action2?.toCtaPair(),
    isComplete = isComplete
) }

/**
 * The close label falls back to an empty string.
 */
fun HalfModel.toHalfPermission(isComplete: Boolean): HalfStackModel = let { dto -> HalfStackModel(
    close = dto.close.text ?: "",
    imageDefinition = ImageDefinition(dto.image),
    title = Text(dto.title.text ?: "", dto.title.accessibility),
    description = CtaWithDescription(
        Text(dto.description.text ?: "", dto.description.accessibility),
        dto.description.icon,
        dto.description.url,
        dto.description.analytics),
    stepByStep = dto.stepByStep?.let { (it as StepByStepHalfModel).toStepByStepHalf(isComplete) },
    action = dto.action.toCtaPair(),
    isComplete = isComplete
) }

/**
 * Each entry in steps is cast to StepModel before toStep maps it, so an entry of any other type
 * throws.
 */
fun StepByStepSingleModel.toStepByStepSingle(
    isComplete: Boolean
): FtueContent = let { dto -> FtueContent(
    gradient = dto.gradient,
    imageDefinition = ImageDefinition(dto.image),
    title = Text(dto.title.text ?: "", dto.title.accessibility),
    description = CtaWithDescription(
        Text(dto.description.text ?: "", dto.description.accessibility),
        dto.description.icon,
        dto.description.url,
        dto.description.analytics),
    steps = dto.steps.map {toStep(it as StepModel)},
    action = dto.action.toCtaPair(),
    isComplete = isComplete
) }

/**
 * Builds the half-stack variant of the step-by-step content, with a close label in place of a
 * gradient; its steps are mapped with toStep without a cast.
 */
fun StepByStepHalfModel.toStepByStepHalf(
    isComplete: Boolean
): StepByStepHalfModel2 = let { dto -> StepByStepHalfModel2(
    close = dto.close.text ?: "",
    imageDefinition = ImageDefinition(dto.image),
    title = Text(dto.title.text ?: "", dto.title.accessibility),
    description = CtaWithDescription(
        Text(dto.description.text ?: "", dto.description.accessibility),
        dto.description.icon,
        dto.description.url,
        dto.description.analytics),
    stepByStep = dto.steps.map {toStep(it)},
    action = dto.action.toCtaPair(),
    isComplete = isComplete
) }
