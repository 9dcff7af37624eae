/*
 * Completes a GetConsumerUserTask once its profile request answers. An error fails the task's
 * listener with GET_USER at once. A response builds an m_2 handler for the consumer id action, and
 * that handler completes the listener only for intents that carry the task's brand id.
 */
package app.task;

import app.core.ErrorType;
import app.response.UserProfileResponse;
import app.socket.ResponseCallback;

import com.evdedex.infra.m_2;

import telemetry.TrackingEvent;

class ConsumerUserCallback implements ResponseCallback<UserProfileResponse.Data> {
    private m_2 receiver;
    final GetConsumerUserTask task;

    ConsumerUserCallback(GetConsumerUserTask task, TrackingEvent trackingEvent) {
        this.task = task;
    }

    @Override
    public void onSuccess(UserProfileResponse.Data response) {
        this.receiver = new m_2.b_2()
                .b("BROADCAST_CONSUMER_ID_ACTION")
                .c((context, intent) -> {
                    // Intents for other brands are ignored, so the task stays open until its own
                    // brand id arrives; task.brandId must be non-null or equals throws.
                    if (task.brandId.equals(
                            intent.getStringExtra("BRAND_ID_EXTRA"))) {
                        this.receiver.f();
                        this.task.listener.onComplete();
                    }
                });
    }

    @Override
    public void onError() {
        this.task.listener
                .onFailed(ErrorType.GET_USER, new Exception("GetConsumerUserTask"));
    }
}
