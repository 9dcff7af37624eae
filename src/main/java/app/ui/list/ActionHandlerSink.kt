package app.ui.list

import com.evtetec.wdpro.support.dashboard.ActionHandler

/**
 * Custom action interface to handle actions using actionHandler pattern
 */
interface ActionHandlerSink {
    /**
     * Receives the handler for CTA actions; null is allowed.
     */
    fun setActionHandler(actionHandler: ActionHandler?)
}
