/*
 * Sends a get-clock socket request for the task's brand, built with that brand's domain, through
 * the EventBus singleton, and records a tracking event first. A response completes the task's
 * listener, and an error fails it with ErrorType.GET_CLOCK.
 */
package app.task;

import app.clock.GetClockRequest;
import app.core.ConversationContext;
import app.core.ErrorType;
import app.logging.EvdeDexLogger;
import app.response.ClockResponse;
import app.socket.BaseSocketRequest;
import app.util.EventBus;
import app.socket.ResponseCallback;

import telemetry.DataType;
import telemetry.TrackingController;

public class GetClockTask extends PagedLiveDataFactory {
    private final ConversationContext session;

    public GetClockTask(ConversationContext contextSession) {
        session = contextSession;
    }

    @Override
    public void execute() {
        EvdeDexLogger.INSTANCE.info("GetClockTask", "Running get clock task...");
        TrackingController.INSTANCE.track(DataType.UMS_GET_CLOCK_REQ);
        BaseSocketRequest<ClockResponse.Data, GetClockRequest> request =
                new GetClockRequest(session.brands, session.domains.getDomain(brandId), brandId);
        // The callback is attached before send so that any reply reaches the listener; the
        // response data itself is never read.
        request.setResponseCallback(new ResponseCallback<ClockResponse.Data>() {
            @Override
            public void onSuccess(ClockResponse.Data response) {
                listener.onComplete();
            }

            @Override
            public void onError() {
                listener.onFailed(ErrorType.GET_CLOCK, new Exception("get clock error"));
            }
        });
        EventBus.getInstance().send(request);
    }
}
