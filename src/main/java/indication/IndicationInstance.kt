package indication

import drawscope.ContentDrawScope
import app.tracking.ActivityTracking

/**
 * Indication instance is responsible for drawing visual indications.
 */
@ActivityTracking
interface IndicationInstance {
    /**
     * Draws visual indications in this scope
     */
    fun ContentDrawScope.draw()
}
