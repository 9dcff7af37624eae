package com.evtetec.wdpro.support.dashboard

interface ActionHandler {
    /**
     * The only method implementers must write; the three-argument overload falls back to it.
     */
    fun handleAction(action: Action,
                     analytics: Map<String, String>? = null)

    // By default the forced analytics keys are ignored.
    fun handleAction(action: Action,
                     analytics: Map<String, String>? = null,
                     forceAnalyticsKeys: Set<String> = emptySet()) {
        handleAction(action, analytics)
    }
}
