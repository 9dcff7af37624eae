/*
 * Pairs an event name typed Any with its EventProperty list; AnalyticsService copies each logged
 * event into a new one with time and account properties prepended.
 */
package app.analytics2

class AnalyticsEvent(eventName: Any,private vararg val properties: EventProperty)
{
    private var errorMessage = ""
    private val eventName:Any

    init{
        this.eventName = eventName
    }

    /**
     * Scans every property, so the last non-empty String named "error" wins; the value stays
     * cached in the field across calls.
     */
    fun getErrorMessage(): String{
        for(p in properties){
            if(p.propertyName.equals("error")){
                if(p.propertyValue is String && (p.propertyValue as String).length > 0){
                    errorMessage = p.propertyValue
                }
            }
        }
        return errorMessage
    }

    fun getEventName(): Any{
        return this.eventName
    }

    /**
     * Any name other than the two enums yields an empty string.
     */
    fun getApiName(): String {
        when(eventName){
            is LpFunction ->{
                return (eventName as LpFunction).apiName
            }
            is ActionType ->{
                return (eventName as ActionType).apiName
            }
            else ->{
                return ""
            }
        }
    }

    fun getProperties(): Array<out EventProperty>{
        return this.properties
    }
}
