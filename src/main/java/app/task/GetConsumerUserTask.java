/*
 * Makes sure a consumer id exists for the task's brand. A stored id completes the listener at
 * once. Otherwise a consumer profile request is sent through the EventBus, and its
 * ConsumerUserCallback later completes or fails this task.
 */
package app.task;

import android.text.TextUtils;

import app.core.ConversationContext;
import app.profile.GetUserProfileRequest;
import app.response.UserProfileResponse;
import app.socket.BaseSocketRequest;
import app.util.EventBus;

import com.evdedex.api.response.model.q_2;

import telemetry.DataType;
import telemetry.TrackingController;

public class GetConsumerUserTask extends PagedLiveDataFactory {
    private final ConversationContext session;

    public GetConsumerUserTask(ConversationContext session) {
        this.session = session;
    }

    @Override
    public void execute() {
        String conversationUserId = session.users.getConsumerId(brandId);
        // The tracking event is recorded even when an existing id means no request is sent.
        TrackingController.INSTANCE.track(DataType.UMS_GET_USER_PROFILE_REQ);
        if (!TextUtils.isEmpty(conversationUserId)) {
            listener.onComplete();
            return;
        }

        BaseSocketRequest<UserProfileResponse.Data, GetUserProfileRequest> request =
                new GetUserProfileRequest(session, brandId, q_2.b_2.CONSUMER);
        request.setResponseCallback(new ConsumerUserCallback(this, null));
        EventBus.getInstance().send(request);
    }
}
