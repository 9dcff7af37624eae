/*
 * Command that, when executed, builds a PublishEvent from the session id, event name, type and
 * code given to its constructor and posts it to the shared event bus.
 */
package app.command;

import app.util.EventBus;
import messaging.request.PublishEvent;

import com.evdedex.infra.b_2;

public class PublishEventCommand implements b_2 {
    private String sessionId;

    private String eventName;
    private int eventType;
    private int eventCode;

    public PublishEventCommand(String sessionId, String eventName, int eventType, int eventCode) {
        this.sessionId = sessionId;
        this.eventName = eventName;
        this.eventType = eventType;
        this.eventCode = eventCode;
    }

    @Override
    public void execute() {
        PublishEvent event = new PublishEvent(sessionId, eventName, eventType, eventCode);
        EventBus.getInstance().post(event);
    }
}
