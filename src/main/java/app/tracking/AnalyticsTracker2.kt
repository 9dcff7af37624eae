/*
 * Contract for reporting named user actions and screen states, each with a context map.
 */
package app.tracking

interface AnalyticsTracker2 {

    fun trackAction(actionName: String, context: Map<String, Any>)

    fun trackState(stateName: String, context: Map<String, Any>)
}
