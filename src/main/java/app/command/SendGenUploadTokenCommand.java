/*
 * Requests an upload token by posting a GenerateUploadTokenRequest on the EventBus. A wrapper
 * callback logs each outcome and forwards it to the caller's callback, which is the only way the
 * result leaves this command.
 */
package app.command;

import app.logging.SdkLogger;
import app.messaging2.GenerateUploadTokenRequest;
import app.util.EventBus;
import com.evdedex.infra.b_2;
import com.evdedex.infra.f_2;

public class SendGenUploadTokenCommand implements b_2 {

    private final String domain;
    private final String appKey;
    private final String authToken;
    private String deviceId;
    private f_2<Object, Throwable> callback;


    public SendGenUploadTokenCommand(final String domain, final String appKey, final String authToken, final String deviceId, final f_2<Object, Throwable> callback) {
        this.domain = domain;
        this.appKey = appKey;
        this.authToken = authToken;
        this.deviceId = deviceId;
        this.callback = callback;
    }

    @Override
    public void execute() {
        final GenerateUploadTokenRequest request = new GenerateUploadTokenRequest(domain, authToken, appKey, deviceId);

        request.setCallback(new f_2<Object, Throwable>() {
            @Override
            public void onError(Throwable error) {
                SdkLogger.instance.warn("SendGenUploadTokenCmd", "an error in parsing", error);
                callback.onError(error);
            }

            @Override
            public void onSuccess(Object uploadToken) {
                // The token is forwarded before logging, so the debug line appears only after the
                // caller's handler returns.
                callback.onSuccess(uploadToken);
                SdkLogger.instance.debug("SendGenUploadTokenCmd", "onSuccess with value: " + uploadToken);
            }
        });

        EventBus.getInstance().post(request);
    }
}
