/*
 * Builds a messaging request named ms.SubscribeMessagingEvents whose body carries the dialog and
 * conversation ids and, when given, the sequence to start from.
 */
package app.messaging2

import org.json.JSONObject
import response.MessagingResponse
import result.SubscribeMessagingEventsResult

class SubscribeMessagingEventsRequest(private val conversationId: String, private val dialogId: String, private val fromSeq: Int?) : MessagingRequest() {
    override fun getEventName() : String  {
        return this.eventName
    }

    private val eventName : String = "ms.SubscribeMessagingEvents"

    override fun fillBody(json: JSONObject?) {
        // The safe calls skip every put when body is null.
        body?.put("dialogId", dialogId)
        body?.put("conversationId", conversationId)
        // A null fromSeq is left out of the body rather than sent as null.
        if (fromSeq != null) body?.put("fromSeq", fromSeq)

        // With a null json target the filled body is attached nowhere.
        if (json != null) {
            json.put("body", body)
        }
    }

    class SubscribeMessagingEventsResponse(val obj: JSONObject) : MessagingResponse<SubscribeMessagingEventsResult>(obj)
}
