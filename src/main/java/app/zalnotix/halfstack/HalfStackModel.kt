/*
 * Holds everything the half-stack card shows: close label, image, title, description with its
 * call-to-action, optional step data, action and completion flag. equals compares all seven
 * fields, the private step data included, and hashCode combines the same fields in the same order
 * with the multiply-by-31 step.
 */
package app.zalnotix.halfstack

import app.zalnotix.ActionModel2
import app.zalnotix.CtaWithDescription
import com.evtetec.wdpro.support.dashboard.ImageDefinition
import com.evtetec.wdpro.support.dashboard.Text
import ftue.StepByStepHalfModel2

data class HalfStackModel(
    val close: String,
    var imageDefinition: ImageDefinition,
    var title: Text,
    var description: CtaWithDescription,
    private var stepByStep: StepByStepHalfModel2?,
    var action: ActionModel2,
    var isComplete: Boolean
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as HalfStackModel

        if (close != other.close) return false
        if (imageDefinition != other.imageDefinition) return false
        if (title != other.title) return false
        if (description != other.description) return false
        if (stepByStep != other.stepByStep) return false
        if (action != other.action) return false
        if (isComplete != other.isComplete) return false

        return true
    }

    override fun hashCode(): Int {
        var result = close.hashCode()
        result = 31 * result + imageDefinition.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + description.hashCode()
        // Absent step data contributes 0.
        result = 31 * result + (stepByStep?.hashCode() ?: 0)
        result = 31 * result + action.hashCode()
        // The completion flag adds 1 when true and 0 when false.
        result = 31 * result + if (isComplete) 1 else 0
        return result
    }


}
