/*
 * Memberless BaseEvent<Any> subtype; only its class tells it apart.
 */
package events2

import com.evtetec.wdpro.commons.BaseEvent

class AnyEventSubject : BaseEvent<Any>()
