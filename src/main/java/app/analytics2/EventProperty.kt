/*
 * A name and a nullable value attached to an AnalyticsEvent.
 */
package app.analytics2

data class EventProperty(val propertyName: String, val propertyValue: Any?){
}
