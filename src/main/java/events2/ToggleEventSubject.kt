/*
 * Adds no members; its behaviour comes entirely from BaseEvent<Any>.
 */
package events2

import com.evtetec.wdpro.commons.BaseEvent

class ToggleEventSubject : BaseEvent<Any>()
