/*
 * Adds no members, so its behaviour all comes from BaseEvent<Any>.
 */
package events2

import com.evtetec.wdpro.commons.BaseEvent

class ActionEventSubject : BaseEvent<Any>()
